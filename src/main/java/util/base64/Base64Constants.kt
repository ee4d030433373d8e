package util.base64

import java.nio.charset.Charset

/** The charset base64 text is read and written in (Base64Value, EncodedBase64). */
object Base64Constants {
    @JvmField
    val CHARSET: Charset = Charsets.UTF_8
}
