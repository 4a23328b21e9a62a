// Stands in for Alibaba's device id SDK (com.ut.device.UTDevice). The utdid is a random id made on the device
// at first need and kept for the process; the context may be null. Calls are logged under "UTDevice".
package com.ut.device;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class UTDevice {
    private static String utdid;

    public static synchronized String getUtdid(Context context) {
        if (utdid == null) {
            utdid = UUID.randomUUID().toString();
        }
        Log.i("UTDevice", "getUtdid " + utdid);
        return utdid;
    }
}
