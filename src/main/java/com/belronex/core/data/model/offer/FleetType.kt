/*
 * Two fleet kinds; Gson fills Offer.fleetType by matching these exact lowercase names.
 */
package com.belronex.core.data.model.offer

enum class FleetType {
    standard,
    partner
}
