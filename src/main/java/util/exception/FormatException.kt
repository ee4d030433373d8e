package util.exception

/** A text that isn't in the format expected (util.base64.Base64FormatException). */
open class FormatException(message: String) : Exception(message)
