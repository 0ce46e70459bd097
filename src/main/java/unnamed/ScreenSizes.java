package unnamed;

public final class ScreenSizes {
    private static final int[] LARGE_SIZES = new int[]{1280, 1920};
    private static final int[] SMALL_SIZES = new int[]{480, 720};

    public static int identity(int x) {
        return x;
    }

    /**
     * Voice entry of the model's preview, offset by offset: rows 0-2 of the voice tables.
     */
    public static int previewEntry(int model, int offset) {
        return model + offset;
    }

    public static int next(int x) {
        return x + 1;
    }

    public static int voiceEntry(int model, int spot) {
        // For example, model=2 and spot=5 give 2*100+3+5 = 208.
        return model * 100 + 3 + spot;
    }

    public static int characterTile(int model) {
        return 3 + model * 1;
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
