package players;

import com.solvirex.tacter.tft.sections.players.PlayersFragment;

/**
 * Implemented by the generated component (app.di.AppComponent).
 */
public interface PlayersInjector {
    void injectPlayersFragment(PlayersFragment playersFragment);
}
