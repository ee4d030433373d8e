package app.dropdown

/** A form field's validation state: whether it is still checking, failed, shows its message, and the message itself. */
interface ResultState {
    val isLoading: Boolean
    val isError: Boolean
    val isVisible: Boolean
    fun resolveFlag(checked: Boolean): Boolean
    fun toResult(): TextResult?
}
