package com.belronex.core.data.model.payment

import com.belronex.core.data.model.booking.network.BookingPaymentType

/** A booking's payment method as the API server takes it: how it is paid. */
data class PaymentMethod(val paymentType: BookingPaymentType? = null)
