/*
 * Supplies, by index, either Unit or the Coil service-loaded fetchers as factory-and-type pairs,
 * ordered from highest to lowest priority.
 */
package app.ui.components

import coil3.annotation.InternalCoilApi
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.ServiceLoaderComponentRegistry

@OptIn(InternalCoilApi::class)
class FetcherListProvider(private val index: Int) : () -> Any {

    override fun invoke(): Any {
        // Index 0 yields Unit, and every other index, negatives included, rebuilds the sorted pair
        // list on each call.
        return when (index) {
            0 -> Unit
            else -> {
                // Sorting runs before filtering, so dropping entries leaves the remaining pairs in
                // descending priority order.
                val list = ServiceLoaderComponentRegistry.fetchers.sortedWith(compareByDescending { it.priority() })
                // Keeps only the targets that provide both a factory and a type
                list.mapNotNull {
                    val target = it as FetcherServiceLoaderTarget<Any>
                    val factory = target.factory()
                    factory?.let { it1 ->
                        val type = target.type()
                        type?.let { it2 -> Pair(it1, it2) }
                    }
                }
            }
        }
    }
}
