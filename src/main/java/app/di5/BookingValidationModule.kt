package app.di5

/** The Hilt module of the booking's validations and custom fields: its provide methods are the static factories beside it; the instance only names the module. */
class BookingValidationModule
