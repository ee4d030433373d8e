package app.remoteconfig

import remote.settings.RemoteSettingsDataSource

/**
 * The configuration from the server's remote settings (GET v1/booking-ui-settings), fetched once and kept:
 * the class that its continuations name; [RemoteSettingsProvider] holds its members.
 */
class RemoteConfigurationDataSourceImpl(api: RemoteSettingsDataSource) : RemoteSettingsProvider(api)
