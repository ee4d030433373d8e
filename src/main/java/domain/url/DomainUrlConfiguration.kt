/*
 * Holds a URL together with an icon URL that may be null.
 */
package domain.url

data class DomainUrlConfiguration(
    val url: String,
    val iconUrl: String?,
)
