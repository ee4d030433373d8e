/*
 * Renders the banner shown when no driver is found: DriverNotFoundScreen reads the view model's
 * action text and UI state, and DriverNotFoundContent turns them into a title banner. Tapping the
 * action opens the date picker through ShowDatePickerAdapter.
 */
package drivernotfound

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import app.ui.model.ActionableTextModel
import app.theme.PassengerAppTheme
import app.text.HighlightedText
import elnovia.showTitleBanner

@Composable
fun DriverNotFoundScreen(viewModel: DriverNotFoundViewModel) {
    // Remembered so that recompositions reuse one adapter instead of building a new callback each
    // time.
    val onActionTap = remember { ShowDatePickerAdapter(viewModel) }
    val actionText by viewModel.actionableText.observeAsState(
        ActionableTextModel(
            text = "",
            onClick = onActionTap,
            enabled = true
        )
    )
    val uiState by viewModel.uiState.collectAsState()

    PassengerAppTheme(false) {
        DriverNotFoundContent(
            title = uiState.title,
            subtitles = uiState.subtitles,
            allowPreBooking = uiState.allowPreBooking,
            actionText = actionText
        )
    }
}

@Composable
fun DriverNotFoundContent(
    title: String,
    subtitles: List<String>,
    allowPreBooking: Boolean,
    actionText: ActionableTextModel?
) {
    // The subtitles become one text joined by newlines, with the first one highlighted. For
    // example, ["A", "B"] shows "A" and "B" on two lines with "A" highlighted, and an empty list
    // gives an empty text and highlight.
    showTitleBanner(
        title = title,
        subtitle = HighlightedText(
            text = subtitles.joinToString(separator = "\n"),
            highlight = subtitles.getOrElse(0) { "" }
        ),
        actionableText = actionText.takeIf { allowPreBooking }
    )
}
