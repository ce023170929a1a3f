/*
 * Turns Firebase auth state changes into AuthState values pushed to a coroutine producer. No
 * current user gives Loading, an anonymous user gives LoggedOut, and any other user gives Logged
 * with its uid. Each value is offered only while the producer's scope is active.
 */
package app.auth2;

import kotlinx.coroutines.channels.ProducerScope;

import com.google.firebase.auth.FirebaseAuth;

import kotlinx.coroutines.CoroutineScopeKt;

import com.google.firebase.auth.FirebaseUser;

public final class AuthStateHandler implements FirebaseAuth.AuthStateListener {
    public final ProducerScope<AuthState> producer;

    public AuthStateHandler(ProducerScope<AuthState> producer) {
        this.producer = producer;
    }

    @Override 
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        ProducerScope<AuthState> producerScope = this.producer;
        FirebaseUser it = firebaseAuth.getCurrentUser();
        if (it != null) {
            if (it.isAnonymous()) {
                // Anonymous sessions count as logged out, not as a signed-in user.
                AuthState loggedOut = AuthState.LoggedOut.INSTANCE;
                if (CoroutineScopeKt.isActive(producerScope)) {
                    // offer does not suspend and its result is ignored, so a value the channel
                    // cannot take at once is not delivered.
                    producerScope.offer(loggedOut);
                }
            } else {
                String uid = it.getUid();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uid, "currentUser.uid");
                AuthState logged = new AuthState.Logged(uid);
                if (CoroutineScopeKt.isActive(producerScope)) {
                    producerScope.offer(logged);
                }
            }
        } else {
            // No user at all maps to Loading rather than LoggedOut.
            AuthState loading = AuthState.Loading.INSTANCE;
            if (CoroutineScopeKt.isActive(producerScope)) {
                producerScope.offer(loading);
            }
        }
    }
}
