package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** Minified name of Hilt's FragmentComponentManager: hands on to it. */
public class f_2 extends FragmentComponentManager {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    public Object f() {
        return generatedComponent();
    }

    /** FragmentComponentManager.findActivity. */
    public static Context b(Context context) {
        return findActivity(context);
    }

    /** FragmentComponentManager.FragmentComponentBuilderEntryPoint. */
    public interface a_2 extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    }
}
