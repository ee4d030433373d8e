/*
 * Adapts a function to a LiveData Observer that passes each value to it; equality and hash follow
 * the wrapped function, so two wrappers of the same function compare equal.
 */
package app.offerscreen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val f: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = f(value)

    override fun getFunctionDelegate(): Function<*>
        = f

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false

    override fun hashCode(): Int = functionDelegate.hashCode()
}
