package locationsettings

/** Asks the user for what the device location needs: the location permission (app.location2.FetchCurrentCoordinatesUseCaseImpl). */
fun interface LocationSettingsRequester {
    fun requestPermission()
}
