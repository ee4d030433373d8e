package lazylist

/** The defaults of a lazy list's items. */
object LazyItemDefaults {
    /** Every item of one content type: the items' content type is none (null). */
    @JvmField
    val CONTENT_TYPE: (Int) -> Any? = { null }
}
