/*
 * Contract for a suspending conversion of a Double into an Outcome.
 */
package app.conversion

import app.result2.Outcome

interface ValueConverter {
    suspend fun convert(value: Double): Outcome
}
