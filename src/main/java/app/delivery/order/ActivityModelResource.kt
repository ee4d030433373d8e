package app.delivery.order

import common.Resource

/** A dialog for the screen to show once. */
fun <T> activityModelResource(content: T): Resource<T> = Resource(content)
