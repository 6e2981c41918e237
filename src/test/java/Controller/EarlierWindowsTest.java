package Controller;

import static Controller.UiDriver.all;
import static Controller.UiDriver.button;
import static Controller.UiDriver.click;
import static Controller.UiDriver.field;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Dao.TestDb;
import Dao.implOrder;
import Model.product;

import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

// job 17: each earlier POS window opens on the database and takes an order as written
class EarlierWindowsTest {
	@ParameterizedTest
	@ValueSource(strings = { "Controller.OrderUI9_Bk0614", "Controller.OtherBk.OrderUI", "Controller.OtherBk.OrderUI2", "Controller.OtherBk.OrderUI4",
			"Controller.OtherBk.OrderUI6", "Controller.OtherBk.OrderUI7", "Controller.OtherBk.OrderUI8", "Controller.OtherBk.OrderUI8BK",
			"Controller.OtherBk.OrderUI8BK2", "Controller.OtherBk.OrderU9BK2", "Controller.OtherBk.OrderUI9BK", "Controller.OtherBk.OrderUI9BK3" })
	void takesAnOrderOfTheFirstProduct(String name) throws Exception {
		JFrame ui = (JFrame) Class.forName(name).getConstructor().newInstance();
		product p = TestDb.seeded(1, 0);
		int last = new implOrder().GetLastOrdNo();
		click(all(ui, AbstractButton.class).stream().filter(b -> b.getText().trim().equals("+")).findFirst().get());
		AbstractButton checkout;
		try {
			checkout = button(ui, "結帳");
			((JTextField) field(ui, "txtRealPay")).setText("1000");
		} catch (AssertionError e) {
			checkout = button(ui, "CreateOrder");
		}
		click(checkout);
		int no = new implOrder().GetLastOrdNo();
		try {
			assertTrue(no > last);
			assertEquals(List.of(p.getProdid() + ":1:" + p.getPrice()), TestDb.column("select concat(Pid, ':', Qty, ':', TotAmt) from mystore.orderitem where OrdNo = ?", no));
		} finally {
			if (no > last) {
				TestDb.deleteOrder(no);
			}
			ui.dispose();
		}
	}
}
