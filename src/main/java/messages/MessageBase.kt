package messages

/**
 * A block of bytes read or written in one piece (app.io.buffer's ByteBufferMessage and ByteBufferReader).
 * [complete]: no more bytes follow it, the message being complete or its reader closed.
 */
abstract class MessageBase(@JvmField val complete: Boolean)
