/*
 * Runnable that cancels, on the given SystemForegroundService, the notification whose id was fixed
 * at construction; the call waits until whoever holds the Runnable runs it.
 */
package app.work2;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * A {@link Runnable} to cancel a notification.
 */
public class NotificationCanceller implements Runnable {

    public final SystemForegroundService service;
    public final int id;

    public NotificationCanceller(SystemForegroundService service, int id) {
        this.service = service;
        this.id = id;
    }

    @Override
    public void run() {
        service.cancelNotification(id);
    }
}
