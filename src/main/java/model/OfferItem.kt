package model

/** A fleet's offer for the current booking's addresses: its fare and the minutes until a driver can be there. */
data class OfferItem(val id: String, val name: String, val fare: Double, val currency: String, val etaMinutes: Int?)
