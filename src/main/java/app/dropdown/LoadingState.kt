package app.dropdown

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A form text field's state, as its field lambdas read it: whether the field is [loading] (a value of any length
 * then counts as long enough, MinLengthValidator) and whether it has focus ([focused], kept by FocusStateSync).
 */
class LoadingState(@JvmField val loading: Boolean) {
    @JvmField
    val focused = MutableStateFlow(false)
}
