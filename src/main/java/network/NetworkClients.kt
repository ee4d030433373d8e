package network

/** The names that callers give the API client: all are [app.network.NetworkClient]. */
typealias NetworkClient<T> = app.network.NetworkClient<T>
typealias ApiExecutor<T> = app.network.NetworkClient<T>
typealias ApiService<T> = app.network.NetworkClient<T>
