/*
 * Shows LoginUI and drives its two text fields. Reset empties both fields. Login with any pair
 * other than test/test shows a warning and empties both fields. test/test closes the window
 * without a dialog.
 */
package Controller.OtherBk;

import static Controller.UiDriver.all;
import static Controller.UiDriver.button;
import static Controller.UiDriver.click;
import static Controller.UiDriver.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class LoginUITest {
	@Test
	void loginClosesOnTestTestAndOtherwiseWarnsAndClears() {
		LoginUI ui = new LoginUI();
		onEdt(() -> ui.setVisible(true));
		List<JTextField> f = all(ui, JTextField.class);
		f.get(0).setText("abc");
		f.get(1).setText("xyz");
		click(button(ui, "Reset"));
		assertEquals(List.of("", ""), List.of(f.get(0).getText(), f.get(1).getText()));
		f.get(0).setText("abc");
		f.get(1).setText("test");
		assertEquals("Wrong Login name and Password !!", click(button(ui, "Login")));
		assertEquals(List.of("", ""), List.of(f.get(0).getText(), f.get(1).getText()));
		f.get(0).setText("test");
		f.get(1).setText("test");
		// null means Login showed no dialog, and a window that is not displayable has been
		// disposed.
		assertNull(click(button(ui, "Login")));
		assertFalse(ui.isDisplayable());
	}
}
