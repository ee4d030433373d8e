package app.account

import com.google.gson.JsonParser
import java.util.Base64

/** Reads the account out of the sign-in's id token (a JWT): the user id is its payload's `sub`. */
object TokenParser {
    fun parseAccount(idToken: String?): Account? {
        val payload = idToken?.split('.')?.getOrNull(1) ?: return null
        return try {
            val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(payload.trimEnd('=')), Charsets.UTF_8)).asJsonObject
            claims.get("sub")?.takeUnless { it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }?.let { Account(it) }
        } catch (e: RuntimeException) {
            null
        }
    }
}
