/*
 * Converts both ways between the server's amount base and the app's amount type, one constant to
 * one constant.
 */
package monetarymapper

import com.belronex.core.data.model.monetary.MonetaryAmountBase
import monetary.MonetaryAmountType

/** Between the server's amount base and the app's amount type. */
object MonetaryAmountMapper {
    /**
     * This when is an expression over an enum, so a new MonetaryAmountType constant fails to
     * compile here until it is mapped.
     */
    fun toBase(type: MonetaryAmountType): MonetaryAmountBase = when (type) {
        MonetaryAmountType.CURRENCY -> MonetaryAmountBase.currency
        MonetaryAmountType.PERCENTAGE -> MonetaryAmountBase.percentage
    }

    fun toType(base: MonetaryAmountBase): MonetaryAmountType = when (base) {
        MonetaryAmountBase.currency -> MonetaryAmountType.CURRENCY
        MonetaryAmountBase.percentage -> MonetaryAmountType.PERCENTAGE
    }
}
