package app.payment.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** A text field of the sign-up form: its current text. */
class SignUpField {
    val state = MutableStateFlow("")

    fun onValueChange(value: String) {
        state.value = value
    }
}

/** The Link sign-up form (SignUpComposables, FragmentComponentBound.renderToggleField): its fields and whether it is open. */
class SignUpViewModel : ViewModel() {
    val emailField = SignUpField()
    val passwordField = SignUpField()
    val nameField = SignUpField()
    val isExpanded = MutableStateFlow(false)

    fun toggleExpanded() {
        isExpanded.value = !isExpanded.value
    }
}
