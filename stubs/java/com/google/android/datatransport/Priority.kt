// Stands in for Google datatransport's Priority (com.google.android.datatransport:transport-api), which Maven Central
// does not serve: the priorities an event can be sent with, as that library declares them.
package com.google.android.datatransport

enum class Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}
