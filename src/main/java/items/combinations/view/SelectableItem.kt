package items.combinations.view

/** The name the item screens use for an item with its selection flag. */
typealias SelectableItem = SelectableItemCombinations
