package app.payment

/** The tip's repository, as the tip payment (ixnevik.ProcessTipPaymentUseCaseImpl) names it. */
typealias QuateBexRepository = booking.repository.BookingTipRepository
