/*
 * Carries one order header: number, date, total, status, time and user id, with date and time kept
 * as strings. The five-argument constructor leaves OrdNo null until setOrdNo is called. Status,
 * OrdTime and Uid have no setters, so only that constructor gives them values.
 */
package Model;

// 訂單表頭: mystore.order 的一列
public class order {
	private Integer OrdNo;
	private String OrdDate;
	private Integer TotAmt;
	private Integer Status;
	private String OrdTime;
	private Integer Uid;

	public order() {
	}

	public order(String OrdDate, Integer TotAmt, Integer Status, String OrdTime, Integer Uid) {
		this.OrdDate = OrdDate;
		this.TotAmt = TotAmt;
		this.Status = Status;
		this.OrdTime = OrdTime;
		this.Uid = Uid;
	}

	public Integer getOrdNo() {
		return OrdNo;
	}

	public void setOrdNo(Integer OrdNo) {
		this.OrdNo = OrdNo;
	}

	public String getOrdDate() {
		return OrdDate;
	}

	public void setOrdDate(String OrdDate) {
		this.OrdDate = OrdDate;
	}

	public Integer getTotAmt() {
		return TotAmt;
	}

	public void setTotAmt(Integer TotAmt) {
		this.TotAmt = TotAmt;
	}

	public Integer getStatus() {
		return Status;
	}

	public String getOrdTime() {
		return OrdTime;
	}

	public Integer getUid() {
		return Uid;
	}
}
