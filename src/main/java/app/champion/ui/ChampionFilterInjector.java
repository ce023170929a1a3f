/*
 * Component contract that HiltBottomSheetFragment casts its Hilt component to, for injecting
 * LOLChampionFilterDialogFragment.
 */
package app.champion.ui;

import com.solvirex.tacter.tft.lol.sections.summoner.filter.LOLChampionFilterDialogFragment;

public interface ChampionFilterInjector {
    void injectFragment(LOLChampionFilterDialogFragment fragment);
}
