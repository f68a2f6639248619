package unnamed

/** The start of a FAST card session, tracked as an Adobe action. */
class FastStartEvent
