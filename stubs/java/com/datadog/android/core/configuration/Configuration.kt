// Stand-in for Datadog's Configuration (see com.datadog.android.Datadog): holds what the app sets.
package com.datadog.android.core.configuration

class Configuration private constructor(
    val clientToken: String,
    val env: String,
    val variant: String,
    val service: String?,
) {
    class Builder(
        private val clientToken: String,
        private val env: String,
        private val variant: String = "",
        private val service: String? = null,
    ) {
        fun build(): Configuration = Configuration(clientToken, env, variant, service)
    }
}
