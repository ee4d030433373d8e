package app.util3

object IntArrays {
    /**
     * Compares two IntArrays element by element without stopping at the first difference.
     */
    @JvmStatic
    fun arraysEqual(a: IntArray, b: IntArray): Boolean {
        if (a.size != b.size) return false
        var result = true
        for (i in a.size - 1 downTo 0) {
            result = result and (a[i] == b[i])
        }
        return result
    }
}
