package com.wang.adapters.utils;

import java.util.Collection;

/**
 * Stand-in for the com.wang.adapters library (not served by the registry).
 */
public class Utils {
    public static boolean isEmptyArray(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
