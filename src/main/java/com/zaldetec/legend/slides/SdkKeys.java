package com.zaldetec.legend.slides;

import java.util.HashMap;
import java.util.Map;

import codec.StringDecoder;

public class SdkKeys {

    public static final String appKeyA = StringDecoder.decode(new byte[]{}, "");
    public static final String appKeyB = StringDecoder.decode(new byte[]{}, "");
    public static final String appKeyC = StringDecoder.decode(new byte[]{}, "");
    public static int[] versionCodesA = new int[]{211};
    public static int[] versionCodesB = new int[]{211};
    public static int[] versionCodesC = new int[]{211};
    public static int[] versionCodesD = new int[]{211};

    public static class PrimarySdkKeys {
        public static Map<String, String> keyMapA = new HashMap<String, String>();
        public static Map<String, String> keyMapB = new HashMap<String, String>();
        public static Map<String, String> keyMapC = new HashMap<String, String>();

        static {
            keyMapA.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

            keyMapB.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

            keyMapC.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

        }
    }

    public static class BackupSdkKeys {
        public static Map<String, String> keyMapA = new HashMap<String, String>();
        public static Map<String, String> keyMapB = new HashMap<String, String>();
        public static Map<String, String> keyMapC = new HashMap<String, String>();

        static {
            keyMapA.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

            keyMapB.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

            keyMapC.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

        }
    }

    public static class TestSdkKeys {

        public static Map<String, String> keyMapA = new HashMap<String, String>();
        public static Map<String, String> keyMapB = new HashMap<String, String>();
        public static Map<String, String> keyMapC = new HashMap<String, String>();

        static {

            keyMapA.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            keyMapB.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            keyMapC.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public static class RegionSdkKeys {

        public static Map<String, String> keyMapA = new HashMap<String, String>();
        public static Map<String, String> keyMapB = new HashMap<String, String>();
        public static Map<String, String> keyMapC = new HashMap<String, String>();

        static {

            keyMapA.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            keyMapB.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            keyMapC.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        }
    }
}
