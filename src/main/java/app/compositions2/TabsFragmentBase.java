package app.compositions2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.n0_2;

import com.solvirex.tacter.tft.sections.compositions.compositionTabs.CompositionsTabsFragment;

import components.ComponentHolder;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import factories.ViewModelFactories;

import interop.CoroutineLauncher;

public abstract class TabsFragmentBase extends Fragment implements ComponentHolder {
    public ContextWrapper componentContext;
    /**
     * volatile so the double-checked lock in getComponent publishes a fully built manager to other
     * threads.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injection runs, so a throwing injection is never retried.
     */
    public boolean injected = false;

    public TabsFragmentBase(int i) {
        super(i);
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.j(), this);
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CompositionsTabsInjector) getComponent()).injectTabs((CompositionsTabsFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void L(Activity activity) {
        this.X = true;
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first call, or when f_2.b of the existing wrapper is this same activity.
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
        // Each call wraps the inflater in a fresh context wrapper rather than reusing
        // componentContext.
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
        // Null only while both base context and wrapper are absent; an existing wrapper is
        // returned even after the base context is gone.
        if (super.j() != null || this.componentContext != null) {
            initContextWrapper();
            return this.componentContext;
        }
        return null;
    }

    public TabsFragmentBase() {
    }
}
