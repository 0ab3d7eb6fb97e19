/*
 * Holds a linear ad's duration, tracking, tracker and media files; toString labels it Linear.
 */
package ads

data class LinearAd(
    val duration: Duration?,
    val trackingEvents: TrackingEvents,
    val tracker: Tracker?,
    val mediaFiles: MediaFiles,
) {
    override fun toString(): String =
        "Linear(duration=$duration, trackingEvents=$trackingEvents, tracker=$tracker, mediaFiles=$mediaFiles)"
}
