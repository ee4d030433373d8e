package app.offer.model

import errors.ApiError

/** The server asks the passenger to confirm a booking it refused (a duplicate): book anyway, or leave it. */
data class ValidationErrorState(val error: ApiError?, val onConfirm: () -> Unit, val onDismiss: () -> Unit)
