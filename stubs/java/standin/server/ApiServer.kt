package standin.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Stands in for the app's API server (the passenger backend that the Retrofit interfaces call), which
 * can't be had here: an HTTP server on a free localhost port, with its state in memory and each answer
 * computed from the request. The app reaches it through the base-URL setting [BASE_URL_PROPERTY].
 *
 * The caller is the user that the bearer token names: a JWT's `sub` claim (its `email` claim, if
 * any, is the new user's e-mail), or else the token itself. Endpoints so far:
 * - the signed-in user: GET/DELETE v1/me, PUT v2/me?lang= (409 for an e-mail another user has), POST v2/me/devices, POST v1/emails/verify,
 *   GET v1/emails/confirm?code= (the link in the verification e-mail);
 * - GET v1/booking-ui-settings (remote settings), GET v1/passenger-messages?lang=,
 *   GET v1/eta/pickup?latitude=&longitude= (from the nearest free driver, [addDriver]).
 */
class ApiServer private constructor(private val http: HttpServer) {
    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"

    private val gson = Gson()
    private val users = ConcurrentHashMap<String, JsonObject>()
    private val deletedUsers = ConcurrentHashMap.newKeySet<String>()
    /** Registered push installations, by user id, then installation id. */
    val devices = ConcurrentHashMap<String, ConcurrentHashMap<String, JsonObject>>()
    /** Verification e-mails sent and not yet confirmed: code to user id and address. */
    val pendingVerifications = ConcurrentHashMap<String, Pair<String, String>>()
    private val settings = JsonObject()
    private val messages = CopyOnWriteArrayList<JsonObject>()
    private val drivers = CopyOnWriteArrayList<DoubleArray>()

    private class Answer(val status: Int, val body: JsonElement? = null)

    private fun error(status: Int, message: String) =
        Answer(status, JsonObject().apply { addProperty("message", message) })

    init {
        http.createContext("/") { exchange -> exchange.use { serve(it) } }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "api-stand-in").apply { isDaemon = true } }
    }

    fun stop() = http.stop(0)

    /** A driver free for a pickup at this position (the ETA is computed from the nearest). */
    fun addDriver(latitude: Double, longitude: Double) {
        drivers += doubleArrayOf(latitude, longitude)
    }

    /** The operator posts a message for passengers, with its text per language code. */
    fun postMessage(level: String, titles: Map<String, String>, texts: Map<String, String>): String {
        val id = UUID.randomUUID().toString()
        messages += JsonObject().apply {
            addProperty("id", id)
            addProperty("level", level)
            add("title", gson.toJsonTree(titles))
            add("text", gson.toJsonTree(texts))
        }
        return id
    }

    /** The operator changes a booking-UI setting (a JSON value). */
    fun setSetting(name: String, value: Any?) {
        settings.add(name, gson.toJsonTree(value))
    }

    /** The stored user with this id, as JSON, or null. */
    fun user(id: String): JsonObject? = users[id]?.deepCopy()

    private fun serve(exchange: HttpExchange) {
        val answer = try {
            route(exchange)
        } catch (e: IllegalStateException) {
            error(400, e.message ?: "bad request")
        } catch (e: com.google.gson.JsonParseException) {
            error(400, "malformed JSON: ${e.message}")
        }
        val bytes = answer.body?.let { gson.toJson(it).toByteArray() }
        if (bytes != null) exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(answer.status, bytes?.size?.toLong() ?: -1L)
        bytes?.let { exchange.responseBody.write(it) }
    }

    private fun route(exchange: HttpExchange): Answer {
        val path = exchange.requestURI.path.trimEnd('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val body: JsonElement by lazy {
            val text = exchange.requestBody.readBytes().decodeToString()
            if (text.isBlank()) JsonNull.INSTANCE else JsonParser.parseString(text)
        }
        return when ("${exchange.requestMethod} $path") {
            "GET /v1/booking-ui-settings" -> Answer(200, settings.deepCopy())
            "GET /v1/passenger-messages" -> Answer(200, messagesIn(query["lang"] ?: "en"))
            "GET /v1/eta/pickup" -> Answer(200, eta(number(query, "latitude"), number(query, "longitude")))
            "GET /v1/emails/confirm" -> confirmEmail(query["code"] ?: "")
            else -> {
                val claims = caller(exchange) ?: return error(401, "no bearer token")
                val id = claims.get("sub")?.asString ?: return error(401, "token names no user")
                if (id in deletedUsers) return error(404, "user $id was deleted")
                val user = users.computeIfAbsent(id) { newUser(id, claims) }
                userRoute("${exchange.requestMethod} $path", id, user, query) { body }
                    ?: error(404, "no endpoint ${exchange.requestMethod} $path")
            }
        }
    }

    private fun userRoute(
        route: String, id: String, user: JsonObject, query: Map<String, String>, body: () -> JsonElement,
    ): Answer? = when (route) {
        "GET /v1/me" -> synchronized(user) { Answer(200, user.deepCopy()) }
        "PUT /v2/me" -> {
            val changes = body().takeIf { it.isJsonObject }?.asJsonObject ?: return error(400, "a user object is expected")
            val email = changes.get("email")?.takeIf { !it.isJsonNull }?.asString
            if (!email.isNullOrEmpty() && users.any { (other, it) -> other != id && it.get("email")?.asString.equals(email, true) }) {
                error(409, "$email is already in use")
            } else synchronized(user) {
                for (field in listOf("firstName", "lastName", "email", "phone", "locale")) {
                    val value = changes.get(field) ?: continue
                    if (field == "email" && value != user.get("email")) user.addProperty("emailVerified", false)
                    user.add(field, value)
                }
                if (changes.get("locale") == null) query["lang"]?.let { user.addProperty("locale", it) }
                Answer(204)
            }
        }
        "DELETE /v1/me" -> {
            users.remove(id)
            devices.remove(id)
            deletedUsers += id
            Answer(204)
        }
        "POST /v2/me/devices" -> {
            val device = body().takeIf { it.isJsonObject }?.asJsonObject
            val installation = device?.get("installationId")?.takeIf { !it.isJsonNull }?.asString
                ?: return error(400, "installationId is missing")
            devices.computeIfAbsent(id) { ConcurrentHashMap() }[installation] = device
            Answer(204)
        }
        "POST /v1/emails/verify" -> {
            val email = synchronized(user) { user.get("email")?.takeIf { !it.isJsonNull }?.asString.orEmpty() }
            when {
                email.isEmpty() -> error(400, "the user has no e-mail address")
                user.get("emailVerified")?.asBoolean == true -> error(409, "$email is already verified")
                else -> {
                    pendingVerifications[UUID.randomUUID().toString()] = id to email
                    Answer(204)
                }
            }
        }
        else -> null
    }

    private fun confirmEmail(code: String): Answer {
        val (id, email) = pendingVerifications.remove(code) ?: return error(404, "unknown verification code")
        val user = users[id] ?: return error(404, "user $id was deleted")
        synchronized(user) {
            if (user.get("email")?.asString != email) return error(409, "the address has changed since")
            user.addProperty("emailVerified", true)
        }
        return Answer(204)
    }

    private fun newUser(id: String, claims: JsonObject) = JsonObject().apply {
        addProperty("id", id)
        addProperty("firstName", claims.get("given_name")?.asString ?: "")
        addProperty("lastName", claims.get("family_name")?.asString ?: "")
        addProperty("email", claims.get("email")?.asString ?: "")
        addProperty("phone", claims.get("phone_number")?.asString ?: "")
        addProperty("analyticsId", UUID.nameUUIDFromBytes(id.toByteArray()).toString())
        addProperty("emailVerified", false)
    }

    /** The bearer token's claims: a JWT's payload, or a plain token taken as the user id. */
    private fun caller(exchange: HttpExchange): JsonObject? {
        val token = exchange.requestHeaders.getFirst("Authorization")
            ?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
            ?.takeIf { it.isNotEmpty() } ?: return null
        val parts = token.split('.')
        if (parts.size == 3) {
            runCatching {
                JsonParser.parseString(Base64.getUrlDecoder().decode(parts[1].trimEnd('=')).decodeToString()).asJsonObject
            }.getOrNull()?.let { return it }
        }
        return JsonObject().apply { addProperty("sub", token) }
    }

    private fun messagesIn(language: String) = JsonArray().apply {
        for (message in messages) {
            fun pick(field: String): String? = message.getAsJsonObject(field).let { texts ->
                (texts.get(language) ?: texts.get("en") ?: texts.entrySet().firstOrNull()?.value)?.asString
            }
            add(JsonObject().apply {
                addProperty("id", message.get("id").asString)
                addProperty("level", message.get("level").asString)
                addProperty("title", pick("title"))
                addProperty("text", pick("text"))
            })
        }
    }

    /** Seconds for the nearest driver to reach the pickup, at 30 km/h in a straight line, plus a minute. */
    private fun eta(latitude: Double, longitude: Double) = JsonObject().apply {
        val metres = drivers.minOfOrNull { distance(it[0], it[1], latitude, longitude) }
        add("duration", metres?.let { gson.toJsonTree((it / (30_000.0 / 3600)).roundToInt() + 60) } ?: JsonNull.INSTANCE)
    }

    private fun number(query: Map<String, String>, name: String): Double =
        query[name]?.toDoubleOrNull() ?: throw IllegalStateException("$name is missing or not a number")

    companion object {
        /** The app's setting for its API server's base URL (read by app.network.ApiClient). */
        const val BASE_URL_PROPERTY = "passenger.api.url"

        /** Starts a stand-in on a free port of this machine's loopback address. */
        @JvmStatic
        fun start(): ApiServer =
            ApiServer(HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)).also { it.http.start() }

        /** Starts a stand-in and points the app at it: what the start command and the tests do. */
        @JvmStatic
        fun startForApp(): ApiServer = start().also { System.setProperty(BASE_URL_PROPERTY, it.baseUrl) }

        private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val r = 6_371_000.0
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
            return 2 * r * asin(sqrt(a))
        }
    }
}
