/*
 * Enumerates selectable sets, each with an id and a display title.
 */
package ads

enum class SetChoice {
    SET2 {
        override val id = "set2"
        override val title = "Set 2"
    },
    SET3 {
        override val id = "set3"
        override val title = "Set 3"
    };

    abstract val id: String
    abstract val title: String

    companion object {
        /**
         * Mutable and shared process-wide; starts as SET3 until reassigned.
         */
        var default: SetChoice = SET3
    }
}
