/*
 * Handles the clicks of the login screen and its dialogs, with the kind given at construction
 * picking the action so that one class serves many buttons. Kinds 1 and 4 read the two text
 * inputs, require both to be non-empty, record an auth start and launch a sign-up or sign-in
 * coroutine on the view model. Kinds 6 and 7 start Google and Facebook logins, and kind 3 opens a
 * forgot-password dialog. Kind 8 and any unlisted kind open web pages in a custom tab. State lives
 * in the fragment and its view model; the listener holds only the fragment and the kind.
 */
package app.auth2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import analytics.AppEventLogger;

import app.ads.util.ProfileUtilsKt;
import app.composition.ui.DialogForgotPasswordBinding;
import app.composition.ui.PositioningItemBinding;
import app.ui.util.ResultKt;

import com.solvirex.tacter.tft.R;
import com.solvirex.tacter.tft.auth.LoginFragment;
import com.solvirex.tacter.tft.auth.LoginViewModel;
import com.solvirex.tacter.tft.platform.analytics.events.AuthMethod;
import com.solvirex.tacter.tft.platform.analytics.events.AuthTriggerSection;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.google.android.material.textfield.TextInputLayout;

import interop.CoroutineLauncher;
import interop.Intrinsics;
import interop.ListUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import runtime.Unit;

import sdk.AccessTokens;
import sdk.SdkSettings;

import validation.SdkValidator;

import views.ViewUtils;

import wrappers.FragmentLauncher;

public final class AuthClickListener implements View.OnClickListener {
    public final LoginFragment fragment;
    /**
     * Selects the branch in onClick: 0 to 8 each have their own action, and any other value falls
     * to the default branch, which opens the terms page.
     */
    public final int kind;

    public AuthClickListener(LoginFragment fragment, int kind) {
        this.kind = kind;
        // The switch has only a default branch, so the fragment is stored for every kind.
        switch (kind) {
            default:
                this.fragment = fragment;
                return;
        }
    }

    @Override 
    public final void onClick(View view) {
        int kind = this.kind;
        // Set once the Facebook login activity has been started
        boolean shadowRealmObjects = false;
        switch (kind) {
            // Kind 0 asks the view model to reset its state without reading any input.
            case 0: {
                LoginFragment loginFragment = this.fragment;
                int zeroIndex = LoginFragment.ZERO_INDEX;
                Intrinsics.f(loginFragment, "this$0");
                loginFragment.getViewModel().resetState();
                return;
            }
            case 1: {
                LoginFragment loginFragment = this.fragment;
                int zeroIndex = LoginFragment.ZERO_INDEX;
                Intrinsics.f(loginFragment, "this$0");
                PositioningItemBinding positioningItemBinding = loginFragment.binding;
                Intrinsics.checkNotNull(positioningItemBinding);
                // Both inputs are turned into strings, so an empty field gives an empty string and
                // the length checks below decide validity.
                String dataTypeName = ((EditText) positioningItemBinding.inputOne).getText().toString();
                PositioningItemBinding positioningItemBinding2 = loginFragment.binding;
                Intrinsics.checkNotNull(positioningItemBinding2);
                String valueOf = ((EditText) positioningItemBinding2.inputTwo).getText().toString();
                // The username comes from the navigation arguments, not from a field, and may be
                // null.
                String str = loginFragment.getArgs().username;
                boolean shadowRealmObjects2 = dataTypeName.length() > 0;
                // In this branch the shared flag records whether the second field is non-empty,
                // not whether the Facebook activity started.
                if (valueOf.length() > 0) {
                    shadowRealmObjects = true;
                }
                if (!shadowRealmObjects2 || !shadowRealmObjects || str == null) {
                    loginFragment.showRequiredFieldsError();
                    return;
                }
                // The start is tracked only after validation passes, so rejected attempts are not
                // counted.
                loginFragment.getViewModel().trackAuthStarted(loginFragment.getArgs().username, AuthMethod.PASSWORD);
                LoginViewModel viewModel = loginFragment.getViewModel();
                AuthTriggerSection section = loginFragment.getArgs().section;
                // The sign-up work runs in the scope taken from the view model, on the view
                // model's dispatcher, with the username and the section from the arguments passed
                // along.
                CoroutineLauncher.launch(ResultKt.viewModelScope(viewModel), viewModel.dispatcher, null, new EmailSignUpContinuation(viewModel, dataTypeName, valueOf, str, section, null), 2, null);
                return;
            }
            // Kind 2 hands control to the fragment's navigateToAuthMethod.
            case 2: {
                LoginFragment loginFragment = this.fragment;
                int zeroIndex = LoginFragment.ZERO_INDEX;
                Intrinsics.f(loginFragment, "this$0");
                loginFragment.navigateToAuthMethod();
                return;
            }
            case 3: {
                LoginFragment loginFragment = this.fragment;
                int zeroIndex = LoginFragment.ZERO_INDEX;
                Intrinsics.f(loginFragment, "this$0");
                LayoutInflater layoutInflater = loginFragment.f0;
                // Falls back to f0(null) only when the inflater field is null.
                if (layoutInflater == null) {
                    layoutInflater = loginFragment.f0(null);
                }
                View view2 = layoutInflater.inflate(R.layout.dialog_forgot_password, null);
                // i2 tracks the ID being looked up, so the exception below names the first missing
                // view: if email is found but textinput_email is not, the message names
                // textinput_email.
                int i2 = R.id.email;
                EditText editText = (EditText) ViewUtils.findChildViewById(view2, R.id.email);
                if (editText != null) {
                    i2 = R.id.textinput_email;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewUtils.findChildViewById(view2, R.id.textinput_email);
                    if (textInputLayout != null) {
                        // The binding is built only when both child views exist; the inflated view
                        // is then placed on the builder as the dialog's content.
                        DialogForgotPasswordBinding dialogBinding = new DialogForgotPasswordBinding((ConstraintLayout) view2, editText, textInputLayout);
                        Context context = loginFragment.k0();
                        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(context);
                        builder.e(R.string.AuthLoginForgotPassword);
                        builder.a.o = view2;
                        // The OK choice gets a DialogChoiceListener holding the dialog binding and
                        // the fragment; Cancel uses the shared CancelLoginDialogListener instance.
                        builder.d(R.string.OkButton, new DialogChoiceListener(dialogBinding, loginFragment));
                        builder.c(R.string.CancelButton, CancelLoginDialogListener.instance);
                        builder.f();
                        return;
                    }
                }
                // Reached only when a required child view is absent from the inflated layout.
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i2)));
            }
            // Kind 4 signs in with the same field checks as kind 1 but without the username, and
            // its coroutine gets only the two inputs and the section.
            case 4: {
                LoginFragment loginFragment = this.fragment;
                int zeroIndex = LoginFragment.ZERO_INDEX;
                Intrinsics.f(loginFragment, "this$0");
                PositioningItemBinding positioningItemBinding4 = loginFragment.binding;
                Intrinsics.checkNotNull(positioningItemBinding4);
                String dataTypeName2 = ((EditText) positioningItemBinding4.inputOne).getText().toString();
                PositioningItemBinding positioningItemBinding5 = loginFragment.binding;
                Intrinsics.checkNotNull(positioningItemBinding5);
                String valueOf2 = ((EditText) positioningItemBinding5.inputTwo).getText().toString();
                boolean shadowRealmObjects3 = dataTypeName2.length() > 0;
                if (valueOf2.length() > 0) {
                    shadowRealmObjects = true;
                }
                if (!shadowRealmObjects3 || !shadowRealmObjects) {
                    loginFragment.showRequiredFieldsError();
                    return;
                }
                loginFragment.getViewModel().trackAuthStarted(loginFragment.getArgs().username, AuthMethod.PASSWORD);
                LoginViewModel viewModel = loginFragment.getViewModel();
                AuthTriggerSection section = loginFragment.getArgs().section;
                CoroutineLauncher.launch(ResultKt.viewModelScope(viewModel), viewModel.dispatcher, null, new EmailSignInCoroutine(viewModel, dataTypeName2, valueOf2, section, null), 2, null);
                return;
            }
            case 5: {
                LoginFragment loginFragment = this.fragment;
                int zeroIndex = LoginFragment.ZERO_INDEX;
                Intrinsics.f(loginFragment, "this$0");
                // Kind 5 acts on the NavController found for this fragment.
                NavController navController = NavHostFragment.A0(loginFragment);
                Intrinsics.b(navController, "NavHostFragment.findNavController(this)");
                navController.k();
                return;
            }
            case 6: {
                LoginFragment loginFragment = this.fragment;
                int zeroIndex = LoginFragment.ZERO_INDEX;
                Intrinsics.f(loginFragment, "this$0");
                // Kind 6 records a Google start, then fires the fragment's registered result
                // launcher with Unit as its input.
                loginFragment.getViewModel().trackAuthStarted(loginFragment.getArgs().username, AuthMethod.GOOGLE);
                androidx.activity.result.c_2<Unit> signInLauncher = loginFragment.activityResultLauncher;
                Intrinsics.f(signInLauncher, "<this>");
                signInLauncher.a(Unit.INSTANCE, null);
                return;
            }
            case 7: {
                LoginFragment loginFragment = this.fragment;
                int zeroIndex = LoginFragment.ZERO_INDEX;
                Intrinsics.f(loginFragment, "this$0");
                // Kind 7 runs the Facebook login by hand: initialize the SDK, get the login
                // manager, check permissions, build and log the request, register the result
                // callback, then start FacebookActivity.
                loginFragment.getViewModel().trackAuthStarted(loginFragment.getArgs().username, AuthMethod.FACEBOOK);
                // The SDK is initialized with the application context before the settings and
                // initialization checks below are used.
                SdkSettings.initialize(loginFragment.k0().getApplicationContext());
                new LoginSessionListener(loginFragment);
                // Double-checked locking creates the login manager once and reuses it on later
                // clicks.
                if (com.facebook.login.p_2.e == null) {
                    synchronized (com.facebook.login.p_2.class) {
                        if (com.facebook.login.p_2.e == null) {
                            com.facebook.login.p_2.e = new com.facebook.login.p_2();
                        }
                    }
                }
                com.facebook.login.p_2 loginManager = com.facebook.login.p_2.e;
                // Only email and public_profile are asked for; any permission for which p_2.a
                // returns true aborts with a FacebookException before a request is built.
                Collection permissions = ListUtils.listOf(new String[]{"email", "public_profile"});
                Objects.requireNonNull(loginManager);
                FragmentLauncher fragmentLauncher = new FragmentLauncher(loginFragment);
                for (String next : (Collection<String>) permissions) {
                    if (com.facebook.login.p_2.a(next)) {
                        throw new FacebookException(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization", next));
                    }
                }
                int loginBehavior = loginManager.a;
                // The request gets an unmodifiable copy of the permissions, so changes to the list
                // afterwards cannot alter it.
                Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(permissions));
                com.facebook.login.b_2 audience = loginManager.b;
                HashSet<com.facebook.c_2> hashSet = SdkSettings.loggingBehaviors;
                SdkValidator.checkInitialized();
                String str2 = SdkSettings.applicationId;
                // Each click builds its request with a new random UUID.
                String uuid = UUID.randomUUID().toString();
                com.facebook.login.l_2.d_2 request = new com.facebook.login.l_2.d_2(loginBehavior, unmodifiableSet, audience, "rerequest", str2, uuid);
                // Marks the request as a reauthorization when a current access token is active;
                // the same flag is logged as isReauthorize.
                request.y = AccessTokens.isCurrentTokenActive();
                com.facebook.login.n_2 loginLogger = com.facebook.login.p_2.a_2.a(fragmentLauncher.getActivity());
                if (loginLogger != null) {
                    Bundle extras = com.facebook.login.n_2.b(request.x);
                    // A JSONException is swallowed so the start event is still logged, only
                    // without 6_extras, because that key is written after all the puts.
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("login_behavior", androidx.compose.runtime.b_2.B(loginBehavior));
                        jSONObject.put("request_code", com.facebook.login.l_2.i());
                        jSONObject.put("permissions", TextUtils.join(",", request.u));
                        jSONObject.put("default_audience", request.v.toString());
                        jSONObject.put("isReauthorize", request.y);
                        String str3 = loginLogger.c;
                        // facebookVersion is added only when the logger has one.
                        if (str3 != null) {
                            jSONObject.put("facebookVersion", str3);
                        }
                        extras.putString("6_extras", jSONObject.toString());
                    } catch (JSONException unused) {
                    }
                    AppEventLogger eventLogger = loginLogger.a;
                    Objects.requireNonNull(eventLogger);
                    // The start event is sent only when automatic logging is enabled; otherwise
                    // the built extras are discarded.
                    if (SdkSettings.isAutoLogEnabled()) {
                        eventLogger.logger.logEvent("fb_mobile_login_start", null, extras);
                    }
                }
                com.facebook.internal.a_2.b_2 loginRequestType = com.facebook.internal.a_2.b_2.Login;
                // The result callback is registered under the Login request code before the
                // activity is started, so it is in place when the result comes back.
                com.facebook.internal.a_2.a(loginRequestType.toRequestCode(), new com.facebook.login.o_2(loginManager));
                HashSet<com.facebook.c_2> hashSet2 = SdkSettings.loggingBehaviors;
                SdkValidator.checkInitialized();
                Intent intent = new Intent();
                intent.setClass(SdkSettings.applicationContext, FacebookActivity.class);
                intent.setAction(androidx.compose.runtime.b_2.B(request.t));
                Bundle bundle = new Bundle();
                bundle.putParcelable("request", request);
                intent.putExtra("com.facebook.LoginFragment:Request", bundle);
                SdkValidator.checkInitialized();
                // The activity is started only when the package manager resolves the intent; an
                // ActivityNotFoundException at start is caught and treated the same way, leaving
                // the flag false.
                if (SdkSettings.applicationContext.getPackageManager().resolveActivity(intent, 0) != null) {
                    try {
                        fragmentLauncher.startActivityForResult(intent, com.facebook.login.l_2.i());
                        shadowRealmObjects = true;
                    } catch (ActivityNotFoundException unused2) {
                    }
                }
                // When FacebookActivity could not be started, the failure is passed to
                // loginManager.b with an ERROR code for this request and then thrown out of the
                // click.
                if (!shadowRealmObjects) {
                    FacebookException facebookException = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                    loginManager.b(fragmentLauncher.getActivity(), com.facebook.login.l_2.e_2.b_2.ERROR, null, facebookException, false, request);
                    throw facebookException;
                }
                return;
            }
            case 8: {
                LoginFragment loginFragment = this.fragment;
                int zeroIndex = LoginFragment.ZERO_INDEX;
                Intrinsics.f(loginFragment, "this$0");
                // Kind 8 opens the privacy policy page in a custom tab.
                ProfileUtilsKt.launchCustomTab(loginFragment.k0(), "https://www.company.example/privacy-policy.html");
                return;
            }
            // Every kind not listed above, including negative values and 9 or more, opens the
            // terms page.
            default: {
                LoginFragment loginFragment = this.fragment;
                int zeroIndex = LoginFragment.ZERO_INDEX;
                Intrinsics.f(loginFragment, "this$0");
                ProfileUtilsKt.launchCustomTab(loginFragment.k0(), "https://www.company.example/terms.html");
                return;
            }
        }
    }
}
