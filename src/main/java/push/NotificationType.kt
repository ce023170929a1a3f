package push

/**
 * Kind of a push notification, read from the data key "notificationType".
 */
enum class NotificationType {
    UNKNOWN,
}
