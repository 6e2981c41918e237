/*
 * Contract for storing orders, finding the highest order number, and listing orders by date.
 */
package Dao;

import Model.order;

import java.util.List;

public interface orderDao {
	void add(order o);
	int GetLastOrdNo();//現在最大Online OrdNo
	void UpdateOrdAmt(int OrdNo , int iTolAmt);
	List<order> qOrdByDate(String strDate);
}
