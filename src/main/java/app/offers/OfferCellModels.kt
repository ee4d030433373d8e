package app.offers

import app.dialog2.PropertyModel

/** An offer's cell as the offer screen's view model builds it. */
fun OfferCellModel(
    id: String,
    title: String,
    description: String?,
    iconRes: Int,
    capacity: String,
    price: String?,
    originalPrice: String?,
    priceContentDescription: String?,
    priceLabel: String?,
    discount: PropertyModel<String>,
    isWheelchairAccessible: Boolean,
    onOfferClick: ((booking.BookingOffer) -> Unit)?,
    isHighlighted: Boolean,
): OfferCellModel = OfferCellModel(
    id = id, name = title, fallbackIcon = iconRes, seats = capacity,
    fare = if (originalPrice != null) originalPrice else price, discountedFare = if (originalPrice != null) price else null,
    costContentDescriptor = priceContentDescription.orEmpty(), fareType = priceLabel, coupon = discount,
    isAccessible = isWheelchairAccessible, isSelected = isHighlighted,
)

/** A coupon's label on an offer, shown when there is one. */
fun Selectable(value: String?, isShown: Boolean): PropertyModel<String> = PropertyModel(value, isShown)
