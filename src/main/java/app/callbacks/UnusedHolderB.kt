/*
 * Declares a class holding only a read-only integer kind.
 */
package app.callbacks

class UnusedHolderB(val kind: Int)
