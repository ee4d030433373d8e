@file:JvmName("AccountFormKt")

package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.theme.TextFieldStyle

/** The pairing code step: the chosen trip, the code field, validate and send again; then the paired trip. */
@Composable
fun AccountContent(viewModel: PairingCodeValidationViewModel) {
    val info by viewModel.pairingInfo.observeAsState()
    val codeState = rememberSaveable { mutableStateOf(viewModel.code.value.orEmpty()) }
    val code by codeState
    val paired by viewModel.pairedBooking.observeAsState()
    val verifyEnabled by viewModel.verifyEnabled.observeAsState(true)
    val resendEnabled by viewModel.resendEnabled.observeAsState(true)
    // The first commit's handlers: the typed code kept and handed on, validated from the button or the keyboard's done.
    val onCodeChange = CodeInputLambda({ typed: Any? -> viewModel.code.setValue(typed as String) }, codeState, 0)
    val onValidate = ValueCallbackAction({ typed: Any? -> viewModel.validate(typed as String) }, codeState, 0)
    val onDone = KeyboardActionLambda({ typed: Any? -> viewModel.validate(typed as String) }, codeState, 0)
    Column(Modifier.padding(16.dp)) {
        Text(listOfNotNull(info?.driver?.name, info?.vehicle?.make, info?.vehicle?.model, info?.vehicle?.plate).joinToString(" · "))
        val booking = paired?.booking
        if (booking != null) {
            Text(stringResource(R.string.pairing_paired, booking.reference.orEmpty()))
        } else {
            TextField(
                value = code,
                onValueChange = { onCodeChange.invoke(it) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                // as Validate: not while a check or a resend runs (a second Done sent the code again)
                keyboardActions = KeyboardActions(onDone = { if (verifyEnabled) onDone.invoke(this) }),
            )
            Button(onClick = { onValidate.invoke() }, enabled = verifyEnabled) { Text(stringResource(R.string.pairing_validate)) }
            TextButton(onClick = { viewModel.resend() }, enabled = resendEnabled) { Text(stringResource(R.string.pairing_resend)) }
        }
    }
}

/** A labelled text field ([title]) with its [placeholder] and [supportingText]: each change goes to [onValueChange], the keyboard's done to [onDone]. */
@Composable
fun EditableField(
    modifier: Modifier = Modifier,
    title: String,
    placeholder: String,
    supportingText: String?,
    textStyle: TextFieldStyle,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
    onDone: (String) -> Unit,
) {
    var value by rememberSaveable { mutableStateOf("") }
    TextField(
        value = value,
        onValueChange = {
            value = it
            onValueChange(it)
        },
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle.textStyle,
        label = { Text(title) },
        placeholder = { Text(placeholder) },
        supportingText = supportingText?.let { text -> { Text(text) } },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone(value) }),
    )
}

/** An app bar's title (app.prebooking.SwitchableComposable's restart, which passes the Composer between the arguments). */
fun AppBarTitle(changed: Int, composer: Composer, modifier: Modifier, title: String) =
    app.ui.components.composeBody(composer, changed) { Text(title, modifier) }
