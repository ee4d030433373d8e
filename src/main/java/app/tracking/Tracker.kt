package app.tracking

/** Handed to the date selection's view models (app.prebooking.datetime.DateViewModel), which call none of its members. */
class Tracker
