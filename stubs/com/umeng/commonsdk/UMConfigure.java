// Stand-in: Umeng analytics.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static Boolean policyGrantResult;

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        Log.i("UMConfigure", "submitPolicyGrantResult " + granted);
        // Umeng records consent internally; here, a field.
        policyGrantResult = granted;
    }
}
