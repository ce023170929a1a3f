package widgets

import android.widget.TextView
import edittext.textChanges
import kotlinx.coroutines.flow.Flow

/** The text after each change, as a flow (see edittext.textChanges). */
fun TextView.listenTextChanges(): Flow<CharSequence?> = textChanges()
