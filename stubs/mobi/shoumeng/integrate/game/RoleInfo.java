// Stand-in for the channel SDK, an outside sign-in and billing service: only what the adapter calls.
package mobi.shoumeng.integrate.game;

public class RoleInfo {

	private String roleId;
	private String roleName;
	private String areaId;
	private String area;
	private String sociaty;
	private String vip;
	private String level;
	private long roleCreateTime;
	private String roleType;

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setSociaty(String sociaty) {
		this.sociaty = sociaty;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setRoleCreateTime(long roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public void setRoleType(String roleType) {
		this.roleType = roleType;
	}

	public String toString() {
		return "RoleInfo{roleId=" + roleId + ", roleName=" + roleName + ", areaId=" + areaId + ", area=" + area + ", sociaty=" + sociaty + ", vip=" + vip + ", level=" + level + ", roleCreateTime=" + roleCreateTime + ", roleType=" + roleType + "}";
	}
}
