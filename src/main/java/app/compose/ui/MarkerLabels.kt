package app.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.TextStyles
import java.util.Locale
import theme.CompositionLocalMarker

/** A marker badge's count, followed by its caption. */
@Composable
fun CountLabel(count: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = count.toString(), color = MaterialTheme.colorScheme.onSurface, style = TextStyles.label)
        Text(
            text = stringResource(R.string.chip_count_caption).uppercase(Locale.ROOT),
            color = MaterialTheme.colorScheme.onSurface,
            style = TextStyles.caption,
        )
    }
}

/** A marker's message under its type label; a question mark when the marker has no message. */
@Composable
fun QuestionMarkLabel(message: String) {
    Text(
        text = message.ifBlank { "?" },
        color = CompositionLocalMarker.current.titleColor,
        maxLines = 1,
        style = TextStyles.body,
    )
}
