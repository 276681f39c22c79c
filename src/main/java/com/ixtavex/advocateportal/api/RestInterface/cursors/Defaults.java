/*
 * Fallback values that the cursor parsers substitute when a column is missing, plus the
 * columnIndex slot that every parser lookup writes.
 */
package com.ixtavex.advocateportal.api.RestInterface.cursors;

public class Defaults
{
    public static String notAvailable = "(N.A.)";
    public static int invalidIndex = -1;
    public static int columnIndex=invalidIndex;
    public static int invalidInt=-9999;
    public static double invalidDouble=-9999.9999;
    public static boolean defaultFlag=false;
}
