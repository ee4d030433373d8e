package cachecheck

import java.io.File

/** The last count of the process's open files ([directory]'s entries), when and how often it was taken. */
object CacheState {
    @JvmField val lock = Any()
    @JvmField var callCount = 0
    @JvmField var lastCheckTime = 0L
    @JvmField val directory = File("/proc/self/fd")
    @JvmField var hasCapacity = true
}
