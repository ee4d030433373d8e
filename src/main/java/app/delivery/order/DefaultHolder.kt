/*
 * Declares an empty singleton object that holds no members and no state.
 */
package app.delivery.order

object DefaultHolder
