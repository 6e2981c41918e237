/*
 * Checks implProddept against the seeded departments 1 to 3. The rename test compares the whole
 * department map before and after, so a change to any other department fails it. The finally block
 * restores the old name of department 2.
 */
package Dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.proddept;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class implProddeptTest {
	implProddept dao = new implProddept();

	@Test
	void qProdDeptTitleHoldsTheSeededDepartments() {
		assertTrue(TestDb.deptNames().keySet().containsAll(java.util.Set.of(1, 2, 3)));
	}

	@Test
	void updateRenamesOnlyThatDepartment() {
		Map<Integer, String> before = TestDb.deptNames();
		proddept p = new proddept();
		p.setDeptid(2);
		p.setName("ZZ改名");
		dao.update(p);
		try {
			Map<Integer, String> want = new HashMap<Integer, String>(before);
			want.put(2, "ZZ改名");
			assertEquals(want, TestDb.deptNames());
		} finally {
			// Restores the name read before the rename, even when the assertion fails.
			p.setName(before.get(2));
			dao.update(p);
		}
	}
}
