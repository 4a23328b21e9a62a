/*
 * Turns numeric ad error codes into text from a fixed static table. For unknown codes it falls
 * back to a generated string that ends with the code.
 */
package app.ads;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.util.DebugLog;
import codec.StringDecoder;

public class ErrorMessages {

    /**
     * Filled once in the static block with nine codes and only read afterwards, in getMessage.
     */
    private static Map<Integer,String> messages = new HashMap<>();

    static {
        messages.put(1, StringDecoder.decode(new byte[]{}, ""));
        messages.put(2, StringDecoder.decode(new byte[]{}, ""));
        messages.put(5, StringDecoder.decode(new byte[]{}, ""));
        messages.put(6, StringDecoder.decode(new byte[]{}, ""));
        messages.put(11, StringDecoder.decode(new byte[]{}, ""));
        messages.put(12, StringDecoder.decode(new byte[]{}, ""));
        messages.put(13, StringDecoder.decode(new byte[]{}, ""));
        messages.put(14, StringDecoder.decode(new byte[]{}, ""));
        messages.put(18, StringDecoder.decode(new byte[]{}, ""));
    }

    public static String getMessage(int code) {
        String message = messages.get(code);
        // Both a code with no entry and an empty entry take this branch. It logs through DebugLog
        // and returns a prefix followed by the code, so code 7 gives that prefix plus 7.
        if(TextUtils.isEmpty(message)){
            DebugLog.error(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            return StringDecoder.decode(new byte[]{}, "") + code;
        } else {
            return message;
        }
    }
}
