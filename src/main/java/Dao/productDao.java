/*
 * Contract for product add, lookup, update and delete, plus listing all products as text or one
 * department's.
 */
package Dao;

import Model.product;

import java.util.List;

public interface productDao {
	void add(product p);
	
	String qProdAll();
	
	List<product> qProdAll2(int Did);
	product queryId(int id);
	
	void update(product p);
	
	void delete(int iProdid);

}
