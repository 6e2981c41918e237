/*
 * Builds a Swing point-of-sale window with three top tabs: taking an order from three department
 * menus, looking up orders by date, and maintaining products and department names. The product
 * lists are loaded from the database when the frame is built and copied into parallel
 * id/name/price arrays, with one quantity field per product. The plus and minus buttons edit a
 * quantity and call MyShow, which re-totals every field into the receipt text and the amount-due
 * field. Checkout reruns MyShow, compares the paid amount with the amount due, then calls ToOrder
 * to store the order and its lines and appends a row to the lookup table. The lookup tab keeps
 * OiList, the order lines for the loaded date, which a table click filters by order number.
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
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;

import util.ChartUtil;
import util.ExcelUtil;

/**
 * All state lives in instance fields, and field initializers run in text order before the
 * constructor body. pl1 to pl3 must therefore stay declared above the arrays sized from them, or
 * those arrays would be sized from null lists and construction would throw.
 */
public class OrderU9BK2 extends JFrame {

	private JPanel contentPane;

	/**
	 * Creates and shows the frame on the event dispatch thread; any exception from the
	 * constructor, such as a failing database query, is only printed.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					OrderU9BK2 frame = new OrderU9BK2();
					frame.setTitle("多功能POS系統      作者:Alex Wong");
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * One quantity field per product, added in the same order as pl1, pl2 and pl3. Index k in
	 * SList1 therefore matches mPid1[k], mName1[k] and mPrice1[k], and both MyShow and ToOrder
	 * rely on that alignment.
	 */
	ArrayList<JTextField> SList1 = new ArrayList<JTextField>();
	ArrayList<JTextField> SList2 = new ArrayList<JTextField>();
	ArrayList<JTextField> SList3 = new ArrayList<JTextField>();
	/**
	 * Receives each order created by checkout in this session.
	 */
	ArrayList<order> OList = new ArrayList<order>();

	/**
	 * Order lines behind the lookup tab. Opening the window and the load button clear and refill
	 * it for one date, and ToOrder appends each new line, so after a checkout it holds the loaded
	 * date's lines plus the new ones.
	 */
	ArrayList<orderitem> OiList = new ArrayList<orderitem>();

	/**
	 * Products of department ids 1, 2 and 3, read once at construction; products added or changed
	 * later only appear after the program restarts.
	 */
	List<product> pl1 = new implProduct().qProdAll2(1);
	List<product> pl2 = new implProduct().qProdAll2(2);
	List<product> pl3 = new implProduct().qProdAll2(3);
	/**
	 * Department names in the order qProdDeptTitle returns them. Position i is treated as
	 * department id i+1 everywhere, and only positions 0 to 2 are used; an eleventh department row
	 * would throw while filling this array.
	 */
	String[] mDeptName = new String[10];
	/**
	 * Amount due. MyShow rebuilds it from zero on every call and copies it into txtNeedPay.
	 */
	Integer QTotalNeedPay = 0;
	
	/**
	 * Sized by each department's product list. The arrays are filled by position from pl1 in
	 * the constructor.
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
	 * Builds the receipt text from the current quantities. For each nonzero field it writes
	 * "name<TAB>qty<TAB>qty*price" and adds that line amount to QTotalNeedPay; for example, a
	 * quantity of 2 at price 30 gives "name\t2\t60" and adds 60. A department heading is written
	 * once, before its first nonzero line. Every field is parsed, so text that is not a number
	 * throws NumberFormatException before txtNeedPay is updated. The amount-due line is appended
	 * even when nothing is ordered.
	 */
	public String MyShow() {
		String strOuput = "";

		int titleOk1 = 0;
		int titleOk2 = 0;
		int titleOk3 = 0;
		QTotalNeedPay = 0;

		// k advances for zero quantities too, so it stays equal to the field's position in mName1
		// and mPrice1.
		int k = 0;
		for (JTextField o : SList1) {
			if (Integer.parseInt(o.getText()) != 0) {
				if (titleOk1 == 0) {
					strOuput += ("    [" + mDeptName[0] + "]");
					titleOk1 = 1;
				}
				Integer i = Integer.parseInt(o.getText());
				strOuput += ("\n" + mName1[k] + "\t" + i.toString() + "\t" + i * mPrice1[k]) ;
				QTotalNeedPay += i * mPrice1[k];
			}
			k++;
		}
		k = 0;
		for (JTextField o : SList2) {
			if (Integer.parseInt(o.getText()) != 0) {
				if (titleOk2 == 0) {
					// A separating newline is written only when an earlier department already
					// printed, so the receipt never starts with a blank line.
					if (titleOk1 != 0) strOuput += "\n";
					strOuput += ("    [" + mDeptName[1] + "]");
					titleOk2 = 1;
				}
				Integer i = Integer.parseInt(o.getText());
				strOuput += ("\n" + mName2[k] + "\t" + i.toString() + "\t" + i * mPrice2[k]) ;
				QTotalNeedPay += i * mPrice2[k];
			}
			k++;
		}
		k = 0;
		for (JTextField o : SList3) {
			if (Integer.parseInt(o.getText()) != 0) {
				if (titleOk3 == 0) {
					if(titleOk1 != 0 || titleOk2 != 0) strOuput += "\n";
					strOuput += ("    [" + mDeptName[2] + "]");
					titleOk3 = 1;
				}
				Integer i = Integer.parseInt(o.getText());
				strOuput += ("\n" + mName3[k] + "\t" + i.toString() + "\t" + i * mPrice3[k]) ;
				QTotalNeedPay += i * mPrice3[k];
			}
			k++;
		}
		// Checkout reads the amount due back from this field, so this side effect is part of the
		// method's contract.
		txtNeedPay.setText(QTotalNeedPay.toString());
		strOuput += "\n\n" + "  應付金額:" + QTotalNeedPay;
		return strOuput;
	}
	
	
	/**
	 * Order-line and order DAO instances; ToOrder replaces both on every call.
	 */
	implOrderitem OrdItem = null;
	implOrder OrdGo = null;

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

		// The header is stored before its lines, so its amount is only set later, by UpdateOrdAmt.
		order ord = new order(now.format(fd), 1, 1, now.format(ft), 1);
		OrdGo = new implOrder();
		OrdGo.add(ord);
		// The same object is added to OList before it gets its number; setOrdNo below therefore
		// also updates the list entry.
		OList.add(ord);
		// Must follow OrdGo.add, since the number is read back after the insert.
		int iNewOrdNo = OrdGo.GetLastOrdNo();
		ord.setOrdNo(iNewOrdNo);

		System.out.println("\n" + iNewOrdNo + "\n");

		OrdItem = new implOrderitem();

		Integer iQty = 0;

		int k = 0;
		for (JTextField o : SList1) {
			if (Integer.parseInt(o.getText()) != 0) {
				iQty = Integer.parseInt(o.getText());

				// The pre-increment gives the first line number 1. The line amount is stored as
				// qty*price, so a quantity of 3 at price 25 stores 75.
				orderitem oi = new orderitem(iNewOrdNo, ++iOrditem, mPid1[k], iQty, mPrice1[k], 1, mName1[k],iQty * mPrice1[k]);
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

				orderitem oi = new orderitem(iNewOrdNo, ++iOrditem, mPid2[k], iQty, mPrice2[k], 1, mName2[k],iQty * mPrice2[k]);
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

				orderitem oi = new orderitem(iNewOrdNo, ++iOrditem, mPid3[k], iQty, mPrice3[k], 1, mName3[k],iQty * mPrice3[k]);
				OrdItem.add(oi);
				OiList.add(oi);
				iTotAmt += iQty * mPrice3[k];
			}
			k++;
		}
		System.out.println("\nOrd Lenth :" + OiList.size() +"\n");
		// Sets the stored total once all lines are written, then mirrors it on the returned object
		// so the caller's table row shows it.
		OrdGo.UpdateOrdAmt(iNewOrdNo, iTotAmt);
		ord.setTotAmt(iTotAmt);
		return ord;
	}
	
	/**
	 * Today's date as yyyyMMdd, set when the window first opens.
	 */
	String GSysDate = "";
	
	//OrdChk tab
	private JTextField txtOrdDate;
	private JTable table;
	
	//Amt//
	private JTextField txtNeedPay;
	private JTextField txtRealPay;
	
	//Dept
	private JTextField txtChDept;
	
	//Products tab
	private JTextField txtUPName;
	private JTextField txtUPPrice;
	
	/**
	 * Sets every quantity field back to "0" rather than empty, because MyShow and ToOrder parse
	 * each field as an integer. The receipt text is left as is, so callers clear or refresh it
	 * themselves.
	 */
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

	
	/**
	 * Create the frame.
	 */
	public OrderU9BK2() {
		// Closing the window ends the process. This also stops the clock's Timer thread, which
		// would otherwise keep the JVM alive.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 800, 765);
		contentPane = new JPanel();
		contentPane.setBackground(new Color(255, 255, 204));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// Null layout: every child of the content pane is placed by its own setBounds.
		contentPane.setLayout(null);
		//Get dept names
		int k1 = 0;
		// k1 first counts department names here and is later reused to fill the first product
		// arrays.
		int k2 = 0;
		int k3 = 0;
		
		// Departments are taken in the order the DAO returns them. Tabs and combo boxes assume
		// that this order puts department id 1 at position 0.
		List<proddept> ld = new implProddept().qProdDeptTitle();
		for(proddept o:ld) mDeptName[k1++] = o.getName();
		
		//現在時間//////////////////////////////////////////////////////////////
		JLabel lbDT = new JLabel("LbDT");
		lbDT.setForeground(Color.BLUE);
		lbDT.setFont(new Font("新細明體", Font.BOLD, 14));
		lbDT.setBounds(564, 10, 190, 15);
		contentPane.add(lbDT);

		// Refreshes the clock label once a second.
		Timer timer = new Timer();
		// run 為實現Runnable的匿名內部類
		TimerTask task = new TimerTask() {
			public void run() {
				Date dNow = new Date();
				SimpleDateFormat ft = new SimpleDateFormat("E yyyy.MM.dd  HH:mm:ss ");
				// The task runs on the Timer's own thread, so the label write is handed to the
				// event dispatch thread, where Swing components must be changed.
				EventQueue.invokeLater(() -> lbDT.setText(ft.format(dNow)));
			}
		};
		/**
		 * 第一個參數是要執行的方法，第二個參數是延遲多久執行，第三個參數是每隔多久再執行
		 */
		timer.schedule(task, 0, 1000);
		//------------------------------
		JTabbedPane tabPanAll = new JTabbedPane(JTabbedPane.TOP);
		tabPanAll.setBackground(new Color(255, 255, 255));
		tabPanAll.setBounds(20, 4, 756, 716);
		contentPane.add(tabPanAll);

		JPanel panel_OrdWk = new JPanel();
		panel_OrdWk.setBackground(new Color(255, 222, 173));
		tabPanAll.addTab(" 開 定 單 ", null, panel_OrdWk, null);
		panel_OrdWk.setLayout(null);

		JPanel panel_OrdChk = new JPanel();
		panel_OrdChk.setBackground(new Color(204, 204, 255));
		tabPanAll.addTab(" 定 單 查 詢 ", null, panel_OrdChk, null);
		panel_OrdChk.setLayout(null);

		JPanel panel_AddTab = new JPanel();
		panel_AddTab.setBackground(new Color(230, 230, 250));
		panel_AddTab.setBounds(24, 21, 693, 377);
		panel_OrdChk.add(panel_AddTab);
		panel_AddTab.setLayout(null);

		txtOrdDate = new JTextField();
		txtOrdDate.setBounds(85, 13, 106, 21);
		panel_AddTab.add(txtOrdDate);
		txtOrdDate.setColumns(10);

		// Order number, date and amount; the click handler reads column 0 as the order number.
		Object[] columns = { "訂單號碼", "訂單日期", "金額" };

		Object[] row = new Object[3];

		JTextArea txtAOrditem = new JTextArea();
		txtAOrditem.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		txtAOrditem.setBounds(393, 44, 274, 193);
		panel_AddTab.add(txtAOrditem);
		JLabel lbOrdNo = new JLabel(".");
		lbOrdNo.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		lbOrdNo.setBounds(495, 13, 131, 21);
		panel_AddTab.add(lbOrdNo);

		// Shared by the load button, the window-open handler and checkout; all three add rows in
		// this column order.
		DefaultTableModel model = new DefaultTableModel();
		model.setColumnIdentifiers(columns);

		table = new JTable();		
		table.setBounds(248, 187, 177, 99);
		table.setModel(model);
		table.setBackground(new Color(204, 255, 255));
		JScrollPane spTab = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {

				// Copies the clicked row's order number into lbOrdNo, then lists that order's
				// lines from OiList.
				int i = table.getSelectedRow();
				lbOrdNo.setText(model.getValueAt(i, 0).toString());
				
				String Output = "定單明細\n=================\n";
				Integer itemPri = 0;
				Integer TotalPri = 0;
				for(orderitem o: OiList) {
					// The model holds a String when a row came from a load and an Integer when it
					// came from checkout; toString followed by parseInt handles both.
					if(o.getOrdNo().equals(Integer.parseInt(lbOrdNo.getText()))) {
						// The line amount is recomputed as qty*price rather than read back; for
						// example, lines of 2×30 and 1×50 show 60 and 50 and a total of 110.
						itemPri = o.getQty() * o.getPrice() ;
						Output += (o.getPName()+"\t"+o.getQty()+"\t"+itemPri.toString()+"\n");
						TotalPri += itemPri;
					}
				}
				Output +=("=================\n總金額:"+TotalPri.toString());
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
				// Drops the previous date's rows so a reload does not pile rows on top of each
				// other.
				model.setRowCount(0);

				implOrder Ord = new implOrder();
				// The date text is passed as typed. Orders are written with yyyyMMdd dates, so the
				// field needs that form to find them.
				List<order> l = Ord.qOrdByDate(txtOrdDate.getText());

				implOrderitem OrdItem = new implOrderitem();
				List<orderitem> Oil = OrdItem.qOrdByDate(txtOrdDate.getText());
				// OiList is replaced with this date's lines so the row click only finds orders
				// shown in the table.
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
		btnChart.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		btnChart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// Fetches sales per department for the typed date; each row then gets its
				// department name filled in below.
				implOrderitem Ord = new implOrderitem();			
				List<PDeptRpt> l = Ord.qOrdByDeptDate(txtOrdDate.getText());
				
				for(PDeptRpt o:l) {
					// Each row takes its own department's name, as index + 1 = id in the combos.
					o.setName(mDeptName[o.getDeptid() - 1]);
					System.out.println(o.getDeptid() + "\t" + o.getName() +"\t"+o.getAmt()+"\n");
				}
				// Characters 0–3, 4–5 and 6–7 of the date field become "yyyy-MM-dd " at the start
				// of the title. Text shorter than eight characters makes subSequence throw, and
				// then no chart is shown.
				String strTitle= (txtOrdDate.getText().subSequence(0,4).toString())+"-";
				strTitle += (txtOrdDate.getText().subSequence(4,6).toString())+"-";
				strTitle += (txtOrdDate.getText().subSequence(6,8).toString())+" ";
				strTitle += "分類銷售表"; 
				System.out.println(OList.size());
				// ChartUtil builds the pie from the list and sets its fonts; ChartFrame then shows
				// it in a separate window sized by pack().
				ChartUtil chartUtil = new ChartUtil(strTitle);
				JFreeChart chart = chartUtil.getJFreeChart2(l);
				chartUtil.setPiePlotFont(chart);
				String WinTitle ="圓餅圖";
				ChartFrame chartFrame = new ChartFrame(WinTitle, chart);
				chartFrame.pack();
				chartFrame.setVisible(true);
				
			}
		});
		btnChart.setBounds(413, 247, 254, 44);
		panel_AddTab.add(btnChart);
		
		JButton btnPrdSale = new JButton("產生訂單日期的產品報表");
		btnPrdSale.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		btnPrdSale.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// Same yyyyMMdd split as the chart title; the date in yyyy-MM-dd form also starts
				// the spreadsheet file name.
				String strDate = txtOrdDate.getText().subSequence(0,4).toString()+"-"+
						txtOrdDate.getText().subSequence(4,6).toString()+"-"+
						txtOrdDate.getText().subSequence(6,8).toString();
				String strFileName = strDate+"_產品銷售報表.xls";	
				ExcelUtil ex = new ExcelUtil(strFileName,"產品銷售報表");				
				implOrderitem Ord = new implOrderitem();			
				List<PDeptRpt> l = Ord.qProdByDate(txtOrdDate.getText());
				
				// Written in this order: a title row with the date, a blank row, the column
				// headings, then one row per product.
				ex.CreateTitle(new String[] {"產品銷售報表",strDate});
				ex.insertvalue(new String[] {" "});
				ex.insertvalue(new String[] {"產品","今日銷售金額"});
				ex.insertList(l);
				// The message reports the working directory given by
				// System.getProperty("user.dir") as the file's location.
				JOptionPane.showMessageDialog(btnPrdSale, "產品銷售報表建立在 "+ System.getProperty("user.dir") + " 成功 !!");
				
			}
		});
		btnPrdSale.setBounds(413, 298, 254, 44);
		panel_AddTab.add(btnPrdSale);
		
		// Holds one tab per department menu; the tabs are added once the department names are
		// known.
		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		tabbedPane.setBounds(10, 10, 729, 416);
		panel_OrdWk.add(tabbedPane);
		
		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setBackground(new Color(255, 239, 213));
		panel.setBounds(10, 437, 729, 238);
		panel_OrdWk.add(panel);
		
		//Out put
		JTextArea txtAOutput = new JTextArea();
		txtAOutput.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		txtAOutput.setBounds(351, -29, 287, 186);
		JScrollPane sp = new JScrollPane(txtAOutput, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JPanel panel_Txt = new JPanel();
		panel_Txt.setBounds(21, 40, 325, 185);
		panel_Txt.setLayout(new BorderLayout(1, 1));
		panel_Txt.add(sp);
		panel.add(panel_Txt);
		
		// Shows the amount due, the amount paid and the change after a checkout; the quantity
		// buttons clear it.
		JTextArea txtAreaOutput2 = new JTextArea();
		txtAreaOutput2.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		txtAreaOutput2.setBounds(476, 102, 227, 123);
		panel.add(txtAreaOutput2);
		
		//Clear
		JButton btnNewButton = new JButton("清除");
		btnNewButton.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// Resets the receipt, all quantities and the change text, and puts "0" back in
				// both amount fields so the next checkout can parse them.
				txtAOutput.setText("");
				ClearOrdQty();
				txtAreaOutput2.setText("");
				txtNeedPay.setText("0");
				txtRealPay.setText("0");
			}
		});
		btnNewButton.setBounds(356, 35, 110, 40);
		panel.add(btnNewButton);
		
		//Create Order
		JButton btnCreateOrder = new JButton("結 帳 ");
		btnCreateOrder.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Rebuilt from the quantity fields first, so a typed quantity counts and a bad one stops
				// the order before anything is stored.
				txtAOutput.setText(MyShow());
				
				// Both fields are parsed as integers; a paid amount that is not a number throws
				// here, before any order is stored.
				int iNeedPay = Integer.parseInt(txtNeedPay.getText());
				int iRealPay = Integer.parseInt(txtRealPay.getText());
				
				// Change owed. A short payment is checked first, so paying 100 against 110 gives
				// -10 and the not-enough message. With nothing ordered and 0 paid, the change is 0
				// and the second branch asks for an order.
				int iRet = iRealPay - iNeedPay;
				if(iRet < 0) {
					JOptionPane.showMessageDialog(btnCreateOrder, "錢不夠!!");
				} else if(Integer.parseInt(txtNeedPay.getText())==0) {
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
					
					// Splits the change into notes and coins. Each larger denomination is a whole
					// multiple of the next smaller one, so iRet % d / next gives the right count
					// at each step. For 1873: one 1000, 873/500 gives one 500, 373/100 gives three
					// 100, 73/50 gives one 50, 23/10 gives two 10, 3/5 gives zero 5, and 1873%5
					// leaves three 1.
					iRet1000 = iRet/1000;
					Remain = iRet%1000;
					iRet500 = Remain/500;
					Remain = iRet%500;
					iRet100 = Remain/100;
					Remain = iRet%100;
					iRet50 = Remain/50;
					Remain = iRet%50;
					iRet10 = Remain/10;
					Remain = iRet%10;
					iRet5 = Remain/5;
					iRet1 = iRet%5;
					
					// Only the total change is shown here, not the per-denomination counts.
					txtAreaOutput2.setText("應付金額=>"+ txtNeedPay.getText() +
							"\n實付金額=>" +txtRealPay.getText() +
							"\n\n應找:"+iRet
							);
					
					// ToOrder must run before ClearOrdQty, because it reads the quantity fields
					// being cleared. The receipt and change texts stay on screen after the order
					// is stored.
					if(txtAOutput.getText().length()>5) {
						order o = ToOrder();
						ClearOrdQty();
						txtNeedPay.setText("0");
						txtRealPay.setText("0");
							Object[] row = new Object[3];
							row[0] = o.getOrdNo();
							// Rows added here show the date as yyyy-MM-dd; rows loaded by date
							// show the stored yyyyMMdd form.
							row[1] = o.getOrdDate().substring(0,4)+"-"+o.getOrdDate().substring(4,6)+"-"+o.getOrdDate().substring(6,8);
							row[2] = o.getTotAmt();
							model.addRow(row);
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
		// Read-only: only MyShow, the clear button and checkout write the amount due.
		txtNeedPay.setEditable(false);
		txtNeedPay.setColumns(10);
		txtNeedPay.setBounds(568, 38, 97, 21);
		panel.add(txtNeedPay);
		
		txtRealPay = new JTextField();
		txtRealPay.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		// Starts at "0" so checkout can parse it even if nothing was typed.
		txtRealPay.setText("0");
		txtRealPay.setColumns(10);
		txtRealPay.setBounds(567, 71, 98, 21);
		panel.add(txtRealPay);
		
		JButton btnNewButton_1 = new JButton("列 印");
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// JTextComponent.print() shows the platform print dialog and prints the
					// receipt text; a printer failure is only logged.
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
		
		
		//Menu
		JPanel panOrd1 = new JPanel();
		// The menu tabs show the first three department names. Departments beyond the third get no
		// tab, and if fewer than three names were loaded, the remaining tab titles are null.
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
		  
		//init Menu
		JPanel TxtGridPn1 = new JPanel();
		// Temporary bounds only; each grid panel is later wrapped in a scroll pane that fills a
		// BorderLayout.
		TxtGridPn1.setBounds( 10, 10, 55, 10);
		pan_1.add(TxtGridPn1);
		
		JPanel TxtGridPn2 = new JPanel();
		TxtGridPn2.setBounds(10, 10, 55, 10);
		pan_2.add(TxtGridPn2);
		
		JPanel TxtGridPn3 = new JPanel();
		TxtGridPn3.setBounds(10, 10, 55, 10);
		pan_3.add(TxtGridPn3);
		
		
		// Five cells per row: name, price, minus, quantity, plus. Each product takes one row
		// followed by a blank spacer row, and the loop runs from 1 to 2n-1, so the last product
		// has no spacer. With three products, i = 1, 3 and 5 are product rows and i = 2 and 4 are
		// spacers, giving 25 cells.
		int iRow1 = pl1.size();
		GridLayout gnl = new GridLayout();
		int iCol = 5;
		int iRow = iRow1 * 2;
		
		gnl.setColumns(iCol);
		gnl.setRows(iRow);
		TxtGridPn1.setLayout(gnl);
		
		// The arrays must be filled before the loop below, which reads the labels' names and
		// prices from them.
		k1 = 0;
		for (product o : pl1) {
			mPid1[k1] = o.getProdid();
			mName1[k1] = o.getName();
			mPrice1[k1] = o.getPrice();
			k1++;
		}
		
		int k = 0;
		for (int i = 1; i < iRow1 * 2; i++) {
			if (i % 2 == 1) {
				// "%-2s" left-aligns the name in at least two characters, and "%10s" right-aligns
				// the price in ten.
				JLabel Lab1 = new JLabel(String.format("%-2s", mName1[k]));
				Lab1.setFont(new Font("微軟正黑體", Font.BOLD, 26));
				TxtGridPn1.add(Lab1);

				JLabel LabPri = new JLabel(String.format("%10s", mPrice1[k].toString()));
				LabPri.setForeground(Color.BLUE);
				LabPri.setFont(new Font("微軟正黑體", Font.BOLD, 24));
				TxtGridPn1.add(LabPri);
				// k indexes the labels only; the button listeners act on their own captured field
				// S, not on k.
				k++;

				JButton m = new JButton("-");
				m.setFont(new Font("微軟正黑體", Font.BOLD, 30));

				m.setBounds(0, 0, 3, 8);
				Border mb1 = BorderFactory.createMatteBorder(1, 15, 1, 1, Color.cyan);
				m.setBorder(mb1);

				JTextField S = new JTextField("0");
				S.setFont(new Font("微軟正黑體", Font.BOLD, 20));
				S.setBounds(1, 1, 3, 8);
				Border mb2 = BorderFactory.createMatteBorder(1, 5, 1, 5, Color.cyan);
				S.setBorder(mb2);
				m.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Decrements but never below zero: "3" becomes 2 and "0" stays 0. The
						// receipt is then rebuilt, and the change text is cleared so an earlier
						// checkout summary does not linger.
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
				Border mb3 = BorderFactory.createMatteBorder(1, 1, 1, 15, Color.cyan);
				p.setBorder(mb3);
				
				// Added in pl1 order, which keeps SList1[k] aligned with the mName1, mPrice1 and
				// mPid1 arrays.
				SList1.add(S);
				TxtGridPn1.add(m);
				TxtGridPn1.add(S);
				TxtGridPn1.add(p);
				p.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Increments with no upper limit, then rebuilds the receipt the same way
						// as the minus button.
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
		
		//----------------------------------------------------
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
		// k2 finished counting products for the arrays and is reset to index the menu rows.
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
				Border mb1 = BorderFactory.createMatteBorder(1, 15, 1, 1, Color.cyan);
				m.setBorder(mb1);

				JTextField S = new JTextField("0");
				S.setFont(new Font("微軟正黑體", Font.BOLD, 20));
				S.setBounds(1, 1, 3, 8);
				Border mb2 = BorderFactory.createMatteBorder(1, 5, 1, 5, Color.cyan);
				S.setBorder(mb2);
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
				Border mb3 = BorderFactory.createMatteBorder(1, 1, 1, 15, Color.cyan);
				p.setBorder(mb3);
				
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
		
		//-----------------------------------------------------------------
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
			if (i % 2 == 1) {
				JLabel Lab1 = new JLabel(String.format("%-2s", mName3[k3]));
				Lab1.setFont(new Font("微軟正黑體", Font.BOLD, 26));
				TxtGridPn3.add(Lab1);

				JLabel LabPri = new JLabel( String.format("%10s", mPrice3[k3].toString()));
				LabPri.setForeground(Color.BLUE);
				LabPri.setFont(new Font("微軟正黑體", Font.BOLD, 24));
				TxtGridPn3.add(LabPri);
				k3++;

				JButton m = new JButton("-");
				m.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				m.setBounds(0, 0, 3, 8);
				Border mb1 = BorderFactory.createMatteBorder(1, 15, 1, 1, Color.cyan);
				m.setBorder(mb1);

				JTextField S = new JTextField("0");
				S.setFont(new Font("微軟正黑體", Font.BOLD, 20));
				S.setBounds(1, 1, 3, 8);
				Border mb2 = BorderFactory.createMatteBorder(1, 5, 1, 5, Color.cyan);
				S.setBorder(mb2);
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
				Border mb3 = BorderFactory.createMatteBorder(1, 1, 1, 15, Color.cyan);
				p.setBorder(mb3);
				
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
		// Replaces the null layout so the scroll pane fills the menu panel; the vertical scrollbar
		// is always shown, and long menus scroll.
		pan_1.setLayout(new BorderLayout(5, 5));  
		JScrollPane jspN1 = new JScrollPane(TxtGridPn1,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_1.add(jspN1); 
		
		pan_2.setLayout(new BorderLayout(5, 5));  
		JScrollPane jspN2= new JScrollPane(TxtGridPn2,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_2.add(jspN2);
		
		pan_3.setLayout(new BorderLayout(5, 5));  
		JScrollPane jspN3= new JScrollPane(TxtGridPn3,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_3.add(jspN3);
		
		//產品處理頁////////////////////////////////////////////////////////////////////////////////////
		JPanel panel_Product = new JPanel();
		panel_Product.setBackground(new Color(175, 238, 238));
		tabPanAll.addTab(" 產 品 ", null, panel_Product, null);
		panel_Product.setLayout(null);
		
		JPanel panel_PAdd = new JPanel();
		panel_PAdd.setBackground(new Color(240, 255, 255));
		panel_PAdd.setBounds(10, 21, 168, 243);
		panel_Product.add(panel_PAdd);
		panel_PAdd.setLayout(null);
		
		JTextField txtPName = new JTextField();
		txtPName.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		txtPName.setColumns(10);
		txtPName.setBounds(22, 65, 120, 26);
		panel_PAdd.add(txtPName);
		
		// Each entry is a department name followed by its id; selected index i stands for
		// department id i+1.
		String[] AryDeptName = { mDeptName[0]+" 1" , mDeptName[1]+" 2", mDeptName[2]+" 3"};
		JComboBox cbDept = new JComboBox(AryDeptName);
		cbDept.setBounds(22, 118, 120, 23);
		panel_PAdd.add(cbDept);
		
		JTextField txtPPrice = new JTextField();
		txtPPrice.setColumns(10);
		txtPPrice.setBounds(22, 170, 120, 21);
		panel_PAdd.add(txtPPrice);
		
		//Add product
		JButton btnAddProduct = new JButton("新 增");
		btnAddProduct.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnAddProduct.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
								
				// Index plus one gives the department id. A price that is not a number throws
				// before the product is stored. The menus are built only at startup, which is why
				// the message asks for a restart.
				int iDept = cbDept.getSelectedIndex();
				iDept ++;
				implProduct Op = new implProduct();
				Op.add(new product(txtPName.getText(),iDept, Integer.parseInt(txtPPrice.getText())));
				JOptionPane.showMessageDialog(btnAddProduct, "新增成功,重開程式才可使用");
				
			}
		});
		btnAddProduct.setBounds(22, 203, 110, 26);
		panel_PAdd.add(btnAddProduct);
		
		JLabel lblNewLabel_2_1 = new JLabel("產品新增");
		lblNewLabel_2_1.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		lblNewLabel_2_1.setBounds(36, 10, 106, 20);
		panel_PAdd.add(lblNewLabel_2_1);
		
		JLabel lblNewLabel_2 = new JLabel("產品名");
		lblNewLabel_2.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_2.setBounds(22, 40, 70, 20);
		panel_PAdd.add(lblNewLabel_2);
		
		JLabel lblNewLabel_3 = new JLabel("分類");
		lblNewLabel_3.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_3.setBounds(22, 90, 54, 23);
		panel_PAdd.add(lblNewLabel_3);
		
		JLabel lblNewLabel_3_1 = new JLabel("價格");
		lblNewLabel_3_1.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_3_1.setBounds(22, 148, 70, 20);
		panel_PAdd.add(lblNewLabel_3_1);
		
		JPanel panel_P_RUD = new JPanel();
		panel_P_RUD.setBackground(new Color(240, 255, 255));
		panel_P_RUD.setBounds(188, 21, 527, 423);
		panel_Product.add(panel_P_RUD);
		panel_P_RUD.setLayout(null);
		
		// Chooses which department the search button lists.
		JComboBox cbDept2 = new JComboBox(AryDeptName);
		cbDept2.setBounds(170, 13, 179, 23);
		panel_P_RUD.add(cbDept2);
		
		JPanel panel_sp2 = new JPanel();
		panel_sp2.setBounds(26, 46, 479, 229);
		panel_P_RUD.add(panel_sp2);
		panel_sp2.setLayout(new BorderLayout(0, 0));
		
		
		// Product id, name, department id, price; the row-click handler reads these columns by
		// position.
		Object[] Pcolumns = { "料號", "名稱","類別","價格" };

		DefaultTableModel Pmodel = new DefaultTableModel();
		Pmodel.setColumnIdentifiers(Pcolumns);
		
		JTable table_P = new JTable();
		table_P.setModel(Pmodel);
		table_P.setBackground(new Color(204, 255, 255));
		JScrollPane spTab2 = new JScrollPane(table_P, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		spTab2.setBounds(10, 5, 448, 276);
		
		spTab2.setViewportView(table_P);
		
		panel_sp2.add(spTab2);
		
		// Names only, without ids, for the edit combo and the rename combo; position i is still
		// department id i+1.
		String[] AryDeptName2 = { mDeptName[0] , mDeptName[1], mDeptName[2]};
		JComboBox cbDept3 = new JComboBox(AryDeptName2);
		cbDept3.setBounds(315, 323, 102, 23);
		panel_P_RUD.add(cbDept3);
		
		JLabel lbPNo = new JLabel(".");
		lbPNo.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lbPNo.setBounds(79, 319, 62, 23);
		panel_P_RUD.add(lbPNo);
		
		txtUPName = new JTextField();
		txtUPName.setBounds(141, 323, 159, 23);
		panel_P_RUD.add(txtUPName);
		txtUPName.setColumns(10);
		
		JLabel lblNewLabel_4 = new JLabel("料號:");
		lblNewLabel_4.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_4.setBounds(26, 321, 46, 19);
		panel_P_RUD.add(lblNewLabel_4);
		
		JLabel lblNewLabel_4_1 = new JLabel("名稱");
		lblNewLabel_4_1.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_4_1.setBounds(141, 298, 70, 19);
		panel_P_RUD.add(lblNewLabel_4_1);
		
		JLabel lblNewLabel_4_2 = new JLabel("價格");
		lblNewLabel_4_2.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_4_2.setBounds(439, 298, 46, 19);
		panel_P_RUD.add(lblNewLabel_4_2);
		
		txtUPPrice = new JTextField();
		txtUPPrice.setColumns(10);
		txtUPPrice.setBounds(439, 323, 76, 23);
		panel_P_RUD.add(txtUPPrice);
		
		JLabel lblNewLabel_4_2_1 = new JLabel("類別");
		lblNewLabel_4_2_1.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_4_2_1.setBounds(315, 298, 62, 19);
		panel_P_RUD.add(lblNewLabel_4_2_1);
		
		JButton btnSearchP = new JButton("查詢");
		btnSearchP.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Lists the chosen department by id (index plus one), replacing the table's
				// earlier rows.
				Integer iDept = cbDept2.getSelectedIndex();
				iDept = iDept +1;
				Pmodel.setRowCount(0);
				List<product> pList = new implProduct().qProdAll2(iDept);
				for(product p:pList) {
					Object[] row = new Object[4];
					row[0] = p.getProdid();
					row[1] = p.getName();
					row[2] = p.getDeptid();
					row[3] = p.getPrice();
					Pmodel.addRow(row);
				}
				// The rows hold their own copies of the values, so clearing the fetched list
				// leaves the table intact.
				pList.clear();
			}
		});
		
		btnSearchP.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnSearchP.setBounds(26, 10, 117, 23);
		panel_P_RUD.add(btnSearchP);
		
		JButton btnPUpdate = new JButton("修改");
		btnPUpdate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Prices must be above zero. lbPNo holds "." until a table row is clicked, and
				// parsing that throws, so an update needs a selected row first.
				if(Integer.parseInt(txtUPPrice.getText())>0){
					int iDept = cbDept3.getSelectedIndex();
					product o1 = new product(Integer.parseInt(lbPNo.getText()),txtUPName.getText(), iDept+1, Integer.parseInt(txtUPPrice.getText()));
					implProduct Op = new implProduct();
					Op.update(o1);
					JOptionPane.showMessageDialog(btnPUpdate, "修改成功,重開程式才生效!");
				} else {
					JOptionPane.showMessageDialog(btnPUpdate, "價格需大於0!");
				}

			}
		});
		btnPUpdate.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnPUpdate.setBounds(46, 368, 101, 29);
		panel_P_RUD.add(btnPUpdate);
		
		JButton btnPDelete = new JButton("刪除");
		btnPDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				implProduct implP = new implProduct();
				// Deletes the product whose id a row click placed in lbPNo; the same row-selection
				// precondition as the update applies.
				implP.delete(Integer.parseInt(lbPNo.getText()));
				JOptionPane.showMessageDialog(btnPDelete, "刪除成功,重開程式才生效!");
			}
		});
		btnPDelete.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnPDelete.setBounds(169, 368, 101, 29);
		panel_P_RUD.add(btnPDelete);
		
		JPanel panel_1 = new JPanel();
		panel_1.setBackground(new Color(240, 255, 255));
		panel_1.setBounds(10, 274, 168, 170);
		panel_Product.add(panel_1);
		panel_1.setLayout(null);
		
		JComboBox cbDept_1 = new JComboBox(AryDeptName2);
		cbDept_1.setBounds(23, 38, 120, 23);
		panel_1.add(cbDept_1);
		
		JLabel lblNewLabel_2_1_1 = new JLabel("修改分類");
		lblNewLabel_2_1_1.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		lblNewLabel_2_1_1.setBounds(38, 8, 106, 20);
		panel_1.add(lblNewLabel_2_1_1);
		
		txtChDept = new JTextField();
		txtChDept.setColumns(10);
		txtChDept.setBounds(23, 94, 120, 21);
		panel_1.add(txtChDept);
		
		JLabel lblNewLabel_3_2 = new JLabel("分類");
		lblNewLabel_3_2.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_3_2.setBounds(25, 70, 54, 23);
		panel_1.add(lblNewLabel_3_2);
		
		JButton btnPUpdate_1 = new JButton("修改");
		btnPUpdate_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Names shorter than two characters are ignored without a message.
				if(txtChDept.getText().length()>1){
					int iDept = cbDept_1.getSelectedIndex();
					iDept ++;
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
		btnPUpdate_1.setBounds(30, 130, 101, 29);
		panel_1.add(btnPUpdate_1);
		//----------------------------------------
		table_P.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {

				int i = table_P.getSelectedRow();
				String S = Pmodel.getValueAt(i, 0).toString();
				lbPNo.setText(S);
				txtUPName.setText(Pmodel.getValueAt(i, 1).toString());
				txtUPPrice.setText(Pmodel.getValueAt(i, 3).toString());
				// The department column holds the id, so subtracting one gives the combo index;
				// for example, id 2 selects the second entry.
				cbDept3.setSelectedIndex(Integer.parseInt(Pmodel.getValueAt(i, 2).toString())-1);				

			}
		});
		//---------------------------------------------------
		addWindowListener(new WindowAdapter() {
			public void windowActivated(WindowEvent e) {

			}
			// Runs the first time the window is shown. It puts today's date in the lookup field
			// and loads that date's orders and lines, the same steps as the load button. The table
			// is still empty at this point, so no earlier rows need to be cleared.
			public void windowOpened(WindowEvent e) {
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
		});
		
		
	}
}
