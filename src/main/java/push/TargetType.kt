package push

/**
 * What a push notification opens. TacterFirebaseMessagingService reads it from the data key
 * "targetType" and hands its name to SectionsComposeActivity in the extra "notificationType".
 */
enum class TargetType {
    TFT_META_COMP,
    UNKNOWN,
}
