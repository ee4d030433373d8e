package com.belronex.core.data.model.booking.network

/** The kinds of payment method that the API server knows, by their names on the wire. */
@Suppress("EnumEntryName")
enum class PaymentMethodTypeV2 {
    cash, applePay, googlePay, card, registeredDomain, businessCard, personalCard, businessDispatchInvoice, likuma,
}
