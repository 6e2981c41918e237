package Controller;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

// Test helper: finds a window's components and clicks buttons on the event thread as a user does.
public class UiDriver {
	// every component of this type under c, in the order they were added
	public static <T> List<T> all(Container c, Class<T> type) {
		List<T> l = new ArrayList<T>();
		for (Component o : c.getComponents()) {
			if (type.isInstance(o)) {
				l.add(type.cast(o));
			}
			if (o instanceof Container) {
				l.addAll(all((Container) o, type));
			}
		}
		return l;
	}

	// the first button whose text, spaces left out, is this
	public static AbstractButton button(Container c, String text) {
		for (AbstractButton b : all(c, AbstractButton.class)) {
			if (b.getText().replace(" ", "").equals(text)) {
				return b;
			}
		}
		throw new AssertionError("no button " + text);
	}

	// a window's private field, by name
	@SuppressWarnings("unchecked")
	public static <T> T field(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	// selects row i and clicks it, as a mouse click on the row does
	public static void clickRow(JTable t, int i) {
		onEdt(() -> {
			t.setRowSelectionInterval(i, i);
			t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
		});
	}

	public static void onEdt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// clicks b; a message dialog it shows is closed, and its text returned (null when none shows)
	public static String click(AbstractButton b) {
		AtomicReference<String> msg = new AtomicReference<String>();
		AtomicBoolean done = new AtomicBoolean();
		Thread closer = new Thread(() -> {
			while (!done.get()) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()) {
						msg.set(String.valueOf(all((JDialog) w, JOptionPane.class).get(0).getMessage()));
						SwingUtilities.invokeLater(w::dispose);
						return;
					}
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		closer.start();
		try {
			onEdt(b::doClick);
		} finally {
			done.set(true);
		}
		try {
			closer.join();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		return msg.get();
	}
}
