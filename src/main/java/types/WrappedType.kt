package types

/** A [TypeHolder] over the value it is given. */
class WrappedType(override val value: Any?) : TypeHolder
