package util.base64.internal

/** Branch-free helpers of the base64 codec (util.base64.Base64Value, EncodedBase64): flags are 1 or 0. */
object Base64Bits {
    @JvmStatic
    fun isGreaterThan(a: Int, b: Int): Int = ((b.toLong() - a.toLong()) ushr 63).toInt()

    @JvmStatic
    fun isLessThan(a: Int, b: Int): Int = ((a.toLong() - b.toLong()) ushr 63).toInt()

    @JvmStatic
    fun isEqual(a: Int, b: Int): Int = isGreaterThan(a, b).or(isLessThan(a, b)) xor 1

    @JvmStatic
    fun selectIf(flag: Int, whenTrue: Int, whenFalse: Int): Int = whenTrue xor ((flag - 1) and (whenTrue xor whenFalse))

    /** The URL-safe alphabet's character for a 6-bit value (EncodedBase64 writes no padding). */
    @JvmStatic
    fun encodeSextet(sextet: Int): Byte = (selectIf(isLessThan(sextet, 26), sextet + 65, 0) or
        selectIf(isGreaterThan(sextet, 25) and isLessThan(sextet, 52), sextet + 71, 0) or
        selectIf(isGreaterThan(sextet, 51) and isLessThan(sextet, 62), sextet - 4, 0) or
        selectIf(isEqual(sextet, 62), 45, 0) or
        selectIf(isEqual(sextet, 63), 95, 0)).toByte()
}
