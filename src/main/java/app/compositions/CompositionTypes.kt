package app.compositions

/**
 * Names the repository uses for the string keys of the backend: a composition's pk, and the pks
 * of the champions, traits and items that filter a search.
 */
typealias CompositionId = String

typealias ChampionPk = String

typealias TraitPk = String

typealias ItemPk = String
