/*
 * Holds a part count and the summed byte length of those parts.
 */
package unnamed;

public final class AssetStats {

    int totalLength;
    int count = 0;

    AssetStats(int count) {
        this.count = count;
    }
}
