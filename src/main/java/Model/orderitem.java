/*
 * Carries one order line: order number, line number, product id, quantity, unit price, status,
 * product name and line total. The eight-argument constructor can set every field. OrdItem alone
 * has no setter, so it is fixed once constructed, while each other field can be changed later.
 */
package Model;

// 訂單明細: mystore.orderitem 的一列
public class orderitem {
	private Integer OrdNo;
	private Integer OrdItem;
	private Integer Pid;
	private Integer Qty;
	private Integer Price;
	private Integer Status;
	private String PName;
	private Integer TotAmt;

	public orderitem() {
	}

	/**
	 * Copies the arguments into the fields as given; TotAmt is not derived here from Qty and
	 * Price, so the caller must pass a total that agrees with them.
	 */
	public orderitem(Integer OrdNo, Integer OrdItem, Integer Pid, Integer Qty, Integer Price, Integer Status, String PName, Integer TotAmt) {
		this.OrdNo = OrdNo;
		this.OrdItem = OrdItem;
		this.Pid = Pid;
		this.Qty = Qty;
		this.Price = Price;
		this.Status = Status;
		this.PName = PName;
		this.TotAmt = TotAmt;
	}

	public Integer getOrdNo() {
		return OrdNo;
	}

	public void setOrdNo(Integer OrdNo) {
		this.OrdNo = OrdNo;
	}

	public Integer getOrdItem() {
		return OrdItem;
	}

	public Integer getPid() {
		return Pid;
	}

	public void setPid(Integer Pid) {
		this.Pid = Pid;
	}

	public Integer getQty() {
		return Qty;
	}

	public void setQty(Integer Qty) {
		this.Qty = Qty;
	}

	public Integer getPrice() {
		return Price;
	}

	public void setPrice(Integer Price) {
		this.Price = Price;
	}

	public Integer getStatus() {
		return Status;
	}

	public void setStatus(Integer Status) {
		this.Status = Status;
	}

	public String getPName() {
		return PName;
	}

	public void setPName(String PName) {
		this.PName = PName;
	}

	public Integer getTotAmt() {
		return TotAmt;
	}

	public void setTotAmt(Integer TotAmt) {
		this.TotAmt = TotAmt;
	}
}
