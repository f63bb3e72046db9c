package com.nortalin.dqty.util;

import android.graphics.Color;

/**
 * League name colours. Each league gets a fixed colour of the palette chosen from its name, so the
 * same league shows the same colour in every list.
 */
public class ColorUtils {

    private static final String[] LEAGUE_COLORS = {
            "#E5503D", "#2F8FE8", "#2BA24C", "#8E5BD9", "#F08A24",
            "#1AA39A", "#D9437A", "#6C7A89", "#B98A1B", "#3B5BDB"
    };

    /**
     * "#RRGGBB" for the league, for use in html font tags; an empty name gives the first colour.
     */
    public static String getLeagueColor(String leagueName) {
        if (StringUtil.isEmpty(leagueName)) {
            return LEAGUE_COLORS[0];
        }
        int index = (leagueName.hashCode() & 0x7fffffff) % LEAGUE_COLORS.length;
        return LEAGUE_COLORS[index];
    }

    /**
     * The same league colour as a colour int.
     */
    public static int colorForName(String leagueName) {
        return Color.parseColor(getLeagueColor(leagueName));
    }
}
