package analytics3

import android.app.Application
import android.content.Context

/**
 * Stands for the app's Amplitude logger (Amplitude SDK, not served): records locally, see
 * [RecordingLogger].
 */
class AmplitudeAnalytics(context: Context, application: Application) : RecordingLogger("Amplitude")
