/*
 * Accepts a name only when both the given and family parts pass the injected character check.
 */
package app.name.validation

import coupon.CodeValidator

class NameValidator(private val characterChecker: CodeValidator) {

    fun isValidName(
        givenName: String,
        familyName: String,
    ): Boolean {
        return characterChecker.isValid(givenName) && characterChecker.isValid(familyName)
    }
}
