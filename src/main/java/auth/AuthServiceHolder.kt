package auth

import net.openid.appauth.AuthorizationService

/** The sign-in service in use and the simple name of the activity that it is bound to. */
class AuthServiceHolder {
    var service: AuthorizationService? = null
    var context: String? = null
}
