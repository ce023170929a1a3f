package app.summoner.details

import java.util.Locale

/**
 * Text helpers of the summoner-details match list.
 */
object ViewUtils {
    /** A readable name for a TFT queue id, e.g. "RANKED_TFT" -> "Ranked". */
    fun queueDisplayName(queueType: String): String = when (queueType) {
        "RANKED_TFT" -> "Ranked"
        "NORMAL_TFT" -> "Normal"
        "RANKED_TFT_TURBO" -> "Hyper Roll"
        "RANKED_TFT_DOUBLE_UP" -> "Double Up"
        else -> queueType.split('_').filter { it.isNotEmpty() }.joinToString(" ") { word ->
            word.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }
        }
    }
}
