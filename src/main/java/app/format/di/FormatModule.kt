package app.format.di

/** The Hilt module of the formatters: its provide methods are the static factories that take it; the instance only names the module. */
class FormatModule
