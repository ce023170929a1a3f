/*
 * Models three search selections, champion, match queue and role, each with an optional selected
 * value and its list of options.
 */
package lol.stats

import app.lol.model.LOLChampion
import app.lol.model.QueueType
import app.lol.model.gameModeName
import app.lol.model.roleName
import com.solvirex.tacter.tft.lol.model.LOLMatchChampion

// filterOptions holds the options as title/value pairs for the filter list
sealed class SearchSelection(val filterOptions: List<LOLFilterOption>) {

    /**
     * Each option's level becomes the title and its name the value; selected has a different type
     * from the options.
     */
    data class Champion(
        val selected: LOLChampion?,
        val options: List<LOLMatchChampion>
    ) : SearchSelection(options.map { LOLFilterOption(it.level, it.name) })

    /**
     * Each queue's gameModeName becomes the title and its queueValue the value.
     */
    data class Match(
        val selected: QueueType?,
        val options: List<QueueType>
    ) : SearchSelection(options.map { LOLFilterOption(it.gameModeName, it.queueValue) })

    /**
     * The full package path is needed because the nested name Role hides the imported model type.
     */
    data class Role(
        val selected: com.solvirex.tacter.tft.lol.model.Role?,
        val options: List<com.solvirex.tacter.tft.lol.model.Role>
    ) : SearchSelection(options.map { LOLFilterOption(it.roleName, it.value) })
}
