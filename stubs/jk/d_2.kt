package jk

/** Adapter for the minified name `jk.d_2`: kotlin.jvm.internal.ClassBasedDeclarationContainer. */
typealias d_2 = kotlin.jvm.internal.ClassBasedDeclarationContainer
