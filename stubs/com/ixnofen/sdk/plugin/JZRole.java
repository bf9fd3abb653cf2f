/*
 * Stand-in for the channel SDK's role-report service, which no registry serves: it logs the role
 * that it got.
 */
package com.ixnofen.sdk.plugin;

import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.utils.LogUtils;

public class JZRole {

    private static final String TAG = "JZSDK";

    private static final JZRole instance = new JZRole();

    public static JZRole getInstance() {

        return instance;
    }

    public void submitGameRoleInfo(RoleInfo roleInfo) {

        LogUtils.debug_d(TAG, "submitGameRoleInfo serverID=" + roleInfo.getServerID()
                + " roleID=" + roleInfo.getGameRoleID() + " roleName=" + roleInfo.getGameRoleName()
                + " roleLevel=" + roleInfo.getGameRoleLevel() + " roletype=" + roleInfo.getRoletype());
    }
}
