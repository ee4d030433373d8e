package provider

/** Something that provides a value when asked. */
interface ValueProvider {
    val value: Any
}
