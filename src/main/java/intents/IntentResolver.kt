package intents

import android.content.Context
import android.content.Intent

object IntentResolver {
    /** Whether an installed activity handles [intent]. */
    fun canResolve(context: Context, intent: Intent): Boolean = intent.resolveActivity(context.packageManager) != null
}
