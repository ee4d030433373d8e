package address

import booking.BookingRepository

/** Where the booking screen saves the addresses chosen: the current-booking store. */
class AddressRepository(val dataSource: BookingRepository)
