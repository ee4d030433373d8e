package app.booking

/** The kind of a discount on a booking: a named promotion or a plain discount (a coupon). */
enum class DiscountType {
    PROMOTION,
    DISCOUNT,
}
