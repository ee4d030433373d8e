package app.cancellationreason

/** The cancellation reasons that the reason sheets are given (the reasons offered are fixed in the code; nothing is read from it). */
class ReasonRepository
