/*
 * Empty abstract type that gathers the fragment-level injector interfaces, the fragment
 * ViewModelFactories entry point and GeneratedComponent into one type. A single component object
 * can then be cast to whichever injector a fragment asks for. It adds no members and no behaviour;
 * it only fixes which interfaces such a component carries.
 */
package app.di;

import app.auth2.LoginFragmentInjector;
import app.auth2.UsernameCallback;
import app.share.ShareInjector;
import app.lol.home.LolHomeInjector;
import app.home.args.HomeArgsInjector;
import app.ui.match.MatchInjector;
import app.lol.players.LolPlayersInjector;
import app.tortetec.SearchInjector;
import app.summoner.ui.SummonerInjector;
import app.champion.ui.ChampionFilterInjector;
import app.champions.ChampionsInjector;
import app.brirafen.BriraFenInjector;
import app.champion.FragmentInjector;
import app.trait.TraitInjector;
import composition.detail.DetailInjector;
import app.compositions2.CompositionsTabsInjector;
import compositionlist.CompositionListInjector;
import compositionlist.CompositionListFragmentInjector;
import compositionlist.SummonerMapper;
import app.composition.filter.CompositionSearchTabsInjector;
import app.guides.GuidesInjector;
import app.guides.GuidesFragmentInjector;
import app.compositions.myCompositionList.MyCompositionListInjector;
import app.drarodor.DraroDorInjector;
import app.home.screen.HomeInjector;
import app.tiers.TierInjector;
import app.itembuilder.ui.ItemBuilderInjector;
import items.combinations.view.ItemCombinationsInjector;
import app.matchdetails.MatchDetailsInjector;
import onboardingnav.OnboardingInjector;
import app.gameselection.GameSelectionInjector;
import app.onboarding.summoner.SummonerOnboardingInjector;
import players.PlayersInjector;
import app.favoritesearch.FavoriteSearchInjector;
import app.hilt.profile.ProfileFragmentInjector;
import app.hilt.profile.TorteTecInjector;
import app.settings.actions.SettingsFragmentInjector;
import app.summoner.details.SummonerDetailsInjector;

import dagger.hilt.internal.GeneratedComponent;

import factories.ViewModelFactories;

/**
 * Being abstract with an empty body, it implements none of the injector methods. A concrete
 * subclass must supply each one, for example injectTabs and injectFavoriteSearch. TabsFragmentBase
 * and FavoriteSearchSheetBase reach those by casting their generatedComponent() result. If a
 * fragment's component is of this type, dropping that fragment's interface from the list makes its
 * cast throw ClassCastException.
 */
public abstract class AppEntryPointBase implements LoginFragmentInjector, UsernameCallback, ShareInjector, LolHomeInjector, HomeArgsInjector, MatchInjector, LolPlayersInjector, SearchInjector, SummonerInjector, ChampionFilterInjector, ChampionsInjector, BriraFenInjector, FragmentInjector, TraitInjector, DetailInjector, CompositionsTabsInjector, CompositionListInjector, CompositionListFragmentInjector, SummonerMapper, CompositionSearchTabsInjector, GuidesInjector, GuidesFragmentInjector, MyCompositionListInjector, DraroDorInjector, HomeInjector, TierInjector, ItemBuilderInjector, ItemCombinationsInjector, MatchDetailsInjector, OnboardingInjector, GameSelectionInjector, SummonerOnboardingInjector, PlayersInjector, FavoriteSearchInjector, ProfileFragmentInjector, TorteTecInjector, SettingsFragmentInjector, SummonerDetailsInjector, ViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
