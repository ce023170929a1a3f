/*
 * Describes a font by resource id, weight and style, with value equality over all three fields.
 */
package font

internal class ResourceFont(
    val resId: Int,
    override val weight: FontWeight,
    override val style: FontStyle
) : FontSpec {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceFont) return false
        if (resId != other.resId) return false
        if (weight != other.weight) return false
        if (style != other.style) return false
        return true
    }

    /**
     * Uses a 31-multiplier mix: resId 1 with Normal (hash 400) gives 31*1+400 = 431, then 431*31 =
     * 13361, plus the style hash.
     */
    override fun hashCode(): Int {
        var result = resId
        result = 31 * result + weight.hashCode()
        result = 31 * result + style.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResourceFont(resId=$resId, weight=$weight, style=$style)"
    }
}
