// Stand-in: vivo union (pay) SDK.
package com.vivo.unionsdk.open;

public class OrderResultInfo {
    private final String transNo;

    public OrderResultInfo(String transNo) { this.transNo = transNo; }
    public String getTransNo() { return transNo; }
}
