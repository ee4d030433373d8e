package errors

/** The details that a screen shows beside its error or its driver. */
interface ErrorState
