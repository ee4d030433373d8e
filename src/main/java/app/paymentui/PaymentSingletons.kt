/*
 * Holds shared composable lambdas for the payment previews. iconLambda draws PreviewPaymentCard.
 * That card's button slot uses buttonLambda, which puts textLambda inside a content container.
 * textLambda draws a fixed icon resource at Dimens.iconSize.
 */
package app.paymentui

import S.t0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.showContentContainer
import app.ui.model.IconModel
import app.theme.Dimens
import app.widgets.showIcon

internal object PaymentSingletons {

    val buttonLambda: @Composable () -> Unit = {
        showContentContainer(
            PaymentSingletons.textLambda
        )
    }

    val iconLambda: @Composable () -> Unit = {
        PreviewPaymentCard()
    }

    /**
     * Despite its name, this lambda draws an icon rather than text, applying the modifier handed
     * in by showContentContainer.
     */
    val textLambda: @Composable (Modifier) -> Unit = { modifier ->
        showIcon(
            modifier,
            IconModel(
                2131165487,
                Dimens.iconSize
            ),
            t0_2.a_5.current.e()
        )
    }


}
