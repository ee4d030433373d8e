@file:JvmName("ModifierComposables")

package app.ui.screens2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty item that takes the room its [modifier] gives it. */
@Composable
fun ModifierItem(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier)
}
