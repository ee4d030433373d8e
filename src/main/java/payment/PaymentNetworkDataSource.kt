package payment

/** The payment requests' way to the API server (ConfirmPaymentRequestLambda): its client for [PaymentApi]. */
class PaymentNetworkDataSource(val apiClient: PaymentApiClient)

/** The API server's payment endpoints, as the payment requests reach them. */
class PaymentApiClient(val paymentApi: PaymentApi)
