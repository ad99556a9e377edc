// Part of the backend stand-in (see Backend.kt): the profile, emergency internet, invited friends, rewards and
// purchase history the home and profile screens read (ProfileApi).
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.backend.Backend.Companion.ok
import stubs.backend.Backend.Companion.refuse
import stubs.backend.Backend.Companion.str

class HomeRoutes(private val backend: Backend) {

    init {
        backend.route("GET", "/api/profile/info") { call ->
            signedIn(call) { s ->
                val address = s.getAsJsonObject("billingAddress") ?: JsonObject()
                ok("data" to SettingsRoutes.FLAGS.associateWith { SettingsRoutes.flag(s, it) } + mapOf(
                    "statusId" to s["statusId"].asString.toInt(), "nuMobileNo" to s["mobileNo"].asString,
                    "referralCode" to s["profileId"].asString,
                    "referralLink" to backend.url + "/invite/" + s["profileId"].asString,
                    "smsLanguage" to s["language"].asString, "firstName" to s["firstName"].str(),
                    "lastName" to s["lastName"].str(), "email" to s["email"].str(),
                    "idCard" to s["idCard"].str(), "birthDateEn" to s["birthDateEn"].str().orEmpty(),
                    "contactMobileNo" to (s["contactMobileNo"].str() ?: s["mobileNo"].asString), "billingAddress" to address,
                    "shippingAddress" to (s.getAsJsonObject("shippingAddress") ?: address), "isCoinShop" to true,
                    "recurringFlag" to (s["recurringFlag"].str() ?: "N"), "recurringCardMethod" to s["recurringCardMethod"].str(),
                    "smsName" to mapOf("th" to s["firstName"].str(), "en" to s["firstName"].str())))
            }
        }
        // One loan at a time (407 while one is unpaid); 406 once the subscriber has had the limit seed.json sets under "home".
        backend.route("POST", "/api/profile/emergency-internet") { call ->
            signedIn(call) { s ->
                val loans = s["emergencyLoans"]?.asInt ?: 0
                when {
                    s["emergencyOutstanding"]?.asBoolean == true -> refuse("407", "An emergency package is in use")
                    loans >= backend.state.getAsJsonObject("home")["emergencyLoanLimit"].asInt ->
                        refuse("406", "The emergency quota is used up")
                    else -> {
                        s.addProperty("emergencyLoans", loans + 1)
                        s.addProperty("emergencyOutstanding", true)
                        ok("data" to mapOf("resultCode" to "20000"))
                    }
                }
            }
        }
        // The friends are the subscribers who give the caller's profile id as the one who invited them.
        backend.route("GET", "/api/profile/referree") { call ->
            signedIn(call) { s ->
                val friends = backend.subscribers().map { it.asJsonObject }
                    .filter { it["referredBy"].str() == s["profileId"].asString }
                    .map { mapOf("displayName" to it["firstName"].str(), "isActive" to (it["statusId"].asString == "1").toString()) }
                ok("data" to mapOf("friends" to friends))
            }
        }
        // The rewards the subscriber has earned (kept under its "rewards"), for the friends page's reward tab.
        backend.route("GET", "/api/profile/reward") { call ->
            signedIn(call) { s -> ok("data" to mapOf("rewards" to (s.getAsJsonArray("rewards") ?: JsonArray()))) }
        }
        backend.route("GET", "/api/profile/history") { call ->
            signedIn(call) { s -> ok("data" to (s.getAsJsonArray("purchases") ?: JsonArray())) }
        }
    }

    private fun signedIn(call: Backend.Call, answer: (JsonObject) -> Backend.Reply): Backend.Reply =
        backend.caller(call)?.let(answer) ?: Backend.Reply(401, Backend.message("401", "Unauthorized"))
}
