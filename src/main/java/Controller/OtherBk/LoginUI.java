/*
 * Builds a fixed-size login window whose Login button closes the window when both fields hold the
 * word test, and otherwise shows an error and clears both fields. All widgets are placed by
 * absolute pixel bounds inside two yellow panels plus a logo label. The two fields are kept as
 * fields so that both button listeners, which run later on the Swing event thread, can read and
 * clear them.
 */
package Controller.OtherBk;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class LoginUI extends JFrame {

	private JPanel contentPane;
	private JTextField txtLogin;
	private JPasswordField txtPassWd;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Creating and showing the frame is queued on the Swing event thread; an exception thrown
		// while building it is only printed, so no window appears.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					LoginUI frame = new LoginUI();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public LoginUI() {
		// Closing this window ends the whole program, not just the login screen.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 360, 302);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With no layout manager, every child needs explicit setBounds coordinates or it will not
		// be visible; this holds for both inner panels too.
		contentPane.setLayout(null);
		
		JPanel panel_1 = new JPanel();
		panel_1.setLayout(null);
		panel_1.setBackground(new Color(255, 255, 128));
		panel_1.setBounds(24, 25, 148, 70);
		contentPane.add(panel_1);
		
			JLabel lblNewLabel_1 = new JLabel("My Store");
			lblNewLabel_1.setFont(new Font("微軟正黑體", Font.BOLD, 18));
			lblNewLabel_1.setBounds(29, 21, 89, 28);
			panel_1.add(lblNewLabel_1);
		
		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setBackground(new Color(255, 255, 128));
		panel.setBounds(10, 118, 319, 135);
		contentPane.add(panel);
		
		JLabel lblNewLabel = new JLabel ("Login Name");
		lblNewLabel.setFont(new Font("微軟正黑體 Light", Font.BOLD, 14));
		lblNewLabel.setBounds(49, 10, 94, 23);
		panel.add(lblNewLabel);
		
		JLabel lblPassword = new JLabel("Password");
		lblPassword.setFont(new Font("微軟正黑體 Light", Font.BOLD, 14));
		lblPassword.setBounds(49, 43, 94, 23);
		panel.add(lblPassword);
		
			txtLogin = new JTextField();
			txtLogin.setColumns(10);
			txtLogin.setBounds(141, 14, 121, 21);
			panel.add(txtLogin);
		
			txtPassWd = new JPasswordField();
			txtPassWd.setBounds(141, 43, 121, 21);
			panel.add(txtPassWd);
		
				JLabel lblNewLabel_2 = new JLabel("Test Login:test     Password:test");
				lblNewLabel_2.setBounds(49, 115, 213, 15);
				panel.add(lblNewLabel_2);
				
		
		//	Pic Section
		ImageIcon img1 = new ImageIcon(this.getClass().getResource("/Mayor-Fast-Food-icon.png"));
		// The logo is loaded from the classpath root, so the image file has to be packaged with
		// the resources.
		JLabel	lbPicLogo = new JLabel();
		lbPicLogo.setBounds(182, 6, 128, 102);
		lbPicLogo.setIcon(img1);
		contentPane.add(lbPicLogo);
				
		JButton btnLogin = new JButton("Login");
			btnLogin.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					String StrLogin = txtLogin.getText();
					String StrPassWd = txtPassWd.getText();
					// The check is a substring match on both fields, so for example a login of
					// mytest1 with password test also succeeds.
					if (StrLogin.contains("test") && StrPassWd.contains("test")) {
						 // On success the frame is only disposed; no other window is opened here.
						 dispose();
					} else {
						// The dialog is centred on the Login button, and both fields are then
						// emptied so the user re-enters both values.
						JOptionPane.showMessageDialog(btnLogin, "Wrong Login name and Password !!");
						txtLogin.setText("");
						txtPassWd.setText("");
					}
					
				}
			});
		btnLogin.setBounds(49, 82, 85, 23);
		panel.add(btnLogin);
		
		// Reset clears both fields without any check and leaves the window open.
		JButton btnReset = new JButton("Reset");
		btnReset.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				txtLogin.setText("");
				txtPassWd.setText("");
			}
		});
		btnReset.setBounds(177, 82, 85, 23);
		panel.add(btnReset);
	}
}
