package app.dialog2

sealed class ScreenTextStyle(
    val iconRes:Int?= null,
){
    // Bit 1 of flags leaves iconRes unset.
    constructor(
        flags: Int,
        iconRes: Int?
    ):this(
        iconRes = if (flags and 1 == 0) iconRes else null,
    )

    val text:String? = null


    /** No style: a plain close. */
    object NONE : ScreenTextStyle()
}
