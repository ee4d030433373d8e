/*
 * Holder for an optional value and a flag, with hand-written equality over both fields.
 */
package app.dialog2

class PropertyModel<T>(
	val property: T? = null,
	val canShowProperty: Boolean = false
) {
	override fun toString(): String {
		return "PropertyModel(property=$property, canShowProperty=$canShowProperty)"
	}

	/**
	 * A null property hashes to 0. For example, PropertyModel(null, true) gives 31 * 0 + 1231 =
	 * 1231.
	 */
	override fun hashCode(): Int {
		var result = property.hashCode()
		result = 31 * result + canShowProperty.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PropertyModel<*>) return false

		if (property != other.property) return false
		if (canShowProperty != other.canShowProperty) return false

		return true
	}
}
