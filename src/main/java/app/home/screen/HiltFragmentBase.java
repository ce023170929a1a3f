/*
 * Supplies Hilt wiring for a fragment. On either onAttach overload it builds a component-aware
 * wrapper around the host context once, then injects the fragment once through a component manager
 * that is created lazily under a lock. getContext and onGetLayoutInflater hand out wrappers from
 * FragmentComponentManager, so code using the fragment's context or inflater sees its component.
 * The default ViewModel factory is passed through ViewModelFactories together with the fragment.
 */
package app.home.screen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solvirex.tacter.tft.sections.home.HomeFragment;

import factories.ViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

// Base of HomeFragment that wraps its context and injects it once through Hilt
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * componentLock guards creation of componentManager, which is volatile so the unlocked first
   * check in generatedComponent sees a fully built manager.
   */
  public final Object componentLock;
  public volatile FragmentComponentManager componentManager;
  public ContextWrapper contextWrapper;
  /**
   * Both onAttach overloads call injectOnce, so this flag keeps injection to a single run.
   */
  public boolean injected;

  /**
   * The flag is set before injecting; the cast means only a HomeFragment subclass can pass this
   * step without a ClassCastException.
   */
  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((HomeInjector) generatedComponent()).inject((HomeFragment) this);
    }
  }

  /**
   * The first wrapper is kept; later calls do nothing, so the wrapper stays tied to the first
   * attached context.
   */
  public final void attachContextWrapper() {
    if (contextWrapper == null) {
      Context base = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
    }
  }

  public HiltFragmentBase() {
    componentLock = new Object();
    injected = false;
  }

  public HiltFragmentBase(int layoutId) {
    super(layoutId);
    componentLock = new Object();
    injected = false;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // On a repeat attach the stored wrapper must lead to the same activity; otherwise checkState
    // throws with the message below.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    attachContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater gives views it inflates a context linked to this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while no manager exists, and the second check
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.forFragment(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns null while the fragment is not attached. Otherwise the stored wrapper is returned.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null) {
      return null;
    }
    // Builds the wrapper on first use if onAttach has not done so yet.
    attachContextWrapper();
    return contextWrapper;
  }
}
