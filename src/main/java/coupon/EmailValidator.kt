package coupon

import android.util.Patterns

/** An e-mail address is valid when it has the form of one. */
class EmailValidator : CodeValidator {
    override fun isValid(value: String?) = value != null && Patterns.EMAIL_ADDRESS.matcher(value).matches()
}
