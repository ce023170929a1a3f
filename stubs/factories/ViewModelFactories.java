/*
 * Each create call for a keyed class builds a fresh ViewModelComponent, so every Hilt view model
 * gets its own component and saved-state handle.
 */
package factories;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Set;

import javax.inject.Provider;

import app.di.ViewModelComponentBuilder;
import dagger.hilt.EntryPoints;

/**
 * Hilt's DefaultViewModelFactories in the older shape that app/di/AppComponent was generated against
 * (view models keyed by class name): the activity or fragment component hands out an
 * InternalFactoryFactory, whose factory builds a ViewModelComponent for each Hilt view model and takes
 * the view model from that component's map; other view models go to the default factory.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public interface ActivityEntryPoint {
        InternalFactoryFactory getHiltInternalFactoryFactory();
    }

    public interface FragmentEntryPoint {
        InternalFactoryFactory getHiltInternalFactoryFactory();
    }

    public static ViewModelProvider.Factory forActivity(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return EntryPoints.get(activity, ActivityEntryPoint.class).getHiltInternalFactoryFactory()
                .fromActivity(activity, delegateFactory);
    }

    public static ViewModelProvider.Factory forFragment(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return EntryPoints.get(fragment, FragmentEntryPoint.class).getHiltInternalFactoryFactory()
                .fromFragment(fragment, delegateFactory);
    }

    /** The same as forActivity, under the name some bases call. */
    public static ViewModelProvider.Factory activityFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return forActivity(activity, delegateFactory);
    }

    /** The same as forFragment, under the name some bases call. */
    public static ViewModelProvider.Factory fragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return forFragment(fragment, delegateFactory);
    }

    public static final class InternalFactoryFactory {
        private final Application application;
        private final Set<String> keySet;
        private final ViewModelComponentBuilder viewModelComponentBuilder;

        public InternalFactoryFactory(Application application, Set<String> keySet,
                ViewModelComponentBuilder viewModelComponentBuilder) {
            this.application = application;
            this.keySet = keySet;
            this.viewModelComponentBuilder = viewModelComponentBuilder;
        }

        public ViewModelProvider.Factory fromActivity(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
            Bundle extras = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
            return new HiltFactory(delegateFactory != null ? delegateFactory
                    : new SavedStateViewModelFactory(application, activity, extras));
        }

        public ViewModelProvider.Factory fromFragment(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
            return new HiltFactory(delegateFactory != null ? delegateFactory
                    : new SavedStateViewModelFactory(application, fragment, fragment.getArguments()));
        }

        private final class HiltFactory implements ViewModelProvider.Factory {
            private final ViewModelProvider.Factory delegateFactory;

            HiltFactory(ViewModelProvider.Factory delegateFactory) {
                this.delegateFactory = delegateFactory;
            }

            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                if (!keySet.contains(modelClass.getName())) {
                    return delegateFactory.create(modelClass, extras);
                }
                // The handle is built from the creation extras, so the provider must pass extras
                // that carry the saved-state registry and view-model store owners, as
                // ViewModelProvider does from lifecycle 2.5 on. Hilt's older factory built the
                // handle from its owner and default arguments instead.
                SavedStateHandle handle = SavedStateHandleSupport.createSavedStateHandle(extras);
                Object component = viewModelComponentBuilder.savedStateHandle(handle).build();
                Provider<ViewModel> provider = ((ViewModelFactory.ViewModelEntryPoint) component)
                        .getHiltViewModelMap().get(modelClass.getName());
                if (provider == null) {
                    throw new IllegalStateException("Expected the @HiltViewModel-annotated class '"
                            + modelClass.getName() + "' to be available in the multi-binding of @HiltViewModelMap");
                }
                return (T) provider.get();
            }
        }
    }
}
