package bookingmodel

/** How the booking waits for its ride (BookingDetails.garriNia, GetGarriNiaUseCaseImpl): both let the pending screen go on. */
enum class CardContent { WAITING_FOR_JOB, NEAR_SEARCH_AREA }
