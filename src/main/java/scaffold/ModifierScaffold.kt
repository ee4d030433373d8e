@file:JvmName("ModifierScaffold")

package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The screen's frame alone: an empty box laid out by [modifier]. */
@Composable
fun Render(modifier: Modifier) {
    Box(modifier)
}
