package app.ui.screens2

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** A slider that keeps the value the user drags it to. */
@Composable
fun DefaultSlider() {
    var value by remember { mutableFloatStateOf(0f) }
    Slider(value = value, onValueChange = { value = it })
}

/** A numbered step that lasts [durationMillis]; calls [onClick] when the user taps it, if [enabled]. */
@Composable
fun TimedStep(step: Int, enabled: Boolean, durationMillis: Long, onClick: () -> Unit) {
    Row {
        TextButton(onClick = onClick, enabled = enabled) { Text(text = step.toString()) }
        Text(text = "${durationMillis / 1000} s")
    }
}
