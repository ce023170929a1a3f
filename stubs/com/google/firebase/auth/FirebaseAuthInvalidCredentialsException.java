package com.google.firebase.auth;

/** Stand-in for Firebase Auth's {@code FirebaseAuthInvalidCredentialsException}. */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
