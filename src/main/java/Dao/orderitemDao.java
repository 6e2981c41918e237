/*
 * Contract for adding order items and listing them, or their per-product totals, by order date.
 */
package Dao;

import Model.PDeptRpt;
import Model.orderitem;

import java.util.List;

public interface orderitemDao {
	void add(orderitem o);
	List<orderitem> qOrdByDate(String strDate);
	List<PDeptRpt> qProdByDate(String strDate);

}
