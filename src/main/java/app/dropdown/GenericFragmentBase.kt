@file:JvmName("GenericFragmentBase")

package app.dropdown

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [source]'s label; a tap on it calls [onAction] (FieldStateContent's restart lambda). */
@Composable
fun show(source: FieldStateSource, onAction: () -> Unit) {
    Text(text = source.label, modifier = Modifier.clickable(onClick = onAction))
}
