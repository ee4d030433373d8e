package app.encoding

/** The context a [DataEncoder] writes a value into. */
interface DataEncoderContext
