/*
 * Runs a Swing point-of-sale window with three tabs. One tab takes an order from per-department
 * product grids, one looks up orders by date and makes charts and spreadsheet reports, and one
 * edits products and department names through the Dao classes. Product lists for departments 1 to
 * 3 are read once while fields initialize, then copied into parallel id, name and price arrays
 * whose index matches each department's quantity field list. Each + or - click rewrites a quantity
 * field and calls MyShow to rebuild the receipt and amount due. Checkout calls MyShow again, then
 * ToOrder stores the order and its lines, and ClearOrdQty resets the fields.
 */
package Controller;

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

public class OrderUI9 extends JFrame {

	private JPanel contentPane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// invokeLater builds and shows the frame on the event dispatch thread, where Swing
		// components are meant to be created and used.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					OrderUI9 frame = new OrderUI9();
					frame.setTitle("多功能POS系統      作者:Alex Wang");
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Quantity fields, one per product of pl1, pl2 and pl3, in the order the products were listed.
	 * MyShow, ToOrder and ClearOrdQty walk them by position, and that same position k indexes the
	 * matching mPid, mName and mPrice arrays.
	 */
	ArrayList<JTextField> SList1 = new ArrayList<JTextField>();
	ArrayList<JTextField> SList2 = new ArrayList<JTextField>();
	ArrayList<JTextField> SList3 = new ArrayList<JTextField>();
	/**
	 * Orders created by checkout during this run; the chart handler prints its size to the
	 * console.
	 */
	ArrayList<order> OList = new ArrayList<order>();
	/**
	 * Order lines for the date last loaded (at window open or by the load-by-date button), plus
	 * lines stored by checkout since then. The order table's click handler filters this list by
	 * order number to show an order's details.
	 */
	ArrayList<orderitem> OiList = new ArrayList<orderitem>();

	/**
	 * Field initializers run in declaration order, so these queries finish before the arrays below
	 * are sized from them. A product added, edited or deleted later does not reach the order grids
	 * until the frame is built again.
	 */
	List<product> pl1 = new implProduct().qProdAll2(1);
	List<product> pl2 = new implProduct().qProdAll2(2);
	List<product> pl3 = new implProduct().qProdAll2(3);

	// 三種分類名稱
	String[] mDeptName = new String[10];

	// 宣告商品 陣列
	Integer QTotalNeedPay = 0;
	/**
	 * Index k here equals the product's position in pl1 and in SList1. Each array is as long as
	 * its department's product list, and the constructor copies every product into it.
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

	// 宣告一個函式 , 將明細結果列印 , 並回應散客消費金額
	public String MyShow() {
		// Builds one receipt line for each product with a nonzero quantity: name, quantity, and
		// quantity times price, separated by tabs. The running sum is kept in QTotalNeedPay, which
		// is reset here so each call recomputes from the fields alone. Example: department 1
		// quantities of 2 at price 30 and 1 at price 45 give lines ending in 60 and 45, and an
		// amount due of 105.
		String strOuput = "";
		int titleOk1 = 0;
		int titleOk2 = 0;
		int titleOk3 = 0;
		QTotalNeedPay = 0;
		int k = 0;

		// 輸出商品分類 " 1 "
		for (JTextField o : SList1) {
			// Integer.parseInt throws NumberFormatException on a field that is empty or not a
			// whole number, which ends the call before txtNeedPay is updated.
			if (Integer.parseInt(o.getText()) != 0) {
				// A department heading is written only before its first nonzero line, so
				// departments with nothing ordered leave no heading.
				if (titleOk1 == 0) {
					strOuput += "    [" + mDeptName[0] + "]";
					titleOk1 = 1;
				}
				Integer i = Integer.parseInt(o.getText());
				strOuput += "\n" + mName1[k] + "\t" + i.toString() + "\t" + (i * mPrice1[k]);
				QTotalNeedPay += (i * mPrice1[k]);
			}
			// k advances for every field, not only nonzero ones, so it stays equal to the field's
			// position in SList1 and in the department 1 arrays.
			k++;
		}
		// 輸出商品分類 " 2 "
		k = 0;
		for (JTextField o : SList2) {
			if (Integer.parseInt(o.getText()) != 0) {
				if (titleOk2 == 0) {
					// Separates this heading from department 1's lines only when department 1
					// printed something, so the text never starts with a blank line.
					if (titleOk1 != 0) {
						strOuput += "\n";
					}
					strOuput += "    [" + mDeptName[1] + "]";
					titleOk2 = 1;
				}
				Integer i = Integer.parseInt(o.getText());
				strOuput += "\n" + mName2[k] + "\t" + i.toString() + "\t" + (i * mPrice2[k]);
				QTotalNeedPay += (i * mPrice2[k]);
			}
			k++;
		}
		// 輸出商品分類 " 3 "
		k = 0;
		for (JTextField o : SList3) {
			if (Integer.parseInt(o.getText()) != 0) {
				if (titleOk3 == 0) {
					// Department 3 needs a separator when either earlier department printed a
					// heading.
					if (titleOk1 != 0 || titleOk2 != 0) {
						strOuput += "\n";
					}
					strOuput += "    [" + mDeptName[2] + "]";
					titleOk3 = 1;
				}
				Integer i = Integer.parseInt(o.getText());
				strOuput += "\n" + mName3[k] + "\t" + i.toString() + "\t" + (i * mPrice3[k]);
				QTotalNeedPay += (i * mPrice3[k]);
			}
			k++;
		}
		// Checkout reads this field back as the amount due, so it has to be written here before
		// the method returns.
		txtNeedPay.setText(QTotalNeedPay.toString());
		// 最後面 : 回應應付金額數字
		strOuput += "\n\n" + "  應付金額:" + QTotalNeedPay;

		return strOuput;
	}

	// 宣告類別, 開單, 開單明細
	implOrderitem OrdItem = null;
	/**
	 * OrdItem and OrdGo are created fresh on each ToOrder call and stay null until the first
	 * checkout.
	 */
	implOrder OrdGo = null;
	private JTextField txtOrdDate;
	private JTable table;

	/**
	 * Adds the order header through implOrder, then reads back the newest order number with
	 * GetLastOrdNo. It then adds one orderitem per nonzero quantity under that number and finally
	 * writes the summed amount with UpdateOrdAmt. The header goes in first so the lines have a
	 * number to carry, and the amount is known only after all lines are summed. Line numbers come
	 * from iOrditem, which is shared by all three departments, so they run 1, 2, 3 without
	 * restarting per department.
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

		// Date and time are stored as digit strings in the yyyyMMdd and HHmmss patterns; the
		// lookup tab queries orders by the same eight-digit date form.
		order ord = new order(now.format(fd), 1, 1, now.format(ft), 1);
		OrdGo = new implOrder();
		OrdGo.add(ord);
		OList.add(ord);

		// 取得剛新增訂單的號碼
		int iNewOrdNo = OrdGo.GetLastOrdNo();
		ord.setOrdNo(iNewOrdNo);
		System.out.println("\n" + iNewOrdNo + "\n");

		OrdItem = new implOrderitem();
		Integer iQty = 0;

		// 輸出商品分類 1
		int k = 0;
		for (JTextField o : SList1) {
			if (Integer.parseInt(o.getText()) != 0) {
				iQty = Integer.parseInt(o.getText());
				// ++iOrditem increments before use, so the first line of an order is numbered 1.
				// The line amount is quantity times unit price; for example, 3 at 25 gives 75.
				orderitem oi = new orderitem(iNewOrdNo, ++iOrditem, mPid1[k], iQty, mPrice1[k], 1, mName1[k], iQty * mPrice1[k]);
				OrdItem.add(oi);
				OiList.add(oi);
				iTotAmt += iQty * mPrice1[k];
			}
			k++;
		}
		// 輸出商品分類 2
		k = 0;
		for (JTextField o : SList2) {
			if (Integer.parseInt(o.getText()) != 0) {
				iQty = Integer.parseInt(o.getText());
				orderitem oi = new orderitem(iNewOrdNo, ++iOrditem, mPid2[k], iQty, mPrice2[k], 1, mName2[k], iQty * mPrice2[k]);
				OrdItem.add(oi);
				OiList.add(oi);
				iTotAmt += iQty * mPrice2[k];
			}
			k++;
		}

		// 輸出商品分類 3
		k = 0;
		for (JTextField o : SList3) {
			if (Integer.parseInt(o.getText()) != 0) {
				iQty = Integer.parseInt(o.getText());
				orderitem oi = new orderitem(iNewOrdNo, ++iOrditem, mPid3[k], iQty, mPrice3[k], 1, mName3[k], iQty * mPrice3[k]);
				OrdItem.add(oi);
				OiList.add(oi);
				iTotAmt += iQty * mPrice3[k];
			}
			k++;
		}
		// 印出目前的 Order List 長度
		System.out.println("\nOrd Lenth :" + OiList.size() + "\n");

		// 儲存訂單 金額
		OrdGo.UpdateOrdAmt(iNewOrdNo, iTotAmt);
		// The total is also set on the in-memory order, because the checkout handler puts
		// getTotAmt into the new table row.
		ord.setTotAmt(iTotAmt);
		// 回傳建立的訂單
		return ord;
	}

	/**
	 * Today's date in yyyyMMdd form, set when the window opens.
	 */
	String GSysDate = "";
	private JTextField txtUPName;
	private JTextField txtUPPrice;
	private JTextField txtNeedPay;
	private JTextField txtRealPay;
	private JTextField txtChDept;

	/**
	 * Create the frame.
	 */
	public OrderUI9() {
		// EXIT_ON_CLOSE ends the process when the window closes, which also stops the clock's
		// timer thread.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 800, 765);
		contentPane = new JPanel();
		contentPane.setBackground(new Color(255, 255, 204));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With a null layout, every component below is placed only by its own setBounds
		// coordinates.
		contentPane.setLayout(null);

		// 取出商品資料
		int k1 = 0; // 商品分類1
		int k2 = 0; // 商品分類2
		int k3 = 0; // 商品分類3

		// 取出分類名稱, 當作分頁名
		List<proddept> ld = new implProddept().qProdDeptTitle();
		// Later code maps index i to department id i + 1 (tabs, combo boxes, chart slices), so
		// this relies on the query returning departments in id order starting at 1.
		for (proddept o : ld) {
			mDeptName[k1++] = o.getName();
		}

		// 日期時間標示
		JLabel lbDT = new JLabel("LbDT");
		lbDT.setForeground(Color.BLUE);
		lbDT.setFont(new Font("新細明體", Font.BOLD, 14));
		lbDT.setBounds(564, 10, 190, 15);
		contentPane.add(lbDT);

		// 每秒更新日期時間
		Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			public void run() {
				Date dNow = new Date();
				SimpleDateFormat ft = new SimpleDateFormat("E yyyy.MM.dd  HH:mm:ss ");
				EventQueue.invokeLater(() -> lbDT.setText(ft.format(dNow)));
			}
		};
		timer.schedule(task, 0, 1000);

		// 最上層分頁
		JTabbedPane tabPanAll = new JTabbedPane(JTabbedPane.TOP);
		tabPanAll.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		tabPanAll.setBackground(new Color(255, 255, 255));
		tabPanAll.setBounds(20, 4, 756, 716);
		contentPane.add(tabPanAll);

		// 開定單分頁
		JPanel panel_OrdWk = new JPanel();
		panel_OrdWk.setBackground(new Color(255, 222, 173));
		tabPanAll.addTab(" 開 定 單 ", null, panel_OrdWk, null);
		panel_OrdWk.setLayout(null);
		// 定單查詢
		JPanel panel_OrdChk = new JPanel();
		panel_OrdChk.setBackground(new Color(204, 204, 255));
		tabPanAll.addTab(" 定 單 查 詢 ", null, panel_OrdChk, null);
		panel_OrdChk.setLayout(null);

		JPanel panel_AddTab = new JPanel();
		panel_AddTab.setBackground(new Color(230, 230, 250));
		panel_AddTab.setBounds(24, 21, 693, 615);
		panel_OrdChk.add(panel_AddTab);
		panel_AddTab.setLayout(null);

		txtOrdDate = new JTextField();
		txtOrdDate.setBounds(95, 13, 96, 30);
		panel_AddTab.add(txtOrdDate);
		txtOrdDate.setColumns(10);

		// Columns of the order table: order number, date and total.
		Object[] columns = { "訂單號碼", "訂單日期", "金額" };
		Object[] row = new Object[3];

		JTextArea txtAOrditem = new JTextArea();
		txtAOrditem.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		txtAOrditem.setBounds(398, 53, 274, 415);
		panel_AddTab.add(txtAOrditem);

		JLabel lbOrdNo = new JLabel(".");
		lbOrdNo.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lbOrdNo.setBounds(498, 22, 131, 21);
		panel_AddTab.add(lbOrdNo);
		
		// 這裡定義 table model 取出資料庫顯示
		DefaultTableModel model = new DefaultTableModel();
		model.setColumnIdentifiers(columns);

		table = new JTable();
		table.setBounds(248, 187, 177, 99);
		table.setModel(model);
		table.setBackground(new Color(204, 255, 255));

		JScrollPane spTab = new JScrollPane(table, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		table.addMouseListener(new MouseAdapter() {
			// Shows the clicked order's lines. The order number from column 0 goes into lbOrdNo
			// and is parsed back to compare with each orderitem in OiList. Column 0 holds a String
			// for loaded rows and an Integer for rows added by checkout, and toString covers both.
			// An order whose lines are not in OiList shows only the heading and a total of 0.
			public void mouseClicked(MouseEvent e) {
				int i = table.getSelectedRow();
				lbOrdNo.setText(model.getValueAt(i, 0).toString());

				String Output = "定單明細\n=================\n";
				Integer itemPri = 0;
				Integer TotalPri = 0;
				for (orderitem o : OiList) {
					if (o.getOrdNo().equals(Integer.parseInt(lbOrdNo.getText()))) {
						// Each line's amount is recomputed as quantity times price (for example, 2
						// at 40 gives 80) and added to TotalPri.
						itemPri = o.getQty() * o.getPrice();
						Output = Output + o.getPName() + "\t" + o.getQty() + "\t" + itemPri.toString() + "\n";
						TotalPri = TotalPri + itemPri;
					}
				}
				Output = Output + "=================\n總金額:" + TotalPri.toString();
				txtAOrditem.setText(Output);
			}
		});
		spTab.setViewportView(table);
		JPanel panel_sp = new JPanel();
		panel_sp.setBounds(22, 50, 361, 535);
		panel_sp.setLayout(new BorderLayout(0, 0));

		panel_sp.add(spTab); // 加到另外的Panel中
		panel_AddTab.add(panel_sp);

		// 根據日期查詢定單
		JButton btnAdd = new JButton("根據日期轉入訂單");
		btnAdd.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Rows are cleared first, so repeated loads replace the table instead of adding to
				// it.
				model.setRowCount(0);
				implOrder Ord = new implOrder();
				// Order headers and order lines for the same date are queried separately. The date
				// text is taken in the yyyyMMdd form that window open fills in.
				List<order> l = Ord.qOrdByDate(txtOrdDate.getText());

				implOrderitem OrdItem = new implOrderitem();
				List<orderitem> Oil = OrdItem.qOrdByDate(txtOrdDate.getText());
				// OiList is replaced rather than extended, so afterwards the detail view covers
				// this date's lines only.
				OiList.clear();
				for (orderitem o : Oil) {
					System.out.println(o.getPName());
					OiList.add(o);
				}
				System.out.println(OiList.size());

				// 列出所選訂單日期下的所有訂單
				for (order o : l) {
					Object[] row = new Object[3];
					row[0] = o.getOrdNo().toString();
					row[1] = o.getOrdDate();
					row[2] = o.getTotAmt().toString();
					model.addRow(row);
				}
			}
		});
		btnAdd.setBounds(201, 12, 174, 31);
		panel_AddTab.add(btnAdd);

		JLabel lblNewLabel = new JLabel("訂單日期");
		lblNewLabel.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel.setBounds(22, 18, 69, 21);
		panel_AddTab.add(lblNewLabel);

		JLabel lblNewLabel_1 = new JLabel("訂單號碼:");
		lblNewLabel_1.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_1.setBounds(420, 22, 75, 21);
		panel_AddTab.add(lblNewLabel_1);

		// 產生訂單日期的圓餅圖
		JButton btnChart = new JButton("產生訂單日期的圓餅圖");
		btnChart.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		btnChart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				implOrderitem Ord = new implOrderitem();
				// Per-department sales rows for the date in the text field.
				List<PDeptRpt> l = Ord.qOrdByDeptDate(txtOrdDate.getText());

				// 將查詢得到的 PDeptRpt 物件重新賦予DeptName
				// Each row is named after its own department id, by the index + 1 = id rule that
				// the combos use, so only the departments that sold get slices.
				for (PDeptRpt o : l) {
					o.setName(mDeptName[o.getDeptid() - 1]);
					System.out.println(o.getDeptid() + "\t" + o.getName() + "\t" + o.getAmt() + "\n");
				}
				// The date text needs at least eight characters. Characters 0-3, 4-5 and 6-7
				// become year, month and day joined by dashes; shorter text makes subSequence
				// throw StringIndexOutOfBoundsException.
				String strTitle = txtOrdDate.getText().subSequence(0, 4).toString() + "-" + txtOrdDate.getText().subSequence(4, 6).toString() + "-"
						+ txtOrdDate.getText().subSequence(6, 8).toString() + " " + "分類銷售表";
				System.out.println(OList.size());
				ChartUtil chartUtil = new ChartUtil(strTitle);
				JFreeChart chart = chartUtil.getJFreeChart2(l);
				chartUtil.setPiePlotFont(chart);

				String WinTitle = "圓餅圖";
				// The chart opens in its own ChartFrame, and pack sizes that frame to the chart's
				// preferred size.
				ChartFrame chartFrame = new ChartFrame(WinTitle, chart);
				chartFrame.pack();
				chartFrame.setVisible(true);

			}
		});
		btnChart.setBounds(398, 487, 274, 44);
		panel_AddTab.add(btnChart);

		// 產出產品銷售Excel報表
		JButton btnPrdSale = new JButton("產生訂單日期的產品報表");
		btnPrdSale.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		btnPrdSale.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Same eight-character slicing as the chart title; the result also starts the
				// spreadsheet file name.
				String strDate = txtOrdDate.getText().subSequence(0, 4).toString() + "-" + txtOrdDate.getText().subSequence(4, 6).toString() + "-"
						+ txtOrdDate.getText().subSequence(6, 8).toString();
				String strFileName = strDate + "_" + "產品銷售報表.xls";

				ExcelUtil ex = new ExcelUtil(strFileName, "產品銷售報表");

				implOrderitem Ord = new implOrderitem();
				List<PDeptRpt> l = Ord.qProdByDate(txtOrdDate.getText());

				// Rows are written in this order: a title row with the report name and date, a
				// spacer row, the column headings, then the rows from qProdByDate.
				ex.CreateTitle(new String[] { "產品銷售報表", strDate });
				ex.insertvalue(new String[] { " " });
				ex.insertvalue(new String[] { "產品", "今日銷售金額" });
				ex.insertList(l);
				// The dialog names the process working directory, read from the user.dir system
				// property.
				JOptionPane.showMessageDialog(btnPrdSale, "產品銷售報表建立在 " + System.getProperty("user.dir") + " 成功 !!");
			}
		});
		btnPrdSale.setBounds(398, 541, 274, 44);
		panel_AddTab.add(btnPrdSale);

		// This inner tab pane holds the three department product grids, above the receipt and
		// payment panel.
		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		tabbedPane.setBounds(10, 10, 729, 416);
		panel_OrdWk.add(tabbedPane);

		// 設定底下 purchase Panel
		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setBackground(new Color(255, 239, 213));
		panel.setBounds(10, 437, 729, 238);
		panel_OrdWk.add(panel);

		// txtAOutput holds MyShow's receipt text, and it is the text the print button sends to the
		// printer.
		JTextArea txtAOutput = new JTextArea();
		txtAOutput.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		txtAOutput.setBounds(351, -29, 287, 186);

		JScrollPane sp = new JScrollPane(txtAOutput, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		JPanel panel_Txt = new JPanel();
		panel_Txt.setBounds(21, 40, 325, 185);

		panel_Txt.setLayout(new BorderLayout(1, 1));

		panel_Txt.add(sp); // 加到另外的Panel中
		panel.add(panel_Txt);
		// 顯示事項

		JTextArea txtAreaOutput2 = new JTextArea();
		txtAreaOutput2.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		txtAreaOutput2.setBounds(476, 102, 227, 123);
		panel.add(txtAreaOutput2);

		// 清除按鈕
		JButton btnNewButton = new JButton("清除");
		btnNewButton.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Clears the receipt, the quantity fields, the summary and both payment fields; no
				// order is stored.
				txtAOutput.setText("");

				ClearOrdQty();
				txtAreaOutput2.setText("");
				txtNeedPay.setText("0");
				txtRealPay.setText("0");
			}
		});
		btnNewButton.setBounds(356, 35, 110, 40);
		panel.add(btnNewButton);

		// 結帳按鈕
		JButton btnCreateOrder = new JButton("結 帳 ");
		// 建立訂單
		btnCreateOrder.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Rebuilt from the quantity fields first, so a typed quantity counts and a bad one stops
				// the order before anything is stored.
				txtAOutput.setText(MyShow());
				// Both amounts are parsed as whole numbers, so text in the paid field that is not
				// an integer throws before any check runs.
				int iNeedPay = Integer.parseInt(txtNeedPay.getText());
				int iRealPay = Integer.parseInt(txtRealPay.getText());
				int iRet = iRealPay - iNeedPay;
				// The shortfall check comes before the empty-order check. With nothing ordered and
				// 0 paid, the difference is 0, so the empty-order message is the one shown.
				if (iRet < 0) {
					JOptionPane.showMessageDialog(btnCreateOrder, "錢不夠!!");
				} else {
					if (Integer.parseInt(txtNeedPay.getText()) == 0) {
						JOptionPane.showMessageDialog(btnCreateOrder, "請下單!!");
					} else {
						int iRet1000 = 0;
						int iRet500 = 0;
						int iRet100 = 0;
						int iRet50 = 0;
						int iRet10 = 0;
						int iRet5 = 0;
						int iRet1 = 0;
						int Remain = 0;

						// Splits the change greedily into counts of 1000, 500, 100, 50, 10, 5 and
						// 1. Each remainder is taken from the full change modulo the previous
						// denomination, which matches chained remainders because each denomination
						// divides the one before it. Example: change 766 gives 0, then 1 (766 %
						// 1000 / 500), 2 (766 % 500 = 266), 1 (66), 1 (16), 1 (6) and 1 (766 % 5);
						// these add back to 766.
						iRet1000 = iRet / 1000;
						Remain = iRet % 1000;

						iRet500 = Remain / 500;
						Remain = iRet % 500;

						iRet100 = Remain / 100;
						Remain = iRet % 100;

						iRet50 = Remain / 50;
						Remain = iRet % 50;

						iRet10 = Remain / 10;
						Remain = iRet % 10;
						iRet5 = Remain / 5;

						iRet1 = iRet % 5;

						// Only the total change goes into the summary text.
						txtAreaOutput2.setText("應付金額=>" + txtNeedPay.getText() + "\n實付金額=>" + txtRealPay.getText() + "\n\n應找:" + iRet);

						if (txtAOutput.getText().length() > 5) {
							// ToOrder reads the quantity fields, so it has to run before
							// ClearOrdQty resets them to 0.
							order o = ToOrder(); // 從訂單明細取出全部的定單內容
							ClearOrdQty();
							txtNeedPay.setText("0");
							txtRealPay.setText("0");

							Object[] row = new Object[3];
							row[0] = o.getOrdNo();
							// The stored yyyyMMdd date is sliced into yyyy-MM-dd for display here,
							// while rows loaded from the store show the date as stored, without
							// dashes.
							row[1] = o.getOrdDate().substring(0, 4) + "-" + o.getOrdDate().substring(4, 6) + "-" + o.getOrdDate().substring(6, 8);
							row[2] = o.getTotAmt();
							model.addRow(row);
						}
					}
				}
			}
		});
		btnCreateOrder.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		btnCreateOrder.setBounds(356, 85, 110, 40);
		panel.add(btnCreateOrder);

		JLabel lblNewLabel_5 = new JLabel("應付金額:");
		lblNewLabel_5.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		lblNewLabel_5.setBounds(476, 36, 87, 23);
		panel.add(lblNewLabel_5);

		JLabel lblNewLabel_5_1 = new JLabel("實付金額:");
		lblNewLabel_5_1.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		lblNewLabel_5_1.setBounds(476, 69, 87, 23);
		panel.add(lblNewLabel_5_1);

		txtNeedPay = new JTextField();
		txtNeedPay.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		txtNeedPay.setText("0");
		// Read-only; only MyShow and the clear and checkout handlers write the amount due.
		txtNeedPay.setEditable(false);
		txtNeedPay.setColumns(10);
		txtNeedPay.setBounds(568, 38, 97, 21);
		panel.add(txtNeedPay);

		txtRealPay = new JTextField();
		txtRealPay.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		txtRealPay.setText("0");
		txtRealPay.setColumns(10);
		txtRealPay.setBounds(567, 71, 98, 21);
		panel.add(txtRealPay);

		JButton btnNewButton_1 = new JButton("列 印");
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// JTextComponent.print shows a print dialog and prints the receipt text; a
					// PrinterException is only logged.
					txtAOutput.print();
				} catch (PrinterException e1) {
					e1.printStackTrace();
				}
			}
		});
		btnNewButton_1.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		btnNewButton_1.setBounds(356, 135, 110, 40);
		panel.add(btnNewButton_1);

		JButton btnNewButton_1_1 = new JButton("離 開");
		btnNewButton_1_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// System.exit ends the JVM, including the timer thread.
				System.exit(0);
			}
		});
		btnNewButton_1_1.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		btnNewButton_1_1.setBounds(356, 185, 110, 40);
		panel.add(btnNewButton_1_1);

		JLabel lblNewLabel_5_2 = new JLabel("應付明細");
		lblNewLabel_5_2.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		lblNewLabel_5_2.setBounds(32, 10, 87, 23);
		panel.add(lblNewLabel_5_2);

		// 建立分頁
		JPanel panOrd1 = new JPanel();
		// Tab titles come from the first three department names. If fewer than three departments
		// were loaded, the missing entries of mDeptName are null.
		tabbedPane.addTab(mDeptName[0], null, panOrd1, null);
		panOrd1.setLayout(null);

		JPanel panOrd2 = new JPanel();
		tabbedPane.addTab(mDeptName[1], null, panOrd2, null);
		panOrd2.setLayout(null);

		JPanel panOrd3 = new JPanel();
		tabbedPane.addTab(mDeptName[2], null, panOrd3, null);
		panOrd3.setLayout(null);

		// 產生面版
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

		// 所有商品開始
		JPanel TxtGridPn1 = new JPanel();
		TxtGridPn1.setBounds(10, 10, 55, 10);

		pan_1.add(TxtGridPn1);

		JPanel TxtGridPn2 = new JPanel();
		TxtGridPn2.setBounds(10, 10, 55, 10);

		pan_2.add(TxtGridPn2);

		JPanel TxtGridPn3 = new JPanel();
		TxtGridPn3.setBounds(10, 10, 55, 10);
		pan_3.add(TxtGridPn3);

		// ==========================查出Dept =1 的商品==========================
		int iRow1 = pl1.size();
		GridLayout gnl = new GridLayout();
		int iCol = 5;
		int iRow = iRow1 * 2;
		gnl.setColumns(iCol);
		gnl.setRows(iRow);

		TxtGridPn1.setLayout(gnl);
		k1 = 0;
		// Copies the products into the parallel arrays before the labels below read names and
		// prices from them.
		for (product o : pl1) {
			mPid1[k1] = o.getProdid();
			mName1[k1] = o.getName();
			mPrice1[k1] = o.getPrice();
			k1++;
		}
		k1 = 0;
		for (int i = 1; i < iRow1 * 2; i++) {

			if (i % 2 == 1) {
				// Each product row holds five cells in this order: name, price, minus button,
				// quantity field, plus button, matching the five columns.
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

				// Each row gets its own field S, and both of its listeners capture that field, so
				// a click changes only its own product's quantity. The field is editable, so a
				// typed value is picked up by the next MyShow call.
				final JTextField S = new JTextField("0");
				S.setFont(new Font("微軟正黑體", Font.BOLD, 20));

				S.setBounds(1, 1, 3, 8);
				S.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 5, Color.cyan));

				m.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Decrements but never below 0: "3" becomes 2, and "0" stays 0.
						int i = Integer.parseInt(S.getText()) - 1 >= 0 ? Integer.parseInt(S.getText()) - 1 : 0;
						S.setText(Integer.toString(i));
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");
					}
				});

				JButton p = new JButton(" + ");
				p.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				p.setBounds(1, 1, 3, 8);
				p.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 15, Color.cyan));

				// Fields are added to SList1 in product order, which keeps position k in the list
				// equal to index k in mPid1, mName1 and mPrice1.
				SList1.add(S);
				TxtGridPn1.add(m);
				TxtGridPn1.add(S);
				TxtGridPn1.add(p);
				p.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Increments with no upper limit, then redraws the receipt and blanks the
						// checkout summary.
						S.setText(Integer.toString(Integer.parseInt(S.getText()) + 1));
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

		// ==========================查出Dept =2 的商品==========================

		int iRow2 = pl2.size();
		// Same grid as department 1, built from pl2, SList2 and the department 2 arrays.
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

				final JTextField S = new JTextField("0");
				S.setFont(new Font("微軟正黑體", Font.BOLD, 20));

				S.setBounds(1, 1, 3, 8);
				S.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 5, Color.cyan));

				m.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						int i = Integer.parseInt(S.getText()) - 1 >= 0 ? Integer.parseInt(S.getText()) - 1 : 0;
						S.setText(Integer.toString(i));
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
						S.setText(Integer.toString(Integer.parseInt(S.getText()) + 1));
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

		// ==========================查出Dept =3 的商品==========================

		int iRow3 = pl3.size();
		// Same grid again for department 3, built from pl3 and SList3.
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

				final JTextField S = new JTextField("0");
				S.setFont(new Font("微軟正黑體", Font.BOLD, 20));

				S.setBounds(1, 1, 3, 8);
				S.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 5, Color.cyan));

				m.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						int i = Integer.parseInt(S.getText()) - 1 >= 0 ? Integer.parseInt(S.getText()) - 1 : 0;
						S.setText(Integer.toString(i));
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
						S.setText(Integer.toString(Integer.parseInt(S.getText()) + 1));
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

		// 商品格放入可捲動區
		pan_1.setLayout(new BorderLayout(5, 5));
		JScrollPane jspN1 = new JScrollPane(TxtGridPn1, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_1.add(jspN1);

		pan_2.setLayout(new BorderLayout(5, 5));
		JScrollPane jspN2 = new JScrollPane(TxtGridPn2, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_2.add(jspN2);

		pan_3.setLayout(new BorderLayout(5, 5));
		JScrollPane jspN3 = new JScrollPane(TxtGridPn3, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_3.add(jspN3);

		// ######################## 商品新增分頁 #########################

		JPanel panel_Product = new JPanel();
		panel_Product.setBackground(new Color(175, 238, 238));
		tabPanAll.addTab(" 產 品 ", null, panel_Product, null);
		panel_Product.setLayout(null);

		JPanel panel_PAdd = new JPanel();
		panel_PAdd.setBackground(new Color(240, 255, 255));
		panel_PAdd.setBounds(10, 29, 168, 286);
		panel_Product.add(panel_PAdd);
		panel_PAdd.setLayout(null);

		JTextField txtPName = new JTextField();
		txtPName.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		txtPName.setColumns(10);
		txtPName.setBounds(23, 89, 120, 26);
		panel_PAdd.add(txtPName);

		// Combo index i stands for department id i + 1, and that id is appended to each shown name
		// here.
		String[] AryDeptName = { mDeptName[0] + " 1", mDeptName[1] + " 2", mDeptName[2] + " 3" };
		JComboBox cbDept = new JComboBox(AryDeptName);
		cbDept.setBounds(23, 142, 120, 23);
		panel_PAdd.add(cbDept);

		JTextField txtPPrice = new JTextField();
		txtPPrice.setColumns(10);
		txtPPrice.setBounds(23, 194, 120, 21);
		panel_PAdd.add(txtPPrice);

		// **********商品新增**********
		JButton btnAddProduct = new JButton("新 增");
		btnAddProduct.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnAddProduct.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int iDept = cbDept.getSelectedIndex();
				iDept = iDept + 1;
				implProduct Op = new implProduct();
				// Names are cut to their first five characters; for example, "ABCDEFG" is stored
				// as "ABCDE". The price has to parse as an integer, and the new product does not
				// reach the order grids, which were built from lists loaded at construction.
				Op.add(new product(txtPName.getText().substring(0, Math.min(5, txtPName.getText().length())), iDept, Integer.parseInt(txtPPrice.getText())));
				JOptionPane.showMessageDialog(btnAddProduct, "新增成功,重開程式才可使用");
			}
		});
		btnAddProduct.setBounds(23, 227, 120, 26);
		panel_PAdd.add(btnAddProduct);

		JLabel lblNewLabel_2_1 = new JLabel("產品新增");
		lblNewLabel_2_1.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		lblNewLabel_2_1.setBounds(36, 27, 106, 20);
		panel_PAdd.add(lblNewLabel_2_1);

		JLabel lblNewLabel_2 = new JLabel("產品名");
		lblNewLabel_2.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_2.setBounds(23, 64, 70, 20);
		panel_PAdd.add(lblNewLabel_2);

		JLabel lblNewLabel_3 = new JLabel("分類");
		lblNewLabel_3.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_3.setBounds(23, 114, 54, 23);
		panel_PAdd.add(lblNewLabel_3);

		JLabel lblNewLabel_3_1 = new JLabel("價格");

		lblNewLabel_3_1.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_3_1.setBounds(23, 172, 70, 20);
		panel_PAdd.add(lblNewLabel_3_1);

		// ####### 商品 查詢 編輯 重新部署
		JPanel panel_P_RUD = new JPanel();
		panel_P_RUD.setBackground(new Color(240, 255, 255));
		panel_P_RUD.setBounds(188, 21, 527, 520);
		panel_Product.add(panel_P_RUD);
		panel_P_RUD.setLayout(null);

		JComboBox cbDept2 = new JComboBox(AryDeptName);
		cbDept2.setBounds(170, 13, 179, 23);
		panel_P_RUD.add(cbDept2);

		JPanel panel_sp2 = new JPanel();
		panel_sp2.setBounds(26, 46, 479, 229);
		panel_P_RUD.add(panel_sp2);

		panel_sp2.setLayout(new BorderLayout(0, 0));

		// Columns of the product table: id, name, department id and price. The click handler reads
		// them by these positions.
		Object[] Pcolumns = { "料號", "名稱", "類別", "價格" };

		DefaultTableModel Pmodel = new DefaultTableModel();
		Pmodel.setColumnIdentifiers(Pcolumns);

		JTable table_P = new JTable();
		table_P.setModel(Pmodel);
		table_P.setBackground(new Color(204, 255, 255));

		JScrollPane spTab2 = new JScrollPane(table_P, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		spTab2.setBounds(10, 5, 448, 276);
		spTab2.setViewportView(table_P);
		panel_sp2.add(spTab2);

		String[] AryDeptName2 = { mDeptName[0], mDeptName[1], mDeptName[2] };
		JComboBox cbDept3 = new JComboBox(AryDeptName2);
		cbDept3.setBounds(315, 422, 102, 23);
		panel_P_RUD.add(cbDept3);

		JLabel lbPNo = new JLabel(".");
		lbPNo.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lbPNo.setBounds(79, 418, 62, 23);
		panel_P_RUD.add(lbPNo);

		txtUPName = new JTextField();
		txtUPName.setBounds(141, 422, 159, 23);
		panel_P_RUD.add(txtUPName);
		txtUPName.setColumns(10);

		JLabel lblNewLabel_4 = new JLabel("料號:");
		lblNewLabel_4.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_4.setBounds(26, 420, 46, 19);
		panel_P_RUD.add(lblNewLabel_4);

		JLabel lblNewLabel_4_1 = new JLabel("名稱");
		lblNewLabel_4_1.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_4_1.setBounds(141, 397, 70, 19);
		panel_P_RUD.add(lblNewLabel_4_1);

		JLabel lblNewLabel_4_2 = new JLabel("價格");
		lblNewLabel_4_2.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_4_2.setBounds(439, 397, 46, 19);
		panel_P_RUD.add(lblNewLabel_4_2);

		txtUPPrice = new JTextField();
		txtUPPrice.setColumns(10);
		txtUPPrice.setBounds(439, 422, 76, 23);
		panel_P_RUD.add(txtUPPrice);

		JLabel lblNewLabel_4_2_1 = new JLabel("類別");
		lblNewLabel_4_2_1.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_4_2_1.setBounds(315, 397, 62, 19);
		panel_P_RUD.add(lblNewLabel_4_2_1);

		JButton btnSearchP = new JButton("查詢");
		btnSearchP.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The department id is the combo index plus 1.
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
				// The list is cleared only after its values have been copied into table rows.
				pList.clear();
			}
		});
		btnSearchP.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnSearchP.setBounds(26, 10, 117, 23);
		panel_P_RUD.add(btnSearchP);

		JButton btnPUpdate = new JButton("修改");
		btnPUpdate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// A price of 0 or less is rejected. lbPNo holds a product id only after a row of
				// table_P is clicked; before that it holds "." and the parse throws.
				if (Integer.parseInt(txtUPPrice.getText()) > 0) {
					int iDept = cbDept3.getSelectedIndex();
					// The name is trimmed to five characters, as when adding, and the department
					// id is the combo index plus 1.
					product o1 = new product(Integer.parseInt(lbPNo.getText()), txtUPName.getText().substring(0, Math.min(5, txtUPName.getText().length())), iDept + 1, Integer.parseInt(txtUPPrice.getText()));
					implProduct Op = new implProduct();
					Op.update(o1);
					JOptionPane.showMessageDialog(btnPUpdate, "修改成功,重開程式才生效!");
				} else {
					JOptionPane.showMessageDialog(btnPUpdate, "價格需大於0!");
				}
			}
		});
		btnPUpdate.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnPUpdate.setBounds(46, 467, 101, 29);
		panel_P_RUD.add(btnPUpdate);

		JButton btnPDelete = new JButton("刪除");
		btnPDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				implProduct implP = new implProduct();
				// Deletes by the id last picked from table_P.
				implP.delete(Integer.parseInt(lbPNo.getText()));
				JOptionPane.showMessageDialog(btnPDelete, "刪除成功,重開程式才生效!");
			}
		});

		btnPDelete.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnPDelete.setBounds(169, 467, 101, 29);
		panel_P_RUD.add(btnPDelete);

		JPanel panel_1 = new JPanel();
		panel_1.setBackground(new Color(240, 255, 255));
		panel_1.setBounds(10, 325, 168, 216);
		panel_Product.add(panel_1);
		panel_1.setLayout(null);

		JComboBox cbDept_1 = new JComboBox(AryDeptName2);
		cbDept_1.setBounds(26, 57, 120, 26);
		panel_1.add(cbDept_1);

		JLabel lblNewLabel_2_1_1 = new JLabel("修改分類");
		lblNewLabel_2_1_1.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		lblNewLabel_2_1_1.setBounds(35, 23, 106, 20);
		panel_1.add(lblNewLabel_2_1_1);

		txtChDept = new JTextField();
		txtChDept.setFont(new Font("新細明體", Font.BOLD, 16));
		txtChDept.setColumns(10);
		txtChDept.setBounds(26, 126, 120, 26);
		panel_1.add(txtChDept);

		JLabel lblNewLabel_3_2 = new JLabel("分類");
		lblNewLabel_3_2.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_3_2.setBounds(26, 95, 54, 23);
		panel_1.add(lblNewLabel_3_2);

		JButton btnPUpdate_1 = new JButton("修改");
		btnPUpdate_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only names longer than one character are saved; shorter text does nothing and
				// shows no message.
				if (txtChDept.getText().length() > 1) {
					int iDept = cbDept_1.getSelectedIndex() + 1;
					implProddept pd = new implProddept();
					proddept od = new proddept();
					od.setDeptid(iDept);
					od.setName(txtChDept.getText());
					pd.update(od);
					JOptionPane.showMessageDialog(btnPUpdate_1, "修改成功,重開程式才可使用");
				}
			}
		});
		btnPUpdate_1.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnPUpdate_1.setBounds(26, 165, 120, 29);
		panel_1.add(btnPUpdate_1);

		// table_P 的滑鼠操作
		table_P.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int i = table_P.getSelectedRow();
				// Fills the edit fields from the clicked row; the department id in column 2
				// selects combo entry id - 1.
				String S = Pmodel.getValueAt(i, 0).toString();
				lbPNo.setText(S);
				txtUPName.setText(Pmodel.getValueAt(i, 1).toString());
				txtUPPrice.setText(Pmodel.getValueAt(i, 3).toString());
				cbDept3.setSelectedIndex(Integer.parseInt(Pmodel.getValueAt(i, 2).toString()) - 1);
			}
		});

		// 大Form 設定
		addWindowListener(new WindowAdapter() {

			public void windowActivated(WindowEvent e) {
			}

			// Runs when the window first opens. It sets the date field to today, loads that day's
			// orders into the table and their lines into OiList. These are the same steps as the
			// load-by-date button, except that the table is not cleared first.
			public void windowOpened(WindowEvent e) {

				// 取出系統日期當做預設日期
				LocalDateTime now = LocalDateTime.now();
				DateTimeFormatter fd = null;
				fd = DateTimeFormatter.ofPattern("yyyyMMdd");
				DateTimeFormatter ft = null;
				ft = DateTimeFormatter.ofPattern("HHmmss");
				GSysDate = now.format(fd);
				txtOrdDate.setText(GSysDate);

				// 根據系統日期 , 查出定單資料
				implOrder Ord = new implOrder();
				List<order> l = Ord.qOrdByDate(txtOrdDate.getText());

				// 將所選日期的訂單明細
				implOrderitem OrdItem = new implOrderitem();
				List<orderitem> Oil = OrdItem.qOrdByDate(txtOrdDate.getText());
				OiList.clear(); // 將原有的訂單剔除
				for (orderitem o : Oil) {
					OiList.add(o);
				}

				// 列出所選訂單日期下的所有訂單
				for (order o : l) {
					Object[] row = new Object[3];
					row[0] = o.getOrdNo().toString();
					row[1] = o.getOrdDate();
					row[2] = o.getTotAmt().toString();
					model.addRow(row);
				}

			}

		});

	}

	// update order Jtextfield Qty=0
	public void ClearOrdQty() {
		// Sets every quantity field back to "0" but does not call MyShow, so the receipt and
		// amount due keep their old text until the caller resets them.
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
