package location

/** The callers in this package name the map position location.GeoPoint: it is [geo.GeoPoint]. */
typealias GeoPoint = geo.GeoPoint
