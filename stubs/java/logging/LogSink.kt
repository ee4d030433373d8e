// Stand-in for Datadog's log handler (com.datadog.android.log.internal.logger.LogHandler, dd-sdk-android-logs, served
// at 3.13.1, whose handler has a second handleLog that the first commit's doesn't write): the one member that
// ixnevik.SerializerLookup, a handler that drops every entry, overrides. Nothing is sent anywhere.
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
