package routes

/** The routes between the booking's addresses; the booking screen holds it, calling none of its members yet. */
class RouteFetcher
