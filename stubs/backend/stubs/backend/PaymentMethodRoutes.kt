// Part of the backend stand-in (see Backend.kt): the subscriber's payment methods and the payments and renewals of
// the packages the subscriber holds (PaymentApi). Saved cards are seed.json's "savedCards" by mobile number, the
// methods on offer config's "paymentMethods". Adding a card goes through the card gateway: the card check opens a
// transaction ("transactions", payFor "setdefault") that stays unconfirmed (statusId 0) until a test itself sets
// statusId 1 and the number typed on the gateway's page ("cardNumber"); only then is the card saved.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.backend.Backend.Companion.ok
import stubs.backend.Backend.Companion.refuse
import stubs.backend.Backend.Companion.str
import java.time.LocalDateTime
import java.util.UUID

class PaymentMethodRoutes(private val backend: Backend) {

    private fun cards(s: JsonObject): JsonArray = backend.state.getAsJsonObject("savedCards")
        .let { all -> all.getAsJsonArray(s["mobileNo"].asString) ?: JsonArray().also { all.add(s["mobileNo"].asString, it) } }

    private fun transactions(): JsonArray =
        backend.state.getAsJsonArray("transactions") ?: JsonArray().also { backend.state.add("transactions", it) }

    private fun owned(s: JsonObject): List<JsonObject> = s.getAsJsonArray("packages")?.map { it.asJsonObject }.orEmpty()

    /** Makes [card] the only default channel (none: the coin wallet is); a default card also pays the renewals. */
    private fun makeDefault(s: JsonObject, card: JsonObject?) {
        cards(s).forEach { it.asJsonObject.addProperty("isDefault", it === card) }
        val method = card?.get("method").str()
        if (method == "CREDIT_CARD" || method == "DEBIT_CARD") s.addProperty("recurringCardMethod", method)
    }

    init {
        backend.route("GET", "/api/payment/payment-method/config/{type}") { call ->
            signedIn(call) { ok("data" to backend.config().getAsJsonObject("paymentMethods")) }
        }
        // The coin wallet ("COIN") is no saved card: setting it default leaves no saved card default.
        backend.route("POST", "/api/payment/card/config-default") { call ->
            signedIn(call) { s ->
                val id = call.body["cardId"].str()
                val card = cards(s).map { it.asJsonObject }.firstOrNull { it["_id"].str() == id }
                if (card == null && id != "COIN") return@signedIn refuse("404", "No such card")
                call.body["cardName"].str()?.takeIf { it.isNotEmpty() }?.let { card?.addProperty("cardName", it) }
                if (call.body["isDefault"]?.asBoolean == true) makeDefault(s, card)
                else card?.addProperty("isDefault", false)
                ok("data" to cards(s))
            }
        }
        // A bank as the default channel: the saved bank of that code, saved now if it is not yet.
        backend.route("POST", "/api/payment/card/default-method-revamp") { call ->
            signedIn(call) { s ->
                val method = call.body["method"].str()
                val bank = call.body["cardType"].str() ?: return@signedIn refuse("400", "No bank")
                if (method != "INTERNET_BANKING") return@signedIn refuse("400", "Not a bank")
                val offered = backend.config().getAsJsonObject("paymentMethods").getAsJsonObject("internet-mobile-banking")
                if (offered[bank.lowercase()]?.asBoolean != true) return@signedIn refuse("400", "Bank not offered")
                val card = cards(s).map { it.asJsonObject }.firstOrNull { it["method"].str() == method && it["cardType"].str() == bank }
                    ?: JsonObject().apply {
                        addProperty("_id", UUID.randomUUID().toString()); addProperty("method", method)
                        addProperty("cardType", bank); addProperty("isAvailable", true); addProperty("recurringFlag", "N")
                        addProperty("isExpire", false)
                    }.also { cards(s).add(it) }
                makeDefault(s, card)
                ok("data" to mapOf("_id" to card["_id"].str(), "method" to method, "isDefault" to true, "isDefaultOntop" to false))
            }
        }
        // The card check: the gateway's page where the card is typed, unconfirmed until a test confirms it.
        backend.route("POST", "/api/payment/super-duper/setdefault") { call ->
            signedIn(call) { s ->
                val method = call.body["method"].str()
                if (method !in listOf("credit", "debit", "rlp")) return@signedIn refuse("400", "No such method")
                val id = UUID.randomUUID().toString()
                transactions().add(JsonObject().apply {
                    addProperty("transactionId", id); addProperty("mobileNo", s["mobileNo"].str())
                    addProperty("payFor", "setdefault"); addProperty("method", method); addProperty("statusId", 0)
                })
                ok("data" to mapOf("url" to "${backend.url}/gateway/$id"))
            }
        }
        backend.route("POST", "/api/payment/package-discount") { call ->
            signedIn(call) { s ->
                val id = call.body["packageId"].str()
                val pack = held(s, id) ?: catalogue().firstOrNull { it["id"].str() == id } ?: return@signedIn refuse("404", "No such package")
                val price = pack["price"].asInt
                ok("data" to mapOf("packagePrice" to price, "discount" to 0, "price" to price, "packageData" to pack))
            }
        }
        // Switches the renewal of an on-top package the subscriber holds; on needs a recurring payment channel.
        backend.route("POST", "/api/payment/config/ontop-recurring") { call ->
            signedIn(call) { s ->
                val pack = owned(s).firstOrNull { it["id"].str() == call.body["mobilePackageId"].str() }
                    ?: return@signedIn refuse("404", "No such package")
                val detail = pack.getAsJsonObject("recurringDetail") ?: JsonObject().also { pack.add("recurringDetail", it) }
                val on = detail["recurringFlag"].str() != "Y"
                if (on && s["recurringCardMethod"].str() == null) return@signedIn refuse("400", "No recurring payment channel")
                detail.addProperty("recurringFlag", if (on) "Y" else "N")
                ok("data" to if (on) "Y" else "N")
            }
        }
        // Cancels a package reserved for the next cycle; packages already running can't be.
        backend.route("POST", "/api/payment/main-recurring/reserve/cancel") { call ->
            signedIn(call) { s ->
                val pack = owned(s).firstOrNull { it["id"].str() == call.body["mobilePackageId"].str() }
                    ?: return@signedIn refuse("404", "No such package")
                if (pack["isCancelPackageStatus"]?.asBoolean != true) return@signedIn refuse("400", "The package can't be cancelled")
                s.getAsJsonArray("packages").remove(pack)
                ok("data" to mapOf("message" to "Cancelled"))
            }
        }
    }

    /** The package (packageId object) of id [packageId] that the subscriber holds, as a package on sale is given. */
    fun held(s: JsonObject, packageId: String?): JsonObject? =
        owned(s).map { it.getAsJsonObject("packageId") }.firstOrNull { it["id"].str() == packageId }

    private fun catalogue(): List<JsonObject> = backend.state.getAsJsonObject("packageCatalogue").let { c ->
        c.getAsJsonArray("campaignPackages").map { it.asJsonObject["templatePackageId"].asJsonObject } +
            c.getAsJsonArray("ontopForBuyPackages").map { it.asJsonObject }
    }

    /**
     * Payment of a package the subscriber holds (payFor "onetimemanual" or "retryrecurring", metaData.mobilePackageId):
     * coins pay at once and settle the package; any other method opens a gateway transaction that stays unpaid.
     */
    fun payOwned(s: JsonObject, body: JsonObject): Backend.Reply {
        val meta = body.getAsJsonObject("metaData") ?: JsonObject()
        val held = owned(s).firstOrNull { it["id"].str() == meta["mobilePackageId"].str() } ?: return refuse("404", "No such package")
        val price = held.getAsJsonObject("packageId")["price"].asInt
        val id = UUID.randomUUID().toString()
        val method = body["method"].str().orEmpty()
        if (method != "coin") {
            transactions().add(JsonObject().apply {
                addProperty("transactionId", id); addProperty("mobileNo", s["mobileNo"].str())
                addProperty("payFor", body["payFor"].str()); addProperty("method", method); addProperty("statusId", 0)
                add("metaData", meta)
            })
            return ok("data" to mapOf("transactionId" to id, "method" to method, "payFor" to body["payFor"].str(),
                "statusId" to 0, "url" to "${backend.url}/gateway/$id"))
        }
        if (s["coins"].asInt < price) return refuse("402", "Not enough coins")
        s.addProperty("coins", s["coins"].asInt - price)
        held.addProperty("isShouldShowOneTime", false)
        held.addProperty("isShouldShowRetry", false)
        return ok("data" to mapOf("transactionId" to id, "method" to "coin", "payFor" to body["payFor"].str(), "statusId" to 1,
            "amount" to price.toString(), "mobileNo" to s["mobileNo"].str(),
            "endDate" to LocalDateTime.now().withNano(0).toString()))
    }

    /** Saves the card of each card check the gateway confirmed (statusId 1 with the typed number), once. */
    fun saveConfirmedCards(s: JsonObject) {
        for (t in transactions().map { it.asJsonObject }) {
            if (t["payFor"].str() != "setdefault" || t["mobileNo"].str() != s["mobileNo"].str()) continue
            if (t["statusId"].asInt != 1 || t["saved"] != null) continue
            val number = t["cardNumber"].str() ?: continue
            val card = JsonObject().apply {
                addProperty("_id", UUID.randomUUID().toString()); addProperty("cardReferenceId", t["transactionId"].str())
                addProperty("cardNumber", number.take(6) + "X".repeat(number.length - 10) + number.takeLast(4))
                addProperty("cardType", if (number.startsWith("4")) "VISA" else "MASTER")
                addProperty("method", if (t["method"].str() == "debit") "DEBIT_CARD" else "CREDIT_CARD")
                addProperty("isAvailable", true); addProperty("recurringFlag", "Y"); addProperty("isExpire", false)
            }
            cards(s).add(card)
            makeDefault(s, card)
            t.addProperty("saved", true)
        }
    }

    private fun signedIn(call: Backend.Call, answer: (JsonObject) -> Backend.Reply): Backend.Reply =
        backend.caller(call)?.let(answer) ?: Backend.Reply(401, Backend.message("401", "Unauthorized"))
}
