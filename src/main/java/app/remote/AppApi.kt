package app.remote

/**
 * The API server's app-wide endpoints, as a Retrofit interface ([app.di5.AppApiClientModule] wraps it in a
 * NetworkClient). No caller in the build calls one of them yet.
 */
interface AppApi
