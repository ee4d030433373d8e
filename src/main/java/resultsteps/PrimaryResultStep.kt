package resultsteps

import app.result2.Result

/** The step that app.di.ChainedSuspendStep runs first. */
interface PrimaryResultStep {
    suspend fun run(): Result<*>
}
