/*
 * Turns a queue value string into a QueueType that wraps either a normal-queue enum or a
 * RankedQueue, keeping the wrapped enum's value as queueValue. Matching ignores case and tries
 * normal queues before ranked ones.
 */
package app.lol.model

import com.solvirex.tacter.tft.lol.model.RankedQueue

sealed class QueueType(val queueValue: String) {
    data class Ranked(val type: RankedQueue) : QueueType(type.value)
    data class Normal(val type: com.solvirex.tacter.tft.lol.model.QueueType) : QueueType(type.value)

    companion object {
        // Values matching neither a normal nor a ranked queue fall back to a normal blind game.
        fun fromValue(value: String): QueueType {
            val normalValues = com.solvirex.tacter.tft.lol.model.QueueType.values()
                .map { it.value.uppercase() }
            // A value listed by both enums therefore becomes Normal.
            return if (normalValues.contains(value.uppercase())) {
                Normal(
                    com.solvirex.tacter.tft.lol.model.QueueType.values()
                        .find { it.value == value.uppercase() }
                        ?: com.solvirex.tacter.tft.lol.model.QueueType.UNKNOWN)
            } else {
                RankedQueue.values()
                    .map { it.value.uppercase() }
                    .let {
                        if (it.contains(value.uppercase())) {
                            // The membership test ignores case, but the original string is what
                            // gets passed to RankedQueue.fromValue.
                            Ranked(RankedQueue.fromValue(value))
                        } else Normal(com.solvirex.tacter.tft.lol.model.QueueType.NORMAL_BLIND)
                    }
            }
        }
    }
}
