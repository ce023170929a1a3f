/*
 * Draws two rows for a match list: a full-width clickable row with a localized "more matches"
 * label, and a date header that shows the day's text followed by the win rate, wins and losses.
 * Each function takes the caller's composer and an int flag word `i`. From these it either emits
 * its layout and texts or calls A() instead. Each then registers a lambda through the object
 * returned by y(), so that it can be called again with the same argument.
 */
package app.summoner.ui

import a0.d1_2
import a0.j1_2
import androidx.compose.ui.platform.g0_2
import app.theme2.AppColors
import com.solvirex.tacter.tft.R
import g0.i0_2
import g0.u4_2
import i0.e2_2
import i0.o1_2
import java.util.Objects

/**
 * Emits a clickable box with one centered-style text line. `onClick` runs through a wrapper lambda
 * that is kept across calls.
 */
fun showMoreMatchesButton(onClick: () -> Unit, parentComposer: i0.g_2, i: Int) {
    val composer: i0.g_2 = parentComposer.q(-1293303584)
    // Worked case: with i = 0, if O(onClick) is true then tmp1 = 4, and (4 and 0xB) xor 2 = 2,
    // which is non-zero, so the body runs. If O(onClick) is false then tmp1 = 2, (2 and 0xB) xor 2
    // = 0, and the body runs only when t() is false.
    val tmp1 = if ((0xE and i) == 0) (if (composer.O(onClick)) 4 else 2) or i else i
    // Recomposition is skipped when the callback is unchanged and the composer allows skipping
    if ((tmp1 and 0xB xor 2 != 0) || !composer.t()) {
        val modifier = j1_2.h(s0.f_2.a_2.t, 0f, 1)
        composer.e(-3686930)
        val zO = composer.O(onClick)
        var objG = composer.g()
        // A new wrapper is built and passed to H only when O reports true or g() returns the
        // sentinel i0.g_2.a_2.b. Otherwise the object returned by g() is reused, so the click
        // handler given to x.n_2.c keeps its identity.
        if (zO || objG == i0.g_2.a_2.b) {
            objG = { onClick() }
            composer.H(objG)
        }
        composer.L()
        @Suppress("UNCHECKED_CAST")
        val modifierN = x.n_2.c(modifier, false, null, null, objG as () -> Unit, 7)
        val driverResource = s0.a_2.a_3.f
        composer.e(-1990474327)
        val measurePolicyD = a0.g_2.d(driverResource, false, composer, 0)
        composer.e(1376089335)
        val composeD = composer.v(g0_2.e_4)
        val layoutDirectionComposition = composer.v(g0_2.i_3)
        val node = j1.a_2.f_4
        Objects.requireNonNull(node)
        val composeD2 = j1.a_2.a_3.b_5
        val composeD3 = i1.p_2.a(modifierN)
        // Layout is emitted only when w() returns an i0.d_2. For anything else, f.n_2.i() is
        // called and a NullPointerException is thrown before any node work.
        if (composer.w() !is i0.d_2) {
            f.n_2.i()
            throw NullPointerException()
        }
        composer.s()
        // f(composeD2) is called when n() is true; otherwise G() is called. The setters that
        // follow run in both cases.
        if (composer.n()) {
            composer.f(composeD2)
        } else {
            composer.G()
        }
        v.o_2.a(composer, composer, "composer", node)
        e2_2.a(composer, measurePolicyD, j1.a_2.a_3.e)
        Objects.requireNonNull(node)
        e2_2.a(composer, composeD, j1.a_2.a_3.d_5)
        Objects.requireNonNull(node)
        val skippableUpdater = v.m_2.a(composer, layoutDirectionComposition, j1.a_2.a_3.f, composer, "composer", composer)
        (composeD3 as o0.b_2).invoke(skippableUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-1253629305)
        // The label comes from a string resource. It is drawn in AppColors.buttonText at size 14,
        // with 12 passed to f.h_2.n for the text modifier.
        val resources = androidx.appcompat.widget.m_2.s(R.string.SummonerDetails_MoreMatchesButton, composer)
        val composeD4 = AppColors.buttonText
        val textStyleN = s.c_2.c(composeD4, x.b_2.l(14))
        u4_2.c(resources, f.h_2.n(s0.f_2.a_2.t, 12f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyleN, composer, 48, 64, 32764)
        v.l_2.a(composer)
    } else {
        composer.A()
    }
    val endRestartGroup: o1_2? = composer.y()
    if (endRestartGroup != null) {
        // Re-invokes this composable when its scope is recomposed
        endRestartGroup.a { composer2: i0.g_2, _: Int ->
            showMoreMatchesButton(
                onClick,
                composer2,
                1 or i
            )
        }
    }
}

/**
 * Emits an outer horizontal row holding the date text, and inside it a second row with win rate,
 * wins and losses.
 */
fun showMatchDate(
    header: SummonerDetailsViewModel.ListItem.Date,
    composer: i0.g_2,
    i: Int
) {
    val composer2 = composer.q(1678549139)
    // Same flag logic as the button: bits 4 or 2 are added only when the 0xE bits of i are zero,
    // and the body is skipped only for 2 with t() true.
    val i2 = if ((0xE and i) == 0) i or (if (composer2.O(header)) 4 else 2) else i
    // Recomposition is skipped when the header is unchanged and the composer allows skipping
    if ((i2 and 0xB xor 2 != 0) || !composer2.t()) {
        val modifier = s0.f_2.a_2.t
        val modifierN = j1_2.h(modifier, 0.0f, 1)
        val modifierApplyPaddingSymmetricWithDefaults = f.h_2.p(modifierN, 16.0f, 0.0f, 2)
        val modifierApplyPaddingEdgesWithDefaults = f.h_2.r(modifierApplyPaddingSymmetricWithDefaults, 0.0f, 16.0f, 0.0f, 0.0f, 13)
        val horizontal = a0.d_2.h
        composer2.e(-1989997546)
        val alignment = s0.a_2.a_3.j
        val measurePolicyS = d1_2.a(horizontal, alignment, composer2, 0)
        composer2.e(1376089335)
        val composeD = composer2.v(g0_2.e_4)
        val layoutDirectionComposition = composer2.v(g0_2.i_3)
        Objects.requireNonNull(j1.a_2.f_4)
        val composeD2 = j1.a_2.a_3.b_5
        val composeD3 = i1.p_2.a(modifierApplyPaddingEdgesWithDefaults)
        if (composer2.w() !is i0.d_2) {
            f.n_2.i()
            throw NullPointerException()
        }
        composer2.s()
        if (composer2.n()) {
            composer2.f(composeD2)
        } else {
            composer2.G()
        }
        composer2.u()
        val composeD4 = j1.a_2.a_3.e
        e2_2.a(composer2, measurePolicyS, composeD4)
        val composeD5 = j1.a_2.a_3.d_5
        e2_2.a(composer2, composeD, composeD5)
        val composeD6 = j1.a_2.a_3.f
        (composeD3 as o0.b_2).invoke(v.d_2.a(composer2, layoutDirectionComposition, composeD6, composer2), composer2, 0)
        composer2.e(2058660585)
        composer2.e(-326682743)
        // The date text comes from toDisplayText on header.data, using the value read through
        // composer2.v with androidx.compose.ui.platform.r_2.b_5. It is drawn with x0.q_2.e at size
        // 15.
        val date = header.data.toDisplayText(composer2.v(androidx.compose.ui.platform.r_2.b_5))
        u4_2.c(date, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, s.c_2.c(x0.q_2.e, x.b_2.l(15)), composer2, 0, 64, 32766)
        composer2.e(-1989997546)
        // The inner row uses a0.d_2.b with the same vertical alignment, and the unpadded base
        // modifier. Its node setters are applied in one i0_2.a call instead of separate e2_2.a
        // calls.
        val measurePolicyS2 = d1_2.a(a0.d_2.b, alignment, composer2, 0)
        composer2.e(1376089335)
        val composeD7 = composer2.v(g0_2.e_4)
        val layoutDirectionComposition2 = composer2.v(g0_2.i_3)
        val composeD8 = i1.p_2.a(modifier)
        if (composer2.w() !is i0.d_2) {
            f.n_2.i()
            throw NullPointerException()
        }
        composer2.s()
        if (composer2.n()) {
            composer2.f(composeD2)
        } else {
            composer2.G()
        }
        val skippableUpdater = i0_2.a(composer2, composer2, measurePolicyS2, composeD4, composer2, composeD7, composeD5, composer2, layoutDirectionComposition2, composeD6, composer2)
        (composeD8 as o0.b_2).invoke(skippableUpdater, composer2, 0)
        composer2.e(2058660585)
        composer2.e(-326682743)
        // Example: a winRate of 55 displays as "55%".
        val percentWinRate = "${header.winRate}%"
        // The threshold is strict: a winRate of 51 uses winRateHigh, while exactly 50 uses
        // winRateLow.
        val textStyleN = s.c_2.c(if (header.winRate > 50) {
            AppColors.winRateHigh
        } else {
            AppColors.winRateLow
        }, x.b_2.l(12))
        u4_2.c(percentWinRate, f.h_2.r(modifier, 0.0f, 0.0f, 2.0f, 0.0f, 11), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyleN, composer2, 48, 64, 32764)
        // Wins and losses both use secondaryText at size 12. Only the win-rate and wins texts get
        // the modifier built with 2.0f.
        val win = header.wins
        val composeD9 = AppColors.secondaryText
        val textStyleN2 = s.c_2.c(composeD9, x.b_2.l(12))
        u4_2.c(win, f.h_2.r(modifier, 0.0f, 0.0f, 2.0f, 0.0f, 11), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyleN2, composer2, 48, 64, 32764)
        val loss = header.losses
        val textStyleN3 = s.c_2.c(composeD9, x.b_2.l(12))
        u4_2.c(loss, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyleN3, composer2, 0, 64, 32766)
        // The closing sequence has eight L() calls, one for each e() call in this body, and two
        // M() calls, one for each s() call.
        composer2.L()
        composer2.L()
        composer2.M()
        composer2.L()
        composer2.L()
        composer2.L()
        composer2.L()
        composer2.M()
        composer2.L()
        composer2.L()
    } else {
        composer2.A()
    }
    // The lambda is registered only when y() returns non-null. It calls showMatchDate again with
    // the same header and `1 or i`.
    val endRestartGroup: o1_2? = composer2.y()
    if (endRestartGroup != null) {
        // Re-invokes this composable when its scope is recomposed
        endRestartGroup.a { composer3: i0.g_2, _: Int ->
            showMatchDate(
                header,
                composer3,
                1 or i
            )
        }
    }
}
