package app.ui.components

import X2.t_2
import coil3.util.FetcherServiceLoaderTarget
import q3.s_2

class FetcherListProvider(private val index: Int) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> Unit
            else -> {
                val list = s_2.a.value.sortedWith(t_2())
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
