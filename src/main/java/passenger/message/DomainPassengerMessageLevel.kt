package passenger.message

/** How serious a passenger message is. */
enum class DomainPassengerMessageLevel { Info, Warning, Error }
