/*
 * Immutable notification record with every field but id nullable; withData returns a copy that
 * replaces only the data map.
 */
package domain.notification

data class DomainNotification(
    val id: String,
    val title: String?,
    val body: String?,
    val data: Map<String, String>?,
    val hexColor: String?,
    val timeout: Long?,
    val link: String?,
) {
    fun withData(data: LinkedHashMap<String, String>): DomainNotification {
        return this.copy(data = data)
    }
}
