/*
 * Implements ResourceProvider by reading both strings from the application's resources on each
 * access. The title is always wrapped as a success result.
 */
package app.remoteconfig

import android.app.Application
import app.result2.Result

class AndroidResourceProvider(private val context: Application) : ResourceProvider {
    override val subtitle: String
        get() {
            return context.resources.getString(R.string.button_done)
        }
    override val title: Result.Success<String>
        get() {
            return Result.Success(context.resources.getString(R.string.trip_close))
        }
}
