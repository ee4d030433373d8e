package markericon

/** The icon of a marker on the booking map. */
interface MarkerIcon
