/*
 * Binary searches over the first ceil entries of int or long arrays sorted in ascending order, and
 * provides shared empty arrays.
 */
package app.util;

import checks.NullChecks;

public abstract class ArraySearch {
    public static final int[] EMPTY_INTS = new int[0];

    public static final Object[] EMPTY_OBJECTS = new Object[0];

    // Returns the index of value, or the bitwise complement of its insertion point.
    public static final int binarySearchInt( int ceil, int value,  int[] array) {
        NullChecks.checkParameter("array", array);
        int floor = 0;
        int ceilIdx = ceil - 1;
        while (floor <= ceilIdx) {

            // The unsigned shift keeps the midpoint right even if floor + ceilIdx overflows int.
            int mid = (floor + ceilIdx) >>> 1;
            int midVal = array[mid];
            if (midVal < value) floor = mid + 1;
            else if (midVal > value) ceilIdx = mid - 1;
            else return mid;
        }
        // For example, {1,3,5} with ceil 3 and value 4 ends with floor 2 and returns -3, and ceil
        // 0 returns -1.
        return ~floor;
    }

    /**
     * Same search as binarySearchInt, with the array as the first argument.
     */
    public static final int binarySearchLong(  long[] array, int ceil, long value) {
        NullChecks.checkParameter("array", array);
        int floor = 0;
        int ceilIdx = ceil - 1;
        while (floor <= ceilIdx) {
            int mid = (floor + ceilIdx) >>> 1;
            long midVal = array[mid];
            if (midVal < value) floor = mid + 1;
            else if (midVal > value) ceilIdx = mid - 1;
            else return mid;
        }
        return ~floor;
    }

}
