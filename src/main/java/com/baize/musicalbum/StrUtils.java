/*
 * True only for a non-null string with at least one character.
 */
package com.baize.musicalbum;

public class StrUtils {
    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
