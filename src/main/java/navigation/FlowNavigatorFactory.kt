/*
 * Holds an ActivityTracker as a public property and has no methods.
 */
package navigation

import app.lifecycle.tracking.ActivityTracker

class FlowNavigatorFactory(val contextProvider: ActivityTracker) {

}
