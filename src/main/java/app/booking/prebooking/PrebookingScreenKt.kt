/*
 * Builds the Compose bottom sheet for editing a prebooking. PaymentAuthorizationContent turns the
 * view model's LiveData streams into Compose state and passes them, under a light theme, to
 * PrebookingBottomSheet. That sheet places PrebookingDetails above PrebookingTextFields, which
 * holds the confirm and cancel buttons, inside BottomSheet. When the user picks a location, the
 * choice goes back through onChanged to viewModel::onLocationSelected, and the view model's next
 * emission redraws the sheet.
 */
package app.booking.prebooking

import app.address.AddressModel
import app.booking.paymentmethodlist.PaymentMethodItemModel
import app.location.Location2
import app.offers.OfferCellModel
import app.offers.ui.OfferCardState
import app.theme.AppShapes
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.ui.components.AddressCard
import app.ui.components.BottomSheet
import app.ui.components.FormInputContainer
import app.ui.components.LoadingPrimaryButton
import app.ui.components.MessageBannerForModel
import app.ui.components.PaymentMethodItem
import app.ui.components.PrimaryButton
import app.ui.format.getFormattedString
import app.ui.model.IconModel
import app.ui.list.ListItemModel
import ui.model.AlertModel
import app.ui.model.CellModel
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import app.ui.util.getCardIconRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Stacks two full-width buttons in a column spaced by Dimens.fieldSpacing: a LoadingPrimaryButton
 * in the primary colour with white text for titleState, and a plain PrimaryButton for cancelState.
 * Both button models come from the caller.
 */
@Composable
fun PrebookingTextFields(
    modifier: Modifier,
    titleState: PrimaryButtonModel,
    cancelState: PrimaryButtonModel,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.fieldSpacing),
    ) {
        LoadingPrimaryButton(
            modifier =
                Modifier
                    .fillMaxWidth(1.0f),
            model = titleState,
            color = AppTheme.colors.primary,
            textColor = Color.White,
        )
        PrimaryButton(
            modifier =
                Modifier
                    .fillMaxWidth(1.0f),
            model = cancelState,
        )
    }
}

/**
 * Renders a scrolling column whose sections always appear in this order: the main form field, one
 * container per cell, then address, location, banner, offer and title. Each section after the
 * cells appears only when its argument is non-null. The only way out of this composable is
 * onClick, when a new location is chosen.
 */
@Composable
fun PrebookingDetails(
    modifier: Modifier,
    location: Location2?,
    banner: AlertModel?,
    formField: InputFieldModel,
    cells: List<CellModel>,
    address: AddressModel?,
    offer: OfferCellModel?,
    title: String?,
    onClick: (Location2) -> Unit,
) {
    // The coroutine scope, the scroll state and the context are used further down: the scope and
    // scroll state drive the auto-scroll under the title, and the context is needed by
    // getFormattedString.
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    Column(
        modifier = modifier.verticalScroll(scrollState),
    ) {
        FormInputContainer(
            Modifier
                .padding(bottom = Dimens.fieldSpacing),
            true,
            formField,
        )
        // Each cell supplies its own input field and details to a container. An empty list adds
        // nothing between the form field and the later sections.
        for (cell in cells) {
            FormInputContainer(
                Modifier
                    .padding(bottom = Dimens.fieldSpacing),
                true,
                cell.inputField,
                cell.details,
            )
        }
        if (address != null) {
            Text(
                text = stringResource(2131951952).uppercase(),
                modifier =
                    Modifier
                        .padding(bottom = Dimens.sectionSpacing),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.sectionTitle,
            )
            Divider(color = AppTheme.colors.divider)
            AddressCard(
                Modifier
                    .padding(top = Dimens.sectionContentSpacing, bottom = Dimens.sectionSpacing),
                address,
            )
        }
        if (location != null) {
            Text(
                text = stringResource(2131951953).uppercase(),
                modifier =
                    Modifier
                        .padding(bottom = Dimens.sectionSpacing),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.sectionTitle,
            )
            Divider(color = AppTheme.colors.divider)
            // The expanded flag is remembered only inside the location branch, so it starts
            // collapsed again whenever location turns null and then non-null.
            val expanded = remember { mutableStateOf(false) }
            // The options list animates in above the location box. Choosing an option reports it
            // through onClick first and then collapses the list, so after a pick the list is
            // always closed.
            AnimatedVisibility(visible = expanded.value) {
                LocationOptions(
                    selected = location,
                    onSelected = {
                        onClick(it)
                        expanded.value = false
                    },
                )
            }
            // The box's background and border both use the divider colour with the small shape. A
            // clickable modifier is added only when the location is not Location2.Fixed.
            Box(
                modifier =
                    Modifier
                        .padding(vertical = Dimens.sectionSpacing)
                        .background(AppTheme.colors.divider, AppShapes.small)
                        .border(1.dp, AppTheme.colors.divider, AppShapes.small)
                        .then(
                            // A fixed location can't be changed, so only the others expand the options.
                            if (location !is Location2.Fixed) {
                                Modifier.clickable { expanded.value = !expanded.value }
                            } else {
                                Modifier
                            },
                        ),
            ) {
                // The current location is drawn with a PaymentMethodItem, using the icon from
                // getCardIconRes(location) and the text from getFormattedString.
                PaymentMethodItem(
                    Modifier,
                    PaymentMethodItemModel(
                        ListItemModel(
                            icon = IconModel(getCardIconRes(location)),
                            title = getFormattedString(location, context, false),
                        ),
                    ),
                )
            }
        }
        if (banner != null) {
            MessageBannerForModel(
                Modifier
                    .padding(bottom = Dimens.fieldSpacing),
                banner,
                2,
            )
        }
        if (offer != null) {
            Text(
                text = stringResource(2131951955).uppercase(),
                modifier =
                    Modifier
                        .padding(bottom = Dimens.sectionSpacing),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.sectionTitle,
            )
            Divider(color = AppTheme.colors.divider)
            OfferCardState(null, offer)
        }
        if (title != null) {
            Text(
                text = title,
                modifier =
                    Modifier
                        .onGloballyPositioned {
                            // Each time the title's position is reported, a coroutine animates the
                            // column to its largest scroll offset. This keeps the title, the last
                            // item in the column, scrolled into view when it first appears or when
                            // the content above it changes size.
                            coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
                        },
                color = AppTheme.colors.primary,
                style = AppTheme.typography.caption,
            )
        }
    }
}

/**
 * Collects every view model stream into Compose state and hands it to PrebookingBottomSheet. This
 * is the only place where the view model is read.
 */
@Composable
fun PaymentAuthorizationContent(
    viewModel: EditPrebookingViewModel,
    modifier: Modifier,
    onDismiss: () -> Unit,
) {
    // Until the LiveData emits, the flags default to false, so the sheet starts with editing and
    // cancelling off and with no loading.
    val isLoading by viewModel.isLoadingLive.observeAsState(false)
    val isEditEnabled by viewModel.isEditEnabledLive.observeAsState(false)
    val isCancelEnabled by viewModel.isCancelEnabledLive.observeAsState(false)
    val toolbar by viewModel.toolbarLive.observeAsState(ToolbarModel())
    // Location, alert, offer and title have no initial value, so they stay null until the first
    // emission, and PrebookingDetails hides their sections until then.
    val location by viewModel.locationLive.observeAsState()
    val alert by viewModel.alertLive.observeAsState()
    val inputField by viewModel.inputFieldLive.observeAsState(InputFieldModel())
    val cells by viewModel.cellsLive.observeAsState(emptyList())
    // The address defaults to an empty AddressModel rather than null, so the address section is
    // composed even before the view model emits.
    val address by viewModel.addressLive.observeAsState(AddressModel())
    val offer by viewModel.offerLive.observeAsState()
    val title by viewModel.titleLive.observeAsState()
    // Both buttons start as placeholders with empty text and no-op click handlers until the view
    // model supplies real models.
    val confirmButton by viewModel.confirmButtonLive.observeAsState(
        PrimaryButtonModel(text = "", onClick = {}),
    )
    val cancelButton by viewModel.cancelButtonLive.observeAsState(
        PrimaryButtonModel(text = "", onClick = {}),
    )
    PassengerAppTheme(
        useDarkTheme = false,
    ) {
        PrebookingBottomSheet(
            modifier = modifier,
            onDismiss = onDismiss,
            isEditEnabled = isEditEnabled,
            isCancelEnabled = isCancelEnabled,
            isLoading = isLoading,
            headerState = toolbar,
            locationState = location,
            alertState = alert,
            formState = inputField,
            items = cells,
            addressState = address,
            offerState = offer,
            title = title,
            confirmButton = confirmButton,
            cancelButton = cancelButton,
            onChanged = viewModel::onLocationSelected,
        )
    }
}

/**
 * Stateless sheet: every value and callback is passed in, so the caller controls what it shows.
 * The three flags and the header go to BottomSheet, and the rest go to PrebookingDetails and
 * PrebookingTextFields.
 */
@Composable
fun PrebookingBottomSheet(
    modifier: Modifier,
    onDismiss: (() -> Unit)?,
    isEditEnabled: Boolean,
    isCancelEnabled: Boolean,
    isLoading: Boolean,
    headerState: ToolbarModel,
    locationState: Location2?,
    alertState: AlertModel?,
    formState: InputFieldModel,
    items: List<CellModel>,
    addressState: AddressModel?,
    offerState: OfferCellModel?,
    title: String?,
    confirmButton: PrimaryButtonModel,
    cancelButton: PrimaryButtonModel,
    onChanged: (Location2) -> Unit,
) {
    // The arguments are passed by position, so their order has to follow BottomSheet's parameter
    // list: modifier, the edit flag, the cancel flag, the loading flag, then the header.
    BottomSheet(
        modifier,
        isEditEnabled,
        isCancelEnabled,
        isLoading,
        headerState,
    ) {
        // The details are placed before the buttons, so within the sheet content the buttons come
        // after all the details.
        PrebookingDetails(
            Modifier,
            locationState,
            alertState,
            formState,
            items,
            addressState,
            offerState,
            title,
            onChanged,
        )
        PrebookingTextFields(
            Modifier,
            confirmButton,
            cancelButton,
        )
    }
    onDismiss?.invoke()
}
