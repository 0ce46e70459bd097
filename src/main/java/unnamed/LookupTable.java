/*
 * Six rows of tile tokens: the first three rows hold six tokens each and the last three hold
 * twelve each.
 */
package unnamed;

/**
 * Tile tokens, a prefix character and a base-36 asset number: "t1aao" names "60000.jpg". Rows 0-2
 * are the models' thumbnails (2x3 tiles), rows 3-5 their game characters (3x4 tiles).
 */
public final class LookupTable {
    /**
     * Numbers run on across rows without a gap: t1aau, which starts row 1, names 60006.jpg, and
     * the last token, t1ac5, names 60053.jpg, making 54 tiles in all.
     */
    public static final String[][] tokens = {
        {"t1aao", "t1aap", "t1aaq", "t1aar", "t1aas", "t1aat"},
        {"t1aau", "t1aav", "t1aaw", "t1aax", "t1aay", "t1aaz"},
        {"t1ab0", "t1ab1", "t1ab2", "t1ab3", "t1ab4", "t1ab5"},
        {"t1ab6", "t1ab7", "t1ab8", "t1ab9", "t1aba", "t1abb", "t1abc", "t1abd", "t1abe", "t1abf", "t1abg", "t1abh"},
        {"t1abi", "t1abj", "t1abk", "t1abl", "t1abm", "t1abn", "t1abo", "t1abp", "t1abq", "t1abr", "t1abs", "t1abt"},
        {"t1abu", "t1abv", "t1abw", "t1abx", "t1aby", "t1abz", "t1ac0", "t1ac1", "t1ac2", "t1ac3", "t1ac4", "t1ac5"}
    };
}
