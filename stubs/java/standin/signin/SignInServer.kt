package standin.signin

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Stands in for the app's sign-in service (the OAuth 2.0 / OpenID Connect server that AppAuth talks to),
 * which can't be had here: an HTTP server on a free localhost port, reached through the setting
 * [AUTH_URL_PROPERTY]. Accounts are added with [addAccount]; their user ids are the users that
 * standin.server.ApiServer serves.
 * - GET authorize: the sign-in page, where the passenger gives `username` and `password` with the app's
 *   request; it redirects to the app's redirect URI with a code, or with `error=access_denied` when the
 *   sign-in is refused.
 * - POST token: exchanges the code (with its PKCE verifier) for tokens: unsigned JWTs whose `sub` is the
 *   account's user id, and a refresh token when the scopes ask for `offline` access.
 */
class SignInServer private constructor(private val http: HttpServer) {
    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"

    private class Account(val password: String, val userId: String, val email: String)
    private class Grant(val account: Account, val query: Map<String, String>)

    private val accounts = ConcurrentHashMap<String, Account>()
    private val grants = ConcurrentHashMap<String, Grant>()

    init {
        http.createContext("/") { exchange -> exchange.use { serve(it) } }
    }

    fun addAccount(username: String, password: String, userId: String) {
        accounts[username] = Account(password, userId, username)
    }

    fun stop() = http.stop(0)

    /** Routes ("POST /token") a test makes fail: each answers the status given, as a server in trouble would. */
    val failing = ConcurrentHashMap<String, Int>()

    /** Routes ("POST /token") a test holds back: each waits, at most 30 s, until its latch is counted down. */
    val held = ConcurrentHashMap<String, java.util.concurrent.CountDownLatch>()

    private fun serve(exchange: HttpExchange) {
        val query = form(exchange.requestURI.rawQuery)
        held["${exchange.requestMethod} ${exchange.requestURI.path}"]?.await(30, java.util.concurrent.TimeUnit.SECONDS)
        failing["${exchange.requestMethod} ${exchange.requestURI.path}"]?.let { status ->
            val page = "Server error".toByteArray() // a plain page, no OAuth answer
            exchange.sendResponseHeaders(status, page.size.toLong())
            return exchange.responseBody.write(page)
        }
        when ("${exchange.requestMethod} ${exchange.requestURI.path}") {
            "GET /authorize" -> {
                val account = accounts[query["username"]]?.takeIf { it.password == query["password"] }
                val answer = if (account == null) {
                    "error=access_denied&error_description=${encode("Wrong username or password")}"
                } else {
                    "code=" + UUID.randomUUID().toString().also { grants[it] = Grant(account, query) }
                }
                exchange.responseHeaders.add("Location", "${query["redirect_uri"]}?$answer&state=${encode(query["state"] ?: "")}")
                exchange.sendResponseHeaders(302, -1)
            }
            "POST /token" -> {
                val body = form(exchange.requestBody.readBytes().decodeToString())
                val grant = grants.remove(body["code"])?.takeIf {
                    it.query["redirect_uri"] == body["redirect_uri"] && it.query["client_id"] == body["client_id"] &&
                        it.query["code_challenge"] == challenge(body["code_verifier"] ?: "")
                }
                val answer = if (grant == null) JsonObject().apply { addProperty("error", "invalid_grant") } else tokens(grant)
                val bytes = answer.toString().toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(if (grant == null) 400 else 200, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
            else -> exchange.sendResponseHeaders(404, -1)
        }
    }

    private fun tokens(grant: Grant) = JsonObject().apply {
        val now = System.currentTimeMillis() / 1000
        val claims = JsonObject().apply {
            addProperty("iss", baseUrl.trimEnd('/'))
            addProperty("sub", grant.account.userId)
            addProperty("aud", grant.query["client_id"])
            addProperty("email", grant.account.email)
            addProperty("iat", now)
            addProperty("exp", now + 3600)
            grant.query["nonce"]?.let { addProperty("nonce", it) }
        }
        addProperty("access_token", jwt(claims))
        addProperty("id_token", jwt(claims))
        addProperty("token_type", "Bearer")
        addProperty("expires_in", 3600)
        if ("offline" in grant.query["scope"].orEmpty().split(' ')) addProperty("refresh_token", UUID.randomUUID().toString())
    }

    private fun jwt(claims: JsonObject): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return encoder.encodeToString("""{"alg":"none"}""".toByteArray()) + "." +
            encoder.encodeToString(claims.toString().toByteArray()) + "."
    }

    companion object {
        /** The app's setting for the sign-in service's base URL (read by auth.AuthRepository). */
        const val AUTH_URL_PROPERTY = "passenger.auth.url"

        /** Starts a stand-in on a free loopback port and points the app at it. */
        @JvmStatic
        fun startForApp(): SignInServer =
            SignInServer(HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)).also {
                it.http.start()
                System.setProperty(AUTH_URL_PROPERTY, it.baseUrl)
            }

        private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

        private fun challenge(verifier: String) = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))

        private fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
    }
}
