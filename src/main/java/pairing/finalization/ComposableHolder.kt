/*
 * Declares an empty internal singleton object with no members or behavior.
 */
package pairing.finalization

internal object ComposableHolder
