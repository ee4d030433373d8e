package session

/** The callers name the signed-in session's store session.SessionStore: it is [app.account2.TokenPreferences]. */
typealias SessionStore = app.account2.TokenPreferences
