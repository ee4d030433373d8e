@file:JvmName("SelectableFieldLayout")

package app.dropdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** One item of a selectable field: its icon and [text] in [color]; calls [onClick] when tapped, if [enabled]. */
@Composable
@JvmName("showItem")
fun showItem(text: String, iconRes: Int?, enabled: Boolean, color: Color, onClick: () -> Unit) {
    Row(Modifier.clickable(enabled = enabled, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        if (iconRes != null) Image(painter = painterResource(iconRes), contentDescription = null)
        Text(text = text, color = color)
    }
}
