/*
 * ButtonStyle with a shared preset; flags 22 (16+4+2) leave bits 1 and 8 clear, keeping both ids.
 */
package app.dialog2

class IconButtonStyle(
    iconRes:Int?,
    labelRes:Int?,
    flags:Int
):ButtonStyle(iconRes, labelRes, flags) {

    companion object{
        val preset = IconButtonStyle(iconRes = R.drawable.icon_profile_ui, labelRes = R.string.app_name, flags = 22)
    }
}
