package app.driver

/** The driver assigned to the booking: name, phone number, car. */
data class Driver(val name: String, val phoneNumber: String?, val vehicle: String?)
