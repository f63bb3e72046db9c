package com.nortalin.dqty.util;

import java.util.Collection;

public class ListUtil {

    /**
     * True for null or an empty collection.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
