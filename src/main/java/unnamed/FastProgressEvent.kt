package unnamed

/** An action on the FAST progress card, tracked as an Adobe action. */
class FastProgressEvent
