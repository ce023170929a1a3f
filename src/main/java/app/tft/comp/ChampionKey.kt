/*
 * Keys a champion slot by string pk: either one of two fixed keys, "-1" and "-2", or a
 * ChampionEntry.
 */
package app.tft.comp

sealed class ChampionKey(open val pk: String) {
    object UnassignedChampion : ChampionKey("-1")
    object UnknownChampion : ChampionKey("-2")

    data class ChampionEntry(
        val championPk: String,
        val iconUrl: String
    ) : ChampionKey(championPk) {
        /**
         * Returns championPk, the same value already passed to the parent constructor.
         */
        override val pk: String
            get() = championPk

        override fun toString(): String {
            return "Champion(" +
                "championPk=$championPk, " +
                "iconUrl=$iconUrl)"
        }
    }
}
