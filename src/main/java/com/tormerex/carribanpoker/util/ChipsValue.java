/*
 * Holds per-table bet limits and chip denominations as fixed lookup data. MinValue and MaxValue
 * are parallel arrays of 16 entries each, and getchipsValues returns four chip values for table
 * numbers 0 to 15.
 */
package com.tormerex.carribanpoker.util;

public class ChipsValue {
    /**
     * Both arrays are public, static and mutable, so a write to any entry changes it for every
     * reader. Example: index 3 gives a minimum of 500 and a maximum of 50000.
     */
    public static long[] MinValue = {10, 10, 50, 500, 1000, 2000,2000,2000, 2000, 2000,2000,5000, 5000, 5000,10000,10000};
    public static long[] MaxValue = {500, 5000, 10000, 50000, 100000, 200000,300000,400000,500000,600000,1000000, 1500000, 2000000, 5000000,10000000,20000000};

    /**
     * Values come back in ascending order; for example, tableno 4 yields 1000, 2000, 5000, 10000.
     * Tables 7 to 9, 10 to 12 and 13 to 15 each share the same four values.
     */
    public static long[] getchipsValues(int tableno) {
        // A fresh array on every call, so a caller may change it without affecting later calls.
        long[] val = new long[4];
        switch (tableno) {
                case 0:
                    val[0] = 10;
                    val[1] = 20;
                    val[2] = 50;
                    val[3] = 100;
                    break;
                case 1:
                    val[0] = 20;
                    val[1] = 50;
                    val[2] = 100;
                    val[3] = 500;
                    break;
                case 2:
                    val[0] = 50;
                    val[1] = 100;
                    val[2] = 500;
                    val[3] = 1000;
                    break;
                case 3:
                    val[0] = 500;
                    val[1] = 1000;
                    val[2] = 2000;
                    val[3] = 5000;
                    break;
                case 4:
                    val[0] = 1000;
                    val[1] = 2000;
                    val[2] = 5000;
                    val[3] = 10000;
                    break;
                case 5:
                    val[0] = 2000;
                    val[1] = 3000;
                    val[2] = 5000;
                    val[3] = 10000;
                    break;
                case 6:
                    val[0] = 2000;
                    val[1] = 5000;
                    val[2] = 10000;
                    val[3] = 20000;
                    break;
                case 7:
                    val[0] = 5000;
                    val[1] = 10000;
                    val[2] = 20000;
                    val[3] = 50000;
                    break;
                case 8:
                    val[0] = 5000;
                    val[1] = 10000;
                    val[2] = 20000;
                    val[3] = 50000;
                    break;
                case 9:
                    val[0] = 5000;
                    val[1] = 10000;
                    val[2] = 20000;
                    val[3] = 50000;
                    break;
                case 10:
                    val[0] = 5000;
                    val[1] = 10000;
                    val[2] = 50000;
                    val[3] = 100000;
                    break;
                case 11:
                    val[0] = 5000;
                    val[1] = 10000;
                    val[2] = 50000;
                    val[3] = 100000;
                    break;
                case 12:
                    val[0] = 5000;
                    val[1] = 10000;
                    val[2] = 50000;
                    val[3] = 100000;
                    break;
                // From table 13 on, the smallest chip rises tenfold, from 5000 to 50000.
                case 13:
                    val[0] = 50000;
                    val[1] = 100000;
                    val[2] = 500000;
                    val[3] = 1000000;
                    break;
                case 14:
                    val[0] = 50000;
                    val[1] = 100000;
                    val[2] = 500000;
                    val[3] = 1000000;
                    break;
                case 15:
                    val[0] = 50000;
                    val[1] = 100000;
                    val[2] = 500000;
                    val[3] = 1000000;
                    break;
                // Any tableno outside 0 to 15, including negative ones, returns null instead of an
                // array, so callers must check for null before indexing.
                default:
                    val = null;
                    break;
        }

        return val;
    }
}
