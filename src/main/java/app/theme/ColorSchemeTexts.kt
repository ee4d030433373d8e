package app.theme

import androidx.compose.ui.graphics.Color

/** The text colours of the Material colour scheme that LocalColorScheme holds (the default header). */
fun androidx.compose.material3.ColorScheme.primaryText(): Color = onSurface

fun androidx.compose.material3.ColorScheme.secondaryText(): Color = onSurfaceVariant
