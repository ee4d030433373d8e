/*
 * Keeps one value in a nullable field that write replaces, clear nulls and read wraps in a Result.
 */
package app.memory

import errors.ApiError
import app.result2.Outcome
import app.result2.Result

/** [DataSource] that keeps the value in memory. */
class InMemoryDataSource<T : Any> : DataSource<T> {

    private var data: T? = null

    /**
     * Before any write, or after clear, the null field yields an Error.
     */
    override fun read(): Result<T> =
        data?.let { Result.Success(it) } ?: Result.Error(
            error = ApiError(
                message = "No in memory data found."
            )
        )

    override fun clear(): Outcome {
        data = null
        return Outcome.EmptyOutcome.EMPTY
    }

    override fun write(data: T): Outcome {
        this.data = data
        return Outcome.EmptyOutcome.EMPTY
    }

}
