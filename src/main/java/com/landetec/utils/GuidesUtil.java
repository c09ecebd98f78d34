/*
 * Returns a new array on each call, so a caller that changes it affects no one else.
 */
package com.landetec.utils;

public class GuidesUtil {

    public static int[] getGuides() {
        int[] guides = new int[]{0, 2, 5, 4, 3};
        return guides;
    }
}
