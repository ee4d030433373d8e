package app.viewmodel

/** Calls [block] with both values when neither is null; else returns null. */
fun <T1 : Any, T2 : Any, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? =
    if (p1 != null && p2 != null) block(p1, p2) else null
