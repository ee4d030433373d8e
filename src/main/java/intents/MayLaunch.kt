package intents

import android.content.Context
import android.content.Intent

/** Whether an installed activity handles [intent], as [IntentResolver] finds it. */
fun Context.mayLaunch(intent: Intent): Boolean = IntentResolver.canResolve(this, intent)
