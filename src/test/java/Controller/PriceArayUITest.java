/*
 * Checks that PriceArayUI makes one quantity field for each of department 1's products, up to six,
 * and that cal lists each product with its price and typed quantity.
 */
package Controller;

import static Controller.UiDriver.all;
import static Controller.UiDriver.button;
import static Controller.UiDriver.click;
import static org.junit.jupiter.api.Assertions.assertEquals;

import Dao.implProduct;
import Model.product;

import java.util.List;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class PriceArayUITest {
	@Test
	void calListsEachProductOfDepartmentOneWithItsQuantity() {
		PriceArayUI ui = new PriceArayUI();
		List<product> l = new implProduct().qProdAll2(1);
		List<JTextField> qty = all(ui, JTextField.class);
		// At most six fields are made, even when department 1 has more products.
		assertEquals(Math.min(6, l.size()), qty.size());
		qty.get(1).setText("3");
		click(button(ui, "cal"));
		// The text starts with one space, then has a line "name price\tqty" per field; only the
		// second field was set to 3, so every other line ends in 0.
		String want = " ";
		for (int i = 0; i < qty.size(); i++) {
			want += "\n" + l.get(i).getName() + " " + l.get(i).getPrice() + "\t" + (i == 1 ? "3" : "0");
		}
		assertEquals(want, all(ui, JTextArea.class).get(0).getText());
		ui.dispose();
	}
}
