package app.di5

/** The Hilt module of the current booking's objects: its provide methods are the static factories beside it; the instance only names the module. */
class CurrentBookingModule
