package app.booking5

import repository.BookingRepository

class BookingHolder(val inner: BookingRepository)
