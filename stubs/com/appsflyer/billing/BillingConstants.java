// Stands in for the project-specific billing check com.appsflyer.billing.BillingConstants (not the
// AppsFlyer API). There is no billing here, so the app is unpaid and has no test pass: the check answers
// false. The call is logged under the tag "BillingConstants".
package com.appsflyer.billing;

import android.content.Context;
import android.util.Log;

public class BillingConstants {

    public static boolean isBillingTestPackName(Context context) {
        Log.i("BillingConstants", "isBillingTestPackName false");
        return false;
    }
}
