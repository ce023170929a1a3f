package b5

/** Adapter for the minified name `b5.e_2`: coil.ImageLoader. */
typealias e_2 = coil.ImageLoader
