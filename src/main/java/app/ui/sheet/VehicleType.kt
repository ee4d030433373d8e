package app.ui.sheet

/** An offer's kind of vehicle. */
enum class VehicleType { STANDARD, WHEELCHAIR }
