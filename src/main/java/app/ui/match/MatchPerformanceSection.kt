/*
 * Builds a match summary card from one MatchPerformance value: an outer column holding a divider
 * call, a kills row, two gold bars, an objectives row, a bans row and a second divider call. Every
 * figure comes from matchPerformance.blueTeam or matchPerformance.redTeam, and this file only
 * converts the figures with toString or toFloat, doing no other arithmetic on them. Each block
 * follows the same steps on groupComposer: an opening sequence, the layout node setup, the block's
 * content, then a closing sequence, so blocks nest and must close in reverse order. ObjectiveBadge
 * draws one tinted icon above a number, and unlike the section it builds a dirty mask from its
 * arguments that decides whether it takes its short branch.
 */
package app.ui.match

import a0.d1_2
import a0.e1_2
import a0.f1_2
import a0.j1_2
import a0.m1_2

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build

import androidx.compose.ui.platform.g0_2
import androidx.compose.ui.platform.s0_2

import app.ui.matchstate.LOLMatchDetailsPerformance as MatchPerformance
import app.theme2.AppColors

import com.solvirex.tacter.tft.R

import g0.i0_2
import g0.u4_2

import i0.e2_2

/**
 * Runs its whole body on every call, because changed is never tested here and is only forwarded,
 * with its lowest bit set, by the lambda at the end; only ObjectiveBadge has a path that skips its
 * content.
 */
fun MatchPerformanceSection(
    matchPerformance: MatchPerformance,
    composer: i0.g_2,
    changed: Int
) {
    val groupComposer = composer.q(971111470)
    // Every modifier chain below starts from this one value, so the rows do not carry the Slate800
    // arguments that only cardModifier receives.
    val baseModifier = s0.f_2.a_2.t
    val cardModifier = x.b_2.d(baseModifier, AppColors.Slate800, null, 2)

    // Outer column holding the whole section
    groupComposer.e(-1113031299)
    val topArrangement = a0.d_2.d
    val startAlignment = s0.a_2.a_3.l
    val columnPolicy = a0.o_2.a(topArrangement, startAlignment, groupComposer, 0)
    groupComposer.e(1376089335)
    // The two lookup keys taken here are reused by every row, and each row reads density and
    // layout direction again through groupComposer.v instead of reusing these two values.
    val localDensity = g0_2.e_4
    val density = groupComposer.v(localDensity)
    val localLayoutDirection = g0_2.i_3
    val layoutDirection = groupComposer.v(localLayoutDirection)
    val nodeConstructor = j1.a_2.a_3.b_5
    val columnContent = i1.p_2.a(cardModifier)
    // The branch ends in a throw, so execution goes on only when groupComposer.w() is an i0.d_2;
    // every block in this file makes the same check before its node steps.
    if (groupComposer.w() !is i0.d_2) {
        f.n_2.i()
        throw NullPointerException()
    }
    groupComposer.s()
    if (groupComposer.n()) {
        groupComposer.f(nodeConstructor)
    } else {
        groupComposer.G()
    }
    groupComposer.u()
    val setMeasurePolicy = j1.a_2.a_3.e
    // Measure policy, density and layout direction are each paired with their own key from
    // j1.a_2.a_3, in that order; the rows below hand the same three pairs to one i0_2.a call.
    e2_2.a(groupComposer, columnPolicy, setMeasurePolicy)
    val setDensity = j1.a_2.a_3.d_5
    e2_2.a(groupComposer, density, setDensity)
    val setLayoutDirection = j1.a_2.a_3.f
    val columnSkippable = v.d_2.a(groupComposer, layoutDirection, setLayoutDirection, groupComposer)
    columnContent.invoke(columnSkippable, groupComposer, 0)
    groupComposer.e(2058660585)
    groupComposer.e(276693241)
    val dividerThickness = 1f
    val dividerColor = AppColors.Slate700
    // This call sits inside the outer column before the score row, and the call near the end of
    // the file passes the same color and thickness values.
    g0.g0_2.a(null, dividerColor, dividerThickness, 0.0F, groupComposer, 384, 9)

    // Score row: blue kills, sword icon, red kills
    val largeSpacing = 16f
    val scoreTopPadding = f.h_2.r(baseModifier, 0.0F, largeSpacing, 0.0F, 0.0F, 13)
    val centerHorizontally = s0.a_2.a_3.m
    val inspectorInfo = s0_2.a_5
    val scoreRowModifier =
        f.h_2.p(scoreTopPadding.then(a0.u_2(centerHorizontally, inspectorInfo)), largeSpacing, 0.0F, 2)
    val scoreAlignment = s0.a_2.a_3.k
    groupComposer.e(-1989997546)
    val startArrangement = a0.d_2.b
    val scoreRowPolicy = d1_2.a(startArrangement, scoreAlignment, groupComposer, 0)
    groupComposer.e(1376089335)
    val scoreDensity = groupComposer.v(localDensity)
    val scoreLayoutDirection = groupComposer.v(localLayoutDirection)
    val scoreRowContent = i1.p_2.a(scoreRowModifier)
    if (groupComposer.w() !is i0.d_2) {
        f.n_2.i()
        throw NullPointerException()
    }
    groupComposer.s()
    if (groupComposer.n()) {
        groupComposer.f(nodeConstructor)
    } else {
        groupComposer.G()
    }
    // The argument order matches the three e2_2.a pairs of the outer column, with the policy
    // first, then density, then layout direction.
    val scoreRowSkippable = i0_2.a(
        groupComposer, groupComposer, scoreRowPolicy, setMeasurePolicy, groupComposer, scoreDensity,
        setDensity, groupComposer, scoreLayoutDirection, setLayoutDirection, groupComposer
    )
    scoreRowContent.invoke(scoreRowSkippable, groupComposer, 0)
    groupComposer.e(2058660585)
    groupComposer.e(-326682743)
    // Captured once and passed to every e1_2.a_2.a call in the gold, objectives and bans rows.
    val rowScope = f1_2.a
    // A kill count is shown as plain decimal text, so 12 becomes "12" with no padding or cap.
    val blueKills = matchPerformance.blueTeam.kills.toString()
    val blueColor = AppColors.BlueTeam
    // Both score styles take the same size argument and differ only in team color, so a change to
    // one side should be made to the other.
    val blueStyle = s.c_2.c(blueColor, x.b_2.l(24))
    u4_2.c(
        blueKills, null, 0L, 0L, null, null, null, 0L, null, null, x.b_2.l(32), 0, false, 0, null, blueStyle,
        groupComposer, 0, 70, 31742
    )
    // Placed between the two kill texts, so the row reads blue kills, icon, red kills from the
    // start edge.
    val swordPainter = j.d_2.B(R.drawable.ic_sword, groupComposer, 0)
    val mediumSpacing = 8f
    q6.s_2.a(
        swordPainter, null, j1_2.k(f.h_2.p(baseModifier, mediumSpacing, 0.0F, 2), largeSpacing), null, null,
        0.0F, null, groupComposer, 392, 122
    )
    val redKills = matchPerformance.redTeam.kills.toString()
    val redColor = AppColors.RedTeam
    val redStyle = s.c_2.c(redColor, x.b_2.l(24))
    u4_2.c(
        redKills, null, 0L, 0L, null, null, null, 0L, null, null, x.b_2.l(32), 0, false, 0, null, redStyle,
        groupComposer, 0, 70, 31742
    )
    // These five calls balance the row's opening calls, and the same L, L, M, L, L sequence ends
    // each row block opened with -1989997546; content added after them lands in the enclosing
    // column.
    groupComposer.L()
    groupComposer.L()
    groupComposer.M()
    groupComposer.L()
    groupComposer.L()

    // Gold bars, weighted by each team's gold
    val goldBarsModifier = f.h_2.r(f.h_2.p(baseModifier, largeSpacing, 0.0F, 2), 0.0F, 2f, 0.0F, 0.0F, 13)
    groupComposer.e(-1989997546)
    val rowAlignment = s0.a_2.a_3.j
    val goldBarsPolicy = d1_2.a(startArrangement, rowAlignment, groupComposer, 0)
    groupComposer.e(1376089335)
    val goldBarsDensity = groupComposer.v(localDensity)
    val goldBarsLayoutDirection = groupComposer.v(localLayoutDirection)
    val goldBarsContent = i1.p_2.a(goldBarsModifier)
    if (groupComposer.w() !is i0.d_2) {
        f.n_2.i()
        throw NullPointerException()
    }
    groupComposer.s()
    if (groupComposer.n()) {
        groupComposer.f(nodeConstructor)
    } else {
        groupComposer.G()
    }
    val goldBarsSkippable = i0_2.a(
        groupComposer, groupComposer, goldBarsPolicy, setMeasurePolicy, groupComposer, goldBarsDensity,
        setDensity, groupComposer, goldBarsLayoutDirection, setLayoutDirection, groupComposer
    )
    goldBarsContent.invoke(goldBarsSkippable, groupComposer, 0)
    groupComposer.e(2058660585)
    groupComposer.e(-326682743)
    // Gold enters as a float in the third argument. For example, 50000 and 40000 become 50000.0f
    // and 40000.0f in the same slot of the same call, so besides color and corners this number is
    // all that tells the two bars apart.
    val blueBarModifier = e1_2.a_2.a(
        rowScope, j1_2.i(baseModifier, mediumSpacing), matchPerformance.blueTeam.gold.toFloat(), false, 2, null
    )
    val smallSpacing = 4f
    // The blue bar gets smallSpacing in the first and fourth corner arguments and the red bar in
    // the second and third, so the two shapes mirror each other.
    a0.g_2.a(
        x.b_2.c(blueBarModifier, blueColor, d0.g_2.c(smallSpacing, 0.0F, 0.0F, smallSpacing, 6)),
        groupComposer, 0
    )
    // The smallSpacing value is also passed to the call that sits between the two bar calls.
    m1_2.a(j1_2.o(baseModifier, smallSpacing), groupComposer, 6)
    a0.g_2.a(
        x.b_2.c(
            e1_2.a_2.a(
                rowScope, j1_2.i(baseModifier, mediumSpacing), matchPerformance.redTeam.gold.toFloat(), false, 2,
                null
            ),
            redColor,
            d0.g_2.c(0.0F, smallSpacing, smallSpacing, 0.0F, 9)
        ),
        groupComposer, 0
    )
    groupComposer.L()
    groupComposer.L()
    groupComposer.M()
    groupComposer.L()
    groupComposer.L()

    // Objectives row: blue badges, gold comparison, red badges
    val objectivesModifier = f.h_2.p(
        f.h_2.r(j1_2.h(baseModifier, 0.0F, 1), 0.0F, mediumSpacing, 0.0F, 0.0F, 13), largeSpacing, 0.0F, 2
    )
    groupComposer.e(-1989997546)
    val objectivesPolicy = d1_2.a(startArrangement, rowAlignment, groupComposer, 0)
    groupComposer.e(1376089335)
    val objectivesDensity = groupComposer.v(localDensity)
    val objectivesLayoutDirection = groupComposer.v(localLayoutDirection)
    val objectivesContent = i1.p_2.a(objectivesModifier)
    if (groupComposer.w() !is i0.d_2) {
        f.n_2.i()
        throw NullPointerException()
    }
    groupComposer.s()
    if (groupComposer.n()) {
        groupComposer.f(nodeConstructor)
    } else {
        groupComposer.G()
    }
    val objectivesSkippable = i0_2.a(
        groupComposer, groupComposer, objectivesPolicy, setMeasurePolicy, groupComposer, objectivesDensity,
        setDensity, groupComposer, objectivesLayoutDirection, setLayoutDirection, groupComposer
    )
    objectivesContent.invoke(objectivesSkippable, groupComposer, 0)
    groupComposer.e(2058660585)
    groupComposer.e(-326682743)
    // Both badge groups use this arrangement, while the outer rows use startArrangement.
    val objectivesArrangement = a0.d_2.g
    // The blue group, the gold comparison and the red group all pass 1.0F in the same argument
    // slot of e1_2.a_2.a.
    val blueObjectivesModifier = e1_2.a_2.a(rowScope, baseModifier, 1.0F, false, 2, null)
    groupComposer.e(-1989997546)
    val blueObjectivesPolicy = d1_2.a(objectivesArrangement, rowAlignment, groupComposer, 0)
    groupComposer.e(1376089335)
    val blueObjectivesDensity = groupComposer.v(localDensity)
    val blueObjectivesLayoutDirection = groupComposer.v(localLayoutDirection)
    val blueObjectivesContent = i1.p_2.a(blueObjectivesModifier)
    if (groupComposer.w() !is i0.d_2) {
        f.n_2.i()
        throw NullPointerException()
    }
    groupComposer.s()
    if (groupComposer.n()) {
        groupComposer.f(nodeConstructor)
    } else {
        groupComposer.G()
    }
    val blueObjectivesSkippable = i0_2.a(
        groupComposer, groupComposer, blueObjectivesPolicy, setMeasurePolicy, groupComposer,
        blueObjectivesDensity, setDensity, groupComposer, blueObjectivesLayoutDirection, setLayoutDirection,
        groupComposer
    )
    blueObjectivesContent.invoke(blueObjectivesSkippable, groupComposer, 0)
    groupComposer.e(2058660585)
    groupComposer.e(-326682743)
    val blueInhibitors = matchPerformance.blueTeam.inhibitors
    // Turned into a Long because ObjectiveBadge takes its color as a Long; blue badges use
    // Green400 and red badges use Red400.
    val blueBadgeColor = AppColors.Green400.value.toLong()
    // The blue order is inhibitor, baron, turret, dragon and the red order below is its reverse,
    // so like badges mirror each other around the gold comparison.
    ObjectiveBadge(R.drawable.ic_inhib, blueInhibitors, blueBadgeColor, groupComposer, 0)
    ObjectiveBadge(R.drawable.ic_baron, matchPerformance.blueTeam.barons, blueBadgeColor, groupComposer, 0)
    ObjectiveBadge(R.drawable.ic_turret, matchPerformance.blueTeam.turrets, blueBadgeColor, groupComposer, 0)
    ObjectiveBadge(R.drawable.ic_drake, matchPerformance.blueTeam.dragons, blueBadgeColor, groupComposer, 0)
    // The blue group ends with this single call, while the red group ends with the five-call
    // sequence.
    v.l_2.a(groupComposer)
    // Gets the raw integer gold totals, not the float values used for the bars.
    showGoldComparison(
        matchPerformance.blueTeam.gold,
        matchPerformance.redTeam.gold,
        e1_2.a_2.a(rowScope, baseModifier, 1.0F, false, 2, null),
        groupComposer,
        0,
        0
    )
    val redObjectivesModifier = e1_2.a_2.a(rowScope, baseModifier, 1.0F, false, 2, null)
    groupComposer.e(-1989997546)
    val redObjectivesPolicy = d1_2.a(objectivesArrangement, rowAlignment, groupComposer, 0)
    groupComposer.e(1376089335)
    val redObjectivesDensity = groupComposer.v(localDensity)
    val redObjectivesLayoutDirection = groupComposer.v(localLayoutDirection)
    val redObjectivesContent = i1.p_2.a(redObjectivesModifier)
    if (groupComposer.w() !is i0.d_2) {
        f.n_2.i()
        throw NullPointerException()
    }
    groupComposer.s()
    if (groupComposer.n()) {
        groupComposer.f(nodeConstructor)
    } else {
        groupComposer.G()
    }
    val redObjectivesSkippable = i0_2.a(
        groupComposer, groupComposer, redObjectivesPolicy, setMeasurePolicy, groupComposer,
        redObjectivesDensity, setDensity, groupComposer, redObjectivesLayoutDirection, setLayoutDirection,
        groupComposer
    )
    redObjectivesContent.invoke(redObjectivesSkippable, groupComposer, 0)
    groupComposer.e(2058660585)
    groupComposer.e(-326682743)
    val redDragons = matchPerformance.redTeam.dragons
    val redBadgeColor = AppColors.Red400.value.toLong()
    ObjectiveBadge(R.drawable.ic_drake, redDragons, redBadgeColor, groupComposer, 0)
    ObjectiveBadge(R.drawable.ic_turret, matchPerformance.redTeam.turrets, redBadgeColor, groupComposer, 0)
    ObjectiveBadge(R.drawable.ic_baron, matchPerformance.redTeam.barons, redBadgeColor, groupComposer, 0)
    ObjectiveBadge(R.drawable.ic_inhib, matchPerformance.redTeam.inhibitors, redBadgeColor, groupComposer, 0)
    // The first five calls close the red badge group and the next five close the objectives row;
    // swapping the two sets would change which block is closed first.
    groupComposer.L()
    groupComposer.L()
    groupComposer.M()
    groupComposer.L()
    groupComposer.L()
    groupComposer.L()
    groupComposer.L()
    groupComposer.M()
    groupComposer.L()
    groupComposer.L()

    // Bans row: blue bans, label, red bans
    val bansModifier = f.h_2.r(f.h_2.p(baseModifier, largeSpacing, 0.0F, 2), 0.0F, 6f, 0.0F, 10f, 5)
    groupComposer.e(-1989997546)
    val bansPolicy = d1_2.a(startArrangement, rowAlignment, groupComposer, 0)
    groupComposer.e(1376089335)
    val bansDensity = groupComposer.v(localDensity)
    val bansLayoutDirection = groupComposer.v(localLayoutDirection)
    val bansContent = i1.p_2.a(bansModifier)
    if (groupComposer.w() !is i0.d_2) {
        f.n_2.i()
        throw NullPointerException()
    }
    groupComposer.s()
    if (groupComposer.n()) {
        groupComposer.f(nodeConstructor)
    } else {
        groupComposer.G()
    }
    val bansSkippable = i0_2.a(
        groupComposer, groupComposer, bansPolicy, setMeasurePolicy, groupComposer, bansDensity, setDensity,
        groupComposer, bansLayoutDirection, setLayoutDirection, groupComposer
    )
    bansContent.invoke(bansSkippable, groupComposer, 0)
    groupComposer.e(2058660585)
    groupComposer.e(-326682743)
    // Blue passes true and red passes false in the second argument; apart from the team's bans,
    // that flag is the only difference between the two calls.
    showBans(
        matchPerformance.blueTeam.bans,
        true,
        e1_2.a_2.a(rowScope, baseModifier, 1.0F, false, 2, null),
        groupComposer,
        56,
        0
    )
    // The label takes the same 1.0F slot value as both ban groups, and its style uses Slate400 at
    // size 12, the same as the badge counts.
    val bansLabel = androidx.appcompat.widget.m_2.s(R.string.LOLMatchDetails_Bans, groupComposer)
    val bansLabelStyle = s.c_2.c(AppColors.Slate400, x.b_2.l(12))
    u4_2.c(
        bansLabel, e1_2.a_2.a(rowScope, baseModifier, 1.0F, false, 2, null), 0L, 0L, null, null, null, 0L, null,
        x1.c_2(3), 0L, 0, false, 0, null, bansLabelStyle, groupComposer, 1073741824, 64, 32252
    )
    showBans(
        matchPerformance.redTeam.bans,
        false,
        e1_2.a_2.a(rowScope, baseModifier, 1.0F, false, 2, null),
        groupComposer,
        56,
        0
    )
    v.l_2.a(groupComposer)
    // Comes after the bans content and before the last closing sequence, which closes the outer
    // column.
    g0.g0_2.a(null, dividerColor, dividerThickness, 0.0F, groupComposer, 384, 9)
    groupComposer.L()
    groupComposer.L()
    groupComposer.M()
    groupComposer.L()
    groupComposer.L()

    // Recomposes this section with the same arguments when invalidated
    val scope = groupComposer.y()
    if (scope != null) {
        scope.a { nestedComposer: i0.g_2, _: Int ->
            MatchPerformanceSection(matchPerformance, nestedComposer, changed or 1)
        }
    }
}

/**
 * Shows an iconRes image tinted with color above count as text; callers in this file pass changed
 * as 0, so all three argument checks run.
 */
fun ObjectiveBadge(
    iconRes: Int,
    count: Int,
    color: Long,
    composer: i0.g_2,
    changed: Int
) {
    // Starts as the caller's bits, and the checks below add a code for each slot the caller left
    // at zero.
    var dirty = changed
    val groupComposer = composer.q(691144951)
    // Mark each argument as changed or unchanged unless the caller already knows
    if ((changed and 0xe) == 0) {
        // The slots are iconRes in 0xe, count in 0x70 and color in 0x380; an empty slot gets the
        // higher code (4, 32, 256) when j or k returns true and the lower code (2, 16, 128)
        // otherwise.
        dirty = (if (groupComposer.j(iconRes)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (groupComposer.j(count)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (groupComposer.k(color)) 256 else 128
    }
    // Example: with changed 0 and every check false, dirty is 2|16|128 = 146 = 0x92, the mask
    // keeps 146, the xor gives 0 and the short path runs if t() is true. If only count's check is
    // true, dirty is 162, masked 130, xor 16, so the full branch runs. Bit 1 is inside the mask,
    // so changed or 1 always leads to the full branch.
    if (((dirty and 0x2db) xor 0x92) == 0 && groupComposer.t()) {
        groupComposer.A()
    } else {
        // The same alignment value the score row uses, here given as the column's alignment.
        val centerHorizontally = s0.a_2.a_3.m
        groupComposer.e(-1113031299)
        val baseModifier = s0.f_2.a_2.t
        val columnPolicy = a0.o_2.a(a0.d_2.d, centerHorizontally, groupComposer, 0)
        groupComposer.e(1376089335)
        val density = groupComposer.v(g0_2.e_4)
        val layoutDirection = groupComposer.v(g0_2.i_3)
        val nodeCompanion = j1.a_2.f_4
        val nodeConstructor = j1.a_2.a_3.b_5
        val columnContent = i1.p_2.a(baseModifier)
        if (groupComposer.w() !is i0.d_2) {
            f.n_2.i()
            throw NullPointerException()
        }
        groupComposer.s()
        if (groupComposer.n()) {
            groupComposer.f(nodeConstructor)
        } else {
            groupComposer.G()
        }
        // Unlike the section's blocks, this one also passes nodeCompanion and the "composer"
        // string before the three setter pairs.
        v.o_2.a(groupComposer, groupComposer, "composer", nodeCompanion)
        e2_2.a(groupComposer, columnPolicy, j1.a_2.a_3.e)
        e2_2.a(groupComposer, density, j1.a_2.a_3.d_5)
        val columnSkippable =
            v.m_2.a(groupComposer, layoutDirection, j1.a_2.a_3.f, groupComposer, "composer", groupComposer)
        columnContent.invoke(columnSkippable, groupComposer, 0)
        groupComposer.e(2058660585)
        groupComposer.e(276693241)
        // Forwards only the iconRes slot of dirty with the painter call.
        val painter = j.d_2.B(iconRes, groupComposer, dirty and 0xe)
        val iconModifier = j1_2.k(baseModifier, 20f)
        // At API 29 and above the filter comes from x0.j_2.a.a. Below that the framework
        // PorterDuffColorFilter is used, which needs an Int color and a PorterDuff.Mode, so the
        // Long color and the code 5 are converted first. Both paths get the same color and the
        // same code.
        val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) x0.j_2.a.a(color, 5)
            else PorterDuffColorFilter(androidx.appcompat.widget.m_2.u(color), f.b_2.C(5))
        q6.s_2.a(painter, null, iconModifier, null, null, 0.0F, x0.r_2(filter), groupComposer, 392, 58)
        // A zero count is still shown as "0", so a badge never disappears for lack of the
        // objective.
        val countText = count.toString()
        val countStyle = s.c_2.c(AppColors.Slate400, x.b_2.l(12))
        u4_2.c(
            countText, f.h_2.r(baseModifier, 0.0F, 4f, 0.0F, 0.0F, 13), 0L, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, null, countStyle, groupComposer, 48, 64, 32764
        )
        v.l_2.a(groupComposer)
    }
    // Recomposes this badge with the same arguments when invalidated
    val scope = groupComposer.y()
    // Registered after both branches, so a badge that took the A() path still leaves a lambda for
    // a rerun.
    if (scope != null) {
        scope.a { nestedComposer: i0.g_2, _: Int ->
            ObjectiveBadge(iconRes, count, color, nestedComposer, changed or 1)
        }
    }
}
