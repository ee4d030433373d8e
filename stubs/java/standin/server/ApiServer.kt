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
import java.time.LocalDate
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
 * - the signed-in user: GET/DELETE v1/me, PUT v2/me?lang= (409 for an e-mail another user has), POST v2/me/devices,
 *   POST v1/emails/verify, GET v1/emails/confirm?code= (the link in the verification e-mail),
 *   GET/PUT v1/me/settings (the default tip);
 * - the user's favourite places: GET/POST v1/favourites, PUT/DELETE v1/favourites/{id} ([addFavourite]);
 * - GET v1/booking-ui-settings (remote settings), GET v1/passenger-messages?lang=,
 *   GET v1/eta/pickup?latitude=&longitude= (from the nearest free driver, [addDriver]);
 * - addresses ([addresses], [addAddress]): GET v1/addresses?query= (those whose text holds every word typed),
 *   GET v1/addresses/reverse?latitude=&longitude=&limit= (the nearest first);
 * - payment methods ([addPaymentMethod]): GET v1/payment/methods?paymentProviderName=, POST v1/payment/methods
 *   (a setup secret for a new card), DELETE v1/payment/methods/{id} (the provider named in the body);
 * - the ride history: GET v1/bookings?state=past|active|upcoming&page=&size= (the user's bookings in that
 *   state, [addBooking], a page at a time; past ones also by &completedAfter= and &orderBy=-completedAt, with their rating once rated), GET v1/bookings/{id} (with its payment method's name), GET v1/config/currency ([currencyCode]);
 * - the user's coupons: GET/POST v1/me/coupons (codes that the operator defines, [addCouponCode]).
 * - offers: POST v1/offers with the origin and destination: each fleet's offer ([addFleet]), its fare
 *   computed from the distance, its ETA from the nearest driver; POST v1/bookings books an offer (the fare computed
 *   again, the booking kept with the history's), PUT v1/bookings/{id}/confirm?token=, POST v1/bookings/{id}/abort-payment (cancelled, then past),
 *   POST v1/bookings/{id}/confirm?lang= (the user's own booking, after its payment).
 *   A card booking's payment: its intent's secret (`paymentSecret`), authorized by the card processor's
 *   webhook (POST v1/payment/webhooks/payment-intent-succeeded), then POST v1/bookings/{id}/confirm-payment.
 *   A prebooking's intent is read again by its authorization screen: GET v1/bookings/{id}/payment-intent.
 * - pairing with a street-hail trip ([addPairingTrip]): GET v1/pairing/trips?bookingReferenceId= (the trips
 *   whose reference holds the text), POST v1/pairing/intents (a code issued for the trip, [pairingCode]),
 *   POST v1/pairing/intents/{id}/resend (a new code), POST v1/pairing/intents/{id}/validate (the code sent);
 *   POST v1/pairing/intents/{id}/booking (books the paired trip, paid as the request says; by card, it awaits its
 *   payment's authorization by the intent's secret, `paymentSecret`, then confirmed it picks up with its driver);
 * - ratings: GET v1/fleets/{fleetId}/rating-feedbacks?lang= (the fleet's feedback chips, [addRatingFeedback]),
 *   POST v1/bookings/{id}/rating (stars 1-5, comment, chips; a completed booking of the user, rated once, [ratings]).
 *   PUT v1/bookings/{id}/tip (a CURRENCY amount or a PERCENTAGE of the fare; the booking's tip, added to its total price).
 *   POST v1/bookings/{id}/tip-payment (after the ride: the tip paid with one of the user's cards, charged by the card
 *   processor stand-in, which declines unless a test called acceptNextCardCharge; then the tip is added as above).
 * - the ride: the dispatcher gives a booking waiting for a driver the nearest free driver ([addDriver] with
 *   a name) on the read after the one that finds it waiting, or, looking no further than [dispatchRadiusMetres], finds none
 *   (status DRIVER_NOT_FOUND, then past); POST v1/bookings/{id}/cancel (cancels it; then, or at once, with
 *   a reason's type and text, kept in [cancellations]; OTHER needs a text).
 * - prebookings: PUT v1/bookings/{id} changes an upcoming booking's pickupTime (refused unless later than
 *   now), vehicle (fleetId; priced again on its route), addresses (the route moved to them, priced again) or flight (bookingProperties.flightInfo); POST v1/bookings/{id}/cancel cancels it with the passenger's reason (other bookings
 *   are left to the other routes).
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
    /** Each user's bookings, by user id. */
    private val bookings = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** The currency that rides are priced in. */
    @Volatile var currencyCode = "EUR"
    /** Coupon codes known to the server, by code; their uses; each user's coupons. */
    private val couponCodes = ConcurrentHashMap<String, JsonObject>()
    private val couponUses = ConcurrentHashMap<String, Int>()
    private val coupons = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** Each user's settings (the default tip), by user id. */
    private val userSettings = ConcurrentHashMap<String, JsonObject>()
    /** Favourite places, by user id, then favourite id, in the order added. */
    private val favourites = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()
    /** Street-hail trips that a passenger can pair with; pairing intents by id (user, trip, code sent). */
    private val pairingTrips = CopyOnWriteArrayList<JsonObject>()
    private val pairingIntents = ConcurrentHashMap<String, JsonObject>()

    /** The operator's fleets: id to name, base fare and price per km. */
    private val fleets = ConcurrentHashMap<String, Triple<String?, Double, Double>>()

    /** Routes ("GET /v1/config/currency", or a pattern as [failing] takes) a test holds back: each waits, at most 30 s, until its latch is counted down. */
    val held = ConcurrentHashMap<String, java.util.concurrent.CountDownLatch>()
    /** Routes whose answer, once made, a test holds back as [held] does: an answer on its way while what it tells changes. */
    val heldAnswers = ConcurrentHashMap<String, java.util.concurrent.CountDownLatch>()

    /** Routes ("POST /v1/bookings", or a pattern: "GET /v1/bookings/.+/payment-intent") a test makes fail: each answers the status given, as a server in trouble would. */
    val failing = ConcurrentHashMap<String, Int>()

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

    /**
     * A booking of the user, past, active or upcoming, with its fields (pickupTime as ISO date-time, pickup,
     * dropOff, stops, fare, bookingFee, additionalFees, cancellationFee, noShowFee, discount, promotion (the discount's
 * name), tip, driverName, vehicle, paymentMethod (cash, card...), note, waitingTime (type short or long, the wait
     * for a driver that the ride expects)): it gets an id, a reference, a status
     * by its state unless given, and its total price from its fare lines.
     */
    fun addBooking(userId: String, state: String, fields: Map<String, Any?>): String {
        require(state in BOOKING_STATES) { "state is one of $BOOKING_STATES" }
        val list = bookings.computeIfAbsent(userId) { CopyOnWriteArrayList() }
        val booking = gson.toJsonTree(fields).asJsonObject
        val id = UUID.randomUUID().toString()
        booking.addProperty("id", id)
        booking.addProperty("reference", "R${1000 + list.size}")
        booking.addProperty("state", state)
        if (!booking.has("status")) booking.addProperty("status", BOOKING_STATES.getValue(state))
        fun amount(name: String) = booking.get(name)?.asDouble ?: 0.0
        booking.addProperty("totalPrice", listOf("fare", "bookingFee", "additionalFees", "cancellationFee", "noShowFee").sumOf(::amount) - amount("discount"))
        list += booking
        return id
    }

    private fun bookingPage(userId: String, query: Map<String, String>): Answer {
        val state = query["state"]?.takeIf { it in BOOKING_STATES } ?: return error(400, "state is one of $BOOKING_STATES")
        val page = query["page"]?.toIntOrNull() ?: 0
        val size = query["size"]?.toIntOrNull()?.takeIf { it > 0 } ?: 50
        val chosen = bookings[userId].orEmpty().filter { it.get("state").asString == state && it.string("status") != "REQUIRES_BOOKING_CONFIRMATION" } // one never confirmed is no ride (the app forgets it when its confirmation fails)
            .sortedBy { it.get("pickupTime")?.asString?.let(java.time.ZonedDateTime::parse)?.toInstant() }
            .let { if (state == "past") it.reversed() else it }
            // The past ones completed after a date (completedAfter: a cancelled one, never completed, isn't), latest completed first (orderBy=-completedAt).
            .filter { b -> query["completedAfter"]?.let { b.string("completedAt")?.let(java.time.OffsetDateTime::parse)?.isAfter(java.time.OffsetDateTime.parse(it)) ?: false } ?: true }
            .let { list -> if (query["orderBy"] == "-completedAt") list.sortedByDescending { it.string("completedAt")?.let(java.time.OffsetDateTime::parse)?.toInstant() } else list }
        return Answer(200, JsonObject().apply {
            add("items", JsonArray().apply { chosen.drop(page * size).take(size).forEach { add(copied(it)) } })
            addProperty("hasMore", chosen.size > (page + 1) * size)
        })
    }

    /** The operator adds a fleet: its offers cost [baseFare] plus [pricePerKm] for each km from pickup to destination; a null [name] is sent as none. */
    fun addFleet(name: String?, baseFare: Double, pricePerKm: Double): String =
        "fleet-${fleets.size + 1}".also { fleets[it] = Triple(name, baseFare, pricePerKm) }

    /** The partner fleets: their offers are a partner's ("type": "PARTNER"), under the partner's name. */
    val partners = ConcurrentHashMap<String, String>()

    private fun point(address: JsonObject?, name: String): DoubleArray {
        val p = address?.getAsJsonObject(name) ?: throw IllegalStateException("$name is missing")
        return doubleArrayOf(p.get("latitude").asDouble, p.get("longitude").asDouble)
    }

    /** The fare of [fleetId] from pickup to destination in [request], to the cent. */
    private fun fare(fleetId: String, request: JsonObject): Double {
        val (_, base, perKm) = fleets[fleetId] ?: throw IllegalStateException("no offer $fleetId")
        val (from, to) = point(request, "origin") to point(request, "destination")
        return Math.round((base + perKm * distance(from[0], from[1], to[0], to[1]) / 1000) * 100) / 100.0
    }

    private fun offers(request: JsonObject) = JsonObject().apply {
        val pickup = point(request, "origin")
        val seconds = eta(pickup[0], pickup[1]).get("duration").takeIf { !it.isJsonNull }?.asInt
        add("fleets", JsonArray().apply {
            fleets.keys.sorted().forEach { fleetId ->
                add(JsonObject().apply {
                    addProperty("id", fleetId)
                    addProperty("name", fleets.getValue(fleetId).first)
                    add("offers", JsonArray().apply { add(JsonObject().apply {
                        addProperty("fleetId", fleetId)
                        addProperty("id", fleetId)
                        addProperty("name", fleets.getValue(fleetId).first)
                        addProperty("fare", fare(fleetId, request))
                        addProperty("currency", currencyCode)
                        seconds?.let { addProperty("etaMinutes", (it + 59) / 60) }
                        partners[fleetId]?.let { addProperty("type", "PARTNER"); addProperty("partnerName", it) }
                    }) })
                })
            }
        })
    }

    /** Books the offer named in [request] for the user: kept with the history's bookings, awaiting confirmation. */
    private fun requestBooking(userId: String, request: JsonObject): Answer {
        val offerId = request.get("offerId")?.asString ?: return error(400, "offerId is missing")
        fun text(name: String) = request.getAsJsonObject(name)?.get("address")?.asString // a location's text, as the first commit's BookingMapper names it
        val couponCode = request.getAsJsonArray("couponCodes")?.firstOrNull()?.asString // the app sends its one code in a list
        val coupon = couponCode?.let { code -> coupons[userId].orEmpty().firstOrNull { it.get("codeId").asString == code.uppercase() && !expired(it) }
            ?: return couponError(404, "COUPON-SERVICE-01", "no coupon $code for the passenger") }
        // The values of the fleet's custom fields, by key; a required one missing is refused.
        val customFields = request.getAsJsonObject("customFields")
        fleetCustomFields[offerId].orEmpty().firstOrNull { it.get("required").asBoolean && customFields?.string(it.get("key").asString).isNullOrBlank() }
            ?.let { return error(400, "${it.get("label").asString} is required") }
        request.get("pickupTime")?.asString?.let { if (!java.time.ZonedDateTime.parse(it).isAfter(java.time.ZonedDateTime.now())) return error(400, "The pickup time must be in the future.") } // as a prebooking's change
        val id = addBooking(userId, if (request.has("pickupTime")) "upcoming" else "active", mapOf(
            "pickup" to text("origin"), "dropOff" to text("destination"), "fare" to fare(offerId, request),
            "fleet" to fleets.getValue(offerId).first, "fleetId" to offerId, "paymentMethod" to payment(request),
            "paymentMethodId" to request.getAsJsonObject("payment")?.string("methodId"), // the passenger's chosen method (a saved card)
            "pickupTime" to (request.get("pickupTime")?.asString ?: java.time.ZonedDateTime.now().toString()),
            "status" to if (isCash(request)) "REQUIRES_BOOKING_CONFIRMATION" else "REQUIRES_PAYMENT_CONFIRMATION",
            "token" to UUID.randomUUID().toString(),
            "tip" to 0.0, // none yet: one is set during the ride or paid after it
            // A delivery's kind, recipient and order reference, as the request gives them.
            "type" to (request.get("type")?.asString ?: "RIDE"), "recipientName" to request.get("recipientName")?.asString,
            "orderReference" to request.get("orderReference")?.asString,
            // The passenger's note for the driver.
            "note" to request.get("notes")?.asString,
            "customFields" to customFields,
            // The passenger's coupon (one of theirs, by its code), its discount off the fare and its name.
            "couponCode" to coupon?.get("codeId")?.asString, "promotion" to coupon?.get("discountDescription")?.asString,
            "discount" to coupon?.let { discount(it, fare(offerId, request)) },
            // The passenger's flight, for a pickup at an airport.
            "flightNumber" to request.getAsJsonObject("bookingProperties")?.getAsJsonObject("flightInfo")?.string("number"),
            "flightInfo" to request.getAsJsonObject("bookingProperties")?.getAsJsonObject("flightInfo"), // its airline, arrival and terminal too
            // The stops between pickup and destination, in the request's order.
            "stops" to request.getAsJsonArray("waypoints")?.map { it.asJsonObject.get("address")?.asString },
            // The addresses, to price the booking again when its vehicle changes.
            "route" to JsonObject().apply { add("origin", request.get("origin")); add("destination", request.get("destination")) }))
        val booking = bookings.getValue(userId).first { it.get("id").asString == id }
        return Answer(200, JsonObject().apply {
            addProperty("id", id)
            add("bookingToken", booking.get("token"))
            addProperty("requiresPaymentConfirmation", !isCash(request))
            // A card booking's payment intent, authorized with the card processor by its secret.
            if (!isCash(request)) addProperty("paymentSecret", "pi_${id}_secret_${UUID.randomUUID()}".also { paymentIntents[it] = userId to id })
        })
    }

    /** A coupon's discount off a fare: an amount in the currency, or a percentage of the fare; never more than the fare. */
    private fun discount(coupon: JsonObject, fare: Double): Double {
        val discount = coupon.getAsJsonObject("discount")
        val amount = discount.get("amount").asDouble
        return minOf(fare, if (discount.get("type").asString == "PERCENTAGE") fare * amount / 100 else amount)
    }

    private fun payment(request: JsonObject) = request.getAsJsonObject("payment")?.get("type")?.asString

    /** Paid in cash (the type as the app names it on the wire, `cash`, or in upper case) or by the business's invoice: no card to authorize. */
    private fun isCash(request: JsonObject) = payment(request).equals("CASH", ignoreCase = true) || payment(request) == "businessDispatchInvoice"

    /** The user confirms their own booking after its payment (POST v1/bookings/{id}/confirm?lang=): as the PUT with its token. */
    private fun confirmOwnBooking(route: String, userId: String): Answer? {
        val bookingId = Regex("POST /v1/bookings/([^/]+)/confirm").matchEntire(route)?.groupValues?.get(1) ?: return null
        val booking = bookings[userId].orEmpty().firstOrNull { it.get("id").asString == bookingId } ?: return error(404, "no booking $bookingId")
        return bookingAction("PUT /v1/bookings/$bookingId/confirm", userId, mapOf("token" to booking.get("token").asString))
    }

    /** How long before its pickup time (minutes) the dispatcher starts a prebooking: one confirmed within it is a ride at once, waiting for a driver; null: none is. */
    @Volatile var prebookingLeadMinutes: Long? = null

    private fun bookingAction(route: String, userId: String, query: Map<String, String>): Answer? {
        val match = Regex("(PUT|POST) /v1/bookings/([^/]+)/(confirm|abort-payment)").matchEntire(route) ?: return null
        val booking = bookings[userId].orEmpty().firstOrNull { it.get("id").asString == match.groupValues[2] }
            ?: return error(404, "no booking ${match.groupValues[2]}")
        if (booking.get("token").asString != query["token"]) return error(403, "wrong booking token")
        if (match.groupValues[3] == "confirm" && prebookingLeadMinutes?.let { java.time.ZonedDateTime.parse(booking.string("pickupTime")).isBefore(java.time.ZonedDateTime.now().plusMinutes(it)) } == true) booking.addProperty("state", "active") // started at once
        booking.addProperty("status", when { match.groupValues[3] != "confirm" -> "CANCELLED"; booking.get("state").asString == "upcoming" -> "UPCOMING_BOOKING"; booking.has("driverName") -> "PICKING_UP"; else -> "ASSIGNING_DRIVER" })
        if (match.groupValues[3] != "confirm") booking.addProperty("state", "past") // aborted: no longer in progress, as a cancelled ride
        return Answer(200, JsonObject().apply { addProperty("id", booking.get("id").asString); add("status", booking.get("status")) })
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

    /**
     * The operator defines a coupon code: a discount of [amount] in the currency ("CURRENCY") or a
     * percentage ("PERCENTAGE"), valid up to and including [expiryDate], for at most [maxUses] users.
     */
    fun addCouponCode(code: String, type: String, amount: Double, description: String, expiryDate: LocalDate, maxUses: Int = 1) {
        couponCodes[code.uppercase()] = JsonObject().apply {
            addProperty("codeId", code.uppercase())
            addProperty("expiryDate", expiryDate.toString())
            add("discount", JsonObject().apply { addProperty("type", type); addProperty("amount", amount) })
            addProperty("discountDescription", description)
            addProperty("maxUses", maxUses)
        }
    }

    /** The stored user with this id, as JSON, or null. */
    fun user(id: String): JsonObject? = users[id]?.deepCopy()

    fun userSettings(id: String): JsonObject? = userSettings[id]?.deepCopy()

    private fun serve(exchange: HttpExchange) {
        val answer = try {
            route(exchange)
        } catch (e: IllegalStateException) {
            error(400, e.message ?: "bad request")
        } catch (e: com.google.gson.JsonParseException) {
            error(400, "malformed JSON: ${e.message}")
        }
        heldAnswers.forRoute(routeOf(exchange))?.await(30, java.util.concurrent.TimeUnit.SECONDS)
        val bytes = answer.body?.let { gson.toJson(it).toByteArray() }
        if (bytes != null) exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(answer.status, bytes?.size?.toLong() ?: -1L)
        bytes?.let { exchange.responseBody.write(it) }
    }

    /** The value kept for [route] itself, else for the first pattern that matches it. */
    private fun <V> Map<String, V>.forRoute(route: String): V? = this[route] ?: entries.firstOrNull { Regex(it.key).matches(route) }?.value

    /** The route of [exchange] as [held], [heldAnswers] and [failing] name it: "GET /v1/me". */
    private fun routeOf(exchange: HttpExchange) = "${exchange.requestMethod} ${exchange.requestURI.path.trimEnd('/')}"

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
        val route = routeOf(exchange)
        held.forRoute(route)?.await(30, java.util.concurrent.TimeUnit.SECONDS)
        failing.forRoute(route)?.let { return error(it, "$route fails") }
        return when (route) {
            "GET /v1/booking-ui-settings" -> Answer(200, settings.deepCopy())
            "POST /v1/payment/webhooks/setup-intent-succeeded" -> setupIntentSucceeded(body)
            "POST /v1/payment/webhooks/payment-intent-succeeded" -> paymentAuthorizationRoute("POST /v1/payment/webhooks/payment-intent-succeeded", "", { body })!!
            "GET /v1/passenger-messages" -> Answer(200, messagesIn(query["lang"] ?: "en"))
            "GET /v1/eta/pickup" -> Answer(200, eta(number(query, "latitude"), number(query, "longitude")))
            "GET /v1/emails/confirm" -> confirmEmail(query["code"] ?: "")
            "GET /v1/addresses" -> Answer(200, addressesJson(searchAddresses(query["query"] ?: "")))
            "GET /v1/addresses/reverse" -> Answer(200, addressesJson(nearestAddresses(
                number(query, "latitude"), number(query, "longitude"), query["limit"]?.toIntOrNull() ?: 1)))
            else -> {
                val claims = caller(exchange) ?: return error(401, "no bearer token")
                val id = claims.get("sub")?.asString ?: return error(401, "token names no user")
                if (id in deletedUsers) return error(404, "user $id was deleted")
                val user = users.computeIfAbsent(id) { newUser(id, claims) }
                userRoute(route, id, user, query) { body }
                    ?: error(404, "no endpoint $route")
            }
        }
    }

    private fun userRoute(
        route: String, id: String, user: JsonObject, query: Map<String, String>, body: () -> JsonElement,
    ): Answer? = when (route) {
        "GET /v1/me" -> synchronized(user) { Answer(200, user.deepCopy()) }
        "PUT /v2/me" -> {
            val changes = body().takeIf { it.isJsonObject }?.asJsonObject ?: return error(400, "a user object is expected")
            val email = changes.string("email")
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
            val installation = device?.string("installationId")
                ?: return error(400, "installationId is missing")
            devices.computeIfAbsent(id) { ConcurrentHashMap() }[installation] = device
            Answer(204)
        }
        "POST /v1/emails/verify" -> {
            val email = synchronized(user) { user.string("email").orEmpty() }
            when {
                email.isEmpty() -> error(400, "the user has no e-mail address")
                user.get("emailVerified")?.asBoolean == true -> error(409, "$email is already verified")
                else -> {
                    pendingVerifications[UUID.randomUUID().toString()] = id to email
                    Answer(204)
                }
            }
        }
        "GET /v1/me/settings" -> Answer(200, userSettings[id]?.deepCopy() ?: JsonObject())
        "PUT /v1/me/settings" -> saveSettings(id, body())
        "GET /v1/bookings" -> bookingPage(id, query)
        "GET /v1/config/currency" -> Answer(200, JsonObject().apply { addProperty("currencyCode", currencyCode) })
        "GET /v1/me/coupons" -> Answer(200, JsonArray().apply {
            coupons[id].orEmpty().filter { !expired(it) }.asReversed().forEach { add(it.deepCopy()) } // newest first, as the app adds a code on top
        })
        "POST /v1/me/coupons" -> addCoupon(id, body())
        "GET /v1/pairing/trips" -> Answer(200, JsonArray().apply {
            val text = query["bookingReferenceId"].orEmpty().trim()
            pairingTrips.filter { text.isNotEmpty() && it.get("bookingReferenceId").asString.contains(text, true) }
                .forEach { add(it.deepCopy()) }
        })
        "POST /v1/pairing/intents" -> createPairingIntent(id, body())
        "POST /v1/offers" -> Answer(200, offers(body().asJsonObject))
        "POST /v1/bookings" -> requestBooking(id, body().asJsonObject)
        else -> pairingRoute(route, id, body) ?: favouritesRoute(route, id, body) ?: paymentRoute(route, id, query, body)
            ?: prebookingRoute(route, id, body) ?: rideRoute(route, id, body) ?: ratingRoute(route, id, query, body) ?: tipPaymentRoute(route, id, body) ?: tipRoute(route, id, body) ?: confirmOwnBooking(route, id) ?: bookingAction(route, id, query)
            ?: paymentAuthorizationRoute(route, id, body)
            ?: customFieldsRoute(route)
            ?: route.removePrefix("GET /v1/bookings/").takeIf { it != route && '/' !in it }?.let { bookingId ->
                bookings[id].orEmpty().firstOrNull { it.get("id").asString == bookingId }?.let { booking -> Answer(200, copied(booking).apply {
                    paymentMethods[id].orEmpty().firstOrNull { it.string("id") == booking.string("paymentMethodId") }?.let { addProperty("paymentMethodName", it.string("displayName")) }
                }) }
                    ?: error(404, "no booking $bookingId")
            }
    }

    /** Adds a favourite place for the user (a home or work place replaces the one before), under [id] (a server that numbers its places: "1"); gives its id. */
    fun addFavourite(userId: String, favourite: JsonObject, id: String = UUID.randomUUID().toString()): String {
        val type = favourite.string("type") ?: "CUSTOM"
        val name = favourite.string("name").orEmpty()
        if (type == "CUSTOM" && name.isBlank()) throw IllegalStateException("a custom place needs a name")
        val places = favourites.computeIfAbsent(userId) { LinkedHashMap() }
        synchronized(places) {
            if (type != "CUSTOM") places.values.removeIf { it.get("type")?.asString == type }
            places[id] = favourite.deepCopy().apply { addProperty("id", id); addProperty("type", type) }
        }
        return id
    }

    /** The user's favourite places, as JSON. */
    fun favourites(userId: String): List<JsonObject> =
        favourites[userId]?.let { synchronized(it) { it.values.map(JsonObject::deepCopy) } }.orEmpty()

    private fun favouritesRoute(route: String, userId: String, body: () -> JsonElement): Answer? {
        if (route == "GET /v1/favourites") return Answer(200, gson.toJsonTree(favourites(userId)))
        if (route == "POST /v1/favourites") {
            val favourite = body().takeIf { it.isJsonObject }?.asJsonObject ?: return error(400, "a favourite is expected")
            val id = addFavourite(userId, favourite)
            return Answer(201, favourites(userId).first { it.get("id").asString == id })
        }
        val (method, path) = route.split(' ', limit = 2)
        val favouriteId = path.removePrefix("/v1/favourites/").takeIf { it != path && '/' !in it } ?: return null
        val places = favourites[userId] ?: return error(404, "no favourite $favouriteId")
        return synchronized(places) {
            val place = places[favouriteId] ?: return error(404, "no favourite $favouriteId")
            when (method) {
                "DELETE" -> { places.remove(favouriteId); Answer(204) }
                "PUT" -> {
                    val changes = body().takeIf { it.isJsonObject }?.asJsonObject ?: return error(400, "a favourite is expected")
                    val name = changes.string("name") ?: place.get("name")?.asString.orEmpty()
                    if (place.get("type").asString == "CUSTOM" && name.isBlank()) return error(400, "a custom place needs a name")
                    for (field in listOf("name", "address", "latitude", "longitude", "locationTypes", "dispatchAddressId")) {
                        changes.get(field)?.let { place.add(field, it) }
                    }
                    Answer(200, place.deepCopy())
                }
                else -> null
            }
        }
    }

    // The user's payment methods (cash, cards, Google Pay, business invoice), by user id.
    private val paymentMethods = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()

    /** The operator (or a card saved earlier) gives the user a payment method; returns its id. */
    fun addPaymentMethod(userId: String, type: String, displayName: String? = null, provider: String? = null): String {
        val id = "pm-" + UUID.randomUUID().toString().take(8)
        paymentMethods.computeIfAbsent(userId) { CopyOnWriteArrayList() } += JsonObject().apply {
            addProperty("id", id)
            addProperty("paymentMethodType", type)
            addProperty("canUseForBooking", true)
            addProperty("displayName", displayName)
            addProperty("paymentProvider", provider)
        }
        return id
    }

    /** The user's payment method deleted elsewhere (on another device). */
    fun removePaymentMethod(userId: String, methodId: String) { paymentMethods[userId]?.removeIf { it.string("id") == methodId } }

    // Card bookings' payment intents (secret -> user and booking) and the bookings whose payment the processor authorized.
    private val paymentIntents = ConcurrentHashMap<String, Pair<String, String>>()
    private val authorizedPayments: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * The card processor tells that a booking's payment intent succeeded (POST v1/payment/webhooks/payment-intent-succeeded);
     * the app confirms the payment (POST v1/bookings/{id}/confirm-payment): refused unless the processor authorized it,
     * else the booking awaits its confirmation.
     */
    private fun paymentAuthorizationRoute(route: String, userId: String, body: () -> JsonElement): Answer? {
        // A prebooking's payment authorized later: the client secret of the user's own booking's intent.
        Regex("GET /v1/bookings/([^/]+)/payment-intent").matchEntire(route)?.let { match ->
            val secret = paymentIntents.entries.firstOrNull { it.value == userId to match.groupValues[1] }?.key
                ?: return error(404, "no payment intent for booking ${match.groupValues[1]}")
            return Answer(200, JsonObject().apply { addProperty("paymentSecret", secret) })
        }
        if (route.endsWith("/payment-intent-succeeded")) {
            val (_, bookingId) = paymentIntents[body().asJsonObject.string("paymentIntentClientSecret")] ?: return error(404, "no payment intent")
            authorizedPayments += bookingId
            return Answer(200, JsonObject().apply { addProperty("id", bookingId) })
        }
        val bookingId = Regex("POST /v1/bookings/([^/]+)/confirm-payment").matchEntire(route)?.groupValues?.get(1) ?: return null
        val booking = bookings[userId].orEmpty().firstOrNull { it.get("id").asString == bookingId } ?: return error(404, "no booking $bookingId")
        if (booking.string("status") != "REQUIRES_PAYMENT_CONFIRMATION") return error(409, "the booking's payment is not awaiting confirmation")
        if (bookingId !in authorizedPayments) return error(402, "The card payment was not authorized")
        booking.addProperty("status", "REQUIRES_BOOKING_CONFIRMATION")
        return Answer(200)
    }

    /** The setup secrets issued for new cards: whose, and for which card processor. */
    private val setupIntents = ConcurrentHashMap<String, Pair<String, String>>()

    /** The card processor tells that a setup intent succeeded: the card is saved for the secret's user, once. */
    private fun setupIntentSucceeded(body: JsonElement): Answer {
        val event = body.takeIf { it.isJsonObject }?.asJsonObject ?: return error(400, "an event object is expected")
        val (userId, provider) = setupIntents.remove(event.string("setupIntentClientSecret"))
            ?: return error(404, "no pending setup intent")
        return Answer(200, JsonObject().apply {
            addProperty("id", addPaymentMethod(userId, "card", event.string("displayName"), provider))
        })
    }

    fun paymentMethods(userId: String): List<JsonObject> = paymentMethods[userId].orEmpty().map { it.deepCopy() }

    private fun paymentRoute(route: String, id: String, query: Map<String, String>, body: () -> JsonElement): Answer? {
        val methods = paymentMethods.computeIfAbsent(id) { CopyOnWriteArrayList() }
        fun provider() = body().takeIf { it.isJsonObject }?.asJsonObject?.string("paymentProviderName")
            ?: throw IllegalStateException("paymentProviderName is missing")
        fun JsonObject.provider() = string("paymentProvider")
        return when {
            route == "GET /v1/payment/methods" -> Answer(200, JsonArray().apply {
                val name = query["paymentProviderName"]
                methods.filter { it.provider() == null || name == null || it.provider() == name }.forEach { add(it.deepCopy()) }
            })
            route == "POST /v1/payment/methods" -> {
                val provider = provider()
                val secret = "seti_${provider}_${UUID.randomUUID()}"
                setupIntents[secret] = id to provider
                Answer(200, JsonObject().apply { addProperty("secret", secret) })
            }
            route.startsWith("DELETE /v1/payment/methods/") -> {
                val methodId = route.removePrefix("DELETE /v1/payment/methods/")
                val name = provider()
                val method = methods.firstOrNull { it.get("id").asString == methodId }
                    ?: return error(404, "no payment method $methodId")
                if (method.provider() != name) return error(409, "payment method $methodId is not $name's")
                bookings[id].orEmpty().filter { it.string("paymentMethodId") == methodId }.forEach { it.addProperty("paymentMethodName", method.string("displayName")) } // its rides keep its name
                methods.remove(method)
                Answer(204)
            }
            else -> null
        }
    }

    private fun couponError(status: Int, errorCode: String, message: String) =
        Answer(status, JsonObject().apply { addProperty("message", message); addProperty("errorCode", errorCode) })

    private fun expired(coupon: JsonObject) = LocalDate.parse(coupon.get("expiryDate").asString) < LocalDate.now()

    /** Adds a known, unexpired code that the user hasn't used yet and that has uses left. */
    private fun addCoupon(id: String, body: JsonElement): Answer {
        val code = body.takeIf { it.isJsonObject }?.asJsonObject?.string("code")
            ?.trim()?.uppercase().orEmpty()
        if (code.isEmpty() || !code.all { it.isLetterOrDigit() }) return couponError(400, "COUPON-SERVICE-23", "malformed code")
        val known = couponCodes[code] ?: return couponError(404, "COUPON-SERVICE-01", "unknown code $code")
        if (expired(known)) return couponError(410, "COUPON-SERVICE-02", "code $code expired on ${known.get("expiryDate").asString}")
        val mine = coupons.computeIfAbsent(id) { CopyOnWriteArrayList() }
        synchronized(couponUses) {
            val uses = couponUses[code] ?: 0
            if (mine.any { it.get("codeId").asString == code } || uses >= known.get("maxUses").asInt) {
                return couponError(409, "COUPON-SERVICE-03", "code $code is already used")
            }
            couponUses[code] = uses + 1
        }
        val coupon = known.deepCopy().apply { remove("maxUses") }
        mine += coupon
        return Answer(201, JsonArray().apply { add(coupon.deepCopy()) })
    }

    /** A street-hail trip that a passenger can pair with: its reference, fleet, driver and vehicle. */
    fun addPairingTrip(bookingReferenceId: String, fleetId: String, driverName: String, make: String, model: String, plate: String) {
        pairingTrips += JsonObject().apply {
            addProperty("bookingReferenceId", bookingReferenceId)
            addProperty("fleetId", fleetId)
            add("driver", JsonObject().apply { addProperty("name", driverName) })
            add("vehicle", JsonObject().apply { addProperty("make", make); addProperty("model", model); addProperty("plate", plate) })
        }
    }

    /** The code last sent for a pairing intent (to the driver's device, which the passenger reads it from). */
    fun pairingCode(intentId: String): String? = pairingIntents[intentId]?.get("code")?.asString

    fun pairingIntentIds(userId: String): List<String> = pairingIntents.filter { it.value.get("userId").asString == userId }.keys.toList()

    private fun newPairingCode() = (1000 + java.security.SecureRandom().nextInt(9000)).toString()

    /** A paired booking that no longer holds its trip: aborted (a declined card), cancelled, or never confirmed (a failed confirmation: no ride). */
    private fun freesItsTrip(booking: JsonObject) = booking.string("status") in setOf("CANCELLED", "REQUIRES_BOOKING_CONFIRMATION")

    private fun createPairingIntent(userId: String, body: JsonElement): Answer {
        val request = body.takeIf { it.isJsonObject }?.asJsonObject ?: return error(400, "a pairing request is expected")
        val reference = request.string("bookingReferenceId").orEmpty()
        val fleetId = request.string("fleetId").orEmpty()
        val trip = pairingTrips.firstOrNull { it.get("bookingReferenceId").asString == reference && it.get("fleetId").asString == fleetId }
            ?: return error(404, "no trip $reference in fleet $fleetId")
        if (pairingIntents.values.any { it.get("bookingReferenceId").asString == reference && it.get("validated").asBoolean && bookings[it.get("userId").asString].orEmpty().none { b -> b.get("id").asString == "paired-$reference" && freesItsTrip(b) } && (it.get("userId").asString != userId || bookings[userId].orEmpty().any { b -> b.get("id").asString == "paired-$reference" }) }) { // its booking not aborted (a declined card), cancelled or left unconfirmed (a failed confirmation: no ride); the user's own, unbooked (given up), holds it not against them
            return error(409, "trip $reference is already paired")
        }
        val intentId = UUID.randomUUID().toString()
        pairingIntents[intentId] = JsonObject().apply {
            addProperty("userId", userId)
            addProperty("bookingReferenceId", trip.get("bookingReferenceId").asString)
            addProperty("code", newPairingCode())
            addProperty("validated", false)
        }
        return Answer(201, JsonObject().apply { addProperty("pairingIntentId", intentId) })
    }

    private fun pairingRoute(route: String, userId: String, body: () -> JsonElement): Answer? {
        val (method, path) = route.split(' ', limit = 2)
        val parts = path.removePrefix("/v1/pairing/intents/").split('/')
        if (method != "POST" || !path.startsWith("/v1/pairing/intents/") || parts.size != 2) return null
        val intent = pairingIntents[parts[0]]?.takeIf { it.get("userId").asString == userId }
            ?: return error(404, "no pairing intent ${parts[0]}")
        return when (parts[1]) {
            "resend" -> synchronized(intent) { intent.addProperty("code", newPairingCode()); Answer(204) }
            "validate" -> {
                val code = body().takeIf { it.isJsonObject }?.asJsonObject?.string("code")?.trim()
                synchronized(intent) {
                    if (code != intent.get("code").asString) return error(422, "The code ${code.orEmpty()} is not the one sent for this trip.")
                    intent.addProperty("validated", true)
                }
                val reference = intent.get("bookingReferenceId").asString
                Answer(200, JsonObject().apply {
                    addProperty("pairingIntentId", parts[0])
                    add("booking", JsonObject().apply { addProperty("id", "paired-$reference"); addProperty("reference", reference) })
                })
            }
            "booking" -> bookPairedTrip(userId, intent, body())
            else -> null
        }
    }

    /**
     * Books the street-hail trip paired by a validated intent: an active booking of the user with the
     * trip's reference, fleet, driver and vehicle, paid and to the destination as the request says; refused unless the code validated.
     */
    private fun bookPairedTrip(userId: String, intent: JsonObject, body: JsonElement): Answer {
        val reference = intent.get("bookingReferenceId").asString
        if (!intent.get("validated").asBoolean) return error(409, "trip $reference is not paired yet")
        val request = body.takeIf { it.isJsonObject }?.asJsonObject
        val payment = request?.string("paymentMethodType") ?: return error(400, "a payment method is expected")
        val trip = pairingTrips.first { it.get("bookingReferenceId").asString == reference }
        val mine = bookings.computeIfAbsent(userId) { CopyOnWriteArrayList() }
        mine.firstOrNull { it.get("id").asString == "paired-$reference" && freesItsTrip(it) }?.addProperty("id", "paired-$reference-${UUID.randomUUID()}") // an aborted or cancelled booking of it stays in the history (one never confirmed is none): the trip booked anew
        if (mine.any { it.get("id").asString == "paired-$reference" }) return error(409, "trip $reference is already booked")
        val vehicle = trip.getAsJsonObject("vehicle")
        // Paid by card, the trip awaits its payment's authorization (its intent's secret), then its confirmation.
        val byCard = !payment.equals("CASH", ignoreCase = true) && payment != "businessDispatchInvoice" // as a booking's (isCash): an invoice has no card to authorize
        val booking = JsonObject().apply {
            addProperty("id", "paired-$reference")
            addProperty("reference", reference)
            addProperty("state", "active")
            addProperty("status", if (byCard) "REQUIRES_PAYMENT_CONFIRMATION" else BOOKING_STATES.getValue("active"))
            addProperty("token", UUID.randomUUID().toString())
            addProperty("fleetId", trip.get("fleetId").asString)
            addProperty("driverName", trip.getAsJsonObject("driver").get("name").asString)
            addProperty("vehicle", listOf("make", "model", "plate").joinToString(" ") { vehicle.get(it).asString })
            addProperty("paymentMethod", payment) // named as the history reads a booking's (BookingDto), as the other bookings keep it
            addProperty("pickupTime", java.time.ZonedDateTime.now().toString()) // hailed in the street, picked up as it is booked
            addProperty("tip", 0.0) // none yet, as a booking's (requestBooking): set during the ride or paid after it
            request.string("paymentMethodId")?.let { addProperty("paymentMethodId", it) } // the card chosen
            request.string("destination")?.let { addProperty("dropOff", it) }
        }
        mine += booking
        return Answer(201, JsonObject().apply {
            addProperty("id", "paired-$reference"); addProperty("reference", reference)
            add("bookingToken", booking.get("token"))
            addProperty("requiresPaymentConfirmation", byCard)
            if (byCard) addProperty("paymentSecret", "pi_paired-${reference}_secret_${UUID.randomUUID()}".also { paymentIntents[it] = userId to "paired-$reference" })
        })
    }

    /** The user's bookings as the server keeps them. */
    fun bookings(userId: String): List<JsonObject> = bookings[userId].orEmpty().map(::copied)

    /** A copy of [booking], not while a change adds a field to it: the dispatcher's, the ride's completion, a rating, a tip and a prebooking's change take this lock. */
    private fun copied(booking: JsonObject): JsonObject = synchronized(rideDrivers) { booking.deepCopy() }

    /** The default tip: a base (currency or percentage) and a value, both or neither. */
    private fun saveSettings(id: String, body: JsonElement): Answer {
        val settings = body.takeIf { it.isJsonObject }?.asJsonObject ?: return error(400, "a settings object is expected")
        val base = settings.string("defaultTipBase")
        val value = settings.get("defaultTipValue")?.takeIf { !it.isJsonNull }?.asDouble
        when {
            (base == null) != (value == null) -> return error(400, "defaultTipBase and defaultTipValue go together")
            base != null && base !in listOf("currency", "percentage") -> return error(400, "unknown tip base $base")
            value != null && (value < 0 || base == "percentage" && value > 100) -> return error(400, "tip $value is out of range")
        }
        userSettings[id] = JsonObject().apply {
            base?.let { addProperty("defaultTipBase", it) }
            value?.let { addProperty("defaultTipValue", it) }
        }
        return Answer(204)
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

    /** The addresses that the server knows: description, latitude, longitude. */
    val addresses = CopyOnWriteArrayList(listOf(
        Triple("1 Harbour Street, Portside", 51.5010, -0.1200),
        Triple("22 Station Road, Portside", 51.5070, -0.1280),
        Triple("Central Station, Portside", 51.5080, -0.1250),
        Triple("City Airport, Terminal 1", 51.5050, 0.0550),
        Triple("14 Market Square, Oldtown", 51.4900, -0.1400),
    ))

    fun addAddress(description: String, latitude: Double, longitude: Double, types: List<String> = emptyList()) {
        addresses += Triple(description, latitude, longitude)
        addressTypes[description] = types
    }

    /** The kinds of an address that a test gives (an airport's `airport`), as the address server names them. */
    private val addressTypes = ConcurrentHashMap<String, List<String>>()

    private fun searchAddresses(text: String): List<Triple<String, Double, Double>> {
        val words = text.lowercase().split(' ').filter { it.isNotBlank() }
        if (words.isEmpty()) return emptyList()
        return addresses.filter { address -> words.all { it in address.first.lowercase() } }
    }

    private fun nearestAddresses(latitude: Double, longitude: Double, limit: Int) =
        addresses.sortedBy { distance(it.second, it.third, latitude, longitude) }.take(limit)

    private fun addressesJson(found: List<Triple<String, Double, Double>>) = JsonObject().apply {
        add("addresses", JsonArray().apply {
            found.forEach { (description, latitude, longitude) ->
                add(JsonObject().apply {
                    addProperty("id", UUID.nameUUIDFromBytes(description.toByteArray()).toString())
                    addProperty("description", description)
                    add("coordinates", JsonObject().apply {
                        addProperty("latitude", latitude)
                        addProperty("longitude", longitude)
                    })
                    addProperty("city", description.substringAfterLast(", "))
                    addressTypes[description]?.takeIf { it.isNotEmpty() }?.let { types -> add("types", JsonArray().apply { types.forEach { add(it) } }) }
                })
            }
        })
    }

    private fun number(query: Map<String, String>, name: String): Double =
        query[name]?.toDoubleOrNull() ?: throw IllegalStateException("$name is missing or not a number")

    companion object {
        /** The app's setting for its API server's base URL (read by app.network.ApiClient). */
        const val BASE_URL_PROPERTY = "passenger.api.url"

        /** A booking's states, with the status a booking in that state has unless given. */
        private val BOOKING_STATES = mapOf("past" to "COMPLETED", "active" to "PICKING_UP", "upcoming" to "UPCOMING_BOOKING")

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

    // Ratings. Each fleet's feedback chips (by language) and each booking's rating, by booking id.
    private val ratingFeedbacks = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    val ratings = ConcurrentHashMap<String, JsonObject>()

    /** The driver drops the passenger off: the user's active ride is completed (a past booking, which can be rated). */
    fun completeRide(userId: String, bookingId: String): Unit = synchronized(rideDrivers) { // not while the app's read copies the ride
        val booking = bookings[userId].orEmpty().first { it.get("id").asString == bookingId && it.get("state").asString == "active" }
        booking.addProperty("state", "past")
        booking.addProperty("status", "COMPLETED")
        booking.addProperty("completedAt", java.time.OffsetDateTime.now().toString())
        rideDrivers.firstOrNull { it.string("name") == booking.string("driverName") }?.addProperty("free", true)
    }

    /** The operator offers a feedback chip for a fleet's rides, in a language; gives its id. */
    fun addRatingFeedback(fleetId: String, language: String, value: String): String {
        val id = "fb-" + UUID.randomUUID().toString().take(8)
        ratingFeedbacks.computeIfAbsent(fleetId) { CopyOnWriteArrayList() } += JsonObject().apply {
            addProperty("id", id)
            addProperty("language", language)
            addProperty("value", value)
        }
        return id
    }

    private fun ratingRoute(route: String, userId: String, query: Map<String, String>, body: () -> JsonElement): Answer? {
        val (method, path) = route.split(' ', limit = 2)
        val segments = path.trim('/').split('/')
        if (method == "GET" && segments.size == 4 && segments[0] == "v1" && segments[1] == "fleets" && segments[3] == "rating-feedbacks") {
            return Answer(200, JsonArray().apply { ratingFeedbacks[segments[2]].orEmpty().filter { it.get("language").asString == query["lang"] }.forEach { add(it.deepCopy()) } })
        }
        if (method != "POST" || segments.size != 4 || segments[1] != "bookings" || segments[3] != "rating") return null
        val bookingId = segments[2]
        val booking = bookings[userId].orEmpty().firstOrNull { it.get("id").asString == bookingId }
            ?: return error(404, "no booking $bookingId")
        if (booking.get("state").asString != "past") return error(409, "Only a completed ride can be rated.")
        val rating = body().takeIf { it.isJsonObject }?.asJsonObject ?: return error(400, "a rating is expected")
        val stars = rating.get("rating")?.takeIf { !it.isJsonNull }?.asFloat ?: 0f
        if (stars < 1f || stars > 5f) return error(400, "A rating is 1 to 5 stars.")
        val stored = rating.deepCopy().apply { addProperty("userId", userId) }
        if (ratings.putIfAbsent(bookingId, stored) != null) return error(409, "This ride has already been rated.")
        synchronized(rideDrivers) { booking.addProperty("rating", stars) } // not while a read copies it
        return Answer(201, stored.deepCopy())
    }

    // The ride. Drivers that the dispatcher can assign (name, phone, car, position); each cancelled booking's reason.
    private val rideDrivers = CopyOnWriteArrayList<JsonObject>()
    val cancellations = ConcurrentHashMap<String, JsonObject>()

    /** A free driver at this position that the dispatcher can assign to a booking (also counted for the pickup ETA). */
    fun addDriver(latitude: Double, longitude: Double, name: String, phone: String, vehicle: String) {
        addDriver(latitude, longitude)
        rideDrivers += JsonObject().apply {
            addProperty("name", name); addProperty("phone", phone); addProperty("vehicle", vehicle)
            addProperty("latitude", latitude); addProperty("longitude", longitude); addProperty("free", true)
        }
    }

    /** The operator gives the user's ride to another free driver, [name]: the driver who had it is free again. */
    fun reassignRide(userId: String, bookingId: String, name: String) = synchronized(rideDrivers) {
        val booking = bookings[userId].orEmpty().first { it.get("id").asString == bookingId }
        val driver = rideDrivers.first { it.string("name") == name }
        rideDrivers.firstOrNull { it.string("name") == booking.string("driverName") }?.addProperty("free", true)
        driver.addProperty("free", false)
        booking.addProperty("driverName", driver.string("name"))
        booking.addProperty("driverPhone", driver.string("phone"))
        booking.addProperty("vehicle", driver.string("vehicle"))
    }

    /** The driver gives the user's ride back and goes off duty: the booking waits for a driver again (searched anew on its next reads). */
    fun dropDriver(userId: String, bookingId: String) = synchronized(rideDrivers) {
        val booking = bookings[userId].orEmpty().first { it.get("id").asString == bookingId }
        rideDrivers.removeIf { it.string("name") == booking.string("driverName") }
        listOf("driverName", "driverPhone", "vehicle", "dispatchSeen").forEach { booking.remove(it) }
        booking.addProperty("status", "ASSIGNING_DRIVER")
    }

    /** The operator (or the driver) changes the user's ride under way: its [field], "pickup" or "dropOff", is [address] now. */
    fun changeRide(userId: String, bookingId: String, field: String, address: String) = synchronized(rideDrivers) {
        bookings[userId].orEmpty().first { it.get("id").asString == bookingId }.addProperty(field, address)
    }

    /**
     * How far from the pickup (metres) the dispatcher looks for a driver; null: it waits until one is free anywhere.
     * When set, a booking with no free driver that near is given up on (DRIVER_NOT_FOUND).
     */
    @Volatile var dispatchRadiusMetres: Double? = null

    /** A booking waiting for a driver: the first read finds it waiting, the next gets the free driver nearest its pickup. */
    private fun dispatch(booking: JsonObject) = synchronized(rideDrivers) {
        if (booking.string("status") != "ASSIGNING_DRIVER") return
        if (booking.get("dispatchSeen")?.asBoolean != true) return booking.addProperty("dispatchSeen", true)
        val pickup = addresses.firstOrNull { it.first == booking.string("pickup") }
        val radius = dispatchRadiusMetres
        val driver = rideDrivers.filter { it.get("free").asBoolean }.map { d ->
            d to (pickup?.let { distance(d.get("latitude").asDouble, d.get("longitude").asDouble, it.second, it.third) } ?: 0.0)
        }.filter { radius == null || it.second <= radius }.minByOrNull { it.second }?.first
            ?: return run { if (radius != null) { booking.addProperty("status", "DRIVER_NOT_FOUND"); booking.addProperty("state", "past") } } // given up: no longer in progress, as a cancelled ride
        driver.addProperty("free", false)
        booking.addProperty("status", "PICKING_UP")
        booking.addProperty("driverName", driver.string("name"))
        booking.addProperty("driverPhone", driver.string("phone"))
        booking.addProperty("vehicle", driver.string("vehicle"))
    }

    private fun rideRoute(route: String, userId: String, body: () -> JsonElement): Answer? {
        val match = Regex("(GET|POST) /v1/bookings/([^/]+)(/cancel)?").matchEntire(route) ?: return null
        val booking = bookings[userId].orEmpty().firstOrNull { it.get("id").asString == match.groupValues[2] } ?: return null
        if (match.groupValues[1] == "GET") return dispatch(booking).let { null }
        if (match.groupValues[3].isEmpty()) return null
        val reason = body().takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        if (reason.string("type") == "OTHER" && reason.string("reason").isNullOrBlank()) return error(400, "Please tell us why you cancel.")
        if (booking.string("status") == "CANCELLED") {
            if (reason.string("type") == null) return error(409, "This ride is already cancelled.")
        } else if (booking.string("state") != "active") return error(409, "This ride can't be cancelled.")
        booking.addProperty("status", "CANCELLED")
        booking.addProperty("state", "past")
        rideDrivers.firstOrNull { it.string("name") == booking.string("driverName") }?.addProperty("free", true)
        if (reason.string("type") != null) cancellations[booking.get("id").asString] = reason.deepCopy()
        return Answer(200, JsonObject().apply { addProperty("id", booking.get("id").asString); addProperty("status", "CANCELLED") })
    }
    /** An upcoming booking of the user changed (pickup time, vehicle) or cancelled with its reason. */
    private fun prebookingRoute(route: String, userId: String, body: () -> JsonElement): Answer? {
        val match = Regex("(PUT|POST) /v1/bookings/([^/]+)(/cancel)?").matchEntire(route) ?: return null
        if ((match.groupValues[1] == "POST") != (match.groupValues[3] == "/cancel")) return null
        val booking = bookings[userId].orEmpty().firstOrNull { it.get("id").asString == match.groupValues[2] }
            ?: return error(404, "no booking ${match.groupValues[2]}")
        if (booking.get("state").asString != "upcoming") return if (match.groupValues[1] == "PUT") error(409, "This booking can no longer be changed.") else null // a ride's cancel: rideRoute
        val request = body().takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        synchronized(rideDrivers) { // the lock of the reads that copy a booking
            if (match.groupValues[3] == "/cancel") {
                if (request.string("type") == "OTHER" && request.string("reason").isNullOrBlank()) return error(400, "Please tell us why you cancel.")
                if (request.string("type") != null) cancellations[booking.get("id").asString] = request.deepCopy()
                booking.addProperty("state", "past")
                booking.addProperty("status", "CANCELLED")
                booking.addProperty("cancellationReason", request.string("reason"))
                return Answer(200, booking.deepCopy())
            }
            request.string("pickupTime")?.let { text ->
                val time = runCatching { java.time.ZonedDateTime.parse(text) }.getOrNull()
                    ?: return error(400, "pickupTime is not a date-time")
                if (!time.isAfter(java.time.ZonedDateTime.now())) return error(400, "The pickup time must be in the future.")
                booking.addProperty("pickupTime", time.toString())
            }
            request.string("dropOff")?.let { booking.addProperty("dropOff", it) } // its destination changed
            request.string("pickup")?.let { booking.addProperty("pickup", it) } // its pickup changed
            listOf("pickup" to "origin", "dropOff" to "destination").forEach { (field, end) -> addresses.firstOrNull { it.first == request.string(field) } // the route's end moved there, priced again below
                ?.let { booking.getAsJsonObject("route")?.add(end, JsonObject().apply { addProperty("latitude", it.second); addProperty("longitude", it.third) }) } }
            request.getAsJsonObject("bookingProperties")?.getAsJsonObject("flightInfo")?.let { flight -> // its flight, whole
                flight.string("number")?.let { booking.addProperty("flightNumber", it) }
                booking.add("flightInfo", flight)
            }
            request.getAsJsonArray("stops")?.let { booking.add("stops", it) } // its stops changed, in their order
            (request.string("fleetId") ?: booking.string("fleetId").takeIf { request.has("pickup") || request.has("dropOff") })?.let { fleetId ->
                booking.addProperty("fleet", (fleets[fleetId] ?: return error(400, "no fleet $fleetId")).first) // a fleet without a name, as requestBooking books it
                booking.addProperty("fleetId", fleetId)
                booking.getAsJsonObject("route")?.let { route ->
                    val fare = fare(fleetId, route)
                    booking.addProperty("totalPrice", booking.get("totalPrice").asDouble + fare - booking.get("fare").asDouble)
                    booking.addProperty("fare", fare)
                    coupons[userId].orEmpty().firstOrNull { it.get("codeId").asString == booking.string("couponCode") }?.let { coupon -> // its coupon's discount, off the new fare
                        booking.addProperty("totalPrice", booking.get("totalPrice").asDouble + booking.get("discount").asDouble - discount(coupon, fare)); booking.addProperty("discount", discount(coupon, fare)) }
                }
            }
            return Answer(200, booking.deepCopy())
        }
    }

    /** The user's booking as the server keeps it. */
    fun booking(userId: String, id: String): JsonObject? = bookings[userId].orEmpty().firstOrNull { it.get("id").asString == id }?.let(::copied)

    // Tips. A booking's tip, an amount in its currency or a percentage of its fare, added to its total price.
    private fun tipRoute(route: String, userId: String, body: () -> JsonElement): Answer? {
        val match = Regex("PUT /v1/bookings/([^/]+)/tip").matchEntire(route) ?: return null
        val booking = bookings[userId].orEmpty().firstOrNull { it.get("id").asString == match.groupValues[1] }
            ?: return error(404, "no booking ${match.groupValues[1]}")
        if (booking.string("status") == "CANCELLED") return error(409, "A cancelled ride can't be tipped.")
        val request = body().takeIf { it.isJsonObject }?.asJsonObject ?: return error(400, "a tip is expected")
        val value = request.get("value")?.takeIf { !it.isJsonNull }?.asDouble ?: return error(400, "the tip's value is missing")
        val fare = booking.get("fare")?.asDouble ?: 0.0
        val tip = when (request.string("type")) {
            "CURRENCY" -> value
            "PERCENTAGE" -> Math.round(fare * value) / 100.0
            else -> return error(400, "a tip is a CURRENCY amount or a PERCENTAGE")
        }
        if (value < 0) return error(400, "A tip can't be negative.")
        synchronized(rideDrivers) { // the lock of the reads that copy a booking
            val before = booking.get("tip")?.asDouble ?: 0.0
            booking.addProperty("tip", tip)
            booking.add("tipInput", request.deepCopy())
            booking.get("totalPrice")?.let { booking.addProperty("totalPrice", it.asDouble - before + tip) } // a paired trip has none (bookPairedTrip)
            return Answer(200, booking.deepCopy())
        }
    }
    // The tip after the ride: charged to the user's card; the card processor declines unless a test accepted the next charge.
    @Volatile private var nextCardChargeAccepted = false

    /** The card processor stand-in accepts the next charge of a card (else it declines). */
    fun acceptNextCardCharge() {
        nextCardChargeAccepted = true
    }

    private fun tipPaymentRoute(route: String, userId: String, body: () -> JsonElement): Answer? {
        val bookingId = Regex("POST /v1/bookings/([^/]+)/tip-payment").matchEntire(route)?.groupValues?.get(1) ?: return null
        val request = body().takeIf { it.isJsonObject }?.asJsonObject ?: return error(400, "a tip payment is expected")
        val card = request.string("paymentMethodId")
        if (paymentMethods[userId].orEmpty().none { it.string("id") == card && it.string("paymentMethodType") == "card" }) {
            return error(404, "no card $card")
        }
        if (!nextCardChargeAccepted) return couponError(402, "PAYMENT_DECLINED", "The card payment was declined.") // the code the tip screen reads (IxneVikViewModel)
        nextCardChargeAccepted = false
        return tipRoute("PUT /v1/bookings/$bookingId/tip", userId) { request }
    }

    // Each fleet's custom fields (key, label, required, options), which the passenger fills in for its bookings.
    private val fleetCustomFields = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()

    /** The operator asks [fleetId]'s bookings for a custom field: free text, or one of [options]. */
    fun addCustomField(fleetId: String, key: String, label: String, required: Boolean = true, options: List<String>? = null) {
        fleetCustomFields.computeIfAbsent(fleetId) { CopyOnWriteArrayList() } += JsonObject().apply {
            addProperty("key", key)
            addProperty("label", label)
            addProperty("required", required)
            options?.let { add("options", gson.toJsonTree(it)) }
        }
    }

    private fun customFieldsRoute(route: String): Answer? {
        val fleetId = Regex("GET /v1/fleets/([^/]+)/custom-fields").matchEntire(route)?.groupValues?.get(1) ?: return null
        return Answer(200, JsonArray().apply { fleetCustomFields[fleetId].orEmpty().forEach { add(it.deepCopy()) } })
    }
}

/** A field's text, or null when it is missing or JSON null. */
private fun JsonObject.string(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
