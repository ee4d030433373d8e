package measurement

/**
 * What [MeasurementApi.PlatformMeasurementApi] calls before failing its web-source, web-trigger and deletion
 * requests (they always fail with a NullPointerException): nothing is prepared for a request that isn't sent.
 */
object WebSourceRequestSupport {
    fun prepare() {}
}

object WebTriggerRequestSupport {
    fun prepare() {}
}

object DeletionRequestSupport {
    fun prepare() {}
}
