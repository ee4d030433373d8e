/*
 * Response holding an optional captured tip, null when none is given.
 */
package app.tip2

data class DomainTipCapturedResponse(
    val capturedTip: DomainCapturedTip? = null,
)
