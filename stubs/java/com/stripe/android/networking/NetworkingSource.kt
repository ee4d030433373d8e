// Stand-in for Stripe's Android SDK (com.stripe:stripe-android, the card processor; not stood up here):
// the source of a networking request, which app.ui.lambdas.ProgressIndicatorSemantics takes and doesn't read.
package com.stripe.android.networking

class NetworkingSource
