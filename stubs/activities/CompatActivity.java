package activities;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Minified view of androidx AppCompatActivity: s = addOnContextAvailableListener, h =
 * getDefaultViewModelProviderFactory (a subclass's h() is what the activity hands out).
 */
public abstract class CompatActivity extends AppCompatActivity {
    public final void s(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    public ViewModelProvider.Factory h() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return h();
    }
}
