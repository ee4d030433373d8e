/*
 * ScreenTextStyle subclass whose preset passes flags 3 and no iconRes.
 */
package app.dialog2

class PlainStyle(
    flags:Int,
    iconRes:Int?
):ScreenTextStyle(flags, iconRes) {
    companion object{
        @JvmField val preset = PlainStyle(flags = 3, iconRes = null)
    }
}
