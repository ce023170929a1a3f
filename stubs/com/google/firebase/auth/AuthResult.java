package com.google.firebase.auth;

/** Stand-in for Firebase Auth's {@code AuthResult}: the user a sign-in produced. */
public interface AuthResult {
    FirebaseUser getUser();
}
