/*
 * Draws a sheet title as a single Text in the Material theme's h6 style.
 */
@file:JvmName("ComposableStubs")

package app.sheet.bridge

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** The sheet's [title]. */
@Composable
fun title(title: String) {
    Text(text = title, style = MaterialTheme.typography.h6)
}
