/*
 * Stand-in for the channel SDK (JZSDK), which no registry serves: the order that the game pays for.
 */
package com.ixnofen.sdk;

public class PayParams {

    private int buyNum;

    private int coinNum;

    private int price;

    private String productId;

    private String productName;

    private String productDesc;

    private String roleId;

    private int roleLevel;

    private String roleName;

    private String serverId;

    private String serverName;

    private String vip;

    private String orderID;

    private String extension;

    public void setBuyNum(int buyNum) {

        this.buyNum = buyNum;
    }

    public void setCoinNum(int coinNum) {

        this.coinNum = coinNum;
    }

    public int getCoinNum() {

        return coinNum;
    }

    public void setPrice(int price) {

        this.price = price;
    }

    public int getPrice() {

        return price;
    }

    public void setProductId(String productId) {

        this.productId = productId;
    }

    public String getProductId() {

        return productId;
    }

    public void setProductName(String productName) {

        this.productName = productName;
    }

    public String getProductName() {

        return productName;
    }

    public void setProductDesc(String productDesc) {

        this.productDesc = productDesc;
    }

    public void setRoleId(String roleId) {

        this.roleId = roleId;
    }

    public String getRoleId() {

        return roleId;
    }

    public void setRoleLevel(int roleLevel) {

        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {

        this.roleName = roleName;
    }

    public void setServerId(String serverId) {

        this.serverId = serverId;
    }

    public void setServerName(String serverName) {

        this.serverName = serverName;
    }

    public void setVip(String vip) {

        this.vip = vip;
    }

    public void setOrderID(String orderID) {

        this.orderID = orderID;
    }

    public String getOrderID() {

        return orderID;
    }

    public void setExtension(String extension) {

        this.extension = extension;
    }
}
