package app.di

import app.result2.Result
import resultsteps.PrimaryResultStep
import resultsteps.ResultStep

// Runs the first step and falls back to the second one when it fails.
class ChainedSuspendStep(
    private val first: PrimaryResultStep,
    private val second: ResultStep,
) : ResultStep {
    override suspend fun run(): Result<*> {
        return when (val firstResult = first.run()) {
            is Result.Success -> firstResult
            is Result.Error -> second.run()
        }
    }
}
