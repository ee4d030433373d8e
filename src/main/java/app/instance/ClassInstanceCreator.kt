package app.instance

import holder.ValueHolder
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.ObjectConstructor
import provider.ValueProvider

/**
 * Creates instances of the wrapped class without calling one of its constructors,
 * or hands out the value of a wrapped [ValueHolder].
 */
class ClassInstanceCreator(val type: Any) : ObjectConstructor<Any>, ValueProvider {
    override fun construct(): Any {
        val rawType = type as Class<*>
        try {
            return UnsafeAllocator.INSTANCE.newInstance(rawType)
        } catch (e: Exception) {
            throw RuntimeException("Unable to create instance of $rawType. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
        }
    }

    override val value: Any
        get() = (type as ValueHolder).value
}
