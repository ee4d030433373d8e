package app.account

/** The signed-in passenger's account: its [id] is the user id that the sign-in's id token names (its `sub`). */
data class Account(val id: String)
