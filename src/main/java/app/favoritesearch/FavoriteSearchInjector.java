/*
 * Injection hook that FavoriteSearchSheetBase.inject casts its component to when injecting the
 * favorite search sheet.
 */
package app.favoritesearch;

import com.solvirex.tacter.tft.sections.players.search.SummonerFavoriteSearchFragment;

public interface FavoriteSearchInjector {
    void injectFavoriteSearch(SummonerFavoriteSearchFragment summonerFavoriteSearchFragment);
}
