// Stand-in for Stripe's Android SDK (com.stripe:stripe-android, the card processor; not stood up here):
// the SDK's logger, which its API repository is built with (app.eldador.StripeRepositoryFactory); nothing calls it.
package com.stripe.android.core

interface Logger
