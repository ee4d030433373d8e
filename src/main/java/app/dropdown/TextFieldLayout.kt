@file:JvmName("TextFieldLayout")

package app.dropdown

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** A field with its label (the string [resId], else [label]) above its [content]; dimmed when not [enabled]. */
@Composable
fun show(resId: Int?, label: String?, modifier: Modifier = Modifier, enabled: Boolean, content: @Composable () -> Any?) {
    Column(modifier.alpha(if (enabled) 1f else 0.38f)) {
        val text = if (resId != null) stringResource(resId) else label
        if (text != null) Text(text = text)
        content()
    }
}

/** A field's outlined box: [content] on [color] in [shape] with its [border]; dimmed when not [enabled]. */
@Composable
@JvmName("showOutlined")
fun showOutlined(modifier: Modifier = Modifier, shape: Shape, enabled: Boolean, color: Color, border: BorderStroke, content: @Composable () -> Any?) {
    Surface(modifier.alpha(if (enabled) 1f else 0.38f), shape = shape, color = color, border = border) {
        content()
    }
}
