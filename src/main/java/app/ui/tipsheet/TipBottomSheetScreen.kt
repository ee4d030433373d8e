/*
 * Renders the booking tip bottom sheet in Compose and wires it to SetTipBookingViewModel.
 * TipBottomSheetScreen observes the view model's screen state as a button model and reads its text
 * field state. It passes both, with the tip-change and dismiss callbacks, to the stateless
 * TipBottomSheetContent. That content lays out a close icon and title, a bordered row holding a
 * hint and a numeric input, and a primary button built from the same model. Typed text flows back
 * as a plain string, and the field's value is read from the view model, so the field shows
 * whatever the view model holds.
 */
package app.ui.tipsheet

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.PrimaryButton
import ui.model.PrimaryButtonModel
import androidx.compose.material3.Text as Label
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.PassengerAppTheme
import kotlinx.coroutines.delay

@Composable
fun TipBottomSheetScreen(viewModel: SetTipBookingViewModel) {
    val textFieldState = viewModel.textFieldState
    // Until the LiveData emits, an empty-titled button model is used so the content can render on
    // first composition.
    val state by viewModel.screenState.observeAsState(
        initial = PrimaryButtonModel(
            title = "",
            onClick = UnitSupplier(0) as () -> Unit
        )
    )
    PassengerAppTheme(false) {
        TipBottomSheetContent(
            model = state,
            value = textFieldState.value,
            onValueChange = viewModel::onTipChanged,
            onDismiss = viewModel::requestDismiss
        )
    }
}

/**
 * Takes no view-model reference, so every value and callback arrives as a parameter.
 */
@Composable
internal fun TipBottomSheetContent(
    model: PrimaryButtonModel,
    value: TextFieldValue,
    onValueChange: (String) -> Unit,
    onDismiss: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember keeps one FocusRequester across recompositions, so the requester the launched
    // effect uses stays attached to the field.
    val focusRequester = remember { FocusRequester() }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Box {
            Icon(
                painter = painterResource(R.drawable.isw_shape_scrim_top),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = Dimens.iconPadding, end = Dimens.iconPadding)
                    .clickable(role = Role.Button, onClick = onDismiss),
                tint = AppTheme.colors.icon
            )
            Label(
                text = stringResource(R.string.isw_title_tip_bottom_sheet),
                modifier = Modifier.padding(
                    start = Dimens.screenPadding,
                    top = Dimens.screenPadding,
                    end = Dimens.screenPadding,
                    bottom = Dimens.contentSpacing
                )
            )
        }
        // defaultMinSize lets the bordered row grow taller than inputMinHeight when its content
        // needs it, but never shorter.
        Row(
            modifier = Modifier
                .padding(horizontal = Dimens.screenPadding)
                .fillMaxWidth()
                .defaultMinSize(minHeight = Dimens.inputMinHeight)
                .border(1.dp, AppTheme.colors.border, AppTheme.shapes.small)
        ) {
            Text(
                text = stringResource(R.string.isw_hint_example_nominal_tip),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = Dimens.contentSpacing),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.headings.title
            )
            BasicTextField(
                value = value,
                onValueChange = { onValueChange(it.text) },
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(end = Dimens.contentSpacing)
                    .focusRequester(focusRequester),
                textStyle = AppTheme.typography.body.copy(
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.End
                ),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = if (model.isEnabled) ImeAction.Done else ImeAction.None
                ),
                keyboardActions = KeyboardActions(onDone = {
                    TipSheetDoneKeyboardAction(model, keyboardController).invoke(this)
                }),
                cursorBrush = SolidColor(AppTheme.accentColors.cursor)
            )
        }
        PrimaryButton(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.screenPadding,
                    top = Dimens.contentSpacing,
                    end = Dimens.screenPadding,
                    bottom = Dimens.buttonBottomPadding
                ),
            model
        )
    }

    // Keyed on the constant true, this effect runs once when the content enters composition and is
    // not restarted on recomposition. If no keyboard controller is available, only focus is
    // requested.
    LaunchedEffect(true) {
        // Focus the tip input and open the keyboard after a short delay
        delay(100)
        focusRequester.requestFocus()
        keyboardController?.show()
    }
}
