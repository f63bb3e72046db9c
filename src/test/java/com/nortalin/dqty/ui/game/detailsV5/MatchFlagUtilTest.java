/*
 * Checks MatchFlagUtil.isFlagSet against a plain map: only a key mapped to exactly 1 counts as
 * set, while 0, 2, a missing key and a null map all read as not set.
 */
package com.nortalin.dqty.ui.game.detailsV5;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MatchFlagUtilTest {

    @Test
    public void onlyTheValueOneSetsAFlag() {
        Map<String, Integer> flags = new HashMap<>();
        flags.put("on", 1);
        flags.put("off", 0);
        flags.put("other", 2);
        assertTrue(MatchFlagUtil.isFlagSet(flags, "on"));
        assertFalse(MatchFlagUtil.isFlagSet(flags, "off"));
        assertFalse(MatchFlagUtil.isFlagSet(flags, "other"));
        assertFalse(MatchFlagUtil.isFlagSet(flags, "absent"));
        assertFalse(MatchFlagUtil.isFlagSet(null, "on"));
    }
}
