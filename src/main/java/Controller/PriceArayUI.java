/*
 * Loads products from the product DAO and lays out one row per product (name label, price label
 * and a quantity field defaulting to 0), up to a limit of six rows. Names and prices are copied
 * into instance arrays as rows are built. The cal button then walks the rows in order and writes
 * name, price and the typed quantity for each into the text area.
 */
package Controller;

import Dao.implProduct;

import Model.product;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class PriceArayUI extends JFrame {

	private JPanel contentPane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					PriceArayUI frame = new PriceArayUI();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	/**
	 * Row limit shared by the build loop and the cal button; the arrays below are sized with a
	 * literal 6, so they must change together with this value.
	 */
	final int PQty = 6;
	String[] PName = new String[6];
	Integer[] PPrice = new Integer[6]; 
	private JTextField textField;
	/**
	 * Create the frame.
	 */
	public PriceArayUI() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 450, 500);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		
		JTextArea textArea = new JTextArea();
		textArea.setBounds(46, 252, 325, 185);
		contentPane.add(textArea);
		
		JLabel[] LbPName = new JLabel[6];
		JLabel[] LbPPrice = new JLabel[6];
		JTextField[] txtPQty = new JTextField[6];
		implProduct pp = new implProduct();
		List<product> l = pp.qProdAll2(1);
		 int k =0; 
		 for(product o:l) {
			// Extra products beyond the sixth are ignored.
			if (k == PQty) break;
			//name
			LbPName[k] = new JLabel();
			LbPName[k].setText(o.getName());
			// Each row sits 20 pixels below the previous one, so the third row (k = 2) is at y =
			// 60.
			LbPName[k].setBounds(39,20+(k*20), 87, 15);
			contentPane.add(LbPName[k]);
			//price
			LbPPrice[k] = new JLabel();
			LbPPrice[k].setText(o.getPrice().toString());
			LbPPrice[k].setBounds(139,20+(k*20), 87, 15);
			contentPane.add(LbPPrice[k]);
			//qty
			txtPQty[k] = new JTextField();
			txtPQty[k].setText("0");
			txtPQty[k].setBounds(239, 20+(k*20), 87, 15);
			contentPane.add(txtPQty[k]);
			//assign to global
			PName[k] = o.getName();
			PPrice[k] = o.getPrice();
			
			k++;
			
		}
		
		JButton btnNewButton = new JButton("cal");
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The output begins with a single space, and each row adds a new line of the form
				// name, space, price, tab, quantity, for example a row priced 50 with quantity 2
				// gives name 50 then a tab then 2.
				String Output = " ";
				for(int i=0; i<PQty; i++) {
					// fewer products than rows: stop at the first unfilled row
					if (txtPQty[i] == null) break;
					Output = Output + "\n" + PName[i] + " " + PPrice[i] + "\t" + txtPQty[i].getText();
					}
				textArea.setText(Output);
			}
		});
		btnNewButton.setBounds(46, 219, 188, 23);
		contentPane.add(btnNewButton);
		
		
	}
}
