package unnamed

/** The embedded YouTube player; its functions are called in the player page by name. */
interface YouTubePlayer
