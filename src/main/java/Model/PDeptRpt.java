/*
 * Holds one report row (a department id, a name and an integer amount), filled through its setters
 * and read by the chart and spreadsheet helpers.
 */
package Model;

// 報表的一列: 分類或產品的名稱與銷售金額
public class PDeptRpt {
	private Integer deptid;
	private String name;
	private Integer amt;

	public Integer getDeptid() {
		return deptid;
	}

	public void setDeptid(Integer deptid) {
		this.deptid = deptid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getAmt() {
		return amt;
	}

	public void setAmt(Integer amt) {
		this.amt = amt;
	}
}
