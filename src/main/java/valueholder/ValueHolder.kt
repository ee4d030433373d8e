package valueholder

import app.result2.Result

/** Values kept by the app, loaded when asked for. */
interface ValueHolder<T> {
    suspend fun loadValues(): Result<T>
}
