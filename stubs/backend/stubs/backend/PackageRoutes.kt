// Part of the backend stand-in (see Backend.kt): the package shop and payments (PackageApi, PaymentApi). The
// catalogue is seed.json's "packageCatalogue", the coin packs "coinPacks"; saved cards are "savedCards" by mobile
// number. Packages bought with coins are charged at once; any other payment opens a gateway transaction
// ("transactions") that stays unpaid (statusId 0) until a test itself marks it paid.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.backend.Backend.Companion.ok
import stubs.backend.Backend.Companion.refuse
import stubs.backend.Backend.Companion.str
import java.time.LocalDateTime
import java.util.UUID

class PackageRoutes(private val backend: Backend) {

    private fun catalogue() = backend.state.getAsJsonObject("packageCatalogue")

    /** Every package on sale, whichever list of the catalogue holds it. */
    private fun packageOnSale(id: String?): JsonObject? =
        (catalogue().getAsJsonArray("campaignPackages").map { it.asJsonObject["templatePackageId"].asJsonObject } +
            catalogue().getAsJsonArray("ontopForBuyPackages").map { it.asJsonObject })
            .firstOrNull { it["id"].str() == id }

    private fun cards(mobileNo: String): JsonArray = backend.state.getAsJsonObject("savedCards")
        .let { all -> all.getAsJsonArray(mobileNo) ?: JsonArray().also { all.add(mobileNo, it) } }

    private fun transactions(): JsonArray =
        backend.state.getAsJsonArray("transactions") ?: JsonArray().also { backend.state.add("transactions", it) }

    init {
        backend.route("GET", "/api/package/revamp") { call ->
            signedIn(call) { ok("data" to catalogue()) }
        }
        // statusId 1: the package is a main package (type 0), so buying it changes the subscriber's main package.
        backend.route("POST", "/api/payment/config/buy-package") { call ->
            signedIn(call) { s ->
                val pack = packageOnSale(call.body["packageId"].str()) ?: backend.paymentMethods.held(s, call.body["packageId"].str())
                    ?: return@signedIn refuse("404", "No such package")
                val change = pack["type"].asInt == 0
                ok("data" to mapOf("statusId" to if (change) 1 else 0, "message" to if (change) "Change main package" else "Add on",
                    "popupData" to mapOf("showPopup" to false)))
            }
        }
        // The coin wallet is a channel of its own, default when no saved card is.
        backend.route("GET", "/api/payment/card") { call ->
            signedIn(call) { s ->
                backend.paymentMethods.saveConfirmedCards(s)
                val saved = cards(s["mobileNo"].asString).map { it.asJsonObject }
                val coin = mapOf("_id" to "COIN", "method" to "COIN", "cardType" to "COIN", "isAvailable" to true,
                    "isDefault" to saved.none { it["isDefault"].asBoolean })
                ok("data" to listOf(coin) + saved)
            }
        }
        // Auto renewal of the main package; turning it on needs a recurring payment channel.
        backend.route("POST", "/api/payment/card/set-recurring") { call ->
            signedIn(call) { s ->
                val on = call.body["isAutoRecurring"]?.asBoolean == true
                if (on && s["recurringCardMethod"].str() == null) return@signedIn refuse("400", "No recurring payment channel")
                s.addProperty("recurringFlag", if (on) "Y" else "N")
                ok("data" to mapOf("isAutoRecurring" to on))
            }
        }
        backend.route("DELETE", "/api/payment/card/revamp/{cardId}") { call ->
            signedIn(call) { s ->
                val list = cards(s["mobileNo"].asString)
                val card = list.map { it.asJsonObject }.firstOrNull { it["_id"].str() == call.params[0] }
                    ?: return@signedIn refuse("404", "No such card")
                list.remove(card)
                ok("data" to card)
            }
        }
        // Packages (payFor "package") and coins (payFor "recharge"). Coins pay at once; the other methods get a
        // gateway transaction whose page is at url, unpaid until marked paid.
        backend.route("POST", "/api/payment/super-duper/pay") { call ->
            signedIn(call) { s ->
                val payFor = call.body["payFor"].str()
                if (payFor == "onetimemanual" || payFor == "retryrecurring") return@signedIn backend.paymentMethods.payOwned(s, call.body)
                val method = call.body["method"].str().orEmpty()
                val meta = call.body.getAsJsonObject("metaData") ?: JsonObject()
                val pack = if (payFor == "package") packageOnSale(meta["packageId"].str())
                    ?: return@signedIn refuse("404", "No such package") else null
                val id = UUID.randomUUID().toString()
                // A card is paid with one of the subscriber's saved cards, by its reference.
                if (method in listOf("credit", "debit") && cards(s["mobileNo"].asString)
                        .none { it.asJsonObject["cardReferenceId"].str() == meta["cardRef"].str() })
                    return@signedIn refuse("404", "No such card")
                if (method == "coin" && pack != null) {
                    val price = pack["price"].asInt
                    if (s["coins"].asInt < price) return@signedIn refuse("402", "Not enough coins")
                    s.addProperty("coins", s["coins"].asInt - price)
                    val end = LocalDateTime.now().plusDays(pack["duration"]?.asLong ?: 30).withNano(0).toString()
                    record(s, pack, meta["campaignId"].str(), end)
                    ok("data" to mapOf("transactionId" to id, "method" to "coin", "payFor" to payFor, "statusId" to 1,
                        "amount" to price.toString(), "mobileNo" to s["mobileNo"].str(), "endDate" to end))
                } else {
                    transactions().add(JsonObject().apply {
                        addProperty("transactionId", id); addProperty("mobileNo", s["mobileNo"].str())
                        addProperty("payFor", payFor); addProperty("method", method); addProperty("statusId", 0)
                        add("metaData", meta)
                    })
                    ok("data" to mapOf("transactionId" to id, "orderId" to id, "method" to method, "payFor" to payFor,
                        "statusId" to 0, "url" to "${backend.url}/gateway/$id"))
                }
            }
        }
        backend.route("GET", "/api/package/list/coins") { call ->
            signedIn(call) { ok("data" to mapOf("listCoins" to backend.state.getAsJsonArray("coinPacks"))) }
        }
        // The outcome of a gateway transaction: an unpaid one is refused; a paid coin top-up credits its coins once.
        backend.route("POST", "/api/payment/super-duper/query-result") { call ->
            signedIn(call) { s ->
                val t = transactions().map { it.asJsonObject }.firstOrNull {
                    it["transactionId"].str() == call.body["transactionId"].str() && it["mobileNo"].str() == s["mobileNo"].str()
                } ?: return@signedIn refuse("404", "No such transaction")
                if (t["statusId"].asInt != 1) return@signedIn refuse("402", "The payment has not been made")
                val meta = t.getAsJsonObject("metaData")
                val pack = backend.state.getAsJsonArray("coinPacks").map { it.asJsonObject }
                    .first { it["_id"].str() == meta["coinId"].str() }
                val quantity = meta["quantity"].str()?.toIntOrNull() ?: 1
                if (t["credited"] == null) {
                    s.addProperty("coins", s["coins"].asInt + pack.getAsJsonObject("coin")["coinValue"].asInt * quantity)
                    t.addProperty("credited", true)
                }
                ok("data" to mapOf("transactionId" to t["transactionId"].str(), "payFor" to t["payFor"].str(), "statusId" to 1,
                    "method" to t["method"].str(), "freeCrystal" to "0",
                    "amountNet" to pack.getAsJsonObject("price")["priceValue"].asDouble * quantity))
            }
        }
        backend.route("GET", "/api/payment/super-duper/{transactionId}") { call ->
            signedIn(call) { s ->
                val t = transactions().map { it.asJsonObject }
                    .firstOrNull { it["transactionId"].str() == call.params[0] && it["mobileNo"].str() == s["mobileNo"].str() }
                    ?: return@signedIn refuse("404", "No such transaction")
                // A paid package payment gives the subscriber the package, once.
                val meta = t.getAsJsonObject("metaData")
                if (t["statusId"].asInt == 1 && t["payFor"].str() == "package" && t["endDate"] == null) {
                    val pack = packageOnSale(meta["packageId"].str()) ?: return@signedIn refuse("404", "No such package")
                    val end = LocalDateTime.now().plusDays(pack["duration"]?.asLong ?: 30).withNano(0).toString()
                    record(s, pack, meta["campaignId"].str(), end)
                    t.addProperty("endDate", end)
                }
                ok("data" to mapOf("transactionId" to t["transactionId"].str(), "payFor" to t["payFor"].str(),
                    "statusId" to t["statusId"].asInt, "method" to t["method"].str(), "endDate" to t["endDate"].str()))
            }
        }
    }

    /** The bought package as the subscriber's package list (GET /api/profile/package) gives it. */
    private fun record(s: JsonObject, pack: JsonObject, campaignId: String?, end: String) {
        val owned = s.getAsJsonArray("packages") ?: JsonArray().also { s.add("packages", it) }
        owned.add(JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString()); addProperty("statusId", 1)
            addProperty("campaignId", campaignId.orEmpty())
            addProperty("startDate", LocalDateTime.now().withNano(0).toString()); addProperty("endDate", end)
            add("packageId", pack.deepCopy())
        })
    }

    private fun signedIn(call: Backend.Call, answer: (JsonObject) -> Backend.Reply): Backend.Reply =
        backend.caller(call)?.let(answer) ?: Backend.Reply(401, Backend.message("401", "Unauthorized"))
}
