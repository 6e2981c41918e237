/*
 * Runs the same checks over window classes loaded by name through reflection, each a JFrame with a
 * public no-argument constructor. Each test opens one window, drives it through UiDriver, and
 * reads the outcome back from the database through implOrder, implProduct and TestDb. The highest
 * order number, read when the test instance is built, marks which orders the cleanup deletes
 * afterwards. Each test has its own class list, so a class is checked only for the behaviours it
 * is listed under.
 */
package Controller;

import static Controller.UiDriver.all;
import static Controller.UiDriver.button;
import static Controller.UiDriver.click;
import static Controller.UiDriver.field;
import static Controller.UiDriver.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Dao.TestDb;
import Dao.implOrder;
import Dao.implProduct;
import Model.product;

import java.awt.Window;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.jfree.chart.ChartFrame;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.PieDataset;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

// job 17: each earlier POS window opens on the database and takes an order as written; the faults
// they share with OrderUI9 are tested on it too
class EarlierWindowsTest {
	JFrame ui;
	/**
	 * Read as each test's instance is built, before the window opens, so every order with a larger
	 * number was stored by that test.
	 */
	int last = new implOrder().GetLastOrdNo();

	@AfterEach
	void close() {
		if (ui != null) {
			onEdt(ui::dispose);
		}
		// Lines are deleted before the headers they belong to; the ZZ products are the ones
		// opensWithMoreThanTwentyProductsInADepartment adds.
		TestDb.update("delete from mystore.orderitem where OrdNo > ?", last);
		TestDb.update("delete from mystore.order where OrdNo > ?", last);
		TestDb.update("delete from product where name like 'ZZ%'");
	}

	JFrame open(String name) throws Exception {
		// A class without a public no-argument constructor fails the test here with a reflection
		// exception.
		ui = (JFrame) Class.forName(name).getConstructor().newInstance();
		return ui;
	}

	/**
	 * Reads the window's private SList1 list; its first entry is the quantity field of the first
	 * product listed there.
	 */
	JTextField firstQty() {
		List<JTextField> l = field(ui, "SList1");
		return l.get(0);
	}

	// 結帳 with this paid amount, or Create Order where the window has no payment
	String checkout(String paid) {
		AbstractButton checkout;
		// button throws AssertionError when no 結帳 button exists, and only then is CreateOrder
		// tried. If 結帳 exists but txtRealPay does not, field throws a RuntimeException, which is
		// not caught.
		try {
			checkout = button(ui, "結帳");
			((JTextField) field(ui, "txtRealPay")).setText(paid);
		} catch (AssertionError e) {
			checkout = button(ui, "CreateOrder");
		}
		// Returns the text of the dialog the click showed, or null when none showed.
		return click(checkout);
	}

	@ParameterizedTest
	@ValueSource(strings = { "Controller.OrderUI9_Bk0614", "Controller.OtherBk.OrderUI", "Controller.OtherBk.OrderUI2", "Controller.OtherBk.OrderUI4",
			"Controller.OtherBk.OrderUI6", "Controller.OtherBk.OrderUI7", "Controller.OtherBk.OrderUI8", "Controller.OtherBk.OrderUI8BK",
			"Controller.OtherBk.OrderUI8BK2", "Controller.OtherBk.OrderU9BK2", "Controller.OtherBk.OrderUI9BK", "Controller.OtherBk.OrderUI9BK3" })
	void takesAnOrderOfTheFirstProduct(String name) throws Exception {
		open(name);
		// Must be the product behind firstQty, since its id and price are what the stored line is
		// checked against.
		product p = TestDb.seeded(1, 0);
		OrderUI9Test.plus(firstQty(), 1);
		checkout("1000");
		int no = new implOrder().GetLastOrdNo();
		assertTrue(no > last);
		// concat gives one string per stored line, so the list equality also proves exactly one
		// line was stored; a price of 45 expects "<id>:1:45".
		assertEquals(List.of(p.getProdid() + ":1:" + p.getPrice()), TestDb.column("select concat(Pid, ':', Qty, ':', TotAmt) from mystore.orderitem where OrdNo = ?", no));
	}

	// the cart is reset after an order, so pressing again stores nothing
	@ParameterizedTest
	@ValueSource(strings = { "Controller.OrderUI9_Bk0614", "Controller.OtherBk.OrderUI2", "Controller.OtherBk.OrderUI4", "Controller.OtherBk.OrderUI6",
			"Controller.OtherBk.OrderUI7", "Controller.OtherBk.OrderUI8", "Controller.OtherBk.OrderUI8BK", "Controller.OtherBk.OrderUI8BK2",
			"Controller.OtherBk.OrderU9BK2", "Controller.OtherBk.OrderUI9BK", "Controller.OtherBk.OrderUI9BK3" })
	void aSecondCheckoutStoresNoEmptyOrder(String name) throws Exception {
		open(name);
		OrderUI9Test.plus(firstQty(), 1);
		checkout("1000");
		int no = new implOrder().GetLastOrdNo();
		checkout("1000");
		// An unchanged last order number means the second press stored no header.
		assertEquals(no, new implOrder().GetLastOrdNo());
	}

	@ParameterizedTest
	@ValueSource(strings = { "Controller.OrderUI9", "Controller.OrderUI9_Bk0614", "Controller.OtherBk.OrderUI", "Controller.OtherBk.OrderUI2",
			"Controller.OtherBk.OrderUI4", "Controller.OtherBk.OrderUI6", "Controller.OtherBk.OrderUI7", "Controller.OtherBk.OrderUI8", "Controller.OtherBk.OrderUI8BK",
			"Controller.OtherBk.OrderUI8BK2", "Controller.OtherBk.OrderU9BK2", "Controller.OtherBk.OrderUI9BK", "Controller.OtherBk.OrderUI9BK3" })
	void opensWithMoreThanTwentyProductsInADepartment(String name) throws Exception {
		// Adds ZZ0 to ZZ20 to department 1 at price 10 before the window opens, so its product
		// lists are built with them.
		for (int i = 0; i < 21; i++) {
			new implProduct().add(new product("ZZ" + i, 1, 10));
		}
		open(name);
		// qProdAll2(1) counts every product of department 1, the new ones included, so the window
		// must make one quantity field per product.
		assertEquals(new implProduct().qProdAll2(1).size(), ((List<?>) field(ui, "SList1")).size());
	}

	// a quantity typed into its field counts at checkout; one that is no number stores nothing
	@ParameterizedTest
	@ValueSource(strings = { "Controller.OrderUI9", "Controller.OrderUI9_Bk0614", "Controller.OtherBk.OrderUI", "Controller.OtherBk.OrderUI2",
			"Controller.OtherBk.OrderUI4", "Controller.OtherBk.OrderUI6", "Controller.OtherBk.OrderUI7", "Controller.OtherBk.OrderUI8", "Controller.OtherBk.OrderUI8BK",
			"Controller.OtherBk.OrderUI8BK2", "Controller.OtherBk.OrderU9BK2", "Controller.OtherBk.OrderUI9BK", "Controller.OtherBk.OrderUI9BK3" })
	void aTypedQuantityIsWhatTheCheckoutTakes(String name) throws Exception {
		open(name);
		product p = TestDb.seeded(1, 0);
		OrderUI9Test.plus(firstQty(), 1);
		// "x" is no number. Any exception thrown on the event thread reaches the test as a
		// RuntimeException through onEdt, and no order may be stored.
		firstQty().setText("x");
		assertThrows(RuntimeException.class, () -> checkout("1000"));
		assertEquals(last, new implOrder().GetLastOrdNo());
		firstQty().setText("3");
		// Decided with the same spaces-ignored match that button uses, so it agrees with which
		// button checkout presses.
		boolean pays = all(ui, AbstractButton.class).stream().anyMatch(x -> x.getText().replace(" ", "").equals("結帳"));
		String msg = checkout(String.valueOf(p.getPrice()));
		// A paying window gets one unit's price against three units, so with a price of 20 it is
		// paid 20 against 60 due and must refuse; a window without payment stores a line with
		// quantity 3.
		if (pays) {
			assertEquals("錢不夠!!", msg);
			assertEquals(last, new implOrder().GetLastOrdNo());
		} else {
			assertEquals(List.of("3"), TestDb.column("select Qty from mystore.orderitem where OrdNo = ?", new implOrder().GetLastOrdNo()));
		}
	}

	@ParameterizedTest
	@ValueSource(strings = { "Controller.OrderUI9_Bk0614", "Controller.OtherBk.OrderUI2", "Controller.OtherBk.OrderUI4", "Controller.OtherBk.OrderUI6",
			"Controller.OtherBk.OrderUI7", "Controller.OtherBk.OrderUI8", "Controller.OtherBk.OrderUI8BK", "Controller.OtherBk.OrderUI8BK2",
			"Controller.OtherBk.OrderU9BK2", "Controller.OtherBk.OrderUI9BK", "Controller.OtherBk.OrderUI9BK3" })
	void pieChartNamesEachSliceAfterTheDepartmentThatSold(String name) throws Exception {
		open(name);
		product a = TestDb.seeded(2, 0);
		product c = TestDb.seeded(3, 0);
		// One order on DATE with one unit of a (department 2) and two of c (department 3); with
		// prices 30 and 25 the slices should be 30 and 50.
		TestDb.storeOrder(OrderUI9Test.DATE, TestDb.line(a, 1), TestDb.line(c, 2));
		((JTextField) field(ui, "txtOrdDate")).setText(OrderUI9Test.DATE);
		try {
			click(button(ui, "產生訂單日期的圓餅圖"));
		} catch (AssertionError e) {
			// Reached only when no 產生訂單日期的圓餅圖 button exists.
			click(button(ui, "Chart"));
		}
		ChartFrame f = null;
		// Keeps the last showing ChartFrame in Window.getWindows() order.
		for (Window w : Window.getWindows()) {
			if (w instanceof ChartFrame && w.isShowing()) {
				f = (ChartFrame) w;
			}
		}
		try {
			PieDataset<?> ds = ((PiePlot<?>) f.getChartPanel().getChart().getPlot()).getDataset();
			Map<Object, Number> got = new HashMap<Object, Number>();
			for (int i = 0; i < ds.getItemCount(); i++) {
				// intValue makes each value an Integer, whatever Number type the dataset holds, so
				// Map.equals can compare it with the Integer prices.
				got.put(ds.getKey(i), ds.getValue(i).intValue());
			}
			Map<Integer, String> n = TestDb.deptNames();
			assertEquals(Map.of(n.get(2), a.getPrice(), n.get(3), 2 * c.getPrice()), got);
		} finally {
			onEdt(f::dispose);
		}
	}
}
