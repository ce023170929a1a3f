/*
 * Robolectric tests that build the app's generated component graph by hand and call its
 * repositories, data sources and one view model against TestBackend, asserting on the values that
 * come back. component() creates the application component, then retained, view-model, activity
 * and fragment children from it, so each test can reach bindings of any of those scopes. io() runs
 * the suspending calls on Dispatchers.IO while turning the main looper, since sign-in callbacks
 * answer on the main thread. Tests that need a signed-up user call signUp first, and signOut after
 * each test clears the sign-in state.
 */
package com.solvirex.tacter.tft.data

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppBaseApplication
import app.di.AppComponent
import app.auth2.SignInResult
import app.auth2.UsernameError
import app.draft.SaveCompositionDraft
import app.tft.comp.CompositionSection
import app.match.network.MatchDetailsLocalDataSource
import app.match.network.MatchDetailsNetworkDataSourceImpl
import app.matchdetails.MatchDetailsRepository
import app.matches2.MatchesLocalDataSource
import app.matches2.MatchesRemoteDataSourceV2
import app.result.Result
import app.share.ShareNetworkDataSource
import app.state.Outcome
import app.state.Resource
import app.summoner.SummonerNetworkDataSourceV2
import app.summoner.details.SummonerDetailsRepository
import arrow.core.Either
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.provider.FirebaseInitProvider
import com.solvirex.tacter.tft.commons.share.ShareType
import com.solvirex.tacter.tft.networking.ConnectivityException
import com.solvirex.tacter.tft.sections.champions.traitsList.TraitsListViewModel
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import com.solvirex.tacter.tft.testing.TestBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withTimeout
import lol.matchdetails.LOLMatchDetailsRemoteDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import providers.MoshiProvider
import app.hilt.profile.ProfileRepository.Result as ProfileResult
import app.summoner.Result as SummonerResult

/**
 * The data path as the app joins it: AppComponent's repositories (and those its child components
 * build) against the backend stand-in, with the app's Room database behind the local sources.
 */
@RunWith(RobolectricTestRunner::class)
class DataPathTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var c: AppComponent
    /**
     * View-model-level component; the user, rating, composition and match repositories and the
     * traits-list view model come from it.
     */
    private lateinit var vm: AppComponent.ViewModelCImpl
    private lateinit var fragment: AppComponent.FragmentCImpl

    @Before
    fun component() {
        // The value is unused: only the access to TestBackend is needed, and it happens before any
        // component or network call.
        TestBackend.url
        // Robolectric leaves the manifest's Firebase start-up provider to the test, and
        // FirebaseAuth.getInstance in signUp and signOut depends on Firebase being initialised.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        c = (app as AppBaseApplication).generatedComponent() as AppComponent
        val retained = c.retainedComponentBuilder().build() as AppComponent.ActivityRetainedCImpl
        vm = AppComponent.ViewModelComponentBuilder(c, retained).savedStateHandle(SavedStateHandle()).build() as AppComponent.ViewModelCImpl
        // get() without setup() hands over an Activity instance that was never created; the
        // activity component only needs the instance.
        val activity = retained.activityComponentBuilder().activity(Robolectric.buildActivity(Activity::class.java).get()).build()
        fragment = (activity as AppComponent.ActivityCImpl).fragmentComponentBuilder().fragment(Fragment()).build() as AppComponent.FragmentCImpl
    }

    /** The sign-in stand-in lives for the whole run: leave no user signed in for the next test class. */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** Runs a repository call off the main thread (the sign-in answers there) while the main looper turns. */
    private fun <T> io(block: suspend () -> T): T {
        // runCatching stores a failure, including the TimeoutCancellationException that
        // withTimeout raises after 20 s, in the Deferred, so getOrThrow below rethrows it on the
        // test thread.
        val call = GlobalScope.async(Dispatchers.IO) { runCatching { withTimeout(20_000) { block() } } }
        // withTimeout can't end a callback that is never answered: give up after 30 s (getCompleted throws).
        val end = System.currentTimeMillis() + 30_000
        // idle() runs what is queued on the main looper, so main-thread callbacks the block waits
        // for get delivered; the short sleep leaves the IO thread time to run.
        while (!call.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // If the call is still running after 30 s, getCompleted throws IllegalStateException and
        // the test fails there.
        return call.getCompleted().getOrThrow()
    }

    /** A signed-up (not anonymous) user of the sign-in stand-in; the backend tells users apart by its token. */
    private fun signUp(email: String) {
        // The returned Task is not awaited here; the next io call keeps turning the main looper
        // while the following repository call runs.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123")
    }

    @Test
    fun wikiReadsReturnTheStandInsSet() {
        // The cast doubles as the check: a Failure result ends the test with ClassCastException.
        val champions = io { c.profileRepositoryProvider.get().getAllChampions() } as Result.Success
        assertEquals(12, champions.value.size)
        assertEquals(listOf("set3-lumen", "set3-bulwark"), champions.value.first { it.name == "Arlen" }.traits.map { it.pk })
        val details = io { c.profileRepositoryProvider.get().getBriraFen(3008) } as Result.Success
        assertEquals("Hilde" to 4, details.value.name to details.value.cost)

        val items = (io { c.itemBuilderProvider.get().getAllItems() } as Result.Success).value
        // The from list keeps duplicates: an item combined from two of the same parent lists that
        // parent twice.
        assertEquals(listOf("item-chain-vest", "item-chain-vest"), items.first { it.pk == "item-warden-mail" }.from.map { it.pk })

        // Traits of the live set, sorted by name, each with the champions that carry it.
        val traits = (io { c.compositionRepositoryProvider.get().getAllTraits() } as Result.Success).value
        assertEquals(listOf("Arcanist", "Bulwark", "Edgewalker", "Gearwright", "Hollow", "Lumen", "Marksman"), traits.map { it.name })
        assertEquals(listOf(3004L, 3008L, 3009L, 3012L), traits.first().champions.map { it.id })
    }

    @Test
    fun signUpIdentifiesTheUserWhoseUsernameIsThenTaken() {
        val auth = vm.createUserRepository()
        val created = io { auth.createUserWithEmailAndPassword("ann@example.com", "secret123", "Ann_1") }
        assertEquals("Ann_1", (created as SignInResult.SignInEvent.UserUpdated).username)
        val profile = io { vm.createRatingRepository().getUserProfile() } as ProfileResult.Success.Profile
        // The pair compares username and id at once, so the profile read must belong to the user
        // just created.
        assertEquals("Ann_1" to created.userId, profile.profile.username to profile.profile.id)

        // A second user is signed up, so the checks below run as someone other than the owner of
        // the first username.
        signUp("bob@example.com")
        // The first username in another letter case is expected to be reported as taken, with
        // InvalidCredentialsError as its error.
        assertEquals(SignInResult.Error(UsernameError.InvalidCredentialsError), io { auth.checkUsernameAvailable("ann_1") })
        assertEquals(SignInResult.SignInEvent.UsernameAvailable("Bob_2"), io { auth.checkUsernameAvailable("Bob_2") })
    }

    @Test
    fun guidesPageAndLikeShowInTheNextRead() {
        signUp("guides@example.com")
        val comps = c.repositoryBinder.get()
        val page = (io { comps.getCompositionsPage(0, 10) } as Either.Right).value
        assertEquals(listOf("guide-lumen-arcanists", "guide-bulwark-marksmen"), page.map { it.compositionPk }.take(2))
        // A like counts in the next (uncached) read of the guide; the app's HTTP cache keeps a read for a minute.
        val before = page.first()
        // After clearCompositionCache, the guide's details read is expected to count one more like
        // than the page read showed.
        io { comps.clearCompositionCache(before.compositionPk) }
        // single() throws unless the details hold exactly one GuideSection.
        val header = (io { comps.getCompositionDetails(before.compositionPk) } as Either.Right).value.sections
            .filterIsInstance<CompositionSection.GuideSection>().single().guide
        assertEquals(before.likes + 1, header.likes)
        // After syncCompositions, the first guide of a new page read is expected to be unliked and
        // back at the page's first like count.
        io { comps.syncCompositions(before.compositionPk) }
        val unliked = (io { comps.getCompositionsPage(0, 5) } as Either.Right).value.first()
        assertEquals(false to before.likes, unliked.isLiked to unliked.likes)
    }

    @Test
    fun savedCustomCompositionShowsInMyList() {
        signUp("builder@example.com")
        val comps = c.repositoryBinder.get()
        val champions = (io { c.profileRepositoryProvider.get().getAllChampions() } as Result.Success).value
        val picked = champions.filter { it.name in listOf("Dagny", "Hilde") }
        val pk = (io { comps.saveCustomComposition(SaveCompositionDraft(null, "Mine", picked, null, null, null, "")) } as Either.Right).value
        val mine = (io { comps.getMyCompositionsV2() } as Either.Right).value
        // A fresh user has only this composition, so the list must be exactly one pair of pk and
        // name.
        assertEquals(listOf(pk to "Mine"), mine.map { it.compositionPk to it.name })
        // The saved composition's champion pks are expected in this order.
        assertEquals(listOf("set3-dagny", "set3-hilde"), mine.single().champions.map { it.championPk })
        // Both champions are Lumen and Arcanist: the server counts the traits of what was sent and lists the active ones.
        assertEquals(setOf("Arcanist" to 2), mine.single().traits.map { it.name to it.units }.toSet())
        assertEquals(pk, (io { comps.getCompositionSummary(pk) } as Either.Right).value.compositionPk)
        // Deletion answers Right(true), and the next list read must then be empty.
        assertEquals(Either.Right(true), io { comps.deleteCustomComposition(pk) })
        assertEquals(emptyList<Any>(), (io { comps.getMyCompositionsV2() } as Either.Right).value)
    }

    @Test
    fun tftSummonerSearchLinkAndMatches() {
        signUp("tft@example.com")
        // A search finds by region and name and keeps the summoner among the recent searches (Room).
        val found = io { c.summonerRepositoryProvider.get().findSummonerByName(SummonerRegion.NA, "Starling") } as Outcome.Success
        assertEquals("tft-na-21", found.data.summoner.summonerId)
        // The summoner found above is expected as the only recent search in Room, read through the
        // summoner DAO.
        assertEquals(listOf("tft-na-21"), io { c.provideSummonerDao().getRecentSearches() }.map { it.summonerId })

        // Linking shows in the next profile read.
        assertTrue(io { vm.createCompositionRepository().addSummonerProfile("tft-euw-02") } is SummonerResult.Success)
        val profile = io { vm.createRatingRepository().getUserProfile() } as ProfileResult.Success.Profile
        assertEquals(listOf("tft-euw-02"), profile.profile.summonerIds)

        // Match ids and participations are fetched, stored, and read back newest first.
        val details = SummonerDetailsRepository(AppComponent.createRepositoryWrapper(c), SummonerNetworkDataSourceV2(c.createApiService()),
            MatchesRemoteDataSourceV2(c.createApiService()), MatchesLocalDataSource(c.provideSummonerDao(), MoshiProvider.provideMoshi()), c.createAuthRepository())
        // toList() collects the flow to its end, so fetching and storing are done before the read
        // below.
        io { details.getNewSummonerMatches("tft-euw-01", "puuid-tft-euw-01").toList() }
        val matches = (io { details.observeSummonerMatches("tft-euw-01", 0, 10).first() } as Outcome.Success).data
        // The range 4000..4009 builds the ten expected ids in order, from EUW1_4000 to EUW1_4009.
        assertEquals((4000..4009).map { "EUW1_$it" }, matches.map { it.matchId })
        assertEquals(7, matches.first().placement)

        // A match's details are fetched and stored, then read back for the asked summoners.
        val match = MatchDetailsRepository(MatchDetailsLocalDataSource(c.provideSummonerDao(), MoshiProvider.provideMoshi()),
            MatchDetailsNetworkDataSourceImpl(c.createApiService()), c.createAuthRepository())
        io { match.loadMatchDetails("EUW1_4000").toList() }
        val placements = io { match.observeMatchDetails("EUW1_4000", listOf("tft-euw-03", "tft-euw-05")).first() }
        // associate keys each participant by summoner id, so only the two asked summoners should
        // appear, with placements 3 and 1.
        assertEquals(mapOf("tft-euw-03" to 3, "tft-euw-05" to 1), placements.associate { it.participant.summonerId to it.participant.placement })
    }

    @Test
    fun lolSummonerLinkAndMatches() {
        signUp("lol@example.com")
        // This is the view-model component's match repository; its findSummonerByName returns a
        // Kotlin Result, read with getOrThrow.
        val repository = vm.createMatchRepository()
        val found = io { repository.findSummonerByName(SummonerRegion.EUW, "moon well") }
        assertEquals("lol-euw-02", found.getOrThrow().id)
        // A favourite (kept in Room, marked as the search star does) is refreshed from the backend by its id and stays one.
        io { repository.localDataSource.addSummoner(found.getOrThrow().copy(isFavorite = true)) }
        io { repository.updateLocalDataFavorites() }
        assertEquals(listOf("lol-euw-02"), io { repository.getAllFavoritesId() })

        val profiles = fragment.createLolHomeRepository()
        assertTrue(io { profiles.addLOLSummonerProfile("lol-euw-03") } is Outcome.Success)
        assertEquals(Outcome.Success(listOf("lol-euw-03")), io { profiles.getLOLLinkedSummoners() })

        val matches = fragment.createMatchRepository()
        val ids = (io { matches.remoteSource.getSummonerMatchList("lol-euw-01", "", "") } as Resource.Success).data
        // produce gives getSummonerMatches a channel to send into. consumeAsFlow().toList()
        // returns once the producer block ends and the channel closes, and coroutineScope waits
        // for both.
        io { coroutineScope { produce<Boolean> { matches.getSummonerMatches(ids, "lol-euw-01", this) }.consumeAsFlow().toList() } }
        val stored = (io { matches.observeSummonerMatches("lol-euw-01", 0, 10).first() } as Outcome.Success).data
        // The ids are compared as sets, so order and duplicates do not matter: the stored ids must
        // match the fetched ones.
        assertEquals(ids.toSet(), stored.map { it.id }.toSet())
    }

    @Test
    fun shareLinkImagesComeFromTheBackend() {
        signUp("share@example.com")
        val share = ShareNetworkDataSource(c.createAuthRepository(), c.createApiService())
        val urls = io { share.getShareImage(ShareType.Match("EUW1_4000", "tft-euw-01", "Starling", null, true, com.solvirex.tacter.tft.platform.analytics.events.OptionalFlag.YES, "1", false)) }
        assertTrue((urls as Result.Success).value.isNotEmpty())
    }

    @Test
    fun offlineOnlyWhatTheHttpCacheHoldsIsServed() {
        val champions = c.profileRepositoryProvider.get()
        // This online read puts the champions answer into the app's HTTP cache.
        assertTrue(io { champions.getAllChampions() } is Result.Success)
        // With no active network info, Robolectric's ConnectivityManager reports the device as
        // offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // OfflineCacheInterceptor asks for a cached answer only: the champions read before come back,
        // the traits never read fail as the code's ConnectivityException.
        assertEquals(12, (io { champions.getAllChampions() } as Result.Success).value.size)
        // Traits were never read online, so there is no cached answer, and the failure's error
        // must be ConnectivityException.
        assertTrue((io { c.compositionRepositoryProvider.get().getAllTraits() } as Result.Failure).error is ConnectivityException)
        // The wiki's traits list then shows its error view.
        val traits = vm.traitsListVmProvider.get()
        // first waits for the first state other than Loading, which must be Error.
        assertEquals(TraitsListViewModel.UiState.Error, io { traits.stateFlow.first { it != TraitsListViewModel.UiState.Loading } })
    }

    @Test
    fun serverErrorsReachTheCallerAsTheCodesOwnTypes() {
        signUp("errors@example.com")
        assertTrue((io { c.profileRepositoryProvider.get().getBriraFen(9999) } as Result.Failure).error is ConnectivityException)
        assertTrue((io { c.repositoryBinder.get().getCompositionDetails("no-such-guide") } as Either.Left).value is ConnectivityException)
        assertTrue(io { c.summonerRepositoryProvider.get().findSummonerByName(SummonerRegion.KR, "Starling") } is Outcome.Failure)
        // isFailure reads the Kotlin Result of the view-model match repository.
        assertTrue(io { vm.createMatchRepository().findSummonerByName(SummonerRegion.NA, "Nobody") }.isFailure)
        assertTrue(io { vm.createCompositionRepository().addSummonerProfile("tft-nobody") } is SummonerResult.Error)
        // Unknown ids (404) end as errors instead of leaving the caller waiting.
        assertTrue(io { SummonerNetworkDataSourceV2(c.createApiService()).fetchSummoner("tft-nobody") } is Resource.Error)
        // The LoL match-details source is built from the API service and auth repository; an
        // unknown match id must answer Error.
        assertTrue(io { LOLMatchDetailsRemoteDataSource(c.createApiService(), c.createAuthRepository()).getMatchDetails("no-such-match") } is Resource.Error)
    }
}
