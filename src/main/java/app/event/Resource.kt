package app.event

import common.Resource as CommonResource

/** The offer screen's one-shot LiveData event, made with its [data]: a [common.Resource]. */
class Resource<out T>(data: T) : CommonResource<T>(data)
