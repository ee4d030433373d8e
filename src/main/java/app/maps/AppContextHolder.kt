/*
 * Wraps the Application instance in a single read-only property.
 */
package app.maps

import android.app.Application

class AppContextHolder(val application: Application)
