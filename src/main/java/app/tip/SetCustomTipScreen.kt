/*
 * Builds a Compose screen for picking a tip. SetCustomTipScreen observes the view model's LiveData
 * and text-field state and passes plain values down to CustomTipContent. That renders a bottom
 * sheet holding a header, a column of tip option cards, a second header and a custom entry row.
 * Tip cards hand their clicks to each TipTypeItem's own onClick. The entry row reports every edit
 * back through onCustomTipInputChange, which the screen routes to viewModel.onTipChanged, and the
 * field then shows whatever value the view model's textFieldState holds. The confirm button and
 * the keyboard's Done action both run the same PrimaryButtonModel onClick.
 */
package app.tip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.ui.model.HeaderCellModel

import components.BottomSheet
import components.PrimaryButton
import components.TableCell

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

import theme.AppTheme
import theme.CardContent
import theme.Sizing

import items.TipTypeItem

import settip.SetCustomTipMenuViewModel

/**
 * Lays out a fixed 100dp numeric input next to the confirm button, then moves focus into the input
 * shortly after it first composes.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CustomTipEntrySection(
    customTipButtonModel: PrimaryButtonModel,
    customTipInputValue: TextFieldValue,
    onCustomTipInputChange: (String) -> Unit,
) {
    // Remembered so that the delayed requestFocus below targets the same requester attached to the
    // field, even after recompositions.
    val focusRequester = remember { FocusRequester() }
    // The scope is bound to this composition, so a pending bringIntoView is cancelled if the
    // section leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    val bringIntoViewRequester = BringIntoViewRequester()
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .padding(top = Sizing.gap, bottom = Sizing.gap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .width(100.dp)
                .height(Sizing.buttonHeight)
                .border(1.dp, AppTheme.colors.outline, AppTheme.shapes.small),
        ) {
            // Only the new text goes back to the caller; selection and composition are dropped, so
            // the cursor follows whatever TextFieldValue is passed back in. Done is offered as the
            // IME action only while the button model is enabled, so the onDone handler reaches
            // onClick only in that state.
            BasicTextField(
                value = customTipInputValue,
                onValueChange = { onCustomTipInputChange(it.text) },
                modifier = Modifier
                    .align(Alignment.Center)
                    .focusRequester(focusRequester)
                    .bringIntoViewRequester(bringIntoViewRequester)
                    // Keep the input visible once it gains focus
                    .onFocusChanged {
                        // Only gaining focus triggers a scroll; losing focus does nothing.
                        if (it.isFocused) {
                            coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                        }
                    },
                textStyle = AppTheme.typography.title.copy(
                    color = AppTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                ),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = if (customTipButtonModel.enabled) ImeAction.Done else ImeAction.None,
                ),
                keyboardActions = KeyboardActions(onDone = { customTipButtonModel.onClick() }),
                cursorBrush = SolidColor(AppTheme.inputColors.cursor),
            )
        }

        // Separates the fixed-width input box from the button.
        Spacer(modifier = Modifier.width(Sizing.gapSmall))
        // weight(1f) gives the button all the width left after the 100dp box and the spacer, and
        // its minimum height matches the box's Sizing.buttonHeight so both line up.
        PrimaryButton(
            model = customTipButtonModel,
            modifier = Modifier
                .defaultMinSize(minHeight = Sizing.buttonHeight)
                .weight(1f),
        )
    }
    // Short pause before moving focus to the input
    LaunchedEffect(true) {
        // The constant key makes this run once each time the section enters composition. Focus is
        // requested after 200 ms, and through the onFocusChanged handler above this also scrolls
        // the field into view.
        delay(200)
        focusRequester.requestFocus()
    }
}

/**
 * Renders one TableCell in the primary text color, with an outline-colored divider under it.
 */
@Composable
fun drawHeader(model: HeaderCellModel) {
    Column(modifier = Modifier) {
        TableCell(model, AppTheme.colors.textPrimary, 0)
        Divider(color = AppTheme.colors.outline)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun tipOptionItem(
    modifier: Modifier = Modifier,
    tipTypeItem: TipTypeItem,
) {
    // The vertical padding spaces consecutive cards in the list built by tipOptionList.
    Box(
        modifier = modifier
            .padding(top = Sizing.gapSmall, bottom = Sizing.gapSmall)
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // Selection drives both the fill and the border: a selected card is primary on primary,
        // and an unselected one is surface with an outline border. All elevations are zero, so
        // pressing or focusing never lifts the card. With enabled false, the onClick is not
        // delivered.
        Card(
            onClick = { tipTypeItem.onClick() },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = Sizing.buttonHeight),
            enabled = tipTypeItem.enabled,
            shape = RoundedCornerShape(Sizing.cornerRadius),
            colors = CardDefaults.cardColors(
                containerColor = if (tipTypeItem.tipSelected) AppTheme.colors.primary else AppTheme.colors.surface,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                focusedElevation = 0.dp,
            ),
            border = BorderStroke(
                1.dp,
                if (tipTypeItem.tipSelected) AppTheme.colors.primary else AppTheme.colors.outline,
            ),
        ) {
            // Shows the item's tip text with the default text style.
            Text(
                text = tipTypeItem.tip
            )
        }
    }
}

/**
 * Emits one tipOptionItem per entry, in list order; an empty list leaves only the padded, centered
 * Column.
 */
@Composable
fun tipOptionList(tips: List<TipTypeItem>) {
    Column(
        modifier = Modifier.padding(top = 20.dp, bottom = Sizing.gap),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        tips.forEach { tipOptionItem(tipTypeItem = it) }
    }
}

@Composable
internal fun SetCustomTipScreen(viewModel: SetCustomTipMenuViewModel) {
    // These initial values are used until each LiveData emits: false flags, a default toolbar, an
    // empty tip list, and a button model with empty text and a no-op click.
    val isLoading by viewModel.isLoadingLive.observeAsState(initial = false)
    val isEmpty by viewModel.isEmptyLive.observeAsState(initial = false)
    val isRefreshing by viewModel.isRefreshingLive.observeAsState(initial = false)
    val toolbarModel by viewModel.toolbarState.observeAsState(initial = ToolbarModel())
    val tipTypeList by viewModel.tipTypesLiveData.observeAsState(initial = arrayListOf())
    val customTipButtonModel by viewModel.screenState.observeAsState(
        initial = PrimaryButtonModel("", onClick = {}),
    )
    // Delegated with by, so reading it here subscribes this composable to the view model's text
    // state and recomposes on every change.
    val customTipInputValue by viewModel.textFieldState
    // CardContent always gets isLoading false, while the observed loading flag travels separately
    // through CustomTipContent to the BottomSheet.
    CardContent(
        isLoading = false,
        content = {
            CustomTipContent(
                isLoading = isLoading,
                isEmpty = isEmpty,
                isRefreshing = isRefreshing,
                toolbarModel = toolbarModel,
                tipTypes = tipTypeList,
                customTipButtonModel = customTipButtonModel,
                customTipInputValue = customTipInputValue,
                onCustomTipInputChange = { viewModel.onTipChanged(it) },
            )
        },
    )
}

@Composable
fun CustomTipContent(
    isLoading: Boolean,
    isEmpty: Boolean,
    isRefreshing: Boolean,
    toolbarModel: ToolbarModel,
    tipTypes: List<TipTypeItem>,
    customTipButtonModel: PrimaryButtonModel,
    customTipInputValue: TextFieldValue,
    onCustomTipInputChange: (String) -> Unit,
) {
    // Receives the three observed flags as loading, visible and enabled respectively, unchanged.
    BottomSheet(
        loading = isLoading,
        visible = isEmpty,
        enabled = isRefreshing,
        toolbarModel = toolbarModel,
        content = {
            Column(
                modifier = Modifier
                    .padding(horizontal = Sizing.screenPadding)
                    .verticalScroll(rememberScrollState()),
            ) {
                // The verticalScroll on this Column is the scroll container that bringIntoView in
                // CustomTipEntrySection scrolls when the input gains focus. Its children run in a
                // fixed order: header, tip options, a second header, then the entry row.
                drawHeader(HeaderCellModel(title = stringResource(2131951802), subtitle = null))
                tipOptionList(tips = tipTypes)
                drawHeader(HeaderCellModel(title = stringResource(2131951799), subtitle = null))
                CustomTipEntrySection(
                    customTipButtonModel,
                    customTipInputValue,
                    onCustomTipInputChange
                )
            }
        },
    )
}
