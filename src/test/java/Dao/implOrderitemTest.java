/*
 * Checks implOrderitem's date queries on 19990102, a date only these tests use. Orders are stored
 * through TestDb.storeOrder, so each line has a matching order row. After each test the cleanup
 * removes that date's orders and items, the orphan item stored under a negative OrdNo, and any
 * product whose name starts with ZZ.
 */
package Dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Model.PDeptRpt;
import Model.orderitem;
import Model.product;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class implOrderitemTest {
	static final String DATE = "19990102";
	static final int ORPHAN = -19990102;
	implOrderitem dao = new implOrderitem();

	@AfterEach
	void clean() {
		TestDb.deleteOrders(DATE);
		TestDb.update("delete from mystore.orderitem where OrdNo = ?", ORPHAN);
		TestDb.update("delete from product where name like 'ZZ%'");
	}

	@Test
	void addIsFoundByItsOrderDateButNotWithoutAnOrderRow() {
		product p = TestDb.seeded(1, 0);
		int no = TestDb.storeOrder(DATE, TestDb.line(p, 3));
		// This item has no order row, so qOrdByDate must not return it; only the stored order's
		// line is expected.
		dao.add(new orderitem(ORPHAN, 1, p.getProdid(), 1, p.getPrice(), 1, p.getName(), p.getPrice()));
		List<orderitem> l = dao.qOrdByDate(DATE);
		assertEquals(1, l.size());
		orderitem o = l.get(0);
		assertEquals(List.of(no, p.getProdid(), 3, p.getPrice(), 1, 3 * p.getPrice()),
				List.of(o.getOrdNo(), o.getPid(), o.getQty(), o.getPrice(), o.getStatus(), o.getTotAmt()));
		assertEquals(p.getName(), o.getPName());
	}

	@Test
	void qOrdByDeptDateSumsEachDepartmentAndDropsDeletedProducts() {
		product a = TestDb.seeded(2, 0);
		product b = TestDb.seeded(2, 1);
		product c = TestDb.seeded(3, 0);
		product gone = TestDb.added("ZZ刪除", 1, 10);
		TestDb.storeOrder(DATE, TestDb.line(a, 1), TestDb.line(c, 2));
		TestDb.storeOrder(DATE, TestDb.line(b, 2), TestDb.line(gone, 1));
		// The product is deleted after its line was stored; department 1 must then be missing from
		// the report.
		new implProduct().delete(gone.getProdid());
		List<String> got = new ArrayList<String>();
		for (PDeptRpt r : dao.qOrdByDeptDate(DATE)) {
			got.add(r.getDeptid() + ":" + r.getAmt());
		}
		// Sorted because the query's row order is not what this test checks.
		got.sort(null);
		// E.g. a at 40 and b at 30 give "2:100": one unit of a plus two of b.
		assertEquals(List.of("2:" + (a.getPrice() + 2 * b.getPrice()), "3:" + 2 * c.getPrice()), got);
	}

	@Test
	void qProdByDateSumsEachNameLargestFirst() {
		product small = TestDb.seeded(3, 0);
		product big = TestDb.seeded(2, 0);
		TestDb.storeOrder(DATE, TestDb.line(small, 1), TestDb.line(big, 1));
		TestDb.storeOrder(DATE, TestDb.line(small, 1), TestDb.line(big, 2));
		List<String> got = new ArrayList<String>();
		for (PDeptRpt r : dao.qProdByDate(DATE)) {
			got.add(r.getName() + ":" + r.getAmt());
		}
		// big totals 3 units over both orders and small 2; the expected order relies on 3 times
		// big's price exceeding 2 times small's.
		assertEquals(List.of(big.getName() + ":" + 3 * big.getPrice(), small.getName() + ":" + 2 * small.getPrice()), got);
	}
}
