package app.di5

/** The Hilt module of the core objects: its provide methods are the static factories of app.callbacks (AccountFactory, ...); the instance only names the module. */
class CoreModule
