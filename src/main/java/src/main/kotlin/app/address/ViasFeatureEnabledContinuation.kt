package app.address

import app.adapters.ActionHandler

suspend fun DestinationViewModel.viasFeatureEnableStatus(actionHandler: ActionHandler){
    actionHandler.invoke(configurationRepository.isViasEnabled())
}
