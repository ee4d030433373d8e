/*
 * Builds the delivery order form as a bottom sheet. DeliveryOrderScreen reads state from
 * DeliveryOrderViewModel and passes plain values down to DeliveryOrderContent, which places
 * DeliveryOrderFields inside the sheet, while DeliveryTimeSection draws the schedule block. Data
 * goes one way, from view-model state down through parameters. User actions go back only through
 * callbacks held in the models, such as the confirm button calling onConfirmDeliveryClicked. The
 * field composables keep only their own focus requesters and scroll state.
 */
@file:JvmName("DeliveryOrderScreenKt")

package app.delivery.order

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import app.booking.paymentmethodlist.PaymentMethodItemModel
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.ui.components.BottomSheetComposables
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import app.ui.model.IconModel
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

/**
 * Only this composable touches the view model; the others take plain models and flags, so they can
 * be driven without one.
 */
@Composable
fun DeliveryOrderScreen(
    viewModel: DeliveryOrderViewModel,
) {
    // collectAsState without an initial value needs a StateFlow, so the first frame uses its
    // current value and each new emission recomposes this function.
    val state by viewModel.uiState.collectAsState()
    // LiveData may hold no value yet, so each of these three flags reads false until its first
    // emission; for example, the sheet is not shown as loading before isLoading posts anything.
    val loading by viewModel.isLoading.observeAsState(initial = false)
    val formSubmitting by viewModel.isSubmitting.observeAsState(initial = false)
    // canSubmit drives the sheet's isFormEnabled, while the confirm button's enabled flag is read
    // separately from state.isConfirmEnabled below.
    val canSubmit by viewModel.isFormValid.observeAsState(initial = false)

    // stringResource is read during composition, so the title is rebuilt from the current
    // resources on each recomposition.
    val toolbarTitle = formatToolbarTitle(stringResource(R.string.booking_delivery_now_flow_title))

    PassengerAppTheme(false) {
        // A new ToolbarModel and PrimaryButtonModel are built on every recomposition; the confirm
        // lambda only forwards to the view model, which decides what happens next.
        DeliveryOrderContent(
            pickupSheetLoading = loading,
            formSubmitting = formSubmitting,
            canSubmitForm = canSubmit,
            toolbarModel = ToolbarModel(
                title = toolbarTitle,
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.icon_close,
                    onClick = app.callbacks.StartOrCloseAction(0, viewModel, DeliveryOrderViewModel::class.java, "requestDismiss", "requestDismiss()V", 0, 1) as () -> Unit,
                ),
            ),
            pickupLocation = state.pickupLocationFieldModel,
            destinationLocation = state.destinationAddressFieldModel,
            orderReference = state.orderReferenceFieldModel,
            paymentMethod = state.paymentMethodItemModel,
            recipientName = state.recipientNameFieldModel,
            scheduleConfig = state.deliveryScheduleModel,
            primaryButtonModel = PrimaryButtonModel(
                title = stringResource(R.string.delivery_confirm_button),
                isEnabled = state.isConfirmEnabled,
                onClick = { viewModel.onConfirmDeliveryClicked() },
            ),
        )

    }
}

/**
 * Maps the three flags onto the sheet's loading, submitting and enabled states and places the
 * field column as its content; it keeps no state of its own.
 */
@Composable
fun DeliveryOrderContent(
    pickupSheetLoading: Boolean,
    formSubmitting: Boolean,
    canSubmitForm: Boolean,
    toolbarModel: ToolbarModel,
    pickupLocation: InputFieldModel,
    destinationLocation: InputFieldModel,
    orderReference: InputFieldModel,
    paymentMethod: PaymentMethodItemModel?,
    recipientName: InputFieldModel,
    scheduleConfig: DeliveryScheduleModel,
    primaryButtonModel: PrimaryButtonModel,
) {
    // The top padding uses fieldSpacing, the same step that separates the fields below.
    BottomSheetComposables.BottomSheetScreen(
        modifier = Modifier.padding(top = Dimens.fieldSpacing),
        isLoading = pickupSheetLoading,
        isFormSubmitting = formSubmitting,
        isFormEnabled = canSubmitForm,
        toolbarModel = toolbarModel,
    ) {
        DeliveryOrderFields(
            pickupLocation = pickupLocation,
            destinationLocation = destinationLocation,
            orderReference = orderReference,
            recipientName = recipientName,
            paymentMethod = paymentMethod,
            scheduleConfig = scheduleConfig,
            primaryButtonModel = primaryButtonModel,
        )
    }
}

/**
 * The opt-in is needed because testTagsAsResourceId is experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DeliveryOrderFields(
    pickupLocation: InputFieldModel,
    destinationLocation: InputFieldModel,
    orderReference: InputFieldModel,
    recipientName: InputFieldModel,
    paymentMethod: PaymentMethodItemModel?,
    scheduleConfig: DeliveryScheduleModel,
    primaryButtonModel: PrimaryButtonModel,
) {
    // remember keeps the same three requesters across recompositions, so the focus links handed to
    // InputFieldPair keep pointing at the same targets.
    val referenceFocus = remember { FocusRequester() }
    val recipientFocus = remember { FocusRequester() }
    val confirmButtonFocus = remember { FocusRequester() }

    // testTagsAsResourceId exposes the testTag strings below as resource ids to UI Automator, and
    // verticalScroll lets the column scroll when the fields are taller than the sheet.
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                start = Dimens.screenPadding,
                end = Dimens.screenPadding,
                bottom = Dimens.screenPadding,
            ),
    ) {
            // The two location fields get no focus requesters, so the keyboard "next" chain starts
            // at the reference field.
            LocationInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimens.fieldSpacing)
                    .testTag("text_field_pickup"),
                enabled = true,
                model = pickupLocation,
            )
            LocationInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimens.fieldSpacing)
                    .testTag("text_field_destination"),
                enabled = true,
                model = destinationLocation,
            )
            // Reference and name fields move focus forward on the keyboard's "next" action
            InputFieldPair(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimens.fieldSpacing)
                    .testTag("text_field_order_reference"),
                enabled = true,
                model = orderReference,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                ),
                focusRequester = referenceFocus,
                nextFocusRequester = recipientFocus,
            )
            // recipientFocus is both this field's own requester and the reference field's next
            // target, so the chain runs reference, then name, then the confirm button.
            InputFieldPair(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimens.fieldSpacing)
                    .testTag("text_field_name"),
                enabled = true,
                model = recipientName,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                ),
                focusRequester = recipientFocus,
                nextFocusRequester = confirmButtonFocus,
            )
            // Spacing around the schedule block comes from this modifier, which is only applied
            // when the section is shown.
            DeliveryTimeSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = Dimens.sectionSpacing,
                        bottom = Dimens.sectionBottomSpacing,
                    ),
                config = scheduleConfig,
            )
            // When no payment method is given, neither the divider nor the payment row is drawn.
            paymentMethod?.let {
                // The theme colour is read inside the let block, so it is only looked up when the
                // payment row is shown.
                val onSurface = AppTheme.colors.onSurface
                Divider(
                    color = onSurface,
                )
                RideOptionsItem(
                    item = it,
                    modifier = Modifier
                        .padding(top = Dimens.sectionSpacing)
                        .testTag("cell_payment_method"),
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // focusTarget makes the button focusable and focusRequester attaches
            // confirmButtonFocus, so the name field's "next" action can move focus here.
            PrimaryButton(
                model = primaryButtonModel,
                modifier = Modifier
                    .padding(top = Dimens.fieldSpacing)
                    .fillMaxWidth()
                    .focusTarget()
                    .focusRequester(confirmButtonFocus)
                    .testTag("button_confirm_delivery"),
            )
    }
}

/**
 * Shows the chosen delivery time, or a fallback text when none is chosen, above a button whose
 * text and click come from config.primaryButton.
 */
@Composable
fun DeliveryTimeSection(
    modifier: Modifier,
    config: DeliveryScheduleModel,
) {
    // Returning early emits nothing, so the padding in the passed modifier takes no space either.
    if (!config.showSection) return

    Column(
        modifier = modifier,
    ) {
        // The heading is only shown once a delivery time has been chosen
        if (config.selectedLabel != null) {
            Text(
                text = stringResource(R.string.delivery_schedule_title),
                color = AppTheme.colors.onSurface,
                style = AppTheme.typography.body2,
            )
        }
        // For example, with selectedLabel set to "Tomorrow" the heading appears above "Tomorrow";
        // with null the heading is hidden and the fallback string shows instead.
        Text(
            text = config.selectedLabel ?: stringResource(R.string.delivery_schedule_fallback),
            color = AppTheme.colors.onSurfaceVariant,
            style = AppTheme.typography.body1,
        )
        // This section does not handle the click itself; it passes the model straight to
        // SecondaryButton.
        SecondaryButton(
            modifier = Modifier
                .padding(top = Dimens.fieldSpacing)
                .testTag("button_schedule"),
            model = config.primaryButton,
            textStyle = AppTheme.typography.body2,
        )
    }
}
