package b4;

import android.view.View;

/**
 * Adapter for the minified name {@code b4.a_2}: androidx.viewbinding.ViewBinding, whose getRoot()
 * is minified to {@code a()}. It extends the real interface, so a binding that implements it is a
 * ViewBinding too.
 */
public interface a_2 extends androidx.viewbinding.ViewBinding {
    View a();

    @Override
    default View getRoot() {
        return a();
    }
}
