@file:JvmName("FormFieldComposables")

package app.ui.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import icons.Icon

/** A form field's [label], placed by [colors] in its box; dimmed when not [enabled]. */
@Composable
fun FormFieldItem(kind: Int, label: String, icon: Icon, enabled: Boolean, modifier: Modifier, colors: Alignment) {
    Box(modifier, contentAlignment = colors) {
        Text(text = label, color = if (enabled) Color.Unspecified else Color.Gray)
    }
}
