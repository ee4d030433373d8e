package cachecheck

import distance.DistancePair

/** Checks made before a place is looked up or a bitmap is cached. */
interface CacheCheck {
    /** Whether both distances of [distancePair] are known to be more than 100 metres. */
    fun isBothFarAway(distancePair: DistancePair): Boolean

    /** Whether the process has room for more open files (recounted now and then). */
    fun hasCacheCapacity(): Boolean
}
