/*
 * Draws up to maxUnits champion portraits of one participant's board in a single row, each 24 dp,
 * clipped to 4 dp rounded corners and bordered in the champion's cost colour.
 */
package app.matchdetails

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.champion.view.PainterImage
import com.google.accompanist.coil.rememberCoilPainter
import com.solvirex.tacter.tft.model.CompositionChampion

/**
 * A participant's board on the match-details screen: the first [maxUnits] champions in a row,
 * each framed in its cost colour.
 */
@Composable
fun UnitList(units: List<CompositionChampion>, maxUnits: Int) {
    Row {
        // take keeps list order and passes a shorter list through whole, e.g. 9 units with
        // maxUnits 8 show the first 8; zero draws nothing and a negative value throws.
        units.take(maxUnits).forEach { unit ->
            val shape = RoundedCornerShape(4.dp)
            // parseColor throws IllegalArgumentException when costColor is not a colour string it
            // accepts, such as "#RRGGBB", so every unit needs a valid one.
            PainterImage(
                painter = rememberCoilPainter(unit.imageURL),
                modifier = Modifier
                    .padding(end = 2.dp)
                    .size(24.dp)
                    .clip(shape)
                    .border(1.dp, Color(android.graphics.Color.parseColor(unit.costColor)), shape)
            )
        }
    }
}
