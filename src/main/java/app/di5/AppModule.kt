package app.di5

/** The Hilt module of the app-wide objects: its provide methods are the static factories beside it; the instance only names the module. */
class AppModule
