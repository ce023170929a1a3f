/*
 * Fills one champion stat row with name and value text. It picks an icon by the stat's kind and
 * colors the name from the stat's color string.
 */
package app.brirafen

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.solvirex.tacter.tft.databinding.ListItemChampionDetailStatBinding as VariantViewBinding
import app.recycler.ItemViewHolder
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.model.BriraFen

class StatViewHolder(
    view: View
) : ItemViewHolder<BriraFen.Stat>(view) {

    private val binding = VariantViewBinding.bind(view)

    override fun bind(item: BriraFen.Stat) {
        with(binding) {
            content2.text = item.name
            content3.text = item.value

            content1.setImageDrawable(
                when (item.statIcon) {
                    BriraFen.Stat.StatIcon.AttackDamage -> R.drawable.ic_damage
                    BriraFen.Stat.StatIcon.AttackSpeed -> R.drawable.ic_atk_speed
                    BriraFen.Stat.StatIcon.Mana -> R.drawable.ic_mana
                    BriraFen.Stat.StatIcon.Health -> R.drawable.ic_health
                    BriraFen.Stat.StatIcon.Armor -> R.drawable.ic_armor
                    BriraFen.Stat.StatIcon.MagicResist -> R.drawable.ic_magic_resist
                    BriraFen.Stat.StatIcon.Crit -> R.drawable.ic_crit_rate
                    BriraFen.Stat.StatIcon.Range -> R.drawable.ic_range
                }.let { drawableRes ->
                    ContextCompat.getDrawable(root.context, drawableRes)
                }
            )

            // Color.parseColor throws IllegalArgumentException for an unrecognised string. It
            // accepts forms such as "#RRGGBB"; for example, "#FF0000" gives red.
            content2.setTextColor(Color.parseColor(item.statColor))
        }
    }
}
