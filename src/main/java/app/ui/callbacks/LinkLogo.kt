package app.ui.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/** The Link wordmark shown in LinkButton's label: the word "link" in bold, in the content colour. */
@Composable
fun LinkLogo(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(text = "link", color = LocalContentColor.current, fontWeight = FontWeight.Bold)
    }
}
