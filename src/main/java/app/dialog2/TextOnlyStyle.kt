/*
 * ScreenTextStyle subclass whose preset passes flags 2 and a style resource as iconRes.
 */
package app.dialog2

class TextOnlyStyle(
    flags:Int,
    iconRes:Int?
):ScreenTextStyle(flags, iconRes) {

    companion object{
        val preset = TextOnlyStyle(flags = 2, iconRes = R.style.ScreenText_Title)
    }
}
