package analytics3

/**
 * Stands for the app's Firebase Analytics logger (firebase-analytics, not served): records
 * locally, see [RecordingLogger].
 */
class FirebaseAnalyticsTracker : RecordingLogger("FirebaseAnalytics")
