package com.solvirex.tacter.tft.sections.compositions.myDraroDor

import app.tft.comp.CompositionDetailsScreen
import app.tft.comp.CompositionSection

/**
 * The author id of the first GuideSection, or null when there is none. All sections are filtered
 * before the first is taken.
 */
fun CompositionDetailsScreen.firstGroupName(): String? =
    sections.filterIsInstance<CompositionSection.GuideSection>().firstOrNull()?.guide?.authorId

/**
 * The title of the first GuideSection, or null when there is none.
 */
fun CompositionDetailsScreen.firstGroupValue(): String? =
    sections.filterIsInstance<CompositionSection.GuideSection>().firstOrNull()?.title
