/*
 * Member-less singleton object with no supertype or state.
 */
package app.favourite.edit

object UnitMarker
