package app.core

/** The Hilt module of the app's core formatters: its provide methods are the static factories of app.di3; the instance only names the module. */
class CoreModule
