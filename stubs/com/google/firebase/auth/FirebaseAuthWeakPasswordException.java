package com.google.firebase.auth;

/** Stand-in for Firebase Auth's {@code FirebaseAuthWeakPasswordException}: a password too short to accept. */
public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    private final String reason;
    public FirebaseAuthWeakPasswordException(String errorCode, String detailMessage, String reason) {
        super(errorCode, detailMessage);
        this.reason = reason;
    }
    public String getReason() { return reason; }
}
