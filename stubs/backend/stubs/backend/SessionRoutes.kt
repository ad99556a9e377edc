// Part of the backend stand-in (see Backend.kt): the dummy token of the log-in client, the avatars of the
// profile (catalogue, current one, choice), and the PIN quick-login sessions (register, log in with, delete).
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.backend.Backend.Companion.ok
import stubs.backend.Backend.Companion.refuse
import stubs.backend.Backend.Companion.str
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class SessionRoutes(backend: Backend) {
    init {
        // A token for no subscriber, sent AES-encrypted with the key the app's DummyTokenCallback holds.
        backend.route("GET", "/api/profile/dummy/token") { _ ->
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(APP_KEY.toByteArray(), "AES"))
            val token = backend.issueToken("")
            ok("data" to Base64.getEncoder().encodeToString(cipher.doFinal(token.toByteArray())))
        }
        // The avatar catalogue; the caller's current avatar (subscriber.avatarId) has statusId 0, the others 1.
        backend.route("GET", "/api/profile/avatar/info") { call ->
            val subscriber = backend.caller(call) ?: return@route unauthorized()
            val avatars = backend.state.getAsJsonArray("avatars").map { it.asJsonObject }.map { avatar ->
                val model = avatar.deepCopy().apply {
                    addProperty("statusId", if (avatar["id"].asString == subscriber["avatarId"].str()) 0 else 1)
                }
                mapOf("model" to model, "accessory" to emptyList<String>())
            }
            ok("data" to mapOf("avatars" to avatars))
        }
        // The catalogue to choose from (all offered: statusId 1), and the choice, kept as subscriber.avatarId.
        backend.route("GET", "/api/profile/avatar/list") { call ->
            backend.caller(call) ?: return@route unauthorized()
            ok("data" to mapOf("avatars" to backend.state.getAsJsonArray("avatars").map {
                it.asJsonObject.deepCopy().apply { addProperty("statusId", 1) }
            }))
        }
        backend.route("POST", "/api/profile/avatar/update") { call ->
            val subscriber = backend.caller(call) ?: return@route unauthorized()
            val modelId = call.body["modelId"].str()
            if (backend.state.getAsJsonArray("avatars").none { it.asJsonObject["id"].asString == modelId }) {
                refuse("404", "No such avatar")
            } else {
                subscriber.addProperty("avatarId", modelId)
                ok("data" to mapOf("Message" to "Success"))
            }
        }
        // A PIN session for this device, kept on the subscriber until deleted. The log-in client sends it with
        // its dummy token, so the subscriber is the one the body names.
        backend.route("POST", "/api/profile/sessionTokens") { call ->
            if (call.headers.getFirst("Authorization") !in backend.tokens) return@route unauthorized()
            val subscriber = backend.subscriber(call.body["mobileNo"].str())
                ?: return@route refuse("404", "This number is not a subscriber")
            val session = JsonObject().apply {
                addProperty("privateId", UUID.randomUUID().toString())
                addProperty("token", UUID.randomUUID().toString())
                addProperty("deviceId", call.body["deviceId"].str())
            }
            sessions(subscriber).add(session)
            ok("data" to mapOf("resultCode" to "20000", "developerMessage" to "Success",
                "privateId" to session["privateId"].asString, "token" to session["token"].asString))
        }
        backend.route("DELETE", "/api/profile/sessionTokens") { call ->
            val found = findSession(backend, call.body["privateId"].str(), call.body["token"].str())
            if (found == null) {
                ok("data" to mapOf("resultCode" to "40401", "developerMessage" to "No such session"))
            } else {
                sessions(found.first).remove(found.second)
                ok("data" to mapOf("resultCode" to "20000", "developerMessage" to "Success"))
            }
        }
        // Quick log-in with a stored session: fresh tokens for its subscriber, from the same device only.
        backend.route("POST", "/api/profile/authenSessionToken") { call ->
            val found = findSession(backend, call.body["privateId"].str(), call.body["token"].str())
            if (found == null || found.second["deviceId"].str() != call.body["deviceId"].str()) {
                refuse("401", "The session is not valid")
            } else {
                ok("data" to LoginRoutes.login(backend, found.first).body)
            }
        }
    }

    private fun unauthorized() = Backend.Reply(401, Backend.message("401", "Unauthorized"))

    private fun sessions(subscriber: JsonObject): JsonArray =
        subscriber.getAsJsonArray("sessions") ?: JsonArray().also { subscriber.add("sessions", it) }

    private fun findSession(backend: Backend, privateId: String?, token: String?): Pair<JsonObject, JsonObject>? =
        backend.subscribers().map { it.asJsonObject }.firstNotNullOfOrNull { subscriber ->
            sessions(subscriber).map { it.asJsonObject }
                .firstOrNull { it["privateId"].str() == privateId && it["token"].str() == token }
                ?.let { subscriber to it }
        }

    companion object {
        /** The key of DummyTokenCallback in the app. */
        const val APP_KEY = "REPLACE_WITH_KEY"
    }
}
