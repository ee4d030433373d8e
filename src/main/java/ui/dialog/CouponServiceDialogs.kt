package ui.dialog

import errors.ApiError

/** COUPON-SERVICE-01 and -23: the server knows no such code. */
object CouponService01Dialog : BaseDialogEvent(titleRes = R.string.error_title, messageRes = R.string.coupon_service_01)

/** COUPON-SERVICE-02: the code has expired. */
object CouponService02Dialog : BaseDialogEvent(titleRes = R.string.error_title, messageRes = R.string.coupon_service_02)

/** COUPON-SERVICE-03: the code has already been used. */
object CouponService03Dialog : BaseDialogEvent(titleRes = R.string.error_title, messageRes = R.string.coupon_service_03)

/** A refused request whose error carries the operator's own message, else the server's (the delivery's refusal). */
class BookingErrorState(
    val error: ApiError,
    onConfirm: app.util.Callback<Unit>? = null,
    onDismiss: app.util.Callback<Unit>? = null,
    onShown: app.util.Callback<Unit>? = null,
) : BaseDialogEvent(titleRes = R.string.error_title, messageString = error.tenantErrorMessage ?: error.message,
    positiveAction = onConfirm, onDismiss = onDismiss, confirmDismissShown = onShown)
