package providers

/** A text that the app shows, given by whatever holds it (a fixed string, a resource). */
interface StringProvider {
    fun text(): String
}
