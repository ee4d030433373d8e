/*
 * Wraps a NetworkClient of any service type; declares no calls itself.
 */
package app.remote

import app.network.NetworkClient

class RemoteApi(private val networkClient: NetworkClient<*>)
