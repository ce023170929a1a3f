package com.google.firebase.auth;

/** Stand-in for Firebase Auth's {@code FacebookAuthProvider}: a credential from a Facebook access token. */
public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID, accessToken);
    }
}
