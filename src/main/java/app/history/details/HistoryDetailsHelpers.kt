package app.history.details

import app.format.SentryExceptionMapper
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

/** An amount in the currency (a fee's or a discount's). */
internal fun DomainMonetaryAmount.getCurrencyAmount(): Double? = amount

/** An address's text. */
internal fun DomainAddress.getDescription(): String? = description

/** A percentage's number, as the amount label shows it. */
internal fun SentryExceptionMapper.format(value: Int?): String = value?.toString().orEmpty()

/** The details' dialog: the fees tooltip once it is asked for. */
data class HistoryDetailsViewState(val dialog: Any? = null)
