package app.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The theme's primary colour (the loading dots' default). */
@Composable
fun primaryColor(): Color = MaterialTheme.colors.primary
