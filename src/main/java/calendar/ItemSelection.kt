package calendar

import com.belronex.core.domain.model.address.DomainAddress
import java.time.ZonedDateTime

/** An event to add to the device's calendar (navigation.CalendarEventIntentFactory): a booking's pickup. */
data class ItemSelection(
    val startTime: ZonedDateTime?,
    val title: String?,
    val description: String?,
    val address: DomainAddress?,
)
