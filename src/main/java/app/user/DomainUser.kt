/*
 * Holds the user's profile fields and builds a display name from them.
 */
package app.user

import app.util.Strings
import java.util.Locale

data class DomainUser(
    val id: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    val phone: String = "",
    val analyticsId: String? = null,
    val emailVerified: Boolean? = null,
    var locale: Locale? = null,
) {

    /**
     * Joins the two names with a space only when both pass the emptiness check. Otherwise it
     * returns firstName alone, even when lastName is set.
     */
    fun getFullName(): String {
        return if (!Strings.isNullOrEmpty(firstName) && !Strings.isNullOrEmpty(lastName))
            Strings.concat(firstName, " ", lastName) else firstName
    }
}
