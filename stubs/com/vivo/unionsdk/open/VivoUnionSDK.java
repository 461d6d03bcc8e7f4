// Stand-in: vivo union (pay) SDK; it answers unpaid: no missed orders unless a test adds one.
package com.vivo.unionsdk.open;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class VivoUnionSDK {

    public static final List<OrderResultInfo> missOrders = new ArrayList<>();

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        // Answers at once from this list, not from vivo's servers.
        handler.process(new ArrayList<>(missOrders));
    }

    public static void reportOrderComplete(List<String> transNoList, boolean complete) {
        if (complete) missOrders.removeIf(order -> transNoList.contains(order.getTransNo()));
    }
}
