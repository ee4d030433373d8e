/*
 * ButtonStyle preset with ic_button_base and action_retry; flags 22 keep both ids.
 */
package app.dialog2

class SecondaryIconStyle(
    iconRes:Int?,
    labelRes:Int?,
    flags:Int
):ButtonStyle(iconRes, labelRes, flags) {

    companion object{
        val preset = SecondaryIconStyle(iconRes = R.drawable.ic_button_base, labelRes = R.string.action_retry, flags = 22)
    }
}
