/*
 * Provides a LogSink whose log does nothing, plus two static extension helpers that look up
 * polymorphic serializers in the serializers module. The deserializer lookup matches the class
 * name read from the input, and the serializer lookup matches the runtime value. When no subtype
 * is registered for the base class, both helpers call reportUnregisteredSubtype.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package ixnevik

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import errors.reportUnregisteredSubtype
import logging.LogSink
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.SerializationStrategy

class SerializerLookup : LogSink {

    // Discards every log entry.
    override fun log(
        priority: Int,
        message: String?,
        throwable: Throwable?,
        extras: LinkedHashMap<String, Any?>?,
        tags: HashSet<String>?,
        timestamp: Long?
    ) {}

    companion object {

        @JvmStatic
        fun AbstractPolymorphicSerializer<*>.findPolymorphicDeserializer(
            decoder: CompositeDecoder,
            klassName: String?
        ): kotlinx.serialization.DeserializationStrategy<*> =
            decoder.serializersModule.getPolymorphic(baseClass, klassName)
                ?: reportUnregisteredSubtype(klassName, baseClass)

        @JvmStatic
        fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(
            encoder: Encoder,
            value: T
        ): SerializationStrategy<T> {
            val serializer = encoder.serializersModule.getPolymorphic(baseClass, value)
            if (serializer == null) {
                val subClass = value::class
                // The subtype is named by its simple name, or by the KClass string when it has
                // none, as with anonymous objects. The non-null return compiles only because this
                // call cannot return normally.
                reportUnregisteredSubtype(subClass.simpleName ?: "$subClass", baseClass)
            }
            return serializer
        }

    }

}
