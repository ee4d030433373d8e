/*
 * Groups favourites into optional home and work entries and a list of custom ones.
 */
package favourites2

import com.belronex.core.domain.model.favourites.DomainFavourite

data class DomainFavourites(
  val home: DomainFavourite?,
  val work: DomainFavourite?,
  val customs: List<DomainFavourite>,
)
