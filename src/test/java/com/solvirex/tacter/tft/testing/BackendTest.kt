package com.solvirex.tacter.tft.testing

import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** Starts the backend stand-in and checks a search, a write followed by a read, and a 404. */
class BackendTest {
    @get:Rule
    val backend = BackendRule()

    private val client = OkHttpClient()
    private val json = Moshi.Builder().build().adapter(Any::class.java)

    private fun call(method: String, path: String, token: String? = null, body: String? = null): Pair<Int, Any?> {
        val request = Request.Builder().url(backend.url + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()) ?: if (method == "PUT") ByteArray(0).toRequestBody() else null)
            .apply { token?.let { header("Authorization", it) } }.build()
        client.newCall(request).execute().use { response ->
            val text = response.body!!.string()
            return response.code to text.takeIf { it.isNotEmpty() }?.let { json.fromJson(it) }
        }
    }

    @Test
    fun searchFindsByNameAndRegion() {
        assertEquals(System.getProperty(TestBackend.PROPERTY), backend.url)
        val (code, euw) = call("GET", "tft/v2/summoners?region=euw&name=star%20ling")
        assertEquals(200, code)
        val na = call("GET", "tft/v2/summoners?region=na&name=Starling").second
        assertEquals("Starling", ((euw as Map<*, *>)["summoner"] as Map<*, *>)["summonerName"])
        assertEquals("euw", euw["region"])
        assertEquals("na", (na as Map<*, *>)["region"])
    }

    @Test
    fun writesAreReadBack() {
        assertEquals(200, call("POST", "v1/users/identify", "token-a", """{"platform":"Android","isPaid":false,"appVersion":"5.3.2","username":"Alice_1"}""").first)
        assertEquals(200, call("PUT", "tft/v1/users/linked-summoners/tft-euw-02", "token-a").first)
        val profile = call("GET", "v1/users/profile", "token-a").second as Map<*, *>
        assertEquals(listOf("tft-euw-02"), profile["linkedSummoners"])
        assertEquals(400, call("GET", "v1/users?username=alice_1", "token-b").first)

        val created = call("POST", "v3/compositions/custom", "token-a",
            """{"patchId":"10.13","name":"Mine","composition":[{"championPk":"set3-dagny","items":[]},{"championPk":"set3-hilde","items":[]}]}""").second as Map<*, *>
        val mine = call("GET", "v3/compositions/custom", "token-a").second as List<*>
        val traits = ((mine.single() as Map<*, *>)["traits"] as List<*>).map { (it as Map<*, *>)["name"] to it["units"] }
        assertEquals(created["compositionPk"], (mine.single() as Map<*, *>)["compositionPk"])
        assertTrue(("Arcanist" to 2.0) in traits && ("Lumen" to 2.0) in traits)
    }

    @Test
    fun unknownIdsGive404() {
        assertEquals(404, call("GET", "tft/v2/summoners/nobody").first)
        assertEquals(404, call("GET", "v3/compositions/no-such-guide").first)
    }
}
