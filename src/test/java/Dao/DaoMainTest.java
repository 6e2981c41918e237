/*
 * Runs the main method of each of the four DAO classes with System.out captured and checks the
 * printed text against rows the test stored itself. It seeds one order holding two units of a
 * seeded product, plus a temporary department 4, and checks that the department main renames that
 * department. The finally block deletes the order and department 4, so later tests see the tables
 * as they were.
 */
package Dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.product;
import Model.proddept;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

// job 18: each Dao class's main, run as a user runs it
class DaoMainTest {
	/**
	 * Lets a lambda that calls a main throwing checked exceptions be passed to out.
	 */
	interface Main {
		void run() throws Exception;
	}

	static String out(Main m) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// Autoflush and UTF-8 encoding match the UTF-8 decoding in the return, so the Chinese
		// names compare equal.
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			m.run();
		} finally {
			// Restored in finally, so a main that throws does not leave System.out redirected for
			// the remaining tests.
			System.setOut(old);
		}
		return b.toString("UTF-8");
	}

	@Test
	void mainsPrintAndChangeWhatTheyName() throws Exception {
		product p = TestDb.seeded(1, 1);
		int no = TestDb.storeOrder("20230216", TestDb.line(p, 2));
		TestDb.update("insert into proddept (deptid, name) values (4, 'ZZ四')");
		try {
			String ord = out(() -> implOrder.main(null));
			// The order main must print the newest order, the one just stored, first.
			assertTrue(ord.startsWith(no + "===\n"), ord);
			assertTrue(ord.contains(no + "\t20230216\n"), ord);
			assertTrue(out(() -> implOrderitem.main(null)).contains(p.getName() + "\t" + 2 * p.getPrice() + "\n"));
			String prod = out(() -> implProduct.main(null));
			for (product o : new implProduct().qProdAll2(3)) {
				assertTrue(prod.contains(o.getName() + "\t" + o.getPrice() + "\n"), prod);
			}
			out(() -> implProddept.main(null));
			String name = null;
			for (proddept d : new implProddept().qProdDeptTitle()) {
				if (d.getDeptid() == 4) {
					name = d.getName();
				}
			}
			// Department 4 was inserted as 'ZZ四', so this name can only come from the department
			// main.
			assertEquals("小吃類2", name);
		} finally {
			TestDb.deleteOrder(no);
			TestDb.update("delete from proddept where deptid = 4");
		}
	}
}
