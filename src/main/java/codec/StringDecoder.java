/*
 * Turns byte arrays into strings for the rest of the code; decodeString only forwards to decode,
 * so both always give the same result.
 */
package codec;

import java.nio.charset.StandardCharsets;

public class StringDecoder {

    // Gives the bytes back as UTF-8 text; the key is not applied.
    public static String decode(byte[] data, String key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decodeString(byte[] data, String key) {
        return decode(data, key);
    }
}
