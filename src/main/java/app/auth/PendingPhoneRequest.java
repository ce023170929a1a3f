/*
 * Mutable state for one phone verification. The start time and auto-retrieve flag are fixed at
 * construction, the listener list grows as listeners are added, and the id and number are filled
 * in later.
 */
package app.auth;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

public final class PendingPhoneRequest {
    public final boolean autoRetrieve;
    public final long startTime;
    public final List<VerificationListener> listeners;
    public String verificationId;
    public String phoneNumber;

    public boolean sent;
    public boolean verified;
    public boolean timedOut;

    /**
     * Starts as null, because the constructor schedules nothing.
     */
    public ScheduledFuture<?> timeoutTask;

    public PendingPhoneRequest(long time, boolean autoRetrieve) {
        // All three status flags start false for a new request.
        this.sent = false;
        this.verified = false;
        this.timedOut = false;
        this.startTime = time;
        this.autoRetrieve = autoRetrieve;
        this.listeners = new ArrayList<>();
    }
}
