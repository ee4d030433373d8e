/*
 * Builds an analytics request whose payload is a nested map of locale, display, region, hardware,
 * app and OS build details, tagged with an event's ids. The constructor creates one
 * AnalyticsClient from the context, and each buildRequest call reads that client's properties and
 * the Build constants again.
 */
package app.analytics

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.Locale

class AnalyticsRequestFactory @Throws(PackageManager.NameNotFoundException::class) constructor(context: Context) {
    private val client = AnalyticsClient(context)

    /**
     * A null event still gives a full payload: the request id and both event ids become empty
     * strings.
     */
    fun buildRequest(event: AnalyticsEvent?): AnalyticsRequest = AnalyticsRequest(
        requestId = event?.requestId ?: "",
        requestPayload = mapOf(
            "v2" to 1,
            "tag" to "21.3.2",
            "src" to "android-sdk",
            "a" to mapOf(
                "c" to mapOf(
                    "v" to Locale.getDefault().toString()
                ),
                "d" to mapOf(
                    "v" to client.displayInfo
                ),
                "f" to mapOf(
                    "v" to client.regionInfo
                ),
                "g" to mapOf(
                    "v" to client.hardwareInfo
                )
            ),
            "b" to mapOf(
                "d" to (event?.primaryId ?: ""),
                "e" to (event?.secondaryId ?: ""),
                "k" to client.appId,
                "o" to Build.VERSION.RELEASE,
                "p" to Build.VERSION.SDK_INT,
                "q" to Build.MANUFACTURER,
                "r" to Build.BRAND,
                "s" to Build.MODEL,
                "t" to Build.TAGS
            ) + (client.appVersion?.let {
                // The app version is added under "l" only when it is non-null; otherwise adding an
                // empty map leaves the key out of "b" entirely.
                mapOf(
                    "l" to it
                )
            } ?: emptyMap())
        )
    )
}
