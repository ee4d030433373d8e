/*
 * Sends the recent-address analytics event from a non-suspending call.
 */
package app.address

import app.analytics.RecentSelectedEvent
import app.dialog2.trackAnalyticsEventAsync

internal fun DestinationViewModel.onRecentSelected() {
    trackAnalyticsEventAsync(tracker, RecentSelectedEvent)
}
