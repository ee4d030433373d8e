package errors

/** The value of a [types.TypeHolder] that holds an error rather than a result. */
open class ErrorType
