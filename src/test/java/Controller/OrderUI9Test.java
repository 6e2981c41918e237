/*
 * Tests OrderUI9 end to end through its own components. UiDriver finds buttons, fields, tables and
 * text areas by type, text or field name and clicks them on the event thread, while TestDb seeds
 * products and orders, and the implOrder, implOrderitem, implProduct and implProddept classes read
 * back what the window stored. A new window is built before each test and disposed after it. The
 * cleanup deletes the orders listed in stored, every order dated DATE and every product named ZZ…,
 * so each test either dates its orders DATE or records their numbers. Many lookups pick a
 * component by its position among those of one type, so they depend on the order in which the
 * window adds components.
 */
package Controller;

import static Controller.UiDriver.all;
import static Controller.UiDriver.button;
import static Controller.UiDriver.click;
import static Controller.UiDriver.clickRow;
import static Controller.UiDriver.field;
import static Controller.UiDriver.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Dao.TestDb;
import Dao.implOrder;
import Dao.implOrderitem;
import Dao.implProddept;
import Dao.implProduct;
import Model.order;
import Model.orderitem;
import Model.proddept;
import Model.product;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.PieDataset;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// OrderUI9's jobs, driven through the window's own buttons, fields and tables
class OrderUI9Test {
	/**
	 * Today as eight digits (year, month, day), the form the order date field shows and qOrdByDate
	 * is queried with.
	 */
	static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"));
	/**
	 * A fixed date whose orders are all deleted after each test, so the chart and report tests
	 * count only the orders they store on it.
	 */
	static final String DATE = "19990201";
	OrderUI9 ui;
	/**
	 * Orders stored on TODAY, which the date cleanup does not reach, so close deletes them by
	 * number.
	 */
	List<Integer> stored = new ArrayList<Integer>();

	// job 6, run in a process of its own: 離開 ends the program
	public static void main(String[] args) {
		// Run by exitEndsTheProgram in a child JVM, whose exit code that test checks.
		click(button(new OrderUI9(), "離開"));
	}

	@BeforeEach
	void open() {
		ui = new OrderUI9();
	}

	@AfterEach
	void close() {
		// The window is disposed on the event thread before the database cleanup.
		onEdt(ui::dispose);
		for (int no : stored) {
			TestDb.deleteOrder(no);
		}
		TestDb.deleteOrders(DATE);
		TestDb.update("delete from product where name like 'ZZ%'");
	}

	// the quantity field's − and + buttons stand just before and after it
	static AbstractButton next(JTextField qty, int step) {
		// Finds qty's index among its parent's components; step -1 gives the button before it
		// (minus) and +1 the button after it (plus).
		Container c = qty.getParent();
		for (int i = 0; i < c.getComponentCount(); i++) {
			if (c.getComponent(i) == qty) {
				return (AbstractButton) c.getComponent(i + step);
			}
		}
		throw new AssertionError();
	}

	/**
	 * Each press goes through click, so a dialog it raises is closed rather than blocking the next
	 * press.
	 */
	static void plus(JTextField qty, int times) {
		for (int i = 0; i < times; i++) {
			click(next(qty, 1));
		}
	}

	JTextArea receipt() {
		// The first JTextArea in component order is the receipt.
		return all(ui, JTextArea.class).get(0);
	}

	JTextField text(String name) {
		return field(ui, name);
	}

	/**
	 * Column 0 holds order numbers in the order table and product ids in the product table.
	 */
	List<String> column0(JTable t) {
		List<String> l = new ArrayList<String>();
		for (int i = 0; i < t.getRowCount(); i++) {
			l.add(t.getValueAt(i, 0).toString());
		}
		return l;
	}

	@Test
	void startShowsTheDepartmentsAsTabsWithTheirProductsAndTicksTheClock() throws Exception {
		// The second JTabbedPane holds one tab per department: tab d-1 belongs to department d,
		// for d from 1 to 3.
		JTabbedPane tabs = all(ui, JTabbedPane.class).get(1);
		Map<Integer, String> names = TestDb.deptNames();
		List<List<JTextField>> qty = List.of(ui.SList1, ui.SList2, ui.SList3);
		for (int d = 1; d <= 3; d++) {
			assertEquals(names.get(d), tabs.getTitleAt(d - 1));
			List<String> labels = new ArrayList<String>();
			for (JLabel l : all((Container) tabs.getComponentAt(d - 1), JLabel.class)) {
				labels.add(l.getText().trim());
			}
			List<product> pl = new implProduct().qProdAll2(d);
			// Each department's list has one quantity field per product of that department.
			assertEquals(pl.size(), qty.get(d - 1).size());
			for (product p : pl) {
				assertTrue(labels.contains(p.getName()), p.getName());
			}
		}
		// The first JLabel is the clock. It is read at 0.1 s and again 1.1 s later, more than a
		// second apart, so a clock that ticks each second must show a different text.
		JLabel clock = all(ui, JLabel.class).get(0);
		Thread.sleep(100);
		String t = clock.getText();
		Thread.sleep(1100);
		assertNotEquals(t, clock.getText());
	}

	@Test
	void plusAndMinusRebuildTheReceiptAndAmountDue() {
		product a = TestDb.seeded(1, 0);
		product c = TestDb.seeded(3, 0);
		plus(ui.SList1.get(0), 2);
		click(next(ui.SList1.get(0), -1));
		plus(ui.SList3.get(0), 2);
		click(next(ui.SList2.get(0), -1));
		// Two presses of plus and one of minus leave 1. Two presses of plus leave 2. Minus on a
		// field at 0 leaves it at 0, so a quantity never drops below zero.
		assertEquals(List.of("1", "0", "2"), List.of(ui.SList1.get(0).getText(), ui.SList2.get(0).getText(), ui.SList3.get(0).getText()));
		Map<Integer, String> n = TestDb.deptNames();
		int due = a.getPrice() + 2 * c.getPrice();
		// Each department with something ordered gets a heading "    [name]" followed by
		// "name\tqty\tsubtotal" lines, and department 2 gets no heading. With prices 30 and 25,
		// the amount due is 30 + 2×25 = 80.
		assertEquals("    [" + n.get(1) + "]\n" + a.getName() + "\t1\t" + a.getPrice() + "\n    [" + n.get(3) + "]\n" + c.getName() + "\t2\t" + 2 * c.getPrice()
				+ "\n\n  應付金額:" + due, receipt().getText());
		assertEquals(String.valueOf(due), text("txtNeedPay").getText());
	}

	@Test
	void clearEmptiesTheReceiptQuantitiesAndAmounts() {
		plus(ui.SList1.get(0), 1);
		plus(ui.SList2.get(1), 2);
		text("txtRealPay").setText("100");
		// 清除 must zero every quantity field of every department, not only the ones that were
		// raised.
		click(button(ui, "清除"));
		for (List<JTextField> l : List.of(ui.SList1, ui.SList2, ui.SList3)) {
			for (JTextField f : l) {
				assertEquals("0", f.getText());
			}
		}
		assertEquals(List.of("", "0", "0"), List.of(receipt().getText(), text("txtNeedPay").getText(), text("txtRealPay").getText()));
	}

	@Test
	void checkoutRefusesShortPaymentAndAnEmptyCart() {
		int last = new implOrder().GetLastOrdNo();
		plus(ui.SList1.get(0), 1);
		text("txtRealPay").setText("1");
		// A payment of 1 is below one unit's price, so the order is refused and the cart is kept,
		// which leaves the quantity at 1.
		assertEquals("錢不夠!!", click(button(ui, "結帳")));
		assertEquals("1", ui.SList1.get(0).getText());
		click(button(ui, "清除"));
		// After 清除 the cart is empty and a different message is shown; neither refusal stores an
		// order.
		assertEquals("請下單!!", click(button(ui, "結帳")));
		assertEquals(last, new implOrder().GetLastOrdNo());
	}

	@Test
	void checkoutStoresThePaidOrderWithNumberedLinesAndResetsTheCart() {
		product a = TestDb.seeded(1, 0);
		product b = TestDb.seeded(2, 0);
		int last = new implOrder().GetLastOrdNo();
		plus(ui.SList1.get(0), 2);
		plus(ui.SList2.get(0), 1);
		text("txtRealPay").setText("1000");
		// null means the successful checkout showed no dialog.
		assertNull(click(button(ui, "結帳")));
		int no = new implOrder().GetLastOrdNo();
		assertTrue(no > last);
		stored.add(no);
		int total = 2 * a.getPrice() + b.getPrice();
		List<String> lines = new ArrayList<String>();
		// qOrdByDate returns the lines of every order of that day, so only the lines of the new
		// order are kept.
		for (orderitem o : new implOrderitem().qOrdByDate(TODAY)) {
			if (o.getOrdNo() == no) {
				// A line reads name, product id, quantity and line total; two units of a product
				// priced 30 give "…\t2\t60".
				lines.add(o.getPName() + "\t" + o.getPid() + "\t" + o.getQty() + "\t" + o.getTotAmt());
			}
		}
		assertEquals(List.of(a.getName() + "\t" + a.getProdid() + "\t2\t" + 2 * a.getPrice(), b.getName() + "\t" + b.getProdid() + "\t1\t" + b.getPrice()), lines);
		// Line numbers start at 1 and follow the department order, a (department 1) before b
		// (department 2).
		assertEquals(List.of("1", "2"), TestDb.column("select OrdItem from mystore.orderitem where OrdNo = ? order by OrdItem", no));
		Integer saved = null;
		for (order o : new implOrder().qOrdByDate(TODAY)) {
			if (o.getOrdNo() == no) {
				saved = o.getTotAmt();
			}
		}
		assertEquals(total, saved);
		// The second text area ends with the change; paying 1000 on a total of 85 gives 應找:915.
		assertTrue(all(ui, JTextArea.class).get(1).getText().endsWith("應找:" + (1000 - total)));
		JTable t = all(ui, JTable.class).get(0);
		// The new order is the last row of the first table, with its date shown as the TODAY
		// digits split by dashes.
		int r = t.getRowCount() - 1;
		String d = TODAY.substring(0, 4) + "-" + TODAY.substring(4, 6) + "-" + TODAY.substring(6, 8);
		assertEquals(List.of(String.valueOf(no), d, String.valueOf(total)), List.of(t.getValueAt(r, 0).toString(), t.getValueAt(r, 1).toString(), t.getValueAt(r, 2).toString()));
		// After a stored order the quantities and both amounts go back to "0".
		assertEquals(List.of("0", "0", "0", "0"), List.of(ui.SList1.get(0).getText(), ui.SList2.get(0).getText(), text("txtNeedPay").getText(), text("txtRealPay").getText()));
	}

	@Test
	void orderQueryShowsTodayOnOpeningLoadsATypedDateAndAClickedOrdersLines() throws Exception {
		product a = TestDb.seeded(1, 1);
		product b = TestDb.seeded(3, 1);
		// The order for today is listed for cleanup, while the one on DATE is removed by the date
		// cleanup.
		int today = TestDb.storeOrder(TODAY, TestDb.line(a, 1));
		stored.add(today);
		int other = TestDb.storeOrder(DATE, TestDb.line(a, 2), TestDb.line(b, 1));
		// Showing the window fires windowOpened, which fills txtOrdDate; the loop waits up to 100
		// × 50 ms = 5 s for that.
		onEdt(() -> ui.setVisible(true));
		JTextField date = text("txtOrdDate");
		for (int i = 0; i < 100 && date.getText().isEmpty(); i++) {
			Thread.sleep(50);
		}
		// windowOpened goes on loading the orders after it sets the date: let it finish
		onEdt(() -> {
		});
		assertEquals(TODAY, date.getText());
		JTable t = all(ui, JTable.class).get(0);
		assertTrue(column0(t).contains(String.valueOf(today)));
		date.setText(DATE);
		// Loading a typed date replaces the table, leaving just the one order on DATE.
		click(button(ui, "根據日期轉入訂單"));
		assertEquals(List.of(String.valueOf(other)), column0(t));
		// Clicking an order's row lists its lines in the third text area, each as name, quantity
		// and line total, then 總金額 with their sum.
		clickRow(t, 0);
		assertEquals("定單明細\n=================\n" + a.getName() + "\t2\t" + 2 * a.getPrice() + "\n" + b.getName() + "\t1\t" + b.getPrice() + "\n=================\n總金額:"
				+ (2 * a.getPrice() + b.getPrice()), all(ui, JTextArea.class).get(2).getText());
	}

	@Test
	void pieChartNamesEachSliceAfterTheDepartmentThatSold() {
		product a = TestDb.seeded(2, 0);
		product b = TestDb.seeded(2, 1);
		product c = TestDb.seeded(3, 0);
		TestDb.storeOrder(DATE, TestDb.line(a, 1), TestDb.line(c, 2));
		// A second order on the same date, so the slices must be summed over orders as well as
		// over products.
		TestDb.storeOrder(DATE, TestDb.line(b, 1));
		text("txtOrdDate").setText(DATE);
		click(button(ui, "產生訂單日期的圓餅圖"));
		ChartFrame f = null;
		for (Window w : Window.getWindows()) {
			if (w instanceof ChartFrame && w.isShowing()) {
				f = (ChartFrame) w;
			}
		}
		try {
			JFreeChart chart = f.getChartPanel().getChart();
			// The title shows DATE split by dashes, followed by 分類銷售表.
			assertEquals("1999-02-01 分類銷售表", chart.getTitle().getText());
			PieDataset<?> ds = ((PiePlot<?>) chart.getPlot()).getDataset();
			Map<Object, Number> got = new HashMap<Object, Number>();
			for (int i = 0; i < ds.getItemCount(); i++) {
				got.put(ds.getKey(i), ds.getValue(i).intValue());
			}
			Map<Integer, String> n = TestDb.deptNames();
			// Slices are per department: department 2 gets a's and b's prices added together, and
			// department 3 gets twice c's price.
			assertEquals(Map.of(n.get(2), a.getPrice() + b.getPrice(), n.get(3), 2 * c.getPrice()), got);
		} finally {
			// The chart window is disposed even when an assertion fails.
			onEdt(f::dispose);
		}
	}

	@Test
	void productReportWritesTheDatesSalesLargestFirst() throws Exception {
		product small = TestDb.seeded(3, 0);
		product big = TestDb.seeded(2, 0);
		// big is bought twice and small once; the test expects big's double amount to come out
		// larger and be listed first.
		TestDb.storeOrder(DATE, TestDb.line(small, 1), TestDb.line(big, 2));
		text("txtOrdDate").setText(DATE);
		assertTrue(click(button(ui, "產生訂單日期的產品報表")).endsWith(" 成功 !!"));
		// The report lands in the working directory, named after the dashed date.
		File f = new File(System.getProperty("user.dir"), "1999-02-01_產品銷售報表.xls");
		List<List<String>> rows = new ArrayList<List<String>>();
		try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(f))) {
			for (Row r : wb.getSheet("產品銷售報表")) {
				List<String> cells = new ArrayList<String>();
				for (Cell c : r) {
					// DataFormatter returns each cell as displayed, so a numeric amount 60 reads
					// "60" rather than "60.0".
					cells.add(new DataFormatter().formatCellValue(c));
				}
				rows.add(cells);
			}
		} finally {
			// The file is deleted even when reading it fails.
			f.delete();
		}
		// The expected rows are a title row with the date, a row holding one space, a header row,
		// then one row per product with its amount.
		assertEquals(List.of(List.of("產品銷售報表", "1999-02-01"), List.of(" "), List.of("產品", "今日銷售金額"), List.of(big.getName(), String.valueOf(2 * big.getPrice())),
				List.of(small.getName(), String.valueOf(small.getPrice()))), rows);
	}

	@Test
	void addProductCutsTheNameToFiveCharactersInTheChosenDepartment() {
		AbstractButton add = button(ui, "新增");
		List<JTextField> f = all(add.getParent(), JTextField.class);
		// The seven-character name should be stored as its first five characters.
		f.get(0).setText("ZZ測試品名稱");
		// Index 1 in the department box means department 2.
		all(add.getParent(), JComboBox.class).get(0).setSelectedIndex(1);
		f.get(1).setText("55");
		assertEquals("新增成功,重開程式才可使用", click(add));
		List<product> l = new implProduct().qProdAll2(2);
		// The product added last is taken to be the last in department 2's list.
		product p = l.get(l.size() - 1);
		assertEquals(List.of("ZZ測試品", 2, 55), List.of(p.getName(), p.getDeptid(), p.getPrice()));
	}

	// 產品 → 查詢 for the department, then a click on the product's row
	int queryAndClick(int dept, int prodid) {
		AbstractButton search = button(ui, "查詢");
		// The first combo box next to 查詢 picks the department, with index dept-1.
		all(search.getParent(), JComboBox.class).get(0).setSelectedIndex(dept - 1);
		click(search);
		JTable t = all(ui, JTable.class).get(1);
		// indexOf gives -1 when the product is not listed, and selecting row -1 then throws.
		int row = column0(t).indexOf(String.valueOf(prodid));
		clickRow(t, row);
		return row;
	}

	@Test
	void queryListsTheDepartmentAndARowClickFillsTheEditor() {
		product p = TestDb.seeded(3, 1);
		queryAndClick(3, p.getProdid());
		List<String> ids = new ArrayList<String>();
		for (product o : new implProduct().qProdAll2(3)) {
			ids.add(String.valueOf(o.getProdid()));
		}
		// The second table lists exactly department 3's products, in qProdAll2 order.
		assertEquals(ids, column0(all(ui, JTable.class).get(1)));
		Container panel = button(ui, "查詢").getParent();
		String no = null;
		// The first JLabel in the query panel shows the clicked product's id.
		for (Component c : panel.getComponents()) {
			if (no == null && c instanceof JLabel) {
				no = ((JLabel) c).getText();
			}
		}
		// The second combo box is the editor's department box; index 2 means department 3.
		assertEquals(List.of(String.valueOf(p.getProdid()), p.getName(), String.valueOf(p.getPrice()), 2),
				List.of(no, text("txtUPName").getText(), text("txtUPPrice").getText(), all(panel, JComboBox.class).get(1).getSelectedIndex()));
	}

	@Test
	void updateChangesTheClickedProductAndRefusesPriceZero() {
		product p = TestDb.added("ZZ改前", 1, 10);
		queryAndClick(1, p.getProdid());
		AbstractButton update = button(ui, "修改");
		// An eight-character name is cut to its first five, "ZZ改後名".
		text("txtUPName").setText("ZZ改後名稱很長");
		all(update.getParent(), JComboBox.class).get(1).setSelectedIndex(2);
		text("txtUPPrice").setText("66");
		assertEquals("修改成功,重開程式才生效!", click(update));
		product q = new implProduct().queryId(p.getProdid());
		assertEquals(List.of("ZZ改後名", 3, 66), List.of(q.getName(), q.getDeptid(), q.getPrice()));
		// Price 0 is refused, and the stored price stays 66.
		text("txtUPPrice").setText("0");
		assertEquals("價格需大於0!", click(update));
		assertEquals(66, new implProduct().queryId(p.getProdid()).getPrice());
	}

	@Test
	void deleteRemovesTheClickedProduct() {
		product p = TestDb.added("ZZ刪除", 2, 10);
		queryAndClick(2, p.getProdid());
		assertEquals("刪除成功,重開程式才生效!", click(button(ui, "刪除")));
		assertNull(new implProduct().queryId(p.getProdid()));
	}

	@Test
	void departmentRenameTakesNamesOfTwoOrMoreCharacters() {
		// The last 修改 button in component order renames departments; an earlier one edits
		// products.
		AbstractButton rename = all(ui, AbstractButton.class).stream().filter(b -> b.getText().equals("修改")).reduce((x, y) -> y).get();
		String before = TestDb.deptNames().get(3);
		all(rename.getParent(), JComboBox.class).get(0).setSelectedIndex(2);
		try {
			// A one-character name shows no dialog and changes nothing; a three-character name is
			// saved.
			text("txtChDept").setText("Z");
			assertNull(click(rename));
			assertEquals(before, TestDb.deptNames().get(3));
			text("txtChDept").setText("ZZ類");
			assertEquals("修改成功,重開程式才可使用", click(rename));
			assertEquals("ZZ類", TestDb.deptNames().get(3));
		} finally {
			// Puts department 3's old name back, since close does not restore departments.
			proddept d = new proddept();
			d.setDeptid(3);
			d.setName(before);
			new implProddept().update(d);
		}
	}

	@Test
	void exitEndsTheProgram() throws Exception {
		// Starts a JVM from the same Java home and class path, running this class's main.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), OrderUI9Test.class.getName()).inheritIO().start();
		try {
			// Waits up to 60 s for the child to end, then requires exit code 0.
			assertTrue(p.waitFor(60, TimeUnit.SECONDS));
			assertEquals(0, p.exitValue());
		} finally {
			// Kills the child if it is still running, so a failed wait leaves no process behind.
			p.destroyForcibly();
		}
	}
}
