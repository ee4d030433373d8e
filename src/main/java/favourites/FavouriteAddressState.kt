package favourites

import android.os.Parcelable

/** What a flow hands on to the next one (the navigation params put as EXTRA_NAVIGATION_PARAMS). */
sealed class FavouriteAddressState : Parcelable
