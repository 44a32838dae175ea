/*
 * Stores each role field given through a setter, with no getters; toString lists every field as
 * name=value in declaration order, ending with total_recharge and a closing brace.
 */
package com.lingwan.lssuedsdk.bean.params;

/**
 * Stand-in for the publisher SDK's role report bean: the fields that the game sets, shown by
 * toString.
 */
public class GameRoleParams {

    private int reportType;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String roleUnionName;
    private String serverId;
    private String serverName;
    private String serverCreatedTime;
    private long roleCreateTime;
    private String roleVipLevel;
    private long roleUpLevelTime;
    private float roleBalance;
    private int total_recharge;

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleUnionName(String roleUnionName) {
        this.roleUnionName = roleUnionName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setServerCreatedTime(String serverCreatedTime) {
        this.serverCreatedTime = serverCreatedTime;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setRoleVipLevel(String roleVipLevel) {
        this.roleVipLevel = roleVipLevel;
    }

    public void setRoleUpLevelTime(long roleUpLevelTime) {
        this.roleUpLevelTime = roleUpLevelTime;
    }

    public void setRoleBalance(float roleBalance) {
        this.roleBalance = roleBalance;
    }

    public void setTotal_recharge(int total_recharge) {
        this.total_recharge = total_recharge;
    }

    @Override
    public String toString() {
        return "GameRoleParams{reportType=" + reportType + ", roleId=" + roleId + ", roleName=" + roleName
                + ", roleLevel=" + roleLevel + ", roleUnionName=" + roleUnionName + ", serverId=" + serverId
                + ", serverName=" + serverName + ", serverCreatedTime=" + serverCreatedTime
                + ", roleCreateTime=" + roleCreateTime + ", roleVipLevel=" + roleVipLevel
                + ", roleUpLevelTime=" + roleUpLevelTime + ", roleBalance=" + roleBalance
                + ", total_recharge=" + total_recharge + "}";
    }
}
