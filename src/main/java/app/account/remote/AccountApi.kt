package app.account.remote

/**
 * The API server's account endpoints, as a Retrofit interface ([app.di5.AccountApiClientModule] wraps it in a
 * NetworkClient). No caller in the build calls one of them yet: the account's calls go through the user API.
 */
interface AccountApi
