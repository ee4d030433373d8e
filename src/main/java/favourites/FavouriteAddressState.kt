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

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<EventData> {
                override fun createFromParcel(source: Parcel) =
                    EventData(source.readString()?.let { DomainFavouriteType.valueOf(it) })
                override fun newArray(size: Int) = arrayOfNulls<EventData>(size)
            }
        }
    }

    /** A favourite to open in its editor (app.favourites.EditFavouriteView.updateFavourite). */
    data class UpdateFavourite(val favourite: DomainFavourite) : FavouriteAddressState() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(favourite)

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<UpdateFavourite> {
                override fun createFromParcel(source: Parcel) =
                    UpdateFavourite(source.readSerializable() as DomainFavourite)
                override fun newArray(size: Int) = arrayOfNulls<UpdateFavourite>(size)
            }
        }
    }

    /** A state that carries nothing: parcelled empty. */
    sealed class NoData : FavouriteAddressState() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    }

    /** The favourite flow was closed without a result. */
    object Dismissed : NoData() {
        @JvmField val CREATOR = noDataCreator(this)
    }

    /** An address search for the favourite is running. */
    object Searching : NoData() {
        @JvmField val CREATOR = noDataCreator(this)
    }

    /** Nothing to hand on yet. */
    object Idle : NoData() {
        @JvmField val CREATOR = noDataCreator(this)
    }

    /** The favourite was cleared: the adding flow closes (app.favourites.AddFavouriteViewImpl.handle). */
    object Cleared : NoData() {
        @JvmField val CREATOR = noDataCreator(this)
    }

    /** The favourite's flow failed. */
    object Failed : NoData() {
        @JvmField val CREATOR = noDataCreator(this)
    }

    /** An address was selected for the favourite. */
    object Selected : NoData() {
        @JvmField val CREATOR = noDataCreator(this)
    }

    /** A booking to follow in its ride step (app.booking.view.HistoryCoordinatorImpl.goToElnoVia hands on its id). */
    data class OpenElnoVia(val bookingId: String) : FavouriteAddressState() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(bookingId)

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<OpenElnoVia> {
                override fun createFromParcel(source: Parcel) = OpenElnoVia(source.readString() ?: "")
                override fun newArray(size: Int) = arrayOfNulls<OpenElnoVia>(size)
            }
        }
    }

    /** An upcoming prebooking to show in its details (app.navigation.PrebookingPaymentAuthorizationCoordinator.handle). */
    data class PrebookingDetails(val booking: booking.BookingDetails) : FavouriteAddressState() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(booking.id)
    }

    /** The event a booking's date selector is shown for (app.booking.view.BookingPricingView.showDateSelector). */
    class DateSelectorEvent
}

private fun noDataCreator(state: FavouriteAddressState.NoData) =
    object : Parcelable.Creator<FavouriteAddressState.NoData> {
        override fun createFromParcel(source: Parcel) = state
        override fun newArray(size: Int) = arrayOfNulls<FavouriteAddressState.NoData>(size)
    }
