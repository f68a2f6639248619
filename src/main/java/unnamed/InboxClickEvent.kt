package unnamed

/** A click in the inbox screen, tracked as an Adobe action. */
class InboxClickEvent
