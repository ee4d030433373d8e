package app.geo.helpers

/** MarkerAnimation's name for the marker geometry (the same object it hands SlerpPositionUpdater). */
typealias GeoHelper = geo.LatLngInterpolator
