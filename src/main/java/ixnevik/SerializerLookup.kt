package ixnevik

import decoding.CompositeReader
import encoding.ValueWriter
import errors.reportUnregisteredSubtype
import logging.LogSink
import polymorphic.PolymorphicSerializerBase
import strategy.SerialStrategy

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
        fun PolymorphicSerializerBase<*>.findPolymorphicDeserializer(
            decoder: CompositeReader,
            klassName: String?
        ): SerialStrategy<*> =
            decoder.serializersModule.getPolymorphicDeserializer(klassName, baseClass)
                ?: reportUnregisteredSubtype(klassName, baseClass)

        @JvmStatic
        fun <T : Any> PolymorphicSerializerBase<T>.findPolymorphicSerializer(
            encoder: ValueWriter,
            value: T
        ): SerialStrategy<T> {
            val serializer = encoder.serializersModule.getPolymorphicSerializer(baseClass, value)
            if (serializer == null) {
                val subClass = value::class
                reportUnregisteredSubtype(subClass.simpleName ?: "$subClass", baseClass)
            }
            return serializer
        }

    }

}
