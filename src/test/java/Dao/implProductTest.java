/*
 * Checks implProduct's add, update, delete and queryId on products whose names start with ZZ. The
 * cleanup deletes all of them after each test. Each product is added through TestDb.added, which
 * returns it with the id the database gave it.
 */
package Dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.product;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class implProductTest {
	implProduct dao = new implProduct();

	@AfterEach
	void clean() {
		TestDb.update("delete from product where name like 'ZZ%'");
	}

	@Test
	void addIsListedInItsDepartmentAndInQProdAll() {
		product p = TestDb.added("ZZ新品", 3, 77);
		assertEquals(List.of("ZZ新品", 3, 77), List.of(p.getName(), p.getDeptid(), p.getPrice()));
		// qProdAll returns one text, with one tab-separated line per product; this line must
		// appear in it.
		assertTrue(dao.qProdAll().contains("\t料號:" + p.getProdid() + "\t菜名:ZZ新品\t分類號:3\t價格:77\t狀態:1\n"));
	}

	@Test
	void updateAndDeleteChangeOnlyThatProduct() {
		product p = TestDb.added("ZZ舊名", 1, 10);
		product other = TestDb.added("ZZ別的", 1, 20);
		dao.update(new product(p.getProdid(), "ZZ新名", 2, 99));
		product q = dao.queryId(p.getProdid());
		assertEquals(List.of("ZZ新名", 2, 99), List.of(q.getName(), q.getDeptid(), q.getPrice()));
		dao.delete(p.getProdid());
		assertNull(dao.queryId(p.getProdid()));
		// The second product, in the same department, must keep its name after the first is
		// updated and deleted.
		assertEquals("ZZ別的", dao.queryId(other.getProdid()).getName());
	}

	@Test
	void queryIdFindsTheProductOrNull() {
		product p = TestDb.added("ZZ查號", 2, 45);
		product q = dao.queryId(p.getProdid());
		assertEquals(List.of(p.getProdid(), "ZZ查號", 2, 45), List.of(q.getProdid(), q.getName(), q.getDeptid(), q.getPrice()));
		// No product has id -1, so queryId returns null instead of throwing.
		assertNull(dao.queryId(-1));
	}
}
