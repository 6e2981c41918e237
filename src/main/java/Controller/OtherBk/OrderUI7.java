/*
 * Runs a Swing point-of-sale window with three top tabs: taking orders, looking up orders and
 * maintaining products. On the ordering tab, plus and minus buttons change one quantity field per
 * product, and each change calls MyShow. MyShow rebuilds the receipt text and the amount due from
 * those fields and the parallel name and price arrays. Checkout checks the paid amount and prints
 * a change breakdown; when an amount is due, it calls ToOrder to store the order and its items,
 * then ClearOrdQty, and appends the order to the lookup table. The lookup tab loads a date's
 * orders into the same table model and OiList, and can draw a pie chart or write an Excel report.
 * Product lists and department names are read once while the frame is built.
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
import java.awt.print.PrinterException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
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

/**
 * The constructor does all of the layout and wiring, and the anonymous listeners share state with
 * MyShow, ToOrder and ClearOrdQty through the fields below.
 */
public class OrderUI7 extends JFrame {

	private JPanel contentPane;

	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					OrderUI7 frame = new OrderUI7();

					frame.setTitle("多功能POS系統");
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Each list gets one quantity field per product of its department, in product-list order, so
	 * position k in SList1 lines up with index k in mPid1, mName1 and mPrice1; MyShow and ToOrder
	 * depend on that pairing.
	 */
	ArrayList<JTextField> SList1 = new ArrayList<JTextField>();
	ArrayList<JTextField> SList2 = new ArrayList<JTextField>();
	ArrayList<JTextField> SList3 = new ArrayList<JTextField>();

	/**
	 * OList gains each order ToOrder saves during this run. OiList holds the items loaded for a
	 * date plus every item ToOrder appends, and the lookup table's click handler searches it by
	 * order number.
	 */
	ArrayList<order> OList = new ArrayList<order>();
	ArrayList<orderitem> OiList = new ArrayList<orderitem>();

	/**
	 * These queries run as field initializers, before the constructor body, using the same call
	 * the product search makes for department ids 1, 2 and 3. They must stay above the array
	 * fields, whose sizes read pl1.size(), pl2.size() and pl3.size().
	 */
	List<product> pl1 = new implProduct().qProdAll2(1);
	List<product> pl2 = new implProduct().qProdAll2(2);
	List<product> pl3 = new implProduct().qProdAll2(3);

	// 取得部門資料
	String[] mDeptName = new String[10];
	/**
	 * Amount due, rebuilt from zero by every MyShow call and then written into txtNeedPay.
	 */
	Integer QTotalNeedPay = 0; // 應付金額

	/**
	 * Each department's arrays are as long as its product list, which the fill loops in the
	 * constructor copy.
	 */
	Integer mPid1[] = new Integer[pl1.size()];
	String mName1[] = new String[pl1.size()];
	Integer mPrice1[] = new Integer[pl1.size()];
	Integer mPid2[] = new Integer[pl2.size()];
	String mName2[] = new String[pl2.size()];
	Integer mPrice2[] = new Integer[pl2.size()];
	Integer mPid3[] = new Integer[pl3.size()];
	String mName3[] = new String[pl3.size()];
	Integer mPrice3[] = new Integer[pl3.size()];

	Integer indexOrd = 0;
	Integer oPid[] = new Integer[50];
	String oName[] = new String[50];
	Integer oPrice[] = new Integer[50];

	/**
	 * Walks the three quantity lists in department order, adds a line for each nonzero quantity,
	 * sums quantity times price into QTotalNeedPay, and returns the receipt text ending with the
	 * amount due. Every button, plus or minus, and checkout call it, so the receipt reflects the
	 * fields at that moment.
	 */
	public String MyShow() { // 計算各商品的未付款
		String strOuput = "";
		int k = 0;
		int titleOk1 = 0;
		int titleOk2 = 0;
		int titleOk3 = 0;

		QTotalNeedPay = 0; // 應付金額先歸零, 然後才開始累加
		for (JTextField o : SList1) {
			// A blank or non-numeric quantity field makes Integer.parseInt throw a
			// NumberFormatException, so the call stops before txtNeedPay is updated.
			if (Integer.parseInt(o.getText()) != 0) {
				// The department heading is added once, just before its first nonzero line, so a
				// department with all quantities at zero gets no heading at all.
				if (titleOk1 == 0) {
					strOuput += "\n    [" + mDeptName[0] + "]";
					titleOk1 = 1;
				}
				Integer i = Integer.parseInt(o.getText());
				// For example, a quantity of 3 on a product priced 40 adds the line name, 3, 120
				// (tab separated) and raises the total by 120.
				strOuput += "\n" + mName1[k] + "\t" + i.toString() + "\t" + (i * mPrice1[k]);
				QTotalNeedPay += (i * mPrice1[k]);
			}

			k++;
		}
		k = 0;
		for (JTextField o : SList2) {
			if (Integer.parseInt(o.getText()) != 0) {
				if (titleOk2 == 0) {
					strOuput += "\n\n    [" + mDeptName[1] + "]";
					titleOk2 = 1;
				}
				Integer i = Integer.parseInt(o.getText());
				strOuput += "\n" + mName2[k] + "\t" + i.toString() + "\t" + (i * mPrice2[k]);
				QTotalNeedPay += (i * mPrice2[k]);
			}
			k++;
		}
		k = 0;
		for (JTextField o : SList3) {
			if (Integer.parseInt(o.getText()) != 0) {
				if (titleOk3 == 0) {
					strOuput += "\n\n    [" + mDeptName[2] + "]";
					titleOk3 = 1;
				}
				Integer i = Integer.parseInt(o.getText());
				strOuput += "\n" + mName3[k] + "\t" + i.toString() + "\t" + (i * mPrice3[k]);
				QTotalNeedPay += (i * mPrice3[k]);
			}
			k++;
		}
		// Checkout reads the amount due back out of this field, so the field and QTotalNeedPay
		// agree after each call.
		txtNeedPay.setText(QTotalNeedPay.toString());
		strOuput += "\n\n" + "  應付金額:" + QTotalNeedPay;
		return strOuput;
	}

	implOrderitem OrdItem = null;
	implOrder OrdGo = null;
	private JTextField txtOrdDate;
	private JTable table;

	/**
	 * Saves the current quantities as one order: it stores the order header, takes its number from
	 * GetLastOrdNo, stores one item per nonzero quantity, then writes the total back. It returns
	 * the order with its number and total set, which checkout puts into the lookup table.
	 */
	public order ToOrder() {

		String strOuput = "";
		int iTotAmt = 0;
		int titleOk1 = 0;
		int titleOk2 = 0;
		int titleOk3 = 0;

		int iOrditem = 0;

		// get now date and time
		LocalDateTime now = LocalDateTime.now();
		DateTimeFormatter fd = null;

		fd = DateTimeFormatter.ofPattern("yyyyMMdd");
		DateTimeFormatter ft = null;
		ft = DateTimeFormatter.ofPattern("HHmmss");

		// The date and time strings both come from the same LocalDateTime, so they describe one
		// instant; the date uses the same yyyyMMdd form the lookup tab queries by.
		order ord = new order(now.format(fd), 1, 1, now.format(ft), 1);

		// add data to database
		OrdGo = new implOrder();
		// The header is stored before any item, because the items need the order number that
		// GetLastOrdNo reads right after this insert.
		OrdGo.add(ord);
		OList.add(ord);

		// 求出最後的訂單編號
		int iNewOrdNo = OrdGo.GetLastOrdNo();
		// This number is reused for every item below and for UpdateOrdAmt, so all rows of this
		// checkout share it.
		ord.setOrdNo(iNewOrdNo);
		System.out.println("\n" + iNewOrdNo + "\n");

		// 取出單據編號後, 就可以開始新增 orderitem 的資料了
		OrdItem = new implOrderitem();
		Integer iQty = 0;
		int k = 0;
		// These loops mirror MyShow's walk over the same fields and arrays, skipping zero
		// quantities, so the stored items match the receipt the customer saw.
		for (JTextField o : SList1) {

			if (Integer.parseInt(o.getText()) != 0) {

				iQty = Integer.parseInt(o.getText());
				// 放到 order item 的物件裡面

				orderitem oi = new orderitem(iNewOrdNo, ++iOrditem, mPid1[k], iQty, mPrice1[k], 1, mName1[k],
						iQty * mPrice1[k]);
				// iOrditem is not reset between departments, so item numbers run 1, 2, 3 across
				// the whole order; two products in department 1 and one in department 3 become
				// items 1, 2 and 3.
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

		System.out.println("\nOrd Lenth :" + OiList.size() + "\n");
		// The header was stored without a total, so the sum is written afterwards. For example, 2
		// at 30 plus 1 at 50 gives iTotAmt 110, which goes both to the stored row and to the
		// returned object.
		OrdGo.UpdateOrdAmt(iNewOrdNo, iTotAmt);
		ord.setTotAmt(iTotAmt);

		return ord;
	}

	String GSysDate = "";
	private JTextField txtUPName;
	private JTextField txtUPPrice;
	private JTextField txtNeedPay;
	private JTextField txtRealPay;

	/**
	 * Builds the tabs, wires every listener and fills the three product grids. It reads department
	 * names first because tab titles, grid headings and combo labels all use them.
	 */
	public OrderUI7() {

		// Closing the window ends the whole process, which also stops the clock timer thread.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 800, 810);
		contentPane = new JPanel();
		contentPane.setBackground(new Color(255, 255, 204));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);

		int k1 = 0;
		int k2 = 0;
		int k3 = 0;

		// Names fill mDeptName in the order the query returns them. The ordering tabs, receipt
		// headings and combos use only slots 0 to 2, and the chart handler maps department id d to
		// slot d − 1.
		List<proddept> ld = new implProddept().qProdDeptTitle();
		for (proddept o : ld) {
			mDeptName[k1++] = o.getName();
		}

		JLabel lbDT = new JLabel("LbDT");

		lbDT.setForeground(Color.BLUE);
		lbDT.setFont(new Font("新細明體", Font.BOLD, 14));
		lbDT.setBounds(564, 10, 190, 15);
		contentPane.add(lbDT);

		// The task fires at once and then every 1000 ms. HH is the 24-hour clock.
		Timer timer = new Timer();
		// java.util.Timer runs this task on its own background thread, not the Swing event thread.
		TimerTask task = new TimerTask() {
			@Override
			public void run() {

				// Define date format
				Date dNow = new Date();

				SimpleDateFormat ft = new SimpleDateFormat("E yyyy.MM.dd  HH:mm:ss ");
				// The label is changed through invokeLater because Swing components should only be
				// touched on the event thread; the formatted text is computed on the timer thread
				// first.
				EventQueue.invokeLater(() -> lbDT.setText(ft.format(dNow)));

			}
		};
		timer.schedule(task, 0, 1000);

		JTabbedPane tabPanAll = new JTabbedPane(JTabbedPane.TOP);
		tabPanAll.setBackground(new Color(255, 255, 255));
		tabPanAll.setBounds(20, 4, 756, 753);
		contentPane.add(tabPanAll);

		// for tabOrder page
		JPanel panel_OrdWk = new JPanel();
		panel_OrdWk.setBackground(new Color(255, 222, 173));
		tabPanAll.addTab(" \u958B \u5B9A \u55AE ", null, panel_OrdWk, null);
		panel_OrdWk.setLayout(null);

		// For OrdChk
		JPanel panel_OrdChk = new JPanel();
		panel_OrdChk.setBackground(new Color(204, 204, 255));
		tabPanAll.addTab(" \u5B9A \u55AE \u67E5 \u8A62 ", null, panel_OrdChk, null);
		panel_OrdChk.setLayout(null);

		JPanel panel_AddTab = new JPanel();
		panel_AddTab.setBackground(new Color(230, 230, 250));
		panel_AddTab.setBounds(24, 21, 693, 362);
		panel_OrdChk.add(panel_AddTab);
		panel_AddTab.setLayout(null);

		txtOrdDate = new JTextField();
		txtOrdDate.setBounds(85, 13, 106, 21);
		panel_AddTab.add(txtOrdDate);
		txtOrdDate.setColumns(10);

		Object[] columns = { "訂單號碼", "訂單日期", "金額" };

		Object[] row = new Object[3];

		JTextArea txtAOrditem = new JTextArea();
		txtAOrditem.setBounds(413, 44, 254, 185);
		panel_AddTab.add(txtAOrditem);

		JLabel lbOrdNo = new JLabel(".");
		lbOrdNo.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		lbOrdNo.setBounds(495, 13, 131, 21);
		panel_AddTab.add(lbOrdNo);

		// One model is shared by the load button, the window-open handler and checkout, which each
		// add rows of order number, date and amount.
		DefaultTableModel model = new DefaultTableModel();
		model.setColumnIdentifiers(columns);

		table = new JTable();
		table.setBounds(248, 187, 177, 99);
		table.setModel(model);
		table.setBackground(new Color(204, 255, 255));
		JScrollPane spTab = new JScrollPane(table, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Column 0 holds the order number. It is copied into lbOrdNo and parsed back, so
				// each matching item is found by value.
				int i = table.getSelectedRow();
				lbOrdNo.setText(model.getValueAt(i, 0).toString());

				// 需要將 table 的訂單內容秀出來
				String Output = "";

				for (orderitem o : OiList) {

					// getOrdNo returns an Integer, and equals compares it with the boxed parse
					// result by value, so large order numbers still match.
					if (o.getOrdNo().equals(Integer.parseInt(lbOrdNo.getText()))) {
						Output += "\n" + o.getOrdNo() + "\t" + o.getPName() + "\t" + o.getQty();
					}
				}
				txtAOrditem.setText(Output);
			}
		});
		spTab.setViewportView(table);

		JPanel panel_sp = new JPanel();
		panel_sp.setBounds(22, 50, 361, 300);
		panel_sp.setLayout(new BorderLayout(0, 0));
		panel_sp.add(spTab);
		panel_AddTab.add(panel_sp);

		JButton btnAdd = new JButton("轉入訂單日期的訂單");

		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Existing rows are removed first, so pressing the button twice does not list the
				// date's orders twice.
				model.setRowCount(0);

				// 增加表單資料
				implOrder Ord = new implOrder();

				// Orders and items are fetched in two separate queries for the same date text,
				// which is passed exactly as typed.
				List<order> l = Ord.qOrdByDate(txtOrdDate.getText());

				implOrderitem OrdItem = new implOrderitem();
				List<orderitem> Oil = OrdItem.qOrdByDate(txtOrdDate.getText());

				// for queue orderitem
				OiList.clear();
				// OiList is emptied and refilled, so after this only items of the chosen date,
				// plus any later checkouts, can be shown on a row click.
				for (orderitem o : Oil)
				{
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
		btnAdd.setBounds(201, 12, 161, 23);
		panel_AddTab.add(btnAdd);

		JLabel lblNewLabel = new JLabel("訂單日期");
		lblNewLabel.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		lblNewLabel.setBounds(22, 13, 69, 21);
		panel_AddTab.add(lblNewLabel);

		JLabel lblNewLabel_1 = new JLabel("訂單號碼:");
		lblNewLabel_1.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		lblNewLabel_1.setBounds(414, 13, 75, 21);
		panel_AddTab.add(lblNewLabel_1);

		JButton btnChart = new JButton("產生訂單日期的圓餅圖");
		btnChart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				implOrderitem Ord = new implOrderitem();
				// One row per department with its sales amount for the date; the names are filled
				// in below before the chart is built.
				List<PDeptRpt> l = Ord.qOrdByDeptDate(txtOrdDate.getText());

				for (PDeptRpt o : l) {
					// Each row takes its own department's name, as index + 1 = id in the combos.
					o.setName(mDeptName[o.getDeptid() - 1]);
					System.out.println(o.getDeptid() + "\t" + o.getName() + "\t" + o.getAmt() + "\n");
				}

				// The date text needs at least eight characters, or subSequence throws. Text in
				// yyyyMMdd form becomes yyyy-MM-dd followed by the report label.
				String strTitle = txtOrdDate.getText().subSequence(0, 4).toString() +
						"-" +
						txtOrdDate.getText().subSequence(4, 6).toString() +
						"-" +
						txtOrdDate.getText().subSequence(6, 8).toString() + " 分類銷售表";

				System.out.println(OList.size());

				// 呼叫已經寫好的方法出來
				ChartUtil chartUtil = new ChartUtil(strTitle);
				// ChartUtil builds the pie chart from the department rows, after their names were
				// set above, and setPiePlotFont is applied to it before it is shown in its own
				// frame.
				JFreeChart chart = chartUtil.getJFreeChart2(l);
				chartUtil.setPiePlotFont(chart);

				String WinTitle = "圓餅圖";
				ChartFrame chartFrame = new ChartFrame(WinTitle, chart);
				chartFrame.pack();
				chartFrame.setVisible(true);
			}

		});
		btnChart.setBounds(413, 247, 254, 44);
		panel_AddTab.add(btnChart);

		// 以訂單日期列出銷售的產品
		JButton btnPrdSale = new JButton("產生訂單日期的產品報表");
		btnPrdSale.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// This needs the same eight-character yyyyMMdd date as the chart button; shorter
				// text throws before any file is made.
				String strDate = txtOrdDate.getText().subSequence(0, 4).toString() +
						"-" +
						txtOrdDate.getText().subSequence(4, 6).toString() +
						"-" +
						txtOrdDate.getText().subSequence(6, 8).toString();

				// The file name is the dashed date plus the report suffix, so a second export for
				// the same date gets the same name.
				String strFileName = strDate + "_產品銷售報表.xls";
				// 以 Excel 列出出來
				ExcelUtil ex = new ExcelUtil(strFileName, "產品銷售報表");
				implOrderitem Ord = new implOrderitem();
				List<PDeptRpt> l = Ord.qProdByDate(txtOrdDate.getText());

				// 需要寫入 ex 物件裡面去
				ex.CreateTitle(new String[] { "產品銷售報表", strDate });
				// The sheet gets a title row with the date, a row holding a single space, a header
				// row of product and amount, and then one row per product from qProdByDate.
				ex.insertvalue(new String[] { " " });

				ex.insertvalue(new String[] { "產品", "今日銷售金額" });
				ex.insertList(l);

				// The message reports the process's working directory from the user.dir property.
				JOptionPane.showMessageDialog(
						btnPrdSale,
						"產品銷售報表建立在 " +
								System.getProperty("user.dir") +
								" 成功 !!");

			}

		});
		btnPrdSale.setBounds(413, 298, 254, 44);
		panel_AddTab.add(btnPrdSale);

		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		tabbedPane.setBounds(10, 10, 729, 416);
		panel_OrdWk.add(tabbedPane);

		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setBackground(new Color(255, 239, 213));
		panel.setBounds(10, 437, 729, 273);
		panel_OrdWk.add(panel);

		JTextArea txtAOutput = new JTextArea();
		txtAOutput.setBounds(10, 43, 212, 220);
		panel.add(txtAOutput);

		// txtArea for transfer
		JTextArea txtAreaOutput2 = new JTextArea();
		txtAreaOutput2.setBounds(250, 43, 278, 220);
		panel.add(txtAreaOutput2);

		JButton btnNewButton = new JButton("清除");
		btnNewButton.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Clears the receipt, the quantities and the amount due; the paid amount and the
				// change text are left as they are.
				txtAOutput.setText("");
				ClearOrdQty();
				txtNeedPay.setText("0");
			}
		});
		btnNewButton.setBounds(23, 10, 113, 23);
		panel.add(btnNewButton);

		// 結帳
		JButton btnCreateOrder = new JButton("結 帳 ");
		btnCreateOrder.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Rebuilt from the quantity fields first, so a typed quantity counts and a bad one stops
				// the order before anything is stored.
				txtAOutput.setText(MyShow());

				// 計算應付款及實付款
				int iNeedPay = Integer.parseInt(txtNeedPay.getText());
				// The paid amount is typed freely. A non-number makes parseInt throw here, after
				// the receipt was refreshed but before any change or order.
				int iRealPay = Integer.parseInt(txtRealPay.getText());
				int iRet = iRealPay - iNeedPay;
				// When payment falls short, only a dialog appears: no change is shown and no order
				// is stored.
				if (iRet < 0) {
					JOptionPane.showMessageDialog(btnCreateOrder, "錢不夠!!");
				} else {
					int iRet1000 = 0;
					int iRet500 = 0;
					int iRet100 = 0;
					int iRet50 = 0;
					int iRet10 = 0;
					int iRet5 = 0;
					int iRet1 = 0;

					int Remain = 0;

					// Splits the change into notes and coins from 1000 down to 1. For example,
					// iRet 1786 gives one 1000, one 500, two 100, one 50, three 10, one 5 and one
					// 1.
					iRet1000 = iRet / 1000;
					Remain = iRet % 1000;
					iRet500 = Remain / 500;
					// Each remainder is taken from iRet itself, which matches the step-by-step
					// remainder because each denomination divides the one above it: 1786 % 500 is
					// 286, the same as 786 % 500.
					Remain = iRet % 500;
					iRet100 = Remain / 100;
					Remain = iRet % 100;
					iRet50 = Remain / 50;
					Remain = iRet % 50;
					iRet10 = Remain / 10;
					Remain = iRet % 10;
					iRet5 = Remain / 5;
					iRet1 = iRet % 5;
					// 結帳算出需要找零的資訊
					txtAreaOutput2.setText(
							"\n應付金額=>" + txtNeedPay.getText() +
									"\n實付金額=>" + txtRealPay.getText() +
									"\n\n應找:" + iRet +
									"\n========找零名細========" +
									"\n1000元\t" + iRet1000 + "張\n" +
									"500元\t" + iRet500 + "張\n" +
									"100元\t" + iRet100 + "張" +
									"\n50元\t" + iRet50 + "個" +
									"\n10元\t" + iRet10 + "個" +
									"\n5元\t" + iRet5 + "個"
									+ "\n1元\t" + iRet1 + "個"

					);

					// 將資料放到 order 裡面去
					if (txtAOutput.getText().length() > 5 && iNeedPay > 0) {
						// An order is stored only when something is owed. ToOrder reads the
						// quantity fields again, so it must run before ClearOrdQty zeroes them.
						order o = ToOrder(); // gen order and store to database

						// The quantities reset for the next sale, while the receipt, amount due
						// and change text stay visible.
						ClearOrdQty();

						Object[] row = new Object[3];
						// The saved order becomes a new row of the lookup table at once, using the
						// number and total ToOrder set.
						row[0] = o.getOrdNo();
						row[1] = o.getOrdDate();
						row[2] = o.getTotAmt();
						model.addRow(row);
					}
				}
			}
		});
		btnCreateOrder.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnCreateOrder.setBounds(549, 53, 145, 23);
		panel.add(btnCreateOrder);

		JLabel lblNewLabel_5 = new JLabel("應付金額:");
		lblNewLabel_5.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		lblNewLabel_5.setBounds(173, 10, 71, 23);
		panel.add(lblNewLabel_5);

		JLabel lblNewLabel_5_1 = new JLabel("實付金額:");
		lblNewLabel_5_1.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		lblNewLabel_5_1.setBounds(351, 10, 71, 23);
		panel.add(lblNewLabel_5_1);

		// Not editable: only MyShow and the clear button write to it, and checkout parses it back.
		txtNeedPay = new JTextField();
		txtNeedPay.setText("0");
		txtNeedPay.setEditable(false);
		txtNeedPay.setColumns(10);
		txtNeedPay.setBounds(240, 14, 97, 21);
		panel.add(txtNeedPay);

		txtRealPay = new JTextField();
		txtRealPay.setText("0");
		txtRealPay.setColumns(10);
		txtRealPay.setBounds(423, 14, 98, 21);
		panel.add(txtRealPay);

		JButton btnNewButton_1 = new JButton("列 印");
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// print the content of JTextArea
					txtAOutput.print();
				} catch (PrinterException e1) {
					// A print failure, or a cancelled print dialog that throws, is only printed to
					// the console.
					e1.printStackTrace();
				}
			}
		});
		btnNewButton_1.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnNewButton_1.setBounds(547, 86, 147, 23);
		panel.add(btnNewButton_1);

		JButton btnNewButton_1_1 = new JButton("離 開");
		btnNewButton_1_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Ends the process immediately, the same as closing the window.
				System.exit(0);
			}
		});
		btnNewButton_1_1.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnNewButton_1_1.setBounds(549, 119, 145, 23);
		panel.add(btnNewButton_1_1);

		JPanel panOrd1 = new JPanel();
		// There are exactly three ordering tabs, titled from department slots 0 to 2, matching the
		// three product lists.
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

		// These panels become the scrolled grids of buttons and fields; their layouts are set once
		// the product counts are known.
		JPanel TxtGridPn1 = new JPanel();
		TxtGridPn1.setBounds(10, 10, 55, 10);
		pan_1.add(TxtGridPn1);

		JPanel TxtGridPn2 = new JPanel();
		TxtGridPn2.setBounds(10, 10, 55, 10);
		pan_2.add(TxtGridPn2);

		JPanel TxtGridPn3 = new JPanel();
		TxtGridPn3.setBounds(10, 10, 55, 10);
		pan_3.add(TxtGridPn3);

		// 設定行列總數
		int iRow1 = pl1.size();

		// Five columns match the five cells of a product row: name, price, minus, quantity and
		// plus. A spacer row adds five empty labels, so the cells never shift out of line.
		GridLayout gnl = new GridLayout();
		int iCol = 5;
		int iRow = iRow1 * 2;
		gnl.setColumns(iCol);
		gnl.setRows(iRow);

		TxtGridPn1.setLayout(gnl);

		k1 = 0;

		// The arrays are filled in list order, which is also the order the quantity fields are
		// created below, so each index refers to the same product in both.
		for (product o : pl1) {
			mPid1[k1] = o.getProdid();
			mName1[k1] = o.getName();
			mPrice1[k1] = o.getPrice();
			k1++;
		}

		// With 3 products, i runs from 1 to 5: products go at i = 1, 3 and 5 (k1 = 0, 1, 2) and
		// spacers at i = 2 and 4. With no products, the loop adds nothing.
		k1 = 0;

		// odd rows hold a product, even rows are empty spacers
		for (int i = 1; i < iRow1 * 2; i++) {
			if ((i % 2) == 1) {
				// %-2s left-aligns the name to a width of at least two characters, and %10s
				// right-aligns the price in ten.
				JLabel Lab1 = new JLabel(String.format("%-2s", mName1[k1]));
				Lab1.setFont(new Font("微軟正黑體", Font.BOLD, 26));
				TxtGridPn1.add(Lab1);
				// make the format of label for the print of price
				JLabel LabPri = new JLabel(String.format("%10s", mPrice1[k1].toString()));
				LabPri.setForeground(Color.BLUE);
				LabPri.setFont(new Font("微軟正黑體", Font.BOLD, 24));
				TxtGridPn1.add(LabPri);
				k1++;

				JButton m = new JButton("-");
				m.setFont(new Font("微軟正黑體", Font.BOLD, 30));

				m.setBounds(0, 0, 3, 8);
				m.setBorder(BorderFactory.createMatteBorder(1, 15, 1, 1, Color.cyan));
				// The field is editable, so a typed quantity is used by the next MyShow, whether
				// from a button or from checkout.
				JTextField S = new JTextField("0");
				S.setFont(new Font("微軟正黑體", Font.BOLD, 20));
				S.setBounds(1, 1, 3, 8);
				S.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 5, Color.cyan));

				m.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Going down stops at zero: "0" would give −1, so 0 is kept.
						int i = (Integer.parseInt(S.getText()) - 1) >= 0 ? (Integer.parseInt(S.getText()) - 1) : 0;

						S.setText(Integer.toString(i));
						// 計算各商品的訂購金額
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
						// Any change text from an earlier checkout is cleared because it no longer
						// matches the new amount due.
						txtAreaOutput2.setText("");
					}
				});
				JButton p = new JButton(" + ");
				p.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				p.setBounds(1, 1, 3, 8);
				p.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 15, Color.cyan));

				// Fields are added in the same order as the products, keeping SList1 aligned with
				// the arrays even though k1 was already incremented above.
				SList1.add(S);
				TxtGridPn1.add(m);
				TxtGridPn1.add(S);
				TxtGridPn1.add(p);

				p.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Going up has no limit; each press adds one and refreshes the receipt.
						S.setText(Integer.toString((Integer.parseInt(S.getText()) + 1)));
						// 計算各商品的訂購金額
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");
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

		// Department 2 repeats department 1's steps with its own list, arrays and quantity fields.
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
		for (int i = 1; i < iRow2 * 2; i++) {
			if ((i % 2) == 1) {
				JLabel Lab1 = new JLabel(String.format("%-2s", mName2[k2]));
				Lab1.setFont(new Font("微軟正黑體", Font.BOLD, 26));
				TxtGridPn2.add(Lab1);
				// make the format of label for the print of price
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

						int i = ((Integer.parseInt(S.getText())) - 1) >= 0 ? ((Integer.parseInt(S.getText())) - 1) : 0;
						S.setText(Integer.toString(i));
						// 計算各商品的訂購金額
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");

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
						S.setText(Integer.toString((Integer.parseInt(S.getText()) + 1)));

						// 計算各商品的訂購金額
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");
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

		// Department 3 repeats the same steps with pl3, mPid3, mName3, mPrice3 and SList3.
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
		for (int i = 1; i < iRow3 * 2; i++) {
			if ((i % 2) == 1) {
				JLabel Lab1 = new JLabel(String.format("%-2s", mName3[k3]));
				Lab1.setFont(new Font("微軟正黑體", Font.BOLD, 26));
				TxtGridPn3.add(Lab1);
				// make the format of label for the print of price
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

						int i = (Integer.parseInt(S.getText()) - 1) >= 0 ? (Integer.parseInt(S.getText()) - 1) : 0;

						S.setText(Integer.toString(i));

						// 計算各商品的訂購金額
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");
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
						S.setText(Integer.toString((Integer.parseInt(S.getText()) + 1)));

						// 計算各商品的訂購金額
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");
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

		// In ScrollPaneConstants, 22 means the vertical bar is always shown and 30 means the
		// horizontal bar appears as needed. Wrapping the grid in the scroll pane moves it out of
		// pan_1, since a Swing component has only one parent.
		JScrollPane jspN1 = new JScrollPane(TxtGridPn1, 22, 30);
		// With BorderLayout, the scroll pane fills pan_1, and the null layout and bounds set
		// earlier no longer place the grid.
		pan_1.setLayout(new BorderLayout(5, 5));
		pan_1.add(jspN1);

		JScrollPane jspN2 = new JScrollPane(TxtGridPn2, 22, 30);
		pan_2.setLayout(new BorderLayout(5, 5));
		pan_2.add(jspN2);

		JScrollPane jspN3 = new JScrollPane(TxtGridPn3, 22, 30);
		pan_3.setLayout(new BorderLayout(5, 5));
		pan_3.add(jspN3);

		// 產品新增相關的程式碼放在這邊
		JPanel panel_Product = new JPanel();
		panel_Product.setBackground(new Color(175, 238, 238));
		tabPanAll.addTab(" \u7522 \u54C1 ", null, panel_Product, null);
		panel_Product.setLayout(null);

		JPanel panel_PAdd = new JPanel();
		panel_PAdd.setBackground(new Color(240, 255, 255));
		panel_PAdd.setBounds(20, 21, 148, 320);
		panel_Product.add(panel_PAdd);
		panel_PAdd.setLayout(null);

		JTextField txtPName = new JTextField();
		txtPName.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		txtPName.setColumns(10);
		txtPName.setBounds(10, 75, 120, 26);
		panel_PAdd.add(txtPName);

		// The label shows the department name and its id; index 0 to 2 in any of these combos maps
		// to ids 1 to 3.
		String[] AryDeptName = { mDeptName[0] + " 1", mDeptName[1] + " 2", mDeptName[2] + " 3" };
		JComboBox cbDept = new JComboBox<String>(AryDeptName);
		cbDept.setBounds(10, 144, 120, 23);
		panel_PAdd.add(cbDept);

		JTextField txtPPrice = new JTextField();
		txtPPrice.setColumns(10);
		txtPPrice.setBounds(10, 207, 120, 21);
		panel_PAdd.add(txtPPrice);

		JButton btnAddProduct = new JButton("Add Product");

		btnAddProduct.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// provide input values
				int iDept = cbDept.getSelectedIndex();
				iDept += 1;
				implProduct Op = new implProduct();
				Op.add(new product(txtPName.getText(), iDept, Integer.parseInt(txtPPrice.getText())));

			}
		});
		btnAddProduct.setBounds(10, 262, 120, 33);
		panel_PAdd.add(btnAddProduct);

		JLabel lblNewLabel_2_1 = new JLabel("產品新增");
		lblNewLabel_2_1.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		lblNewLabel_2_1.setBounds(24, 10, 106, 20);
		panel_PAdd.add(lblNewLabel_2_1);

		JLabel lblNewLabel_2 = new JLabel("產品名");
		lblNewLabel_2.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_2.setBounds(10, 50, 70, 20);
		panel_PAdd.add(lblNewLabel_2);

		JLabel lblNewLabel_3 = new JLabel("分類");
		lblNewLabel_3.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_3.setBounds(10, 117, 54, 23);
		panel_PAdd.add(lblNewLabel_3);

		JLabel lblNewLabel_3_1 = new JLabel("價格");
		lblNewLabel_3_1.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_3_1.setBounds(10, 182, 70, 20);
		panel_PAdd.add(lblNewLabel_3_1);

		JPanel panel_P_RUD = new JPanel();
		panel_P_RUD.setBackground(new Color(240, 255, 255));
		panel_P_RUD.setBounds(178, 21, 537, 394);
		panel_Product.add(panel_P_RUD);
		panel_P_RUD.setLayout(null);

		JComboBox cbDept2 = new JComboBox<String>(AryDeptName);
		cbDept2.setBounds(170, 13, 179, 23);
		panel_P_RUD.add(cbDept2);

		JPanel panel_sp2 = new JPanel();
		panel_sp2.setBounds(26, 46, 479, 229);
		panel_P_RUD.add(panel_sp2);
		panel_sp2.setLayout(new BorderLayout(0, 0));

		Object[] Pcolumns = { "料號", "名稱", "類別", "價格" };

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

		JComboBox cbDept3 = new JComboBox<String>(AryDeptName);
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
		lblNewLabel_4.setBounds(26, 308, 46, 19);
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
				// Same index-to-id mapping as the add button.
				Integer iDept = cbDept2.getSelectedIndex();
				iDept += 1;

				// 顯示到下面的 spTab2 去
				Pmodel.setRowCount(0);
				// Each press queries the database again, so rows reflect adds, updates and deletes
				// made since.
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
				// lbPNo starts as "."; until a table row is clicked, parsing it throws and nothing
				// is updated.
				int iDept = cbDept3.getSelectedIndex();

				// 產品更新資料
				product o = new product(Integer.parseInt(lbPNo.getText()),
						txtUPName.getText(), iDept + 1, Integer.parseInt(txtUPPrice.getText()));
				implProduct Op = new implProduct();
				Op.update(o);
			}
		});

		btnPUpdate.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnPUpdate.setBounds(46, 355, 101, 29);
		panel_P_RUD.add(btnPUpdate);

		JButton PDelete = new JButton("刪除");

		// Delete product
		PDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				implProduct implP = new implProduct();
				// Deletes by the number shown in lbPNo; the product table keeps its rows until the
				// next search.
				implP.delete(Integer.parseInt(lbPNo.getText()));

			}
		});

		PDelete.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		PDelete.setBounds(169, 355, 101, 29);
		panel_P_RUD.add(PDelete);

		table_P.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Column 2 holds the department id, and subtracting one gives the matching index
				// in cbDept3.
				int i = table_P.getSelectedRow();
				String S = Pmodel.getValueAt(i, 0).toString();
				lbPNo.setText(S);
				txtUPName.setText(Pmodel.getValueAt(i, 1).toString());
				txtUPPrice.setText(Pmodel.getValueAt(i, 3).toString());

				cbDept3.setSelectedIndex(Integer.parseInt(Pmodel.getValueAt(i, 2).toString()) - 1);
			}
		});

		// Swing calls windowOpened the first time the window is shown, so the lookup tab starts
		// filled with today's orders.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {

				LocalDateTime now;
				now = LocalDateTime.now();
				DateTimeFormatter fd = null;

				fd = DateTimeFormatter.ofPattern("yyyyMMdd");
				DateTimeFormatter ft = null;
				ft = DateTimeFormatter.ofPattern("HHmmss");

				// Today's date in yyyyMMdd is kept in GSysDate and put into the date field, the
				// same form the load, chart and report buttons expect.
				GSysDate = now.format(fd);
				txtOrdDate.setText(GSysDate);

				implOrder Ord = new implOrder();
				List<order> l = Ord.qOrdByDate(txtOrdDate.getText());

				implOrderitem OrdItem = new implOrderitem();
				List<orderitem> Oil = OrdItem.qOrdByDate(txtOrdDate.getText());

				// for qOrdByDate orderitem
				OiList.clear();
				// OiList is filled here as well, so a row click works before the load button is
				// ever pressed.
				for (orderitem o : Oil)
				{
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

			@Override
			public void windowActivated(WindowEvent e) {
			}

		});
	}

	// 清除訂購數量
	public void ClearOrdQty() {
		// Sets every quantity field of all three departments to "0" without calling MyShow, so
		// whoever calls it decides what happens to the receipt and amount due.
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
