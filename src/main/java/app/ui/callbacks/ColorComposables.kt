/*
 * Gives Java callers a filled box under the JVM class name ColorComposables.
 */
@file:JvmName("ColorComposables")

package app.ui.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A box filled with [color]. */
@Composable
@JvmName("ColoredBox")
fun ColoredBox(modifier: Modifier, color: Color) {
    // The background is appended after the caller's modifier, so any padding given earlier stays
    // outside the fill.
    Box(modifier = modifier.background(color))
}
