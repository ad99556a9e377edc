// Part of the backend stand-in (see Backend.kt): the speed toggle of the settings (read and switch, ProfileApi
// /api/profile/toggle-speed), the chat and help pages and the store version of the app (/api/config/...).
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
    }

    private fun maxSpeed(s: JsonObject) = s["isMaxSpeed"]?.asBoolean ?: true

    private fun signedIn(call: Backend.Call, answer: (JsonObject) -> Backend.Reply): Backend.Reply =
        backend.caller(call)?.let(answer) ?: Backend.Reply(401, Backend.message("401", "Unauthorized"))

    companion object {
        const val SWITCHES_MAX = 3
        const val UNLIMITED_MBPS = "1"
    }
}
