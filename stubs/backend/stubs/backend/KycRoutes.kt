// Part of the backend stand-in (see Backend.kt): the identity-check service of the kyc_lib library (its paths as the
// library's network code names them). seed.json's "kyc" holds the document types offered ("cards"), the screen texts
// ("subtitles"), the flow settings answered with a check ("config") and the civil registry the card checks ask
// ("dopa"); each check started is kept in "runs" (by transactionId), each status report in "statuses".
// Signed fields are checked with the library's own setting, the system property `kyc.sign.secret`.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.backend.Backend.Companion.GSON
import stubs.backend.Backend.Companion.str
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class KycRoutes(private val backend: Backend) {

    private fun kyc(): JsonObject = backend.state.getAsJsonObject("kyc")

    private fun runs(): JsonArray = kyc().getAsJsonArray("runs")

    private fun run(transactionId: String?): JsonObject? =
        runs().map { it.asJsonObject }.firstOrNull { it["transactionId"].str() == transactionId }

    private fun registry(idCard: String?): JsonObject? =
        kyc().getAsJsonArray("dopa").map { it.asJsonObject }.firstOrNull { it["idCard"].str() == idCard }

    /** The library reads an answer from its resultCode (some screens from statusCode); HTTP is 200 either way. */
    private fun answer(code: String, message: String, vararg extra: Pair<String, Any?>) = Backend.Reply(200,
        JsonObject().apply {
            addProperty("statusCode", code); addProperty("resultCode", code)
            addProperty("message", message); addProperty("resultMessage", message)
            for ((k, v) in extra) add(k, GSON.toJsonTree(v))
        })

    private fun hmac(text: String): String? {
        val secret = System.getProperty("kyc.sign.secret").orEmpty().ifEmpty { return null }
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA256")) }
        return mac.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /** A request is refused when it carries a signature that is wrong or past its time: the form's timestamp/sign
     *  (over transactionId + timestamp) or the face upload's X-kycais-signature (over the face image + nonce). */
    private fun badSignature(call: Backend.Call): Boolean {
        val sign = call.body["sign"].str()
        if (sign != null) {
            val timestamp = call.body["timestamp"].str()?.toLongOrNull() ?: return true
            if (timestamp < System.currentTimeMillis() / 1000) return true
            if (hmac(call.body["transactionId"].str() + timestamp) != sign) return true
        }
        val faceSign = call.headers.getFirst("X-kycais-signature") ?: return false
        return hmac(call.body["faceImage"].str().orEmpty() + call.headers.getFirst("X-kycais-nonce")) != faceSign
    }

    /** Answers [body] for the run the request's transactionId names, or refuses an unknown run or bad signature. */
    private fun inRun(call: Backend.Call, body: (JsonObject) -> Backend.Reply): Backend.Reply {
        val run = run(call.body["transactionId"].str()) ?: return answer("404", "No identity check with this transaction",
            "errorMessage" to "No identity check with this transaction")
        if (badSignature(call)) return answer("401", "The request signature is not valid", "errorMessage" to "The request signature is not valid")
        return body(run)
    }

    init {
        // Starts a run for the subscriber whose mobile number the form gives, if the ID card is that subscriber's.
        backend.route("POST", "/api/v2/profile/check-kyc") { call ->
            val s = backend.subscriber(call.body["mobileNo"].str())
            val transactionId = call.body["transactionId"].str().orEmpty()
            when {
                transactionId.isEmpty() -> answer("400", "No transaction", "errorMessage" to "The identity check has no transaction id")
                s == null || s["idCard"].str() != call.body["idCard"].str() ->
                    answer("400", "ID card mismatch", "errorMessage" to "The ID card number does not match this mobile number")
                s["kycResult"].str() != null -> answer("208", "Already checked", "data" to mapOf("resultCode" to s["kycResult"].str()))
                else -> {
                    val run = run(transactionId) ?: JsonObject().also { runs().add(it) }
                    run.addProperty("transactionId", transactionId)
                    run.addProperty("mobileNo", s["mobileNo"].str())
                    run.addProperty("idCard", s["idCard"].str())
                    run.addProperty("profileId", s["profileId"].str())
                    run.addProperty("checkKycLogId", UUID.randomUUID().toString())
                    answer("200", "Success", "data" to mapOf("configDynamic" to kyc()["config"],
                        "kyc" to mapOf("statusIdCard" to "N", "statusMobileNo" to "Y", "token" to run["checkKycLogId"].str())))
                }
            }
        }
        // The library sends its channel setting here, which the host may leave empty: the segment may be empty.
        backend.route("GET", "/api/v1/profile/([^/]*)/subtitle") { call ->
            val subtitles = kyc().getAsJsonObject("subtitles")
            Backend.Reply(200, subtitles[call.query["lang"]] ?: subtitles["th"])
        }
        backend.route("GET", "/api/v2/profile/([^/]*)/cards") { _ -> Backend.Reply(200, kyc()["cards"]) }
        // The front (JSON) or back (signed form) photo of the card: refused when there is no photo.
        backend.route("POST", "/api/v2/kyc/verify/card") { call ->
            inRun(call) { run ->
                if (call.body["idCardImage"].str().isNullOrEmpty() || call.body["idCardImage"].str() == "null") {
                    answer("500", "No card photo", "reason" to "OCR_FAIL")
                } else {
                    run.addProperty("cardChecked", true)
                    answer("200", "Success", "resultData" to mapOf("profileId" to run["profileId"].str(),
                        "transactionId" to run["transactionId"].str()))
                }
            }
        }
        // The civil registry's check of the card's five fields.
        backend.route("POST", "/api/v1/kyc/dopa/card-status") { call ->
            val card = registry(call.body["idCard"].str())
            val fields = listOf("firstName", "lastName", "birthDate", "laser")
            if (card != null && fields.all { card[it].str().equals(call.body[it].str()?.replace("-", ""), ignoreCase = true) }) {
                answer("200", "Success", "resultData" to mapOf("doaResult" to mapOf("statusCode" to "200",
                    "data" to mapOf("isError" to "false", "code" to "0", "desc" to "The card is in use"))))
            } else answer("500", "Card not found", "reason" to "DOPA_FAIL")
        }
        // The laser code typed for the run's card.
        backend.route("POST", "/api/v1/kyc/dopa/pure-dopa") { call ->
            inRun(call) { run ->
                val laser = registry(run["idCard"].str())?.get("laser").str()
                run.addProperty("laserTries", (run["laserTries"]?.asInt ?: 0) + 1)
                if (laser != null && laser.equals(call.body["laser"].str()?.replace("-", ""), ignoreCase = true)) {
                    run.addProperty("laserChecked", true)
                    answer("200", "Success", "resultData" to mapOf("transactionId" to run["transactionId"].str(),
                        "profileId" to run["profileId"].str()))
                } else answer("500", "Laser code does not match", "reason" to "LASERID_NOT_MATCH")
            }
        }
        // A token for one run of the face SDK, kept with the run.
        backend.route("POST", "/api/v1/kyc/tencent/gen-token") { call ->
            inRun(call) { run ->
                run.addProperty("sdkToken", UUID.randomUUID().toString())
                answer("200", "Success", "data" to mapOf("SdkToken" to run["sdkToken"].str()))
            }
        }
        // The selfie: compared only once the card was accepted and with a face photo or the run's liveness token.
        for (path in listOf("/api/v1/kyc/verify/face", "/api/v1/kyc/proxy-verify/face")) {
            backend.route("POST", path) { call ->
                inRun(call) { run ->
                    val token = call.body["sdkToken"].str()
                    val face = call.body["faceImage"].str().orEmpty().ifEmpty { token.orEmpty() }
                    if (run["cardChecked"]?.asBoolean != true || face.isEmpty() || face == "null" ||
                        (!token.isNullOrEmpty() && token != "null" && token != run["sdkToken"].str())) {
                        answer("500", "Face not matched", "reason" to "REJECT",
                            "resultData" to mapOf("isMatched" to "N", "profileId" to "", "checkKycLogId" to run["checkKycLogId"].str()))
                    } else {
                        run.addProperty("result", "01")
                        answer("200", "Success", "resultData" to mapOf("isMatched" to "Y", "profileId" to run["profileId"].str(),
                            "checkKycLogId" to run["checkKycLogId"].str()))
                    }
                }
            }
        }
        // The contact number the subscriber gives at the end of the check.
        backend.route("POST", "/api/v1/profile/update-profile") { call ->
            inRun(call) { run ->
                val contact = call.body["mobileNoContact"].str().orEmpty()
                if (!Regex("0\\d{9}").matches(contact)) answer("400", "Not a mobile number", "errorMessage" to "Not a mobile number")
                else {
                    backend.subscriber(run["mobileNo"].str())?.addProperty("contactMobileNo", contact)
                    answer("200", "Success")
                }
            }
        }
        backend.route("POST", "/api/v2/profile/get-check-kyc-log") { call ->
            val run = runs().map { it.asJsonObject }.firstOrNull { it["checkKycLogId"].str() == call.body["checkKycLogId"].str() }
            if (run == null) answer("404", "No such check")
            else answer("200", "Success", "data" to mapOf("redirectUrl" to "", "resultCode" to run["result"].str(),
                "transactionId" to run["transactionId"].str(), "kyc" to mapOf("redirectURL" to "")))
        }
        // Every outcome the library reports (results, cancels, timeouts), kept in order.
        backend.route("POST", "/api/v1/kyc/send-videocall-status") { call ->
            val transactionId = call.body["transactionId"].str().orEmpty()
            if (transactionId.isEmpty()) answer("400", "No transaction")
            else {
                kyc().getAsJsonArray("statuses").add(call.body)
                run(transactionId)?.let { run -> call.body["resCode"].str()?.let { run.addProperty("result", it) } }
                answer("200", "Success", "data" to mapOf("redirectUrl" to "", "redirectURL" to ""))
            }
        }
    }
}
