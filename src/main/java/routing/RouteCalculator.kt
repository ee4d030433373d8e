package routing

/** The route calculation; the booking screen holds it, calling none of its members yet. */
class RouteCalculator
