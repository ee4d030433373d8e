package app.money

/** Whether an amount is money or a percentage. */
enum class AmountType { CURRENCY, PERCENTAGE }
