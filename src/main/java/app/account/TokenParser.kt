package app.account

import com.google.gson.JsonParser
import util.base64.EncodedBase64

/** Reads the account out of the sign-in's id token (a JWT): the user id is its payload's `sub` (the payload decoded as base64url by the first commit's [EncodedBase64]). */
object TokenParser {
    fun parseAccount(idToken: String?): Account? {
        val payload = idToken?.split('.')?.getOrNull(1) ?: return null
        return try {
            val claims = JsonParser.parseString(String(EncodedBase64(payload).decodeBase64(), Charsets.UTF_8)).asJsonObject
            claims.get("sub")?.takeUnless { it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }?.let { Account(it) }
        } catch (e: RuntimeException) {
            null
        }
    }
}
