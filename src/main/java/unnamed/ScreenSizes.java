package unnamed;

public final class ScreenSizes {
    private static final int[] LARGE_SIZES = new int[]{1280, 1920};
    private static final int[] SMALL_SIZES = new int[]{480, 720};

    public static int identifying(int x) {
        return x;
    }

    /**
     * Voice entry of model a's preview, offset by b: rows 0-2 of the voice tables.
     */
    public static int making(int a, int b) {
        return a + b;
    }

    public static int next(int x) {
        return x + 1;
    }

    public static int encodeCode(int a, int b) {
        // For example, a=2 and b=5 give 2*100+3+5 = 208.
        return a * 100 + 3 + b;
    }

    public static int scaleIndex(int i) {
        return 3 + i * 1;
    }

    public static int shiftBy303(int x) {
        return x + 303;
    }

    /**
     * Returns the shared array itself, so a write through it changes the array for every caller.
     */
    public static int[] getSmallSizes() {
        return SMALL_SIZES;
    }

    public static int[] getLargeSizes() {
        return LARGE_SIZES;
    }
}
