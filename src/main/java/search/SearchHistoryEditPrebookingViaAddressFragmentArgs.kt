/*
 * Turns a navigation Bundle into the screen's optional search query.
 */
package search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchHistoryEditPrebookingViaAddressFragmentArgs(
    val query: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchHistoryEditPrebookingViaAddressFragmentArgs {
            bundle.setClassLoader(SearchHistoryEditPrebookingViaAddressFragmentArgs::class.java.classLoader)
            // Null when "query" is absent; a bundle holding "query" = "abc" yields "abc".
            val tmpQuery: String? = if (bundle.containsKey("query")) bundle.getString("query") else null
            return SearchHistoryEditPrebookingViaAddressFragmentArgs(tmpQuery)
        }
    }
}
