/*
 * Holds the banner's title, subtitles and pre-booking flag; the no-argument constructor starts
 * blank with pre-booking allowed.
 */
package drivernotfound

import kotlin.collections.emptyList

data class DriverNotFoundScreenState(
    val title: String,
    val subtitles: List<String>,
    val allowPreBooking: Boolean
) {
    constructor() : this(title = "", subtitles = emptyList(), allowPreBooking = true)
}
