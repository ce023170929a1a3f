package app.di;

import androidx.lifecycle.SavedStateHandle;

/** Builds the per-view-model component (factories.ViewModelFactories asks for it). */
public interface ViewModelComponentBuilder {
    ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

    ViewModelComponent build();
}
