package app.theme

import androidx.compose.ui.unit.dp

object Dimens {

    val dimen1 = 72f
    val dimen2 = 32f
    val dimen3 = 48f
    val dimen4 = 40f
    val dimen5 = dimen2
    val dimen6 = 18f
    val dimen7 = 6f
    val dimen8 = 9f
    val dimen9 = 5f
    val dimen10 = 4f
    val dimen11 = 8f
    val dimen12 = 16f
    val dimen13 = dimen5
    val dimen14 = 24f
    val dimen15 = dimen13
    val dimen16 = 64f
    val dimen17 = 10f
    val dimen18 = dimen3
    val dimen19 = 100f
    val dimen20 = 146f
    val dimen21 = dimen14
    val dimen22 = dimen21
    val dimen23 = dimen22
    val dimen24 = dimen23
    val dimen25 = dimen24
    val dimen26 = dimen12
    val dimen27 = 14f
    val dimen28 = 3f
    val dimen29 = dimen25
    val dimen30 = 22f
    val dimen31 = dimen18
    val dimen32 = dimen26
    val dimen33 = 20f
    val dimen34 = dimen31
    val dimen35 = dimen34
    val dimen36 = dimen16
    val dimen37 = 88f
    val dimen38 = dimen28
    val dimen39 = dimen7
    val dimen40 = dimen9
    val dimen41 = 56f
    val dimen42 = 58f
    val dimen43 = 50f
    val dimen44 = 200f
    val dimen45 = dimen41
    val dimen46 = dimen19
    val dimen47 = dimen33
    val dimen48 = 140f
    val dimen49 = 143f
    val dimen50 = dimen38
    val dimen51 = dimen15
    val dimen52 = dimen6
    val dimen53 = dimen17
    val dimen54 = dimen46
    val dimen55 = 250f
    val dimen56 = 2f
    val dimen57 = dimen10
    val dimen58 = dimen11
    val dimen59 = 12f
    val dimen60 = dimen32
    val dimen61 = dimen29
    val dimen62 = dimen51
    val dimen63 = 36f
    val dimen64 = dimen61
    val dimen65 = dimen62
    val dimen66 = dimen36
    val dimen67 = 1f
    val dimen68 = dimen56

    // The side menu's spacings
    val topSpacing = 24.dp
    val smallSpacing = 8.dp
    val horizontalPadding = 16.dp
    val badgePadding = 2.dp
    val iconSize = 24.dp
    val cellMinHeight = 48.dp
    // The rating screen's spacing.
    val screenPadding = 16.dp
    val fieldSpacing = 16.dp
    val contentTopPadding = 24.dp
    val itemSpacing = 8.dp
    val textTopPadding = 8.dp
    val labelSpacing = 4.dp
    val loaderPadding = 32.dp
    val inputMaxHeight = 160.dp
    // The shared text fields' sizes.
    val textFieldBottomSpacing = androidx.compose.ui.unit.Dp(8f)
    val textFieldPaddingHorizontal = androidx.compose.ui.unit.Dp(16f)
    val textFieldPaddingVertical = androidx.compose.ui.unit.Dp(12f)
    val clearIconPaddingStart = androidx.compose.ui.unit.Dp(8f)
    val clearIconSize = androidx.compose.ui.unit.Dp(16f)
    // The about screen's spacings
    val contentPadding = 16.dp
    // The vehicle list's chosen offer, outlined when a booking fee applies (app.offer.vehicle.OfferVehicleListScreen).
    val borderWidth = 1.dp
    val contentTopSpacing = 24.dp
    val verticalPadding = 12.dp
    // The edit-names screen's spacing.
    val PaddingHorizontal = 16.dp
    val PaddingDefault = 8.dp
    val PaddingLarge = 24.dp
    // The communication-language screen's spacing.
    val headerTopSpacing = 8.dp
    // The web page's spacings
    val toolbarTopSpacing = 24.dp
    val loadingIndicatorPadding = 32.dp
    // The destination screen's spacings.
    val headerSpacing = 16.dp
    val spacingMedium = 8.dp
    val spacingLarge = 16.dp

    // The shared components' sizes
    val loadingIndicatorSize = 24.dp
    val loadingIndicatorStrokeWidth = 2.dp
    val loadingRowPadding = 16.dp
    val badgeSize = 20.dp
    val starPadding = 4.dp
    // The prebooking edit screen's top padding
    val topPadding = 16.dp
    // The pairing destination search's top spacing
    val pairingTopPadding = 24.dp
    // The offer screen's paddings
    val verticalSpacing = 8.dp
    val loadingPadding = 16.dp
    // The booking dialogs' spacings
    val textSpacing = 8.dp
    val buttonSpacing = 16.dp
    // The offer screen's leave-the-offer dialog (ConfirmDialogKt.kt): its confirm button's end and bottom padding
    val dialogButtonPadding = 8.dp
    // The placed prebooking's address searches (SearchPrebookingConfirmation*AddressFragment), as the other searches.
    val prebookingConfirmationTopPadding = contentTopSpacing
    // The default header's padding and spacing
    val headerHeight = 24.dp
    val spacing = 8.dp
    // The assigning driver's location note's corners
    val cornerRadius = 8.dp
    // The two stacked buttons' spacing
    val largeSpacing = 16.dp
    // The top app bar's action
    val actionEndPadding = 16.dp
    // The history's prebooking address searches (SearchHistoryEditPrebooking*AddressFragment).
    val editContentTopSpacing = contentTopSpacing
    val searchHistoryTopPadding = contentTopSpacing
    // The share-location sheet's space around its divider (ShareLocationSheetKt).
    val dividerSpacing = 16.dp
    // The in-ride tip sheet (app.ui.tipsheet.TipBottomSheetScreen).
    val iconPadding = 16.dp
    val contentSpacing = 16.dp
    val inputMinHeight = 56.dp
    val buttonBottomPadding = 24.dp
    // The map markers' sizes (app.compose.ui.MarkerComposables).
    val markerLabelHeight = 32.dp
    val labelHorizontalPadding = 6.dp
    val labelVerticalPadding = 2.dp
    val emptyStatePadding = 12.dp
    val clusterSize = 36.dp
    val clusterBorderWidth = 2.dp
    val bubbleCornerRadius = 12.dp
    val bubbleSpacing = 12.dp
    // A feature section's container (app.ui.components.SectionContainer).
    val sectionCornerRadius = 16.dp
    val sectionVerticalPadding = 16.dp
    val sectionHorizontalPadding = 16.dp
    // An action bar's icon button (app.ui.components.ActionButtonContent2).
    val actionIconSize = 24.dp
    // The address cards (app.ui.components.AddressLines).
    val cardHorizontalPadding = 16.dp
    val cardVerticalPadding = 8.dp
    val iconVerticalPadding = 12.dp
    val dividerWidth = 1.dp
    // A bottom sheet's toolbar and sections (app.ui.components.BottomSheetComposables).
    val sectionSpacing = 24.dp
    val toolbarBottomPadding = 8.dp
    val sheetTopSpacing = 16.dp
    // The delivery order's time section (app.delivery.order.DeliveryOrderScreenKt): the space under it.
    val sectionBottomSpacing = 16.dp
    // The tip sheet after the ride (app.history.receipt.TipSheetKt): its rounded top, padding and the tip buttons' padding.
    val sheetCornerRadius = 16.dp
    val sheetPadding = 16.dp
    val tipOptionPadding = 8.dp
    // The flight card's icon (app.ui.components.FlightCardComposables).
    val iconHorizontalPadding = 16.dp
    // The payment-method list's buttons (app.booking.paymentmethodlist.PaymentMethodsListScreenKt).
    val buttonsTopSpacing = 24.dp
    val buttonPadding = 8.dp
    // The cells' start spacing (app.ui.components.CardContent, ImageContent).
    val startSpacing = 16.dp
    // The payment details' text button: between its icon and its label (app.ui.components.TextButtonLabel).
    val iconTextSpacing = 8.dp
    // The offer screen's options row (app.offerscreen.ItemListContent).
    val listHorizontalPadding = 16.dp
    // The offer screen's retry button: around its label (app.offerscreen.LoadingContent).
    val buttonTextPadding = 8.dp
    // The form fields' end icon button (app.ui.components.FormInputHeader, FormInputTextField).
    val iconButtonMinSize = 48.dp
    val iconButtonPadding = 4.dp
    // The favourite's naming sheet's icon (rendatix.RendaTixScreen).
    val iconSizeLarge = 48.dp
    // The widest a payment method's action icon is drawn (onboarding.paymentmethod.ActionButtonContent).
    val iconMaxSize = 40.dp
}
