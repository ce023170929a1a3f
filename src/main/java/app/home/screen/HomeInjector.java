/*
 * Defines the inject call that HiltFragmentBase makes on its generated component for a
 * HomeFragment.
 */
package app.home.screen;

import com.solvirex.tacter.tft.sections.home.HomeFragment;

public interface HomeInjector {
  void inject(HomeFragment fragment);
}
