/*
 * Renders the offer screen from view model state. OfferScreen observes three LiveData flags and
 * the view state flow, then picks one body: a skeleton while loading, the full OfferContent while
 * refreshing, and otherwise just a header. A confirm dialog and a prebooking bottom sheet are
 * drawn on top, whichever body is chosen, and their callbacks go back into the view model.
 * OfferContent keeps no state of its own and draws its sections from top to bottom. Each section
 * appears only when its model is non-null, and the prebook-related parts hide once a prebook time
 * is set.
 */
package app.offerscreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.offers.OfferCellModel
import app.booking.paymentmethodlist.PaymentMethodListMarker
import app.theme.Dimens
import app.theme.LocalColors
import app.theme.PassengerAppTheme
import app.theme.TypographyStyles
import app.ui.components.DefaultHeader
import app.ui.components.containerInsets
import app.ui.components.PaymentMethodCell
import app.ui.components.PrimaryButton
import app.ui.components.Skeleton260
import app.ui.components.TextCase
import app.ui.image.CouponItem
import ui.model.OptionCellModel
import ui.model.PrimaryButtonModel
import app.offerscreen.BottomSheetContent
import app.offerscreen.ItemListContent

/**
 * محتوایِ اصلیِ صفحه‌یِ آفر: گزینه‌ها، متن، آفر، روشِ پرداخت و دکمه‌ها.
 */
@Composable
fun OfferContent(
    modifier: Modifier,
    options: List<OptionCellModel>,
    text: String?,
    offer: OfferCellModel?,
    paymentMethod: PaymentMethodListMarker?,
    bookButton: PrimaryButtonModel?,
    isPrebookButtonVisible: Boolean,
    isBookingProcessStarted: Boolean,
    isPrebookTimeSet: Boolean,
    onRetry: () -> Unit,
) {
    val hp = Dimens.horizontalPadding
    val vs = Dimens.verticalSpacing

    // Bottom padding reuses the horizontal padding value rather than the vertical spacing.
    Column(modifier = modifier.padding(bottom = hp)) {
        Spacer(modifier = Modifier.height(vs))
        // گزینه‌ها
        AnimatedVisibility(visible = !isPrebookTimeSet) {
            // ItemListContent returns content that is called here with the AnimatedVisibility
            // scope as receiver; the options collapse once a prebook time is set.
            ItemListContent(items = options)(this)
        }

        Spacer(modifier = Modifier.height(vs))
        // The text block draws its own divider above it and is cut to two lines with an ellipsis.
        text?.let {
            Divider(modifier = Modifier.padding(horizontal = hp), color = LocalColors.current.divider)
            Spacer(modifier = Modifier.height(vs))
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth().padding(horizontal = hp),
                color = LocalColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TypographyStyles.light.body,
            )
            Spacer(modifier = Modifier.height(vs))
        }

        offer?.let {
            // A divider goes above the coupon only when the text block, which already drew one, is
            // absent and no prebook time is set.
            if (text == null && !isPrebookTimeSet) {
                Divider(modifier = Modifier.padding(horizontal = hp), color = LocalColors.current.divider)
            }
            CouponItem(modifier = Modifier.wrapContentWidth().padding(horizontal = hp, vertical = vs), offer = it)
        }

        paymentMethod?.let {
            Divider(modifier = Modifier.padding(horizontal = hp), color = LocalColors.current.divider)
            PaymentMethodCell(modifier = Modifier.padding(horizontal = hp), model = it)
        }

        // The row height is set to the children's minimum intrinsic height so they share one
        // height; the book button's weight of 1 makes it fill the width the prebook button leaves.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min).fillMaxWidth().padding(horizontal = hp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            bookButton?.let {
                PrimaryButton(
                    Modifier.weight(1f),
                    it,
                    TypographyStyles.medium.title.copy(fontSize = 16.sp),
                    TypographyStyles.regular.caption.copy(fontSize = 12.sp),
                    true,
                    titleCase = TextCase.SENTENCE_CASE,
                    subtitleCase = TextCase.NONE,
                )
            }

            // نسخه‌یِ بدونِ RowScope
            androidx.compose.animation.AnimatedVisibility(visible = isPrebookButtonVisible && !isPrebookTimeSet) {
                // The prebook button's click goes to onRetry, which OfferScreen wires to
                // onPrebookClick.
                PrebookButton(isBookingProcessStarted = isBookingProcessStarted, onClick = onRetry)
            }
        }
    }
}

/**
 * صفحه‌یِ آفر: وضعیت‌ها را از ViewModel می‌خواند و محتوایِ مناسب را نشان می‌دهد.
 */
@Composable
fun OfferScreen(offerViewModel: OfferViewModel, onLayout: () -> Unit) {
    val isLoading by offerViewModel.isLoadingLive.observeAsState(initial = false)
    val isRefreshing by offerViewModel.isRefreshingLive.observeAsState(initial = false)
    // The dialog flag is read from isLoadingLiveData, a separate source from isLoadingLive above.
    val isPrepairing by offerViewModel.isLoadingLiveData.observeAsState(initial = false)
    val viewState by offerViewModel.viewState.collectAsState()
    // One modifier is shared by the skeleton, the content and the header, so whichever is shown
    // reports through onLayout on each global position update.
    val modifier = Modifier.onGloballyPositioned { onLayout() }.containerInsets()

    PassengerAppTheme(darkTheme = false) {

        if (isPrepairing) {
            // With no current offer the dialog gets an empty price string; confirming sends the
            // booking request and dismissing clears the selection.
            val totalToPay = viewState.currentOffer?.fare.orEmpty()
            app.offerscreen.showConfirmDialog(
                offerPrice = totalToPay,
                onConfirm = { offerViewModel.sendBookingRequest() },
                onDismissRequest = { offerViewModel.clearSelection() }
            )
        }

        if (viewState.bottomSheetState.isVisible) {
            // Sheet state changes are handed back to the view model, and the sheet is composed
            // only while the view state marks it visible.
            BottomSheetContent({ offerViewModel.onBottomSheetStateChanged(it) }, false) {
                PrebookingSheet(offerViewModel = offerViewModel, viewState = viewState)
            }
        }

        // ------- اسکلت -------
        if (isLoading) {
            // isLoading is checked first, so the skeleton wins even if isRefreshing is also true;
            // full content appears only when refreshing and not loading.
            Skeleton260(modifier = modifier.padding(vertical = Dimens.loadingPadding))
        } else if (isRefreshing) {
            // وقتی زمانِ پیش‌رزرو تنظیم شده، endIcon از روشِ پرداخت حذف می‌شود
            val selectedPaymentModel = if (viewState.isPrebookTimeSet) {
                // With a prebook time set, a copy without the end icon is used; if the selection
                // has no cell model the result is null, so no payment row is drawn.
                viewState.selectedPaymentModel?.cellModel?.let { item ->
                    viewState.selectedPaymentModel?.copy(cellModel = item.copy(endIcon = null))
                }
            } else {
                viewState.selectedPaymentModel
            }
            // محتوای اصلی با دیتای ViewModel
            OfferContent(
                modifier = modifier,
                options = viewState.optionsButtonModels,
                text = viewState.partnerFleetInfo,
                offer = viewState.currentOffer,
                paymentMethod = selectedPaymentModel,
                bookButton = viewState.bookButton,
                isPrebookButtonVisible = viewState.isPrebookButtonVisible,
                isBookingProcessStarted = viewState.isBookingProcessStarted,
                isPrebookTimeSet = viewState.isPrebookTimeSet,
                onRetry = { offerViewModel.onPrebookClick() }
            )
        } else {
            // Neither loading nor refreshing, so only the header is shown.
            DefaultHeader(modifier = modifier)
        }
    }
}
