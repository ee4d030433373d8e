package profilestore

import app.user.DomainUser

/** The signed-in user's profile as last fetched, kept for the screens that show it. */
class UserProfileStore {
    @Volatile
    var profile: DomainUser? = null
        private set

    fun save(user: DomainUser) {
        profile = user
    }

    fun clear() {
        profile = null
    }
}
