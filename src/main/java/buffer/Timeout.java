package buffer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class Timeout {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    // Big-endian
    public Timeout writeInt(int i) {
        bytes.write(i >>> 24);
        bytes.write(i >>> 16);
        bytes.write(i >>> 8);
        bytes.write(i);
        return this;
    }

    public Timeout writeUtf8(String string) {
        bytes.writeBytes(string.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }
}
