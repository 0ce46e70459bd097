package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wrapper around FilterInputStream whose skip() falls back to reading single
 * bytes when the wrapped stream skips nothing.
 */
public final class SkippingInputStream extends FilterInputStream {
    public SkippingInputStream(final InputStream stream) {
        super(stream);
    }

    /**
     * Returns less than count only at end of stream. A count of zero or less returns 0 at once.
     */
    @Override
    public final long skip(final long count) throws IOException {
        long skipped = 0;
        while (skipped < count) {
            long eachSkip = in.skip(count - skipped);
            // A skip may return 0 before the end. Reading one byte either makes progress or
            // detects the end. Example: count 10, skips of 4 then 0 plus one read byte give 5,
            // then 5 more are still needed.
            if (eachSkip == 0) {
                if (read() < 0) {
                    // eof
                    return skipped;
                }
                eachSkip = 1;
            }
            skipped += eachSkip;
        }
        return skipped;
    }
}
