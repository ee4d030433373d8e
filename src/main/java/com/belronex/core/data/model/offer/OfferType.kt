package com.belronex.core.data.model.offer

/**
 * Separates standard offers from delivery offers with two lowercase constants.
 */
enum class OfferType {
    standard, delivery
}
