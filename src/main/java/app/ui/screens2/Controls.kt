package app.ui.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A switch with its label: shows [checked], and calls [onCheckedChange] when the user flips it. */
@Composable
fun Toggle(checked: Boolean, enabled: Boolean, onCheckedChange: () -> Unit, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = label)
        Switch(checked = checked, onCheckedChange = { onCheckedChange() }, enabled = enabled)
    }
}

/** A field showing [label]; calls [onClick] when the user taps it. */
@Composable
fun SimpleInput(modifier: Modifier, label: String, onClick: () -> Unit) {
    Text(text = label, modifier = modifier.clickable(onClick = onClick))
}
