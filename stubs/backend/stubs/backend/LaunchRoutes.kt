// Part of the backend stand-in (see Backend.kt): the launch check and the auto-login over the mobile network.
package stubs.backend

import stubs.backend.Backend.Companion.ok
import stubs.backend.Backend.Companion.refuse
import stubs.backend.Backend.Companion.str

class LaunchRoutes(backend: Backend) {
    init {
        // 503 while the maintenance flag is set; 405 (update, with the store link) when the app's version header
        // is below the minimum; else 200.
        backend.route("GET", "/api/config/mobile-check") { call ->
            val config = backend.config()
            val version = call.headers.getFirst("version")?.toIntOrNull() ?: 0
            when {
                config["maintenance"].asBoolean -> refuse("503", config["maintenanceMessage"].asString)
                version < config["minVersion"].asInt ->
                    refuse("405", config["updateMessage"].asString, "link" to config["storeLink"].asString)
                else -> ok()
            }
        }
        // Header enrichment: the mobile network names the SIM the request came from (config.cellularMsisdn).
        // A known subscriber is sent to the register callback with a one-time code; an unknown number is refused.
        backend.route("GET", "/kyc/login/msisdn/") { _ ->
            val msisdn = backend.config()["cellularMsisdn"].str()
            val subscriber = backend.subscriber(msisdn)
            if (subscriber == null) {
                refuse("404", "This number is not a subscriber", "shouldRedirect" to false)
            } else {
                val code = backend.issueToken(msisdn!!)
                ok("mobileNo" to msisdn, "profileId" to subscriber["profileId"].asString,
                    "shouldRedirect" to true, "shouldOpenWithDeviceBrowser" to false,
                    "redirectUrl" to backend.config()["registerCallback"].asString + "?code=" + code)
            }
        }
    }
}
