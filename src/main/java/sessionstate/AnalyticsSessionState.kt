/*
 * Parcelable role kept in a SavedStateHandle: Owner holds the session id as a string, while
 * Observer holds nothing.
 */
package sessionstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface AnalyticsSessionState : Parcelable {

    @Parcelize
    data object Observer : AnalyticsSessionState

    @Parcelize
    data class Owner(val id: String) : AnalyticsSessionState
}
