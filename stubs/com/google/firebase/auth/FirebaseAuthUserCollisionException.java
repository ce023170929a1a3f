package com.google.firebase.auth;

/** Stand-in for Firebase Auth's {@code FirebaseAuthUserCollisionException}. */
public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
