/*
 * Runnable that captures a notification and its id at construction. Only when run does it pass
 * both to SystemForegroundService.notify, so the call can be queued and made later.
 */
package app.work2;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * A {@link Runnable} to post a notification.
 */
public class NotificationPoster implements Runnable {

    public final SystemForegroundService service;
    public final int id;
    public final Notification notification;

    public NotificationPoster(SystemForegroundService service, int id, Notification notification) {
        this.service = service;
        this.id = id;
        this.notification = notification;
    }

    @Override
    public void run() {
        service.notify(id, notification);
    }
}
