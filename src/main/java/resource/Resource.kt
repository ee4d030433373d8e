package resource

/** The callers name the one-shot LiveData event resource.Resource: it is [common.Resource]. */
typealias Resource<T> = common.Resource<T>
