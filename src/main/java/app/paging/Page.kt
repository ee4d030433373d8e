/*
 * Holds paging link data; every property is optional and defaults to null.
 */
package app.paging

data class Page(
  val pageLink: String? = null,
  val perPage: String? = null,
  val rel: String? = null,
)
