/*
 * Holds two preview composables. PreviewAuthSurface puts PaymentSingletons.iconLambda, which draws
 * PreviewPaymentCard, inside PassengerAppTheme. PreviewPaymentCard shows a title banner whose
 * button slot draws an icon inside a content container.
 */
package app.paymentui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.components.showTitleBannerWithOptions2
import app.theme.Dimens
import app.theme.PassengerAppTheme

@Composable
fun PreviewAuthSurface() {
    PassengerAppTheme(
        false,
        PaymentSingletons.iconLambda
    )
}

@Composable
fun PreviewPaymentCard() {
    showTitleBannerWithOptions2(
        stringResource(2131952497),
        AnnotatedString(stringResource(2131952496), emptyList()),
        null,
        Dimens.bannerHeight,
        button = PaymentSingletons.buttonLambda
    )
}
