/*
 * Holds one product: id, name, department id, price and status.
 */
package Model;

// 商品: product 表的一列
public class product {
	private Integer prodid;
	private String name;
	private Integer deptid;
	private Integer price;
	private Integer status;

	public product() {
	}

	/**
	 * For a product whose id is already known; status stays null.
	 */
	public product(Integer prodid, String name, Integer deptid, Integer price) {
		this.prodid = prodid;
		this.name = name;
		this.deptid = deptid;
		this.price = price;
	}

	/**
	 * Leaves prodid null, for a product not yet given an id, such as one about to be added; status
	 * stays null as well.
	 */
	public product(String name, Integer deptid, Integer price) {
		this.name = name;
		this.deptid = deptid;
		this.price = price;
	}

	public Integer getProdid() {
		return prodid;
	}

	public void setProdid(Integer prodid) {
		this.prodid = prodid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getDeptid() {
		return deptid;
	}

	public void setDeptid(Integer deptid) {
		this.deptid = deptid;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
