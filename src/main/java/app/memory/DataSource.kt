package app.memory

import app.result2.Outcome
import app.result2.Result

/** A store of one value: read it, replace it, or clear it. */
interface DataSource<T : Any> {
    fun read(): Result<T>
    fun clear(): Outcome
    fun write(data: T): Outcome
}
