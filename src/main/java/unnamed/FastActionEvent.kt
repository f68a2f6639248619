package unnamed

/** A button action on a FAST card, tracked as an Adobe action. */
class FastActionEvent
