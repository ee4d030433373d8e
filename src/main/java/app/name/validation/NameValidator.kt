package app.name.validation

import coupon.CouponHandler

class NameValidator(private val characterChecker: CouponHandler) {

    fun isValidName(
        givenName: String,
        familyName: String,
    ): Boolean {
        return characterChecker.isValid(givenName) && characterChecker.isValid(familyName)
    }
}
