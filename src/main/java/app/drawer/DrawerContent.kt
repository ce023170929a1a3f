/*
 * Builds a side navigation drawer in Compose. navigationDrawer shows the caller's main content in
 * a box that slides right while drawerState is Open. It lays a translucent scrim over that content
 * and draws a 96 dp gameList panel at the left edge. gameList stacks the games and the sections in
 * two lazy columns, and every tapped item passes its own entry to one shared callback. The drawer
 * keeps no state of its own, so the caller must update drawerState and selectedMenuItem after each
 * callback.
 */
package app.drawer

import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.DrawerValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColors
import app.theme2.AppFonts

@Composable
fun gameItem(selected: Boolean, game: GameMenuEntry.GameEntry, itemCallback: (menuItem: GameMenuEntry) -> Unit) {
    Row {
        // Selection indicator strip
        Box(modifier = Modifier.padding(top = 8.dp).size(4.dp, 40.dp).background(if (selected) AppColors.palette05 else Color.Transparent))
        // The bottom padding is applied before clickable, so the 28 dp gap under each item does
        // not respond to taps. The indicator strip sits outside this column and is not tappable
        // either.
        Column(
            modifier = Modifier.padding(bottom = 28.dp).clickable { itemCallback(game) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 12 dp padding around the 32 dp icon fills the 56 dp tile exactly (12 + 32 + 12).
            // The tile gets its rounded background only while the item is selected.
            Box(modifier = Modifier.background(if (selected) AppColors.palette02 else Color.Transparent, RoundedCornerShape(8.dp)).size(56.dp)) {
                Image(
                    painter = painterResource(game.iconRes),
                    contentDescription = "Game icon",
                    modifier = Modifier.padding(12.dp).size(32.dp)
                )
            }
            Text(
                text = stringResource(game.labelRes),
                modifier = Modifier.fillMaxWidth().padding(start = 6.dp, top = 4.dp, end = 6.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

@Composable
fun gameList(
    games: List<GameMenuEntry.GameEntry>,
    sections: List<GameMenuEntry.MenuEntry>,
    selectedGame: GameMenuEntry,
    itemCallback: (menuItem: GameMenuEntry) -> Unit,
) {
    Column(Modifier.fillMaxHeight().width(96.dp).background(AppColors.palette27)) {
        // After the divider's fixed 33 dp (1 dp line plus 16 dp above and below), the remaining
        // height is split 5 to 3. For example, 800 dp left over gives the games 500 dp and the
        // sections 300 dp.
        LazyColumn(modifier = Modifier.padding(top = 32.dp).weight(5f)) {
            // The selected game is found by comparing each entry with selectedGame using ==, so
            // the highlight depends on how GameMenuEntry defines equality.
            items(games.size) { item ->
                gameItem(games[item] == selectedGame, games[item], itemCallback)
            }
        }
        Divider(modifier = Modifier.padding(vertical = 16.dp), color = AppColors.palette30, thickness = 1.dp)
        LazyColumn(Modifier.weight(3f)) {
            items(sections.size) { item ->
                sectionItem(sections[item], itemCallback)
            }
        }
    }
}

@Composable
fun sectionItem(section: GameMenuEntry.MenuEntry, itemCallback: (menuItem: GameMenuEntry) -> Unit) {
    Row {
        Column(
            modifier = Modifier.padding(bottom = 16.dp).clickable { itemCallback(section) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 16 dp padding around the 24 dp icon centres it in the 56 dp circle (16 + 24 +
            // 16). Unlike game items, section items have no selected look.
            Box(modifier = Modifier.background(AppColors.palette02, CircleShape).size(56.dp)) {
                Image(
                    painter = painterResource(section.iconRes),
                    contentDescription = "Game icon",
                    modifier = Modifier.padding(16.dp).size(24.dp)
                )
            }
            Text(
                text = stringResource(section.labelRes),
                modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 4.dp, end = 12.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}


@Composable
fun navigationDrawer(
    drawerState: DrawerValue,
    games: List<GameMenuEntry.GameEntry>,
    sections: List<GameMenuEntry.MenuEntry>,
    selectedMenuItem: GameMenuEntry,
    callback: (GameMenuEntry) -> Unit,
    closeMenuCallback: () -> Unit,
    mainContent: @Composable () -> Unit
) {
    BoxWithConstraints(Modifier.background(AppColors.palette02)) {
        // Converts the maximum height from pixels to dp so the drawer panel matches the full box
        // height. For example, 2400 px at density 3 gives 800 dp.
        val maxHeightDp = with(LocalDensity.current) { constraints.maxHeight.toDp() }
        // Shifts the main content to the right while the drawer is open
        val contentOffset by animateOffsetAsState(Offset(if (drawerState == DrawerValue.Open) 96f else 0f, 0f))
        Box(Modifier) {
            // The animated offset is a plain float that is read back as dp. Its target of 96
            // therefore matches the 96 dp panel width, and the content slides exactly clear of the
            // drawer.
            Box(Modifier.offset(contentOffset.x.dp, contentOffset.y.dp)) {
                mainContent()
                // The scrim is drawn after mainContent inside the shifted box, so it covers the
                // content. Taps on it close the drawer instead of reaching the content underneath.
                if (drawerState == DrawerValue.Open) {
                    Box(
                        Modifier.background(AppColors.palette02.copy(alpha = 0.4f))
                            .fillMaxSize()
                            .clickable { closeMenuCallback() }
                    )
                }
            }
            // The panel is drawn after the shifted box, so it sits on top at the left edge. It
            // appears and disappears at once; only the content offset is animated.
            if (drawerState == DrawerValue.Open) {
                Box(Modifier.size(96.dp, maxHeightDp)) {
                    gameList(games, sections, selectedMenuItem) { menuItem -> callback(menuItem) }
                }
            }
        }
    }
}
