// Stand-in for the channel SDK, an outside sign-in and billing service: only what the adapter calls.
package mobi.shoumeng.integrate.game;

public class PayInfo {

	private int gameServerId;
	private String cpOrderId;
	private int totalFee;
	private int ratio;
	private boolean isChange;
	private String coinName;

	public void setGameServerId(int gameServerId) {
		this.gameServerId = gameServerId;
	}

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setTotalFee(int totalFee) {
		this.totalFee = totalFee;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public void setIsChange(boolean isChange) {
		this.isChange = isChange;
	}

	public void setCoinName(String coinName) {
		this.coinName = coinName;
	}

	public String toString() {
		return "PayInfo{gameServerId=" + gameServerId + ", cpOrderId=" + cpOrderId + ", totalFee=" + totalFee + ", ratio=" + ratio + ", isChange=" + isChange + ", coinName=" + coinName + "}";
	}
}
