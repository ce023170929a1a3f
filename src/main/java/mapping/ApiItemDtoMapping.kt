package mapping

import app.tft.comp.Item
import com.solvirex.tacter.tft.data.items.dtos.ApiItemDto

/**
 * An item DTO to the item model. The parents an item is combined from become its from list,
 * mapped by recursion; a null traits list stays null.
 */
fun ApiItemDto.toItem(): Item = Item(
    id = itemId,
    pk = itemPk,
    name = name,
    desc = desc,
    imageURL = iconURL,
    stakable = isStakable,
    from = parents.map { it.toItem() },
    effects = effects.map { Item.ItemEffect(it.name, it.value, it.iconURL, it.color) },
    traits = traits?.map { Item.ItemTrait(it.traitPk, it.traitId, it.name, it.iconURL, it.iconName) },
    isShadow = isShadow
)
