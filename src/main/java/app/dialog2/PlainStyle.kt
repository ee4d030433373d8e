package app.dialog2

class PlainStyle(
    flags:Int,
    iconRes:Int?
):ScreenTextStyle(flags, iconRes) {
    companion object{
        val preset = PlainStyle(flags = 3, iconRes = null)
    }
}
