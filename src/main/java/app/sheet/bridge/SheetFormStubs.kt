@file:JvmName("SheetFormStubs")

package app.sheet.bridge

import androidx.compose.foundation.layout.Column
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** The sheet's footer: its [row] and [label], the [url] they link to, a progress indicator while [isLoading]. */
@Composable
fun footer(label: String, url: String, isLoading: Boolean, row: String) {
    Column {
        if (isLoading) CircularProgressIndicator()
        Text(text = row)
        Text(text = label)
        Text(text = url)
    }
}

/** The sheet's message under its [header]: the [row], [label] and [url]; dimmed when not [enabled] or not [selectable]. */
@Composable
fun message(enabled: Boolean, selectable: Boolean, header: @Composable () -> Any?, row: String, label: String, url: String) {
    Column(Modifier.alpha(if (enabled && selectable) 1f else 0.38f)) {
        header()
        Text(text = row)
        Text(text = label)
        Text(text = url)
    }
}
