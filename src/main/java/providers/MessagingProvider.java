/*
 * Provides the FirebaseMessaging singleton as a component binding.
 */
package providers;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

public final class MessagingProvider implements ProviderFactory {
    public static FirebaseMessaging provideMessaging() {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // Throws NullPointerException rather than hand out null, since the binding is not declared
        // nullable.
        Objects.requireNonNull(messaging, "Cannot return null from a non-@Nullable @Provides method");
        return messaging;
    }
}
