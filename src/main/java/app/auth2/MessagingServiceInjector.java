/*
 * Cast from the service component; BaseHiltMessagingService calls inject once in onCreate.
 */
package app.auth2;

import com.solvirex.tacter.tft.auth.TacterFirebaseMessagingService;

public interface MessagingServiceInjector {
    void inject(TacterFirebaseMessagingService service);
}
