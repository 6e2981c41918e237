/*
 * Checks implOrder on the date 19990101, which only these tests use. Every order of that date is
 * deleted after each test, so each test starts with none. The order number of a new order is read
 * back with GetLastOrdNo straight after add.
 */
package Dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.order;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class implOrderTest {
	static final String DATE = "19990101";
	implOrder dao = new implOrder();

	@AfterEach
	void clean() {
		TestDb.deleteOrders(DATE);
	}

	@Test
	void addGivesTheNewLastOrderNumberAndQOrdByDateFindsIt() {
		int before = dao.GetLastOrdNo();
		dao.add(new order(DATE, 150, 1, "093000", 1));
		// Read right after add, so the new order is taken to be the last-numbered one.
		int no = dao.GetLastOrdNo();
		assertTrue(no > before);
		List<order> l = dao.qOrdByDate(DATE);
		assertEquals(1, l.size());
		assertEquals(no, l.get(0).getOrdNo());
		assertEquals(DATE, l.get(0).getOrdDate());
		assertEquals(150, l.get(0).getTotAmt());
	}

	@Test
	void updateOrdAmtChangesOnlyThatOrder() {
		dao.add(new order(DATE, 100, 1, "093000", 1));
		int first = dao.GetLastOrdNo();
		dao.add(new order(DATE, 200, 1, "093100", 1));
		int second = dao.GetLastOrdNo();
		dao.UpdateOrdAmt(first, 999);
		Map<Integer, Integer> tot = new HashMap<Integer, Integer>();
		for (order o : dao.qOrdByDate(DATE)) {
			tot.put(o.getOrdNo(), o.getTotAmt());
		}
		// Comparing both entries means an update that also touched the second order, or lost it,
		// fails.
		assertEquals(Map.of(first, 999, second, 200), tot);
	}
}
