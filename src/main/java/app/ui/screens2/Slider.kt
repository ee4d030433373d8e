package app.ui.screens2

import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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

/** A slider on [state] moved to [value]; calls [onFinished] when the user lets go of it, and takes no input unless [enabled]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Slider(value: Float, state: SliderState, onFinished: () -> Unit, enabled: Boolean) {
    LaunchedEffect(state, value) { state.value = value }
    LaunchedEffect(state, onFinished) { state.onValueChangeFinished = onFinished }
    androidx.compose.material3.Slider(state = state, enabled = enabled)
}

/** The slider of [Slider] with its range's two ends written at its sides. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RangeSlider(value: Float, state: SliderState, onFinished: () -> Unit, enabled: Boolean) {
    LaunchedEffect(state, value) { state.value = value }
    LaunchedEffect(state, onFinished) { state.onValueChangeFinished = onFinished }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = state.valueRange.start.toString())
        androidx.compose.material3.Slider(state = state, modifier = Modifier.weight(1f), enabled = enabled)
        Text(text = state.valueRange.endInclusive.toString())
    }
}
