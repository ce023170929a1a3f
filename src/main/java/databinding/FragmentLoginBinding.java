/*
 * Holds typed references to the login screen's views, found once under a ScrollView root. inflate
 * builds fragment_login unattached, adds it to the parent only when asked, and hands the tree to
 * bind, which looks each view up by id and passes it to the private constructor. bind checks none
 * of the results: findViewById returns null for an id absent from the layout, so such a field
 * stays null and the call does not fail.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/fragment_login.xml (written by hand in the generated form). */
public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; the other fields are public and final, so a
     * binding's views never change after bind.
     */
    private final ScrollView rootView;
    public final MaterialToolbar loginToolbar;
    public final TextView title;
    public final TextView emailHint;
    public final EditText email;
    public final TextView textErrorEmail;
    public final EditText password;
    public final TextView textErrorPassword;
    public final TextView textForgot;
    public final MaterialButton confirmButton;
    public final TextView textAccount;
    public final MaterialButton buttonSocialGoogle;
    public final MaterialButton buttonSocialFacebook;
    public final TextView privacyLink;
    public final TextView termsLink;

    private FragmentLoginBinding(ScrollView rootView, MaterialToolbar loginToolbar, TextView title, TextView emailHint, EditText email, TextView textErrorEmail, EditText password, TextView textErrorPassword, TextView textForgot, MaterialButton confirmButton, TextView textAccount, MaterialButton buttonSocialGoogle, MaterialButton buttonSocialFacebook, TextView privacyLink, TextView termsLink) {
        this.rootView = rootView;
        this.loginToolbar = loginToolbar;
        this.title = title;
        this.emailHint = emailHint;
        this.email = email;
        this.textErrorEmail = textErrorEmail;
        this.password = password;
        this.textErrorPassword = textErrorPassword;
        this.textForgot = textForgot;
        this.confirmButton = confirmButton;
        this.textAccount = textAccount;
        this.buttonSocialGoogle = buttonSocialGoogle;
        this.buttonSocialFacebook = buttonSocialFacebook;
        this.privacyLink = privacyLink;
        this.termsLink = termsLink;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        // With no parent there are no layout parameters to take from one and nothing to attach to;
        // the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout parameters; attaching is done by
        // hand below. Passing attachToParent true with a null parent ends in a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLoginBinding bind(View rootView) {
        // The cast throws ClassCastException if the given root is not a ScrollView.
        return new FragmentLoginBinding((ScrollView) rootView,
                rootView.findViewById(R.id.login_toolbar),
                rootView.findViewById(R.id.title),
                rootView.findViewById(R.id.email_hint),
                rootView.findViewById(R.id.email),
                rootView.findViewById(R.id.text_error_email),
                rootView.findViewById(R.id.password),
                rootView.findViewById(R.id.text_error_password),
                rootView.findViewById(R.id.text_forgot),
                rootView.findViewById(R.id.confirm_button),
                rootView.findViewById(R.id.text_account),
                rootView.findViewById(R.id.button_social_google),
                rootView.findViewById(R.id.button_social_facebook),
                rootView.findViewById(R.id.privacy_link),
                rootView.findViewById(R.id.terms_link));
    }
}
