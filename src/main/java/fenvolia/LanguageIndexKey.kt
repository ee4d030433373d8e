package fenvolia

class LanguageIndexKey(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is read for its index check only; all rows share one content type.
        items[index]
        return null
    }
}
