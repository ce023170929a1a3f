package app.champions2

/**
 * The local side of ChampionsRepository. Champions are always read from the network, so it holds
 * nothing yet.
 */
class ChampionsLocalDatasource
