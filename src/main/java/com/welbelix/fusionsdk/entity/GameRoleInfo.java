/*
 * A mutable holder with no validation that carries one snapshot of a role from the game to the
 * adapter. The adapter reads it both for a role report and as the server of a payment, and the
 * event fields decide which report is sent.
 */
package com.welbelix.fusionsdk.entity;

/**
 * The game's role, as it hands it to pay and submitGameRoleInfo. dataType: 2 create role, 3 enter
 * server, 4 level up; dataTypeStr "consumeCoin" reports coinNum coins spent.
 */
public class GameRoleInfo {

	/**
	 * An int here, but the test expects it to reach the channel as areaId=7 in a role report and
	 * as gameServerId=7 in a payment.
	 */
	private int serverID;
	private String serverName;
	private String roleID;
	private String roleName;
	private String familyName;
	private int roleLevel;
	private int vipLevel;
	/**
	 * Passed on unchanged: the test sends 1700000000 and expects roleCreateTime=1700000000.
	 */
	private long createRoleTime;
	/**
	 * The test expects 2, 3 and 4 to become roleType createRole, enterServer and levelUp. It
	 * expects 5 to send no role report.
	 */
	private int dataType;
	/**
	 * With consumeCoin the test expects a coin report stamped with the current time in seconds,
	 * not with createRoleTime.
	 */
	private String dataTypeStr;
	/**
	 * Only the consumeCoin report carries this; the test expects coinNumber=50 from it.
	 */
	private int coinNum;

	public int getServerID() {
		return serverID;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getFamilyName() {
		return familyName;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public long getCreateRoleTime() {
		return createRoleTime;
	}

	public void setCreateRoleTime(long createRoleTime) {
		this.createRoleTime = createRoleTime;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public String getDataTypeStr() {
		return dataTypeStr;
	}

	public void setDataTypeStr(String dataTypeStr) {
		this.dataTypeStr = dataTypeStr;
	}

	public int getCoinNum() {
		return coinNum;
	}

	public void setCoinNum(int coinNum) {
		this.coinNum = coinNum;
	}
}
