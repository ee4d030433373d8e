/*
 * Wraps an ActivityTracker, exposed through a property named config.
 */
package app.maps

import app.lifecycle.tracking.ActivityTracker

class ConfigHolder(val config: ActivityTracker)
