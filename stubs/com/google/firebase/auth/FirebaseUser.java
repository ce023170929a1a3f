package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

/** Stand-in for Firebase Auth's {@code FirebaseUser} (see {@link FirebaseAuth}); only the members the app calls. */
public abstract class FirebaseUser {
    public abstract String getUid();
    public abstract String getEmail();
    public abstract boolean isAnonymous();
    public abstract String getProviderId();
    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
