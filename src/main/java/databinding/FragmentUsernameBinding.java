/*
 * Holds typed references to the username screen's views under a LinearLayout root. inflate builds
 * fragment_username, adds it to the parent only when asked, and passes it to bind. bind looks
 * every view up with findViewById and checks none of them, so an id absent from the layout leaves
 * its field null. The loading view is wrapped in a SingleViewBinding instead of being stored
 * directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.composition.ui.SingleViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/fragment_username.xml (written by hand in the generated form). */
public final class FragmentUsernameBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton buttonNext;
    public final ImageView imgSuccess;
    /**
     * The view found at R.id.loading, held inside a SingleViewBinding instead of as a plain view
     * field.
     */
    public final SingleViewBinding loading;
    public final TextView textAccount;
    public final TextView textError;
    public final TextView textSuccess;
    public final TextInputLayout textinputUsername;
    public final TextInputEditText username;
    public final MaterialToolbar usernameToolbar;

    /**
     * Private, so every instance comes from bind and so from one root's lookups.
     */
    private FragmentUsernameBinding(LinearLayout rootView, MaterialButton buttonNext, ImageView imgSuccess,
            SingleViewBinding loading, TextView textAccount, TextView textError, TextView textSuccess,
            TextInputLayout textinputUsername, TextInputEditText username, MaterialToolbar usernameToolbar) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.imgSuccess = imgSuccess;
        this.loading = loading;
        this.textAccount = textAccount;
        this.textError = textError;
        this.textSuccess = textSuccess;
        this.textinputUsername = textinputUsername;
        this.username = username;
        this.usernameToolbar = usernameToolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentUsernameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentUsernameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attachToParent true with a null parent
        // throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_username, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUsernameBinding bind(View rootView) {
        // The root cast throws ClassCastException when the root is not a LinearLayout. Each found
        // view is cast to its constructor parameter's type, so a view of the wrong type under an
        // id also throws.
        return new FragmentUsernameBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.button_next),
                rootView.findViewById(R.id.img_success),
                new SingleViewBinding(rootView.findViewById(R.id.loading)),
                rootView.findViewById(R.id.text_account),
                rootView.findViewById(R.id.text_error),
                rootView.findViewById(R.id.text_success),
                rootView.findViewById(R.id.textinput_username),
                rootView.findViewById(R.id.username),
                rootView.findViewById(R.id.username_toolbar));
    }
}
