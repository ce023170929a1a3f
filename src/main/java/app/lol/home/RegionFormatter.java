/*
 * Appends the region and one character to the builder, returning all its accumulated text.
 */
package app.lol.home;

import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion;

public final class RegionFormatter {
    public static String formatRegionLabel(StringBuilder builder, SummonerRegion region, char c) {
        builder.append(region);
        builder.append(c);
        return builder.toString();
    }
}
