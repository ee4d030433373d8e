package resultsteps

import app.result2.Result

/** A step that gives a result: app.di.ChainedSuspendStep runs it when the first step fails, and is one itself. */
interface ResultStep {
    suspend fun run(): Result<*>
}
