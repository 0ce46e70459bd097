/*
 * When the class loads, builds one int array for each row of CodeTable.codes, with the same length
 * as that row and every element left at Java's default of zero; touching indices therefore
 * initialises CodeTable first.
 */
package unnamed;

/**
 * Bytes that each voice part of CodeTable holds beyond its sound, row by row: none, the parts are
 * plain, so every row is CodeTable's row of zeros.
 */
public final class IndexTable {
    public static final int[][] indices = new int[CodeTable.codes.length][];

    static {
        for (int i = 0; i < indices.length; i++)
            indices[i] = new int[CodeTable.codes[i].length];
    }
}
