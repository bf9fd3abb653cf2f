/*
 * Stand-in for the channel SDK (JZSDK), which no registry serves: the role that the game reports.
 */
package com.ixnofen.sdk;

public class RoleInfo {

    private String friendlist;

    private String gameRoleBalance;

    private String gameRoleGender;

    private String gameRoleID;

    private String gameRoleLevel;

    private String gameRoleName;

    private String gameRolePower;

    private String partyId;

    private String partyName;

    private String partyRoleId;

    private String partyRoleName;

    private String profession;

    private String professionId;

    private String roleCreateTime;

    private String serverID;

    private String serverName;

    private String vipLevel;

    private String pointValue;

    private String roletype;

    public void setFriendlist(String friendlist) {

        this.friendlist = friendlist;
    }

    public void setGameRoleBalance(String gameRoleBalance) {

        this.gameRoleBalance = gameRoleBalance;
    }

    public void setGameRoleGender(String gameRoleGender) {

        this.gameRoleGender = gameRoleGender;
    }

    public void setGameRoleID(String gameRoleID) {

        this.gameRoleID = gameRoleID;
    }

    public String getGameRoleID() {

        return gameRoleID;
    }

    public void setGameRoleLevel(String gameRoleLevel) {

        this.gameRoleLevel = gameRoleLevel;
    }

    public String getGameRoleLevel() {

        return gameRoleLevel;
    }

    public void setGameRoleName(String gameRoleName) {

        this.gameRoleName = gameRoleName;
    }

    public String getGameRoleName() {

        return gameRoleName;
    }

    public void setGameRolePower(String gameRolePower) {

        this.gameRolePower = gameRolePower;
    }

    public void setPartyId(String partyId) {

        this.partyId = partyId;
    }

    public void setPartyName(String partyName) {

        this.partyName = partyName;
    }

    public void setPartyRoleId(String partyRoleId) {

        this.partyRoleId = partyRoleId;
    }

    public void setPartyRoleName(String partyRoleName) {

        this.partyRoleName = partyRoleName;
    }

    public void setProfession(String profession) {

        this.profession = profession;
    }

    public void setProfessionId(String professionId) {

        this.professionId = professionId;
    }

    public void setRoleCreateTime(String roleCreateTime) {

        this.roleCreateTime = roleCreateTime;
    }

    public void setServerID(String serverID) {

        this.serverID = serverID;
    }

    public String getServerID() {

        return serverID;
    }

    public void setServerName(String serverName) {

        this.serverName = serverName;
    }

    public void setVipLevel(String vipLevel) {

        this.vipLevel = vipLevel;
    }

    public void setPointValue(String pointValue) {

        this.pointValue = pointValue;
    }

    public void setRoletype(String roletype) {

        this.roletype = roletype;
    }

    public String getRoletype() {

        return roletype;
    }
}
