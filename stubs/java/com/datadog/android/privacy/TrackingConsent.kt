// Stand-in for Datadog's TrackingConsent (see com.datadog.android.Datadog).
package com.datadog.android.privacy

enum class TrackingConsent { GRANTED, NOT_GRANTED, PENDING }
