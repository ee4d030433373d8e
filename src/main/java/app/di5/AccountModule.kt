package app.di5

/** The Hilt module of the account objects: its provide methods are the static factories beside it; the instance only names the module. */
class AccountModule
