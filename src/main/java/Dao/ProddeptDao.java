package Dao;

import Model.proddept;

import java.util.List;

//product dept 受子class   implProddept 實現
public interface ProddeptDao {
	/**
	 * Returns every department's id and name; update renames a department found by deptid.
	 */
	public List<proddept> qProdDeptTitle();
	public void update(proddept p);
}
