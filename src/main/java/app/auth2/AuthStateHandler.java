package app.auth2;

import channels.ProducerChannel;

import com.google.firebase.auth.FirebaseAuth;

import interop.Intrinsics;

import scopes.ScopeState;

import users.AuthUser;

/**
 * Maps each auth change to an AuthState: no user means Loading, an anonymous user means LoggedOut,
 * and otherwise Logged with the uid.
 */
public final class AuthStateHandler implements FirebaseAuth.a_2 {
    public final ProducerChannel producer;

    public AuthStateHandler(ProducerChannel producer) {
        this.producer = producer;
    }

    @Override 
    public final void a(FirebaseAuth firebaseAuth) {
        ProducerChannel producerScope = this.producer;
        AuthUser it = firebaseAuth.f;
        if (it != null) {
            if (it.isAnonymous()) {
                AuthState loggedOut = AuthState.LoggedOut.INSTANCE;
                // States are sent only while the producer scope is active, so changes after
                // cancellation are dropped.
                if (ScopeState.isActive(producerScope)) {
                    producerScope.send(loggedOut);
                }
            } else {
                String uid = it.getUid();
                Intrinsics.e(uid, "currentUser.uid");
                AuthState logged = new AuthState.Logged(uid);
                if (ScopeState.isActive(producerScope)) {
                    producerScope.send(logged);
                }
            }
        } else {
            AuthState loading = AuthState.Loading.INSTANCE;
            if (ScopeState.isActive(producerScope)) {
                producerScope.send(loading);
            }
        }
    }
}
