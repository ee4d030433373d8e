package errors

import kotlinx.serialization.SerializationException
import kotlin.reflect.KClass

/**
 * A polymorphic value whose class (by its serial name, or its class name) is registered for no serializer under
 * [baseClass] (ixnevik.SerializerLookup): fails as kotlinx.serialization does, whose own function for it is internal.
 */
fun reportUnregisteredSubtype(subClassName: String?, baseClass: KClass<*>): Nothing {
    val scope = "under ${baseClass.simpleName}"
    throw SerializationException(
        if (subClassName == null) "No class discriminator and no default serializer $scope"
        else "No serializer registered for '$subClassName' $scope"
    )
}
