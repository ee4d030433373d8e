package measurement

import java.util.concurrent.Executor

/**
 * The executor that [MeasurementApi.PlatformMeasurementApi] hands the platform's MeasurementManager with each call:
 * the manager's answer is delivered on the thread that gives it, straight to the coroutine's outcome receiver.
 */
class MeasurementCallback : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
