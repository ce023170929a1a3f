/*
 * Builds the app's object graph for dependency injection. A root component creates long-lived
 * objects lazily, and child components for a service, a retained activity, a ViewModel, an
 * activity and a fragment build short-lived objects on demand from them. Each scope resolves a
 * binding through a SwitchingProvider whose integer id picks a case in a switch. Ids wrapped in
 * DoubleCheck build on the first get() and return that same object afterwards. Network, database
 * and preference objects live at the root: API proxies come from one Retrofit and OkHttpClient,
 * DAOs from one Room database, and settings stores from one AppPreferences. Builders reject a
 * missing required input before creating a child component, and every child keeps its parent so it
 * can reach the parent's providers.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.auth2.FirebaseAuthManager;
import app.auth2.ContextProvider;
import app.auth2.LoginErrorMapper;
import app.auth2.AuthRepository;

import app.subscriptions.RevenueCatSubscriptionStatusStateHolder;
import billing.BillingSubscriptionRepository;

import app.champions2.ChampionsLocalDatasource;
import app.champions2.ChampionsNetworkDatasource;
import app.champions2.ChampionsRepository;

import com.solvirex.tacter.tft.R;
import com.solvirex.tacter.tft.TacterApp;
import com.solvirex.tacter.tft.auth.LoginFragment;
import com.solvirex.tacter.tft.auth.LoginViewModel;
import com.solvirex.tacter.tft.auth.OnBoardingAuthActivity;
import com.solvirex.tacter.tft.auth.TacterFirebaseMessagingService;
import com.solvirex.tacter.tft.auth.UsernameFragment;
import com.solvirex.tacter.tft.commons.share.ShareImageFragment;
import com.solvirex.tacter.tft.data.local.TFTDatabase;
import com.solvirex.tacter.tft.lol.LoLSectionsActivity;
import com.solvirex.tacter.tft.lol.sections.home.LOLHomeFragment;
import com.solvirex.tacter.tft.lol.sections.home.LOLHomeViewModel;
import com.solvirex.tacter.tft.lol.sections.home.summonerlist.LOLHomeSummonerListFragment;
import com.solvirex.tacter.tft.lol.sections.matchdetails.LOLMatchDetailsFragment;
import com.solvirex.tacter.tft.lol.sections.players.LOLPlayersFragment;
import com.solvirex.tacter.tft.lol.sections.players.LOLPlayersViewModel;
import com.solvirex.tacter.tft.lol.sections.players.search.LOLTorteTecFragment;
import com.solvirex.tacter.tft.lol.sections.players.search.LOLTorteTecViewModel;
import com.solvirex.tacter.tft.lol.sections.summoner.LOLSummonerDetailsFragment;
import com.solvirex.tacter.tft.lol.sections.summoner.filter.LOLChampionFilterDialogFragment;
import com.solvirex.tacter.tft.sections.SectionsComposeActivity;
import com.solvirex.tacter.tft.sections.champions.ChampionsFragment;
import com.solvirex.tacter.tft.sections.champions.briraFen.BriraFenFragment;
import com.solvirex.tacter.tft.sections.champions.briraFen.BriraFenViewModel;
import com.solvirex.tacter.tft.sections.champions.championList.ChampionListFragment;
import com.solvirex.tacter.tft.sections.champions.championList.ChampionListViewModel;
import com.solvirex.tacter.tft.sections.champions.traitsList.TraitsListViewModel;
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity;
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderLoginActivity;
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel;
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorFragment;
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel;
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.CompositionsTabsFragment;
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.compositionList.search.CompositionSearchTabsFragment;
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.guidesList.GuidesRootFragment;
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList.MyCompositionListFragment;
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList.MyCompositionListViewModel;
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorFragment;
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel;
import com.solvirex.tacter.tft.sections.home.HomeFragment;
import com.solvirex.tacter.tft.sections.home.HomeViewModel;
import com.solvirex.tacter.tft.sections.items.ItemsFragment;
import com.solvirex.tacter.tft.sections.items.builder.ItemBuilderViewModel;
import com.solvirex.tacter.tft.sections.items.combinations.ItemCombinationsViewModel;
import com.solvirex.tacter.tft.sections.match.details.MatchDetailsFragment;
import com.solvirex.tacter.tft.sections.onboarding.OnboardingActivity;
import com.solvirex.tacter.tft.sections.onboarding.view.devices.OnBoardingDevicesViewModel;
import com.solvirex.tacter.tft.sections.onboarding.view.games.OnBoardingGamesViewModel;
import com.solvirex.tacter.tft.sections.onboarding.view.home.OnBoardingHomeFragment;
import com.solvirex.tacter.tft.sections.onboarding.view.startingGame.OnBoardingStartingGameFragment;
import com.solvirex.tacter.tft.sections.onboarding.view.summoner.OnBoardingSummonerFragment;
import com.solvirex.tacter.tft.sections.onboarding.view.summoner.OnBoardingSummonerViewModel;
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity;
import com.solvirex.tacter.tft.sections.paywall.PayWallViewModel;
import com.solvirex.tacter.tft.sections.players.PlayersFragment;
import com.solvirex.tacter.tft.sections.players.PlayersViewModel;
import com.solvirex.tacter.tft.sections.players.search.SummonerFavoriteSearchFragment;
import com.solvirex.tacter.tft.sections.profile.ProfileActivity;
import com.solvirex.tacter.tft.sections.profile.ProfileFragment;
import com.solvirex.tacter.tft.sections.profile.ProfileViewModel;
import com.solvirex.tacter.tft.sections.profile.TorteTecFragment;
import com.solvirex.tacter.tft.sections.profile.TorteTecViewModel;
import com.solvirex.tacter.tft.sections.settings.SettingsActivity;
import com.solvirex.tacter.tft.sections.settings.SettingsFragment;
import com.solvirex.tacter.tft.sections.settings.SettingsViewModel;
import com.solvirex.tacter.tft.sections.splash.SplashActivity;
import com.solvirex.tacter.tft.sections.splash.SplashViewModel;
import com.solvirex.tacter.tft.sections.summoner.details.SummonerDetailsFragment;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.squareup.moshi.Moshi;

import compositionlist.CompositionListFragment;
import compositionlist.CompositionListFragment2;
import compositionlist.CompositionsSource;
import compositionlist.FilteredCompositionsSource;
import compositionlist.CompositionListFragment3;
import compositionlist.SearchCompositionsSource;

import app.compositions.CompositionsNetworkDatasource;
import app.compositions.CompositionsRepository;
import app.compositions.DefaultCompositionsRepository;

import app.guides.GuideListFragment;

import app.api.ApiHolder;
import config.SharedModule;

import app.settings.SharedPreferencesHolder;
import app.settings.MessagingClient;
import app.settings.AppConfig;
import app.settings.SubscriptionStatus;
import app.settings.AppPreferences;
import app.settings.ClientInfoFactory;
import app.settings.CountryResolver;
import app.settings.ContextHolder;
import app.settings.GameSelectionStore;
import app.settings.LanguageManager;
import app.settings.LanguageProvider;
import app.settings.OnboardingStore;
import app.settings.ProfileStore;
import app.settings.RegionResolver;
import app.settings.RegionStore;
import app.settings.SettingsStore;
import app.settings.ConsentStore;
import app.settings.ThemeStore;
import app.settings.TrackedPreferencesStore;
import app.settings.TrackedSettingsStore;
import app.settings.UserIdStore;
import app.settings.UsernameProvider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import factories.ViewModelFactories;

import app.lol.db.LolDatabaseMigrations;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import subscriptions.fake.SubscriptionStateStore;
import subscriptions.fake.FakeSubscriptionService;

import app.itembuilder.ui.ItemBuilderFragment;

import items.ItemLocalDatasource;
import items.ItemRemoteDatasource;
import items.ItemRepository;

import java.io.File;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import logging.CompositeLogger;
import logging.Logger;

import lol.profile.LOLProfileRemoteDataSource;
import lol.profile.LOLProfileRepository;

import app.db.transaction.LOLSummonersDao;
import app.db.transaction.LOLSummonerLocalDataSourceImpl;
import app.db.transaction.LOLSummonerRemoteDataSource;
import app.db.transaction.LOLSummonerRepository;

import app.matchlist.MatchLocalDataSource;
import app.matchlist.MatchRemoteDataSource;
import com.solvirex.tacter.tft.lol.data.matchlist.LOLMatchRepository;

import network.HeaderInterceptor;
import network.OfflineCacheInterceptor;
import network.OnlineCacheInterceptor;
import network.TftApiService;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import items.combinations.view.ItemCombinationsFragment;

import players.PlayersRepository;

import providers.ApplicationProvider;
import providers.MessagingProvider;
import providers.MoshiProvider;

import purchase.PurchaseManager;
import purchase.SubscriptionRepository;

import app.hilt.profile.ProfileNetworkDataSource;
import app.hilt.profile.ProfileRepository;

import app.region.ToggleState;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import app.summoner.SummonersDao;
import app.summoner.SummonerLocalDataSourceV2Impl;
import app.summoner.SummonerNetworkDataSourceV2;
import app.summoner.SummonerRepositoryV2;

import app.trait.TraitListFragment;

import app.traits.TraitsNetworkDatasource;
import app.traits.TraitsRepository;
import app.traits.TraitsStore;

/**
 * Root component for the application's lifetime. The constructor stores both modules and then
 * assigns every root provider field. No object is built until some provider's get() is first
 * called, so constructing the component does no I/O.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppComponent extends BaseAppComponent {
  // Alias of this. It is passed into each SwitchingProvider so a case can read the other provider
  // fields at get() time.
  public final AppComponent component = this;

  // Source of the Context and Application that ContextProvider and ApplicationProvider hand to the
  // preference, cache, database, logger and resolver bindings.
  public final ApplicationContextModule applicationModule;

  public final SharedModule sharedModule;

  // Single AppPreferences over the "tacter-sharedprefs" file. Every preference-backed store built
  // in the child components wraps this one object, so they all read and write the same file.
  public Provider<AppPreferences> preferencesProvider;

  // Single Logger, a CompositeLogger over the Application. ViewModels, activities, fragments, the
  // auth manager and the tracked settings stores all receive this same instance.
  public Provider<Logger> analyticsTrackerProvider;

  // Single PurchaseManager. Activities, fragments, ViewModels, ClientInfoFactory and
  // AuthRepository all read subscription state from this one object.
  public Provider<PurchaseManager> subscriptionStatusProvider;

  // Single ToggleState. LoLSectionsActivity and the LoL home, players and summoner-details
  // fragments all get this instance, so a toggle made on one screen is seen by the others.
  public Provider<ToggleState> resourceProvider;

  // Single OkHttp Cache. The OkHttpClient and LanguageManager both receive this object.
  public Provider<Cache> httpCacheProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  // Single Retrofit. createApiService() makes every API proxy from it.
  public Provider<Retrofit> retrofitProvider;

  // Single Room database. provideLocalDao() and provideSummonerDao() read their DAOs from it, so
  // all summoner and match data sources share those two DAOs.
  public Provider<TFTDatabase> databaseProvider;

  // Not cached: each get() on this field builds a new DefaultCompositionsRepository. In the code
  // shown it is read only through repositoryBinder.
  public Provider<DefaultCompositionsRepository> repositoryProvider;

  // DoubleCheck over repositoryProvider, so only one compositions repository exists and it is seen
  // through the CompositionsRepository type. Every ViewModel, fragment and compositions source
  // here takes it from this field.
  public Provider<CompositionsRepository> repositoryBinder;

  // Holds the single ChampionsRepository, read by the BriraFen, ChampionList and
  // CompositionBuilder ViewModels.
  public Provider<ChampionsRepository> profileRepositoryProvider;

  // Single ItemLocalDatasource. Case 10 passes it into the ItemRepository, so the item
  // repository's local data lives in this one object.
  public Provider<ItemLocalDatasource> itemRepositoryProvider;

  // Holds the single ItemRepository, used by the BriraFen, ItemBuilder and ItemCombinations
  // ViewModels.
  public Provider<ItemRepository> itemBuilderProvider;

  // Single TraitsStore, injected into the TraitsRepository by case 12.
  public Provider<TraitsStore> compositionSourceProvider;

  // Holds the single TraitsRepository, shared by the BriraFen, CompositionBuilder and TraitsList
  // ViewModels.
  public Provider<TraitsRepository> compositionRepositoryProvider;

  // Single PlayersRepository, shared by PlayersViewModel and ProfileViewModel.
  public Provider<PlayersRepository> summonerRepositoryProvider;

  public AppComponent(ApplicationContextModule applicationModuleParam,
      SharedModule sharedModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.sharedModule = sharedModuleParam;
    // Both modules are assigned before initialize() runs, so any provider whose get() later reads
    // applicationModule finds it set.
    initialize(applicationModuleParam, sharedModuleParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationModuleParam,
      final SharedModule sharedModuleParam) {
    // The number passed to each SwitchingProvider is only the case key in its get(); it is not a
    // build order. A binding is built only when its get() is first called.
    this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(component, 0));
    // A case reads the fields of its dependencies when its get() runs, not when it is created.
    // Because initialize() calls no get(), the order of these assignments does not change what
    // gets built.
    this.analyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<Logger>(component, 2));
    this.subscriptionStatusProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseManager>(component, 1));
    this.resourceProvider = DoubleCheck.provider(new SwitchingProvider<ToggleState>(component, 3));
    // Example: the first retrofitProvider.get() runs case 4, which calls
    // okHttpClientProvider.get() (case 5). That in turn calls preferencesProvider.get() (case 0)
    // and httpCacheProvider.get() (case 6). Later calls return the cached objects.
    this.httpCacheProvider = DoubleCheck.provider(new SwitchingProvider<Cache>(component, 6));
    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(component, 5));
    this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(component, 4));
    this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<TFTDatabase>(component, 7));
    // Left unwrapped on purpose: the DoubleCheck in the next line gives the caching, and this raw
    // provider is kept only as its source.
    this.repositoryProvider = new SwitchingProvider<DefaultCompositionsRepository>(component, 8);
    // The raw Provider cast lets a provider of the concrete DefaultCompositionsRepository stand in
    // as a provider of the CompositionsRepository interface.
    this.repositoryBinder = DoubleCheck.provider((Provider) repositoryProvider);
    this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChampionsRepository>(component, 9));
    this.itemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ItemLocalDatasource>(component, 11));
    // ItemRepository (case 10) pulls the ItemLocalDatasource (case 11) through
    // itemRepositoryProvider, so building the repository also creates that single local source.
    this.itemBuilderProvider = DoubleCheck.provider(new SwitchingProvider<ItemRepository>(component, 10));
    this.compositionSourceProvider = DoubleCheck.provider(new SwitchingProvider<TraitsStore>(component, 13));
    // TraitsRepository (case 12) pulls the single TraitsStore (case 13) through
    // compositionSourceProvider in the same way.
    this.compositionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TraitsRepository>(component, 12));
    this.summonerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PlayersRepository>(component, 14));
  }

  // Each call returns a new local data source, and all of them sit over the one SummonersDao of the
  // singleton database. The method is static so child components can call it with their parent
  // component.
  public static SummonerLocalDataSourceV2Impl createRepositoryWrapper(AppComponent appComponent) {
    return new SummonerLocalDataSourceV2Impl(appComponent.provideSummonerDao());
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Each call returns a new builder. service(...) must be called on it before build().
    return new ServiceComponentBuilder(component);
  }

  @Override
  public GoogleSignInClient getLoginConfig() {
    // Both lines ask the same module, so context and appContext refer to the same application
    // Context.
    Context context = ContextProvider.provideContext(applicationModule);
    Context appContext = ContextProvider.provideContext(applicationModule);
    // Options start from the default sign-in and ask for an ID token for the string resource
    // default_web_client_id, plus the account email. Each call builds a new GoogleSignInClient.
    GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(appContext.getString(R.string.default_web_client_id))
        .requestEmail()
        .build();
    return GoogleSignIn.getClient(context, options);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder, and each build() on it makes a new ActivityRetainedCImpl
    // over this root.
    return new ActivityRetainedComponentBuilder(component);
  }

  // Each call returns a new FirebaseAuthManager. Every one wraps the default FirebaseAuth instance
  // and the single Logger, so the signed-in user is the same whichever copy is asked.
  public final FirebaseAuthManager createAuthRepository() {
    return new FirebaseAuthManager(FirebaseAuth.getInstance(), analyticsTrackerProvider.get());
  }

  // Every LOL summoner and match local data source built below goes through this method, so they
  // all share the one LOLSummonersDao of the single database.
  public final LOLSummonersDao provideLocalDao() {
    TFTDatabase database = databaseProvider.get();
    LOLSummonersDao dao = database.lolSummonersDao();
    // A null DAO stops here with a NullPointerException carrying this message, instead of being
    // passed on into a data source.
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  // Retrofit.create returns a new proxy object on each call, but all proxies share the single
  // Retrofit and OkHttpClient. The first call also causes the client, cache and AppPreferences to
  // be built.
  public final TftApiService createApiService() {
    return retrofitProvider.get().create(TftApiService.class);
  }

  // Same null rule as provideLocalDao(), applied to SummonersDao.
  public final SummonersDao provideSummonerDao() {
    TFTDatabase database = databaseProvider.get();
    SummonersDao dao = database.summonersDao();
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }

  // Sets no fields on the application. Anything the application needs from the graph has to be
  // assigned in this body.
  @Override
  public void injectApp(TacterApp tftApplication) {
  }

  // One class serves all fifteen root bindings, ids 0 to 14. get() switches on id and reaches
  // other bindings back through appComponent's fields, so each dependency is still built once,
  // through its own DoubleCheck wrapper.
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent appComponent;

    /**
     * Selects the case in get(). Any value outside 0 to 14 reaches the default branch and throws
     * an AssertionError carrying that id.
     */
    public final int id;

    public SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // The casts to T are unchecked, so each field must pair its id with the matching type. For
      // example SwitchingProvider<Cache> must use 6; a wrong pairing fails only where the result
      // is used.
      switch (id) {
        case 0: { // app.settings.AppPreferences
          Context context = ContextProvider.provideContext(appComponent.applicationModule);
          // Private-mode preferences under this file name. Renaming the file would leave values
          // saved under the old name unread.
          SharedPreferences sharedPreferences = context.getSharedPreferences("tacter-sharedprefs", Context.MODE_PRIVATE);
          return (T) new AppPreferences(sharedPreferences);
        }

        case 1: { // purchase.PurchaseManager
          // Reading the Logger first means its single instance exists before either subscription
          // holder is built.
          Logger analyticsTracker = appComponent.analyticsTrackerProvider.get();
          // The build type is compiled in as "release".
          return "release".equals("release") ? (T) new RevenueCatSubscriptionStatusStateHolder(analyticsTracker) : (T) new SubscriptionStateStore(new SubscriptionStatus(new Date(), false));
        }

        case 2: // logging.Logger
        // The CompositeLogger receives the Application rather than a plain Context.
        return (T) new CompositeLogger(ApplicationProvider.provideApplication(appComponent.applicationModule));

        case 3: // app.region.ToggleState
        // Built with no arguments. The DoubleCheck around id 3 makes it one shared instance.
        return (T) new ToggleState();

        // Every TftApiService made by createApiService() goes through this one Retrofit, so
        // all API calls share the OkHttpClient's connection pool, cache and interceptors. Relative
        // endpoint paths resolve against the base URL.
        case 4: { // retrofit2.Retrofit
          // Moshi comes from MoshiProvider. This case runs only once, through the DoubleCheck on
          // retrofitProvider, so the converter holds a single Moshi.
          Moshi moshi = MoshiProvider.provideMoshi();
          // Reading the client here builds it, along with its cache and preferences, if this is
          // the first request for any of them.
          OkHttpClient okHttpClient = appComponent.okHttpClientProvider.get();
          return (T) new Retrofit.Builder()
              // A setting: the system property tacter.api.url (runs and tests point it at the
              // backend stand-in on this machine), else the shipped default.
              .baseUrl(System.getProperty("tacter.api.url", "https://api.backend.example/"))
              .addConverterFactory(MoshiConverterFactory.create(moshi))
              .client(okHttpClient)
              .build();
        }

        // Application interceptors run in the order added and before the cache, so
        // HeaderInterceptor wraps OfflineCacheInterceptor and both see every call,
        // including calls the cache answers. OnlineCacheInterceptor runs only when a request actually
        // goes out to the network. Writes are allowed 120 s, twice the 60 s given to connecting
        // and to each read.
        case 5: { // okhttp3.OkHttpClient
          // HeaderInterceptor reads request header data through this holder, which wraps the
          // single AppPreferences.
          SharedPreferencesHolder acceptLanguageBuilder = new SharedPreferencesHolder(appComponent.preferencesProvider.get());
          // This ContextProvider is the app.settings class, not the app.auth2 one used for the
          // Context just inside this call. It wraps the application Context and is what
          // OfflineCacheInterceptor receives.
          app.settings.ContextProvider internetConnectionChecker = new app.settings.ContextProvider(ContextProvider.provideContext(appComponent.applicationModule));
          Cache cache = appComponent.httpCacheProvider.get();
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          // The single 50 MiB Cache. OkHttp consults it between the application interceptors and
          // the network interceptors.
          builder.cache(cache);
          builder.addInterceptor(new HeaderInterceptor(acceptLanguageBuilder));
          builder.addNetworkInterceptor(new OnlineCacheInterceptor());
          builder.addInterceptor(new OfflineCacheInterceptor(internetConnectionChecker));
          builder.connectTimeout(60L, TimeUnit.SECONDS);
          builder.writeTimeout(120L, TimeUnit.SECONDS);
          builder.readTimeout(60L, TimeUnit.SECONDS);
          return (T) builder.build();
        }

        case 6: { // okhttp3.Cache
          Context context = ContextProvider.provideContext(appComponent.applicationModule);
          // The app's cache directory. Cached responses therefore live alongside other cache files
          // that the platform may remove when storage runs low.
          File cacheDir = context.getCacheDir();
          // 50 MiB
          return (T) new Cache(cacheDir, 52428800L);
        }

        case 7: { // com.solvirex.tacter.tft.data.local.TFTDatabase
          Context context = ContextProvider.provideContext(appComponent.applicationModule);
          // The database file name is "TFTDatabase". Room opens the file only on the first DAO
          // access, not in build().
          RoomDatabase.Builder<TFTDatabase> builder = Room.databaseBuilder(context, TFTDatabase.class, "TFTDatabase");
          // Migrations 1→2 and 2→3 are registered. No destructive fallback is set, so an upgrade
          // from a version these two do not cover fails when the database is opened.
          builder.addMigrations(LolDatabaseMigrations.INSTANCE.getMigration1To2());
          builder.addMigrations(LolDatabaseMigrations.INSTANCE.getMigration2To3());
          return (T) builder.build();
        }

        case 8: // app.compositions.DefaultCompositionsRepository
        // createAuthRepository() is called twice here, so the remote data source and the
        // repository hold separate FirebaseAuthManager objects over the same FirebaseAuth instance.
        return (T) new DefaultCompositionsRepository(new CompositionsNetworkDatasource(appComponent.createApiService(), appComponent.createAuthRepository()), new ContextHolder(ContextProvider.provideContext(appComponent.applicationModule)), appComponent.createAuthRepository());

        case 9: // app.champions2.ChampionsRepository
        // The network source gets its own API proxy, and the new local source is kept by the
        // single repository. Both therefore live as long as the app.
        return (T) new ChampionsRepository(new ChampionsNetworkDatasource(appComponent.createApiService()), new ChampionsLocalDatasource());

        case 10: // items.ItemRepository
        // The remote source gets a new API proxy. The local source is the single
        // ItemLocalDatasource from id 11, not a new one.
        return (T) new ItemRepository(new ItemRemoteDatasource(appComponent.createApiService()), appComponent.itemRepositoryProvider.get());

        case 11: // items.ItemLocalDatasource
        return (T) new ItemLocalDatasource();

        case 12: // app.traits.TraitsRepository
        // Same pattern as id 10: a new network source on a new proxy plus the single TraitsStore
        // from id 13.
        return (T) new TraitsRepository(new TraitsNetworkDatasource(appComponent.createApiService()), appComponent.compositionSourceProvider.get());

        case 13: // app.traits.TraitsStore
        return (T) new TraitsStore();

        // The local source is new, but it wraps the one SummonersDao; since this binding is single,
        // one PlayersRepository serves the whole app.
        case 14: // players.PlayersRepository
        return (T) new PlayersRepository(new SummonerNetworkDataSourceV2(appComponent.createApiService()), new SummonerLocalDataSourceV2Impl(appComponent.provideSummonerDao()));

        // Reached only by an id outside 0 to 14.
        default: throw new AssertionError(id);
      }
    }
  }

  // Service-scope component. The Service is accepted but not kept, and each injection builds a new
  // AuthRepository.
  public static final class ServiceCImpl extends ServiceComponent {
    public final AppComponent appComponent;

    public ServiceCImpl(AppComponent appComponent, Service serviceParam) {
      // Only the root is kept, so every injection below draws on root singletons and root factory
      // methods.
      this.appComponent = appComponent;
    }

    @Override
    public void inject(TacterFirebaseMessagingService firebaseMessagingService) {
      // Built per injection. The four preference wrappers are new objects but all sit over the
      // single AppPreferences. The LanguageProvider is built inline, which is the same type and
      // argument that ViewModelCImpl.createCacheSource() uses.
      firebaseMessagingService.authRepository = new AuthRepository(new LoginErrorMapper(appComponent.createApiService()), appComponent.createAuthRepository(), appComponent.subscriptionStatusProvider.get(), new LanguageProvider(appComponent.preferencesProvider.get()), new MessagingClient(MessagingProvider.provideMessaging()), new UsernameProvider(appComponent.preferencesProvider.get()), new ProfileStore(appComponent.preferencesProvider.get()), new UserIdStore(appComponent.preferencesProvider.get()), new CountryResolver(ContextProvider.provideContext(appComponent.applicationModule)), appComponent.analyticsTrackerProvider.get());
    }
  }

  // Component for an activity that outlives configuration changes. It holds one lifecycle object
  // and hands itself to every activity component built from it.
  public static final class ActivityRetainedCImpl extends ActivityRetainedComponent {
    /**
     * Alias of this, passed to its SwitchingProvider and to each ActivityComponentBuilder.
     */
    public final ActivityRetainedCImpl self = this;

    public final AppComponent appComponent;

    /**
     * Wrapped in DoubleCheck, so getActivityRetainedLifecycle() returns the same lifecycle object
     * for as long as this component exists.
     */
    public Provider<ActivityRetainedLifecycle> lifecycleProvider;

    public ActivityRetainedCImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponent, self, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder bound to this retained component. All activity components
      // built from it share the same retained lifecycle.
      return new ActivityComponentBuilder(appComponent, self);
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * All three arguments, the id among them, are ignored. This provider has only one binding to
       * serve.
       */
      public SwitchingProvider(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Called on every get(). The DoubleCheck on lifecycleProvider limits it to once per
        // retained component.
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  // Builds ViewModels. One instance holds one SavedStateHandle, and its 23 providers build each
  // ViewModel from root singletons plus new repositories made by the create...() helpers below.
  public static final class ViewModelCImpl extends ViewModelComponent {
    public final ViewModelCImpl viewModelCImpl = this;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    /**
     * This one handle is given to CompositionBuilderViewModel and PayWallViewModel. Any of those
     * two built from this component receive the same handle.
     */
    public final SavedStateHandle savedStateHandleHolder;

    /**
     * No provider in this class is wrapped in DoubleCheck. Each get() builds a new ViewModel,
     * together with new instances of every helper-made repository it takes.
     */
    public Provider<BriraFenViewModel> briraFenVmProvider;

    public Provider<ChampionListViewModel> championListVmProvider;

    public Provider<CompositionBuilderViewModel> compositionBuilderVmProvider;

    public Provider<DraroDorViewModel> draroDorVmProvider;

    public Provider<HomeViewModel> homeVmProvider;

    public Provider<ItemBuilderViewModel> itemBuilderVmProvider;

    public Provider<ItemCombinationsViewModel> itemCombinationsVmProvider;

    public Provider<LOLHomeViewModel> lOLHomeVmProvider;

    public Provider<LOLPlayersViewModel> lOLPlayersVmProvider;

    public Provider<LOLTorteTecViewModel> lOLTorteTecVmProvider;

    public Provider<LoginViewModel> loginVmProvider;

    public Provider<MyDraroDorViewModel> myDraroDorVmProvider;

    public Provider<MyCompositionListViewModel> myCompositionListVmProvider;

    public Provider<OnBoardingDevicesViewModel> onBoardingDevicesVmProvider;

    public Provider<OnBoardingGamesViewModel> onBoardingGamesVmProvider;

    public Provider<OnBoardingSummonerViewModel> onBoardingSummonerVmProvider;

    public Provider<PayWallViewModel> payWallVmProvider;

    public Provider<PlayersViewModel> playersVmProvider;

    public Provider<ProfileViewModel> profileVmProvider;

    public Provider<SettingsViewModel> settingsVmProvider;

    public Provider<SplashViewModel> splashVmProvider;

    public Provider<TorteTecViewModel> torteTecVmProvider;

    public Provider<TraitsListViewModel> traitsListVmProvider;

    public ViewModelCImpl(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedComponent,
        SavedStateHandle savedStateHandleHolderParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.savedStateHandleHolder = savedStateHandleHolderParam;

      // Runs after the three final fields are set. The providers keep this component and read
      // appComponent through it when get() runs.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleHolderParam) {
      // Ids 0 to 22 here match the case labels in SwitchingProvider.get() and the order of keys in
      // getHiltViewModelMap().
      this.briraFenVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 0);
      this.championListVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 1);
      this.compositionBuilderVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 2);
      this.draroDorVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 3);
      this.homeVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 4);
      this.itemBuilderVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 5);
      this.itemCombinationsVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 6);
      this.lOLHomeVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 7);
      this.lOLPlayersVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 8);
      this.lOLTorteTecVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 9);
      this.loginVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 10);
      this.myDraroDorVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 11);
      this.myCompositionListVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 12);
      this.onBoardingDevicesVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 13);
      this.onBoardingGamesVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 14);
      this.onBoardingSummonerVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 15);
      this.payWallVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 16);
      this.playersVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 17);
      this.profileVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 18);
      this.settingsVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 19);
      this.splashVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 20);
      this.torteTecVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 21);
      this.traitsListVmProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 22);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified ViewModel class names, 23 in all. For example,
      // "com.solvirex.tacter.tft.auth.LoginViewModel" maps to loginVmProvider, which runs case 10.
      // The raw Provider casts widen each typed provider to Provider<ViewModel>.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(23).put("com.solvirex.tacter.tft.sections.champions.briraFen.BriraFenViewModel", ((Provider) briraFenVmProvider)).put("com.solvirex.tacter.tft.sections.champions.championList.ChampionListViewModel", ((Provider) championListVmProvider)).put("com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel", ((Provider) compositionBuilderVmProvider)).put("com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel", ((Provider) draroDorVmProvider)).put("com.solvirex.tacter.tft.sections.home.HomeViewModel", ((Provider) homeVmProvider)).put("com.solvirex.tacter.tft.sections.items.builder.ItemBuilderViewModel", ((Provider) itemBuilderVmProvider)).put("com.solvirex.tacter.tft.sections.items.combinations.ItemCombinationsViewModel", ((Provider) itemCombinationsVmProvider)).put("com.solvirex.tacter.tft.lol.sections.home.LOLHomeViewModel", ((Provider) lOLHomeVmProvider)).put("com.solvirex.tacter.tft.lol.sections.players.LOLPlayersViewModel", ((Provider) lOLPlayersVmProvider)).put("com.solvirex.tacter.tft.lol.sections.players.search.LOLTorteTecViewModel", ((Provider) lOLTorteTecVmProvider)).put("com.solvirex.tacter.tft.auth.LoginViewModel", ((Provider) loginVmProvider)).put("com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel", ((Provider) myDraroDorVmProvider)).put("com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList.MyCompositionListViewModel", ((Provider) myCompositionListVmProvider)).put("com.solvirex.tacter.tft.sections.onboarding.view.devices.OnBoardingDevicesViewModel", ((Provider) onBoardingDevicesVmProvider)).put("com.solvirex.tacter.tft.sections.onboarding.view.games.OnBoardingGamesViewModel", ((Provider) onBoardingGamesVmProvider)).put("com.solvirex.tacter.tft.sections.onboarding.view.summoner.OnBoardingSummonerViewModel", ((Provider) onBoardingSummonerVmProvider)).put("com.solvirex.tacter.tft.sections.paywall.PayWallViewModel", ((Provider) payWallVmProvider)).put("com.solvirex.tacter.tft.sections.players.PlayersViewModel", ((Provider) playersVmProvider)).put("com.solvirex.tacter.tft.sections.profile.ProfileViewModel", ((Provider) profileVmProvider)).put("com.solvirex.tacter.tft.sections.settings.SettingsViewModel", ((Provider) settingsVmProvider)).put("com.solvirex.tacter.tft.sections.splash.SplashViewModel", ((Provider) splashVmProvider)).put("com.solvirex.tacter.tft.sections.profile.TorteTecViewModel", ((Provider) torteTecVmProvider)).put("com.solvirex.tacter.tft.sections.champions.traitsList.TraitsListViewModel", ((Provider) traitsListVmProvider)).build();
    }

    /**
     * Each call returns a new AuthRepository, so two screens never share one AuthRepository
     * object. Only the preferences, PurchaseManager and Logger behind it are shared. ServiceCImpl
     * builds the same argument list.
     */
    public final AuthRepository createUserRepository() {
      return new AuthRepository(new LoginErrorMapper(appComponent.createApiService()), appComponent.createAuthRepository(), appComponent.subscriptionStatusProvider.get(), createCacheSource(), new MessagingClient(MessagingProvider.provideMessaging()), new UsernameProvider(appComponent.preferencesProvider.get()), new ProfileStore(appComponent.preferencesProvider.get()), new UserIdStore(appComponent.preferencesProvider.get()), new CountryResolver(ContextProvider.provideContext(appComponent.applicationModule)), appComponent.analyticsTrackerProvider.get());
    }

    public final LanguageManager createLocalCache() {
      // LanguageManager receives the single OkHttp Cache, which is the same object the
      // OkHttpClient reads and writes, along with the shared preferences and Logger.
      return new LanguageManager(ContextProvider.provideContext(appComponent.applicationModule), appComponent.preferencesProvider.get(), appComponent.analyticsTrackerProvider.get(), appComponent.httpCacheProvider.get());
    }

    public final RegionStore createDataSource() {
      // A new RegionStore on each call, over the single AppPreferences.
      return new RegionStore(appComponent.preferencesProvider.get());
    }

    public final LanguageProvider createCacheSource() {
      // A new LanguageProvider on each call, over the single AppPreferences.
      // createUserRepository() and createClientInfo() both call this method.
      return new LanguageProvider(appComponent.preferencesProvider.get());
    }

    /**
     * Each call also builds a new ClientInfoFactory through createClientInfo().
     */
    public final RegionResolver createLocalRepository() {
      return new RegionResolver(appComponent.preferencesProvider.get(), createClientInfo());
    }

    public final ClientInfoFactory createClientInfo() {
      // Each call makes a new LanguageProvider, FirebaseAuthManager and CountryResolver, and
      // reuses the single PurchaseManager. ActivityCImpl.createClientInfo() builds the same graph.
      return new ClientInfoFactory(createCacheSource(), appComponent.subscriptionStatusProvider.get(), appComponent.createAuthRepository(), new CountryResolver(ContextProvider.provideContext(appComponent.applicationModule)));
    }

    public final LOLSummonerRepository createMatchRepository() {
      // Returns a new LOLSummonerRepository. Its remote source has its own API proxy and
      // FirebaseAuthManager, and its local source sits on the single LOLSummonersDao.
      // FragmentCImpl.createLolSummonerRepository() builds the same graph.
      return new LOLSummonerRepository(new LOLSummonerRemoteDataSource(appComponent.createApiService(), appComponent.createAuthRepository()), new LOLSummonerLocalDataSourceImpl(appComponent.provideLocalDao()));
    }

    /**
     * Each call builds two remote data sources on separate API proxies and a new local summoner
     * source over the singleton SummonersDao. FragmentCImpl.createRatingRepository() builds the
     * same graph.
     */
    public final ProfileRepository createRatingRepository() {
      return new ProfileRepository(new ProfileNetworkDataSource(appComponent.createApiService()), new SummonerNetworkDataSourceV2(appComponent.createApiService()), AppComponent.createRepositoryWrapper(appComponent), appComponent.createAuthRepository());
    }

    public final SummonerRepositoryV2 createCompositionRepository() {
      // A new SummonerRepositoryV2 on each call. Its local source wraps the same SummonersDao that
      // the single PlayersRepository uses, so both see the same stored summoners.
      return new SummonerRepositoryV2(new SummonerNetworkDataSourceV2(appComponent.createApiService()), AppComponent.createRepositoryWrapper(appComponent), appComponent.createAuthRepository());
    }

    /**
     * Keeps only its ViewModelCImpl and id. The root and retained components are reached through
     * viewModelComponent.appComponent when a case runs.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ViewModelCImpl viewModelComponent;

      public final int id;

      /**
       * The root and retained-component arguments are accepted but not stored.
       */
      public SwitchingProvider(AppComponent appComponent,
          ActivityRetainedCImpl activityRetainedComponent, ViewModelCImpl viewModelComponent,
          int id) {
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Any id outside 0 to 22 reaches the default branch and throws an AssertionError carrying
        // that id.
        switch (id) {
          case 0: // com.solvirex.tacter.tft.sections.champions.briraFen.BriraFenViewModel
          // All four arguments are root singletons: champions, traits, items and compositions. Two
          // BriraFenViewModel objects therefore share the same repositories.
          return (T) new BriraFenViewModel(viewModelComponent.appComponent.profileRepositoryProvider.get(), viewModelComponent.appComponent.compositionRepositoryProvider.get(), viewModelComponent.appComponent.itemBuilderProvider.get(), viewModelComponent.appComponent.repositoryBinder.get());

          case 1: // com.solvirex.tacter.tft.sections.champions.championList.ChampionListViewModel
          return (T) new ChampionListViewModel(viewModelComponent.appComponent.profileRepositoryProvider.get());

          case 2: // com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel
          // Takes this component's SavedStateHandle and a new AuthRepository. Everything else
          // comes from the shared root singletons.
          return (T) new CompositionBuilderViewModel(viewModelComponent.appComponent.repositoryBinder.get(), viewModelComponent.appComponent.profileRepositoryProvider.get(), viewModelComponent.appComponent.compositionRepositoryProvider.get(), viewModelComponent.appComponent.analyticsTrackerProvider.get(), viewModelComponent.appComponent.subscriptionStatusProvider.get(), viewModelComponent.savedStateHandleHolder, viewModelComponent.createUserRepository());

          case 3: // com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel
          // The compositions repository and PurchaseManager are shared. The ProfileRepository is
          // new, built from two new API proxies and a new FirebaseAuthManager.
          return (T) new DraroDorViewModel(viewModelComponent.appComponent.repositoryBinder.get(), viewModelComponent.appComponent.subscriptionStatusProvider.get(), viewModelComponent.createRatingRepository(), viewModelComponent.appComponent.analyticsTrackerProvider.get());

          case 4: // com.solvirex.tacter.tft.sections.home.HomeViewModel
          // Worked count: createRatingRepository(), createCompositionRepository(),
          // createLocalRepository() through createClientInfo(), and createUserRepository() each
          // build one FirebaseAuthManager. That gives four separate managers over the same
          // FirebaseAuth instance.
          return (T) new HomeViewModel(viewModelComponent.createRatingRepository(), viewModelComponent.createCompositionRepository(), viewModelComponent.createLocalRepository(), viewModelComponent.createDataSource(), viewModelComponent.appComponent.analyticsTrackerProvider.get(), viewModelComponent.appComponent.subscriptionStatusProvider.get(), viewModelComponent.createUserRepository());

          case 5: // com.solvirex.tacter.tft.sections.items.builder.ItemBuilderViewModel
          // Only the single ItemRepository is passed, so every ItemBuilderViewModel works on the
          // same item data.
          return (T) new ItemBuilderViewModel(viewModelComponent.appComponent.itemBuilderProvider.get());

          // Remote Config settings and defaults are applied again each time this ViewModel is
          // created. Both set calls and fetchAndActivate() are asynchronous and none is awaited,
          // so ApiHolder may first see the bundled defaults or the last activated
          // values. With the 3600 s interval, a fetch within an hour of the previous one is served
          // from Remote Config's local copy rather than the network.
          case 6: { // com.solvirex.tacter.tft.sections.items.combinations.ItemCombinationsViewModel
            // The single ItemRepository, the same one ItemBuilderViewModel receives.
            ItemRepository itemRepository = viewModelComponent.appComponent.itemBuilderProvider.get();
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
            remoteConfig.setConfigSettingsAsync(settings);
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            remoteConfig.fetchAndActivate();
            // ApiHolder wraps the default Remote Config instance, the same object on which the
            // three calls above were made.
            return (T) new ItemCombinationsViewModel(itemRepository, new ApiHolder(remoteConfig));
          }

          case 7: // com.solvirex.tacter.tft.lol.sections.home.LOLHomeViewModel
          // Worked count: the LOLProfileRemoteDataSource, createMatchRepository(),
          // createClientInfo() inside createLocalRepository(), and the direct argument each create
          // one FirebaseAuthManager, which makes four. Two API proxies are made, one for the
          // profile source and one for the summoner source.
          return (T) new LOLHomeViewModel(new LOLProfileRepository(new LOLProfileRemoteDataSource(viewModelComponent.appComponent.createApiService(), viewModelComponent.appComponent.createAuthRepository())), viewModelComponent.createMatchRepository(), viewModelComponent.createLocalRepository(), viewModelComponent.createDataSource(), viewModelComponent.appComponent.analyticsTrackerProvider.get(), viewModelComponent.appComponent.createAuthRepository(), viewModelComponent.appComponent.subscriptionStatusProvider.get());

          case 8: // com.solvirex.tacter.tft.lol.sections.players.LOLPlayersViewModel
          // The summoner repository, RegionResolver and RegionStore are new, and the
          // PurchaseManager is the single one.
          return (T) new LOLPlayersViewModel(viewModelComponent.createMatchRepository(), viewModelComponent.createLocalRepository(), viewModelComponent.createDataSource(), viewModelComponent.appComponent.subscriptionStatusProvider.get());

          case 9: // com.solvirex.tacter.tft.lol.sections.players.search.LOLTorteTecViewModel
          // Same three new helpers as case 8, plus the single Logger instead of the
          // PurchaseManager.
          return (T) new LOLTorteTecViewModel(viewModelComponent.createMatchRepository(), viewModelComponent.createLocalRepository(), viewModelComponent.createDataSource(), viewModelComponent.appComponent.analyticsTrackerProvider.get());

          case 10: { // com.solvirex.tacter.tft.auth.LoginViewModel
            AuthRepository userRepository = viewModelComponent.createUserRepository();
            // Dispatchers.getDefault() returns the shared default coroutine dispatcher. The null
            // check below rejects a null result with the given message before the ViewModel is
            // built.
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
            return (T) new LoginViewModel(userRepository, dispatcher, viewModelComponent.appComponent.analyticsTrackerProvider.get());
          }

          case 11: // com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel
          // ThemeStore is new but wraps the single AppPreferences. The compositions repository is
          // the shared one.
          return (T) new MyDraroDorViewModel(viewModelComponent.appComponent.repositoryBinder.get(), viewModelComponent.createUserRepository(), viewModelComponent.appComponent.analyticsTrackerProvider.get(), new ThemeStore(viewModelComponent.appComponent.preferencesProvider.get()));

          case 12: // com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList.MyCompositionListViewModel
          // The shared compositions repository plus a new AuthRepository, so this ViewModel and
          // MyDraroDorViewModel see the same composition data.
          return (T) new MyCompositionListViewModel(viewModelComponent.appComponent.repositoryBinder.get(), viewModelComponent.appComponent.analyticsTrackerProvider.get(), viewModelComponent.createUserRepository());

          case 13: // com.solvirex.tacter.tft.sections.onboarding.view.devices.OnBoardingDevicesViewModel
          // Takes only the single Logger.
          return (T) new OnBoardingDevicesViewModel(viewModelComponent.appComponent.analyticsTrackerProvider.get());

          case 14: // com.solvirex.tacter.tft.sections.onboarding.view.games.OnBoardingGamesViewModel
          // Takes only the single Logger.
          return (T) new OnBoardingGamesViewModel(viewModelComponent.appComponent.analyticsTrackerProvider.get());

          case 15: // com.solvirex.tacter.tft.sections.onboarding.view.summoner.OnBoardingSummonerViewModel
          // A new SummonerRepositoryV2, RegionResolver and RegionStore, together with the single
          // Logger.
          return (T) new OnBoardingSummonerViewModel(viewModelComponent.createCompositionRepository(), viewModelComponent.createLocalRepository(), viewModelComponent.createDataSource(), viewModelComponent.appComponent.analyticsTrackerProvider.get());

          case 16: // com.solvirex.tacter.tft.sections.paywall.PayWallViewModel
          // Takes this component's SavedStateHandle and the raw AppPreferences singleton, not a
          // wrapper store, along with a new ProfileRepository.
          return (T) new PayWallViewModel(viewModelComponent.appComponent.analyticsTrackerProvider.get(), viewModelComponent.savedStateHandleHolder, viewModelComponent.createRatingRepository(), viewModelComponent.appComponent.preferencesProvider.get());

          case 17: // com.solvirex.tacter.tft.sections.players.PlayersViewModel
          // The single PlayersRepository and the new ProfileRepository both sit over the one
          // SummonersDao, so summoners saved through either are stored in the same table access.
          return (T) new PlayersViewModel(viewModelComponent.appComponent.summonerRepositoryProvider.get(), viewModelComponent.createRatingRepository(), viewModelComponent.createLocalRepository(), viewModelComponent.createDataSource(), viewModelComponent.appComponent.analyticsTrackerProvider.get());

          case 18: // com.solvirex.tacter.tft.sections.profile.ProfileViewModel
          // Gets the single PlayersRepository and new AuthRepository, ProfileRepository and
          // ClientInfoFactory objects. UserIdStore wraps the shared AppPreferences.
          return (T) new ProfileViewModel(viewModelComponent.createUserRepository(), viewModelComponent.createRatingRepository(), viewModelComponent.appComponent.summonerRepositoryProvider.get(), viewModelComponent.appComponent.analyticsTrackerProvider.get(), viewModelComponent.createClientInfo(), new UserIdStore(viewModelComponent.appComponent.preferencesProvider.get()));

          case 19: // com.solvirex.tacter.tft.sections.settings.SettingsViewModel
          // Nine arguments. The LanguageProvider, LanguageManager, four store types,
          // AuthRepository and UsernameProvider all reach the single AppPreferences, so all of
          // them write to the one preference file. The two tracked stores also get the Logger.
          return (T) new SettingsViewModel(viewModelComponent.createCacheSource(), viewModelComponent.createLocalCache(), new SettingsStore(viewModelComponent.appComponent.preferencesProvider.get()), new TrackedPreferencesStore(viewModelComponent.appComponent.preferencesProvider.get(), viewModelComponent.appComponent.analyticsTrackerProvider.get()), new OnboardingStore(viewModelComponent.appComponent.preferencesProvider.get()), new TrackedSettingsStore(viewModelComponent.appComponent.preferencesProvider.get(), viewModelComponent.appComponent.analyticsTrackerProvider.get()), viewModelComponent.createUserRepository(), new UsernameProvider(viewModelComponent.appComponent.preferencesProvider.get()), viewModelComponent.appComponent.analyticsTrackerProvider.get());

          case 20: // com.solvirex.tacter.tft.sections.splash.SplashViewModel
          // AppConfig receives the Application and the preferences. The raw AppPreferences is
          // passed too, next to the SettingsStore that wraps the same object.
          return (T) new SplashViewModel(new AppConfig(ApplicationProvider.provideApplication(viewModelComponent.appComponent.applicationModule), viewModelComponent.appComponent.preferencesProvider.get()), viewModelComponent.createLocalCache(), new SettingsStore(viewModelComponent.appComponent.preferencesProvider.get()), viewModelComponent.appComponent.preferencesProvider.get(), viewModelComponent.createUserRepository());

          case 21: // com.solvirex.tacter.tft.sections.profile.TorteTecViewModel
          // Three new helpers. Like most of the cases above, it takes no root singleton directly.
          return (T) new TorteTecViewModel(viewModelComponent.createCompositionRepository(), viewModelComponent.createLocalRepository(), viewModelComponent.createDataSource());

          case 22: // com.solvirex.tacter.tft.sections.champions.traitsList.TraitsListViewModel
          // Only the single TraitsRepository is passed.
          return (T) new TraitsListViewModel(viewModelComponent.appComponent.compositionRepositoryProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Activity-scope component. It injects fields into activities and builds their ViewModel
  // factory. Root singletons are read through appComponent, and activity-bound objects use the
  // stored Activity.
  public static final class ActivityCImpl extends ActivityComponent {
    public final ActivityCImpl self = this;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    /**
     * Read only by createSubscriptionStatus(), which binds the billing repository to this
     * Activity.
     */
    public final Activity activity;

    public ActivityCImpl(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedComponent, Activity activityParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activity = activityParam;
    }

    @Override
    public ViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      Application application = ApplicationProvider.provideApplication(appComponent.applicationModule);
      // The same 23 names, in the same order, as the keys of ViewModelCImpl.getHiltViewModelMap().
      // The two lists are kept identical.
      Set<String> keySet = SetBuilder.<String>newSetBuilder(23)
          .add("com.solvirex.tacter.tft.sections.champions.briraFen.BriraFenViewModel")
          .add("com.solvirex.tacter.tft.sections.champions.championList.ChampionListViewModel")
          .add("com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel")
          .add("com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel")
          .add("com.solvirex.tacter.tft.sections.home.HomeViewModel")
          .add("com.solvirex.tacter.tft.sections.items.builder.ItemBuilderViewModel")
          .add("com.solvirex.tacter.tft.sections.items.combinations.ItemCombinationsViewModel")
          .add("com.solvirex.tacter.tft.lol.sections.home.LOLHomeViewModel")
          .add("com.solvirex.tacter.tft.lol.sections.players.LOLPlayersViewModel")
          .add("com.solvirex.tacter.tft.lol.sections.players.search.LOLTorteTecViewModel")
          .add("com.solvirex.tacter.tft.auth.LoginViewModel")
          .add("com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel")
          .add("com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList.MyCompositionListViewModel")
          .add("com.solvirex.tacter.tft.sections.onboarding.view.devices.OnBoardingDevicesViewModel")
          .add("com.solvirex.tacter.tft.sections.onboarding.view.games.OnBoardingGamesViewModel")
          .add("com.solvirex.tacter.tft.sections.onboarding.view.summoner.OnBoardingSummonerViewModel")
          .add("com.solvirex.tacter.tft.sections.paywall.PayWallViewModel")
          .add("com.solvirex.tacter.tft.sections.players.PlayersViewModel")
          .add("com.solvirex.tacter.tft.sections.profile.ProfileViewModel")
          .add("com.solvirex.tacter.tft.sections.settings.SettingsViewModel")
          .add("com.solvirex.tacter.tft.sections.splash.SplashViewModel")
          .add("com.solvirex.tacter.tft.sections.profile.TorteTecViewModel")
          .add("com.solvirex.tacter.tft.sections.champions.traitsList.TraitsListViewModel")
          .build();
      // Each call makes a new builder tied to this activity's retained component. The ViewModels
      // it yields take root singletons from the same appComponent.
      ViewModelComponentBuilder builder = new ViewModelComponentBuilder(appComponent, activityRetainedComponent);
      return new ViewModelFactories.InternalFactoryFactory(application, keySet, builder);
    }

    @Override
    public void injectSectionsComposeActivity(SectionsComposeActivity sectionsComposeActivity) {
      // The OnboardingStore is new but wraps the single AppPreferences.
      sectionsComposeActivity.getKeepScreenOn = new OnboardingStore(appComponent.preferencesProvider.get());
      sectionsComposeActivity.subscriptionStatusStateHolder = appComponent.subscriptionStatusProvider.get();
      // A new ClientInfoFactory per injection, carrying its own FirebaseAuthManager and
      // LanguageProvider.
      sectionsComposeActivity.clientInfoData = createClientInfo();
      sectionsComposeActivity.contentBinding = createSettingsStore();
    }

    @Override
    public void injectLoLSectionsActivity(LoLSectionsActivity loLSectionsActivity) {
      // The activity gets a new ClientInfoFactory, the single ToggleState and a new
      // GameSelectionStore.
      loLSectionsActivity.getUserData = createClientInfo();
      loLSectionsActivity.tacterMenuStateHandler = appComponent.resourceProvider.get();
      loLSectionsActivity.changeGameSelected = createSettingsStore();
    }

    @Override
    public void inject(PayWallActivity payWallActivity) {
      // Bound to this component's Activity, so each injection yields a repository for that
      // activity only.
      payWallActivity.subscriptionsService = createSubscriptionStatus();
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      // The single Logger goes into the activity. The ConsentStore below wraps the shared
      // AppPreferences.
      splashActivity.tracker = appComponent.analyticsTrackerProvider.get();
      splashActivity.getGameSelected = new ConsentStore(appComponent.preferencesProvider.get());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder that carries this activity component, so every fragment
      // component it builds reaches the same Activity.
      return new FragmentComponentBuilder(appComponent, activityRetainedComponent, self);
    }

    @Override
    public void injectActivity(SettingsActivity settingsActivity) {
      // Only the single PurchaseManager is set.
      settingsActivity.subscriptionStatusStateHolder = appComponent.subscriptionStatusProvider.get();
    }

    public final GameSelectionStore createSettingsStore() {
      // A new GameSelectionStore on each call over the shared AppPreferences.
      // SectionsComposeActivity, LoLSectionsActivity and OnBoardingStartingGameFragment all use
      // it.
      return new GameSelectionStore(appComponent.preferencesProvider.get());
    }

    public final ClientInfoFactory createClientInfo() {
      // Same graph as ViewModelCImpl.createClientInfo(), with the LanguageProvider built inline
      // instead of through a helper.
      return new ClientInfoFactory(new LanguageProvider(appComponent.preferencesProvider.get()), appComponent.subscriptionStatusProvider.get(), appComponent.createAuthRepository(), new CountryResolver(ContextProvider.provideContext(appComponent.applicationModule)));
    }

    /**
     * Each call returns a new repository. A fragment injected through FragmentCImpl gets one bound
     * to its host activity, because it calls this method on its ActivityCImpl.
     */
    public final SubscriptionRepository createSubscriptionStatus() {
      PurchaseManager purchaseManager = appComponent.subscriptionStatusProvider.get();
      // The build type is compiled in as "release".
      return "release".equals("release") ? new BillingSubscriptionRepository(activity) : new FakeSubscriptionService(purchaseManager);
    }

    /**
     * This method and the four after it set no fields. An activity of these types receives nothing
     * from the graph here.
     */
    @Override
    public void injectProfileActivity(ProfileActivity profileActivity) {
    }

    @Override
    public void injectCompositionBuilder(CompositionBuilderActivity compositionBuilderActivity) {
    }

    @Override
    public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {
    }

    @Override
    public void injectLogin(CompositionBuilderLoginActivity compositionBuilderLoginActivity) {
    }

    @Override
    public void inject(OnBoardingAuthActivity onBoardingAuthActivity) {
    }
  }

  // Fragment-scope component. It fills fragment fields from root singletons, from factory methods
  // of the activity component, or with holder objects that receive this component.
  public static final class FragmentCImpl extends FragmentComponent {
    public final FragmentCImpl component = this;

    public final AppComponent appComponent;

    /**
     * activityCImpl and activityComponent hold the same object.
     */
    public final ActivityCImpl activityCImpl;

    public final ActivityCImpl activityComponent;

    public FragmentCImpl(AppComponent appComponent, ActivityRetainedCImpl activityRetainedComponent,
        ActivityCImpl activityCImpl, Fragment fragment) {
      this.appComponent = appComponent;
      this.activityCImpl = activityCImpl;
      this.activityComponent = activityCImpl;
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      appComponent.preferencesProvider.get();
      // Only the single PurchaseManager is assigned to the fragment.
      settingsFragment.subscriptionStatusStateHolder = appComponent.subscriptionStatusProvider.get();
    }

    @Override
    public void injectMatchDetailsFragment(MatchDetailsFragment matchDetailsFragment) {
      // A new holder per injection, built with this fragment component.
      matchDetailsFragment.matchDetailsFactory = new TierComponentHolder(this);
      activityCImpl.createClientInfo();
    }

    @Override
    public void injectCompositionListFragment2(CompositionListFragment2 compositionListFragment2) {
      // The filtered source wraps the single compositions repository. The factory holder below is
      // new and bound to this component.
      compositionListFragment2.compositionsSource = new FilteredCompositionsSource(appComponent.repositoryBinder.get());
      compositionListFragment2.compositionsFactory = new FavoriteComponentHolder(this);
    }

    @Override
    public void injectCompositionSearchTabs(CompositionSearchTabsFragment compositionSearchTabsFragment) {
      // All three sources wrap the same single compositions repository, so search, full and
      // filtered lists read one shared repository.
      compositionSearchTabsFragment.searchFactory = new PatchComponentHolder(this);
      compositionSearchTabsFragment.searchSource = new SearchCompositionsSource(appComponent.repositoryBinder.get());
      compositionSearchTabsFragment.compositionsSource = new CompositionsSource(appComponent.repositoryBinder.get());
      compositionSearchTabsFragment.filteredSource = new FilteredCompositionsSource(appComponent.repositoryBinder.get());
    }

    @Override
    public void onUsername(UsernameFragment usernameFragment) {
      // A new holder bound to this component is assigned.
      usernameFragment.assistedFactory = new ChampionComponentHolder(this);
    }

    @Override
    public void injectGuidesRootFragment(GuidesRootFragment guidesRootFragment) {
      // Only the single PurchaseManager is assigned.
      guidesRootFragment.purchaseManager = appComponent.subscriptionStatusProvider.get();
    }

    @Override
    public void injectSearchCompositionListFragment(CompositionListFragment searchCompositionListFragment) {
      // The search source wraps the single compositions repository. A new FavoriteComponentHolder
      // is made, as in the other composition list fragments.
      searchCompositionListFragment.compositionsSource = new SearchCompositionsSource(appComponent.repositoryBinder.get());
      searchCompositionListFragment.compositionsFactory = new FavoriteComponentHolder(this);
    }

    @Override
    public void injectDraroDorFragment(DraroDorFragment draroDorFragment) {
      // Through the activity component, so the billing repository is bound to the fragment's host
      // Activity. The raw AppPreferences singleton is set next.
      draroDorFragment.subscriptionRepository = activityCImpl.createSubscriptionStatus();
      draroDorFragment.preferences = appComponent.preferencesProvider.get();
    }

    @Override
    public void injectCompositionsFragment(GuideListFragment compositionsFragment) {
      // The single compositions repository itself, not a source wrapping it.
      compositionsFragment.compositionsRepository = appComponent.repositoryBinder.get();
    }

    @Override
    public void injectOnBoardingStartingGameFragment(OnBoardingStartingGameFragment onBoardingStartingGameFragment) {
      onBoardingStartingGameFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get();
      // The single Logger and a new GameSelectionStore from the activity component.
      onBoardingStartingGameFragment.gameSelectionStore = activityCImpl.createSettingsStore();
    }

    @Override
    public void inject(LOLHomeFragment lOLHomeFragment) {
      // The single PurchaseManager and ToggleState, plus a new holder bound to this component.
      lOLHomeFragment.purchaseManager = appComponent.subscriptionStatusProvider.get();
      lOLHomeFragment.summonerFactory = new RuneComponentHolder(this);
      lOLHomeFragment.toggleState = appComponent.resourceProvider.get();
    }

    /**
     * MatchLocalDataSource shares the singleton LOLSummonersDao with the LoL summoner repositories
     * and also takes a Moshi instance from MoshiProvider.
     */
    public final LOLMatchRepository createMatchRepository() {
      return new LOLMatchRepository(new MatchRemoteDataSource(appComponent.createApiService(), appComponent.createAuthRepository()), new MatchLocalDataSource(appComponent.provideLocalDao(), MoshiProvider.provideMoshi()));
    }

    public final LOLProfileRepository createLolHomeRepository() {
      // A new repository on each call, with its own API proxy and FirebaseAuthManager.
      return new LOLProfileRepository(new LOLProfileRemoteDataSource(appComponent.createApiService(), appComponent.createAuthRepository()));
    }

    public final LOLSummonerRepository createLolSummonerRepository() {
      // Same graph as ViewModelCImpl.createMatchRepository(). Its local source uses the single
      // LOLSummonersDao.
      return new LOLSummonerRepository(new LOLSummonerRemoteDataSource(appComponent.createApiService(), appComponent.createAuthRepository()), new LOLSummonerLocalDataSourceImpl(appComponent.provideLocalDao()));
    }

    public final ProfileRepository createRatingRepository() {
      // Each call makes two API proxies, one FirebaseAuthManager and a new summoner local source
      // over the single SummonersDao.
      return new ProfileRepository(new ProfileNetworkDataSource(appComponent.createApiService()), new SummonerNetworkDataSourceV2(appComponent.createApiService()), AppComponent.createRepositoryWrapper(appComponent), appComponent.createAuthRepository());
    }

    @Override
    public ViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so fragments use the same 23-name key set and the
      // same retained component as their host activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectTabs(CompositionsTabsFragment compositionsTabsFragment) {
      // Only the single PurchaseManager is assigned.
      compositionsTabsFragment.purchaseManager = appComponent.subscriptionStatusProvider.get();
    }

    @Override
    public void injectFragment(LOLChampionFilterDialogFragment lOLChampionFilterDialogFragment) {
      // A new holder bound to this component is assigned.
      lOLChampionFilterDialogFragment.filterFactory = new MasteryComponentHolder(this);
    }

    @Override
    public void injectLOLMatchDetailsFragment(LOLMatchDetailsFragment lOLMatchDetailsFragment) {
      // A new holder bound to this component plus the single PurchaseManager.
      lOLMatchDetailsFragment.matchDetailsFactory = new LeagueComponentHolder(this);
      lOLMatchDetailsFragment.purchaseManager = appComponent.subscriptionStatusProvider.get();
    }

    @Override
    public void injectFavoriteSearch(SummonerFavoriteSearchFragment summonerFavoriteSearchFragment) {
      // A new holder bound to this component is assigned.
      summonerFavoriteSearchFragment.searchFactory = new ProfileComponentHolder(this);
    }

    @Override
    public void inject(LOLPlayersFragment lOLPlayersFragment) {
      lOLPlayersFragment.purchaseManager = appComponent.subscriptionStatusProvider.get();
      // The same single ToggleState that LOLHomeFragment and LoLSectionsActivity receive.
      lOLPlayersFragment.toggleState = appComponent.resourceProvider.get();
    }

    @Override
    public void injectShareImageFragment(ShareImageFragment shareImageFragment) {
      // A new holder bound to this component is assigned.
      shareImageFragment.assistedFactory = new ItemComponentHolder(this);
    }

    @Override
    public void injectChampionsFragment(ChampionsFragment championsFragment) {
      appComponent.preferencesProvider.get();
      // Only the single PurchaseManager is assigned.
      championsFragment.purchaseManager = appComponent.subscriptionStatusProvider.get();
    }

    @Override
    public void injectItemsFragment(ItemsFragment itemsFragment) {
      appComponent.preferencesProvider.get();
      // Only the single PurchaseManager is assigned.
      itemsFragment.purchaseManager = appComponent.subscriptionStatusProvider.get();
    }

    @Override
    public void injectLOLHomeSummonerListFragment(LOLHomeSummonerListFragment lOLHomeSummonerListFragment) {
      // A new holder bound to this component is assigned.
      lOLHomeSummonerListFragment.summonerListFactory = new SummonerComponentHolder(this);
    }

    @Override
    public void injectPlayersFragment(PlayersFragment playersFragment) {
      // Only the single PurchaseManager is assigned.
      playersFragment.purchaseManager = appComponent.subscriptionStatusProvider.get();
    }

    @Override
    public void injectOnBoardingHomeFragment(OnBoardingHomeFragment onBoardingHomeFragment) {
      // Only the single Logger is assigned.
      onBoardingHomeFragment.analyticsTracker = appComponent.analyticsTrackerProvider.get();
    }

    @Override
    public void injectCompositionListFragment(CompositionListFragment3 compositionListFragment) {
      // The plain CompositionsSource wraps the single compositions repository. The factory holder
      // is new.
      compositionListFragment.compositionsSource = new CompositionsSource(appComponent.repositoryBinder.get());
      compositionListFragment.compositionsFactory = new FavoriteComponentHolder(this);
    }

    @Override
    public void injectSummonerDetailsFragment(SummonerDetailsFragment summonerDetailsFragment) {
      summonerDetailsFragment.purchaseManager = appComponent.subscriptionStatusProvider.get();
      // A new holder bound to this component plus the single PurchaseManager.
      summonerDetailsFragment.summonerDetailsFactory = new MatchComponentHolder(this);
    }

    @Override
    public void injectLOLSummonerDetailsFragment(LOLSummonerDetailsFragment lOLSummonerDetailsFragment) {
      // The same holder type as LOLHomeFragment gets, newly built per injection, plus the shared
      // PurchaseManager and ToggleState.
      lOLSummonerDetailsFragment.summonerFactory = new RuneComponentHolder(this);
      lOLSummonerDetailsFragment.purchaseManager = appComponent.subscriptionStatusProvider.get();
      lOLSummonerDetailsFragment.toggleState = appComponent.resourceProvider.get();
    }

    /**
     * This method and every inject method after it in this class set no fields. A fragment of
     * these types gets nothing from the graph here.
     */
    @Override
    public void injectInfoPanelFragment(ItemCombinationsFragment infoPanelFragment) {
    }

    @Override
    public void injectDetailTabFragment(ItemBuilderFragment detailTabFragment) {
    }

    @Override
    public void injectMyDraroDorFragment(MyDraroDorFragment myDraroDorFragment) {
    }

    @Override
    public void injectTorteTec(TorteTecFragment torteTecFragment) {
    }

    @Override
    public void inject(HomeFragment homeFragment) {
    }

    @Override
    public void injectOnBoardingSummonerFragment(OnBoardingSummonerFragment onBoardingSummonerFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void inject(ChampionListFragment championListFragment) {
    }

    @Override
    public void injectTabPageFragment(TraitListFragment tabPageFragment) {
    }

    @Override
    public void injectBriraFenFragment(BriraFenFragment briraFenFragment) {
    }

    @Override
    public void injectLOLTorteTecFragment(LOLTorteTecFragment lOLTorteTecFragment) {
    }

    @Override
    public void inject(LoginFragment loginFragment) {
    }

    @Override
    public void injectMyCompositionListFragment(MyCompositionListFragment myCompositionListFragment) {
    }
  }

  // Builds a ServiceCImpl. service(...) must be called before build().
  public static final class ServiceComponentBuilder implements app.di.ServiceComponentBuilder {
    public Service service;

    public final AppComponent appComponent;

    public ServiceComponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      // A null service throws from checkNotNull. A second call replaces the earlier value.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      // Throws IllegalStateException if service(...) was never called, so a ServiceCImpl is never
      // built without it.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(appComponent, service);
    }
  }

  // Builds a ViewModelCImpl for one SavedStateHandle under a given retained component.
  public static final class ViewModelComponentBuilder implements app.di.ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    public ViewModelComponentBuilder(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      // A null handle throws from checkNotNull. A second call replaces the earlier value.
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Throws IllegalStateException if savedStateHandle(...) was never called. Each build()
      // returns a new ViewModelCImpl.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(appComponent, activityRetainedComponent, savedStateHandle);
    }
  }

  // Builds a FragmentCImpl under the activity component it was created with.
  public static final class FragmentComponentBuilder implements app.di.FragmentComponentBuilder {
    public Fragment fragment;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    public final ActivityCImpl activityCImpl;

    public FragmentComponentBuilder(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // A null fragment throws from checkNotNull. A second call replaces the earlier value.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Throws IllegalStateException if fragment(...) was never called. Each build() returns a new
      // FragmentCImpl.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponent, activityRetainedComponent, activityCImpl, fragment);
    }
  }

  // Builds an ActivityCImpl under the retained component it was created with.
  public static final class ActivityComponentBuilder implements app.di.ActivityComponentBuilder {
    public Activity activity;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    public ActivityComponentBuilder(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // A null activity throws from checkNotNull. A second call replaces the earlier value.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws IllegalStateException if activity(...) was never called. The Activity passed in is
      // the one createSubscriptionStatus() later binds billing to.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponent, activityRetainedComponent, activity);
    }
  }

  // Builds an ActivityRetainedCImpl. It has no required input, so build() needs no prior call.
  public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public ActivityRetainedComponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    // The retained component keeps no SavedStateHandle of its own; view models get theirs.
    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Each build() returns a new retained component with its own lifecycle provider.
      return new ActivityRetainedCImpl(appComponent);
    }
  }
}
