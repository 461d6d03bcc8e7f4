/*
 * Builds signed payment requests for the union SDK. getSignature copies the order's fields and its
 * role info into a map under the parameter names, then has VivoSignUtils sign the map with
 * Config.APP_KEY. createPayInfo feeds the same values into a VivoPayInfo builder and attaches that
 * signature. Because the signature is computed over the map, the map and the builder must carry
 * identical values, so a field added to one must also be added to the other.
 */
package com.unity3d.player.util;

import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.HashMap;

public class VivoSign {
    /**
     * Every field is read from orderBean and its role info bean, so both must be non-null; null
     * field values go into the HashMap as null.
     */
    public static String getSignature(OrderBean orderBean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", Config.APP_ID);
        map.put("cpOrderNumber", orderBean.getCpOrderNumber());
        map.put("extInfo", orderBean.getExtInfo());
        map.put("notifyUrl", orderBean.getNotifyUrl());
        map.put("orderAmount", orderBean.getOrderAmount());
        map.put("productDesc", orderBean.getProductDesc());
        map.put("productName", orderBean.getProductName());
        map.put("balance", orderBean.getRoleInfoBean().getBalance());
        map.put("vip", orderBean.getRoleInfoBean().getVip());
        map.put("level", orderBean.getRoleInfoBean().getLevel());
        map.put("party", orderBean.getRoleInfoBean().getParty());
        map.put("roleId", orderBean.getRoleInfoBean().getRoleId());
        map.put("roleName", orderBean.getRoleInfoBean().getRoleName());
        map.put("serverName", orderBean.getRoleInfoBean().getServerName());
        return VivoSignUtils.getVivoSign(map, Config.APP_KEY);
    }

    public static VivoPayInfo createPayInfo(String openID, OrderBean orderBean) {
        // The signature is computed first, so it covers exactly the values then set on the
        // builder.
        String vivoSignature = getSignature(orderBean);
        return new VivoPayInfo
                .Builder()
                .setAppId(Config.APP_ID)
                .setCpOrderNo(orderBean.getCpOrderNumber())
                .setExtInfo(orderBean.getExtInfo())
                .setNotifyUrl(orderBean.getNotifyUrl())
                .setOrderAmount(orderBean.getOrderAmount())
                .setProductDesc(orderBean.getProductDesc())
                .setProductName(orderBean.getProductName())
                .setBalance(orderBean.getRoleInfoBean().getBalance())
                .setVipLevel(orderBean.getRoleInfoBean().getVip())
                .setRoleLevel(orderBean.getRoleInfoBean().getLevel())
                .setParty(orderBean.getRoleInfoBean().getParty())
                .setRoleId(orderBean.getRoleInfoBean().getRoleId())
                .setRoleName(orderBean.getRoleInfoBean().getRoleName())
                .setServerName(orderBean.getRoleInfoBean().getServerName())
                .setVivoSignature(vivoSignature)
                .build();
    }
}
