package pm

/** Adapter for the minified name `pm.d_2`: kotlinx.coroutines.flow.Flow (the paged items). */
typealias d_2<T> = kotlinx.coroutines.flow.Flow<T>
