/*
 * Asks the data source for messages in the default locale's language code and maps the first
 * complete entry to the domain model. A failed fetch and having no usable entry both give null.
 */
package app.messaging

import app.result2.Result
import java.util.Locale
import nordalia.PassengerNetworkMessagesDataSource
import passenger.message.DomainPassengerMessage
import passenger.message.DomainPassengerMessageLevel

/** The first message that the operator shows to passengers in the device's language, if any. */
class MessageProvider(private val dataSource: PassengerNetworkMessagesDataSource) {

    suspend fun fetch(): DomainPassengerMessage? {
        // Any non-success result yields null instead of throwing.
        val messages = (dataSource.fetchMessages(Locale.getDefault().language) as? Result.Success)?.data ?: return null
        // A level matches an entry name ignoring case, so a lowercase level still matches. An
        // entry with an unknown level, or with a null title or text, is skipped and the next one
        // is tried.
        return messages.firstNotNullOfOrNull { message ->
            val level = DomainPassengerMessageLevel.entries.find { it.name.equals(message.level, ignoreCase = true) }
            // Copied to locals so the null checks below smart-cast them.
            val title = message.title
            val text = message.text
            if (level != null && title != null && text != null) DomainPassengerMessage(level, title, text) else null
        }
    }
}
