/*
 * Callback contract that hands one true/false result to its implementer.
 */
package app.listener

interface BooleanListener {
    fun onResult(result: Boolean);
}
