package app.lol.players;

import com.solvirex.tacter.tft.lol.sections.players.LOLPlayersFragment;

/**
 * Contract that the component from f() is cast to. It fills in the players fragment's injected
 * members.
 */
public interface LolPlayersInjector {
    void inject(LOLPlayersFragment lOLPlayersFragment);
}
