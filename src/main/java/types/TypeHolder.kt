package types

/** A holder of one value, a result or an [errors.ErrorType]. */
interface TypeHolder {
    val value: Any?
}
