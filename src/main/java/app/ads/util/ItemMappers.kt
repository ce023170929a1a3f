package app.ads.util

import app.tft.comp.Champion
import app.tft.comp.Item

/**
 * A champion's item as the item screens' Item, as ProfileUtilsKt.toMatchDto builds it (that
 * decompiled file stays out of the build): the id narrowed to Int, no description or effects, a
 * missing recipe as an empty list, traits with their pk first and an empty icon name.
 */
fun toMatchDto(item: Champion.Item): Item = Item(
    item.id.toInt(), item.pk, item.name, "", item.imageURL, false,
    item.from?.map(::toMatchDto) ?: emptyList(), emptyList(),
    item.traits?.map { Item.ItemTrait(it.pk, it.id.toInt(), it.name, it.imageURL, "") }, false
)
