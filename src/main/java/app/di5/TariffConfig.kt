/*
 * Declares an empty singleton object with no members or state.
 */
package app.di5

object TariffConfig
