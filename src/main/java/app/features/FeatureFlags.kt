package app.features

import config.ConfigRepository

/**
 * Features switched on per key (e.g. a communication language's tag) for the signed-in user; all are on
 * until switched off ([disable]), and none before the user is known ([ConfigRepository.applyUser]).
 */
class FeatureFlags(private val configRepository: ConfigRepository) {
    private val disabled = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()

    fun disable(key: String) {
        disabled += key
    }

    fun isEnabled(key: String): Boolean = configRepository.user != null && key !in disabled
}
