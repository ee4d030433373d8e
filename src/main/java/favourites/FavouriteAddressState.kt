package favourites

import android.os.Parcel
import android.os.Parcelable
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/** What a flow hands on to the next one (the navigation params put as EXTRA_NAVIGATION_PARAMS). */
sealed class FavouriteAddressState : Parcelable {

    /** The favourite type an address search is for (addresssearch.favouriteTypeSelectedReference sends it). */
    data class EventData(val event: DomainFavouriteType?) : FavouriteAddressState() {
        val favouriteType: DomainFavouriteType? get() = event
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(event?.name)
    }

    /** A favourite to open in its editor (app.favourites.EditFavouriteView.updateFavourite). */
    data class UpdateFavourite(val favourite: DomainFavourite) : FavouriteAddressState() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(favourite)
    }

    /** The event a booking's date selector is shown for (app.booking.view.BookingPricingView.showDateSelector). */
    class DateSelectorEvent
}
