package booking

import app.navigation.driverAssignedPhases

/** Whether the booking's ride is under way: a driver was assigned (picking up, arrived, dropping off). */
fun BookingDetails.isInProgress(): Boolean = status in driverAssignedPhases
