package app.di5

/** The Hilt module of the app's repositories: its provide methods are the static factories of app.di3; the instance only names the module. */
class RepositoryModule
