// Part of the backend stand-in (see Backend.kt): OTP log-in and token refresh.
package stubs.backend

import com.google.gson.JsonObject
import stubs.backend.Backend.Companion.ok
import stubs.backend.Backend.Companion.refuse
import stubs.backend.Backend.Companion.str
import java.util.UUID
import java.util.concurrent.ThreadLocalRandom

class LoginRoutes(backend: Backend) {
    /** OTPs sent and not yet used, by transaction id. The texts sent are in [Backend.state]'s "outbox". */
    private val pending = mutableMapOf<String, Pair<String, String>>()

    init {
        // A number that is no subscriber gets 406 (the app offers to open a SIM).
        backend.route("POST", "/api/mobile-number/app-bypass-send-otp") { call ->
            val mobileNo = call.body["mobileNo"].str()
            if (backend.subscriber(mobileNo) == null) {
                refuse("406", "This number is not registered")
            } else {
                val otp = "%04d".format(ThreadLocalRandom.current().nextInt(10_000)) // the OTP screen takes four digits
                val transactionId = UUID.randomUUID().toString()
                val reference = "REF" + transactionId.take(4).uppercase()
                pending[transactionId] = mobileNo!! to otp
                backend.state.getAsJsonArray("outbox").add(JsonObject().apply {
                    addProperty("to", call.body["email"].str()?.takeIf { it.isNotEmpty() } ?: mobileNo)
                    addProperty("text", "$otp is your OTP (ref $reference)")
                })
                ok("data" to mapOf("isSuccess" to true, "transactionID" to transactionId,
                    "referenceNumber" to reference, "lifeTimeoutMins" to "5"))
            }
        }
        backend.route("POST", "/api/auth/bypass-otp") { call ->
            val sent = pending[call.body["transactionId"].str()]
            val mobileNo = call.body["mobileNo"].str()
            if (sent == null || sent.first != mobileNo || sent.second != call.body["code"].str()) {
                refuse("400", "The OTP is not correct")
            } else {
                pending.remove(call.body["transactionId"].str())
                login(backend, backend.subscriber(mobileNo)!!)
            }
        }
        backend.route("POST", "/api/auth/refresh") { call ->
            val subscriber = backend.caller(call)
            if (subscriber == null) {
                Backend.Reply(401, Backend.message("401", "Unauthorized"))
            } else {
                backend.tokens.remove(call.headers.getFirst("Authorization"))
                ok("rocketToken" to backend.issueToken(subscriber["mobileNo"].asString),
                    "rocketRefreshToken" to backend.issueToken(subscriber["mobileNo"].asString), "expires" to "840")
            }
        }
    }

    companion object {
        /** A log-in answer (LoginResponse) with fresh tokens for [subscriber]. */
        fun login(backend: Backend, subscriber: JsonObject): Backend.Reply {
            val mobileNo = subscriber["mobileNo"].asString
            return ok("resultCode" to "20000", "profileId" to subscriber["profileId"].asString, "mobileNo" to mobileNo,
                "mobileNoType" to "PREPAID", "rocketToken" to backend.issueToken(mobileNo),
                "rocketRefreshToken" to backend.issueToken(mobileNo), "accessToken" to backend.issueToken(mobileNo),
                "smsLanguage" to subscriber["language"].asString, "statusId" to subscriber["statusId"].asString)
        }
    }
}
