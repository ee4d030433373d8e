/*
 * Sealed base for optional icon, label and colour resource ids; the flag constructor always sets
 * colour to button_secondary_normal.
 */
package app.dialog2

import android.graphics.drawable.Drawable

sealed class ButtonStyle(
    val iconRes:Int?=null,
    val labelRes:Int?=null,
    val colorRes:Int?=R.color.button_secondary_normal
) {

    // Bit 1 of flags leaves iconRes unset, bit 8 leaves labelRes unset.
    constructor(
        iconRes:Int?,
        labelRes:Int?,
        flags:Int
    ):this(
        iconRes = if (flags and 1 == 0) iconRes else null,
        labelRes = if (flags and 8 == 0) labelRes else null,
        colorRes = R.color.button_secondary_normal,
    )

    /**
     * icon and text are always null, since these vals are never assigned elsewhere.
     */
    val icon:Drawable? =null
    val text:String? =null
}
