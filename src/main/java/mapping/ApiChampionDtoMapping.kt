package mapping

import app.tft.comp.Champion
import com.solvirex.tacter.tft.data.champions.dtos.ApiChampionDto
import com.solvirex.tacter.tft.data.traits.dtos.ApiCompositionSlot
import com.solvirex.tacter.tft.data.traits.dtos.ChampionCompositionSlot
import com.solvirex.tacter.tft.data.traits.dtos.DorraRioReference

/**
 * Champion, item and trait DTOs to the composition model (the same mapping as the static
 * toChampion/toItem/toTrait of app.ui.util.UiHelpers). A missing level becomes 1.
 */
fun ApiChampionDto.toChampion(): Champion = Champion(
    championId, championPk, iconURL, name, level ?: 1, cost, costColor, tier,
    traits.map { it.toTrait() },
    items.map { it.toItem() }
)

/**
 * Nested from items are mapped by recursion; a null from or traits list stays null.
 */
fun ApiChampionDto.ApiItemDto.toItem(): Champion.Item = Champion.Item(
    itemId, itemPk, name, iconURL,
    from?.map { it.toItem() },
    traits?.map { it.toTrait() }
)

fun ApiChampionDto.ApiTraitDto.toTrait(): Champion.Trait = Champion.Trait(traitId, traitPk, name, iconURL)

/**
 * A champion of a composition as the traits calculation asks for it: its key and its items' keys.
 */
fun Champion.toApiCompositionSlot(): ApiCompositionSlot = ApiCompositionSlot(
    ChampionCompositionSlot(pk, id),
    items.map { DorraRioReference(it.pk, it.id) }
)
