/*
 * Builds the pick-up date and time screen in Compose from a DateViewModel. DateTimeSelectionScreen
 * observes the model's LiveData and fills the four slots of DateTimePickers with a time cell, a
 * date cell, a confirm button and a cancel button. Each cell is drawn by ErrorDialogContent only
 * once its LiveData holds a value, and tapping the cell calls back into the model to open the
 * matching picker. Confirm hands the model's current selection to saveDate on a coroutine tied to
 * the composition, while cancel goes to requestDismiss.
 */
package app.prebooking.datetime

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.MutableLiveData
import app.R
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.ui.components.ClickableTableCell
import app.ui.components.TextField
import app.ui.model.CellModel
import kotlinx.coroutines.launch

@Composable
fun DateTimeSelectionScreen(
    viewModel: DateViewModel
) {
    // The empty string is shown only until the observer delivers the model's first value, so the
    // header never receives null.
    val title = viewModel.title.observeAsState("")
    val subtitle = viewModel.subtitle.observeAsState("")
    PassengerAppTheme(false) {
        DateTimePickers(
            title.value,
            subtitle.value,
            {
                // The time cell fills the first slot, so it sits above the date cell even though a
                // date is usually picked first.
                TimeErrorMessage(viewModel.timeText, viewModel::showTimePicker)
            },
            {
                DateErrorMessage(viewModel.dateText, viewModel::showDatePicker)
            },
            {
                // This scope belongs to this slot's place in the composition, so a save that is
                // still running is cancelled if the button leaves the screen.
                val scope = rememberCoroutineScope()
                // selectedDateTime is read when the click happens, not when the button is
                // composed. A null selection still reaches saveDate, which turns it into an error
                // dialog.
                Button(
                    onClick = { scope.launch { viewModel.saveDate(viewModel.selectedDateTime) } },
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    Text(stringResource(R.string.confirm))
                }
            },
            {
                // Cancel saves nothing and only forwards to requestDismiss.
                TextButton(
                    onClick = viewModel::requestDismiss,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    Text(stringResource(R.string.cancel))
                }
            }
        )
    }
}

// Header cell, then the four slots separated by dividers and spacers
@Composable
fun DateTimePickers(
    title: String,
    subtitle: String,
    firstContent: @Composable () -> Unit,
    secondContent: @Composable () -> Unit,
    thirdContent: @Composable () -> Unit,
    fourthContent: @Composable () -> Unit
) {
    // Vertical padding wraps the whole stack, while the header and dividers each add their own
    // horizontal padding so that their edges line up.
    Column(modifier = Modifier.padding(vertical = Dimens.contentPadding)) {
        TextField(
            Modifier.padding(horizontal = Dimens.contentPadding),
            CellModel(subtitle = subtitle, title = title)
        )
        Spacer(Modifier.height(dimensionResource(2131100473)))
        Divider(
            color = PassengerAppTheme.colors.divider,
            modifier = Modifier
                .padding(horizontal = Dimens.contentPadding)
        )
        firstContent()
        Divider(
            color = PassengerAppTheme.colors.divider,
            modifier = Modifier
                .padding(horizontal = Dimens.contentPadding)
        )
        secondContent()
        Spacer(Modifier.height(dimensionResource(2131100478)))
        thirdContent()
        Spacer(Modifier.height(dimensionResource(2131100473)))
        fourthContent()
    }
}

@Composable
fun DateErrorMessage(date: MutableLiveData<String>, onClick: () -> Unit) {
    // observeAsState() with no argument starts from the LiveData's current value, which stays null
    // until the model first posts one. That keeps the date cell hidden until loading ends, while
    // an empty string still shows the cell with a blank value.
    val value = date.observeAsState().value
    if (value != null) {
        ErrorDialogContent(
            stringResource(2131952363),
            value,
            painterResource(2131165467),
            onClick
        )
    }
}

@Composable
fun TimeErrorMessage(time: MutableLiveData<String>, onClick: () -> Unit) {
    // The rule is the same as for the date cell: null hides the cell, and any string, even an
    // empty one, shows it.
    val value = time.observeAsState().value
    if (value != null) {
        ErrorDialogContent(
            stringResource(R.string.select_time_error),
            value,
            painterResource(R.drawable.ic_warning_fill),
            onClick
        )
    }
}

@Composable
fun ErrorDialogContent(title: String, value: String, icon: Painter, onClick: () -> Unit) {
    // Of the three content lambdas passed here, the last one draws nothing, and taps anywhere the
    // cell handles them go to onClick.
    ClickableTableCell(
        Modifier.padding(horizontal = Dimens.contentPadding),
        { modifier ->
            Row(modifier = modifier) {
                // A null contentDescription keeps screen readers from announcing the icon, so only
                // the title and value text in the cell are read.
                Icon(
                    painter = icon,
                    contentDescription = null,
                    tint = PassengerAppTheme.colors.iconTint,
                    modifier = Modifier
                        .width(Dimens.iconSize)
                        .padding(start = dimensionResource(2131100479))
                )
                // In the text lambda below, the modifier supplied by the cell is chained with then
                // after the horizontal padding, so the padding is applied first.
                Spacer(Modifier.width(dimensionResource(2131100478)))
            }
        },
        { modifier ->
            TextField(
                Modifier
                    .padding(horizontal = dimensionResource(2131100473))
                    .then(modifier),
                CellModel(title = title, subtitle = value),
                verticalText = true,
                highlighted = true
            )
        },
        {},
        onClick = onClick
    )
}
