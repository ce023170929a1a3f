package app.favoritesearch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.n0_2;

import com.solvirex.tacter.tft.sections.players.search.SummonerFavoriteSearchFragment;

import components.ComponentHolder;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import factories.ViewModelFactories;

import interop.CoroutineLauncher;

public abstract class FavoriteSearchSheetBase extends com.google.android.material.bottomsheet.b_2 implements ComponentHolder {
    public ContextWrapper componentContext;
    /**
     * volatile for the double-checked lock in getComponent, so other threads never see a
     * half-built manager.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.j(), this);
        }
    }

    /**
     * Works only when this is a SummonerFavoriteSearchFragment; other subclasses fail the cast.
     */
    public void inject() {
        if (!this.injected) {
            // The flag flips before the injector call, so injection runs at most once even if it
            // throws.
            this.injected = true;
            ((FavoriteSearchInjector) getComponent()).injectFavoriteSearch((SummonerFavoriteSearchFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void L(Activity activity) {
        this.X = true;
        ContextWrapper contextWrapper = this.componentContext;
        // A second call must come with the same activity as the existing wrapper's f_2.b result.
        CoroutineLauncher.checkState(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void M(Context context) {
        super.M(context);
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater T(Bundle bundle) {
        LayoutInflater T = super.T(bundle);
        // A new wrapper is made on every call.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(T, this));
    }

    @Override
    public final Object getComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public n0_2.b_2 h() {
        return ViewModelFactories.forFragment(this, super.h());
    }

    @Override // androidx.fragment.app.Fragment
    public Context j() {
        // Yields null only if neither base context nor wrapper exists.
        if (super.j() != null || this.componentContext != null) {
            initContextWrapper();
            return this.componentContext;
        }
        return null;
    }
}
