package modifiers

import androidx.compose.ui.Modifier

/** The modifier that a sheet's row content starts from. */
fun contentModifier(): Modifier = Modifier
