package common

import navigation.FlowDestination

/** The side menu's destinations under the name its settings, tips and support actions import. */
object OnboardingDestinations {
    /** The settings entry (app.booking.callback.PaymentEventEmitter). */
    @JvmField val entry: FlowDestination = app.flows.OnboardingDestinations.entry
    /** The tips entry (app.booking2.DeferredCheck): the ride history, where past rides are tipped. */
    @JvmField val START: FlowDestination = app.flows.OnboardingDestinations.START
    /** The support entry (onboarding.paymentmethod.ViewModelInitAction): the questions flow, on the customer-support page. */
    @JvmField val destination = FlowDestination("com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity")
}
