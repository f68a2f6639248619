package unnamed

/** A game's start or completion, tracked as an Adobe action with the game's name. */
data class GameLifecycleEvent(
    val gameName: String,
    val isGameStart: Boolean = false,
    val isGameComplete: Boolean = false,
)
