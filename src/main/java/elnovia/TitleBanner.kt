/*
 * Draws a ride screen's banner as a padded column: the title, then each subtitle line as its own
 * text, then a button for the action when one is given.
 */
package elnovia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.HighlightedText
import app.theme.Dimens
import app.ui.model.ActionableTextModel

/** A ride screen's banner: its title, the text under it, and an optional action. */
@Composable
fun showTitleBanner(title: String, subtitle: HighlightedText, actionableText: ActionableTextModel?) {
    Column(Modifier.padding(Dimens.horizontalPadding)) {
        Text(title)
        // Empty pieces are dropped, so "a\n\nb" or a trailing newline yields no blank rows.
        subtitle.text.split("\n").filter { it.isNotEmpty() }.forEach { Text(it) }
        actionableText?.let { TextButton(onClick = it.onClick, enabled = it.enabled) { Text(it.text) } }
    }
}
