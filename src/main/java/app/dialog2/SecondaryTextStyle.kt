/*
 * ScreenTextStyle subclass whose preset passes flags 2 and a style resource as iconRes.
 */
package app.dialog2

class SecondaryTextStyle(
    flags:Int,
    iconRes:Int?
):ScreenTextStyle(flags, iconRes) {

    companion object{
        val preset = SecondaryTextStyle(flags = 2, iconRes = R.style.ScreenText_Body)
    }
}
