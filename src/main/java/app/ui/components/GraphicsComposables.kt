/*
 * Holds two standalone composables: a gradient-filled box and a switch that keeps its own state.
 * The JvmName annotations fix their JVM names.
 */
@file:JvmName("GraphicsComposables")

package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A vertical gradient from transparent to [color]. */
@Composable
@JvmName("LinearGradientTransition")
fun LinearGradientTransition(modifier: Modifier = Modifier, color: Color = Color.White) {
    // The Box has no content, so the modifier must give it a size. The brush then runs top to
    // bottom, from transparent to solid color.
    Box(modifier = modifier.background(Brush.verticalGradient(listOf(Color.Transparent, color))))
}

/** A switch that keeps the state the user flips it to. */
@Composable
@JvmName("SwitchOption")
fun SwitchOption(modifier: Modifier) {
    // rememberSaveable keeps the flag through configuration changes. The switch starts unchecked,
    // and callers can neither read nor set it.
    var checked by androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf(false) }
    androidx.compose.material.Switch(checked = checked, onCheckedChange = { checked = it }, modifier = modifier)
}
