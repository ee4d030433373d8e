package app.modules

/** The Hilt module of the app-wide objects: its provide methods are the static factories of app.di3; the instance only names the module. */
class ApplicationModule
