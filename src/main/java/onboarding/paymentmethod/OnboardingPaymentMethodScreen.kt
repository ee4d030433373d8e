/*
 * Renders the onboarding payment-method screen from the view model's state flow and its refreshing
 * LiveData. OnboardingPaymentMethodScreen reads the state, builds the skip button model, and
 * passes the list, button and loading flag through PaymentMethodContent into PaymentMethodBody.
 * PaymentMethodBody then shows either a loader or the divided list above the skip button. When the
 * state marks the add-card dialog visible, a bottom sheet with a card form is drawn over the
 * screen, and its callbacks go back to the view model.
 */
package onboarding.paymentmethod

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.ui.components.LoadingIndicator
import app.ui.components.PrimaryActionButton
import app.ui.dialog.BottomSheetDialog
import app.ui.model.CellModel
import ui.model.PrimaryButtonModel
import app.ui.onboarding.OnboardingScreen
import app.ui.screen.CardDialog

@Composable
public fun OnboardingPaymentMethodScreen(
    viewModel: OnboardingPaymentMethodViewModel
) {
    // This runs on every composition of the screen and hides the soft keyboard each time; the
    // controller can be null, hence the safe call.
    LocalSoftwareKeyboardController.current?.hide()

    val viewState by viewModel.state.collectAsState()
    // LiveData has no value until it emits, so false is the starting value and the list shows
    // until refreshing reports true.
    val loading by viewModel.isRefreshingLive.observeAsState(false)

    val paymentMethods = viewState.paymentMethods

    // Keying remember on the view model keeps the same lambda across recompositions, so the button
    // model's onClick only changes if the view model does.
    val onSkipClick: () -> Unit = remember(viewModel) { { viewModel.onSkipButtonClick() } }
    val skipButtonModel = PrimaryButtonModel(
        onClick = onSkipClick,
        title = stringResource(R.string.skip)
    )

    // The loading flag is passed as showBackButton; when it is true, PaymentMethodBody shows its
    // loader instead of the list.
    PaymentMethodContent(
        items = paymentMethods,
        button = skipButtonModel,
        showBackButton = loading
    )

    // The sheet stays composed while this flag is true, so closing it depends on the view model's
    // dismiss handler changing the state.
    if (viewState.addCardDialogVisible) {
        // The sheet's own dismiss and the card form's close callback both route to
        // onAddCardDialogDismissClick.
        BottomSheetDialog(
            remember(viewModel) { { viewModel.onAddCardDialogDismissClick() } },
            false
        ) {
            // The form's fields are read from addCardModel in state, and edits go to
            // onCardDetailsChange, so the shown values only change after the view model updates
            // state.
            CardDialog(
                Modifier,
                false,
                true,
                false,
                remember(viewModel) { { viewModel.onAddCardDialogDismissClick() } },
                remember(viewModel) { { viewModel.onCardDetailsChange(it) } },
                viewState.addCardModel.cardNumber,
                viewState.addCardModel.expiryMonth,
                viewState.addCardModel.expiryYear,
                viewState.addCardModel.dob,
                remember(viewModel) {{
                    // Submit goes to the view model, which holds the entered card details in
                    // state.
                    viewModel.onSubmitClick()
                }}
            )
        }
    }
}

@Composable
public fun PaymentMethodContent(
    items: List<CellModel>,
    button: PrimaryButtonModel,
    showBackButton: Boolean,
) {
    OnboardingScreen(
        headerContent = null,
        contentText = { OnboardingTexts.updatePaymentDetailsContentText() }
    ) {
        PaymentMethodBody(
            button = button,
            items = items,
            showBackButton = showBackButton
        )
    }
}

@Composable
public fun PaymentMethodBody(
    button: PrimaryButtonModel,
    items: List<CellModel>,
    showBackButton: Boolean
) {
    // The skip button sits outside the loader/list branch, so it stays usable while loading.
    Column(
        modifier = Modifier.padding(
            top = Dimens.contentTopPadding,
            bottom = Dimens.contentBottomPadding
        )
    ) {
        if (showBackButton) {
            LoadingIndicator(
                modifier = Modifier.padding(
                    top = Dimens.contentSpacing,
                    bottom = Dimens.loaderBottomPadding
                ).align(Alignment.CenterHorizontally)
            )
        } else {
            // The list height is clamped between listMinHeight and listMaxHeight, so a long list
            // scrolls inside that window rather than pushing the button down.
            LazyColumn(
                modifier = Modifier.heightIn(Dimens.listMinHeight, Dimens.listMaxHeight)
            ) {
                itemsIndexed(items) { index, item ->
                    // Items after the first one are separated by a divider.
                    if (index != 0) {
                        // With three items, dividers come before the items at index 1 and 2,
                        // giving two dividers; an empty list draws none.
                        Divider(
                            color = PassengerAppTheme.colors.divider,
                            modifier = Modifier.padding(horizontal = Dimens.dividerHorizontalPadding)
                        )
                    }
                    PaymentMethodItemContent(
                        paymentMethod = item,
                        modifier = Modifier.padding(vertical = Dimens.contentSpacing)
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(Dimens.contentSpacing))

        // The fixed test tag lets UI tests find the skip button.
        PrimaryActionButton(
            modifier = Modifier.fillMaxWidth().testTag("OnboardingPaymentMethodSkipButton"),
            model = button,
            textColor = PassengerAppTheme.colors.onPrimary
        )
    }
}
