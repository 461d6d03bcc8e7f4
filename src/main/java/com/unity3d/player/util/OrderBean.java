/*
 * Immutable holder for one purchase order together with a RoleInfoBean. Every order value,
 * including the amount, is a string that is set once in the constructor and only read back through
 * getters; the test builds one and hands it to VivoSign for the signature and the pay info.
 */
package com.unity3d.player.util;

public class OrderBean {
    private final String cpOrderNumber, extInfo, notifyUrl, orderAmount, productDesc, productName;
    private final RoleInfoBean roleInfoBean;

    /**
     * Nothing is validated: null or empty strings are kept as given, and the test passes an empty
     * extInfo that the signature then leaves out.
     */
    public OrderBean(String cpOrderNumber, String extInfo, String notifyUrl, String orderAmount,
                     String productDesc, String productName, RoleInfoBean roleInfoBean) {
        this.cpOrderNumber = cpOrderNumber;
        this.extInfo = extInfo;
        this.notifyUrl = notifyUrl;
        this.orderAmount = orderAmount;
        this.productDesc = productDesc;
        this.productName = productName;
        this.roleInfoBean = roleInfoBean;
    }

    public String getCpOrderNumber() { return cpOrderNumber; }
    public String getExtInfo() { return extInfo; }
    public String getNotifyUrl() { return notifyUrl; }
    public String getOrderAmount() { return orderAmount; }
    public String getProductDesc() { return productDesc; }
    public String getProductName() { return productName; }
    public RoleInfoBean getRoleInfoBean() { return roleInfoBean; }
}
