/*
 * Orders int arrays ascending by their first element; an empty array throws
 * ArrayIndexOutOfBoundsException.
 */
package app.util;

import java.util.Comparator;

public class FirstElementComparator implements Comparator<int[]>{
    public FirstElementComparator(IntArraySorter sorter) {}

    @Override
    public int compare(int[] o1, int[] o2) {
        return Integer.compare(o1[0], o2[0]);
    }
}
