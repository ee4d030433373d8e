/*
 * Holds one shared composable lambda that shows the confirmed-authorization surface.
 */
package app.paymentui

import androidx.compose.runtime.Composable

internal object AuthResultSingletons {
    val contentLambda: @Composable () -> Unit = {
        PaymentAuthorizationConfirmedSurface()
    }
}
