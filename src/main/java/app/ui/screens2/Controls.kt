package app.ui.screens2

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** A switch with its label: shows [checked], and calls [onCheckedChange] when the user flips it. */
@Composable
fun Toggle(checked: Boolean, enabled: Boolean, onCheckedChange: () -> Unit, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = label)
        Switch(checked = checked, onCheckedChange = { onCheckedChange() }, enabled = enabled)
    }
}
