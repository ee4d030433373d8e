@file:JvmName("SignUpComposables")

package app.payment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.payment.ui.FragmentComponentBound.renderToggleField

/** The sign-up form's fields, shown open (InputFieldRenderer): [onClick] gets the e-mail as it is typed. */
@Composable
fun renderInputField(viewModel: SignUpViewModel, enabled: Boolean, onClick: (String) -> Unit, modifier: Modifier) {
    Column(modifier) {
        SignUpTextField(viewModel.emailField, "Email", enabled) { onClick(it) }
        SignUpTextField(viewModel.nameField, "Name", enabled) {}
        SignUpTextField(viewModel.passwordField, "Password", enabled) {}
    }
}

@Composable
internal fun SignUpTextField(field: SignUpField, label: String, enabled: Boolean, onChange: (String) -> Unit) {
    val text by field.state.collectAsState()
    TextField(
        value = text,
        onValueChange = {
            field.onValueChange(it)
            onChange(it)
        },
        enabled = enabled,
        label = { Text(label) }
    )
}

/** The sign-up form as a screen (ScreenRenderer), with a form of its own. */
@Composable
fun renderScreen() {
    renderToggleField(remember { SignUpViewModel() }, true, {}, Modifier)
}
