package factories;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

/** Hilt's HiltViewModelFactory in the older shape: the view model component's map, keyed by class name. */
public final class ViewModelFactory {
    private ViewModelFactory() {
    }

    public interface ViewModelEntryPoint {
        Map<String, Provider<ViewModel>> getHiltViewModelMap();
    }
}
