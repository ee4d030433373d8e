/*
 * Defines the pending screen content as a composable lambda that shows PendingRideTrackingScreen
 * with no arguments.
 */
package app.elnovia.pending

import androidx.compose.runtime.Composable
import pendingscreen.PendingRideTrackingScreen

val pendingElnoViaContent: @Composable () -> Unit = {
    PendingRideTrackingScreen()
}
