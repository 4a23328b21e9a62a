/*
 * Declares a byte source that is both an Okio Source and an NIO ReadableByteChannel, joining typed
 * reads, line reads and lookups such as indexOf and peek with channel-style reads on the same
 * object.
 */
package buffer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public interface BufferSource extends Source, ReadableByteChannel {

    void skip(long byteCount) throws IOException;

    void readFully(byte[] sink) throws IOException;

    boolean exhausted() throws IOException;

    long indexOf(byte b) throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    int readIntLe() throws IOException;

    int readInt() throws IOException;

    /**
     * Marked deprecated here, although Source also declares timeout(), so implementations must
     * still provide it.
     */
    @Deprecated
    Timeout timeout();

    InputStream inputStream();

    byte readByte() throws IOException;

    short readShortLe() throws IOException;

    short readShort() throws IOException;

    long readLong() throws IOException;

    /**
     * Returns a plain okio Buffer rather than a BufferSource, so callers get Okio's own read
     * methods on the peeked bytes.
     */
    Buffer peek(long byteCount) throws IOException;

    String readUtf8Line() throws IOException;

    String readUtf8(long byteCount) throws IOException;

    void require(long byteCount) throws IOException;
}
