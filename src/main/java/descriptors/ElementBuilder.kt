package descriptors

/** A descriptor of serialized elements built one by one (app.callbacks.VmOrEnumSupplier): each element's name and whether it may be left out. */
open class ElementBuilder(val serialName: String, elementsCount: Int) {
    val elementNames = ArrayList<String>(elementsCount)
    val optionalElements = ArrayList<Boolean>(elementsCount)

    fun add(name: String, isOptional: Boolean) {
        elementNames.add(name)
        optionalElements.add(isOptional)
    }
}

/** An enum's descriptor: one element for each of its constants, by name. */
class EnumElementBuilder(serialName: String, elementsCount: Int) : ElementBuilder(serialName, elementsCount)

/** An enum's constants and the descriptor set for them, if any (without one, VmOrEnumSupplier builds one listing every constant). */
class EnumSetHolder(@JvmField val values: Array<Enum<*>>, @JvmField val builder: ElementBuilder? = null)
