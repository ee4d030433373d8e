package app.di5

/** The Hilt module of the app's remote services: its provide methods are the static factories beside it and in app.di3; the instance only names the module. */
class ServiceModule
