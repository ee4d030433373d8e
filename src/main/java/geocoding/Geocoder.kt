package geocoding

/** The callers name the reverse geocoder geocoding.Geocoder: it is [addresslookup.FetchAddressForCoordinatesUseCaseImpl]. */
typealias Geocoder = addresslookup.FetchAddressForCoordinatesUseCaseImpl
