package listui

/**
 * The content type of a lazy list's item at an index (elnovia.DispatchLambda's history list, LazyListScope.items'
 * contentType): the list's [items] have no content type of their own, so it is none. [kind] is the caller's variant.
 */
class ListItemProvider(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
