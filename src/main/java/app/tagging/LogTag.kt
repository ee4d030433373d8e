package app.tagging

/** The log tag of an object (util.logTag). */
fun logTag(owner: Any): String = util.logTag(owner)
