package disposables

/**
 * Something disposed of when its owner ends (app.adapters.DismissRunnable's first case; elnovia.DispatchLambda disposes
 * of one when a composable leaves): only the member they call.
 */
interface Disposable {
    fun dispose()
}
