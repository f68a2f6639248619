package unnamed

/** A click on one inbox message, tracked as an Adobe action. */
class InboxItemEvent
