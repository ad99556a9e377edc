// Part of the backend stand-in (see Backend.kt): privilege categories and items (privileges.json, kept in the state
// under "privileges"), the exchange of points for a redemption code, privilege search and the subscriber's
// favourites (ProfileApi's /api/privilege/*). A subscriber's codes are kept in its "redemptions", its favourites in
// "favorites"; a POINT item costs its points.value, taken from the subscriber's "points".
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubs.backend.Backend.Companion.ok
import stubs.backend.Backend.Companion.refuse
import stubs.backend.Backend.Companion.str
import java.io.File
import java.util.UUID

class PrivilegeRoutes(private val backend: Backend) {

    private val catalogue: JsonObject = backend.state.getAsJsonObject("privileges")
        ?: JsonParser.parseString(File("stubs/backend/privileges.json").readText()).asJsonObject
            .also { backend.state.add("privileges", it) }

    private fun categories() = catalogue.getAsJsonArray("categories").map { it.asJsonObject }
    private fun items() = catalogue.getAsJsonArray("items").map { it.asJsonObject }
    private fun typeOf(item: JsonObject) = categories().first { it["categoryId"].str() == item["categoryId"].str() }["categoryType"].str()

    /** The list entry (PrivilegeInfoList) of an item. */
    private fun entry(item: JsonObject) = JsonObject().apply {
        for (k in listOf("privInfoId", "points", "brandNameEN", "brandNameTH", "featureEN", "featureTH", "ussdNo")) add(k, item[k])
        addProperty("image", backend.url + "/img/privilege/" + item["privInfoId"].str() + ".png")
        addProperty("campaignType", typeOf(item))
    }

    private fun page(list: List<JsonObject>, call: Backend.Call): List<JsonObject> {
        val size = call.query["size"]?.toIntOrNull() ?: 10
        val page = call.query["page"]?.toIntOrNull() ?: 1
        return list.drop((page - 1) * size).take(size)
    }

    private fun array(s: JsonObject, name: String): JsonArray = s.getAsJsonArray(name) ?: JsonArray().also { s.add(name, it) }

    init {
        backend.route("GET", "/api/privilege/category-type") { call ->
            signedIn(call) { _ ->
                val (point, privilege) = categories().partition { it["categoryType"].str() == "POINT" }
                ok("data" to mapOf("categoryPointArr" to point, "categoryPrivilegeArr" to privilege))
            }
        }
        backend.route("GET", "/api/privilege/category") { call ->
            signedIn(call) { _ ->
                val inCategory = items().filter { it["categoryId"].str() == call.query["categoryId"] }
                ok("data" to mapOf("privilegeInfo" to page(inCategory, call).map(::entry)))
            }
        }
        backend.route("POST", "/api/privilege/info") { call ->
            signedIn(call) { _ ->
                val item = items().firstOrNull { it["privInfoId"].str() == call.body["privInfoId"].str() }
                    ?: return@signedIn refuse("404", "No such privilege")
                val info = entry(item).apply {
                    addProperty("privInfoId", item["privInfoId"].asInt)
                    addProperty("privilegeInfoId", item["privInfoId"].str())
                    addProperty("categoryId", item["categoryId"].str())
                    addProperty("categoryType", typeOf(item))
                    addProperty("brandLogo", get("image").str()); addProperty("defaultImg", get("image").str())
                    add("imageAll", JsonArray().apply { add(get("image")) })
                    addProperty("headLineEN", item["featureEN"].str()); addProperty("headLineTH", item["featureTH"].str())
                    for (k in listOf("conditionEN", "conditionTH", "locationEN", "locationTH", "activateDate", "deactivateDate")) add(k, item[k])
                    addProperty("transactionID", ""); addProperty("segment", "ALL")
                }
                ok("data" to mapOf("privilegeInfo" to info))
            }
        }
        // The exchange: the item is named by its USSD code; a POINT item takes its price from the caller's points.
        backend.route("POST", "/api/privilege/barcode") { call ->
            signedIn(call) { s ->
                val item = items().firstOrNull { it["ussdNo"].str() == call.body["ussdNo"].str() }
                    ?: return@signedIn refuse("404", "No such privilege")
                val price = if (typeOf(item) == "POINT") item["points"].asJsonObject["value"].asInt else 0
                val points = s["points"]?.asInt ?: 0
                if (points < price) return@signedIn refuse("402", "Not enough points")
                s.addProperty("points", points - price)
                val redemptions = array(s, "redemptions")
                val code = JsonObject().apply {
                    addProperty("transactionID", "PV" + (10001 + redemptions.size()))
                    addProperty("httpStatus", "200"); addProperty("status", "SUCCESS")
                    addProperty("description", item["featureEN"].str()); addProperty("msg", item["brandNameEN"].str())
                    addProperty("regId", item["privInfoId"].str())
                    addProperty("msgBarcode", UUID.randomUUID().toString().replace("-", "").take(12).uppercase())
                    addProperty("barcodeType", item["barcodeType"].str()); addProperty("duration", 10); addProperty("ssid", s["mobileNo"].str())
                }
                redemptions.add(code)
                Backend.Reply(200, Backend.message("200", "Show this code at " + item["brandNameEN"].str(), "data" to code))
            }
        }
        backend.route("GET", "/api/privilege/barcode/{transactionId}") { call ->
            signedIn(call) { s ->
                array(s, "redemptions").map { it.asJsonObject }.firstOrNull { it["transactionID"].str() == call.params[0] }
                    ?.let { ok("data" to it) } ?: refuse("404", "No such redemption")
            }
        }
        // categoryId is the kind searched (POINT or PRIVILEGE); the text is looked for in the names and features.
        backend.route("GET", "/api/privilege/search") { call ->
            signedIn(call) { _ ->
                val text = call.query["search"].orEmpty().trim().lowercase()
                val found = items().filter { item ->
                    text.isNotEmpty() && (call.query["categoryId"].isNullOrEmpty() || typeOf(item) == call.query["categoryId"]) &&
                        listOf("brandNameEN", "brandNameTH", "featureEN", "featureTH").any { item[it].str().orEmpty().lowercase().contains(text) }
                }
                ok("data" to mapOf("privilegeArr" to page(found, call).map(::entry)))
            }
        }
        backend.route("GET", "/api/privilege/favorite") { call -> signedIn(call) { s -> favourites(s) } }
        // method "add" / "remove" changes the caller's favourites; any other method ("all") only lists them.
        backend.route("POST", "/api/privilege/favorite") { call ->
            signedIn(call) { s ->
                val favorites = array(s, "favorites")
                val id = call.body["itemId"].str().orEmpty()
                val type = call.body["itemType"].str()?.toIntOrNull() ?: 0
                // An item is named by its id and its type (0 package, 1 privilege).
                fun named(f: JsonObject) = f["itemId"].str() == id && f["itemType"].asInt == type
                when (call.body["method"].str()) {
                    "add" -> if (id.isNotEmpty() && favorites.none { named(it.asJsonObject) })
                        favorites.add(JsonObject().apply { addProperty("itemId", id); addProperty("itemType", type) })
                    "remove" -> favorites.iterator().let { i -> while (i.hasNext()) if (named(i.next().asJsonObject)) i.remove() }
                }
                favourites(s)
            }
        }
    }

    /** The packages on sale (seed.json's "packageCatalogue"), whichever list holds them. */
    private fun packagesOnSale(): List<JsonObject> = backend.state.getAsJsonObject("packageCatalogue")?.let { c ->
        c.getAsJsonArray("campaignPackages").map { it.asJsonObject["templatePackageId"].asJsonObject } +
            c.getAsJsonArray("ontopForBuyPackages").map { it.asJsonObject }
    }.orEmpty()

    /** The caller's favourites, a privilege with its banner, a package with what the catalogue says of it. */
    private fun favourites(s: JsonObject): Backend.Reply {
        val list = array(s, "favorites").map { fav ->
            val f = fav.asJsonObject.deepCopy()
            if (f["itemType"].asInt == 1) items().firstOrNull { it["privInfoId"].str() == f["itemId"].str() }?.let {
                f.addProperty("imageBanner", backend.url + "/img/privilege/" + it["privInfoId"].str() + ".png")
            } else packagesOnSale().firstOrNull { it["id"].str() == f["itemId"].str() }?.let { p ->
                f.add("name", p["displayName"]); f.add("type", p["type"]); f.add("subType", p["subType"]); f.add("duration", p["duration"])
                f.add("price", JsonObject().apply { add("value", p["price"]) })
            }
            f
        }
        return ok("data" to mapOf("favorites" to list))
    }

    private fun signedIn(call: Backend.Call, answer: (JsonObject) -> Backend.Reply): Backend.Reply =
        backend.caller(call)?.let(answer) ?: Backend.Reply(401, Backend.message("401", "Unauthorized"))
}
