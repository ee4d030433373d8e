package com.belronex.core.data.model.booking.network

/** How a booking is paid, by its name on the wire. */
@Suppress("EnumEntryName")
enum class BookingPaymentType {
    cash, creditCard, googlePay, applePay, businessAccount, likuma,
}
