package app.factory

/** Makes a new, empty instance each time it is asked (app.ui.util.ObjectFactory: a collection of its kind). */
interface InstanceFactory {
    fun create(): Any
}
