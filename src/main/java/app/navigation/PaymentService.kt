package app.navigation

/** The payment service that the app's router (NavigationHolder) holds; the ride's steps call none of it. */
interface PaymentService
