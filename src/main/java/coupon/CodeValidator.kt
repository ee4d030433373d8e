/*
 * Contract for deciding whether a possibly null string is acceptable.
 */
package coupon

interface CodeValidator {
    fun isValid(value: String?) : Boolean
}
