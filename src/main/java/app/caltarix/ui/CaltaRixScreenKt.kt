/*
 * Builds a flight-details form inside a bottom sheet. CaltaRixScreen observes the view model's
 * LiveData for the toolbar and send button and reads the field states directly. It passes all
 * models to CaltaRixContent, which puts FlightDetailsLayout in a BottomSheet with a title and no
 * select-all or divider. The layout pins the send button to the bottom and lets the form above it
 * scroll. Each text field's IME Next action moves focus along remembered FocusRequesters:
 * departure, flight number, notes, then the button.
 */
@file:JvmName("CaltaRixScreenKt")

package app.caltarix.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.ui.components.BottomSheet
import app.ui.components.FormInputContainer
import app.ui.components.FormInputHeader
import app.ui.components.PrimaryButton
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

/**
 * Holds no state of its own; every field and button model is passed in, so the caller decides when
 * they change.
 */
@Composable
fun CaltaRixContent(
    toolbarModel: ToolbarModel,
    departureAirport: InputFieldModel,
    flightNumberField: InputFieldModel,
    airportCodeNumber: InputFieldModel,
    notesField: InputFieldModel,
    sendButton: PrimaryButtonModel,
) {

    BottomSheet(
        content = {
            FlightDetailsLayout(departureAirport, flightNumberField, airportCodeNumber, notesField, sendButton)

        },
        showTitle = true,
        showSelectAll = false,
        showDivider = false,
        toolbarModel = toolbarModel
    )
}


@Composable
fun CaltaRixScreen(
    viewModel: CaltaRixViewModel,
) {
    // Scoping to the view model lets its LiveData and state members be read without qualification
    // below.
    with(viewModel) {

        // An empty ToolbarModel is the initial value, so the sheet can render before
        // dialogLiveData first emits.
        val toolbarModel = dialogLiveData.observeAsState(ToolbarModel())
        // Before sendButtonState first emits, the button shows empty text and does nothing on
        // click; the no-op lambda is remembered so the initial model keeps one instance across
        // recompositions.
        val sendButtonState = sendButtonState.observeAsState(PrimaryButtonModel("", onClick = remember { {} }))

        PassengerAppTheme(false) {
            CaltaRixContent(
                toolbarModel.value,
                departureAirportState.value,
                flightNumberState.value,
                airportCodeState.value,
                notesState.value,
                sendButtonState.value
            )
        }
    }
}

@Composable
fun FlightDetailsLayout(
    departureAirport: InputFieldModel,
    flightNumberField: InputFieldModel,
    airportCodeNumber: InputFieldModel,
    notesField: InputFieldModel,
    sendButton: PrimaryButtonModel
){
    // Remembering each requester keeps the same instance across recompositions, so the links
    // handed to the fields keep pointing at live targets.
    val departureFocusRequester = remember { FocusRequester() }
    val flightNumberFocusRequester = remember { FocusRequester() }
    val notesFocusRequester = remember { FocusRequester() }
    val sendButtonFocusRequester = remember { FocusRequester() }

    ConstraintLayout(modifier = Modifier
        .fillMaxSize()
        .padding(Dimens.screenPadding)) {
        // Despite the names, column is the scrolling form and row is the send button.
        val (column, row) = createRefs()


        // Scrollable form fills the space above the send button
        Column(
            modifier = Modifier
                .constrainAs(column) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // Anchoring the form's bottom to the button's top and using fillToConstraints
                    // gives the column exactly the height left above the button. It scrolls within
                    // that space instead of pushing the button off-screen.
                    bottom.linkTo(row.top)
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState())
        ) {
            FormInputContainer(
                modifier = Modifier.padding(bottom = Dimens.dimen60.dp),
                isVisible = true,
                inputFieldModel = departureAirport,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                focusRequester = departureFocusRequester,
                nextFocusRequester = flightNumberFocusRequester
            )

            // IntrinsicSize.Min sizes the row to its tallest child's minimum intrinsic height so
            // both halves line up. Each child has weight 1f, so they split the width left after
            // itemSpacing equally.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
                    .padding(bottom = Dimens.dimen60.dp),
                horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
            ) {

                FormInputContainer(
                    modifier = Modifier.weight(1f),
                    isVisible = true,
                    inputFieldModel = flightNumberField,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    focusRequester = flightNumberFocusRequester,
                    nextFocusRequester = notesFocusRequester
                )

                // The airport-code model gets no focus requester, so Next from the flight number
                // skips it and lands on notes.
                FormInputHeader(Modifier.weight(1f), isCompactMode = false, model = airportCodeNumber)


            }

            // As the last field, notes hands focus to the send button on Next.
            FormInputContainer(
                modifier = Modifier.padding(bottom = Dimens.dimen60.dp),
                isVisible = true,
                inputFieldModel = notesField,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                focusRequester = notesFocusRequester,
                nextFocusRequester = sendButtonFocusRequester
            )

        }

        // The button is linked only at the sides and bottom, so its height wraps its content. It
        // is the focus target for the notes field's Next action.
        PrimaryButton(
            modifier = Modifier
                .constrainAs(row) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxWidth()
                .focusTarget()
                .focusRequester(sendButtonFocusRequester),
            primaryButtonModel = sendButton
        )

    }
}
