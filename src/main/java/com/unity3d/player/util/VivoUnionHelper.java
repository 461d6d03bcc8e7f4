/*
 * Reports finished orders to VivoUnionSDK by transaction number: either a list that is always
 * marked complete, or a single number with a flag from the caller.
 */
package com.unity3d.player.util;

import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;
import java.util.List;

public class VivoUnionHelper {

    public static void reportOrderComplete(List<String> transNoList) {
        VivoUnionSDK.reportOrderComplete(transNoList, true);
    }

    public static void reportOrderComplete(String transNo, boolean isOrderComplete) {
        VivoUnionSDK.reportOrderComplete(Collections.singletonList(transNo), isOrderComplete);
    }
}
