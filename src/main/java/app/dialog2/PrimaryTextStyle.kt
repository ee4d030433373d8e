/*
 * ScreenTextStyle subclass whose preset passes flags 2 and a style resource as iconRes.
 */
package app.dialog2

class PrimaryTextStyle(
    flags:Int,
    iconRes:Int?
):ScreenTextStyle(flags, iconRes) {

    companion object{
        val preset = PrimaryTextStyle(flags = 2, iconRes = R.style.Text_Sheet_Subtitle)
    }
}
