/*
 * Declares the selection flag that offer models such as OfferCellModel expose.
 */
package app.offers

interface Selectable {
    val isSelected: Boolean
}
