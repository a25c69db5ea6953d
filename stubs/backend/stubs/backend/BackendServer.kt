/*
 * Stand-in for the app's backend: the HTTP API that the app's apiv3.IClient requests go to (the
 * paths the unnamed.*Api / *Service / *Client classes call, relative to EndpointManager.baseUrl).
 * It runs inside the test or start command on the loopback address on a free port, keeps its state
 * in memory, and starts empty: everything it serves comes from its caller, through load(json) or
 * through the requests themselves. It holds no canned answers.
 *
 * Wire format: the JSON of the app's apiv3 models (apiv3.toJson / fromJson: field names as the
 * models' serial names, absent fields left out). A request model travels as the request body; for a
 * GET without a body, its fields may also come as query parameters (a value that reads as JSON is
 * taken as JSON, any other as a string). A reply is the JSON of the response model; a failure is an
 * HTTP error code with {"status":{"code":<code>,"message":"..."}}.
 *
 * Sessions: the sign-in paths (/authentication/...) open a session and answer its token; every
 * other path needs a live token in the Authentication-Token header, or it answers 401.
 */
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Runs the app's backend API in memory over HTTP on the loopback address. Construction binds the
 * socket and registers every route; start begins serving, and stop ends it at once. Each request
 * goes from serve to dispatch, which picks the first matching route in parameter-count order,
 * checks the session token and runs the handler under lock. Handlers read and write the shared
 * tables, sessions, identityTokens and outbox, which load fills before or during serving. A
 * handler answers an error by throwing Failure with its code; other exceptions become 400 or 500
 * in serve.
 */
class BackendServer {

    /** A failed call: answered with [code] and a status carrying [message]. */
    class Failure(val code: Int, message: String) : RuntimeException(message)

    /** One request as a handler sees it. */
    class Call(
        val method: String,
        val path: String,
        val params: List<String>,
        val body: JsonObject,
        /** The person of the session token, null on the open sign-in paths without a token. */
        val personId: String?,
        val token: String?,
    ) {
        /**
         * Null when the key is absent, holds JSON null, or holds an object or array; a number or
         * boolean comes back as its text.
         */
        fun str(key: String): String? = body.str(key)
        /**
         * On routes that are not open, dispatch has already rejected calls without a live session,
         * so this throws only on open routes.
         */
        fun me(): String = personId ?: throw Failure(401, "no session")
    }

    /**
     * params is the number of {placeholders} in the template and orders the route list; open lets
     * the handler run without a live session, with personId null.
     */
    private class Route(val method: String, val pattern: Regex, val params: Int, val open: Boolean, val handler: (Call) -> JsonObject)

    /**
     * Port 0 has the system pick a free port, which baseUrl then reads from the bound address; a
     * backlog of 0 takes the system default.
     */
    internal val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * Kept sorted by Route.params after every addition; dispatch scans it in that order and the
     * first route whose pattern and method match wins.
     */
    private val routes = mutableListOf<Route>()
    /**
     * load, sentCodes, openSession, rows and every handler run inside synchronized(lock), so the
     * plain HashMaps below are never touched by two requests at once.
     */
    internal val lock = Any()
    /**
     * Draws the six-digit one-time codes of passwordless sign-in.
     */
    internal val random = SecureRandom()

    /** Rows of every kind, by kind, then by id, in insertion order. */
    internal val tables = HashMap<String, LinkedHashMap<String, JsonObject>>()

    /** Session token -> person id. */
    internal val sessions = HashMap<String, String>()

    /** Token from the identity provider -> person id (from the caller's data). */
    internal val identityTokens = HashMap<String, String>()

    /** One-time codes sent by passwordless sign-in, by the address or number they went to. */
    internal val outbox = HashMap<String, MutableList<String>>()

    /** Every request served, as "METHOD path", for tests that check what the app asked for. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** How many of [requests] have had their answer. */
    val answered = java.util.concurrent.atomic.AtomicInteger()

    /** Base URL the app's EndpointManager setting is pointed at, e.g. http://127.0.0.1:43121. */
    val baseUrl: String
        get() = "http://${http.address.address.hostAddress}:${http.address.port}"

    /**
     * The registration calls can come in any order for paths of different shape: route re-sorts by
     * placeholder count, and sortBy is stable, so only routes with equal counts keep this order
     * among themselves.
     */
    init {
        // The one context at "/" hands every path to serve; all matching happens in dispatch, not
        // in HttpServer contexts.
        http.createContext("/") { exchange -> serve(exchange) }
        authenticationRoutes()
        peopleRoutes()
        notificationRoutes()
        boardRoutes()
        collectionRoutes()
        contactRoutes()
        dealRoutes()
        savedSearchRoutes()
        taskRoutes()
        feedRoutes()
        collaborationRoutes()
        otherRoutes()
        feedTabRoutes()
        homeTabRoutes()
        searchTabRoutes()
        searchSuggestRoutes()
        meListsRoutes()
        listingDetailRoutes()
        listingDetailOldRoutes()
        buildingRoutes()
        profileRoutes()
        marketWatchRoutes()
        clientListsRoutes()
        leadRoutes()
        savedSearchOneRoutes()
        dealTaskRoutes()
        listingSectionRoutes()
        collectionsRoutes()
        marketingCenterRoutes()
        buildingUnitsRoutes()
        clientCommentsRoutes()
        notesRoutes()
        collectionDetailRoutes()
        contactsToolsRoutes()
        smsRoutes()
        clientCollectionRoutes()
        collectionViewRoutes()
        dealClientsRoutes()
        collaboratorRoutes()
        similarBuildingsRoutes()
        featureFlagRoutes()
    }

    /**
     * HttpServer.start serves from its own thread, so this returns at once; it returns the server
     * for chaining, as in BackendServer().start().
     */
    fun start(): BackendServer {
        http.start()
        return this
    }

    /**
     * A delay of 0 closes the listener without waiting for exchanges in progress to finish.
     */
    fun stop() {
        http.stop(0)
    }

    /**
     * Adds the caller's data. [json] is an object whose keys name kinds of rows, each an array of
     * objects in the wire format of the app's models: "people" (Person, keyed by personId; may
     * carry a "password"), "boards" (Board), "boardListings" (BoardListing), "contacts" (Contact),
     * "tags", "notes", "deals" (Deal), "savedSearches", "userGroups" (UserGroup, with "members": the
     * e-mail addresses in it), "invitations" (client invitations: id, userId, agentId), "regions" (Region), and any
     * other kind the routes read. Three maps may come too: "identityTokens" (provider token -> person
     * id), "sessions" (session token -> person id) and "features" (the remote flags that are on:
     * feature key -> its variables, see FeatureFlagRoutes).
     */
    fun load(json: String) {
        // Throws when the text is not a JSON object; nothing is stored in that case because
        // parsing happens before the lock is taken.
        val data = Json.parseToJsonElement(json).jsonObject
        // Holding the lock lets a test load more rows while the app is already making requests.
        synchronized(lock) {
            for ((kind, value) in data) {
                // The three map kinds are read as objects; every other kind must be an array of
                // objects, or jsonArray and jsonObject throw.
                when (kind) {
                    "identityTokens" -> value.jsonObject.forEach { (k, v) -> identityTokens[k] = v.jsonPrimitive.content }
                    "sessions" -> value.jsonObject.forEach { (k, v) -> sessions[k] = v.jsonPrimitive.content }
                    "features" -> value.jsonObject.forEach { (k, v) -> table(kind)[k] = v.jsonObject }
                    else -> value.jsonArray.forEach { row ->
                        val obj = row.jsonObject
                        // A row whose id field (personId, commentId, deviceToken or id, by kind)
                        // is missing gets a fresh UUID; a row with an id already stored replaces
                        // the earlier one.
                        val id = obj.str(idKey(kind)) ?: newId()
                        // Writes the id back so a row loaded without one still carries it; for
                        // example a person without personId gets "personId":"<uuid>".
                        table(kind)[id] = obj.with(idKey(kind), JsonPrimitive(id))
                    }
                }
            }
        }
    }

    /** Reads [file] and loads it (see [load]). */
    fun loadFile(file: File) = load(file.readText())

    /** The one-time codes passwordless sign-in has sent to [address], oldest first. */
    fun sentCodes(address: String): List<String> = synchronized(lock) { outbox[address]?.toList() ?: emptyList() }

    /** Opens a session for [personId] as a sign-in would, and returns its token. */
    fun openSession(personId: String): String = synchronized(lock) { newSession(personId) }

    /** The rows of [kind] as they stand, for tests that check what the app changed. */
    fun rows(kind: String): List<JsonObject> = synchronized(lock) { table(kind).values.toList() }

    // ---------------------------------------------------------------------------------------
    // Serving

    internal fun route(method: String, template: String, open: Boolean = false, handler: (Call) -> JsonObject) {
        // Each {placeholder} becomes one path segment and literal parts are escaped:
        // "/boards/{boardId}/listings" becomes ^/boards/([^/]+)/listings/?$, which also accepts a
        // trailing slash.
        val regex = Regex("^" + template.split("/").joinToString("/") { part ->
            if (part.startsWith("{")) "([^/]+)" else Regex.escape(part)
        } + "/?$")
        // The count of '{' is the number of captured segments; a template with two placeholders
        // sorts after every template with one.
        routes += Route(method, regex, template.count { it == '{' }, open, handler)
        // A path with fixed words (/contacts/tags) wins over one with a parameter in that place.
        routes.sortBy { it.params }
    }

    /**
     * Every request is answered here, whether the handler succeeds or throws, so the app never
     * sees a dropped connection for a handler error.
     */
    internal fun serve(exchange: HttpExchange) {
        // A handler that returns normally is always answered 200; handlers choose other codes only
        // by throwing Failure.
        val (code, reply) = try {
            200 to dispatch(exchange)
        } catch (f: Failure) {
            // A Failure keeps its own code, such as 401 for no session or 404 for a missing row.
            f.code to failure(f.code, f.message)
        } catch (e: Exception) {
            // Argument and state errors, which include malformed JSON and jsonObject or jsonArray
            // on the wrong element, become 400; anything else, such as a NullPointerException from
            // !!, becomes 500.
            val code = if (e is IllegalArgumentException || e is IllegalStateException) 400 else 500
            code to failure(code, e.message ?: e.javaClass.simpleName)
        }
        // The header length must be the byte count, not the character count, so the reply is
        // encoded first; a name with "é" takes two bytes.
        val bytes = reply.toString().toByteArray(Charsets.UTF_8)
        // Counted before the headers and body go out, so answered can be ahead of what the client
        // has fully received.
        answered.incrementAndGet()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        // A zero length would mean a chunked reply in HttpServer; the reply is at least "{}", two
        // bytes, so a fixed length is always sent.
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        // Closing the body stream ends the exchange.
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * Finds the route for the request and runs it; throws Failure for unknown paths, wrong methods
     * and missing sessions, which serve turns into the answer.
     */
    internal fun dispatch(exchange: HttpExchange): JsonObject {
        // Upper-cased so a route registered as "GET" matches a request sent as "get".
        val method = exchange.requestMethod.uppercase()
        // The raw path keeps percent-escapes, so an encoded slash inside an id stays within one
        // segment for matching and is decoded only when parameters are extracted.
        val path = exchange.requestURI.rawPath
        // Recorded before matching, so unknown paths, wrong methods and 401 requests still appear
        // in requests.
        requests += "$method $path"
        // The body is always read in full, so a GET that carries a JSON body is handled like a
        // POST.
        val text = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
        // A non-blank body wins and the query string is then ignored; the two are never combined.
        // A body that is JSON but not an object throws and is answered 400.
        val body = if (text.isNotBlank()) Json.parseToJsonElement(text).jsonObject else query(exchange.requestURI.rawQuery)
        // An empty header counts as no token.
        val token = exchange.requestHeaders.getFirst("Authentication-Token")?.takeIf { it.isNotEmpty() }
        // Set once any route's pattern fits the path, so a wrong method gives 405 rather than 404.
        var pathKnown = false
        // A path that fits a fixed-word route of another method goes on to parameter routes of
        // this method: PUT /contacts/tags reaches PUT /contacts/{contactId} with the id "tags".
        for (r in routes) {
            val m = r.pattern.find(path) ?: continue
            pathKnown = true
            if (r.method != method) continue
            // groupValues[0] is the whole match and is dropped; URLDecoder also turns "+" into a
            // space, so "a+b" becomes "a b".
            val params = m.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }
            // The session lookup and the handler run under the same lock, so a session removed by
            // another request cannot vanish between the check and the handler.
            return synchronized(lock) {
                val personId = token?.let { sessions[it] }
                // Open routes pass even with an unknown token; their Call then has a null personId
                // but still carries the token.
                if (!r.open && personId == null) throw Failure(401, "a valid Authentication-Token is required")
                r.handler(Call(method, path, params, body, personId, token))
            }
        }
        // Reached only when no route fit both path and method.
        throw if (pathKnown) Failure(405, "$method is not served on $path") else Failure(404, "no such path: $path")
    }

    /**
     * Turns a query string into a request object; decoding follows form rules, so "+" becomes a
     * space.
     */
    internal fun query(raw: String?): JsonObject {
        // No query gives an empty object, so handlers read every field as absent.
        if (raw.isNullOrEmpty()) return JsonObject(emptyMap())
        val map = LinkedHashMap<String, JsonElement>()
        for (pair in raw.split("&")) {
            // Skips empty pieces such as the one between "&&".
            if (pair.isEmpty()) continue
            val key = URLDecoder.decode(pair.substringBefore("="), "UTF-8")
            // A pair without "=" gets the empty value, which fails to parse below and becomes the
            // string "".
            val value = URLDecoder.decode(pair.substringAfter("=", ""), "UTF-8")
            // "5" becomes the number 5, "true" a boolean and ["a","b"] an array; "null" becomes
            // JSON null, which str reads as absent. A later duplicate key replaces an earlier one.
            map[key] = try {
                Json.parseToJsonElement(value)
            } catch (e: Exception) {
                // Text that is not JSON, such as abc, stays a string; parsing is strict, so
                // unquoted words always land here.
                JsonPrimitive(value)
            }
        }
        return JsonObject(map)
    }

    /**
     * A null message, from an exception without one, is sent as "".
     */
    internal fun failure(code: Int, message: String?) =
        obj("status" to obj("code" to JsonPrimitive(code), "message" to JsonPrimitive(message ?: "")))

    // ---------------------------------------------------------------------------------------
    // Store helpers

    internal fun idKey(kind: String) = when (kind) {
        "people" -> "personId"
        "comments" -> "commentId"
        "devices" -> "deviceToken"
        else -> "id"
    }

    /**
     * getOrPut creates an empty table on first read, so reading a kind that was never loaded gives
     * no rows rather than an error.
     */
    internal fun table(kind: String) = tables.getOrPut(kind) { LinkedHashMap() }

    /**
     * Random UUIDs serve as ids for every row the server creates, so they never collide with the
     * caller's short ids.
     */
    internal fun newId() = UUID.randomUUID().toString()

    /**
     * Milliseconds since the epoch as a JSON number; long() reads these back for the badge and
     * sort comparisons.
     */
    internal fun now() = JsonPrimitive(System.currentTimeMillis())

    /**
     * Must run under lock; every sign-in route and openSession create sessions through here.
     */
    internal fun newSession(personId: String): String {
        // Two dashless UUIDs give a 64-character hex token.
        val token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "")
        sessions[token] = personId
        return token
    }

    /**
     * A null id answers 400 and an unknown one 404, named by the kind minus a trailing "s": "no
     * such board: b9", while "people" stays whole.
     */
    internal fun row(kind: String, id: String?): JsonObject =
        table(kind)[id ?: throw Failure(400, "no id given")] ?: throw Failure(404, "no such ${kind.removeSuffix("s")}: $id")

    /**
     * Stores by the kind's id field, replacing any row with that id; a LinkedHashMap keeps a
     * replaced row in its original place. A row without the id field throws NullPointerException,
     * answered 500.
     */
    internal fun put(kind: String, row: JsonObject): JsonObject {
        table(kind)[row.str(idKey(kind))!!] = row
        return row
    }

    /** [rows] from the request's skip/limit (or offset/page/pageSize, or a "pagination" object). */
    internal fun page(rows: List<JsonObject>, req: JsonObject): List<JsonObject> {
        // A "pagination" object is read when present; otherwise the paging fields sit directly on
        // the request.
        val pagination = req["pagination"] as? JsonObject ?: req
        // The first of limit, pageSize and num that is present sets the page size.
        val size = pagination.int("limit") ?: pagination.int("pageSize") ?: pagination.int("num")
        // An explicit start wins; otherwise page times size gives it, so page 2 with pageSize 10
        // starts at row 20, and page without a size starts at 0.
        val start = pagination.int("skip") ?: pagination.int("offset") ?: pagination.int("start")
            ?: (pagination.int("page")?.let { p -> (size ?: 0) * p } ?: 0)
        // A start past the end gives an empty page rather than an error; a negative start counts
        // as 0.
        val from = start.coerceIn(0, rows.size)
        // With 25 rows, skip 20 and limit 10, the page runs from 20 to 25 and holds 5 rows.
        val to = if (size == null || size <= 0) rows.size else (from + size).coerceAtMost(rows.size)
        return rows.subList(from, to)
    }

    /**
     * Throws 404 for an unknown id; the stored password never leaves the server through this.
     */
    internal fun person(id: String?): JsonObject = row("people", id).without("password")

    /** The public profile (people.models.PublicProfile) of a person. */
    internal fun publicProfile(id: String?): JsonObject {
        val p = person(id)
        val first = p.str("firstName")
        val last = p.str("lastName")
        // Absent fields are dropped by obj; without a stored displayName, first and last name are
        // joined, so firstName "Ada" alone gives "Ada", and no names give no displayName.
        return obj(
            "id" to JsonPrimitive(p.str("personId")),
            "firstName" to p["firstName"],
            "lastName" to p["lastName"],
            "displayName" to (p["displayName"] ?: listOfNotNull(first, last).joinToString(" ").takeIf { it.isNotEmpty() }?.let(::JsonPrimitive)),
            "email" to p["email"],
            "phone" to p["phone"],
            "avatarUrl" to p["avatarUrl"],
            "title" to p["title"],
        )
    }

    /** The person as a profile entity (profile.ttypes.Entity), as boards and comments name people. */
    internal fun entity(id: String): JsonObject {
        // Unlike person, an unknown id does not throw: the entity then carries only entityId.
        val p = table("people")[id]
        return obj(
            "entityId" to JsonPrimitive(id),
            "firstName" to p?.get("firstName"),
            "lastName" to p?.get("lastName"),
            "displayName" to p?.get("displayName"),
            "email" to p?.get("email"),
        )
    }

    // ---------------------------------------------------------------------------------------
    // Sign-in and sessions (AuthenticationService, SessionApi)

    internal fun personByAddress(address: String?): JsonObject? = address?.let { a ->
        table("people").values.firstOrNull { p ->
            p.str("email").equals(a, ignoreCase = true) || p.str("phone") == a ||
                (p["emails"] as? JsonArray)?.any { (it as? JsonPrimitive)?.contentOrNull.equals(a, true) } == true
        }
    }

    /**
     * Sign-in paths are open; each success calls newSession, and the app sends that token back in
     * the Authentication-Token header.
     */
    internal fun authenticationRoutes() {
        route("POST", "/authentication/passwordless/send_code", open = true) { c ->
            val address = c.str("email") ?: throw Failure(400, "no address given")
            // Codes are sent only to addresses that match a person's email (in any case), phone or
            // emails entry.
            personByAddress(address) ?: throw Failure(404, "no account for $address")
            // A six-digit code from 100000 to 999999.
            val code = (100000 + random.nextInt(900000)).toString()
            // Kept under the address exactly as given, so login must use the same spelling, even
            // though the person lookup ignores case.
            outbox.getOrPut(address) { mutableListOf() } += code
            JsonObject(emptyMap())
        }
        // Checks the code against the outbox, then opens a session for the person at that address.
        route("POST", "/authentication/passwordless/login", open = true) { c ->
            val address = c.str("email") ?: throw Failure(400, "no address given")
            // Looked up by the address exactly as sent to send_code.
            val sent = outbox[address]
            // Only the latest code sent counts: after two send_code calls, the first code answers
            // 401.
            if (sent.isNullOrEmpty() || sent.last() != c.str("code")) throw Failure(401, "wrong or expired code")
            // Clearing makes each code work once; a second login with it finds an empty outbox and
            // answers 401.
            sent.clear()
            // Runs after clearing, so a person removed since send_code leaves the codes used up
            // and answers 404.
            val p = personByAddress(address) ?: throw Failure(404, "no account for $address")
            val id = p.str("personId")!!
            obj("authenticationToken" to JsonPrimitive(newSession(id)), "person" to person(id), "userId" to JsonPrimitive(id))
        }
        // Answers 200 even for an unknown address, with only isEligible false and lockedOut false.
        route("POST", "/authentication/passwordless/status", open = true) { c ->
            val p = personByAddress(c.str("email") ?: throw Failure(400, "no address given"))
            // This server locks no account out. A code is texted to the phone on file, so only an
            // account with a phone number is eligible.
            val phone = p?.str("phone")?.takeIf { it.isNotBlank() }
            // phoneLastFour keeps digits only, so "+1 (212) 555-0134" gives "0134"; a phone with
            // no digits leaves the field out.
            obj(
                "firstName" to p?.get("firstName"),
                "isEligible" to JsonPrimitive(phone != null),
                "lockedOut" to JsonPrimitive(false),
                "phoneLastFour" to p?.str("phone")?.filter { it.isDigit() }?.takeLast(4)?.takeIf { it.isNotEmpty() }?.let(::JsonPrimitive),
            )
        }
        // The token must have come in through load's "identityTokens" map; no other path adds to
        // it.
        route("POST", "/authentication/oidc/login", open = true) { c ->
            val id = identityTokens[c.str("token") ?: throw Failure(400, "no token given")]
                ?: throw Failure(401, "token not recognised")
            // Answers the session under "token", not "authenticationToken" as the other sign-ins
            // do.
            obj("token" to JsonPrimitive(newSession(id)))
        }
        // Compares the password stored on the person row with the one sent.
        route("POST", "/authentication/credential/login", open = true) { c ->
            val p = personByAddress(c.str("email"))
            // A person loaded without a password can never sign in here, even with an empty
            // password sent.
            if (p == null || p.str("password") == null || p.str("password") != c.str("password")) throw Failure(401, "wrong e-mail or password")
            val id = p.str("personId")!!
            // The answer's person is stripped of the password; the matched row is not.
            obj("authenticationToken" to JsonPrimitive(newSession(id)), "person" to person(id))
        }
        // Trades a live session token for a new one; the app may send it as userAuthToken or
        // token.
        route("POST", "/authentication/exchange_token", open = true) { c ->
            val old = c.str("userAuthToken") ?: c.str("token") ?: throw Failure(400, "no token given")
            // Only tokens in sessions qualify, whether opened by a sign-in, openSession or load.
            val id = sessions[old]
            // A userId, when given, must be the token's person.
            if (id == null || (c.str("userId") != null && c.str("userId") != id)) throw Failure(401, "token not recognised")
            // The old token is revoked, so each token can be exchanged once and then answers 401.
            sessions.remove(old)
            obj("token" to JsonPrimitive(newSession(id)))
        }
        // Not open, so it needs the live token it revokes; later requests with that token answer
        // 401.
        route("DELETE", "/session_management/sessions/current") { c ->
            sessions.remove(c.token)
            obj("isSuccess" to JsonPrimitive(true))
        }
    }

    // ---------------------------------------------------------------------------------------
    // People, audience groups, agent-client connections (UserApi, AgentApi, AccountApi)

    internal fun peopleRoutes() {
        // The caller's own row, without the password; 404 if the session's person has no row.
        route("GET", "/people/self") { c -> obj("person" to person(c.me())) }
        // Open, so regions can be read before sign-in; without regionIds every region is returned.
        route("GET", "/regions", open = true) { c ->
            val ids = c.body.strings("regionIds")
            obj("regions" to JsonArray(table("regions").values.filter { r -> ids == null || r.str("id") in ids }))
        }
        // Updates one person's row from the "person" object of the body.
        route("PUT", "/people/{personId}") { c ->
            val id = c.params[0]
            val old = row("people", id)
            val changes = c.body["person"] as? JsonObject ?: throw Failure(400, "no person given")
            // personId and password cannot change through this path, and JSON nulls in the changes
            // are skipped by merge, so a field cannot be cleared here.
            val updated = put("people", old.merge(changes.without("personId", "password")))
            obj("person" to updated.without("password"))
        }
        // 404 for an unknown person.
        route("GET", "/people/{personId}/public_profile") { c -> obj("publicProfile" to publicProfile(c.params[0])) }
        // Every filter that is absent lets all people through; emails compare without case and
        // textQuery is a substring match on the name and email fields.
        route("GET", "/people") { c ->
            val ids = c.body.strings("personIds")
            val not = c.body.strings("personIdsNot")
            val emails = c.body.strings("emails")?.map { it.lowercase() }
            val text = c.str("textQuery")?.lowercase()
            // Passwords are removed before filtering, so the reply never carries them.
            val found = table("people").values.map { it.without("password") }.filter { p ->
                (ids == null || p.str("personId") in ids) && (not == null || p.str("personId") !in not) &&
                    (emails == null || p.str("email")?.lowercase() in emails) &&
                    (text == null || listOf("firstName", "lastName", "displayName", "email").any { p.str(it)?.lowercase()?.contains(text) == true })
            }
            // total counts all matches before page cuts them.
            obj("people" to JsonArray(page(found, c.body)), "total" to JsonPrimitive(found.size))
        }
        // Finds the audience groups whose "members" list holds the e-mail, compared without case.
        route("GET", "/audience_mapper/user_groups") { c ->
            val email = (c.str("email") ?: person(c.me()).str("email"))?.lowercase()
            val groups = table("userGroups").values.filter { g -> g.strings("members")?.any { it.lowercase() == email } == true }
            // The member lists stay on the server.
            obj("userGroupList" to JsonArray(groups.map { it.without("members") }))
        }
        // The caller's agent link is keyed by the caller's person id.
        route("GET", "/acs/branding_agent") { c ->
            val link = table("brandingAgents")[c.me()]
            // No link leaves brandingAgent out; a link to an agent without a people row answers
            // 404.
            obj("brandingAgent" to link?.str("agentId")?.let { publicProfile(it) })
        }
        // Sets or replaces the caller's agent.
        route("PUT", "/acs/branding_agent") { c ->
            val agentId = c.str("agentId") ?: throw Failure(400, "no agent given")
            // Built before storing, so an unknown agent answers 404 and leaves any old link in
            // place.
            val profile = publicProfile(agentId)
            put("brandingAgents", obj("id" to JsonPrimitive(c.me()), "agentId" to JsonPrimitive(agentId), "connectionSource" to c.body["connectionSource"]))
            obj("agentId" to JsonPrimitive(agentId), "agentProfile" to profile)
        }
        // 404 when the caller has no agent link.
        route("DELETE", "/acs/branding_agent") { c ->
            table("brandingAgents").remove(c.me()) ?: throw Failure(404, "no branding agent")
            JsonObject(emptyMap())
        }
        // Counts the pending client invitations of the given user, or of the caller.
        route("GET", "/acs/invitations") { c ->
            val userId = c.str("userId") ?: c.me()
            // An invitation without a state counts as PENDING, so loaded invitations need no state
            // field.
            val pending = table("invitations").values.filter { it.str("userId") == userId && (it.str("state") ?: "PENDING") == "PENDING" }
            // The invitations themselves are sent only when includeInvitationDetails is true;
            // otherwise only the count.
            obj(
                "invitationCount" to JsonPrimitive(pending.size),
                "invitations" to if (c.body.bool("includeInvitationDetails") == true) JsonArray(pending) else null,
            )
        }
        // Accepting also makes the invitation's agent the caller's branding agent, replacing any
        // earlier one.
        route("POST", "/acs/invitations/{id}/accept") { c ->
            val inv = row("invitations", c.params[0])
            // Only the invited user may accept or reject.
            if (inv.str("userId") != c.me()) throw Failure(403, "not your invitation")
            put("invitations", inv.with("state", JsonPrimitive("ACCEPTED")))
            // An invitation without agentId changes no agent link.
            inv.str("agentId")?.let { put("brandingAgents", obj("id" to JsonPrimitive(c.me()), "agentId" to JsonPrimitive(it))) }
            JsonObject(emptyMap())
        }
        // Marks the invitation REJECTED; the row stays, so it no longer counts as pending.
        route("POST", "/acs/invitations/{id}/reject") { c ->
            val inv = row("invitations", c.params[0])
            if (inv.str("userId") != c.me()) throw Failure(403, "not your invitation")
            put("invitations", inv.with("state", JsonPrimitive("REJECTED")))
            JsonObject(emptyMap())
        }
        // Open sign-up that creates a person and signs it in at once.
        route("POST", "/identity_profile/registrations", open = true) { c ->
            val email = c.str("email")?.takeIf { it.isNotBlank() } ?: throw Failure(400, "no e-mail given")
            // The password may be blank but not empty.
            val password = c.str("password")?.takeIf { it.isNotEmpty() } ?: throw Failure(400, "no password given")
            // 409 when any person already matches the e-mail by email (any case), phone or emails
            // entry.
            if (personByAddress(email) != null) throw Failure(409, "an account exists for $email")
            val id = newId()
            // The password is stored as sent, which is what credential/login compares against.
            put("people", obj(
                "personId" to JsonPrimitive(id), "firstName" to c.body["first"], "lastName" to c.body["last"],
                "email" to JsonPrimitive(email), "password" to JsonPrimitive(password), "geography" to c.body["geography"],
                "createdAt" to now(),
            ))
            // registerStatus is always true on success; person is included only when returnPerson
            // is true, while entity always is.
            obj(
                "authenticationToken" to JsonPrimitive(newSession(id)),
                "registerStatus" to JsonPrimitive(true),
                "person" to if (c.body.bool("returnPerson") == true) person(id) else null,
                "entity" to entity(id),
            )
        }
        // Suggests people whose name or e-mail holds the text, as public profiles.
        route("GET", "/people_search/suggest") { c ->
            val text = (c.str("query") ?: c.str("textQuery") ?: c.str("prefix") ?: "").lowercase()
            val found = table("people").values.filter { p ->
                listOf("firstName", "lastName", "displayName", "email").any { p.str(it)?.lowercase()?.contains(text) == true }
            }.map { p -> publicProfile(p.str("personId")) }
            // total is the count before page.
            obj("results" to JsonArray(page(found, c.body)), "total" to JsonPrimitive(found.size))
        }
    }

    // ---------------------------------------------------------------------------------------
    // Push devices and notification preferences (NotificationsApi)

    internal fun notificationRoutes() {
        // Registers a push device for the caller, keyed by its token.
        route("POST", "/notification/devices") { c ->
            val token = c.str("deviceToken") ?: throw Failure(400, "no device token given")
            // A token registered again replaces the old row, including its userId, so the device
            // moves to the new caller.
            put("devices", c.body.with("deviceToken", JsonPrimitive(token)).with("userId", JsonPrimitive(c.me())))
            JsonObject(emptyMap())
        }
        // Only the device's own user may remove it.
        route("DELETE", "/notification/devices/{deviceToken}") { c ->
            val device = table("devices")[c.params[0]] ?: throw Failure(404, "no such device")
            if (device.str("userId") != c.me()) throw Failure(403, "not your device")
            table("devices").remove(c.params[0])
            JsonObject(emptyMap())
        }
        // Lists notification preferences of the given user, a delegate, or the caller.
        route("GET", "/notification/preferences") { c ->
            val userId = c.str("userId") ?: c.str("delegateUserId") ?: c.me()
            val resource = c.str("resourceId")
            // Types compare by their JSON text: a stored type 2 reads "2", a requested "PUSH"
            // reads "\"PUSH\"", so a code and a name never match each other.
            val types = (c.body["types"] as? JsonArray)?.map { it.toString() }
            val found = table("preferences").values.filter { p ->
                p.str("userId") == userId && (resource == null || p.str("resourceId") == resource) &&
                    (types == null || p["type"]?.toString() in types)
            }
            // resourceId and types filters apply only when given.
            obj("preferences" to JsonArray(found))
        }
        // Upserts each update as one row per user, resource, type and channel.
        route("PUT", "/notification/preferences") { c ->
            val userId = c.str("userId") ?: c.me()
            val updated = (c.body["updates"] as? JsonArray ?: JsonArray(emptyList())).map { u ->
                val p = u.jsonObject.with("userId", JsonPrimitive(u.jsonObject.str("userId") ?: userId))
                // The key uses content, so type 2 and "2" give the same row; for user a1, no
                // resource, type 2 and channel EMAIL it is "a1||2|EMAIL".
                val key = listOf("userId", "resourceId", "type", "channel").joinToString("|") { (p[it] as? JsonPrimitive)?.content ?: "" }
                // Two updates with the same key in one request leave the later one.
                put("preferences", p.with("id", JsonPrimitive(key)))
            }
            obj("preferences" to JsonArray(updated))
        }
    }

    // ---------------------------------------------------------------------------------------
    // Boards (BoardsApi) and collections, which are the same boards seen through the newer API

    internal fun boardsOf(personId: String) = table("boards").values.filter { b ->
        b.str("isDeleted") != "true" && (ownerOf(b) == personId || b.strings("boardCollaboratorIds")?.contains(personId) == true)
    }

    /**
     * The owner's entityId, or null when the board has no owner object.
     */
    internal fun ownerOf(board: JsonObject): String? = (board["owner"] as? JsonObject)?.str("entityId")

    /**
     * Loads a board the person may see, throwing 404 when it is missing and 403 when it is not
     * visible.
     */
    internal fun board(id: String, personId: String): JsonObject {
        val b = row("boards", id)
        // A public board is readable by anyone with a session; otherwise the person must own it or
        // be in boardCollaboratorIds. A deleted board still passes here.
        if (b.bool("isPublic") != true && ownerOf(b) != personId && b.strings("boardCollaboratorIds")?.contains(personId) != true) {
            throw Failure(403, "no access to board $id")
        }
        return b
    }

    /**
     * Scans every board listing on each call.
     */
    internal fun boardListings(boardId: String) = table("boardListings").values.filter { it.str("boardId") == boardId }

    /** A client list's status picks (0 ACTIVE .. 5 SOLD) and the listing statuses (ListingStatus) each takes in. */
    private val statusPicks = listOf("ACTIVE", "COMING_SOON", "PENDING", "OFF_MARKET", "EXPIRED", "SOLD")
    /**
     * Lined up by index with statusPicks: pick 2 or "PENDING" lets in all seven pending names of
     * this group, and pick 5 or "SOLD" lets in SOLD and RENTED.
     */
    private val statusGroups = listOf("ACTIVE", "COMING_SOON INCOMING", "APPLICATION_PENDING CONTRACT_OUT LEASES_OUT BOARD_PACKAGE_OUT " +
        "BOARD_APPROVED CONTRACT_SIGNED CONTINGENCIES_DROPPED", "TEMPORARILY_OFF_MARKET PERMANENTLY_OFF_MARKET", "EXCLUSIVE_EXPIRED", "SOLD RENTED")

    /**
     * Whether a board listing passes a client list's filters (favorites, not interested, comments):
     * it is on one of the picked "collectionIds", one of the picked "collaboratorIds" added it
     * ("addedBy") or commented on it, and its listing's status is in one of the picked
     * "statusFilters" (codes or names, as the request's enum writes them). No pick keeps every listing.
     */
    internal fun picked(l: JsonObject, filters: JsonObject?): Boolean {
        // An empty pick list counts as no pick.
        fun pick(key: String) = filters?.strings(key)?.takeIf { it.isNotEmpty() }
        // The listing's SHA, used to find its comments and its row in the listings table.
        val sha = l.str("listingIdSHA")
        // looked up only when their pick is given
        val people by lazy { table("comments").values.filter { it.str("boardId") == l.str("boardId") && it.str("listingIdSHA") == sha }
            .map { it["author"] } + l["addedBy"] }
        // The status code on the listing's row in "listings", named through listingStatusNames; no
        // listing row gives null.
        val status by lazy { table("listings").values.firstOrNull { it.str("listingIdSHA") == sha }?.int("status")?.let(listingStatusNames::getOrNull) }
        // Each `!= false` lets a missing pick pass. A status pick that is out of range or unknown,
        // such as "7", yields the group "", and a null status fails any status pick.
        return pick("collectionIds")?.contains(l.str("boardId")) != false &&
            pick("collaboratorIds")?.any { id -> people.any { (it as? JsonObject)?.str("entityId") == id } } != false &&
            pick("statusFilters")?.any { status in statusGroups.getOrElse(it.toIntOrNull() ?: statusPicks.indexOf(it)) { "" }.split(" ") } != false
    }

    /** The board as the app reads it: counts worked out from its listings and comments. */
    internal fun boardView(b: JsonObject): JsonObject {
        // Counts are worked out each time and returned on a copy; the stored board never holds
        // them.
        val id = b.str("id")!!
        val listings = boardListings(id)
        val comments = table("comments").values.filter { it.str("boardId") == id }
        // numListings includes archived listings and numComments includes comments on no listing.
        return b.with("numListings", JsonPrimitive(listings.size))
            .with("numUnarchivedListings", JsonPrimitive(listings.count { it.bool("isArchived") != true }))
            .with("numComments", JsonPrimitive(comments.size))
    }

    /**
     * Adds or updates listings on a board and returns the stored rows in the order given.
     */
    internal fun addListings(boardId: String, personId: String, items: List<JsonObject>): List<JsonObject> = items.map { item ->
        val sha = item.str("listingIdSHA") ?: throw Failure(400, "listing without listingIdSHA")
        // One row per board and listing, so adding a listing twice updates it rather than
        // duplicating it.
        val key = "$boardId|$sha"
        val old = table("boardListings")[key]
        // A listing already on the board keeps its addedBy and createdAt; the item's fields are
        // laid over it.
        val row = (old ?: obj(
            "id" to JsonPrimitive(key), "boardId" to JsonPrimitive(boardId), "listingIdSHA" to JsonPrimitive(sha),
            "addedBy" to entity(personId), "createdAt" to now(),
        )).merge(item.without("content", "savedSearchIds"))
        // content becomes a comment by the adder rather than a field on the row; savedSearchIds is
        // dropped.
        item.str("content")?.let { addComment(boardId, sha, personId, it) }
        put("boardListings", row)
    }

    /** A pending invitation to collection [id] of [who] (a person id or an e-mail address), until accepted. */
    internal fun invite(id: String, who: String, by: String, message: JsonElement?, contactId: JsonElement? = null) = put("collectionInvitations", obj("id" to JsonPrimitive("$id|$who"),
        "collectionId" to JsonPrimitive(id), "invitee" to JsonPrimitive(who), "invitedBy" to JsonPrimitive(by), "message" to message, "contactId" to contactId, "createdAt" to now()))

    /**
     * A null listingIdSHA is dropped by obj, making a board-level comment, which collection
     * discussions read.
     */
    internal fun addComment(boardId: String, listingIdSHA: String?, personId: String, content: String): JsonObject = put(
        "comments", obj(
            "commentId" to JsonPrimitive(newId()), "boardId" to JsonPrimitive(boardId),
            "listingIdSHA" to listingIdSHA?.let(::JsonPrimitive), "content" to JsonPrimitive(content),
            "author" to entity(personId), "createdAt" to now(),
        )
    )

    /**
     * Board routes: every route but POST /boards goes through board() for its access check first.
     */
    internal fun boardRoutes() {
        // Creates a board owned by boardOwnerEntityId or the caller.
        route("POST", "/boards") { c ->
            val me = c.me()
            // The board's id is fresh; any id in the request is ignored.
            val id = newId()
            // The boardName check runs while the row is built, so a missing name stores nothing.
            val b = put("boards", obj(
                "id" to JsonPrimitive(id), "name" to (c.body["boardName"] ?: throw Failure(400, "no board name given")),
                "description" to c.body["description"], "isPublic" to c.body["isPublic"],
                "hideLikelyToSell" to c.body["hideLikelyToSell"], "addSavedSearchResults" to c.body["addSavedSearchResults"],
                "owner" to entity(c.str("boardOwnerEntityId") ?: me),
                "boardCollaboratorIds" to JsonArray((c.body.strings("entityIdsToAdd") ?: emptyList()).map(::JsonPrimitive)),
                "createdAt" to now(), "updatedAt" to now(),
            ))
            // Initial listings are recorded as added by the caller even when another person owns
            // the board.
            addListings(id, me, (c.body.strings("listingIdSHAsToAdd") ?: emptyList()).map { obj("listingIdSHA" to JsonPrimitive(it)) })
            // The reply lists every listing of the new board.
            obj("board" to boardView(b), "content" to obj("listings" to JsonArray(boardListings(id))))
        }
        // Applies only the changes present in the body, all on one copy that is stored at the end.
        route("PUT", "/boards/{boardId}") { c ->
            val me = c.me()
            val id = c.params[0]
            // A viewer of a public board passes this check too.
            var b = board(id, me)
            c.body["name"]?.let { b = b.with("name", it) }
            c.body["description"]?.let { b = b.with("description", it) }
            c.body["isPublic"]?.let { b = b.with("isPublic", it) }
            c.body["hideLikelyToSell"]?.let { b = b.with("hideLikelyToSell", it) }
            // archiveBoard is stored as isArchived.
            c.body.bool("archiveBoard")?.let { b = b.with("isArchived", JsonPrimitive(it)) }
            // The new owner replaces the old, who is not added as a collaborator.
            c.str("newOwnerId")?.let { b = b.with("owner", entity(it)) }
            // A LinkedHashSet keeps the order and drops duplicate ids.
            val collaborators = LinkedHashSet(b.strings("boardCollaboratorIds") ?: emptyList())
            c.body.strings("entitiesToAdd")?.let { collaborators += it }
            // Removals run after additions, so an id in both lists ends up removed.
            c.body.strings("entitiesToRemove")?.let { collaborators -= it.toSet() }
            // E-mail addresses become pending invitations, not collaborators.
            c.body.strings("emailAddressesToAdd")?.forEach { invite(id, it, me, null) }
            b = b.with("boardCollaboratorIds", JsonArray(collaborators.map(::JsonPrimitive))).with("updatedAt", now())
            // updatedListings reports added, archived and unarchived listings; removed ones are
            // not reported.
            val changed = addListings(id, me, (c.body["listingsToAdd"] as? JsonArray)?.map { it.jsonObject } ?: emptyList()).toMutableList()
            c.body.strings("listingsToRemove")?.forEach { table("boardListings").remove("$id|$it") }
            // SHAs not on the board are skipped without an error, here and in the unarchive and
            // remove lists.
            c.body.strings("listingsToArchive")?.forEach { sha -> table("boardListings")["$id|$sha"]?.let { changed += put("boardListings", it.with("isArchived", JsonPrimitive(true))) } }
            c.body.strings("listingsToUnarchive")?.forEach { sha -> table("boardListings")["$id|$sha"]?.let { changed += put("boardListings", it.with("isArchived", JsonPrimitive(false))) } }
            c.body.strings("commentIdsToDelete")?.forEach { table("comments").remove(it) }
            // The board row is stored only now, after the listing changes.
            obj("board" to boardView(put("boards", b)), "updatedListings" to JsonArray(changed))
        }
        // Only the owner may delete; the board and its listings go, while its comments and
        // invitations stay in their tables.
        route("DELETE", "/boards/{boardId}") { c ->
            val b = board(c.params[0], c.me())
            if (ownerOf(b) != c.me()) throw Failure(403, "only the owner deletes a board")
            table("boards").remove(c.params[0])
            boardListings(c.params[0]).forEach { table("boardListings").remove(it.str("id")) }
            JsonObject(emptyMap())
        }
        route("POST", "/boards/{boardId}/listings") { c ->
            val me = c.me()
            // Checks access only; the board row itself is not used.
            board(c.params[0], me)
            val items = (c.body["listingsToAdd"] as? JsonArray)?.map { it.jsonObject } ?: throw Failure(400, "no listings given")
            val added = addListings(c.params[0], me, items)
            // The note becomes one comment per added listing.
            c.str("note")?.let { note -> added.forEach { addComment(c.params[0], it.str("listingIdSHA"), me, note) } }
            obj("listings" to JsonArray(added))
        }
        // Sets the review stage or want-to-see flag of listings already on the board.
        route("PUT", "/boards/{boardId}/listings/actions/review_stage") { c ->
            val me = c.me()
            val id = c.params[0]
            board(id, me)
            // Listings are stored one by one, so a SHA missing halfway answers 404 after the
            // earlier ones have changed.
            val updated = (c.body.strings("listingIdSHAs") ?: emptyList()).map { sha ->
                var l = table("boardListings")["$id|$sha"] ?: throw Failure(404, "listing $sha is not on board $id")
                // A stage set on a trashed listing (restored from the trash, back to review) takes it out of the trash
                c.body["reviewStage"]?.let { l = l.with("reviewStage", it).without("isArchived") }
                // A want-to-see change alone leaves any trash flag as it was.
                c.body["wantToSee"]?.let { l = l.with("wantToSee", it) }
                // The comment is added once per listing.
                c.str("comment")?.let { addComment(id, sha, me, it) }
                put("boardListings", l.with("updatedAt", now()))
            }
            obj("listings" to JsonArray(updated))
        }
        // Creates or updates a saved search tied to this board.
        route("POST", "/boards/{boardId}/saved_searches") { c ->
            val me = c.me()
            board(c.params[0], me)
            // An existing savedSearchId updates that search; otherwise a new one is made, owned by
            // the caller.
            val id = c.str("savedSearchId") ?: newId()
            val old = table("savedSearches")[id]
            // When updating, the search keeps its original userId and createdAt; request-only
            // fields are stripped before the merge.
            val s = put("savedSearches", (old ?: obj("id" to JsonPrimitive(id), "userId" to JsonPrimitive(me), "createdAt" to now()))
                .merge(c.body.without("savedSearchId", "roles", "experiments", "userType", "userTypeOverrides", "isMobileApp"))
                .with("boardId", JsonPrimitive(c.params[0])))
            obj("savedSearchId" to JsonPrimitive(id), "savedSearchName" to s["name"])
        }
        // Marks listings as seen by the caller on this board.
        route("POST", "/boards/{boardId}/actions/clear_listing_badges") { c ->
            val me = c.me()
            val id = c.params[0]
            board(id, me)
            // No list clears every listing on the board.
            val shas = c.body.strings("listingIdSHAs") ?: boardListings(id).mapNotNull { it.str("listingIdSHA") }
            // One read record per caller, board and listing; clearing again moves its time
            // forward.
            shas.forEach { sha -> put("badgeReads", obj("id" to JsonPrimitive("$me|$id|$sha"), "at" to now())) }
            JsonObject(emptyMap())
        }
        // Per board of the caller: listings not yet seen and comments not yet read, both ignoring
        // the caller's own.
        route("GET", "/boards/badges/summary") { c ->
            val me = c.me()
            val summaries = boardsOf(me).associate { b ->
                val id = b.str("id")!!
                // A listing counts until the caller clears it or if the caller added it not; once
                // cleared, later changes do not count it again.
                val unseen = boardListings(id).count { l -> table("badgeReads")["$me|$id|${l.str("listingIdSHA")}"] == null && (l["addedBy"] as? JsonObject)?.str("entityId") != me }
                // A comment counts when no read record exists for its listing or the record is
                // older than the comment.
                val unread = table("comments").values.count { cm ->
                    cm.str("boardId") == id && (cm["author"] as? JsonObject)?.str("entityId") != me &&
                        table("badgeReads")["$me|$id|${cm.str("listingIdSHA")}"]?.let { r -> r.long("at")!! < cm.long("createdAt")!! } != false
                }
                // A comment on no listing builds the key "…|null", which no clear ever writes, so
                // such comments always count as unread.
                id to (obj("numNewListings" to JsonPrimitive(unseen), "numUnreadComments" to JsonPrimitive(unread)) as JsonElement)
            }
            // Keyed by board id.
            obj("badgingSummaries" to JsonObject(summaries))
        }
        route("GET", "/boards/{boardId}/comments") { c ->
            board(c.params[0], c.me())
            // Without a SHA, the board's comments on every listing and on none are all returned.
            val sha = c.str("listingIdSHA")
            val found = table("comments").values.filter { it.str("boardId") == c.params[0] && (sha == null || it.str("listingIdSHA") == sha) }
            obj("comments" to JsonArray(found))
        }
        route("POST", "/boards/{boardId}/comments") { c ->
            board(c.params[0], c.me())
            // A listingIdSHA is optional; without one the comment is on the board itself.
            obj("comment" to addComment(c.params[0], c.str("listingIdSHA"), c.me(), c.str("content") ?: throw Failure(400, "no content given")))
        }
        route("DELETE", "/boards/{boardId}/comments/{commentId}") { c ->
            board(c.params[0], c.me())
            val comment = row("comments", c.params[1])
            // A comment from another board answers 404 rather than being removed; any member of
            // the board may delete any of its comments.
            if (comment.str("boardId") != c.params[0]) throw Failure(404, "no such comment on this board")
            table("comments").remove(c.params[1])
            JsonObject(emptyMap())
        }
    }

    /**
     * Collection routes present the same board rows and board checks in the newer collection
     * shape.
     */
    internal fun collectionRoutes() {
        // A collection is a board in the newer API's terms: collectionId is the board id, the
        // owner's entityId is its userId, and its collaborators are the people it is shared with,
        // then the owner.
        fun collection(b: JsonObject) = boardView(b).let { v ->
            val owner = (v["owner"] as? JsonObject)?.let { o -> o.with("userId", o["entityId"] ?: JsonNull) }
            // Collaborators first, then the owner; distinct keeps the first copy, so an owner who
            // is also a collaborator stays at the collaborator's place.
            val members = (b.strings("boardCollaboratorIds") ?: emptyList()) + listOfNotNull(ownerOf(b))
            // Each member's displayName falls back to first and last name; an unknown person gets
            // a JSON null displayName.
            val collaborators = members.distinct().map { id ->
                val e = entity(id)
                val name = listOfNotNull(e.str("firstName"), e.str("lastName")).joinToString(" ").takeIf { it.isNotEmpty() }
                e.with("userId", JsonPrimitive(id)).with("displayName", e["displayName"]?.takeIf { it != JsonNull } ?: name?.let(::JsonPrimitive) ?: JsonNull)
            }
            // Its listings out of the trash, counted by review stage code (a listing with none is in review)
            val stages = boardListings(v.str("id")!!).filter { it.bool("isArchived") != true }.groupBy { reviewStageCode(it) ?: 0 }
            // stages counts unarchived listings by reviewStageCode, 0 when it has none: two
            // without a stage and one at stage 2 give {"0":2,"2":1}.
            v.with("collectionId", v["id"]!!).with("owner", owner ?: JsonNull).with("collaborators", JsonArray(collaborators))
                .with("numListingsPerReviewStage", JsonObject(stages.entries.associate { (k, ls) -> "$k" to JsonPrimitive(ls.size) }))
        }
        // Lists the collections of userId, or of the caller.
        route("GET", "/collections") { c ->
            val me = c.str("userId") ?: c.me()
            val ids = c.body.strings("collectionIds")
            val text = (c.body["collectionFilter"] as? JsonObject)?.str("textForSearchByName")?.lowercase()
            // collectionPermission goes to collectionPermitted; the name text is a substring match
            // without case.
            val found = boardsOf(me).filter { ids == null || it.str("id") in ids }
                .filter { collectionPermitted(it, me, c.body.int("collectionPermission")) && (text == null || it.str("name")?.lowercase()?.contains(text) == true) }
                .sortedByDescending { it.long("updatedAt") ?: 0 }
            // Newest updatedAt first, boards without one last; total counts before page.
            obj("collections" to JsonArray(page(found, c.body).map { collection(it) }), "total" to JsonPrimitive(found.size))
        }
        route("GET", "/collections/collection") { c ->
            val b = collection(board(c.str("collectionId") ?: throw Failure(400, "no collectionId given"), c.me()))
            // Its discussions, when asked for: the collection's own comments, those on no listing
            if ((c.body["collectionQuery"] as? JsonObject)?.bool("includeDiscussions") != true) return@route obj("collection" to b)
            // Names come from the collaborators list, so an author no longer on the board gets no
            // displayName.
            val names = (b["collaborators"] as JsonArray).associate { it.jsonObject.str("userId") to it.jsonObject["displayName"] }
            // Only comments on no listing count as discussions.
            val discussions = table("comments").values.filter { it.str("boardId") == b.str("id") && it.str("listingIdSHA") == null }.map { cm ->
                val author = (cm["author"] as JsonObject).str("entityId")
                // The author entity is reduced to userId and displayName.
                cm.with("author", obj("userId" to author?.let(::JsonPrimitive), "displayName" to names[author]))
            }
            obj("collection" to b.with("discussions", JsonArray(discussions)))
        }
        // Members with roles, followed by pending invitations.
        route("GET", "/collections/users") { c ->
            val b = board(c.str("collectionId") ?: c.str("boardId") ?: throw Failure(400, "no collectionId given"), c.me())
            // The owner comes first with role OWNER, then each collaborator with role
            // COLLABORATOR.
            val users = listOfNotNull(ownerOf(b)?.let { it to "OWNER" }) + (b.strings("boardCollaboratorIds") ?: emptyList()).map { it to "COLLABORATOR" }
            // Then the pending invitations (CollectionUserInvitation, status 0 sent), named by the invitee's profile or address
            val invited = table("collectionInvitations").values.filter { it.str("collectionId") == b.str("id") }.map { inv ->
                val p = (table("people")[inv.str("invitee")] ?: personByAddress(inv.str("invitee")))?.let { publicProfile(it.str("personId")) }
                // An invitee found by id or address shows the person's e-mail; otherwise the
                // invitee text itself is the e-mail.
                val email = if (p != null) p["email"] else inv["invitee"]
                // Every listed invitation has status 0, since accepting removes it from the table.
                obj("userId" to p?.get("id"), "invitation" to obj("inviteeEmail" to email, "status" to JsonPrimitive(0), "statusUpdatedAt" to inv["createdAt"]),
                    "person" to obj("displayName" to (p?.get("displayName") ?: email), "emailAddress" to email))
            }
            // Members without a people row get no profile or person object.
            obj("users" to JsonArray(users.map { (id, role) -> obj("userId" to JsonPrimitive(id), "role" to JsonPrimitive(role), "profile" to table("people")[id]?.let { publicProfile(id) },
                "person" to table("people")[id]?.let { publicProfile(id).let { p -> obj("displayName" to p["displayName"], "emailAddress" to p["email"]) } }) } + invited))
        }
        // Suggests people from the caller's other boards who are not on this one.
        route("GET", "/collections/suggested_collaborators") { c ->
            val me = c.me()
            val b = board(c.str("collectionId") ?: throw Failure(400, "no collectionId given"), me)
            val already = setOfNotNull(ownerOf(b)) + (b.strings("boardCollaboratorIds") ?: emptyList())
            // The caller is among these, so they are suggested only where they view this board
            // without being on it, as on a public board.
            val known = boardsOf(me).flatMap { listOfNotNull(ownerOf(it)) + (it.strings("boardCollaboratorIds") ?: emptyList()) }.toSet()
            // Ids without a people row are left out.
            obj("suggestedCollaborators" to JsonArray((known - already).filter { table("people")[it] != null }.map { publicProfile(it).with("userId", JsonPrimitive(it)) }))
        }
        // Invites people by user id and e-mail address to a collection the caller can see.
        route("POST", "/collections/users/invitations") { c ->
            val me = c.me()
            val id = c.str("collectionId") ?: throw Failure(400, "no collectionId given")
            board(id, me)
            // userIdsToInvite entries may be objects with a userId or plain strings.
            val invitees = (c.body["userIdsToInvite"] as? JsonArray)?.map { (it as? JsonObject)?.str("userId") ?: it.jsonPrimitive.content } ?: emptyList()
            // Each invitee keeps the contact the request pairs them with.
            val contacts = (c.body["userIdsToInvite"] as? JsonArray)?.mapNotNull { it as? JsonObject }?.associate { it.str("userId") to it["contactId"] } ?: emptyMap()
            // Invitations are keyed collection|invitee, so inviting the same person again replaces
            // the earlier invitation.
            val sent = (invitees + (c.body.strings("emailAddressesToInvite") ?: emptyList())).map { who -> invite(id, who, me, c.body["message"], contacts[who]) }
            obj("invitations" to JsonArray(sent))
        }
        // Accepts an invitation sent to the caller's id or e-mail and adds the caller as a
        // collaborator.
        route("POST", "/collections/users/invitations/accept") { c ->
            val me = c.me()
            val id = c.str("collectionId") ?: throw Failure(400, "no collectionId given")
            val email = table("people")[me]?.str("email")
            // An invitation to the caller's id is found before one to their e-mail.
            val inv = table("collectionInvitations")["$id|$me"] ?: email?.let { table("collectionInvitations")["$id|$it"] } ?: throw Failure(404, "no invitation to $id")
            table("collectionInvitations").remove(inv.str("id"))
            // row, not board, because the caller cannot see a private board until added.
            val b = row("boards", id)
            // distinct keeps the caller from being listed twice.
            put("boards", b.with("boardCollaboratorIds", JsonArray(((b.strings("boardCollaboratorIds") ?: emptyList()) + me).distinct().map(::JsonPrimitive))))
            obj("collectionId" to JsonPrimitive(id), "userId" to JsonPrimitive(me))
        }
        // Removes users from one or more collections, given as collectionId to users.
        route("POST", "/collections/users/remove") { c ->
            val me = c.me()
            (c.body["collectionIdToUsersToRemove"] as? JsonObject ?: throw Failure(400, "nothing to remove")).forEach { (id, users) ->
                val b = board(id, me)
                // The users may be an array of ids or objects, an object with userIds or keyed by
                // user id, or a single id.
                val remove = when (users) {
                    is JsonArray -> users.map { (it as? JsonObject)?.str("userId") ?: it.jsonPrimitive.content }
                    is JsonObject -> users.strings("userIds") ?: users.keys.toList()
                    else -> listOf(users.jsonPrimitive.content)
                }
                // Anyone may remove themself; only the owner may remove others. Collections
                // earlier in the map are already stored when a later one fails.
                if (ownerOf(b) != me && remove.any { it != me }) throw Failure(403, "only the owner removes others")
                // Only boardCollaboratorIds changes, so naming the owner removes no one.
                put("boards", b.with("boardCollaboratorIds", JsonArray(((b.strings("boardCollaboratorIds") ?: emptyList()) - remove.toSet()).map(::JsonPrimitive))))
            }
            JsonObject(emptyMap())
        }
        // Listing views of a collection (CollectionListingsApi, CollectionListingCommentsApi)
        route("GET", "/collections/listings/by_listing_id") { c ->
            val id = c.str("collectionId") ?: throw Failure(400, "no collectionId given")
            board(id, c.me())
            val sha = c.str("listingIdSHA") ?: c.str("listingId") ?: throw Failure(400, "no listing given")
            // Rows are keyed collection|SHA, the same key addListings writes.
            obj("listing" to (table("boardListings")["$id|$sha"] ?: throw Failure(404, "listing $sha is not in $id")))
        }
        route("GET", "/collections/listings/summary") { c ->
            val id = c.str("collectionId") ?: throw Failure(400, "no collectionId given")
            board(id, c.me())
            // Counts include archived listings.
            val all = boardListings(id)
            // Grouped by the JSON text of reviewStage: a stage 2 groups as "2", a stage "X" as
            // "\"X\"" with its quotes, and none as "NONE".
            obj("total" to JsonPrimitive(all.size), "byReviewStage" to JsonObject(all.groupBy { it["reviewStage"]?.toString() ?: "NONE" }.mapValues { JsonPrimitive(it.value.size) }))
        }
        route("POST", "/collections/comments/listings") { c ->
            // The app sends its comments as a list (CreateCollectionsListingsCommentsRequest)
            (c.body["collectionListingComments"] as? JsonArray)?.let { list ->
                return@route obj("collectionListingComments" to JsonArray(list.map { m ->
                    m as JsonObject
                    // Each entry is checked and stored in turn, so a failing entry answers an
                    // error after earlier comments are stored.
                    val cid = m.str("collectionId") ?: throw Failure(400, "no collectionId given")
                    board(cid, c.me())
                    obj("collectionId" to JsonPrimitive(cid), "listingId" to m["listingId"],
                        "comment" to addComment(cid, m.str("listingId"), c.me(), m.str("content") ?: throw Failure(400, "no content given")))
                }))
            }
            // The single form reads the collection, listing and text from the body's top level.
            val id = c.str("collectionId") ?: throw Failure(400, "no collectionId given")
            board(id, c.me())
            // A missing listing gives a comment on the collection itself.
            obj("comment" to addComment(id, c.str("listingIdSHA") ?: c.str("listingId"), c.me(), c.str("content") ?: c.str("comment") ?: throw Failure(400, "no content given")))
        }
        route("DELETE", "/collections/comments/listings") { c ->
            val commentId = c.str("commentId") ?: throw Failure(400, "no commentId given")
            val comment = row("comments", commentId)
            // Only the comment's author may delete it, whatever their role on the board.
            if ((comment["author"] as? JsonObject)?.str("entityId") != c.me()) throw Failure(403, "not your comment")
            table("comments").remove(commentId)
            JsonObject(emptyMap())
        }
    }

    // ---------------------------------------------------------------------------------------
    // Contacts (ContactsApi)

    internal fun contactsOf(me: String) = table("contacts").values.filter { (it.str("ownerId") ?: me) == me }

    /**
     * Loads a contact of the caller; a contact without ownerId passes for every caller.
     */
    internal fun contact(id: String, me: String): JsonObject {
        val ct = row("contacts", id)
        if ((ct.str("ownerId") ?: me) != me) throw Failure(403, "not your contact")
        return ct
    }

    /**
     * Any id or ownerId in the body is replaced by a fresh id and the caller; createdAt and
     * updatedAt get the same time.
     */
    internal fun newContact(me: String, body: JsonObject) = put(
        "contacts", body.with("id", JsonPrimitive(newId())).with("ownerId", JsonPrimitive(me)).with("createdAt", now()).with("updatedAt", now())
    )

    /**
     * Contact routes; single-contact paths check ownership through contact().
     */
    internal fun contactRoutes() {
        // Filters the caller's contacts, sorts them by last then first name, and pages them.
        route("GET", "/contacts") { c ->
            val me = c.me()
            // No filter object applies no filter, which still hides archived contacts.
            val f = c.body["filter"] as? JsonObject ?: JsonObject(emptyMap())
            val ids = f.strings("contactIDs")
            val not = f.strings("contactIDsNot")
            // archived true lists only archived contacts and false only unarchived; absent also
            // lists only unarchived.
            val archived = f.bool("archived")
            // Besides the name and company fields, the text matches anywhere in the contact's
            // JSON, keys included: "name" matches every contact that has a firstName field.
            val text = (f.str("query") ?: f.str("textQuery") ?: f.str("nameQuery"))?.lowercase()
            val found = contactsOf(me).filter { ct ->
                (ids == null || ct.str("id") in ids) && (not == null || ct.str("id") !in not) &&
                    (archived == null || (ct["archivedAt"] != null && ct["archivedAt"] != JsonNull) == archived) &&
                    (archived != null || ct["archivedAt"] == null || ct["archivedAt"] == JsonNull) &&
                    (text == null || listOf("firstName", "lastName", "company").any { ct.str(it)?.lowercase()?.contains(text) == true } || ct.toString().lowercase().contains(text)) &&
                    matchesContactFilter(ct, f)
            }.sortedWith(compareBy({ it.str("lastName")?.lowercase() }, { it.str("firstName")?.lowercase() }))
            // compareBy puts contacts without a last name first.
            obj("contacts" to JsonArray(page(found, c.body)), "total" to JsonPrimitive(found.size))
        }
        route("POST", "/contacts") { c -> obj("contact" to newContact(c.me(), c.body["contact"] as? JsonObject ?: throw Failure(400, "no contact given"))) }
        route("GET", "/contacts/{contactId}") { c -> obj("contact" to contact(c.params[0], c.me())) }
        route("PUT", "/contacts/{contactId}") { c ->
            val old = contact(c.params[0], c.me())
            val changes = c.body["contact"] as? JsonObject ?: throw Failure(400, "no contact given")
            // id and ownerId cannot change; null fields in the changes are skipped by merge.
            obj("contact" to put("contacts", old.merge(changes.without("id", "ownerId")).with("updatedAt", now())))
        }
        route("DELETE", "/contacts/{contactId}") { c ->
            contact(c.params[0], c.me())
            table("contacts").remove(c.params[0])
            JsonObject(emptyMap())
        }
        // Archiving again moves archivedAt forward.
        route("POST", "/contacts/{contactId}/archive") { c -> obj("contact" to put("contacts", contact(c.params[0], c.me()).with("archivedAt", now()))) }
        // Removing archivedAt makes the contact count as unarchived in GET /contacts.
        route("POST", "/contacts/{contactId}/unarchive") { c -> obj("contact" to put("contacts", contact(c.params[0], c.me()).without("archivedAt"))) }
        route("POST", "/contacts/create") { c ->
            val made = (c.body["contacts"] as? JsonArray ?: throw Failure(400, "no contacts given")).map { newContact(c.me(), it.jsonObject) }
            obj("contacts" to JsonArray(made))
        }
        route("POST", "/contacts/update") { c ->
            val me = c.me()
            val done = (c.body["contacts"] as? JsonArray ?: throw Failure(400, "no contacts given")).map { e ->
                val changes = e.jsonObject
                // Each entry needs an id of the caller's; entries are stored in turn, so a failing
                // one answers an error after earlier ones changed.
                put("contacts", contact(changes.str("id") ?: throw Failure(400, "contact without id"), me).merge(changes.without("ownerId")).with("updatedAt", now()))
            }
            obj("contacts" to JsonArray(done))
        }
        route("POST", "/contacts/delete") { c ->
            val ids = c.body.strings("contactIds") ?: c.body.strings("contactIDs") ?: throw Failure(400, "no contact ids given")
            // Each id is checked then removed in turn, so a foreign id stops the call after
            // earlier ones are gone.
            ids.forEach { contact(it, c.me()); table("contacts").remove(it) }
            JsonObject(emptyMap())
        }
        route("POST", "/contacts/archive") { c ->
            val ids = c.body.strings("contactIds") ?: c.body.strings("contactIDs") ?: throw Failure(400, "no contact ids given")
            // Same in-turn behaviour as bulk delete.
            ids.forEach { put("contacts", contact(it, c.me()).with("archivedAt", now())) }
            JsonObject(emptyMap())
        }
        route("GET", "/contacts/tags") { c ->
            val tags = table("tags").values.filter { (it.str("ownerId") ?: c.me()) == c.me() }.map { t ->
                t.with("contactCount", JsonPrimitive(contactsOf(c.me()).count { ct -> (ct["associatedTags"] as? JsonArray)?.any { (it as? JsonObject)?.str("id") == t.str("id") } == true }))
            }
            // contactCount counts the caller's contacts whose associatedTags hold an object with
            // this tag's id; total counts before page.
            obj("tags" to JsonArray(page(tags, c.body)), "total" to JsonPrimitive(tags.size))
        }
        route("POST", "/contacts/tags") { c ->
            val tag = c.body["tag"] as? JsonObject ?: throw Failure(400, "no tag given")
            // The tag gets a fresh id and the caller as owner.
            obj("tag" to put("tags", tag.with("id", JsonPrimitive(newId())).with("ownerId", JsonPrimitive(c.me())).with("createdAt", now())))
        }
        route("PUT", "/contacts/tags/{tagId}") { c ->
            val old = row("tags", c.params[0])
            // The body's "tag" object is used when present, else the body itself; id and ownerId
            // stay.
            obj("tag" to put("tags", old.merge((c.body["tag"] as? JsonObject ?: c.body).without("id", "ownerId")).with("updatedAt", now())))
        }
        route("DELETE", "/contacts/tags/{tagId}") { c ->
            row("tags", c.params[0])
            table("tags").remove(c.params[0])
            JsonObject(emptyMap())
        }
        route("POST", "/contacts/notes") { c ->
            val note = c.body["note"] as? JsonObject ?: throw Failure(400, "no note given")
            // The note gets a fresh id and the caller as author.
            obj("note" to put("notes", note.with("id", JsonPrimitive(newId())).with("authorId", JsonPrimitive(c.me())).with("createdAt", now())))
        }
        route("PUT", "/contacts/notes/{noteId}") { c ->
            val old = row("notes", c.params[0])
            // Takes "note" or the whole body, as tags do; id stays.
            obj("note" to put("notes", old.merge((c.body["note"] as? JsonObject ?: c.body).without("id")).with("updatedAt", now())))
        }
        route("DELETE", "/contacts/notes/{noteId}") { c ->
            row("notes", c.params[0])
            table("notes").remove(c.params[0])
            JsonObject(emptyMap())
        }
        // Registers one GET list route per kind; each reply key matches the kind.
        for ((path, kind, key) in listOf(
            Triple("/contacts/groups", "groups", "groups"),
            Triple("/contacts/organizations", "organizations", "organizations"),
            Triple("/contacts/audiences", "audiences", "audiences"),
        )) {
            // Only groups get a count; organizations and audiences are returned as stored.
            route("GET", path) { c ->
                // a group with the count of the caller's contacts in it (Group.count)
                val all = table(kind).values.map { g -> if (kind != "groups") g else g.with("count", JsonPrimitive(contactsOf(c.me()).count { ct ->
                    (ct["groups"] as? JsonArray)?.any { (it as? JsonObject)?.str("id") == g.str("id") } == true })) }
                // total counts before page.
                obj(key to JsonArray(page(all, c.body)), "total" to JsonPrimitive(all.size))
            }
        }
        // Jobs are only ever read, so they come from load.
        route("GET", "/contacts/jobs/{jobId}") { c -> obj("job" to row("jobs", c.params[0])) }
        // A contact's linked contacts (LinkedContact: contactId, label), kept on the contact with the linked one's shallow contact
        route("POST", "/contacts/{contactId}/linked_contacts") { c ->
            val ct = contact(c.params[0], c.me())
            // Links each given contact to this one; the link is stored on this contact only.
            val added = (c.body["linkedContacts"] as? JsonArray ?: throw Failure(400, "no linkedContacts given")).map { l ->
                val other = contact(l.jsonObject.str("contactId")?.takeIf { it != c.params[0] } ?: throw Failure(400, "no other contactId given"), c.me())
                // The linked contact is copied as it stands now, without its ownerId and own
                // links, so links never nest and later edits to it do not show here.
                l.jsonObject.with("contact", other.without("ownerId", "linkedContacts"))
            }
            // A contact linked again replaces its earlier link.
            val kept = (ct["linkedContacts"] as? JsonArray ?: JsonArray(emptyList())).filter { o -> added.none { it.str("contactId") == o.jsonObject.str("contactId") } }
            put("contacts", ct.with("linkedContacts", JsonArray(kept + added)))
            // total counts the links of this request, not all links.
            obj("linkedContacts" to JsonArray(added), "total" to JsonPrimitive(added.size))
        }
        route("DELETE", "/contacts/{contactId}/linked_contacts") { c ->
            val ct = contact(c.params[0], c.me())
            // No list given removes nothing.
            val remove = (c.body["linkedContacts"] as? JsonArray ?: JsonArray(emptyList())).mapNotNull { it.jsonObject.str("contactId") }.toSet()
            // gone holds the removed links, kept the rest in order.
            val (gone, kept) = (ct["linkedContacts"] as? JsonArray ?: JsonArray(emptyList())).partition { it.jsonObject.str("contactId") in remove }
            put("contacts", ct.with("linkedContacts", JsonArray(kept)))
            // Answers only the removed links.
            obj("linkedContacts" to JsonArray(gone), "total" to JsonPrimitive(gone.size))
        }
    }

    // ---------------------------------------------------------------------------------------
    // Deals (DealsApi)

    internal fun dealRoutes() {
        // Lists the deals of userId or the caller; deals without ownerId count as everyone's.
        route("GET", "/deals") { c ->
            val me = c.str("userId") ?: c.me()
            val ids = c.body.strings("dealIds")
            // Deleted deals are hidden unless includeDeleted is true.
            val deleted = c.body.bool("includeDeleted") == true
            // dealsQuery receives the owner-filtered deals together with the request.
            val found = dealsQuery(table("deals").values.filter { d ->
                (d.str("ownerId") ?: me) == me && (ids == null || d.str("id") in ids) && (deleted || d.bool("isDeleted") != true)
            }, c.body)
            // totalResults counts before page.
            obj("deals" to JsonArray(page(found, c.body)), "totalResults" to JsonPrimitive(found.size))
        }
        // A team without memberIds is shown to everyone.
        route("GET", "/deals/teams") { c -> teamsReply(table("teams").values.filter { t -> t.strings("memberIds")?.contains(c.me()) ?: true }) }
        route("GET", "/deals/opportunity_workflows") { _ -> obj("workflows" to JsonArray(table("opportunityWorkflows").values.toList())) }
        route("GET", "/deals/attachments") { c ->
            val wanted = (c.body.strings("contactIds") ?: emptyList()) + (c.body.strings("resourceIds") ?: emptyList())
            // A deal matches when a dealAttachments row keyed dealId|resourceId exists for any
            // wanted id, whatever its resource type.
            val found = table("deals").values.filter { d -> d.bool("isDeleted") != true && wanted.any { w -> table("dealAttachments").containsKey("${d.str("id")}|$w") } }
            obj("deals" to JsonArray(found))
        }
        route("POST", "/deals/attachments") { c ->
            val dealId = (c.body["dealLocatorResource"] as? JsonObject)?.str("dealId") ?: c.str("dealId") ?: throw Failure(400, "no deal given")
            // 404 for an unknown deal, before any attachment is stored.
            row("deals", dealId)
            // resources maps a type to one id or an array of ids, giving (type, id) pairs.
            val resources = (c.body["resources"] as? JsonObject ?: JsonObject(emptyMap())).flatMap { (type, ids) ->
                (if (ids is JsonArray) ids.map { it.jsonPrimitive.content } else listOf(ids.jsonPrimitive.content)).map { type to it }
            }
            // Keyed by deal and resource only, so the same resource under two types keeps the
            // later type.
            resources.forEach { (type, id) -> put("dealAttachments", obj("id" to JsonPrimitive("$dealId|$id"), "dealId" to JsonPrimitive(dealId), "resourceType" to JsonPrimitive(type), "resourceId" to JsonPrimitive(id))) }
            obj("dealId" to JsonPrimitive(dealId))
        }
        // No owner check: any session can read any deal by id.
        route("GET", "/deals/{dealId}") { c -> obj("deal" to dealWithCollections(row("deals", c.params[0]), c.body)) }
        route("PUT", "/deals/{dealId}") { c ->
            val old = row("deals", c.params[0])
            // Changes come from the "deal" object when present, else the whole body minus
            // request-only fields.
            val changes = (c.body["deal"] as? JsonObject) ?: c.body.without("dealId", "roles", "experiments", "userId", "userType", "userTypeOverrides", "isMobileApp", "enrichOptions")
            // the deal's listings: those named in listingIdsToDelete go, listingsToCreateOrUpdate's are laid over by id
            val deleted = (changes["listingIdsToDelete"] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
            val laid = ((changes["listingsToCreateOrUpdate"] as? JsonObject)?.get("data") as? JsonArray).orEmpty().map { it.jsonObject }
            // Old listings named for deletion or laid over by id drop out; with [L1, L2], delete
            // L1 and laid [L2', L3], the result is [L2', L3].
            val kept = (((old["listings"] as? JsonObject)?.get("data") as? JsonArray).orEmpty().map { it.jsonObject })
                .filter { it.str("id") !in deleted && laid.none { l -> l.str("id") == it.str("id") } }
            // A laid-over listing replaces the old one whole rather than being merged.
            val listings = obj("data" to JsonArray(kept + laid))
            // listings is set after the merge, so it always wins over any listings field in the
            // changes.
            obj("deal" to put("deals", old.merge(changes.without("id", "listingIdsToDelete", "listingsToCreateOrUpdate")).with("listings", listings).with("updatedAt", now())))
        }
        route("DELETE", "/deals/{dealId}") { c ->
            put("deals", row("deals", c.params[0]).with("isDeleted", JsonPrimitive(true)))
            JsonObject(emptyMap())
        }
    }

    // ---------------------------------------------------------------------------------------
    // Saved searches (SavedSearchesApiService)

    internal fun savedSearchRoutes() {
        // Creates a named saved search, for the caller or, with customersUserId, for that user.
        route("POST", "/saved_searches/named") { c ->
            val me = c.me()
            // userId is whose search it is and createdBy who made it; the name is required before
            // anything is stored.
            val s = put("savedSearches", obj(
                "id" to JsonPrimitive(newId()), "userId" to JsonPrimitive(c.str("customersUserId") ?: me), "createdBy" to JsonPrimitive(me),
                "name" to (c.body["name"] ?: throw Failure(400, "no name given")), "search" to c.body["search"], "boardId" to c.body["boardId"],
                "notificationFrequency" to (c.body["userNotificationFrequency"] ?: c.body["clientNotificationFrequency"]), "createdAt" to now(),
            ))
            // Answers the new id and name with the stored notification frequency.
            obj("savedSearchId" to s["id"], "savedSearchName" to s["name"], "notificationFrequency" to s["notificationFrequency"])
        }
        // Lists saved searches of customersUserId, userId or the caller.
        route("GET", "/saved_searches/named") { c ->
            val user = c.str("customersUserId") ?: c.str("userId") ?: c.me()
            val board = c.str("boardId")
            // A search matches its user or its creator, so an agent also sees the searches made
            // for clients.
            val found = table("savedSearches").values.filter { s ->
                (s.str("userId") == user || s.str("createdBy") == user) && (board == null || s.str("boardId") == board) &&
                    !(c.body.bool("excludeLinkedToCollection") == true && s.str("boardId") != null)
            }.map { s -> s.with("savedSearchId", s["id"]!!).with("_id", s["id"]!!) }
            // total counts before page.
            obj("savedSearches" to JsonArray(page(found, c.body)), "total" to JsonPrimitive(found.size))
        }
        // Lists the listing rows stored for a saved search; they come only from load.
        route("GET", "/saved_searches/listings") { c ->
            val s = row("savedSearches", c.str("savedSearchId") ?: throw Failure(400, "no savedSearchId given"))
            val all = table("savedSearchListings").values.filter { it.str("savedSearchId") == s.str("id") }
            // by the listing's list price for the order PRICE_UP (2) or PRICE_DOWN (3), else in the rows' order
            val price = { r: JsonObject -> (((r["listing"] as? JsonObject)?.get("price") as? JsonObject)?.get("listed") as? JsonPrimitive)?.contentOrNull?.toDoubleOrNull() }
            // Listings without a price go last in both orders: MAX_VALUE when ascending, -1.0 when
            // descending.
            val sorted = when (c.body.int("order")) { 2 -> all.sortedBy { price(it) ?: Double.MAX_VALUE }; 3 -> all.sortedByDescending { price(it) ?: -1.0 }; else -> all }
            // total is the count of all rows, before page.
            obj("listings" to JsonArray(page(sorted, c.body)), "total" to JsonPrimitive(all.size))
        }
        route("POST", "/saved_searches/actions/clear_badges") { c ->
            val id = c.str("savedSearchId") ?: throw Failure(400, "no savedSearchId given")
            // Only a timestamp is stored; nothing here reads it.
            put("savedSearches", row("savedSearches", id).with("badgesClearedAt", now()))
            JsonObject(emptyMap())
        }
        // One summary per saved search of the caller.
        route("GET", "/saved_searches/consumer_dashboard") { c ->
            val me = c.me()
            val perSearch = c.body.int("numListingsPerSavedSearch")
            // Only searches whose userId is the caller, not those the caller made for others.
            val found = table("savedSearches").values.filter { it.str("userId") == me }
            // Paging applies to the searches, not to their listings.
            val shown = page(found, c.body).map { s ->
                val listings = table("savedSearchListings").values.filter { it.str("savedSearchId") == s.str("id") }
                // totalListings and totalNewMatches count all rows of the search, even when
                // numListingsPerSavedSearch cuts the listings shown.
                obj("savedSearchId" to s["id"], "savedSearchName" to s["name"], "listings" to JsonArray(if (perSearch != null) listings.take(perSearch) else listings),
                    "totalListings" to JsonPrimitive(listings.size), "totalNewMatches" to JsonPrimitive(listings.count { it.bool("isNew") == true }))
            }
            // totalSavedSearches counts before page.
            obj("savedSearches" to JsonArray(shown), "totalSavedSearches" to JsonPrimitive(found.size))
        }
    }

    // ---------------------------------------------------------------------------------------
    // Tasks (TasksApi): the app's tasks travel as TaskV2 ("taskV2" in requests, "taskV2s" in lists)

    internal fun tasksOf(me: String) = table("tasks").values.filter { (it.str("ownerId") ?: me) == me || it.str("assignedToId") == me }

    /**
     * Loads a task the person owns or is assigned; a task without ownerId is open to anyone.
     */
    internal fun task(id: String, me: String): JsonObject {
        val t = row("tasks", id)
        if (t.str("ownerId") != null && t.str("ownerId") != me && t.str("assignedToId") != me) throw Failure(403, "not your task")
        return t
    }

    /** Whether [t] passes a TasksFilterQuery. Enum values compare by their JSON text. */
    internal fun matches(t: JsonObject, q: JsonObject): Boolean {
        // A task without completed counts as not completed.
        q.bool("completed")?.let { if ((t.bool("completed") == true) != it) return false }
        // dueDatePresence true keeps only tasks with a dueAt, false only those without.
        q.bool("dueDatePresence")?.let { if ((t.long("dueAt") != null) != it) return false }
        (q["dueDate"] as? JsonObject)?.let { range ->
            val due = t.long("dueAt") ?: return false
            // The range's start is inclusive and its end exclusive: with 100 and 200, a due time
            // of 100 passes and 200 fails.
            range.long("startDateTime")?.let { if (due < it) return false }
            range.long("endDateTime")?.let { if (due >= it) return false }
        }
        // The resource ids named in the task's primaryResources objects.
        val resources = (t["primaryResources"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonObject)?.str("resourceId") }
        // A task passes when any of its resources is among the ids asked for.
        q.strings("primaryResourceIds")?.let { ids -> if (resources.none { it in ids }) return false }
        q.strings("taskIds")?.let { ids -> if (t.str("id") !in ids) return false }
        (q["types"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }?.takeIf { it.isNotEmpty() }?.let { types ->
            if ((t["type"] as? JsonPrimitive)?.contentOrNull !in types) return false
        }
        (q["assignedTo"] as? JsonObject)?.strings("ids")?.takeIf { it.isNotEmpty() }?.let { ids ->
            if (t.str("assignedToId") !in ids) return false
        }
        // Every filter that is absent or empty passes.
        return true
    }

    /** The task field a TaskSortableFields value (code or name) orders by. */
    internal fun sortKey(orderBy: String?) = when (orderBy) {
        "1", "CREATED_AT" -> "createdAt"
        "2", "COMPLETED_AT" -> "completedAt"
        "3", "UPDATED_AT" -> "updatedAt"
        else -> "dueAt"
    }

    /**
     * Task routes; the ones on a single task check access through task().
     */
    internal fun taskRoutes() {
        // Filters, sorts and pages the tasks the caller owns or is assigned.
        route("GET", "/tasks") { c ->
            val me = c.me()
            val query = c.body["filterQuery"] as? JsonObject ?: JsonObject(emptyMap())
            // Deleted tasks never appear.
            var found = tasksOf(me).filter { it.bool("isDeleted") != true && matches(it, query) }
            // Tasks without the sort field go last, whatever the direction.
            (c.body["sort"] as? JsonArray)?.mapNotNull { it as? JsonObject }?.reversed()?.forEach { order ->
                val key = sortKey((order["orderBy"] as? JsonPrimitive)?.contentOrNull)
                // A sort entry without orderAsc sorts ascending.
                val asc = order.bool("orderAsc") != false
                val present = found.filter { it.long(key) != null }.sortedBy { it.long(key) }
                // Keys are applied from the last to the first entry with a stable sort, so the
                // first sort entry decides the main order.
                found = (if (asc) present else present.reversed()) + found.filter { it.long(key) == null }
            }
            // totalResults counts before page.
            obj("taskV2s" to JsonArray(page(found, c.body)), "totalResults" to JsonPrimitive(found.size))
        }
        route("POST", "/tasks") { c ->
            val given = c.body["taskV2"] as? JsonObject ?: throw Failure(400, "no task given")
            // Any id in the request is replaced; the caller becomes the owner.
            val t = given.without("id").with("id", JsonPrimitive(newId())).with("ownerId", JsonPrimitive(c.me())).with("createdAt", now())
            // A task without an assignee is assigned to its creator.
            val withAssignee = if (t.str("assignedToId") == null) t.with("assignedToId", JsonPrimitive(c.me())) else t
            obj("taskV2" to put("tasks", withAssignee))
        }
        route("PUT", "/tasks/{taskId}") { c ->
            val old = task(c.params[0], c.me())
            val changes = c.body["taskV2"] as? JsonObject ?: throw Failure(400, "no task given")
            // id and ownerId stay; nulls in the changes are skipped by merge.
            var t = old.merge(changes.without("id", "ownerId")).with("updatedAt", now())
            // completedAt is set only on the change from not completed to completed; completing
            // again keeps the first time, and reopening leaves it in place.
            if (changes.bool("completed") == true && old.bool("completed") != true) {
                t = t.with("completedAt", now()).with("completedById", JsonPrimitive(c.me()))
            }
            obj("taskV2" to put("tasks", t))
        }
        route("POST", "/tasks/{taskId}/assign") { c ->
            val assignee = c.str("assignToUserId") ?: throw Failure(400, "no assignee given")
            // The assignee is stored without checking that such a person exists.
            put("tasks", task(c.params[0], c.me()).with("assignedToId", JsonPrimitive(assignee)).with("updatedAt", now()))
            JsonObject(emptyMap())
        }
        route("DELETE", "/tasks/{taskId}") { c ->
            task(c.params[0], c.me())
            // Removed outright, unlike deals.
            table("tasks").remove(c.params[0])
            obj("taskId" to JsonPrimitive(c.params[0]))
        }
    }

    // ---------------------------------------------------------------------------------------
    // Activity feed (ActivityApi): an activity belongs to the feed (contact) whose id it refers to

    /** Whether the id is [refId], or a string anywhere in the activity's noun or payload. */
    internal fun refersTo(a: JsonObject, id: String): Boolean {
        // Walks the element tree; any primitive whose text is the id counts, so id "5" also
        // matches the number 5.
        fun has(e: JsonElement?): Boolean = when (e) {
            is JsonPrimitive -> e.contentOrNull == id
            is JsonObject -> e.values.any { has(it) }
            is JsonArray -> e.any { has(it) }
            else -> false
        }
        return a.str("refId") == id || has(a["noun"]) || has(a["payload"])
    }

    /**
     * Activity routes; the feed is read newest first and paged by startId.
     */
    internal fun feedRoutes() {
        // Reads the caller's activities, optionally only those referring to given feeds.
        route("GET", "/feed") { c ->
            val me = c.me()
            // feedIds wins over a single feedId; neither gives every activity of the caller.
            val feeds = c.body.strings("feedIds") ?: listOfNotNull(c.str("feedId"))
            // An activity without an actor counts as the caller's; activities without createdAt
            // sort last.
            val all = table("activities").values
                .filter { a -> (a.str("actor") ?: me) == me && (feeds.isEmpty() || feeds.any { refersTo(a, it) }) }
                .sortedByDescending { it.long("createdAt") ?: 0L }
            // startId is the last activity of the page before; the page starts after it.
            val from = c.str("startId")?.let { start -> all.indexOfFirst { it.str("activityId") == start } + 1 } ?: 0
            val limit = c.body.int("limit")
            // An unknown startId gives index -1 and so starts again from the top.
            val rows = all.drop(from).let { if (limit != null && limit > 0) it.take(limit) else it }
            // more is false once this page reaches the end.
            val more = from + rows.size < all.size
            // endId is the last activity of the page while more remain: with 5 activities and
            // limit 2, the first page ends at the second, and passing it as startId gives the
            // third and fourth.
            obj("activities" to JsonArray(rows), "endId" to (if (more) rows.lastOrNull()?.get("activityId") else null))
        }
        route("POST", "/feed/activities") { c ->
            val id = newId()
            // refId is the activity's own id, so asking for that feed id finds it; a caller
            // without a people row makes publicProfile answer 404.
            val a = obj("activityId" to JsonPrimitive(id), "refId" to JsonPrimitive(id), "actor" to JsonPrimitive(c.me()),
                "createdAt" to now(), "editable" to JsonPrimitive(true), "noun" to c.body["noun"], "verb" to c.body["verb"], "payload" to c.body["payload"],
                // the service composes the title the timeline shows: the actor as its one token
                "title" to obj("tokenizedCopy" to JsonPrimitive("<actor> logged an activity"),
                    "tokens" to JsonArray(listOf(obj("displayName" to publicProfile(c.me())["displayName"])))))
            // Stored under "id", the table's id field, with the same value as activityId, so row
            // lookups by the path's id find it.
            obj("activity" to put("activities", a.with("id", JsonPrimitive(id))))
        }
        route("PUT", "/feed/activities/{activityId}") { c ->
            val old = row("activities", c.params[0])
            // Activities without an actor can be changed by anyone.
            if ((old.str("actor") ?: c.me()) != c.me()) throw Failure(403, "not your activity")
            // Only noun, verb and payload change; fields absent from the body are dropped by obj
            // and keep their old values in the merge.
            obj("activity" to put("activities", old.merge(obj("noun" to c.body["noun"], "verb" to c.body["verb"], "payload" to c.body["payload"]))))
        }
        route("DELETE", "/feed/activities/{activityId}") { c ->
            val old = row("activities", c.params[0])
            if ((old.str("actor") ?: c.me()) != c.me()) throw Failure(403, "not your activity")
            table("activities").remove(c.params[0])
            JsonObject(emptyMap())
        }
    }

    // ---------------------------------------------------------------------------------------
    // Collaboration (CollaborationService): wildcard opt-ins per team and application, and flags

    internal fun optInKey(team: String?, app: String?, person: String) = "$team|$app|$person"

    /**
     * The stored opt-in row, or a fresh one that is saved only when a caller puts it; a null team
     * or app reads "null" in the key, as in "null|X|a1".
     */
    internal fun optIn(team: String?, app: String?, person: String): JsonObject =
        table("wildcardOptIns")[optInKey(team, app, person)]
            ?: obj("id" to JsonPrimitive(optInKey(team, app, person)), "personId" to JsonPrimitive(person), "teamId" to team?.let(::JsonPrimitive))

    /**
     * Opt-ins and experience flags are keyed by team, application and person through optInKey.
     */
    internal fun collaborationRoutes() {
        // Lists the opt-ins of one team and application, with the caller's experience flags.
        route("GET", "/collaboration/wildcard_opt_ins") { c ->
            val me = c.me()
            val team = c.str("teamId")
            val app = (c.body["application"] as? JsonPrimitive)?.contentOrNull
            // The application is read back from the middle of the row id; a null application
            // becomes "null", which matches the keys written for none.
            val rows = table("wildcardOptIns").values.filter { it.str("teamId") == team && it.str("id")!!.split("|")[1] == app.toString() }
            // Only people with a row appear, without passwords.
            val people = rows.mapNotNull { r -> r.str("personId")?.let { id -> table("people")[id]?.let { id to it.without("password") } } }.toMap()
            // Only flags whose value is true are named.
            val flags = (table("experienceFlags")[optInKey(team, app, me)]?.get("flags") as? JsonObject)
                ?.filter { (it.value as? JsonPrimitive)?.booleanOrNull == true }?.keys.orEmpty()
            obj(
                "optIns" to obj(
                    "actor" to rows.firstOrNull { it.str("personId") == me },
                    "admins" to JsonArray(rows.filter { it.bool("isAdmin") == true }),
                    "enabled" to JsonArray(rows.filter { it.bool("enabled") == true }),
                    "disabled" to JsonArray(rows.filter { it.bool("enabled") != true }),
                    "optedIn" to JsonArray(rows.filter { it.bool("optedIn") == true }),
                    "people" to JsonObject(people),
                    "totalResults" to JsonPrimitive(rows.size),
                ),
                "experienceFlags" to JsonArray(flags.map(::JsonPrimitive)),
            )
        }
        route("PUT", "/collaboration/wildcard_opt_ins/opt_in") { c ->
            val app = (c.body["application"] as? JsonPrimitive)?.contentOrNull
            // optedIn is false unless the body sets it to true.
            val row = optIn(c.str("teamId"), app, c.me()).with("optedIn", JsonPrimitive(c.body.bool("optedIn") == true))
            put("wildcardOptIns", row)
            JsonObject(emptyMap())
        }
        // Sets enabled for each person in userIdsEnabled; a value that is not true stores false.
        route("PUT", "/collaboration/wildcard_opt_ins/enabled") { c ->
            val app = (c.body["application"] as? JsonPrimitive)?.contentOrNull
            (c.body["userIdsEnabled"] as? JsonObject)?.forEach { (person, flag) ->
                put("wildcardOptIns", optIn(c.str("teamId"), app, person).with("enabled", JsonPrimitive((flag as? JsonPrimitive)?.booleanOrNull == true)))
            }
            JsonObject(emptyMap())
        }
        route("PUT", "/collaboration/experience_flags") { c ->
            val app = (c.body["application"] as? JsonPrimitive)?.contentOrNull
            // Flags are the caller's own for this team and application.
            val key = optInKey(c.str("teamId"), app, c.me())
            val old = table("experienceFlags")[key] ?: obj("id" to JsonPrimitive(key))
            // Flags are merged, and merge skips JSON nulls, so a flag cannot be removed, only set
            // to false.
            val flags = (old["flags"] as? JsonObject ?: JsonObject(emptyMap())).merge(c.body["flagsToChange"] as? JsonObject ?: JsonObject(emptyMap()))
            put("experienceFlags", old.with("flags", flags))
            JsonObject(emptyMap())
        }
    }

    // ---------------------------------------------------------------------------------------
    // Sharing, saved buildings, parcel tiles, content and ShowingTime links

    internal fun otherRoutes() {
        // Stores the request as sent, with a fresh id, the caller as sharer and a time.
        route("POST", "/share_action/share") { c ->
            obj("share" to put("shares", c.body.with("id", JsonPrimitive(newId())).with("sharedBy", JsonPrimitive(c.me())).with("createdAt", now())))
        }
        route("POST", "/share_action/get_shared_listings_url") { c ->
            val share = put("shares", c.body.with("id", JsonPrimitive(newId())).with("sharedBy", JsonPrimitive(c.me())).with("createdAt", now()))
            // The URL is this server's base URL followed by /shared/ and the share's id.
            val url = JsonPrimitive("$baseUrl/shared/${share.str("id")}")
            // Both fields carry the same URL.
            obj("url" to url, "shortUrl" to url)
        }
        route("GET", "/building_translation/saved_buildings") { c ->
            obj("buildings" to JsonArray(table("savedBuildings").values.filter { (it.str("userId") ?: c.me()) == c.me() }))
        }
        route("GET", "/parcel_tile_images/init_session") { c ->
            val session = newId()
            // The session is stored with its caller, and its id is the token.
            put("tileSessions", obj("id" to JsonPrimitive(session), "userId" to JsonPrimitive(c.me())))
            obj("sessionToken" to JsonPrimitive(session))
        }
        route("GET", "/showing_time/bulk_links") { c ->
            val ids = c.body.strings("listingIds") ?: c.body.strings("listingIdSHAs") ?: emptyList()
            // Ids without a link row are left out; a link row without url maps to JSON null.
            obj("links" to JsonObject(ids.mapNotNull { id -> table("showingTimeLinks")[id]?.let { id to (it["url"] ?: JsonNull) } }.toMap()))
        }
    }

    /**
     * Entry point for running the server as its own process.
     */
    companion object {
        /**
         * Start command: `java ... stubs.backend.BackendServer [data.json]` loads the file if given,
         * starts, prints the base URL and serves until stopped.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer()
            // The file is loaded before start, so the first request already sees its data.
            args.firstOrNull()?.let { server.loadFile(File(it)) }
            server.start()
            // The base URL is the only line printed, so a script can read the port from the first
            // line of output.
            println(server.baseUrl)
            // Stops the listener when the process is asked to exit.
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            // Waiting on its own thread never returns, so main keeps running until the process
            // exits.
            Thread.currentThread().join()
        }
    }
}

// -------------------------------------------------------------------------------------------
// JSON helpers

internal fun obj(vararg entries: Pair<String, JsonElement?>): JsonObject =
    JsonObject(entries.filter { it.second != null && it.second != JsonNull }.associate { it.first to it.second!! })

/**
 * An existing key keeps its place with the new value; unlike obj, a JSON null value is kept.
 */
internal fun JsonObject.with(key: String, value: JsonElement): JsonObject = JsonObject(this + (key to value))

/**
 * Keys that are absent are ignored.
 */
internal fun JsonObject.without(vararg keys: String): JsonObject = JsonObject(this - keys.toSet())

/** This object with the non-null fields of [changes] laid over it; nested objects are merged too. */
internal fun JsonObject.merge(changes: JsonObject): JsonObject {
    // A copy of this object, so the receiver is left unchanged.
    val out = LinkedHashMap<String, JsonElement>(this)
    for ((k, v) in changes) {
        // A JSON null in the changes never clears a field.
        if (v == JsonNull) continue
        val old = out[k]
        // Nested objects merge key by key while arrays are replaced whole: {"a":{"x":1,"y":2}}
        // with {"a":{"y":3},"b":null} gives {"a":{"x":1,"y":3}}.
        out[k] = if (old is JsonObject && v is JsonObject) old.merge(v) else v
    }
    return JsonObject(out)
}

/**
 * Every field read of the handlers goes through this, so a number field reads as its text, such as
 * "5".
 */
internal fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

internal fun JsonObject.int(key: String): Int? = (this[key] as? JsonPrimitive)?.intOrNull

/**
 * Read through the text, so both 123 and "123" give 123, while 1.5e3 gives null.
 */
internal fun JsonObject.long(key: String): Long? = (this[key] as? JsonPrimitive)?.contentOrNull?.toLongOrNull()

internal fun JsonObject.bool(key: String): Boolean? = (this[key] as? JsonPrimitive)?.booleanOrNull

/**
 * Nulls, objects and arrays inside are dropped, so ["a",null,1] gives ["a","1"]; a field that is
 * not an array gives null, which the handlers treat as no filter.
 */
internal fun JsonObject.strings(key: String): List<String>? =
    (this[key] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
