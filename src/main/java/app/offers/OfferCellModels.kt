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
    onOfferItemSelected = onOfferClick?.let { click -> { id -> click(booking.BookingOffer(id = id)) } }, // the offer of that id
)

/** A coupon's label on an offer, shown when there is one. */
fun Selectable(value: String?, isShown: Boolean): PropertyModel<String> = PropertyModel(value, isShown)

/** An offer's cell as the vehicle list builds it: a row of the list (title, icon, selection) or the chosen offer's card. */
fun OfferCellModel(
    id: String,
    title: String,
    titleIcon: String? = null,
    iconRes: Int? = null,
    isSelected: Boolean = false,
    onSelect: ((String) -> Unit)? = null,
    passengerCount: String = "",
    price: String? = null,
    priceInfo: String? = null,
    eta: String = "",
    subHeader: String? = null,
    details: PropertyModel<String>? = null,
    isWheelchairAccessible: Boolean = false,
    hasCoupon: Boolean = false,
): OfferCellModel = OfferCellModel(
    id = id, name = title, iconUrl = titleIcon, fallbackIcon = iconRes, seats = passengerCount, fare = price,
    costContentDescriptor = priceInfo.orEmpty(), eta = eta, fareType = subHeader,
    coupon = details ?: PropertyModel(), isAccessible = isWheelchairAccessible, isSelected = isSelected,
    onOfferItemSelected = onSelect, isBookingFeeApplied = false,
)
