// Part of the backend stand-in (see Backend.kt): the wallet, usage and packages the home dashboard reads and the
// usage history (ProfileApi), all from the signed-in subscriber's record in seed.json.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.backend.Backend.Companion.ok
import stubs.backend.Backend.Companion.str

class ProfileRoutes(private val backend: Backend) {

    init {
        backend.route("GET", "/api/profile/wallet") { call ->
            signedIn(call) { s ->
                ok("data" to mapOf(
                    "coin" to mapOf("value" to s["coins"].asInt.toString()),
                    "crystal" to mapOf("value" to s["crystals"].asInt.toString()),
                    "point" to mapOf("value" to s["points"].asInt.toString(), "sum_point" to s["points"].asInt),
                    "experience" to mapOf("level" to (s["level"]?.asInt ?: 1).toString(),
                        "currentExp" to (s["currentExp"]?.asInt ?: 0).toString(),
                        "capacityExp" to (s["capacityExp"]?.asInt ?: 0).toString())))
            }
        }
        // Remaining = max - usage for each allowance under the subscriber's "usage"; emergency internet is offered
        // once the internet is used up and no loan is outstanding.
        backend.route("GET", "/api/profile/usage") { call ->
            signedIn(call) { s ->
                val usage = s.getAsJsonObject("usage") ?: JsonObject()
                fun allowance(name: String): Map<String, Any?>? = usage.getAsJsonObject(name)?.let {
                    val used = it["usage"].asDouble
                    val max = it["max"].asDouble
                    mapOf("usage" to used, "remaining" to (max - used).coerceAtLeast(0.0), "max" to max, "unit" to it["unit"].str())
                }
                fun display(a: Map<String, Any?>?) = a?.let {
                    fun fmt(v: Any?) = (v as Double).let { d -> if (d % 1.0 == 0.0) d.toLong().toString() else d.toString() }
                    mapOf("usage" to fmt(it["usage"]), "remaining" to fmt(it["remaining"]), "max" to fmt(it["max"]),
                        "unit" to mapOf("en" to it["unit"], "th" to it["unit"]))
                }
                val internet = allowance("internet")
                val voice = allowance("voice")
                val sms = allowance("sms")
                ok("data" to mapOf(
                    "internet" to internet, "voice" to voice?.mapValues { (k, v) -> if (v is Double) v.toInt() else v },
                    "sms" to sms?.mapValues { (k, v) -> if (v is Double) v.toInt() else v },
                    "displayInternet" to display(internet), "displayVoice" to display(voice), "displaySMS" to display(sms),
                    "isBillPaymentFailed" to false, "shouldShowPayButton" to false,
                    "shouldShowEmergency" to (internet?.get("remaining") == 0.0 && s["emergencyOutstanding"]?.asBoolean != true)))
            }
        }
        // The records kept under the subscriber's "usageHistory" / "roamingUsageHistory" (internet, voice, vas lists).
        for ((path, key) in listOf("/api/profile/usage-history" to "usageHistory", "/api/profile/usage-history/roaming" to "roamingUsageHistory")) {
            backend.route("GET", path) { call ->
                signedIn(call) { s ->
                    val history = s.getAsJsonObject(key) ?: JsonObject()
                    ok("data" to listOf("internet", "voice", "vas").associateWith { history.getAsJsonArray(it) ?: JsonArray() })
                }
            }
        }
        // The Wi-Fi sign-up page for the caller's number (the app opens it in its web view's request-wifi mode).
        backend.route("GET", "/api/config/wifi") { call ->
            signedIn(call) { s -> ok("data" to backend.url + "/request-wifi?mobileNo=" + s["mobileNo"].asString) }
        }
        backend.route("GET", "/api/profile/package") { call ->
            signedIn(call) { s ->
                ok("data" to mapOf("packages" to (s.getAsJsonArray("packages") ?: JsonArray()), "entertainmentIcons" to emptyList<String>()))
            }
        }
    }

    private fun signedIn(call: Backend.Call, answer: (JsonObject) -> Backend.Reply): Backend.Reply =
        backend.caller(call)?.let(answer) ?: Backend.Reply(401, Backend.message("401", "Unauthorized"))
}
