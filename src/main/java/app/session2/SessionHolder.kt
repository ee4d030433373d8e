/*
 * Wraps a TokenPreferences instance, exposed unchanged through its value property.
 */
package app.session2

import app.account2.TokenPreferences

class SessionHolder(
    val value: TokenPreferences,
)
