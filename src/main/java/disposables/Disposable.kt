package disposables

/**
 * Something a runnable disposes of (app.adapters.DismissRunnable's first case): only the member it calls. Its shape is
 * RxJava 2's io.reactivex.disposables.Disposable, which is not a dependency of the build.
 */
interface Disposable {
    fun dispose()
}
