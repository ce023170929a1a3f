/*
 * Represents a font weight as an integer from 1 to 1000, compared and ordered by that number
 * alone, with shared named instances for common weights.
 */
package font

class FontWeight(val weight: Int) : Comparable<FontWeight> {
    /**
     * Checked on every construction: FontWeight(1000) is accepted, while FontWeight(0) or
     * FontWeight(1001) throws IllegalArgumentException.
     */
    init {
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    /**
     * Ordering follows the number, so Bold (700) compares greater than Normal (400).
     */
    override fun compareTo(other: FontWeight): Int {
        return weight.compareTo(other.weight)
    }

    /**
     * Two weights are equal when their numbers match, even if they are different instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false
        if (weight != other.weight) return false
        return true
    }

    /**
     * Using the weight itself as the hash keeps it consistent with equals, which compares only the
     * weight.
     */
    override fun hashCode(): Int = weight

    /**
     * Returns a String containing the values of this instance
     */
    override fun toString(): String = "FontWeight(weight=$weight)"

    /**
     * W400, W500 and W600 refer to the same instances as Normal, Medium and SemiBold. All lists
     * nine weights in ascending order from 100 to 900 in steps of 100, reusing the named instances
     * where they exist.
     */
    companion object {
        /**
         * Light
         */
        val Light: FontWeight = FontWeight(300)

        /**
         * Normal / regular / plain
         */
        val Normal: FontWeight = FontWeight(400)

        /**
         * Normal / regular / plain
         */
        @Suppress("ConstPropertyName")
        val W400: FontWeight = Normal

        /**
         * Medium
         */
        val Medium: FontWeight = FontWeight(500)

        /**
         * Medium
         */
        @Suppress("ConstPropertyName")
        val W500: FontWeight = Medium

        /**
         * Semi Bold (Demi Bold)
         */
        val SemiBold: FontWeight = FontWeight(600)

        /**
         * Semi Bold (Demi Bold)
         */
        @Suppress("ConstPropertyName")
        val W600: FontWeight = SemiBold

        /**
         * Bold
         */
        val Bold: FontWeight = FontWeight(700)

        /**
         * Extra Bold (Ultra Bold)
         */
        val ExtraBold: FontWeight = FontWeight(800)

        /**
         * All font weights from 100 to 900
         */
        val All: List<FontWeight> = listOf(
            FontWeight(100),
            FontWeight(200),
            Light,
            Normal,
            Medium,
            SemiBold,
            Bold,
            ExtraBold,
            FontWeight(900)
        )
    }
}
