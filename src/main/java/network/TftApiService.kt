/*
 * Retrofit declaration of the backend's HTTP endpoints, one method per call, with relative paths
 * resolved against the client's base URL. Suspend methods return the decoded body directly and
 * throw when the call fails or the status is not successful; methods returning Call do nothing
 * until the caller executes or enqueues them. Authorization is passed per call as a header
 * argument rather than added by an interceptor. Endpoints annotated with Cache-Control: no-cache
 * are sent to the network whenever OfflineCacheInterceptor finds a connection, while the others
 * may be answered from a cached response up to a minute old.
 */
package network

import com.solvirex.tacter.tft.auth.dtos.LoginResponseDto
import com.solvirex.tacter.tft.auth.dtos.UserIdentifyDto
import com.solvirex.tacter.tft.commons.share.ShareImageBodyDtoV2
import com.solvirex.tacter.tft.commons.share.ShareImageResponseDtoV2
import com.solvirex.tacter.tft.data.champions.dtos.ApiChampionDto
import com.solvirex.tacter.tft.data.compositions.dtos.ApiCompositionCustomDto
import com.solvirex.tacter.tft.data.compositions.dtos.ApiCompositionCustomResponseDto
import com.solvirex.tacter.tft.data.compositions.dtos.ApiCompositionDetailsScreenDto
import com.solvirex.tacter.tft.data.compositions.dtos.GetFilteredGuidesRequestBody
import com.solvirex.tacter.tft.data.items.dtos.ApiItemDto
import com.solvirex.tacter.tft.data.patch.ApiCurrentPatchDto
import com.solvirex.tacter.tft.data.summoner.models.dto.TFTMatchDetailsResponseDto
import com.solvirex.tacter.tft.data.summoner.models.dto.TFTMatchListBodyDto
import com.solvirex.tacter.tft.data.summoner.models.dto.TFTMatchListDto
import com.solvirex.tacter.tft.data.summoner.models.dto.TFTMatchResponseDto
import com.solvirex.tacter.tft.data.summoner.models.dto.TFTSummonerV2Dto
import com.solvirex.tacter.tft.data.traits.dtos.ApiTraitDto
import com.solvirex.tacter.tft.data.traits.dtos.CompositionTraitsRequestBody
import com.solvirex.tacter.tft.lol.data.champions.dtos.LOLChampionDto
import com.solvirex.tacter.tft.lol.data.matchdetails.dtos.LOLMatchDetailDto
import com.solvirex.tacter.tft.lol.data.matchlist.dtos.LOLSummonerMatchListResponseDto
import com.solvirex.tacter.tft.lol.data.matchlist.dtos.LOLSummonerMatchesListBodyDto
import com.solvirex.tacter.tft.lol.data.profile.dtos.LOLSummonerProfileResponseDto
import com.solvirex.tacter.tft.lol.data.summoner.dtos.LOLSummonerDto
import com.solvirex.tacter.tft.model.BriraFen
import com.solvirex.tacter.tft.model.Composition
import com.solvirex.tacter.tft.model.TraitCount
import com.solvirex.tacter.tft.sections.profile.ProfileNetworkResult
import com.solvirex.tacter.tft.sections.profile.models.dtos.UserProfileDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit definition of the backend endpoints
 */
interface TftApiService {
    /**
     * The set query is fixed in the path string, so championId 17 requests champions/17?set=set3.
     */
    @GET("champions/{championId}?set=set3")
    suspend fun getBriraFen(@Path("championId") championId: Long): BriraFen

    @GET("v2/champions")
    suspend fun getChampions(): List<ApiChampionDto>

    @GET("v3/compositions/{compositionPk}")
    suspend fun getCompositionDetails(@Path("compositionPk") compositionPk: String): ApiCompositionDetailsScreenDto

    /**
     * Unlike the other static-data endpoints, this one needs the Authorization header.
     */
    @GET("tft/v1/patches/live")
    suspend fun getCurrentPatch(@Header("Authorization") jwt: String): ApiCurrentPatchDto

    /**
     * no-cache keeps a user's own composition from being served stale after an edit while online.
     */
    @GET("v3/compositions/custom/{compositionPk}")
    @Headers("Cache-Control: no-cache")
    suspend fun getCustomComposition(
        @Header("Authorization") jwt: String,
        @Path("compositionPk") compositionPk: String
    ): ApiCompositionDetailsScreenDto

    @GET("v3/compositions/custom")
    @Headers("Cache-Control: no-cache")
    suspend fun getCustomCompositions(@Header("Authorization") jwt: String): List<Composition>

    @GET("v2/items")
    suspend fun getItems(): List<ApiItemDto>

    //TFT
    @GET("/tft/v1/match/{matchId}")
    @Headers("Cache-Control: no-cache")
    fun getTftMatch(
        @Path("matchId") matchId: String
    ): Call<TFTMatchDetailsResponseDto>

    /**
     * Both bounds are non-null, so both query parameters are sent on every call.
     */
    @GET("tft/v2/summoners/{summonerId}/matchIds")
    @Headers("Cache-Control: no-cache")
    suspend fun getTftMatchIds(
        @Path("summonerId") summonerId: String,
        @Query("after-match") afterMatch: String,
        @Query("before-match") beforeMatch: String
    ): TFTMatchListDto

    @GET("tft/v2/summoners/{summonerId}")
    @Headers("Cache-Control: no-cache")
    fun getTftSummonerById(@Path("summonerId") summonerId: String): Call<TFTSummonerV2Dto>

    /**
     * Region and name go in the query string, where Retrofit URL-encodes them, so names with
     * spaces are safe to pass.
     */
    @GET("tft/v2/summoners")
    @Headers("Cache-Control: no-cache")
    suspend fun getTftSummonerByName(
        @Query("region") region: String,
        @Query("name") name: String
    ): TFTSummonerV2Dto

    /**
     * The Kotlin parameter is named patch, but it is sent as the set query parameter.
     */
    @GET("v2/traits")
    suspend fun getTraits(@Query("set") patch: String): List<ApiTraitDto>


    @GET("lol/v1/summoners")
    @Headers("Cache-Control: no-cache")
    suspend fun getLolSummonerByName(
        @Query("region") region: String,
        @Query("name") name: String,
        @Header("Authorization") token: String
    ): LOLSummonerDto

    /**
     * A null patch leaves the query parameter out of the URL altogether.
     */
    @GET("lol/v1/champions")
    suspend fun getLolChampions(@Query("patch") patch: String?): List<LOLChampionDto>

    /**
     * This call has no no-cache header, so a match already fetched may come back from the cache.
     */
    @GET("lol/v1/match/{matchId}")
    fun getLolMatch(
        @Path("matchId") matchId: String,
        @Header("Authorization") token: String
    ): Call<LOLMatchDetailDto>


    /**
     * The body is discarded; callers can judge the result only by the response status.
     */
    @GET("v1/users")
    fun getUserByUsername(
        @Header("Authorization") token: String,
        @Query("username") username: String
    ): Call<Unit>

    @GET("v1/users/profile")
    @Headers("Cache-Control: no-cache")
    suspend fun getUserProfile(@Header("Authorization") jwt: String): UserProfileDto

    /**
     * With no return type, the call succeeds by returning and fails by throwing.
     */
    @PUT("v3/compositions/{compositionPk}/likes")
    suspend fun likeComposition(
        @Header("Authorization") jwt: String,
        @Path("compositionPk") compositionPk: String
    )

    /**
     * Linking is a PUT that returns the updated profile, which callers can use without a second
     * fetch.
     */
    @PUT("lol/v1/users/linked-summoners/{summonerId}")
    suspend fun fetchLolLinkedSummonerProfile(
        @Path("summonerId") summonerId: String,
        @Header("Authorization") token: String
    ): LOLSummonerProfileResponseDto

    @GET("lol/v1/summoners/{summonerId}")
    @Headers("Cache-Control: no-cache")
    fun getLolSummonerById(
        @Path("summonerId") summonerId: String,
        @Header("Authorization") token: String
    ): Call<LOLSummonerDto>

    /**
     * Null bounds are omitted from the query, unlike the TFT version, whose bounds are always
     * sent.
     */
    @GET("lol/v1/summoners/{summonerId}/matchIds")
    @Headers("Cache-Control: no-cache")
    fun getLolMatchIds(
        @Path("summonerId") summonerId: String,
        @Query("after-match") afterMatch: String?,
        @Query("before-match") beforeMatch: String?,
        @Header("Authorization") token: String
    ): Call<List<String>>

    /**
     * The match IDs and end index travel in the JSON body, so this lookup uses POST rather than
     * GET.
     */
    @POST("lol/v1/summoners/{summonerId}/matches")
    fun listLolSummonerMatches(
        @Path("summonerId") summonerId: String,
        @Body matchIdsAndEndIndex: LOLSummonerMatchesListBodyDto,
        @Header("Authorization") token: String
    ): Call<LOLSummonerMatchListResponseDto>

    @PUT("tft/v1/users/linked-summoners/{summonerId}")
    @Headers("Cache-Control: no-cache")
    fun linkTftSummoner(
        @Header("Authorization") jwt: String,
        @Path("summonerId") linkedSummonerId: String
    ): Call<ProfileNetworkResult>

    /**
     * A leading slash resolves from the host root, discarding any path segments in the base URL;
     * this holds for the guide endpoints below as well.
     */
    @POST("/tft/v1/guides/search")
    suspend fun searchGuides(
        @Header("Authorization") token: String,
        @Body request: GetFilteredGuidesRequestBody
    ): List<Composition>

    /**
     * Paging is by page number and size; a null category is omitted from the query.
     */
    @GET("/tft/v1/guides")
    suspend fun listGuides(
        @Header("Authorization") token: String,
        @Query("page") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("category") category: String?,
        @Query("onlyFeatured") onlyFeatured: Boolean
    ): List<Composition>

    /**
     * Takes the same parameters as listGuides at a separate path.
     */
    @GET("/tft/v1/guides/new")
    suspend fun listNewGuides(
        @Header("Authorization") token: String,
        @Query("page") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("category") category: String?,
        @Query("onlyFeatured") onlyFeatured: Boolean
    ): List<Composition>

    /**
     * no-cache has no effect on the cache for a POST, which OkHttp does not store; here it only
     * affects the policy OfflineCacheInterceptor picks.
     */
    @POST("tft/v2/summoners/{summonerId}/matches")
    @Headers("Cache-Control: no-cache")
    fun postTftSummonerMatches(
        @Path("summonerId") summonerId: String,
        @Body tftMatchListBodyDto: TFTMatchListBodyDto
    ): Call<TFTMatchResponseDto>

    /**
     * A null chosen value omits the query parameter.
     */
    @POST("traits/calculate")
    suspend fun calculateTraits(
        @Query("chosen") chosen: Long?,
        @Body request: CompositionTraitsRequestBody
    ): List<TraitCount>

    /**
     * Returns the server's response DTO, which is the only source of data the server assigns to
     * the new composition.
     */
    @POST("v3/compositions/custom")
    suspend fun createCustomComposition(
        @Header("Authorization") jwt: String,
        @Body request: ApiCompositionCustomDto
    ): ApiCompositionCustomResponseDto

    // Share image
    @POST("v2/share")
    suspend fun shareImage(
        @Header("Authorization") jwt: String,
        @Body requestData: ShareImageBodyDtoV2
    ): ShareImageResponseDtoV2

    /**
     * Blocking or async use is up to the caller, because this returns a Call.
     */
    @POST("v1/users/identify")
    fun identifyUser(
        @Header("Authorization") jwt: String,
        @Body loginRequestBody: UserIdentifyDto
    ): Call<LoginResponseDto>

    @DELETE("lol/v1/users/linked-summoners/{summonerId}")
    suspend fun unlinkLolSummoner(
        @Path("summonerId") summonerId: String,
        @Header("Authorization") token: String
    ): LOLSummonerProfileResponseDto

    /**
     * This is the TFT counterpart of unlinkLolSummoner; it returns the same ProfileNetworkResult
     * type as linkTftSummoner.
     */
    @DELETE("tft/v1/users/linked-summoners/{summonerId}")
    @Headers("Cache-Control: no-cache")
    fun unlinkTftSummoner(
        @Header("Authorization") jwt: String,
        @Path("summonerId") linkedSummonerId: String
    ): Call<ProfileNetworkResult>


    /**
     * This is the reverse of likeComposition, using the same path with DELETE.
     */
    @DELETE("v3/compositions/{compositionPk}/likes")
    suspend fun unlikeComposition(
        @Header("Authorization") jwt: String,
        @Path("compositionPk") compositionPk: String
    )

    @DELETE("v3/compositions/custom/{compositionPk}")
    suspend fun deleteCustomComposition(
        @Header("Authorization") jwt: String,
        @Path("compositionPk") compositionPk: String
    )

    /**
     * Returns nothing, so callers that need the copy must fetch it separately, for example through
     * getCustomCompositions.
     */
    @POST("v3/compositions/custom/{compositionPk}/duplicate")
    suspend fun duplicateCustomComposition(
        @Header("Authorization") jwt: String,
        @Path("compositionPk") compositionPk: String
    )
}
