package push

/** The context that the push registration (app.device.update.UpdateDeviceUseCase) is created with. */
typealias PushProvider = android.content.Context
