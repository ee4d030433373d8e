package routing

/** The callers name the route between the booking's addresses routing.RoutePath: it is [route.Route]. */
typealias RoutePath = route.Route
