/*
 * Wraps the Application instance so it can be passed around as one object.
 */
package app.appcontext

import android.app.Application

class AppContextHolder(val context: Application) {
}
