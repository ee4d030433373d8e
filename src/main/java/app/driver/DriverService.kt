/*
 * Holds an activity tracker and a driver location repository, and declares no methods.
 */
package app.driver

import app.driverlocation.DriverLocationRepository
import app.lifecycle.tracking.ActivityTracker

class DriverService(
    private val contextProvider: ActivityTracker,
    private val locationRepository: DriverLocationRepository,
)
