/*
 * Each request reaches handle through the one context that launch registers. handle decodes the
 * query and path segments into a Req and takes the first Route whose method and pattern match,
 * answering 405 when only a path matches and 404 when none does. A Raw result is sent with its own
 * status and bytes, and a 204 or a missing body is sent without one. Any other result becomes JSON
 * in which every {base} is replaced by baseUrl. An HttpError keeps its status; an
 * IllegalArgumentException, ClassCastException or NullPointerException gives 400, and any other
 * exception 500.
 */
package com.solvirex.tacter.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import javax.imageio.ImageIO

/**
 * Stand-in for the app's backend: the server behind the Retrofit interface `network/TftApiService`
 * (base URL `https://api.backend.example/` in app/di/AppComponent). It serves every endpoint of that
 * interface on 127.0.0.1 with the JDK's com.sun.net.httpserver, reading the JSON data files in
 * stubs/backend/data/ (sets, patches, tiers, traits, items, champions, guides, TFT and LoL summoners
 * and matches) and answering in the shapes the app's DTOs and their *JsonAdapter classes read.
 * What the app sends is kept for the run (users by Authorization token, usernames, linked TFT and
 * LoL summoners, custom compositions, likes, share links), so later reads show it. Icon URLs in the
 * data point back at this server (`{base}img/...`), which draws a plain placeholder square for them.
 *
 * Conventions the app's code leaves open, fixed here: a guide page is 0-based (offset = page *
 * pageSize); composition detail sections carry their kind in a "type" key (see [SECTION_TYPES]);
 * a username is 3 to 16 letters, digits, '_' or '.' (else 422), one taken by another user gives 400.
 *
 * `Backend.start(port)` starts it (0 = a free port) and returns its base URL, ending in "/";
 * `main()` runs it standalone (port from the first argument, default 8765).
 */
class Backend private constructor(private val data: Data) {

    /** Labels of the ApiCompositionDetailsSectionDto subclasses, under the key "type". */
    object SECTION_TYPES {
        const val HEADER = "HEADER"
        const val CORE = "CORE"
        const val BOARD_V2 = "BOARD_V2"
        const val ITEM_PRIORITIZATION = "ITEM_PRIORITIZATION"
        const val EARLY_GAME = "EARLY_GAME"
        const val ITEM_ALTERNATIVES = "ITEM_ALTERNATIVES"
        const val CHAMPION_ALTERNATIVES = "CHAMPION_ALTERNATIVES"
        const val COMPOSITION_COUNTERS = "COMPOSITION_COUNTERS"
        const val TEXT_BLOCK = "TEXT_BLOCK"
    }

    private class HttpError(val status: Int, message: String) : Exception(message)

    /** A reply without a JSON body (status only) or with raw bytes. */
    private class Raw(val status: Int, val contentType: String? = null, val bytes: ByteArray? = null)

    private class Req(
        val method: String,
        val segments: List<String>,
        val query: Map<String, String>,
        val token: String?,
        val bodyText: String,
        val base: String,
    ) {
        val params = HashMap<String, String>()
        fun param(name: String) = params.getValue(name)
        fun query(name: String): String = query[name] ?: throw HttpError(400, "missing query parameter $name")
        fun auth(): String = token?.takeIf { it.isNotBlank() } ?: throw HttpError(401, "missing Authorization")
    }

    private class Route(val method: String, pattern: String, val handler: (Req) -> Any?) {
        val parts = pattern.split('/')
        fun pathMatches(segments: List<String>) =
            segments.size == parts.size && parts.zip(segments).all { (p, s) -> p.startsWith("{") || p == s }

        fun match(req: Req): Boolean {
            if (req.method != method || req.segments.size != parts.size) return false
            val found = HashMap<String, String>()
            for ((p, s) in parts.zip(req.segments)) {
                if (p.startsWith("{")) found[p.trim('{', '}')] = s else if (p != s) return false
            }
            req.params.putAll(found)
            return true
        }
    }

    class User(val token: String, val userId: String, val createdAt: String) {
        var username: String? = null
        var lang: String = "en"
        var country: String? = null
        var isPaid = false
        var fcmToken: String? = null
        val linkedTft = LinkedHashSet<String>()
        val linkedLol = LinkedHashSet<String>()
        val likes = LinkedHashSet<String>()
    }

    private class Share(val key: String, val type: String, val id: String, val info: Map<String, Any?>)

    /** The shipped data, read once from the data directory. */
    class Data(private val dir: File) {
        private fun read(name: String): List<Map<String, Any?>> {
            @Suppress("UNCHECKED_CAST")
            return normalize(JSON.fromJson(File(dir, name).readText())) as List<Map<String, Any?>>
        }
        val sets = read("sets.json")
        val patches = read("patches.json")
        val tiers = read("tiers.json")
        val traits = read("traits.json")
        val items = read("items.json")
        val champions = read("champions.json")
        val guides = read("guides.json")
        val tftSummoners = read("tft_summoners.json")
        val tftMatches = read("tft_matches.json")
        val lolChampions = read("lol_champions.json")
        val lolItems = read("lol_items.json")
        val lolSummoners = read("lol_summoners.json")
        val lolMatches = read("lol_matches.json")
    }

    // State kept for the run. Every request runs under the lock of this object.
    private val users = LinkedHashMap<String, User>()
    private val customs = LinkedHashMap<String, MutableMap<String, Any?>>()
    private val shares = LinkedHashMap<String, Share>()
    private var nextUser = 1
    private var nextCustom = 1
    private lateinit var server: HttpServer
    lateinit var baseUrl: String
        private set

    private val routes = listOf(
        // Wiki
        Route("GET", "champions/{championId}") { championDetails(it) },
        Route("GET", "v2/champions") { r -> champions.filter { it["set"] == setIdOf(r.query["set"]) }.map { apiChampion(it) } },
        Route("GET", "v2/items") { data.items.map { apiItem(it) } },
        Route("GET", "v2/traits") { r -> traits.filter { it["set"] == setIdOf(r.query["set"]) }.map { apiTrait(it) } },
        Route("POST", "traits/calculate") { calculateTraits(it) },
        Route("GET", "tft/v1/patches/live") { r -> r.auth(); data.patches.first { it["isLive"] == true } },
        // Guides and compositions
        Route("GET", "tft/v1/guides") { listGuides(it, newest = false) },
        Route("GET", "tft/v1/guides/new") { listGuides(it, newest = true) },
        Route("POST", "tft/v1/guides/search") { searchGuides(it) },
        Route("GET", "v3/compositions/custom") { r -> val u = user(r); customs.values.filter { it["owner"] == u.userId }.map { compositionItem(it, u) } },
        Route("POST", "v3/compositions/custom") { saveCustom(it) },
        Route("GET", "v3/compositions/custom/{pk}") { r -> val u = user(r); details(custom(r.param("pk")), u) },
        Route("DELETE", "v3/compositions/custom/{pk}") { deleteCustom(it) },
        Route("POST", "v3/compositions/custom/{pk}/duplicate") { duplicateCustom(it) },
        Route("GET", "v3/compositions/{pk}") { r -> details(guideOrCustom(r.param("pk")), r.token?.let { users[it] }) },
        Route("PUT", "v3/compositions/{pk}/likes") { r -> guideOrCustom(r.param("pk")); user(r).likes.add(r.param("pk")); Raw(204) },
        Route("DELETE", "v3/compositions/{pk}/likes") { r -> guideOrCustom(r.param("pk")); user(r).likes.remove(r.param("pk")); Raw(204) },
        Route("POST", "v2/share") { share(it) },
        Route("GET", "share/{file}") { shareImage(it) },
        // Users
        Route("POST", "v1/users/identify") { identify(it) },
        Route("GET", "v1/users") { checkUsername(it) },
        Route("GET", "v1/users/profile") { profile(it) },
        Route("PUT", "tft/v1/users/linked-summoners/{id}") { r -> val s = tftSummoner(r.param("id")); user(r).linkedTft.add(summonerId(s)); mapOf("message" to "Summoner linked") },
        Route("DELETE", "tft/v1/users/linked-summoners/{id}") { r ->
            if (!user(r).linkedTft.remove(summonerId(tftSummoner(r.param("id"))))) throw HttpError(404, "summoner not linked")
            mapOf("message" to "Summoner unlinked")
        },
        Route("PUT", "lol/v1/users/linked-summoners/{id}") { r -> r.auth(); val s = lolSummoner(r.param("id")); user(r).linkedLol.add(s.str("summonerId")); mapOf("msg" to "Summoner linked") },
        Route("DELETE", "lol/v1/users/linked-summoners/{id}") { r ->
            if (!user(r).linkedLol.remove(r.param("id"))) throw HttpError(404, "summoner not linked")
            mapOf("msg" to "Summoner unlinked")
        },
        // TFT summoners and matches
        Route("GET", "tft/v2/summoners") { r -> search(data.tftSummoners, r) { (it["summoner"] as Map<*, *>)["summonerName"] as String } },
        Route("GET", "tft/v2/summoners/{id}") { r -> tftSummoner(r.param("id")) },
        Route("GET", "tft/v2/summoners/{id}/matchIds") { r ->
            val s = tftSummoner(r.param("id"))
            mapOf("matchIds" to bounded(r, data.tftMatches.filter { m -> participant(m, s) != null }).map { it["matchId"] })
        },
        Route("POST", "tft/v2/summoners/{id}/matches") { r ->
            val s = tftSummoner(r.param("id"))
            val ids = body(r).strings("matchIds")
            mapOf("matches" to ids.mapNotNull { id -> data.tftMatches.find { it["matchId"] == id }?.let { m -> participant(m, s)?.let { tftParticipant(m, it) } } })
        },
        Route("GET", "tft/v1/match/{id}") { r -> tftMatchDetails(r.param("id")) },
        // LoL
        Route("GET", "lol/v1/summoners") { r -> r.auth(); lolSummonerDto(search(data.lolSummoners, r) { it["name"] as String }) },
        Route("GET", "lol/v1/summoners/{id}") { r -> r.auth(); lolSummonerDto(lolSummoner(r.param("id"))) },
        Route("GET", "lol/v1/champions") { lolChampions(it) },
        Route("GET", "lol/v1/match/{id}") { r -> r.auth(); lolMatchDetails(r.param("id")) },
        Route("GET", "lol/v1/summoners/{id}/matchIds") { r ->
            r.auth()
            val s = lolSummoner(r.param("id"))
            bounded(r, data.lolMatches.filter { lolPlayer(it, s.str("summonerId")) != null }).map { it["matchId"] }
        },
        Route("POST", "lol/v1/summoners/{id}/matches") { lolSummonerMatches(it) },
        Route("GET", "img/{kind}/{file}") { placeholder(it.segments.joinToString("/")) },
        Route("GET", "img/{kind}/{sub}/{file}") { placeholder(it.segments.joinToString("/")) },
    )

    // ---- lookups ----------------------------------------------------------------------------

    private val liveSet get() = data.patches.first { it["isLive"] == true }.str("setId")

    /** The set a "set" query names: a set id, set ref or patch id; none = the live set. */
    private fun setIdOf(value: String?): String {
        if (value.isNullOrEmpty()) return liveSet
        data.sets.find { it["setId"] == value || it["setRef"] == value }?.let { return it.str("setId") }
        data.patches.find { it["patchId"] == value }?.let { return it.str("setId") }
        throw HttpError(404, "unknown set $value")
    }

    private val champions get() = data.champions
    private val traits get() = data.traits
    private fun champion(pk: String) = champions.find { it["championPk"] == pk } ?: throw HttpError(404, "unknown champion $pk")
    private fun item(pk: String) = data.items.find { it["itemPk"] == pk } ?: throw HttpError(404, "unknown item $pk")
    private fun trait(pk: String) = traits.find { it["traitPk"] == pk } ?: throw HttpError(404, "unknown trait $pk")
    private fun tier(name: Any?) = data.tiers.find { it["name"] == name }
    private fun patch(id: Any?) = data.patches.find { it["patchId"] == id } ?: throw HttpError(404, "unknown patch $id")

    private fun tftSummoner(id: String) = data.tftSummoners.find {
        val s = it["summoner"] as Map<*, *>
        s["summonerId"] == id || s["puuid"] == id
    } ?: throw HttpError(404, "unknown summoner $id")

    private fun summonerId(s: Map<String, Any?>) = (s["summoner"] as Map<*, *>)["summonerId"] as String
    private fun lolSummoner(id: String) = data.lolSummoners.find { it["summonerId"] == id } ?: throw HttpError(404, "unknown summoner $id")

    /** A summoner search: same region, same name ignoring case and spaces. */
    private fun search(list: List<Map<String, Any?>>, r: Req, name: (Map<String, Any?>) -> String): Map<String, Any?> {
        val region = r.query("region")
        val wanted = norm(r.query("name"))
        return list.find { it.str("region").equals(region, true) && norm(name(it)) == wanted }
            ?: throw HttpError(404, "no summoner named ${r.query["name"]} in $region")
    }

    private fun norm(name: String) = name.replace(" ", "").lowercase()

    private fun user(r: Req): User {
        val token = r.auth()
        return users.getOrPut(token) { User(token, "user-${nextUser++}", now()) }
    }

    private fun guideOrCustom(pk: String) = data.guides.find { it["compositionPk"] == pk } ?: custom(pk)
    private fun custom(pk: String) = customs[pk] ?: throw HttpError(404, "unknown composition $pk")

    // ---- wiki -------------------------------------------------------------------------------

    private fun champTrait(pk: Any?) = trait(pk as String).let {
        linkedMapOf("traitId" to it["traitId"], "traitPk" to it["traitPk"], "name" to it["name"], "iconURL" to it["iconURL"])
    }

    private fun champItem(pk: Any?): Map<String, Any?> = item(pk as String).let {
        linkedMapOf(
            "itemPk" to it["itemPk"], "itemId" to it["itemId"], "name" to it["name"], "iconURL" to it["iconURL"],
            "iconName" to it["iconName"], "traits" to it.strings("traits").map(::champTrait),
            "from" to it.strings("from").map(::champItem),
        )
    }

    /** ApiChampionDto; level and items given by a composition, else the champion's own picks. */
    private fun apiChampion(c: Map<String, Any?>, level: Any? = null, items: List<String>? = null) = linkedMapOf(
        "championPk" to c["championPk"], "championId" to c["championId"], "name" to c["name"], "cost" to c["cost"],
        "costColor" to c["costColor"], "level" to level, "iconURL" to c["iconURL"], "tier" to tier(c["tier"]),
        "traits" to c.strings("traits").map(::champTrait), "items" to (items ?: c.strings("items")).map(::champItem),
    )

    private fun apiItem(i: Map<String, Any?>): Map<String, Any?> = linkedMapOf(
        "itemId" to i["itemId"], "itemPk" to i["itemPk"], "name" to i["name"], "desc" to i["desc"], "iconURL" to i["iconURL"],
        "isStakable" to i["isStakable"], "parents" to i.strings("from").map { apiItem(item(it)) }, "effects" to i["effects"],
        "traits" to i.strings("traits").map { pk ->
            trait(pk).let { linkedMapOf("traitPk" to it["traitPk"], "traitId" to it["traitId"], "name" to it["name"], "iconURL" to it["iconURL"], "iconName" to it["iconName"]) }
        },
        "isShadow" to i["isShadow"],
    )

    private fun apiTrait(t: Map<String, Any?>) = linkedMapOf(
        "traitPk" to t["traitPk"], "traitId" to t["traitId"], "name" to t["name"], "desc" to t["desc"], "type" to t["type"],
        "iconURL" to t["iconURL"], "effects" to t["effects"],
    )

    private fun championDetails(r: Req): Map<String, Any?> {
        val id = r.param("championId").toLongOrNull() ?: throw HttpError(404, "unknown champion")
        val set = setIdOf(r.query["set"])
        val c = champions.find { it.long("championId") == id && it["set"] == set } ?: throw HttpError(404, "unknown champion $id in $set")
        val t = tier(c["tier"])
        return linkedMapOf(
            "name" to c["name"], "portraitImageURL" to c["portraitImageURL"], "id" to c["championId"], "cost" to c["cost"],
            "costColor" to c["costColor"], "tier" to c["tier"], "tierColor" to t?.get("color"), "splashImageURL" to c["splashImageURL"],
            "stats" to c["stats"], "ability" to c["ability"], "traits" to c.strings("traits").map { trait(it)["traitId"] },
            "items" to c.strings("items").map { item(it)["itemId"] },
        )
    }

    /**
     * TraitCount list for a board: each champion counts once per trait, an emblem item adds its
     * trait to a holder that lacks it, the chosen trait counts one more. Active traits first.
     */
    private fun traitCounts(board: List<Pair<String, List<String>>>, chosen: String?): List<Map<String, Any?>> {
        val units = LinkedHashMap<String, MutableSet<String>>()
        for ((pk, items) in board.distinctBy { it.first }) {
            val own = champion(pk).strings("traits")
            val extra = items.flatMap { item(it).strings("traits") }
            (own + extra).distinct().forEach { units.getOrPut(it) { LinkedHashSet() }.add(pk) }
        }
        return units.map { (traitPk, holders) ->
            val t = trait(traitPk)
            val count = holders.size + if (traitPk == chosen) 1 else 0
            @Suppress("UNCHECKED_CAST")
            val effects = t["effects"] as List<Map<String, Any?>>
            val current = effects.lastOrNull { it.long("units") <= count }
            val index = effects.indexOf(current)
            linkedMapOf(
                "traitId" to t["traitId"], "traitPk" to traitPk, "name" to t["name"], "desc" to t["desc"], "iconName" to t["iconName"],
                "iconURL" to t["iconURL"], "units" to count, "isChosen" to (traitPk == chosen),
                "prevEffect" to effects.getOrNull(index - 1).takeIf { index > 0 }, "currentEffect" to current,
                "nextEffect" to effects.getOrNull(index + 1),
            )
        }.sortedWith(compareByDescending<Map<String, Any?>> { (it["currentEffect"] as Map<*, *>?)?.get("weight") as Long? ?: 0L }
            .thenByDescending { it["units"] as Int }.thenBy { it["name"] as String })
    }

    private fun calculateTraits(r: Req): List<Map<String, Any?>> {
        val chosenId = r.query["chosen"]?.toLongOrNull()
        val board = body(r).list("champions").map { slot ->
            val ref = slot.obj("reference")
            val c = champions.find { it["championPk"] == ref["championPk"] || it.long("championId") == ref.long("championId") }
                ?: throw HttpError(404, "unknown champion ${ref["championPk"]}")
            c.str("championPk") to slot.list("items").map { i -> (data.items.find { it["itemPk"] == i["itemPk"] || it.long("itemId") == i.long("itemId") } ?: throw HttpError(404, "unknown item ${i["itemPk"]}")).str("itemPk") }
        }
        val chosen = chosenId?.let { id -> traits.find { it.long("traitId") == id }?.str("traitPk") }
        return traitCounts(board, chosen)
    }

    // ---- compositions -----------------------------------------------------------------------

    /** Board of a guide or custom composition: (championPk, items, level, label). */
    private fun members(c: Map<String, Any?>): List<Map<String, Any?>> {
        if (c["owner"] == null) return c.list("champions")
        val labels = c.list("boards").firstOrNull()?.list("positioning")
            ?.associate { it.obj("champion").str("championPk") to it.obj("position")["label"] } ?: emptyMap()
        return c.list("composition").map { linkedMapOf("championPk" to it["championPk"], "level" to 1L, "items" to it["items"], "label" to labels[it["championPk"]]) }
    }

    private fun board(c: Map<String, Any?>) = members(c).map { it.str("championPk") to it.strings("items") }

    private fun likes(c: Map<String, Any?>): Int {
        val pk = c["compositionPk"]
        return ((c["likes"] as Long?) ?: 0L).toInt() + users.values.count { pk in it.likes }
    }

    private fun author(c: Map<String, Any?>): Map<String, Any?>? {
        val owner = c["owner"] ?: return (c["author"] as Map<*, *>?)?.let { mapOf("username" to it["username"], "summoner" to null) }
        val u = users.values.find { it.userId == owner } ?: return null
        return mapOf("username" to (u.username ?: u.userId), "summoner" to u.linkedTft.firstOrNull()?.let { tftSummoner(it) })
    }

    private fun patchTft(id: Any?) = patch(id).let { mapOf("patchId" to it["patchId"], "patchCode" to it["patchCode"], "isLive" to it["isLive"]) }

    /** The Composition list item. */
    private fun compositionItem(c: Map<String, Any?>, u: User?): Map<String, Any?> = linkedMapOf(
        "compositionPk" to c["compositionPk"], "name" to c["name"], "tier" to tier(c["tier"]),
        "champions" to members(c).map { m ->
            val ch = champion(m.str("championPk"))
            linkedMapOf(
                "championPk" to ch["championPk"], "imageURL" to ch["iconURL"], "costColor" to ch["costColor"], "level" to m["level"],
                "items" to m.strings("items").map { mapOf("itemPk" to it, "iconRef" to item(it)["iconURL"]) }, "splashURL" to ch["splashImageURL"],
            )
        },
        "set" to data.sets.first { it["setId"] == patch(c["patchId"])["setId"] }, "patch" to patchTft(c["patchId"]),
        "traits" to traitCounts(board(c), c["chosenTraitPk"] as String?).filter { it["currentEffect"] != null }, "metaInfoBadges" to (c["metaInfoBadges"] ?: emptyList<String>()),
        "updatedAt" to c["updatedAt"], "likes" to likes(c), "isLiked" to (u != null && c["compositionPk"] in u.likes), "author" to author(c),
    )

    private fun section(type: String, index: Int, title: String?, onlyPaid: Boolean, data: Map<String, Any?>) =
        linkedMapOf("type" to type, "title" to title, "subtitle" to null, "index" to index, "onlyPaid" to onlyPaid, "data" to data)

    /** ApiCompositionDetailsScreenDto, each section computed from the composition. */
    private fun details(c: Map<String, Any?>, u: User?): Map<String, Any?> {
        val ms = members(c)
        val sections = ArrayList<Map<String, Any?>>()
        fun add(type: String, title: String?, onlyPaid: Boolean, d: Map<String, Any?>) { sections += section(type, sections.size, title, onlyPaid, d) }
        val champs = ms.map { apiChampion(champion(it.str("championPk")), it["level"], it.strings("items")) }
        add(SECTION_TYPES.HEADER, c.str("name"), false, linkedMapOf(
            "author" to author(c)?.get("username"), "videoGuideURL" to c["videoGuideURL"], "rollingStrategy" to c["rollingStrategy"],
            "tier" to tier(c["tier"]), "authorId" to (c["owner"] ?: (c["author"] as Map<*, *>?)?.get("userId")), "likes" to likes(c),
            "isLiked" to (u != null && c["compositionPk"] in u.likes), "patch" to patchTft(c["patchId"]),
        ))
        sections += section(SECTION_TYPES.CORE, sections.size, null, false, mapOf("traits" to traitCounts(board(c), c["chosenTraitPk"] as String?), "champions" to champs))
        val placed = ms.filter { it["label"] != null }
        if (placed.isNotEmpty()) add(SECTION_TYPES.BOARD_V2, "Positioning", false, mapOf("boards" to listOf(mapOf("subtitle" to null,
            "positioning" to placed.map { mapOf("champion" to apiChampion(champion(it.str("championPk")), it["level"], it.strings("items")), "position" to mapOf("label" to it["label"])) }))))
        val combined = ms.flatMap { it.strings("items") }.groupingBy { it }.eachCount().entries.sortedByDescending { it.value }.map { it.key }
            .filter { item(it).strings("from").isNotEmpty() }
        if (combined.isNotEmpty()) add(SECTION_TYPES.ITEM_PRIORITIZATION, "Item priority", false, mapOf("items" to combined.mapIndexed { i, pk ->
            mapOf("index" to i, "baseItem" to champItem(item(pk).strings("from").first()), "combinedItem" to champItem(pk))
        }))
        c.strings("earlyGame").takeIf { it.isNotEmpty() }?.let { add(SECTION_TYPES.EARLY_GAME, "Early game", false, mapOf("champions" to it.map { pk -> apiChampion(champion(pk)) })) }
        val carriers = ms.filter { it.strings("items").isNotEmpty() }.map { champion(it.str("championPk")) to it.strings("items") }
            .map { (ch, held) -> ch to ch.strings("items").filter { it !in held } }.filter { it.second.isNotEmpty() }
        if (carriers.isNotEmpty()) add(SECTION_TYPES.ITEM_ALTERNATIVES, "Item alternatives", true, mapOf("alternatives" to carriers.map { (ch, alt) ->
            mapOf("champion" to apiChampion(ch), "items" to alt.map(::champItem))
        }))
        val alternatives = c.list("alternatives")
        if (alternatives.isNotEmpty() || c.strings("level9").isNotEmpty()) add(SECTION_TYPES.CHAMPION_ALTERNATIVES, "Alternatives", true, mapOf(
            "alternatives" to alternatives.map { a -> mapOf("championsInComp" to a.strings("championsInComp").map { apiChampion(champion(it)) }, "possibleChampions" to a.strings("possibleChampions").map { apiChampion(champion(it)) }) },
            "level9" to c.strings("level9").map { apiChampion(champion(it)) },
        ))
        (c["counters"] as Map<*, *>?)?.let { counters ->
            @Suppress("UNCHECKED_CAST") val k = counters as Map<String, Any?>
            if (k.strings("champions").isNotEmpty()) add(SECTION_TYPES.COMPOSITION_COUNTERS, "Counters", false, mapOf(
                "champions" to k.strings("champions").map { apiChampion(champion(it)) }, "items" to k.strings("items").map(::champItem),
                "traits" to k.strings("traits").map(::champTrait),
            ))
        }
        (c["howToPlay"] as String?)?.takeIf { it.isNotBlank() }?.let { add(SECTION_TYPES.TEXT_BLOCK, "How to play", false, mapOf("text" to it)) }
        return linkedMapOf("compositionPk" to c["compositionPk"], "sections" to sections)
    }

    private fun ranked(list: List<Map<String, Any?>>, newest: Boolean) =
        if (newest) list.sortedByDescending { it.str("createdAt") }
        else list.sortedWith(compareBy<Map<String, Any?>> { tier(it["tier"])?.long("index") ?: 99L }.thenByDescending { likes(it) })

    private fun page(list: List<Map<String, Any?>>, page: Int, pageSize: Int, u: User?): List<Map<String, Any?>> {
        if (page < 0 || pageSize <= 0) throw HttpError(400, "bad page $page/$pageSize")
        return list.drop(page * pageSize).take(pageSize).map { compositionItem(it, u) }
    }

    private fun filtered(category: String?, onlyFeatured: Boolean) =
        data.guides.filter { (category == null || it["category"] == category) && (!onlyFeatured || it["featured"] == true) }

    private fun listGuides(r: Req, newest: Boolean): List<Map<String, Any?>> {
        val u = users[r.auth()]
        val pageNo = r.query("page").toIntOrNull() ?: throw HttpError(400, "bad page")
        val size = r.query("pageSize").toIntOrNull() ?: throw HttpError(400, "bad pageSize")
        return page(ranked(filtered(r.query["category"], r.query["onlyFeatured"] == "true"), newest), pageNo, size, u)
    }

    /** A guide matches when it has every asked champion, item (held by a member) and active trait. */
    private fun searchGuides(r: Req): List<Map<String, Any?>> {
        val u = users[r.auth()]
        val b = body(r)
        val found = filtered(b["category"] as String?, b["onlyFeatured"] == true).filter { g ->
            val ms = members(g)
            val active = traitCounts(board(g), g["chosenTraitPk"] as String?).filter { it["currentEffect"] != null }.map { it["traitPk"] }
            b.strings("champions").all { pk -> ms.any { it["championPk"] == pk } } &&
                b.strings("items").all { pk -> ms.any { pk in it.strings("items") } } &&
                b.strings("traits").all { it in active }
        }
        return page(ranked(found, false), b.int("page"), b.int("pageSize"), u)
    }

    private fun saveCustom(r: Req): Map<String, Any?> {
        val u = user(r)
        val b = body(r)
        patch(b.str("patchId"))
        b.str("name")
        val comp = b.list("composition")
        if (comp.isEmpty()) throw HttpError(400, "empty composition")
        comp.forEach { m -> champion(m.str("championPk")); m.strings("items").forEach { item(it) } }
        (b["chosenTraitPk"] as String?)?.let { trait(it) }
        val pk = b["compositionPk"] as String?
        val old = pk?.let { custom(it) }
        if (old != null && old["owner"] != u.userId) throw HttpError(403, "not your composition")
        val time = now()
        val c = old ?: linkedMapOf<String, Any?>("compositionPk" to "custom-$nextCustom", "compositionId" to (1000 + nextCustom++).toLong(), "owner" to u.userId, "createdAt" to time)
        c.putAll(mapOf("name" to b["name"], "patchId" to b["patchId"], "chosenTraitPk" to b["chosenTraitPk"], "howToPlay" to b["howToPlay"],
            "composition" to comp, "boards" to (b["boards"] ?: emptyList<Any>()), "updatedAt" to time))
        customs[c.str("compositionPk")] = c
        return customResponse(c, u)
    }

    private fun customResponse(c: Map<String, Any?>, u: User) = linkedMapOf(
        "compositionPk" to c["compositionPk"], "compositionId" to c["compositionId"], "author" to u.username, "rollingStrategy" to null,
        "guideUrl" to null, "name" to c["name"], "description" to null, "howToPlay" to c["howToPlay"], "createdAt" to c["createdAt"],
        "updatedAt" to c["updatedAt"], "patchId" to c["patchId"], "tierId" to null, "layoutRef" to null, "chosenTraitPk" to c["chosenTraitPk"],
        "creator" to u.userId,
    )

    private fun deleteCustom(r: Req): Raw {
        val u = user(r)
        val c = custom(r.param("pk"))
        if (c["owner"] != u.userId) throw HttpError(404, "unknown composition ${r.param("pk")}")
        customs.remove(r.param("pk"))
        users.values.forEach { it.likes.remove(r.param("pk")) }
        return Raw(204)
    }

    private fun duplicateCustom(r: Req): Raw {
        val u = user(r)
        val c = guideOrCustom(r.param("pk"))
        val time = now()
        val copy = linkedMapOf<String, Any?>("compositionPk" to "custom-$nextCustom", "compositionId" to (1000 + nextCustom++).toLong(),
            "owner" to u.userId, "createdAt" to time, "updatedAt" to time, "name" to "${c["name"]} (copy)", "patchId" to c["patchId"],
            "chosenTraitPk" to c["chosenTraitPk"], "howToPlay" to c["howToPlay"],
            "composition" to members(c).map { mapOf("championPk" to it["championPk"], "items" to it.strings("items")) },
            "boards" to listOf(mapOf("positioning" to members(c).filter { it["label"] != null }.map {
                mapOf("champion" to mapOf("championPk" to it["championPk"]), "position" to mapOf("label" to it["label"]))
            })))
        customs[copy.str("compositionPk")] = copy
        return Raw(204)
    }

    // ---- share ------------------------------------------------------------------------------

    private fun share(r: Req): Map<String, Any?> {
        val u = user(r)
        val b = body(r)
        val type = b.str("type")
        val id = b.str("id")
        @Suppress("UNCHECKED_CAST") val info = (b["additionalInfo"] as Map<String, Any?>?) ?: throw HttpError(400, "missing additionalInfo")
        when (type) {
            "comp" -> guideOrCustom(id)
            "match" -> {
                val m = data.tftMatches.find { it["matchId"] == id } ?: throw HttpError(404, "unknown match $id")
                (info["summonerId"] as String?)?.let { sid -> participant(m, tftSummoner(sid)) ?: throw HttpError(404, "summoner $sid not in $id") }
            }
            else -> throw HttpError(400, "unknown share type $type")
        }
        val key = "$type-$id" + (info["summonerId"]?.let { "-$it" } ?: "")
        shares.getOrPut(key) { Share(key, type, id, info + ("by" to u.userId)) }
        return mapOf("urls" to listOf("${r.base}share/$key.png"))
    }

    /** The shared picture: a composition as squares in its champions' cost colours, a match as placement bars. */
    private fun shareImage(r: Req): Raw {
        val s = shares[r.param("file").removeSuffix(".png")] ?: throw HttpError(404, "unknown share ${r.param("file")}")
        val img = BufferedImage(600, 315, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color(0x1B, 0x1D, 0x2A); g.fillRect(0, 0, 600, 315)
        if (s.type == "comp") {
            members(guideOrCustom(s.id)).forEachIndexed { i, m ->
                g.color = Color.decode(champion(m.str("championPk")).str("costColor")); g.fillRect(20 + (i % 8) * 70, 40 + (i / 8) * 80, 60, 60)
            }
        } else {
            val m = data.tftMatches.first { it["matchId"] == s.id }
            m.list("participants").sortedBy { it.long("placement") }.forEachIndexed { i, p ->
                g.color = if (p["summonerId"] == s.info["summonerId"]) Color(0xFF, 0xB9, 0x3B) else Color(0x20, 0x7A, 0xC7)
                g.fillRect(20, 20 + i * 35, 560 - i * 60, 25)
            }
        }
        g.dispose()
        return png(img)
    }

    private fun placeholder(path: String): Raw {
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color(path.hashCode() and 0xFFFFFF); g.fillRect(0, 0, 64, 64)
        g.dispose()
        return png(img)
    }

    private fun png(img: BufferedImage) = Raw(200, "image/png", ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray())

    // ---- users ------------------------------------------------------------------------------

    private fun checkName(name: String, u: User) {
        if (!Regex("[A-Za-z0-9_.]{3,16}").matches(name)) throw HttpError(422, "invalid username")
        if (users.values.any { it !== u && it.username.equals(name, true) }) throw HttpError(400, "username taken")
    }

    private fun checkUsername(r: Req): Raw {
        r.auth()
        val probe = users[r.token] ?: User("", "", "")
        checkName(r.query("username"), probe)
        return Raw(200)
    }

    /** Creates or updates the user of the token; an anonymous user's data moves to the signed-in one. */
    private fun identify(r: Req): Map<String, Any?> {
        val token = r.auth()
        val b = body(r)
        b.str("platform"); b.str("appVersion")
        val created = token !in users
        val u = user(r)
        val anon = (b["anonymousToken"] as String?)?.takeIf { it != token }?.let { users[it] }
        if (anon != null) {
            u.linkedTft += anon.linkedTft; u.linkedLol += anon.linkedLol; u.likes += anon.likes
            anon.linkedTft.clear(); anon.linkedLol.clear(); anon.likes.clear()
            customs.values.filter { it["owner"] == anon.userId }.forEach { it["owner"] = u.userId }
            if (u.username == null) { u.username = anon.username; anon.username = null }
        }
        (b["username"] as String?)?.let { checkName(it, u); u.username = it }
        (b["lang"] as String?)?.let { u.lang = it }
        (b["country"] as String?)?.let { u.country = it }
        (b["fcmToken"] as String?)?.let { u.fcmToken = it }
        u.isPaid = b["isPaid"] == true
        return linkedMapOf("msg" to if (created) "User created" else "User updated", "username" to u.username, "userId" to u.userId)
    }

    private fun profile(r: Req): Map<String, Any?> {
        val u = users[r.auth()] ?: throw HttpError(404, "unknown user")
        return linkedMapOf("userId" to u.userId, "username" to u.username, "country" to u.country, "lang" to u.lang, "isPaid" to u.isPaid,
            "createdAt" to u.createdAt, "linkedSummoners" to u.linkedTft.toList(), "linkedLolSummoners" to u.linkedLol.toList())
    }

    // ---- matches ----------------------------------------------------------------------------

    /** Matches newest first, newer than after-match and older than before-match (a match id or epoch millis). */
    private fun bounded(r: Req, matches: List<Map<String, Any?>>): List<Map<String, Any?>> {
        fun bound(name: String): Instant? {
            val v = r.query[name]?.takeIf { it.isNotEmpty() } ?: return null
            (data.tftMatches + data.lolMatches).find { it["matchId"] == v }?.let { return Instant.parse(it.str("playedAt")) }
            return v.toLongOrNull()?.let { Instant.ofEpochMilli(it) } ?: runCatching { Instant.parse(v) }.getOrNull()
                ?: throw HttpError(404, "unknown match $v")
        }
        val after = bound("after-match")
        val before = bound("before-match")
        return matches.sortedByDescending { it.str("playedAt") }.filter {
            val t = Instant.parse(it.str("playedAt"))
            (after == null || t.isAfter(after)) && (before == null || t.isBefore(before))
        }
    }

    private fun participant(m: Map<String, Any?>, s: Map<String, Any?>) = m.list("participants").find { it["summonerId"] == summonerId(s) }

    private fun tftParticipant(m: Map<String, Any?>, p: Map<String, Any?>): Map<String, Any?> = linkedMapOf(
        "summonerId" to p["summonerId"], "matchId" to m["matchId"], "playedAt" to m["playedAt"], "littleLegendUrl" to p["littleLegendUrl"],
        "placement" to p["placement"], "gameLength" to m["gameLength"], "queueType" to m["queueType"], "goldLeft" to p["goldLeft"],
        "round" to p["round"], "level" to p["level"], "kills" to p["kills"], "damage" to p["damage"],
        "participantsPuuids" to m.list("participants").map { it["puuid"] },
        "champions" to p.list("champions").map { c ->
            val ch = champion(c.str("championPk"))
            linkedMapOf("championPk" to ch["championPk"], "cost" to ch["cost"], "costColor" to ch["costColor"], "level" to c["level"],
                "iconRef" to ch["iconURL"], "items" to c.strings("items").map { mapOf("itemPk" to it, "iconRef" to item(it)["iconURL"]) })
        },
        // A match row lists the active traits only: the app tints each by its current effect's colour.
        "traits" to traitCounts(p.list("champions").map { it.str("championPk") to it.strings("items") }, null).filter { it["currentEffect"] != null },
    )

    private fun tftMatchDetails(id: String): Map<String, Any?> {
        val m = data.tftMatches.find { it["matchId"] == id } ?: throw HttpError(404, "unknown match $id")
        val parts = m.list("participants")
        return linkedMapOf(
            "match" to linkedMapOf("matchId" to id, "playedAt" to m["playedAt"], "gameLength" to m["gameLength"], "queueType" to m["queueType"],
                "participants" to parts.sortedBy { it.long("placement") }.map { tftParticipant(m, it) }),
            "summoners" to parts.map { p ->
                val s = tftSummoner(p.str("summonerId"))
                val info = s.obj("summoner")
                linkedMapOf("accountId" to info["accountId"], "leagues" to s["leagues"], "profileIconUrl" to info["profileIconUrl"], "puuid" to info["puuid"],
                    "summonerId" to info["summonerId"], "summonerLevel" to info["summonerLevel"], "summonerName" to info["summonerName"],
                    "lastCheckedAt" to info["lastCheckedAt"], "region" to s["region"])
            },
        )
    }

    private fun lolSummonerDto(s: Map<String, Any?>) = LinkedHashMap(s).apply { put("isFavorite", false) }

    private fun lolChampions(r: Req): List<Map<String, Any?>> {
        val patch = r.query["patch"]?.takeIf { it.isNotEmpty() && it != "null" }
            ?: data.lolChampions.flatMap { it.strings("patches") }.maxWith(compareBy({ it.substringBefore('.').toInt() }, { it.substringAfter('.').toInt() }))
        val list = data.lolChampions.filter { patch in it.strings("patches") }
        if (list.isEmpty()) throw HttpError(404, "unknown patch $patch")
        return list.map { linkedMapOf("patch" to patch, "championId" to it["championId"], "name" to it["name"], "iconURL" to it["iconURL"], "iconName" to it["iconName"]) }
    }

    private fun lolPlayer(m: Map<String, Any?>, summonerId: String) =
        (m.obj("blueTeam").list("players") + m.obj("redTeam").list("players")).find { it["summonerId"] == summonerId }

    private fun lolChampion(id: Any?) = data.lolChampions.find { it["championId"] == id } ?: throw HttpError(404, "unknown champion $id")
    private fun lolItem(id: Any?) = data.lolItems.find { it["itemId"] == id } ?: throw HttpError(404, "unknown item $id")
    private fun perMinute(cs: Any?, m: Map<String, Any?>) = Math.round((cs as Long) * 600.0 / m.long("length")) / 10.0
    private fun winnerTeam(m: Map<String, Any?>, p: Map<String, Any?>) =
        (if (p in m.obj("blueTeam").list("players")) m.obj("blueTeam") else m.obj("redTeam"))["winner"] == true

    /** Placement in the match: 1 to 10 by kills + assists - deaths, the winning team first. */
    private fun placement(m: Map<String, Any?>, p: Map<String, Any?>): Int {
        val all = m.obj("blueTeam").list("players") + m.obj("redTeam").list("players")
        return all.sortedWith(compareByDescending<Map<String, Any?>> { winnerTeam(m, it) }
            .thenByDescending { it.long("kills") + it.long("assists") - it.long("deaths") }).indexOf(p) + 1
    }

    private fun lolMatchDetails(id: String): Map<String, Any?> {
        val m = data.lolMatches.find { it["matchId"] == id } ?: throw HttpError(404, "unknown match $id")
        fun team(t: Map<String, Any?>) = linkedMapOf(
            "bans" to t["bans"], "winner" to t["winner"], "dragonsKilled" to t["dragonsKilled"], "baronsKilled" to t["baronsKilled"],
            "turretsDown" to t["turretsDown"], "inhibitorsDown" to t["inhibitorsDown"], "totalKills" to t.list("players").sumOf { it.long("kills") },
            "goldEarned" to t.list("players").sumOf { (it["goldEarned"] as Number).toDouble() },
            "players" to t.list("players").map { p ->
                val c = lolChampion(p["championId"])
                linkedMapOf("summoner" to lolSummonerDto(lolSummoner(p.str("summonerId"))), "role" to p["role"],
                    "champion" to mapOf("championId" to c["championId"].toString(), "name" to c["name"], "level" to p["championLevel"], "iconURL" to c["iconURL"]),
                    "kills" to p["kills"], "deaths" to p["deaths"], "assists" to p["assists"], "creepScore" to p["creepScore"],
                    "creepsPerMinute" to perMinute(p["creepScore"], m), "maxMultikill" to p["maxMultikill"], "goldEarned" to p["goldEarned"],
                    "damageInflicted" to p["damageInflicted"], "placement" to placement(m, p), "items" to p.strings("items").map(::lolItem),
                    "spellsIcons" to p["spellsIcons"], "runesIcons" to p["runesIcons"])
            },
        )
        return linkedMapOf("matchId" to id, "type" to m["type"], "playedAt" to m["playedAt"], "length" to m["length"],
            "blueTeam" to team(m.obj("blueTeam")), "redTeam" to team(m.obj("redTeam")))
    }

    /** Matches of the summoner among the asked ids; ids that are unknown or not the summoner's are "cursed". */
    private fun lolSummonerMatches(r: Req): Map<String, Any?> {
        r.auth()
        val sid = lolSummoner(r.param("id")).str("summonerId")
        val ids = body(r).strings("matchIds")
        val found = ids.mapNotNull { id -> data.lolMatches.find { it["matchId"] == id }?.let { m -> lolPlayer(m, sid)?.let { m to it } } }
        return linkedMapOf("cursedMatches" to ids.filter { id -> found.none { it.first["matchId"] == id } }, "matches" to found.map { (m, p) ->
            val c = lolChampion(p["championId"])
            linkedMapOf("id" to m["matchId"], "isVictory" to winnerTeam(m, p), "placement" to placement(m, p), "length" to m["length"],
                "playedAt" to m["playedAt"], "type" to m["type"], "role" to p["role"], "kills" to p["kills"], "deaths" to p["deaths"],
                "assists" to p["assists"], "creepScore" to p["creepScore"], "creepsPerMinute" to perMinute(p["creepScore"], m),
                "maxMultikill" to p["maxMultikill"], "goldEarned" to p["goldEarned"], "damageInflicted" to p["damageInflicted"],
                "playedChampion" to mapOf("championId" to c["championId"].toString(), "name" to c["name"], "level" to p["championLevel"], "iconURL" to c["iconURL"]),
                "items" to p.strings("items").map(::lolItem), "spellsIcons" to p["spellsIcons"], "runesIcons" to p["runesIcons"],
                "allPlayers" to (m.obj("blueTeam").list("players") + m.obj("redTeam").list("players")).map {
                    mapOf("championId" to it["championId"], "iconURL" to lolChampion(it["championId"])["iconURL"])
                })
        })
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private fun body(r: Req): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        return runCatching { normalize(JSON.fromJson(r.bodyText)) as Map<String, Any?> }.getOrNull() ?: throw HttpError(400, "body is not a JSON object")
    }

    private fun handle(ex: HttpExchange) {
        try {
            val (status, type, bytes) = try {
                val uri = ex.requestURI
                val query = (uri.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
                }
                val segments = uri.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
                val req = Req(ex.requestMethod, segments, query, ex.requestHeaders.getFirst("Authorization"),
                    ex.requestBody.readBytes().toString(Charsets.UTF_8), baseUrl)
                val route = routes.find { it.match(req) }
                    ?: throw HttpError(if (routes.any { it.pathMatches(segments) }) 405 else 404, "no route ${req.method} ${uri.path}")
                when (val out = synchronized(this) { route.handler(req) }) {
                    is Raw -> Triple(out.status, out.contentType, out.bytes)
                    else -> Triple(200, "application/json; charset=utf-8", JSON.toJson(out).replace("{base}", baseUrl).toByteArray())
                }
            } catch (e: HttpError) {
                Triple(e.status, "application/json; charset=utf-8", JSON.toJson(mapOf("message" to e.message, "msg" to e.message)).toByteArray())
            } catch (e: Exception) {
                // A body or query without the fields an endpoint reads is a bad request.
                val bad = e is IllegalArgumentException || e is ClassCastException || e is NullPointerException
                Triple(if (bad) 400 else 500, "application/json; charset=utf-8", JSON.toJson(mapOf("message" to e.toString())).toByteArray())
            }
            type?.let { ex.responseHeaders.add("Content-Type", it) }
            ex.responseHeaders.add("Cache-Control", "no-cache")
            if (bytes == null || status == 204) {
                ex.sendResponseHeaders(status, -1)
            } else {
                ex.sendResponseHeaders(status, bytes.size.toLong())
                ex.responseBody.write(bytes)
            }
        } finally {
            ex.close()
        }
    }

    /** Stops the server. */
    fun stop() = server.stop(0)

    companion object {
        private val JSON: JsonAdapter<Any> = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

        /** JSON numbers are read as Double: whole ones become Long, so they are written back without ".0". */
        private fun normalize(v: Any?): Any? = when (v) {
            is Double -> if (v == Math.floor(v) && !v.isInfinite() && Math.abs(v) < 1e15) v.toLong() else v
            is Map<*, *> -> v.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key as String to normalize(it.value) }
            is List<*> -> v.mapTo(ArrayList()) { normalize(it) }
            else -> v
        }

        private fun now() = Instant.now().toString()

        /** stubs/backend/data, from the system property tacter.backend.data or searched upwards from the working directory. */
        fun dataDir(): File {
            System.getProperty("tacter.backend.data")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                File(dir, "stubs/backend/data").takeIf { it.isDirectory }?.let { return it }
                dir = dir.parentFile
            }
            throw IllegalStateException("stubs/backend/data not found")
        }

        /** Starts a backend on 127.0.0.1 (port 0 = a free one) and returns its base URL, ending in "/". */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, dataDir: File = dataDir()): String = launch(port, dataDir).baseUrl

        /** Like [start], returning the running backend. */
        @JvmStatic
        fun launch(port: Int, dataDir: File): Backend {
            System.setProperty("java.awt.headless", "true")
            val backend = Backend(Data(dataDir))
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            server.executor = Executors.newCachedThreadPool(ThreadFactory { r -> Thread(r, "backend").apply { isDaemon = true } })
            server.createContext("/") { backend.handle(it) }
            server.start()
            backend.server = server
            backend.baseUrl = "http://127.0.0.1:${server.address.port}/"
            return backend
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: 8765
            val url = start(port)
            println("Backend stand-in at $url")
            Thread.currentThread().join()
        }
    }
}

// Reading helpers for the parsed JSON maps.
private fun Map<String, Any?>.str(key: String) = this[key] as? String ?: throw IllegalArgumentException("missing $key")
private fun Map<String, Any?>.long(key: String) = (this[key] as? Number)?.toLong() ?: throw IllegalArgumentException("missing $key")
private fun Map<String, Any?>.int(key: String) = long(key).toInt()
@Suppress("UNCHECKED_CAST")
private fun Map<String, Any?>.obj(key: String) = this[key] as? Map<String, Any?> ?: throw IllegalArgumentException("missing $key")
@Suppress("UNCHECKED_CAST")
private fun Map<String, Any?>.list(key: String) = (this[key] as? List<Map<String, Any?>>) ?: emptyList()
private fun Map<String, Any?>.strings(key: String) = (this[key] as? List<*>)?.map { it as String } ?: emptyList()
