package account

import app.user.DomainUser

/** The signed-in user's account (names, phone, e-mail, language) with the passenger's record. */
data class UserAccount(
    val account: DomainUser,
    val passenger: DomainUser,
)
