package app.ui.components

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Keeps a bottom container's content clear of the system navigation bar. */
fun Modifier.containerInsets(): Modifier = this.navigationBarsPadding()
