package app.trip

/** The current trip, as the vehicle list is given it. */
interface TripUseCase
