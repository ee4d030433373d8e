package app.dropdown

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import input.Disposable

/** The code typed into an [OtpInput] field. */
class OtpController {
    var code by mutableStateOf("")

    /**
     * Puts the digits of [text], typed or pasted into box [index], into the code from that box on (an empty [text] clears
     * the box); answers how many went in, the boxes the focus moves on by.
     */
    fun countMatches(index: Int, text: String): Int {
        val digits = text.filter { it.isDigit() }
        val before = code.take(index)
        code = if (digits.isEmpty()) before + code.drop(index + 1) else before + digits + code.drop(index + digits.length)
        return digits.length
    }
}

/** A one-time code field: the digits typed go into the [OtpController]. */
object OtpInput {
    @Composable
    fun OtpInputField(modifier: Modifier, controller: OtpController, style: TextStyle, otpStyle: Disposable, enabled: Boolean) {
        OutlinedTextField(
            value = controller.code,
            onValueChange = { value -> controller.code = value.filter { it.isDigit() } },
            modifier = modifier,
            enabled = enabled,
            textStyle = style,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
    }
}
