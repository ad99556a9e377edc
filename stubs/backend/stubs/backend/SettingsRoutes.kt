// Part of the backend stand-in (see Backend.kt): the speed toggle of the settings (read and switch, ProfileApi
// /api/profile/toggle-speed), the chat and help pages and the store version of the app (/api/config/...), the mission
// page's token, point activation and the setting/tour flags (/api/profile/token-mission, add-point, setting-flag).
package stubs.backend

import com.google.gson.JsonObject
import stubs.backend.Backend.Companion.ok
import stubs.backend.Backend.Companion.refuse

class SettingsRoutes(private val backend: Backend) {

    init {
        // The subscriber's speed setting: max speed uses the package quota (dataVolumeMb, dataBalanceMb of the
        // subscriber, whole MB as the app reads them; shown in GB), unlimited runs at UNLIMITED_MBPS; at most
        // SWITCHES_MAX switches per package.
        backend.route("GET", "/api/profile/toggle-speed") { call ->
            signedIn(call) { s ->
                val volume = s["dataVolumeMb"]?.asInt ?: 10240
                val balance = s["dataBalanceMb"]?.asInt ?: volume
                val count = s["toggleSwitchingCount"]?.asInt ?: 0
                fun mb(v: Int) = mapOf("value" to v.toString(), "unit" to "MB")
                fun gb(v: Int) = mapOf("value" to "%.2f".format(java.util.Locale.ROOT, v / 1024.0), "unit" to "GB")
                ok("data" to mapOf(
                    "isToggleSpeed" to true, "isMaxSpeed" to maxSpeed(s),
                    "isToggleSwitching" to (count < SWITCHES_MAX), "toggleSwitchingCount" to count,
                    "toggleSwitchingMax" to SWITCHES_MAX, "packageStatus" to 2,
                    "speed" to mapOf("value" to UNLIMITED_MBPS, "unit" to "Mbps"),
                    "dataVolume" to mb(volume), "dataBalance" to mb(balance),
                    "dataVolumeDisplay" to gb(volume), "dataBalanceDisplay" to gb(balance)))
            }
        }
        // Switches to the other speed (the request has no body) and counts the switch; refused once none are left.
        backend.route("POST", "/api/profile/toggle-speed") { call ->
            signedIn(call) { s ->
                val count = s["toggleSwitchingCount"]?.asInt ?: 0
                if (count >= SWITCHES_MAX) {
                    refuse("409", "No speed switches are left for this package",
                        "data" to mapOf("resultCode" to "40901", "resultDesc" to "Switch limit reached"))
                } else {
                    s.addProperty("isMaxSpeed", !maxSpeed(s))
                    s.addProperty("toggleSwitchingCount", count + 1)
                    ok("data" to mapOf("resultCode" to "20000", "resultDesc" to "Success"))
                }
            }
        }
        // The chat page of the caller and the help centre in the language the request asks for.
        backend.route("GET", "/api/config/chatbot") { call ->
            signedIn(call) { s -> ok("data" to backend.url + "/chatbot?profileId=" + s["profileId"].asString) }
        }
        backend.route("GET", "/api/config/help") { call ->
            ok("data" to backend.url + "/help/" + (call.headers.getFirst("language") ?: "th"))
        }
        // The current version in the store (config.currentVersion) and the store link.
        backend.route("GET", "/api/config/version/{platform}") { _ ->
            val config = backend.config()
            ok("data" to mapOf("version" to config["currentVersion"].asString.toInt(),
                "link" to config["storeLink"].asString, "versionStore" to null))
        }
        // The mission page (the operator's game page) for the asked status and a token it takes the caller by.
        backend.route("GET", "/api/profile/token-mission") { call ->
            signedIn(call) { s ->
                ok("data" to mapOf("url" to backend.url + "/mission/" + (call.query["status"] ?: "mission"),
                    "token" to backend.issueToken(s["mobileNo"].asString)))
            }
        }
        // Point activation: once per subscriber (isModelPoint), refused for a suspended number (status 5).
        backend.route("POST", "/api/profile/add-point") { call ->
            signedIn(call) { s ->
                when {
                    s["statusId"].asString == "5" -> refuse("403", "The number is suspended")
                    s["isModelPoint"]?.asBoolean == true -> refuse("409", "Points are already activated")
                    else -> {
                        s.addProperty("isModelPoint", true)
                        ok("data" to mapOf("transactionID" to java.util.UUID.randomUUID().toString(),
                            "httpStatus" to "200", "status" to "success", "regId" to s["profileId"].asString))
                    }
                }
            }
        }
        // The subscriber's setting and tour flags as the app sends them ({"data": {flag: value}}); answers them all.
        backend.route("POST", "/api/profile/setting-flag") { call ->
            signedIn(call) { s ->
                val sent = call.body.getAsJsonObject("data") ?: JsonObject()
                for (flag in FLAGS) sent[flag]?.takeIf { it.isJsonPrimitive }?.let { s.addProperty(flag, it.asBoolean) }
                ok("data" to FLAGS.associateWith { flag(s, it) })
            }
        }
    }

    private fun maxSpeed(s: JsonObject) = s["isMaxSpeed"]?.asBoolean ?: true

    private fun signedIn(call: Backend.Call, answer: (JsonObject) -> Backend.Reply): Backend.Reply =
        backend.caller(call)?.let(answer) ?: Backend.Reply(401, Backend.message("401", "Unauthorized"))

    companion object {
        const val SWITCHES_MAX = 3
        const val UNLIMITED_MBPS = "1"
        val FLAGS = listOf("isMaxSpeed", "isModelPoint", "isCoinShop", "isTourHome", "isTourShop", "isTourMission", "isTourToggle")

        /** A setting or tour flag of [s] as stored, else its default: points and the home tour start off, the rest on. */
        fun flag(s: JsonObject, name: String) = s[name]?.asBoolean ?: (name != "isModelPoint" && name != "isTourHome")
    }
}
