// Stand-in for the operator's servers, which can't be had here: a small working HTTP server on 127.0.0.1 that
// answers the app's and the identity-check library's endpoints from in-memory state seeded from seed.json.
// Every answer is computed from the request and that state. Tests and the start command run it; the app
// reaches it through the `gomo.backend` system property (see README).
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class Backend(seed: File = File("stubs/backend/seed.json")) {

    /** The whole state: config, subscribers and catalogues, as the seed file gives them, changed by requests. */
    val state: JsonObject = JsonParser.parseString(seed.readText()).asJsonObject
    // The port of the previous instance when it is free: the app's API clients are built once per process and keep
    // their base URL, as the tests' shared sandbox keeps them across tests.
    private val server: HttpServer = runCatching { HttpServer.create(InetSocketAddress("127.0.0.1", lastPort), 0) }
        .getOrElse { HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0) }.also { lastPort = it.address.port }
    private val routes = mutableListOf<Route>()

    /** Tokens the server issued, each naming the subscriber's mobile number. */
    val tokens = mutableMapOf<String, String>()

    /** Every request served, newest last: "METHOD /path". */
    val log = mutableListOf<String>()

    /** The headers of every request served, in the order of [log]. */
    val headerLog = mutableListOf<Headers>()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    class Call(val method: String, val path: String, val query: Map<String, String>, val headers: Headers,
               val body: JsonObject, val params: List<String>)

    class Reply(val status: Int, val body: Any?)

    private class Route(val method: String, val pattern: Regex, val handler: (Call) -> Reply)

    fun route(method: String, path: String, handler: (Call) -> Reply) {
        routes += Route(method, Regex("/?" + path.trimStart('/').replace(Regex("\\{\\w+}"), "([^/]+)")), handler)
    }

    /** The payment methods' routes; the package payments and the card list reach them too. */
    val paymentMethods = PaymentMethodRoutes(this)

    init {
        server.createContext("/") { exchange -> serve(exchange) }
        LaunchRoutes(this)
        LoginRoutes(this)
        SessionRoutes(this)
        MarketRoutes(this)
        HomeRoutes(this)
        ProfileRoutes(this)
        PackageRoutes(this)
        PrivilegeRoutes(this)
        SettingsRoutes(this)
        KycRoutes(this)
    }

    fun start(): Backend = apply { server.start() }

    fun stop() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        synchronized(this) { log += "${exchange.requestMethod} $path"; headerLog += exchange.requestHeaders }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val body = if (type.startsWith("multipart/form-data")) formFields(text, type.substringAfter("boundary="))
            else runCatching { JsonParser.parseString(text).asJsonObject }.getOrElse { JsonObject() }
        val reply = synchronized(this) {
            val route = routes.firstOrNull { it.method == exchange.requestMethod && it.pattern.matches(path) }
            if (route == null) Reply(404, message("404", "No such endpoint: $path"))
            else route.handler(Call(exchange.requestMethod, path, query, exchange.requestHeaders, body,
                route.pattern.matchEntire(path)!!.groupValues.drop(1)))
        }
        val bytes = (reply.body as? String ?: GSON.toJson(reply.body)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong().takeIf { it > 0 } ?: -1)
        exchange.responseBody.use { it.write(bytes) }
    }

    // ---- state helpers shared by the route files ----

    fun config(): JsonObject = state.getAsJsonObject("config")

    fun subscribers(): JsonArray = state.getAsJsonArray("subscribers")

    fun subscriber(mobileNo: String?): JsonObject? =
        subscribers().map { it.asJsonObject }.firstOrNull { it["mobileNo"].asString == mobileNo }

    /** The subscriber whose token the request's Authorization header carries. */
    fun caller(call: Call): JsonObject? = subscriber(tokens[call.headers.getFirst("Authorization").orEmpty().removePrefix("Bearer ")])

    fun issueToken(mobileNo: String): String = UUID.randomUUID().toString().also { tokens[it] = mobileNo }

    companion object {
        val GSON: Gson = Gson()
        private var lastPort = 0

        fun message(statusCode: String, message: String, vararg extra: Pair<String, Any?>): JsonObject =
            JsonObject().apply {
                addProperty("statusCode", statusCode)
                addProperty("message", message)
                for ((k, v) in extra) add(k, GSON.toJsonTree(v))
            }

        fun ok(vararg extra: Pair<String, Any?>) = Reply(200, message("200", "Success", *extra))

        /** The app reads an answer's outcome from the body's statusCode, so refusals come with HTTP 200 too. */
        fun refuse(statusCode: String, message: String, vararg extra: Pair<String, Any?>) =
            Reply(200, message(statusCode, message, "error" to message, *extra))

        /** The text fields of a multipart/form-data body, by name. */
        fun formFields(text: String, boundary: String): JsonObject = JsonObject().apply {
            for (part in text.split("--$boundary")) {
                val name = Regex("name=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1) ?: continue
                addProperty(name, part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
            }
        }

        fun JsonElement?.str(): String? = if (this == null || isJsonNull) null else asString
    }
}
