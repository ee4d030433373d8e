package app.eldador

/** The payment confirmation's configuration, as app.payments.ui.ConfirmationProviderFactory hands it on (nothing reads it). */
class EldaDorConfig
