package app.promocodes

/** The promotion codes given, leaving out a missing one. */
fun codeListOf(vararg codes: String?): List<String> = codes.filterNotNull()
