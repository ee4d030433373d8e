/*
 * Holds a network client for fetching fares and declares no methods.
 */
package app.fare.remote

import app.network.NetworkClient

class FareRemoteDataSource(private val networkClient: NetworkClient<*>)
