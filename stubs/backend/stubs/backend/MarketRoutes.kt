// Part of the backend stand-in (see Backend.kt): opening a market-place SIM by its serial, and port-out with
// the ID-card check before it. SIM serials on sale are seed.json's "simSerials"; registrations started are
// kept in "registrations"; a subscriber's ID card is its "idCard" field, its port-out request "portOut".
package stubs.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import stubs.backend.Backend.Companion.message
import stubs.backend.Backend.Companion.ok
import stubs.backend.Backend.Companion.refuse
import stubs.backend.Backend.Companion.str
import java.util.UUID

class MarketRoutes(private val backend: Backend) {
    /** [address] with the area codes the form sends named as the profile serves them (registerAddress's English labels). */
    private fun named(address: JsonObject): JsonObject {
        val areas = backend.state.getAsJsonObject("registerAddress")
        fun label(list: JsonElement?, code: String?) = list?.takeIf { it.isJsonArray }?.asJsonArray
            ?.map { it.asJsonObject }?.firstOrNull { it["value"].str() == code }?.get("label").str()
        val province = address["province"].str()
        val district = address["district"].str()
        label(areas.getAsJsonObject("district").getAsJsonObject("en")[province], district)?.let { address.addProperty("district", it) }
        label(areas.getAsJsonObject("subDistrict").getAsJsonObject("en")[district], address["subDistrict"].str())
            ?.let { address.addProperty("subDistrict", it) }
        label(areas.getAsJsonObject("province")["en"], province)?.let { address.addProperty("province", it) }
        return address
    }

    private fun serials() = backend.state.getAsJsonArray("simSerials").map { it.asJsonObject }

    private fun registrations() = backend.state.getAsJsonArray("registrations")

    /** The registration whose status token (or, with [byClient], the token it was started with) the request's
     *  authorization header carries. */
    private fun registration(call: Backend.Call, byClient: Boolean = false): JsonObject? {
        val token = call.headers.getFirst("Authorization").orEmpty().removePrefix("Bearer ")
        return registrations().map { it.asJsonObject }.lastOrNull {
            it["statusToken"].str() == token || (byClient && it["clientToken"].str() == token) }
    }

    init {
        // An unknown serial is a bad request (the app shows its invalid-number dialog for HTTP 400).
        backend.route("POST", "/api/mobile-number/marketplace-verify") { call ->
            val sim = serials().firstOrNull { it["serialNo"].str() == call.body["serialNo"].str() }
            when {
                sim == null -> Backend.Reply(400, message("400", "The serial number is not valid"))
                sim["registered"].asBoolean -> refuse("409", "This SIM is already registered")
                else -> ok("data" to mapOf("packageName" to sim["packageName"].str(),
                    "mobileNoLeadingZero" to sim["mobileNo"].str(), "isNewSimMarketplace" to true))
            }
        }
        // Starts the registration of a SIM on sale; the status token answers as the LoginResponse's rocketToken, the
        // holder's ID card (which the identity check asks the check-kyc route with) as its idCardNumber.
        backend.route("POST", "/api/register/marketplace") { call ->
            val mobileNo = call.body["mobileNo"].str()
            val sim = serials().firstOrNull { it["mobileNo"].str() == mobileNo && !it["registered"].asBoolean }
            if (sim == null) {
                refuse("404", "No SIM on sale has this number")
            } else {
                val statusToken = UUID.randomUUID().toString()
                registrations().add(JsonObject().apply {
                    addProperty("mobileNo", mobileNo)
                    addProperty("transactionId", UUID.randomUUID().toString())
                    addProperty("statusToken", statusToken)
                    addProperty("status", "WAITING_KYC")
                    // The app's log-in client asks for the identity-check token with the token it started with.
                    addProperty("clientToken", call.headers.getFirst("Authorization"))
                })
                // The SIM's holder (as the identity check reads the ID card) becomes a pending subscriber whose
                // profile the registration form starts from; the status token is its session.
                if (backend.subscriber(mobileNo) == null) sim["holder"]?.asJsonObject?.let { holder ->
                    backend.subscribers().add(holder.deepCopy().apply {
                        addProperty("mobileNo", mobileNo)
                        addProperty("profileId", "P$mobileNo")
                        addProperty("statusId", "0")
                    })
                }
                backend.tokens[statusToken] = mobileNo!!
                ok("data" to mapOf("mobileNo" to mobileNo, "rocketToken" to statusToken,
                    "idCardNumber" to sim["holder"]?.asJsonObject?.get("idCard").str().orEmpty()))
            }
        }
        // The province, district and sub-district lists of the registration form (seed.json's "registerAddress").
        backend.route("GET", "/api/register/address") { _ -> ok("data" to backend.state["registerAddress"]) }
        backend.route("GET", "/api/kyc/token") { call ->
            val registration = registration(call, byClient = true)
            if (registration == null) {
                Backend.Reply(401, message("401", "Unauthorized"))
            } else {
                val token = UUID.randomUUID().toString()
                registration.addProperty("kycToken", token)
                ok("data" to mapOf("token" to token, "channel" to "GOMO"))
            }
        }
        // The registration's state as CheckStatusResponse reads it: statusCode 200 and the status as message.
        backend.route("GET", "/api/register/check-status") { call ->
            val registration = registration(call)
            if (registration == null) Backend.Reply(401, message("401", "Unauthorized"))
            else Backend.Reply(200, mapOf("statusCode" to 200, "message" to registration["status"].str(),
                "title" to registration["mobileNo"].str(), "error" to ""))
        }

        // Saves the caller's addresses and contact details; for a subscriber still pending (statusId 0) this completes
        // its registration: the subscriber becomes active, its SIM registered and the registration COMPLETED.
        backend.route("POST", "/api/profile/update-info") { call ->
            val subscriber = backend.caller(call) ?: return@route Backend.Reply(401, message("401", "Unauthorized"))
            for (key in listOf("shippingAddress", "billingAddress")) {
                call.body[key]?.takeIf { it.isJsonObject }?.let { subscriber.add(key, named(it.asJsonObject)) }
            }
            call.body.getAsJsonObject("info")?.let { info ->
                info["email"].str()?.let { subscriber.addProperty("email", it) }
                info["tel"].str()?.let { subscriber.addProperty("contactMobileNo", it) }
            }
            val mobileNo = subscriber["mobileNo"].str()
            if (subscriber["statusId"].str() == "0") {
                subscriber.addProperty("statusId", "1")
                serials().filter { it["mobileNo"].str() == mobileNo }.forEach { it.addProperty("registered", true) }
                registrations().map { it.asJsonObject }.filter { it["mobileNo"].str() == mobileNo }
                    .forEach { it.addProperty("status", "COMPLETED") }
            }
            ok("data" to emptyMap<String, Any>())
        }
        // Three wrong tries use up the check; a right one marks the caller verified for port-out.
        backend.route("POST", "/api/profile/verify-idcard") { call ->
            val subscriber = backend.caller(call)
            if (subscriber == null) {
                Backend.Reply(401, message("401", "Unauthorized"))
            } else {
                val used = subscriber["idCardTries"]?.asInt ?: 0
                val verified = used < 3 && subscriber["idCard"].str() == call.body["idCard"].str()
                val tries = if (verified) used else used + 1
                subscriber.addProperty("idCardTries", tries)
                subscriber.addProperty("idCardVerified", verified)
                val text = if (verified) "Verified" else "The ID card number does not match"
                ok("data" to mapOf("isVerified" to verified, "isExceedLimit" to (tries >= 3), "numberOfTime" to tries,
                    "message" to mapOf("en" to text, "th" to text)))
            }
        }
        // data is true when the request was taken: the caller passed the ID-card check and has none open.
        backend.route("POST", "/api/profile/port-out") { call ->
            val subscriber = backend.caller(call)
            if (subscriber == null) {
                Backend.Reply(401, message("401", "Unauthorized"))
            } else {
                val taken = subscriber["idCardVerified"]?.asBoolean == true && subscriber["portOut"].str() != "REQUESTED"
                if (taken) subscriber.addProperty("portOut", "REQUESTED")
                ok("data" to taken)
            }
        }
        // data is true when an open request was cancelled.
        backend.route("POST", "/api/profile/port-out/cancel") { call ->
            val subscriber = backend.caller(call)
            if (subscriber == null) {
                Backend.Reply(401, message("401", "Unauthorized"))
            } else {
                val cancelled = subscriber["portOut"].str() == "REQUESTED"
                if (cancelled) subscriber.addProperty("portOut", "CANCELLED")
                ok("data" to cancelled)
            }
        }
    }
}
