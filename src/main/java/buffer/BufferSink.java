/*
 * Declares a byte sink that is both an Okio Sink and an NIO WritableByteChannel, so one object can
 * take writes from either API. Each write method returns the sink itself, so calls can be chained,
 * as in writeInt(1).writeUtf8(s).
 */
package buffer;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

import okio.Sink;
import okio.Timeout;

public interface BufferSink extends Sink, WritableByteChannel {

    BufferSink writeInt(int i) throws IOException;

    BufferSink writeIntLe(int i) throws IOException;

    BufferSink writeShort(int s) throws IOException;

    BufferSink writeUtf8(String string) throws IOException;

    BufferSink writeBytes(byte[] source) throws IOException;

    BufferSink writeBytesRange(byte[] source, int offset, int byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    Timeout timeout();

    BufferSink emitCompleteSegments() throws IOException;

    BufferSink writeLong(long v) throws IOException;

    BufferSink writeLongLe(long v) throws IOException;
}
