package sync;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

/**
 * Streaming JSON reader for a translation server response that counts the characters it has read.
 */
public class SyncRequest extends JsonReader {

    private final CountingReader counter;

    public SyncRequest(Reader in) {
        this(new CountingReader(in));
    }

    private SyncRequest(CountingReader counter) {
        super(counter);
        this.counter = counter;
    }

    public long getBytesRead() {
        return counter.count;
    }

    private static final class CountingReader extends Reader {
        private final Reader in;
        long count = 0;

        CountingReader(Reader in) {
            this.in = in;
        }

        @Override
        public int read(char[] buffer, int offset, int length) throws IOException {
            int read = in.read(buffer, offset, length);
            if (read > 0) {
                count += read;
            }
            return read;
        }

        @Override
        public void close() throws IOException {
            in.close();
        }
    }
}
