package com.belronex.core.domain.model.payment.paymentMethods

/** A saved card's brand (Unknown when the server doesn't say). */
enum class CardBrand { Visa, VisaElectron, VisaDebit, MasterCard, MasterCardDebit, MasterMaestro, Amex, Unknown }
