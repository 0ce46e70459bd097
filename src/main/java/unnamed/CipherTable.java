/*
 * Allocates six null rows, so a caller reading any row must expect null.
 */
package unnamed;

/**
 * Tile keys by LookupTable row: every row is null, so all tiles load plain.
 */
public final class CipherTable {
    public static final String[][] cipherTexts = new String[6][];
}
