package app.payments.ui

import app.eldador.EldaDorConfig
import repository.PaymentRepository

/** The payment confirmation, holding what its factory (ConfirmationProviderFactory) passes. */
class ConfirmationHandler(
    val config: EldaDorConfig,
    val repository: PaymentRepository,
    val isEnabled: Boolean,
    val firstFactory: () -> Any?,
    val secondFactory: () -> Any?,
)
