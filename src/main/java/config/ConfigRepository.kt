package config

import app.user.DomainUser

/** The app's configuration for the signed-in user: the user's attributes that features are decided by. */
class ConfigRepository {
    @Volatile
    var user: DomainUser? = null
        private set

    fun applyUser(user: DomainUser) {
        this.user = user
    }
}
