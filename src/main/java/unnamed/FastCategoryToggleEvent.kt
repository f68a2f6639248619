package unnamed

/** A FAST category switched on or off, tracked as an Adobe action. */
class FastCategoryToggleEvent
