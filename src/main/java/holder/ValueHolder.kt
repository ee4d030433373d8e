package holder

/** Something that holds a value (app.instance.ClassInstanceCreator hands it out). */
interface ValueHolder {
    val value: Any
}
