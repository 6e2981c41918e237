/*
 * A Swing point-of-sale window with three tabs: ordering, order lookup with reports, and product
 * maintenance. At construction it reads the products of departments 1, 2 and 3 into parallel
 * id/name/price arrays. Each product gets a grid row of name, price, minus button, quantity field
 * and plus button. The quantity fields are kept in SList1–SList3 in the same order as the arrays,
 * and MyShow, ToOrder and ClearOrdQty read or reset them. Create Order runs MyShow, then ToOrder
 * stores the order and its items through implOrder and implOrderitem and adds a row to the order
 * table, while the date-driven buttons fill the table and OiList or pass per-date totals to
 * ChartUtil and ExcelUtil.
 */
package Controller.OtherBk;

import Dao.implOrder;
import Dao.implOrderitem;
import Dao.implProddept;
import Dao.implProduct;

import Model.PDeptRpt;
import Model.order;
import Model.orderitem;
import Model.proddept;
import Model.product;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;

import util.ChartUtil;
import util.ExcelUtil;

public class OrderUI4 extends JFrame {

	private JPanel contentPane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// The frame is built and shown on the event dispatch thread. An exception from the
		// constructor, including one from the product or department queries, is only printed and
		// no window appears.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					OrderUI4 frame = new OrderUI4();
					frame.setTitle("UI3");
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * One quantity field per product, added in the same loop step that reads mName1[k] etc.
	 * Because of that, position k here always matches index k of the section's id, name and price
	 * arrays.
	 */
	ArrayList<JTextField> SList1 = new ArrayList<JTextField>();
	ArrayList<JTextField> SList2 = new ArrayList<JTextField>();
	ArrayList<JTextField> SList3 = new ArrayList<JTextField>();

	/**
	 * Orders created in this session by ToOrder. Rows loaded from the database are not added here.
	 */
	ArrayList<order> OList = new ArrayList<order>();
	/**
	 * Order items shown when an order row is clicked. ToOrder appends to this list, while the date
	 * load on window open and the "Load Data By OrdDay" button replace its contents with the items
	 * of that date.
	 */
	ArrayList<orderitem> OiList = new ArrayList<orderitem>();

	/**
	 * Field initializers run in textual order before the constructor body, so these three queries
	 * finish before the arrays below are sized from their results. The grids therefore show the
	 * products as they were when the window was built.
	 */
	List<product> pl1 = new implProduct().qProdAll2(1);
	List<product> pl2 = new implProduct().qProdAll2(2);
	List<product> pl3 = new implProduct().qProdAll2(3);

	/**
	 * Filled in query order by the constructor and read by index 0, 1 and 2 for the tab titles and
	 * combo texts. The chart also uses it with deptid - 1, so the array has room for ten names.
	 */
	String[] mDeptName = new String[10];

	/**
	 * These are parallel arrays per section: index k holds the id, name and price of the k-th
	 * product from pl1, pl2 or pl3. Each section is as long as its product list.
	 */
	Integer[] mPid1 = new Integer[pl1.size()];
	String[] mName1 = new String[pl1.size()];
	Integer[] mPrice1 = new Integer[pl1.size()];

	Integer[] mPid2 = new Integer[pl2.size()];
	String[] mName2 = new String[pl2.size()];
	Integer[] mPrice2 = new Integer[pl2.size()];

	Integer[] mPid3 = new Integer[pl3.size()];
	String[] mName3 = new String[pl3.size()];
	Integer[] mPrice3 = new Integer[pl3.size()];

	Integer indexOrd = 0;
	Integer[] oPid = new Integer[50];
	String[] oName = new String[50];
	Integer[] oPrice = new Integer[50];

	/**
	 * Builds the text listing for the output area. Each section's header is written once, before
	 * its first non-zero quantity, followed by one "name<TAB>qty" line per non-zero field. Headers
	 * of the second and third sections start with a blank line. When all quantities are zero it
	 * returns an empty string, which is the case the Create Order button's length check relies on.
	 * A field holding non-numeric text makes parseInt throw NumberFormatException.
	 */
	public String MyShow() {
		String strOuput = "";
		int titleOk1 = 0;
		int titleOk2 = 0;
		int titleOk3 = 0;
		int k = 0;
		// k walks in step with the field list so that mName1[k] names the product of field o. It
		// advances on every field, zero or not.
		for (JTextField o : SList1) {
			if (Integer.parseInt(o.getText()) != 0) {
				if (titleOk1 == 0) {
					strOuput += "\n" + "    " + "[招牌菜單]";
					titleOk1 = 1;
				}
				Integer i = Integer.parseInt(o.getText());
				strOuput += "\n" + mName1[k] + "\t" + i.toString();
			}
			k++;
		}
		k = 0;
		for (JTextField o : SList2) {
			if (Integer.parseInt(o.getText()) != 0) {
				if (titleOk2 == 0) {
					strOuput += "\n" + "\n" + "    " + "[快炒類]";
					titleOk2 = 1;
				}
				Integer i = Integer.parseInt(o.getText());
				strOuput += "\n" + mName2[k] + "\t" + i.toString();
			}
			k++;
		}
		k = 0;
		for (JTextField o : SList3) {
			if (Integer.parseInt(o.getText()) != 0) {
				if (titleOk3 == 0) {
					strOuput += "\n" + "\n" + "    " + "[鵝肉料理]";
					titleOk3 = 1;
				}
				Integer i = Integer.parseInt(o.getText());
				strOuput += "\n" + mName3[k] + "\t" + i.toString();
			}
			k++;
		}
		return strOuput;
	}

	implOrderitem OrdItem = null;
	implOrder OrdGo = null;
	private JTextField txtOrdDate;
	private JTextField txtOrdNo;
	private JTextField txtOrdQty;
	private JTable table;

	/**
	 * Stores one order and its items and returns the order with its number and total set. The
	 * order header must be added before GetLastOrdNo is called, since the new number is read back
	 * from storage rather than produced here. Items are then written one per non-zero quantity,
	 * and the total is written last with UpdateOrdAmt. For example, quantity 2 of a product priced
	 * 100 in section 1 and quantity 1 of a product priced 50 in section 3 give items numbered 1
	 * and 2 and a total of 250.
	 */
	public order ToOrder() {
		String strOuput = "";
		int iTotAmt = 0;
		int titleOk1 = 0;
		int titleOk2 = 0;
		int titleOk3 = 0;
		int iOrditem = 0;
		LocalDateTime now = LocalDateTime.now();
		DateTimeFormatter fd = null;
		fd = DateTimeFormatter.ofPattern("yyyyMMdd");
		DateTimeFormatter ft = null;
		ft = DateTimeFormatter.ofPattern("HHmmss");
		// The date is stamped as yyyyMMdd and the time as HHmmss from the same instant, so both
		// describe one moment. The total starts unset here and is filled in after the items are
		// summed.
		order ord = new order(now.format(fd), 1, 1, now.format(ft), 1);
		OrdGo = new implOrder();
		OrdGo.add(ord);
		// The same object is added to OList, so the order number and total set on it below are
		// visible through that list as well.
		OList.add(ord);
		int iNewOrdNo = OrdGo.GetLastOrdNo();
		ord.setOrdNo(iNewOrdNo);
		System.out.println("\n" + iNewOrdNo + "\n");
		OrdItem = new implOrderitem();
		Integer iQty = 0;
		int k = 0;
		for (JTextField o : SList1) {
			if (Integer.parseInt(o.getText()) != 0) {
				iQty = Integer.parseInt(o.getText());
				// Item numbers come from one counter shared by all three sections. They run 1, 2,
				// 3 … across the whole order rather than restarting per section.
				orderitem oi = new orderitem(iNewOrdNo, ++iOrditem, mPid1[k], iQty, mPrice1[k], 1, mName1[k],
						iQty * mPrice1[k]);
				OrdItem.add(oi);
				OiList.add(oi);
				iTotAmt += iQty * mPrice1[k];
			}
			k++;
		}
		k = 0;
		for (JTextField o : SList2) {
			if (Integer.parseInt(o.getText()) != 0) {
				iQty = Integer.parseInt(o.getText());
				orderitem oi = new orderitem(iNewOrdNo, ++iOrditem, mPid2[k], iQty, mPrice2[k], 1, mName2[k],
						iQty * mPrice2[k]);
				OrdItem.add(oi);
				OiList.add(oi);
				iTotAmt += iQty * mPrice2[k];
			}
			k++;
		}
		k = 0;
		for (JTextField o : SList3) {
			if (Integer.parseInt(o.getText()) != 0) {
				iQty = Integer.parseInt(o.getText());
				orderitem oi = new orderitem(iNewOrdNo, ++iOrditem, mPid3[k], iQty, mPrice3[k], 1, mName3[k],
						iQty * mPrice3[k]);
				OrdItem.add(oi);
				OiList.add(oi);
				iTotAmt += iQty * mPrice3[k];
			}
			k++;
		}
		System.out.println("\n" + "Ord Lenth :" + OiList.size() + "\n");
		// The stored amount is updated only after all items are written, because the total is not
		// known when the header is added.
		OrdGo.UpdateOrdAmt(iNewOrdNo, iTotAmt);
		ord.setTotAmt(iTotAmt);
		return ord;
	}

	// Main Begin
	String GSysDate = "";
	private JTextField txtUPName;
	private JTextField txtUPPrice;

	/**
	 * Builds the whole window: department names first, then the lookup tab, the ordering grids and
	 * the product tab. The order matters because the tab titles and combo texts read mDeptName,
	 * which the department query fills before any tab is created.
	 */
	public OrderUI4() {
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setBounds(100, 100, 800, 820);
		contentPane = new JPanel();
		contentPane.setBackground(new Color(255, 255, 204));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		int k1 = 0;
		int k2 = 0;
		int k3 = 0;

		// 大項分類
		List<proddept> ld = new implProddept().qProdDeptTitle();
		// Names go into mDeptName in the order the query returns them.
		for (proddept o : ld) {
			mDeptName[k1++] = o.getName();
		}
		// The label is added to contentPane, which uses absolute layout, beside the tabbed pane
		// and over part of its bounds.
		JLabel lbDT = new JLabel("LbDT");
		lbDT.setForeground(Color.BLUE);
		lbDT.setFont(new Font("新細明體", Font.BOLD, 16));
		lbDT.setBounds(564, 10, 190, 15);
		contentPane.add(lbDT);

		JTabbedPane tabPanAll = new JTabbedPane(JTabbedPane.TOP);
		tabPanAll.setBackground(new Color(255, 255, 255));
		tabPanAll.setBounds(20, 4, 756, 753);
		contentPane.add(tabPanAll);

		// Order Buttom TabPanel
		JPanel panel_OrdWk = new JPanel();
		tabPanAll.addTab("Order Work", null, panel_OrdWk, null);
		panel_OrdWk.setLayout(null);

		JPanel panel_OrdChk = new JPanel();
		tabPanAll.addTab("Order  Search", null, panel_OrdChk, null);
		panel_OrdChk.setLayout(null);

		/**** Add Order Data Begin ****/
		JPanel panel_AddTab = new JPanel();
		panel_AddTab.setBackground(new Color(230, 230, 250));
		panel_AddTab.setBounds(24, 21, 693, 496);
		panel_OrdChk.add(panel_AddTab);
		panel_AddTab.setLayout(null);

		txtOrdDate = new JTextField();
		txtOrdDate.setBounds(138, 13, 125, 21);
		panel_AddTab.add(txtOrdDate);
		txtOrdDate.setColumns(10);

		txtOrdNo = new JTextField();
		txtOrdNo.setColumns(10);
		txtOrdNo.setBounds(138, 44, 125, 21);
		panel_AddTab.add(txtOrdNo);

		txtOrdQty = new JTextField();
		txtOrdQty.setColumns(10);
		txtOrdQty.setBounds(138, 75, 125, 21);
		panel_AddTab.add(txtOrdQty);

		Object[] columns = { "OrderNo", "OrdDate", "Amt" };
		Object[] row = new Object[3];
		JTextArea txtAOrditem = new JTextArea();
		txtAOrditem.setBounds(409, 125, 254, 185);
		panel_AddTab.add(txtAOrditem);

		JLabel lbOrdNo = new JLabel(".");
		lbOrdNo.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		lbOrdNo.setBounds(491, 94, 131, 21);
		panel_AddTab.add(lbOrdNo);

		// Shared by the window-open load, the date button, Create Order and Update. Rows loaded
		// from storage hold Strings, while rows added by Create Order hold the Integer values from
		// the order. The click listener calls toString on the value, so it handles both.
		DefaultTableModel model = new DefaultTableModel();
		model.setColumnIdentifiers(columns);
		table = new JTable();
		table.setBounds(248, 187, 177, 99);
		table.setModel(model);
		table.setBackground(new Color(204, 255, 255));
		JScrollPane spTab = new JScrollPane(table, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		// AddMouse Listen
		// click the table to show the order items of the selected order
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Uses the row the click selected. The first column's text becomes the order
				// number to match, and every item in OiList with that number is listed as
				// "ordNo<TAB>name<TAB>qty".
				int i = table.getSelectedRow();
				lbOrdNo.setText(model.getValueAt(i, 0).toString());
				String Output = "";
				for (orderitem o : OiList) {
					if (o.getOrdNo().equals(Integer.parseInt(lbOrdNo.getText()))) {
						Output += "\n" + o.getOrdNo() + "\t" + o.getPName() + "\t" + o.getQty();
					}
				}
				txtAOrditem.setText(Output);
			}
		});
		spTab.setViewportView(table);
		JPanel panel_sp = new JPanel();
		panel_sp.setBounds(22, 120, 361, 190);
		panel_sp.setLayout(new BorderLayout(0, 0));
		panel_sp.add(spTab);
		panel_AddTab.add(panel_sp);

		JButton btnAdd = new JButton("Load Data By OrdDay");
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The table is emptied before loading, so repeated clicks do not duplicate rows.
				// OiList is also replaced, so item listings afterwards come only from the chosen
				// date.
				model.setRowCount(0);
				implOrder Ord = new implOrder();
				List<order> l = Ord.qOrdByDate(txtOrdDate.getText());
				implOrderitem OrdItem = new implOrderitem();
				List<orderitem> Oil = OrdItem.qOrdByDate(txtOrdDate.getText());
				OiList.clear();
				for (orderitem o : Oil) {
					System.out.println(o.getPName());
					OiList.add(o);
				}
				System.out.println(OiList.size());
				for (order o : l) {
					Object[] row = new Object[3];
					row[0] = o.getOrdNo().toString();
					row[1] = o.getOrdDate();
					row[2] = o.getTotAmt().toString();
					model.addRow(row);
				}
			}
		});
		btnAdd.setBounds(273, 12, 161, 23);
		panel_AddTab.add(btnAdd);

		JButton btnDelete = new JButton("Delete");
		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only empties the in-memory item list; nothing in storage is removed. Clicking an
				// order row then lists no items until a date is loaded again.
				OiList.clear();
			}
		});
		btnDelete.setBounds(423, 61, 85, 23);
		panel_AddTab.add(btnDelete);

		JLabel lblNewLabel = new JLabel("Order Date");
		lblNewLabel.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		lblNewLabel.setBounds(22, 13, 106, 21);
		panel_AddTab.add(lblNewLabel);

		JLabel lblOrderNo = new JLabel("Order No");
		lblOrderNo.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		lblOrderNo.setBounds(22, 41, 106, 21);
		panel_AddTab.add(lblOrderNo);

		JLabel lblOrderAmt = new JLabel("Order Qty");
		lblOrderAmt.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		lblOrderAmt.setBounds(22, 75, 106, 21);
		panel_AddTab.add(lblOrderAmt);

		JButton btnUpdate = new JButton("Update");
		btnUpdate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// Needs a selected row, because getSelectedRow returns -1 when none is selected
				// and setValueAt then fails. The new order number is written into the table model
				// only, and items in OiList matching that number are listed.
				int i = table.getSelectedRow();
				model.setValueAt(txtOrdNo.getText(), i, 0);
				String Output = "";
				for (orderitem o : OiList) {
					if (o.getOrdNo().equals(Integer.parseInt(txtOrdNo.getText()))) {
						Output += "\n" + o.getOrdNo() + "\t" + o.getPName() + "\t" + o.getQty();
					}
				}
				txtAOrditem.setText(Output);
			}
		});
		btnUpdate.setBounds(537, 61, 85, 23);
		panel_AddTab.add(btnUpdate);

		JLabel lblNewLabel_1 = new JLabel("Order No:");
		lblNewLabel_1.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		lblNewLabel_1.setBounds(410, 94, 75, 21);
		panel_AddTab.add(lblNewLabel_1);

		JButton btnChart = new JButton("Chart");
		btnChart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				implOrderitem Ord = new implOrderitem();
				// Per-department totals for the date in txtOrdDate, which must hold at least eight
				// characters in yyyyMMdd form.
				List<PDeptRpt> l = Ord.qOrdByDeptDate(txtOrdDate.getText());
				for (PDeptRpt o : l) {
					// Each row takes its own department's name, as index + 1 = id in the combos.
					o.setName(mDeptName[o.getDeptid() - 1]);
					System.out.println(o.getDeptid() + "\t" + o.getName() + "\t" + o.getAmt() + "\n");
				}
				// The yyyyMMdd text is cut into year, month and day and rejoined with dashes in
				// front of the chart title. Text shorter than eight characters makes subSequence
				// throw StringIndexOutOfBoundsException.
				String strTitle = txtOrdDate.getText().subSequence(0, 4).toString() + "-"
						+ txtOrdDate.getText().subSequence(4, 6).toString() + "-"
						+ txtOrdDate.getText().subSequence(6, 8).toString() + " " + "分類銷售表";
				System.out.println(OList.size());
				ChartUtil chartUtil = new ChartUtil(strTitle);
				JFreeChart chart = chartUtil.getJFreeChart2(l);
				chartUtil.setPiePlotFont(chart);
				String WinTitle = "圓餅圖";
				ChartFrame chartFrame = new ChartFrame(WinTitle, chart);
				chartFrame.pack();
				chartFrame.setVisible(true);
			}
		});
		btnChart.setBounds(43, 331, 131, 44);
		panel_AddTab.add(btnChart);

		JButton btnPrdSale = new JButton("Product Sale Report");
		btnPrdSale.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The same yyyyMMdd-to-dashed conversion as the chart title. It is used both in
				// the file name and in the sheet's title row.
				String strDate = txtOrdDate.getText().subSequence(0, 4).toString() + "-"
						+ txtOrdDate.getText().subSequence(4, 6).toString() + "-"
						+ txtOrdDate.getText().subSequence(6, 8).toString();
				String strFileName = strDate + "_" + "產品銷售報表.xls";
				ExcelUtil ex = new ExcelUtil(strFileName, "產品銷售報表");
				implOrderitem Ord = new implOrderitem();
				// Per-product amounts for the date, written after a title row, a blank row and a
				// header row, so the data starts on the fourth row that ExcelUtil receives.
				List<PDeptRpt> l = Ord.qProdByDate(txtOrdDate.getText());
				ex.CreateTitle(new String[] { "產品銷售報表", strDate });
				ex.insertvalue(new String[] { " " });
				ex.insertvalue(new String[] { "產品", "今日銷售金額" });
				ex.insertList(l);
			}
		});
		btnPrdSale.setBounds(184, 331, 151, 44);
		panel_AddTab.add(btnPrdSale);
		/**** Add Order Data End ****/

		/********************************* Add Tabbed Begin **************************************/
		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		tabbedPane.setBounds(10, 21, 729, 417);
		panel_OrdWk.add(tabbedPane);

		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setBackground(new Color(255, 250, 240));
		panel.setBounds(20, 437, 719, 273);
		panel_OrdWk.add(panel);

		/*********************** Output ****************************/
		JTextArea txtAOutput = new JTextArea();
		txtAOutput.setBounds(23, 43, 162, 220);
		panel.add(txtAOutput);

		/*********************** Button ****************************/
		JButton btnNewButton = new JButton("\u6E05\u9664");
		btnNewButton.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		// Empties the summary and resets every quantity field to "0". Nothing is stored.
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				txtAOutput.setText("");
				ClearOrdQty();
			}
		});
		btnNewButton.setBounds(37, 10, 113, 23);
		panel.add(btnNewButton);

		JButton btnCreateOrder = new JButton("Create Order");
		btnCreateOrder.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Rebuilt from the quantity fields first, so a typed quantity counts and a bad one stops
				// the order before anything is stored.
				txtAOutput.setText(MyShow());
				// An empty MyShow result means no quantity is above zero. Any non-empty result
				// starts with a section header longer than five characters, so an order is created
				// only when at least one item was chosen.
				if (txtAOutput.getText().length() > 5) {
					order o = ToOrder();

					// The summary and quantities are reset only after ToOrder returns, so the
					// order is built from the quantities as they were when the button was pressed.
					txtAOutput.setText("");
					ClearOrdQty();
					Object[] row = new Object[3];
					row[0] = o.getOrdNo();
					row[1] = o.getOrdDate();
					row[2] = o.getTotAmt();
					model.addRow(row);

				}
			}
		});
		btnCreateOrder.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnCreateOrder.setBounds(203, 10, 145, 23);
		panel.add(btnCreateOrder);

		/*********************** Create Order Areas Begin*************************/
		JPanel panOrd1 = new JPanel();
		tabbedPane.addTab(mDeptName[0], null, panOrd1, null);
		panOrd1.setLayout(null);

		JPanel panOrd2 = new JPanel();
		tabbedPane.addTab(mDeptName[1], null, panOrd2, null);
		panOrd2.setLayout(null);

		JPanel panOrd3 = new JPanel();
		tabbedPane.addTab(mDeptName[2], null, panOrd3, null);
		panOrd3.setLayout(null);

		JPanel pan_1 = new JPanel();
		pan_1.setBounds(10, 10, 704, 360);
		panOrd1.add(pan_1);
		pan_1.setLayout(null);

		JPanel pan_2 = new JPanel();
		pan_2.setBounds(10, 10, 704, 360);
		panOrd2.add(pan_2);
		pan_2.setLayout(null);

		JPanel pan_3 = new JPanel();
		pan_3.setBounds(10, 10, 704, 360);
		panOrd3.add(pan_3);
		pan_3.setLayout(null);

		JPanel TxtGridPn1 = new JPanel();
		TxtGridPn1.setBounds(10, 10, 55, 10);
		pan_1.add(TxtGridPn1);

		JPanel TxtGridPn2 = new JPanel();
		TxtGridPn2.setBounds(10, 10, 55, 10);
		pan_2.add(TxtGridPn2);

		JPanel TxtGridPn3 = new JPanel();
		TxtGridPn3.setBounds(10, 10, 55, 10);
		pan_3.add(TxtGridPn3);

		// The grid has two rows per product and five columns: name, price, minus, quantity and
		// plus.
		int iRow1 = pl1.size();
		GridLayout gnl = new GridLayout();
		int iCol = 5;
		int iRow = iRow1 * 2;
		gnl.setColumns(iCol);
		gnl.setRows(iRow);
		TxtGridPn1.setLayout(gnl);

		// Fills the section's parallel arrays in product-list order. The grid loop below reads
		// them by the same index.
		k1 = 0;
		for (product o : pl1) {
			mPid1[k1] = o.getProdid();
			mName1[k1] = o.getName();
			mPrice1[k1] = o.getPrice();
			k1++;
		}

		k1 = 0;
		// 1
		for (int i = 1; i < iRow1 * 2; i++) {
			if (i % 2 == 1) {
				// "%-2s" left-justifies the name and pads it to at least two characters, and
				// "%10s" right-aligns the price in ten characters.
				JLabel Lab1 = new JLabel(String.format("%-2s", mName1[k1]));
				Lab1.setFont(new Font("微軟正黑體", Font.BOLD, 26));
				TxtGridPn1.add(Lab1);
				JLabel LabPri = new JLabel(String.format("%10s", mPrice1[k1].toString()));
				LabPri.setForeground(Color.BLUE);
				LabPri.setFont(new Font("微軟正黑體", Font.BOLD, 24));
				TxtGridPn1.add(LabPri);
				k1++;
				JButton m = new JButton("-");
				m.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				m.setBounds(0, 0, 3, 8);
				m.setBorder(BorderFactory.createMatteBorder(1, 15, 1, 1, Color.cyan));

				JTextField S = new JTextField("0");
				S.setFont(new Font("微軟正黑體", Font.BOLD, 20));
				S.setBounds(1, 1, 3, 8);
				S.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 5, Color.cyan));
				m.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						int i = 0;
						// Decrements but never goes below zero: 3 becomes 2, and 0 stays 0. The
						// summary is then rebuilt from all fields.
						i = Integer.parseInt(S.getText()) - 1 >= 0 ? Integer.parseInt(S.getText()) - 1 : 0;
						S.setText(Integer.toString(i));
						// 寫出結果
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
					}
				});
				JButton p = new JButton(" + ");
				p.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				p.setBounds(1, 1, 3, 8);
				p.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 15, Color.cyan));
				SList1.add(S);
				TxtGridPn1.add(m);
				TxtGridPn1.add(S);
				TxtGridPn1.add(p);
				p.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Increments without an upper bound and rebuilds the summary.
						S.setText(Integer.toString(Integer.parseInt(S.getText()) + 1));
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
					}
				});
			} else {
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
			}
		}

		// 2
		int iRow2 = pl2.size();
		GridLayout gn2 = new GridLayout();
		iCol = 5;
		iRow = iRow2 * 2;
		gn2.setColumns(iCol);
		gn2.setRows(iRow);
		TxtGridPn2.setLayout(gn2);

		k2 = 0;
		for (product o : pl2) {
			mPid2[k2] = o.getProdid();
			mName2[k2] = o.getName();
			mPrice2[k2] = o.getPrice();
			k2++;
		}

		k2 = 0;
		// 2
		for (int i = 1; i < iRow2 * 2; i++) {
			if (i % 2 == 1) {
				JLabel Lab1 = new JLabel(String.format("%-2s", mName2[k2]));
				Lab1.setFont(new Font("微軟正黑體", Font.BOLD, 26));
				TxtGridPn2.add(Lab1);
				JLabel LabPri = new JLabel(String.format("%10s", mPrice2[k2].toString()));
				LabPri.setForeground(Color.BLUE);
				LabPri.setFont(new Font("微軟正黑體", Font.BOLD, 24));
				TxtGridPn2.add(LabPri);
				k2++;
				JButton m = new JButton("-");
				m.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				m.setBounds(0, 0, 3, 8);
				m.setBorder(BorderFactory.createMatteBorder(1, 15, 1, 1, Color.cyan));

				JTextField S = new JTextField("0");
				S.setFont(new Font("微軟正黑體", Font.BOLD, 20));
				S.setBounds(1, 1, 3, 8);
				S.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 5, Color.cyan));
				m.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						int i = Integer.parseInt(S.getText()) - 1 >= 0 ? Integer.parseInt(S.getText()) - 1 : 0;
						S.setText(Integer.toString(i));
						// 寫出結果
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
					}
				});
				JButton p = new JButton(" + ");
				p.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				p.setBounds(1, 1, 3, 8);
				p.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 15, Color.cyan));
				SList2.add(S);
				TxtGridPn2.add(m);
				TxtGridPn2.add(S);
				TxtGridPn2.add(p);
				p.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						S.setText(Integer.toString(Integer.parseInt(S.getText()) + 1));
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
					}
				});
			} else {
				TxtGridPn2.add(new JLabel(""));
				TxtGridPn2.add(new JLabel(""));
				TxtGridPn2.add(new JLabel(""));
				TxtGridPn2.add(new JLabel(""));
				TxtGridPn2.add(new JLabel(""));
			}
		}

		// 3
		int iRow3 = pl3.size();
		GridLayout gn3 = new GridLayout();
		iCol = 5;
		iRow = iRow3 * 2;
		gn3.setColumns(iCol);
		gn3.setRows(iRow);
		TxtGridPn3.setLayout(gn3);

		k3 = 0;
		for (product o : pl3) {
			mPid3[k3] = o.getProdid();
			mName3[k3] = o.getName();
			mPrice3[k3] = o.getPrice();
			k3++;
		}

		k3 = 0;
		// 3
		for (int i = 1; i < iRow3 * 2; i++) {
			if (i % 2 == 1) {
				JLabel Lab1 = new JLabel(String.format("%-2s", mName3[k3]));
				Lab1.setFont(new Font("微軟正黑體", Font.BOLD, 26));
				TxtGridPn3.add(Lab1);
				JLabel LabPri = new JLabel(String.format("%10s", mPrice3[k3].toString()));
				LabPri.setForeground(Color.BLUE);
				LabPri.setFont(new Font("微軟正黑體", Font.BOLD, 24));
				TxtGridPn3.add(LabPri);
				k3++;
				JButton m = new JButton("-");
				m.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				m.setBounds(0, 0, 3, 8);
				m.setBorder(BorderFactory.createMatteBorder(1, 15, 1, 1, Color.cyan));

				JTextField S = new JTextField("0");
				S.setFont(new Font("微軟正黑體", Font.BOLD, 20));
				S.setBounds(1, 1, 3, 8);
				S.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 5, Color.cyan));
				m.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						int i = Integer.parseInt(S.getText()) - 1 >= 0 ? Integer.parseInt(S.getText()) - 1 : 0;
						S.setText(Integer.toString(i));
						// 寫出結果
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
					}
				});
				JButton p = new JButton(" + ");
				p.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				p.setBounds(1, 1, 3, 8);
				p.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 15, Color.cyan));
				SList3.add(S);
				TxtGridPn3.add(m);
				TxtGridPn3.add(S);
				TxtGridPn3.add(p);
				p.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						S.setText(Integer.toString(Integer.parseInt(S.getText()) + 1));
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
					}
				});
			} else {
				TxtGridPn3.add(new JLabel(""));
				TxtGridPn3.add(new JLabel(""));
				TxtGridPn3.add(new JLabel(""));
				TxtGridPn3.add(new JLabel(""));
				TxtGridPn3.add(new JLabel(""));
			}
		}

		// Add Scrolly
		pan_1.setLayout(new BorderLayout(5, 5));
		JScrollPane jspN1 = new JScrollPane(TxtGridPn1, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_1.add(jspN1);

		pan_2.setLayout(new BorderLayout(5, 5));
		JScrollPane jspN2 = new JScrollPane(TxtGridPn2, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_2.add(jspN2);

		pan_3.setLayout(new BorderLayout(5, 5));
		JScrollPane jspN3 = new JScrollPane(TxtGridPn3, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_3.add(jspN3);

		/******************************* Product Begin **************************************/
		JPanel panel_Product = new JPanel();
		tabPanAll.addTab("Product", null, panel_Product, null);
		panel_Product.setLayout(null);

		JPanel panel_PAdd = new JPanel();
		panel_PAdd.setBackground(new Color(240, 255, 255));
		panel_PAdd.setBounds(20, 21, 148, 320);
		panel_Product.add(panel_PAdd);
		panel_PAdd.setLayout(null);

		JLabel lblNewLabel_2 = new JLabel("產品名");
		lblNewLabel_2.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		lblNewLabel_2.setBounds(10, 45, 70, 20);
		panel_PAdd.add(lblNewLabel_2);

		JTextField txtPName = new JTextField();
		txtPName.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		txtPName.setColumns(10);
		txtPName.setBounds(10, 75, 120, 26);
		panel_PAdd.add(txtPName);

		JLabel lblNewLabel_3 = new JLabel("分類");
		lblNewLabel_3.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		lblNewLabel_3.setBounds(10, 111, 54, 23);
		panel_PAdd.add(lblNewLabel_3);

		// Each combo text ends with its department number, and index 0, 1, 2 is turned into
		// department id 1, 2, 3 by adding one wherever a combo is read.
		String[] AryDeptName = new String[] { mDeptName[0] + " 1", mDeptName[1] + " 2", mDeptName[2] + " 3" };
		JComboBox cbDept = new JComboBox(AryDeptName);
		cbDept.setBounds(10, 144, 120, 23);
		panel_PAdd.add(cbDept);

		JLabel lblNewLabel_3_1 = new JLabel("價格");
		lblNewLabel_3_1.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		lblNewLabel_3_1.setBounds(10, 177, 70, 20);
		panel_PAdd.add(lblNewLabel_3_1);

		JTextField txtPPrice = new JTextField();
		txtPPrice.setColumns(10);
		txtPPrice.setBounds(10, 207, 120, 21);
		panel_PAdd.add(txtPPrice);

		JButton btnAddProduct = new JButton("Add Product");
		btnAddProduct.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The selected index plus one is the department id. The price must be an integer
				// or parseInt throws before anything is added. The ordering grids are built once,
				// so a new product does not appear there while this window stays open.
				int iDept = cbDept.getSelectedIndex();
				iDept++;
				implProduct Op = new implProduct();
				Op.add(new product(txtPName.getText(), iDept, Integer.parseInt(txtPPrice.getText())));
			}
		});
		btnAddProduct.setBounds(10, 262, 120, 33);
		panel_PAdd.add(btnAddProduct);

		JPanel panel_P_RUD = new JPanel();
		panel_P_RUD.setBackground(new Color(240, 255, 255));
		panel_P_RUD.setBounds(178, 21, 537, 394);
		panel_Product.add(panel_P_RUD);
		panel_P_RUD.setLayout(null);

		JComboBox cbDept2 = new JComboBox(AryDeptName);
		cbDept2.setBounds(170, 13, 179, 23);
		panel_P_RUD.add(cbDept2);

		JPanel panel_sp2 = new JPanel();
		panel_sp2.setBounds(26, 46, 479, 229);
		panel_P_RUD.add(panel_sp2);
		panel_sp2.setLayout(new BorderLayout(0, 0));

		Object[] Pcolumns = { "Pid", "PName", "Dept", "Price" };

		DefaultTableModel Pmodel = new DefaultTableModel();
		Pmodel.setColumnIdentifiers(Pcolumns);

		JTable table_P = new JTable();
		table_P.setModel(Pmodel);
		table_P.setBackground(new Color(204, 255, 255));

		JScrollPane spTab2 = new JScrollPane(table_P, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		spTab2.setBounds(10, 5, 448, 276);
		spTab2.setViewportView(table_P);
		panel_sp2.add(spTab2);

		JComboBox cbDept3 = new JComboBox(AryDeptName);
		cbDept3.setBounds(315, 310, 102, 23);
		panel_P_RUD.add(cbDept3);

		JLabel lbPNo = new JLabel(".");
		lbPNo.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lbPNo.setBounds(79, 306, 62, 23);
		panel_P_RUD.add(lbPNo);

		txtUPName = new JTextField();
		txtUPName.setBounds(141, 310, 159, 23);
		panel_P_RUD.add(txtUPName);
		txtUPName.setColumns(10);

		JLabel lblNewLabel_4 = new JLabel("料號:");
		lblNewLabel_4.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_4.setBounds(39, 310, 46, 19);
		panel_P_RUD.add(lblNewLabel_4);

		JLabel lblNewLabel_4_1 = new JLabel("名稱");
		lblNewLabel_4_1.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_4_1.setBounds(141, 285, 70, 19);
		panel_P_RUD.add(lblNewLabel_4_1);

		JLabel lblNewLabel_4_2 = new JLabel("價格");
		lblNewLabel_4_2.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_4_2.setBounds(439, 285, 46, 19);
		panel_P_RUD.add(lblNewLabel_4_2);

		txtUPPrice = new JTextField();
		txtUPPrice.setColumns(10);
		txtUPPrice.setBounds(439, 310, 76, 23);
		panel_P_RUD.add(txtUPPrice);

		JLabel lblNewLabel_4_2_1 = new JLabel("類別");
		lblNewLabel_4_2_1.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_4_2_1.setBounds(315, 285, 62, 19);
		panel_P_RUD.add(lblNewLabel_4_2_1);

		JButton btnSearchP = new JButton("查詢");
		btnSearchP.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// Lists the products of department index + 1. The table is emptied first so
				// results from the previous search do not remain.
				Integer iDept = cbDept2.getSelectedIndex();
				iDept = iDept + 1;
				Pmodel.setRowCount(0);
				List<product> pList = new implProduct().qProdAll2(iDept);
				for (product p : pList) {
					Object[] row = new Object[4];
					row[0] = p.getProdid();
					row[1] = p.getName();
					row[2] = p.getDeptid();
					row[3] = p.getPrice();
					Pmodel.addRow(row);
				}
				pList.clear();
			}

		});
		btnSearchP.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnSearchP.setBounds(26, 10, 117, 23);
		panel_P_RUD.add(btnSearchP);

		JButton btnPUpdate = new JButton("修改");
		btnPUpdate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Takes the product id from lbPNo, which holds "." until a row of the product
				// table is clicked, so the id cannot be parsed before that click. The department
				// is the cbDept3 index plus one.
				int iDept = cbDept3.getSelectedIndex();
				product o1 = new product(Integer.parseInt(lbPNo.getText()), txtUPName.getText(), iDept + 1,
						Integer.parseInt(txtUPPrice.getText()));
				implProduct Op = new implProduct();
				Op.update(o1);
			}
		});
		btnPUpdate.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnPUpdate.setBounds(46, 355, 101, 29);
		panel_P_RUD.add(btnPUpdate);

		JButton PDelete = new JButton("刪除");
		PDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				implProduct implP = new implProduct();
				// Deletes by the id shown in lbPNo, which is filled by clicking a row in the
				// product table. Until then the id cannot be parsed.
				implP.delete(Integer.parseInt(lbPNo.getText()));
			}
		});
		PDelete.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		PDelete.setBounds(169, 355, 101, 29);
		panel_P_RUD.add(PDelete);

		table_P.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Copies the clicked row into the edit fields. The Dept column's id minus one
				// selects the matching entry in cbDept3, so department id 2 selects index 1.
				int i = table_P.getSelectedRow();
				String S = Pmodel.getValueAt(i, 0).toString();
				lbPNo.setText(S);
				txtUPName.setText(Pmodel.getValueAt(i, 1).toString());
				txtUPPrice.setText(Pmodel.getValueAt(i, 3).toString());
				cbDept3.setSelectedIndex(Integer.parseInt(Pmodel.getValueAt(i, 2).toString()) - 1);
			}
		});

		addWindowListener(new WindowAdapter() {

			public void windowOpened(WindowEvent e) {
				// On first open the date field is set to today in yyyyMMdd. The day's orders and
				// items are then loaded the same way the date button does, so the lookup tab
				// starts with today's data.
				LocalDateTime now = LocalDateTime.now();
				DateTimeFormatter fd = null;
				fd = DateTimeFormatter.ofPattern("yyyyMMdd");
				DateTimeFormatter ft = null;
				ft = DateTimeFormatter.ofPattern("HHmmss");
				GSysDate = now.format(fd);
				txtOrdDate.setText(GSysDate);

				implOrder Ord = new implOrder();
				List<order> l = Ord.qOrdByDate(txtOrdDate.getText());
				implOrderitem OrdItem = new implOrderitem();
				List<orderitem> Oil = OrdItem.qOrdByDate(txtOrdDate.getText());
				OiList.clear();
				for (orderitem o : Oil) {
					OiList.add(o);
				}
				for (order o : l) {
					Object[] row = new Object[3];
					row[0] = o.getOrdNo().toString();
					row[1] = o.getOrdDate();
					row[2] = o.getTotAmt().toString();
					model.addRow(row);
				}
			}

			public void windowActivated(WindowEvent e) {
			}
		});
	}

	// Main End

	public void ClearOrdQty() {
		for (JTextField o : SList1) {
			o.setText("0");
		}
		for (JTextField o : SList2) {
			o.setText("0");
		}
		for (JTextField o : SList3) {
			o.setText("0");
		}
	}
}
