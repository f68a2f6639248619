package tv.melsadex.sdk.combinedsdk

/**
 * Names passed to MelsadexAdPlacementEventsDelegate.onPlacementEvent. The placements send FAILED
 * themselves, with a "reason" entry, when no Activity can be found.
 */
enum class MelsadexAdPlacementEventName {
    /**
     * Indicates that the ad placement has been initialized and is ready to be displayed.
     */
    READY,

    /**
     * Indicates that the Ad placement has been rendered and displayed to the user
     */
    RENDERED,

    /**
     * Indicates that the ad placement has been viewed by the user
     */
    VIEWED,

    /**
     * Indicates that the ad placement has failed to be displayed
     */
    FAILED,

    /**
     * Indicates that the ad placement has received a click.
     */
    CLICKED,

    /**
     * Indicates that the ad placement has received an organic click
     */
    CLICKED_ORGANIC,


    PLAY,
    PAUSE,
    LOADED,
    COMPLETE,
    START_PLAY_AUDIO,
    STOP_PLAY_AUDIO,
    HEIGHT_UPDATED,

    WILL_PRESENT,
    PRESENTED,
    WILL_DISMISS,

    DISMISSED
}
