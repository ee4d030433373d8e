/*
 * Passes the repository's vias-enabled flag to actionHandler once.
 */
package app.address


suspend fun DestinationViewModel.viasFeatureEnableStatus(actionHandler: (Boolean) -> Unit){
    actionHandler.invoke(configurationRepository.isViasEnabled())
}
