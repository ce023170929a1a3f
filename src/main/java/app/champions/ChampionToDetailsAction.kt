package app.champions

/** The name the champion list uses for the champions -> champion details direction. */
typealias ChampionToDetailsAction = ActionChampionsFragmentToBriraFenFragment
