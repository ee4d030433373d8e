// Stand-in for Datadog's log handler (com.datadog.android.log.internal.logger.LogHandler, dd-sdk-android-logs), which
// Maven Central does not serve here: the one member that ixnevik.SerializerLookup, a handler that drops every entry,
// overrides. Nothing is sent anywhere.
package logging

interface LogSink {
    fun log(
        priority: Int,
        message: String?,
        throwable: Throwable?,
        extras: LinkedHashMap<String, Any?>?,
        tags: HashSet<String>?,
        timestamp: Long?
    )
}
