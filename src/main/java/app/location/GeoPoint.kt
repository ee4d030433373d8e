package app.location

/** The callers name the map position app.location.GeoPoint: it is [geo.GeoPoint]. */
typealias GeoPoint = geo.GeoPoint
