@file:JvmName("TitleComposables")

package app.ui.screens2

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource

/** A title: its [icon] (a drawable), where it has one, and the [title] beside it. */
@Composable
fun Title(title: String, icon: Int?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) Icon(painterResource(icon), null)
        Text(text = title, style = MaterialTheme.typography.h6)
    }
}
