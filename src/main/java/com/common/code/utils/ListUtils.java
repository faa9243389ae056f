/*
 * Null-tolerant collection checks: null counts as empty with size 0, and getSize returns the same
 * as size.
 */
package com.common.code.utils;

import java.util.Collection;

public class ListUtils {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 0 for null.
     */
    public static int size(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    public static int getSize(Collection<?> list) {
        return size(list);
    }
}
