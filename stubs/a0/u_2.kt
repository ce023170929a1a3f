package a0

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Adapter for the minified name `a0.u_2`: the horizontal-alignment modifier of a Column child
 * (ColumnScope.align); here the child takes the row's width and places its content by
 * [alignment]. The inspector info is not used.
 */
class u_2(alignment: Alignment.Horizontal, inspectorInfo: Any?) :
    Modifier by Modifier.fillMaxWidth().wrapContentWidth(alignment)
