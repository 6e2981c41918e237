/*
 * Holds one department's id and name, both read and written through plain getters and setters.
 */
package Model;

// 商品分類: proddept 表的一列
public class proddept {
	private Integer deptid;
	private String name;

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
}
