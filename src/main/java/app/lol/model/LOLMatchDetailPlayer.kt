/*
 * Records one player's line in a match: the summoner, role and champion, kill, death and assist
 * counts, creep totals, best multikill, gold, damage, final placement, and the items, spell icons
 * and rune icons shown for them.
 */
package app.lol.model

import com.solvirex.tacter.tft.lol.model.LOLItem
import com.solvirex.tacter.tft.lol.model.LOLMatchChampion
import com.solvirex.tacter.tft.lol.model.Role

data class LOLMatchDetailPlayer (
        val summoner: Summoner,
        val role: Role,
        val champion: LOLMatchChampion,
        val kills: Int,
        val deaths: Int,
        val assists: Int,
        val creepScore : Int,
        val creepsPerMinute : Double,
        val maxMultikill: Int,
        val goldEarned: Double,
        val damageInflicted: Double,
        val placement: Int,
        val items: List<LOLItem>,
        val spellsIcons : List<String>,
        val runesIcons : List<String>

)
