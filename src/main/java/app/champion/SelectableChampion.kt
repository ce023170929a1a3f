package app.champion

/** The name the champion list uses for a champion with its selection flag. */
typealias SelectableChampion = SelectableItemChampion
