/*
 * Wraps the shared DbConnection in prepared-statement helpers that turn SQLException into
 * RuntimeException, so tests call them without checked exceptions. storeOrder builds an order
 * through the DAOs: it inserts the order row with total 0, reads its number back with
 * GetLastOrdNo, inserts the lines numbered from 1, then writes the summed total back. The delete
 * helpers remove orderitem rows before the order rows they belong to.
 */
package Dao;

import Model.order;
import Model.orderitem;
import Model.proddept;
import Model.product;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Test helper: stores orders as OrderUI9.ToOrder does and removes what a test stored.
public class TestDb {
	static PreparedStatement prepare(String sql, Object... args) throws SQLException {
		PreparedStatement ps = DbConnection.getDB().prepareStatement(sql);
		// JDBC parameters are 1-based, so args[0] binds to the first '?'.
		for (int i = 0; i < args.length; i++) {
			ps.setObject(i + 1, args[i]);
		}
		return ps;
	}

	public static void update(String sql, Object... args) {
		try (PreparedStatement ps = prepare(sql, args)) {
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	// the first column of a query's rows, as text
	public static List<String> column(String sql, Object... args) {
		List<String> l = new ArrayList<String>();
		try (PreparedStatement ps = prepare(sql, args)) {
			// The ResultSet is not in the try-with-resources; closing the statement closes it as
			// well.
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				l.add(rs.getString(1));
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		return l;
	}

	public static void deleteOrder(int ordNo) {
		// Items go first, while their order row still exists.
		update("delete from mystore.orderitem where OrdNo = ?", ordNo);
		update("delete from mystore.order where OrdNo = ?", ordNo);
	}

	public static void deleteOrders(String date) {
		// The subquery reads the order rows of that date, so it must run before the next line
		// deletes them.
		update("delete from mystore.orderitem where OrdNo in (select OrdNo from mystore.order where OrdDate = ?)", date);
		update("delete from mystore.order where OrdDate = ?", date);
	}

	public static orderitem line(product p, int qty) {
		// OrdNo and line number 0 are filled in by storeOrder; the total is qty times price, e.g.
		// 2 units at 60 give 120.
		return new orderitem(0, 0, p.getProdid(), qty, p.getPrice(), 1, p.getName(), qty * p.getPrice());
	}

	// one order of this date with the given lines, numbered from 1; returns its OrdNo
	public static int storeOrder(String date, orderitem... lines) {
		implOrder ord = new implOrder();
		ord.add(new order(date, 0, 1, "120000", 1));
		// Takes the order just added to be the one with the last number.
		int no = ord.GetLastOrdNo();
		int tot = 0;
		int n = 0;
		for (orderitem l : lines) {
			new implOrderitem().add(new orderitem(no, ++n, l.getPid(), l.getQty(), l.getPrice(), 1, l.getPName(), l.getTotAmt()));
			tot += l.getTotAmt();
		}
		// Replaces the 0 stored above with the sum of the line totals, e.g. lines of 120 and 50
		// give 170.
		ord.UpdateOrdAmt(no, tot);
		return no;
	}

	public static product seeded(int dept, int index) {
		// index is a zero-based position in the department's list; a department with fewer
		// products throws IndexOutOfBoundsException.
		return new implProduct().qProdAll2(dept).get(index);
	}

	// adds a product through implProduct and returns it as its department lists it, last
	public static product added(String name, int dept, int price) {
		new implProduct().add(new product(name, dept, price));
		List<product> l = new implProduct().qProdAll2(dept);
		return l.get(l.size() - 1);
	}

	public static Map<Integer, String> deptNames() {
		Map<Integer, String> m = new HashMap<Integer, String>();
		for (proddept p : new implProddept().qProdDeptTitle()) {
			// If two rows share a deptid, the later one in the list wins.
			m.put(p.getDeptid(), p.getName());
		}
		return m;
	}
}
