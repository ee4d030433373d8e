package navigation

import favourites.FavouriteAddressState
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import app.result2.Result
import java.time.ZonedDateTime

interface FavouriteNavigator : EventHandler {
    suspend fun openFavouriteSearch()

    fun closeFavourite()

    suspend fun rendaTix()
    fun onFavouriteEvent(event: FavouriteAddressState.EventData)
    fun openFavourite(favourite: DomainFavourite)
    suspend fun pickDate(today: ZonedDateTime): Result<ZonedDateTime?>
    suspend fun pickDateRange(
        minDate: ZonedDateTime,
        maxDate: ZonedDateTime
    ): Result<ZonedDateTime?>

    fun dismiss()
    fun close()
    fun openCard(card: DomainCard)
    fun openLink(title: String, url: String)
    fun openFavouriteMap()
    suspend fun saveFavourite()
    fun hideMap()
    fun openRoute()
    fun openSplit()
    fun openChat()
    fun openHelp()
    fun openTerms()
    fun openAbout()
    fun openSettings()
    fun reset()
    fun submitValues(first: String, second: String)
    fun shutdown()
    suspend fun loadZone()
    fun onStart()
    fun onPickupAddressDismissed()
    fun closeFavourites()
    /** Loads the saved favourites again (the suspending target of app.callbacks.ResultDispatchAdapter). */
    suspend fun loadFavourites()
    /** The suspending target of app.di2.ProcessAdapter's first case. */
    suspend fun process()
    /** Adds a group (app.di2.GroupAddAdapter's first case). */
    fun addGroup()
    /** Stops the flow (app.di2.StopAdapter's first case). */
    fun stop()
    /** Pauses the flow (app.di2.StopAdapter's second case, the delivery address dismissed). */
    fun pause()
}
