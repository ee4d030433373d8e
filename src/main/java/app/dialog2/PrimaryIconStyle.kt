/*
 * ButtonStyle preset with ic_button_base and action_close; flags 22 keep both ids.
 */
package app.dialog2

class PrimaryIconStyle(
    iconRes:Int?,
    labelRes:Int?,
    flags:Int
):ButtonStyle(iconRes, labelRes, flags) {

    companion object{
        val preset = PrimaryIconStyle(iconRes = R.drawable.ic_button_base, labelRes = R.string.action_close, flags = 22)
    }
}
