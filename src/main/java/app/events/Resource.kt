package app.events

import common.Resource as CommonResource

/** The booking screen's one-shot LiveData event, made with its [data]: a [common.Resource] (Java callers construct it). */
class Resource<out T>(data: T) : CommonResource<T>(data)
