/*
 * Turns a navigation Bundle into the via-address screen's optional search query.
 */
package search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchPrebookingConfirmationViaAddressFragmentArgs(
    val query: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchPrebookingConfirmationViaAddressFragmentArgs {
            bundle.setClassLoader(SearchPrebookingConfirmationViaAddressFragmentArgs::class.java.classLoader)
            // Absent "query" gives null; "query" = "abc" in the bundle gives "abc".
            val tmpQuery: String? = if (bundle.containsKey("query")) bundle.getString("query") else null
            return SearchPrebookingConfirmationViaAddressFragmentArgs(tmpQuery)
        }
    }
}
