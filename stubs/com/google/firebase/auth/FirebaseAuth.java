package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/**
 * Stand-in for Firebase Auth's {@code com.google.firebase.auth.FirebaseAuth} (firebase-auth is not served).
 * A local, in-process account store: anonymous sign-in gives a fresh local user with an id token;
 * email sign-up creates an account that email sign-in accepts for the rest of the run (wrong password,
 * unknown user, malformed email, weak password and taken email fail with the exception types Firebase
 * uses); a Google or Facebook credential signs in to a local account kept per provider token.
 * Only the members the app calls are here. Tasks are real play-services Tasks, already complete.
 */
public class FirebaseAuth {

    /** Listener called with the instance whenever the signed-in user changes, and once when added. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static FirebaseAuth instance;

    /** Accounts made in this run: email (lower case) -> account. */
    private final Map<String, LocalUser> emailAccounts = new HashMap<>();
    /** Accounts signed in through a provider credential: provider + token -> account. */
    private final Map<String, LocalUser> providerAccounts = new HashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final List<String> passwordResetRequests = new ArrayList<>();
    private LocalUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> signInAnonymously() {
        LocalUser user;
        synchronized (this) {
            // Like Firebase: an anonymous user that is already signed in is kept.
            user = currentUser != null && currentUser.isAnonymous() ? currentUser : new LocalUser(newUid(), null, null, true, "anonymous");
        }
        return signedIn(user);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        LocalUser user;
        synchronized (this) {
            if (email == null || !EMAIL.matcher(email.trim()).matches()) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
            }
            if (password == null || password.length() < 6) {
                return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The given password is invalid.", "Password should be at least 6 characters"));
            }
            String key = email.trim().toLowerCase();
            if (emailAccounts.containsKey(key)) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
            }
            user = new LocalUser(newUid(), email.trim(), password, false, "password");
            emailAccounts.put(key, user);
        }
        return signedIn(user);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        LocalUser user;
        synchronized (this) {
            if (email == null || !EMAIL.matcher(email.trim()).matches()) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
            }
            user = emailAccounts.get(email.trim().toLowerCase());
            if (user == null) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
            }
            if (!user.password.equals(password)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
            }
        }
        return signedIn(user);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        LocalUser user;
        synchronized (this) {
            if (credential == null || credential.token == null || credential.token.isEmpty()) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."));
            }
            String key = credential.getProvider() + ":" + credential.token;
            user = providerAccounts.get(key);
            if (user == null) {
                user = new LocalUser(newUid(), null, null, false, credential.getProvider());
                providerAccounts.put(key, user);
            }
        }
        return signedIn(user);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        synchronized (this) {
            if (email == null || !EMAIL.matcher(email.trim()).matches()) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
            }
            if (!emailAccounts.containsKey(email.trim().toLowerCase())) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
            }
            // No mail leaves this machine; the request is only recorded.
            passwordResetRequests.add(email.trim());
        }
        return Tasks.forResult(null);
    }

    public void signOut() {
        synchronized (this) {
            currentUser = null;
        }
        notifyListeners();
    }

    private Task<AuthResult> signedIn(LocalUser user) {
        synchronized (this) {
            currentUser = user;
        }
        notifyListeners();
        return Tasks.forResult(new LocalAuthResult(user));
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            listener.onAuthStateChanged(this);
        }
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }

    /** A signed-in user of this run. Its id token stays the same for the user's lifetime. */
    static final class LocalUser extends FirebaseUser {
        private final String uid;
        private final String email;
        final String password;
        private final boolean anonymous;
        private final String providerId;
        private final String idToken;

        LocalUser(String uid, String email, String password, boolean anonymous, String providerId) {
            this.uid = uid;
            this.email = email;
            this.password = password;
            this.anonymous = anonymous;
            this.providerId = providerId;
            this.idToken = "local-id-token." + uid;
        }

        @Override public String getUid() { return uid; }
        @Override public String getEmail() { return email; }
        @Override public boolean isAnonymous() { return anonymous; }
        @Override public String getProviderId() { return providerId; }
        @Override public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
            return Tasks.forResult(new GetTokenResult(idToken));
        }
    }

    static final class LocalAuthResult implements AuthResult {
        private final FirebaseUser user;
        LocalAuthResult(FirebaseUser user) { this.user = user; }
        @Override public FirebaseUser getUser() { return user; }
    }
}
