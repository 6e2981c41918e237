/*
 * A Swing point-of-sale window with three top-level tabs. The first builds an order from
 * per-product quantity counters. The second looks up stored orders by date and produces chart and
 * spreadsheet reports. The third maintains products and department names. Products for departments
 * 1–3 are loaded through the DAO layer during field initialization and copied into parallel id,
 * name and price arrays. Each product gets a quantity field, kept in SList1..3 in the same order,
 * so index k in a list matches index k in its arrays. The +/- buttons edit a field and call
 * MyShow, which rebuilds the receipt and the amount due. Checkout calls MyShow again, checks the
 * payment, then ToOrder stores the order and its items, and ClearOrdQty resets the counters.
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
import java.util.Iterator;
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

public class OrderUI9BK3 extends JFrame {

	private JPanel contentPane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// The frame is built on the event dispatch thread, so every component below is created and
		// wired there.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					// Constructing the frame queries the database, both in field initializers and
					// in the constructor body; any exception is printed and no window appears.
					OrderUI9BK3 frame = new OrderUI9BK3();
					frame.setTitle("多功能POS系統      作者:Alex Wang");
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	
	}
	/**
	 * One quantity field per product, per department, added in product order; MyShow, ToOrder and
	 * ClearOrdQty walk these lists by the same index k as the mPid/mName/mPrice arrays.
	 */
	ArrayList<JTextField> SList1 = new ArrayList<>();
	ArrayList<JTextField> SList2 = new ArrayList<>();
	ArrayList<JTextField> SList3 = new ArrayList<>();
	
	/**
	 * ToOrder appends each order it creates; elsewhere only the list's size is printed.
	 */
	ArrayList<order> OList = new ArrayList<>();   //訂單
	/**
	 * Line items for the lookup tab's detail view; windowOpened and the date button replace the
	 * contents with one date's items, and ToOrder appends new items to them.
	 */
	ArrayList<orderitem> OiList = new ArrayList<>();   //訂單明細
	
	/**
	 * These queries run while field initializers run, before the constructor body; the array sizes
	 * declared below read these lists, so the declarations must stay in this order.
	 */
	List<product> pl1 = new implProduct().qProdAll2(1);   //第一類產品
	List<product> pl2 = new implProduct().qProdAll2(2);   //第二類產品
	List<product> pl3 = new implProduct().qProdAll2(3);   //第三類產品
	/**
	 * Filled from qProdDeptTitle in the order it returns rows; indexes 0..2 stand for department
	 * ids 1..3 throughout, and more than ten rows would overflow the array.
	 */
	String[] mDeptName = new String[10];
	/**
	 * Reset to zero at the start of every MyShow call, then summed again from all quantity fields.
	 */
	Integer QTotalNeedPay = 0;

	//產品表1
	Integer[] mPid1 = new Integer[pl1.size()];
	String[] mName1 = new String[pl1.size()];
	Integer[] mPrice1 = new Integer[pl1.size()];
	
	//產品表2
	Integer[] mPid2 = new Integer[pl2.size()];	
	String[] mName2= new String[pl2.size()];
	Integer[] mPrice2 = new Integer[pl2.size()];
	
	//產品表3
	Integer[] mPid3 = new Integer[pl3.size()];
	String[] mName3= new String[pl3.size()];
	Integer[] mPrice3 = new Integer[pl3.size()];
	
	//訂單產品明細
	Integer indexOrd = 0;
	Integer[] oPid = new Integer[50];	
	String[] oName= new String[50];
	Integer[] oPrice = new Integer[50];
	
	/**
	 * Builds the receipt text from the current quantity fields. For each department it skips zero
	 * quantities and writes the department header once, before the first nonzero item. Each item
	 * then gets its own line of name, quantity and line total, separated by tabs. A blank line
	 * separates a later header only when an earlier header was written. It also sets txtNeedPay.
	 * Example: 2 of an item priced 35 and 1 priced 50 give lines ending "2\t70" and "1\t50", with
	 * 120 due. Empty or non-numeric field text throws NumberFormatException.
	 */
	public String MyShow(){
		String strOuput = "";
		int titleOk1 = 0;
		int titleOk2 = 0;
		int titleOk3 = 0;
		QTotalNeedPay = 0;	
		
		int k = 0;				
		for (JTextField o : SList1){					
			if( Integer.parseInt(o.getText()) != 0){					
				if (titleOk1 == 0){
					strOuput = strOuput + "    [" + mDeptName[0] + "]";
					titleOk1 = 1;
				}					
				Integer i = Integer.parseInt(o.getText());
				// k advances for every field, including skipped zero ones, so it stays aligned
				// with mName1 and mPrice1.
				strOuput = strOuput + "\n" + mName1[k] +"\t" + i.toString() + "\t" + i*mPrice1[k];
				QTotalNeedPay = QTotalNeedPay + i*mPrice1[k];
			}	
			k++;
		}
		k = 0;				
		for (JTextField o : SList2){					
			if( Integer.parseInt(o.getText()) != 0){
				if (titleOk2 == 0){
					// Only adds the separating newline when the first department already wrote its
					// header, so the text never starts with a blank line.
					if (titleOk1 != 0)
						strOuput = strOuput + "\n" ;
					strOuput = strOuput + "    [" + mDeptName[1] + "]";
					titleOk2 = 1;
				}
				Integer i = Integer.parseInt(o.getText());
				strOuput = strOuput + "\n" + mName2[k] +"\t" + i.toString() + "\t" + i*mPrice2[k];
				QTotalNeedPay = QTotalNeedPay + i*mPrice2[k];
			}
			k++;
		}
		
		k = 0;				
		for (JTextField o : SList3){					
			if( Integer.parseInt(o.getText()) != 0){
				if (titleOk3 == 0){	
					// The third header is separated if either earlier department produced output.
					if (titleOk1 != 0  || titleOk2 != 0)
						strOuput = strOuput + "\n";
					strOuput = strOuput + "    [" + mDeptName[2] + "]"; 
					titleOk3 = 1;
				}
				Integer i = Integer.parseInt(o.getText());
				strOuput = strOuput + "\n" + mName3[k] +"\t" + i.toString() +  "\t" + i*mPrice3[k];
				QTotalNeedPay = QTotalNeedPay + i*mPrice3[k];
			}	
			k++;
		}		
		// Writing the total here lets the checkout handler read the amount that was just computed
		// from the fields.
		txtNeedPay.setText(QTotalNeedPay.toString());
		strOuput = strOuput +  "\n\n" + "  應付金額:" +  QTotalNeedPay;
		
		return strOuput;
	}
	//實作訂單操作
	implOrderitem OrdItem = null;
	implOrder OrdGo = null;
	//輸入訂單日期
	private JTextField txtOrdDate;

	private JTable table;

	/**
	 * Stores one order and returns it with its number and total filled in. The header is inserted
	 * first, with no amount yet, and the number returned by GetLastOrdNo becomes this order's
	 * number. Then one orderitem is written per nonzero quantity field, with sequence numbers 1,
	 * 2, 3… running across all three departments. Finally the summed amount is written back with
	 * UpdateOrdAmt. The order of these steps matters: items need the number, and the total exists
	 * only after the loops. Example: 2×35 in the first department and 1×50 in the third give items
	 * 1 and 2 and a total of 120.
	 */
	public order ToOrder(){
		String strOuput = "";
		int iTotAmt = 0 ;
		int titleOk1 = 0;
		int titleOk2 = 0;
		int titleOk3 = 0;
		int iOrditem = 0;
		
		LocalDateTime now = LocalDateTime.now();
		DateTimeFormatter fd = null;    //定義日期的變數
		fd = DateTimeFormatter.ofPattern("yyyyMMdd");  //將 yyyyMMdd 標準化成 fd這裡的字串		
		
		DateTimeFormatter ft = null;    //定義Time的變數
		ft = DateTimeFormatter.ofPattern("HHmmss");
				
		// The date and time strings come from the same now value, so both describe one instant.
		order ord = new order(now.format(fd) ,1,1,now.format(ft)+"",1);
		OrdGo = new implOrder();	
		OrdGo.add(ord);
		OList.add(ord);
		
		// Read only after add, so the header just inserted exists when the number is fetched;
		// every item below is keyed by it.
		int iNewOrdNo = OrdGo.GetLastOrdNo();;
		ord.setOrdNo(iNewOrdNo);
		System.out.println("\n" + iNewOrdNo + "\n");
		
		OrdItem = new implOrderitem();
		Integer iQty = 0;	
		int k = 0;
		
		for (JTextField pp : SList1){					
			if( Integer.parseInt(pp.getText()) != 0){
				iQty = Integer.parseInt(pp.getText());
				// Pre-increment makes the first item number 1, and the counter is not reset
				// between departments, so numbering continues across all three loops.
				orderitem oi = new orderitem(iNewOrdNo,++iOrditem,mPid1[k],iQty,mPrice1[k],1,mName1[k],iQty * mPrice1[k]);
				OrdItem.add(oi);
				OiList.add(oi);
				iTotAmt = iTotAmt + iQty * mPrice1[k];
			}	
			k++;
		}
		k = 0;		
		for (JTextField pp : SList2){					
			if( Integer.parseInt(pp.getText()) != 0){
				iQty = Integer.parseInt(pp.getText());
				orderitem oi = new orderitem(iNewOrdNo,++iOrditem,mPid2[k],iQty,mPrice2[k],1,mName2[k],iQty * mPrice2[k]);
				OrdItem.add(oi);
				OiList.add(oi);
				iTotAmt = iTotAmt + iQty * mPrice2[k];					
			}	
			k++;
		}		
		
		k = 0;		
		for (JTextField pp : SList3){					
			if( Integer.parseInt(pp.getText()) != 0){
				iQty = Integer.parseInt(pp.getText());
				orderitem oi = new orderitem(iNewOrdNo,++iOrditem,mPid3[k],iQty,mPrice3[k],1,mName3[k],iQty * mPrice3[k]);
				OrdItem.add(oi);
				OiList.add(oi);
				iTotAmt = iTotAmt + iQty * mPrice3[k];					
			}	
			k++;
		}		
		// OiList also holds items loaded for the lookup date, so this size counts those too.
		System.out.println("\nOrd Lenth :" + OiList.size() + "\n");					
		
		// The header was inserted before the amount was known, so the total is stored in a second
		// step once all items are summed.
		OrdGo.UpdateOrdAmt(iNewOrdNo,iTotAmt);		
		ord.setTotAmt(iTotAmt);
		return ord;
	}
	
	/**
	 * Filled with today's yyyyMMdd in windowOpened.
	 */
	String GSysDate="";  //系統日期
	private JTextField txtUPName;
	private JTextField txtUPPrice;
	private JTextField txtNeedPay;
	private JTextField txtRealPay;
	private JTextField txtChDept;
	/**
	 * Create the frame.
	 */
	public OrderUI9BK3() {
		// Null layouts are used throughout, so every component's position comes from its setBounds
		// call.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 800, 765);
		contentPane = new JPanel();
		contentPane.setBackground(new Color(255, 255, 204));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		
		// These counters are reused: k1 first counts departments while filling mDeptName, then
		// each is reset to index products.
		int k1 = 0 ,k2 = 0  , k3 = 0 ;
		// 產品分類清單
		List<proddept>  ld = new implProddept().qProdDeptTitle();
		for (proddept o : ld) {
			mDeptName[k1++] = o.getName();
		}
		
		JLabel lbDT = new JLabel("LbDT");
		lbDT.setForeground(Color.BLUE);
		lbDT.setFont(new Font("新細明體", Font.BOLD, 14));
		lbDT.setBounds(564, 10, 190, 15);
		contentPane.add(lbDT);
		//顯示系統時間
		Timer timer  = new Timer();
		TimerTask task = new TimerTask() { //內建類別(子)
			@Override
			public void run() {
				Date dNow = new Date();
				// A new formatter is made on every tick, so no SimpleDateFormat instance is shared
				// across threads.
				SimpleDateFormat ft = new SimpleDateFormat("E yyyy.MM.dd  HH:mm:ss ");
				 EventQueue.invokeLater(() -> lbDT.setText(ft.format(dNow)));
				
			}			
		};
		timer.schedule(task, 0, 1000);	
		
		JTabbedPane tabPanAll = new JTabbedPane(JTabbedPane.TOP);
		tabPanAll.setFont(new Font("微軟正黑體", Font.BOLD, 16));		
		tabPanAll.setBackground(new Color(255, 255, 255));
		tabPanAll.setBounds(20, 4, 756, 716);
		contentPane.add(tabPanAll);
		
		JPanel panel_OrdWk = new JPanel();   //下訂單
		panel_OrdWk.setBackground(new Color(255, 222, 173));
		tabPanAll.addTab(" 開 定 單 ", null, panel_OrdWk, null);
		panel_OrdWk.setLayout(null);
		
		JPanel panel_OrdChk = new JPanel();   //訂單查詢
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
		
		
		Object [] columns = {"訂單號碼","訂單日期","金額"};
		Object [] row = new Object[3];
		JTextArea txtAOrditem = new JTextArea();
		txtAOrditem.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		txtAOrditem.setBounds(398, 53, 274, 415);
		panel_AddTab.add(txtAOrditem);
		
		JLabel lbOrdNo = new JLabel(".");
		lbOrdNo.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lbOrdNo.setBounds(498, 22, 131, 21);
		panel_AddTab.add(lbOrdNo);
		
		
		// This model backs the lookup table and is written by the date button, windowOpened and
		// the checkout handler.
		DefaultTableModel model = new DefaultTableModel();
		model.setColumnIdentifiers(columns);
		
		table = new JTable();
		table.setBounds(248, 187, 177, 99);
		table.setModel(model);
		table.setBackground(new Color(204, 255, 255));
		
		
		JScrollPane spTab = new JScrollPane(table,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		// Clicking an order row shows its number and rebuilds its details from OiList, so only
		// items loaded or created in this session can appear.
		table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				
				// The click is expected to have selected a row; column 0 holds the order number.
				int i = table.getSelectedRow();	
				lbOrdNo.setText(model.getValueAt(i, 0).toString());	
				String Output = "定單明細\n=================\n";
				Integer itemPri = 0;
				Integer TotalPri = 0;
				for (orderitem o : OiList){
					// Column 0 may hold a String (from a date load) or a number (from checkout);
					// going through the label text and parseInt handles both.
					if (o.getOrdNo().equals(Integer.parseInt(lbOrdNo.getText()))){
						// Each line total is recomputed as quantity × price rather than read from
						// the stored item amount.
						itemPri = o.getQty() * o.getPrice();
						Output = Output + o.getPName() +"\t" 
						                + o.getQty() + "\t"   
							            + itemPri.toString() +"\n";						
						TotalPri = TotalPri + itemPri;
					}					
				}
				
				Output = Output + "=================\n總金額:" + TotalPri.toString();
				txtAOrditem.setText(Output);
			}
		});;
		
		spTab.setViewportView(table);	
				
				
		JPanel panel_sp = new JPanel();
		panel_sp.setBounds(22, 50, 361, 535);
		panel_sp.setLayout(new BorderLayout(0,0));
		panel_sp.add(spTab);
		panel_AddTab.add(panel_sp);
		
		
		JButton btnAdd = new JButton("根據日期轉入訂單");
		btnAdd.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {				
				// Existing rows are cleared first, so pressing the button again does not duplicate
				// them.
				model.setRowCount(0);
				
				implOrder Ord = new implOrder();	
				// Orders and items are both queried with the same yyyyMMdd text, so clicking a row
				// finds that date's items in OiList.
				List<order>  l = Ord.qOrdByDate(txtOrdDate.getText());
				
				implOrderitem OrdItem = new implOrderitem();
				List<orderitem>  Oil = OrdItem.qOrdByDate(txtOrdDate.getText());
				// OiList is replaced, not merged, so items of previously loaded dates drop out of
				// the detail view.
				OiList.clear();
				for (orderitem o : Oil){
					System.out.println(o.getPName());
					OiList.add(o);
				}	
				System.out.println(OiList.size());
				
				
				for (order o : l){
					Object[] row = new Object[3];
					// Values are stored as strings here, while checkout adds numbers; the detail
					// handler copes with both.
					row[0] = o.getOrdNo().toString();
					// The date is shown as returned by the query, whereas checkout rows are
					// reformatted with dashes.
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
		
		JButton btnChart = new JButton("產生訂單日期的圓餅圖");
		btnChart.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		btnChart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				implOrderitem Ord = new implOrderitem();	
				// Per-department totals for the entered date; each row's display name is then
				// taken from mDeptName.
				List<PDeptRpt>  l = Ord.qOrdByDeptDate(txtOrdDate.getText());
				for(PDeptRpt o : l) {
					// Each row takes its own department's name, as index + 1 = id in the combos.
					o.setName(mDeptName[o.getDeptid() - 1]);
					System.out.println(o.getDeptid() + "\t" + o.getName() + "\t" + o.getAmt() + "\n");
				}
				
				// Splits the 8-character date text at 4 and 6, e.g. 12345678 becomes 1234-56-78;
				// shorter text throws StringIndexOutOfBoundsException before any chart is built.
				String strTitle = txtOrdDate.getText().subSequence(0,4).toString() + "-" + 
                        		  txtOrdDate.getText().subSequence(4,6).toString() + "-"  + 
                                  txtOrdDate.getText().subSequence(6,8).toString() + " " + "分類銷售表"; 
		
		System.out.println(OList.size());
		// ChartUtil turns the department rows into a JFreeChart pie chart, and ChartFrame shows it
		// in its own window.
		ChartUtil chartUtil = new ChartUtil(strTitle);
		JFreeChart chart = chartUtil.getJFreeChart2(l);
		chartUtil.setPiePlotFont(chart);
		
		String WinTitle = "圓餅圖";
		ChartFrame chartFrame = new ChartFrame(WinTitle, chart);
		
		chartFrame.pack();
		chartFrame.setVisible(true);
			}
		});
		
		btnChart.setBounds(398, 487, 274, 44);
		panel_AddTab.add(btnChart);
		
		JButton btnPrdSale = new JButton("產生訂單日期的產品報表");
		btnPrdSale.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		btnPrdSale.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The same 4/2/2 split is used, here both as the title cell and as the file-name
				// prefix.
				String strDate = txtOrdDate.getText().subSequence(0,4).toString() + "-" + 
           		  		txtOrdDate.getText().subSequence(4,6).toString() + "-"  + 
           		  		txtOrdDate.getText().subSequence(6,8).toString();
				String strFileName = strDate + "_產品銷售報表.xls";
				// Rows are appended in call order: title with date, a blank row, column headings,
				// then one row per product from qProdByDate.
				ExcelUtil ex = new ExcelUtil(strFileName,"產品銷售報表");
				implOrderitem Ord = new implOrderitem();	
				List<PDeptRpt>  l = Ord.qProdByDate(txtOrdDate.getText());
				
				ex.CreateTitle(new String[] {"產品銷售報表",strDate});
				ex.insertvalue(new String[] {" "});
				ex.insertvalue(new String[] {"產品","今日銷售金額"});
				ex.insertList(l);
				
				
				// The dialog names the process working directory, user.dir, as the location of the
				// report.
				JOptionPane.showMessageDialog(btnPrdSale, "產品銷售報表建立在 " +
						System.getProperty("user.dir") + " 成功 !!");
				
			}
		});
		
		btnPrdSale.setBounds(398, 541, 274, 44);
		panel_AddTab.add(btnPrdSale);
		
		// One inner tab per department holds the quantity grids; the panel below holds the
		// receipt, payment fields and action buttons.
		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		tabbedPane.setBounds(10, 10, 729, 416);
		panel_OrdWk.add(tabbedPane);
		
		JPanel panel = null;
		panel = new JPanel();    //訂單確認與輸出
		panel.setLayout(null);
		panel.setBackground(new Color(255, 239, 213));
		panel.setBounds(10, 437, 729, 238);
		panel_OrdWk.add(panel);
		
		JTextArea txtAOutput = new JTextArea();   //訂單明細
		txtAOutput.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		// These bounds have no effect once the area sits inside a scroll pane, whose viewport
		// sizes its view.
		txtAOutput.setBounds(351, -29, 287, 186);
				
		JScrollPane sp = new JScrollPane(txtAOutput,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JPanel panel_Txt = new JPanel();
		panel_Txt.setBounds(21, 40, 325, 185);
		panel_Txt.setLayout(new BorderLayout(1,1));
		panel_Txt.add(sp);
		panel.add(panel_Txt);
				
				
				// Shows the payment summary after checkout; every +/- press clears it, so a stale
				// change amount never stays next to an edited order.
				JTextArea txtAreaOutput2 = new JTextArea();    //結帳金額
				txtAreaOutput2.setFont(new Font("微軟正黑體", Font.BOLD, 16));
				txtAreaOutput2.setBounds(476, 102, 227, 123);
				
				panel.add(txtAreaOutput2);
				
				JButton btnNewButton = new JButton("清除");
				btnNewButton.setFont(new Font("微軟正黑體", Font.BOLD, 18));
				//清除訂單按鈕事件
				btnNewButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						txtAOutput.setText("");
						ClearOrdQty();
						txtAreaOutput2.setText("");
						txtNeedPay.setText("0");
						txtRealPay.setText("0");
					}
				});
				btnNewButton.setBounds(356, 35, 110, 40);
				panel.add(btnNewButton);
				
				JButton btnCreateOrder = new JButton("結 帳 ");
				btnCreateOrder.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Rebuilt from the quantity fields first, so a typed quantity counts and a bad one stops
						// the order before anything is stored.
						txtAOutput.setText(MyShow());
						int iNeedPay = Integer.parseInt(txtNeedPay.getText());
						int iRealPay = Integer.parseInt(txtRealPay.getText());
						// Change owed: paid minus due; a negative value means too little was paid,
						// and nothing is stored.
						int iRet = iRealPay - iNeedPay;
						if (iRet < 0){
							JOptionPane.showMessageDialog(btnCreateOrder, "錢不夠!!");
						}else{
							// Zero due means every quantity is zero, so no empty order is written.
							if (Integer.parseInt(txtNeedPay.getText()) ==0) 
								JOptionPane.showMessageDialog(btnCreateOrder, "請下單!!");
							else{
								int iRet1000 = 0;
								int iRet500 = 0;
								int iRet100 = 0;
								int iRet50 = 0;
								int iRet10 = 0;
								int iRet5 = 0;
								int iRet1 = 0;
								int Remain = 0;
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
								txtAreaOutput2.setText("應付金額=>" + txtNeedPay.getText() + 
										"\n實付金額=>" + txtRealPay.getText() +
										"\n\n應找:" + iRet);
								if (txtAOutput.getText().length() > 5){
									// ToOrder reads the quantity fields, so it must run before
									// ClearOrdQty resets them.
									order o = ToOrder();
									ClearOrdQty();
									txtNeedPay.setText("0");
									txtRealPay.setText("0");
									//訂單號碼和日期產生
									Object[] row = new Object[3];
									row[0] = o.getOrdNo();
									row[1] = o.getOrdDate().substring(0, 4)  + "-" + 
											 o.getOrdDate().substring(4, 6)  + "-" +
											 o.getOrdDate().substring(6, 8) ;		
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
				
				// Not editable, so only MyShow and the reset code change it; checkout parses it as
				// an integer.
				txtNeedPay = new JTextField();
				txtNeedPay.setFont(new Font("微軟正黑體", Font.BOLD, 18));
				txtNeedPay.setText("0");
				txtNeedPay.setEditable(false);
				txtNeedPay.setColumns(10);
				txtNeedPay.setBounds(568, 38, 97, 21);
				panel.add(txtNeedPay);
				
				// Typed by the cashier; checkout parses it with parseInt, so empty or non-numeric
				// text throws and no order is stored.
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
							// JTextArea.print shows a print dialog and prints the receipt text; a
							// PrinterException is only logged.
							txtAOutput.print( );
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
						// Exits the whole process at once, the same as closing the window under
						// EXIT_ON_CLOSE.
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
			
		JPanel panOrd1 = new JPanel();
		// Tab titles come from mDeptName[0..2]; with fewer than three departments, the remaining
		// titles are null.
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
		
		// These tiny bounds are overridden later, when each grid panel is placed in a scroll pane
		// that fills its tab.
		JPanel TxtGridPn1 = new JPanel();
		TxtGridPn1.setBounds(10, 10, 55,10);
		pan_1.add(TxtGridPn1);   //Panel 1
		
		JPanel TxtGridPn2 = new JPanel();
		TxtGridPn2.setBounds(10, 10, 55,10);
		pan_2.add(TxtGridPn2);   //Panel 2
		
        JPanel TxtGridPn3 = new JPanel();
		TxtGridPn3.setBounds(10, 10, 55,10);
		pan_3.add(TxtGridPn3);   //Panel 3
		
		
		// The grid has 5 columns and 2 rows per product. Odd loop steps add a product row (name,
		// price, -, field, +), and even steps add a row of five empty labels as a spacer. Since i
		// runs from 1 to 2n−1, 3 products give product rows at i = 1, 3 and 5 and spacers at i = 2
		// and 4.
		int iRow1 = pl1.size();
		GridLayout gnl = new GridLayout();
		int iCol = 5;
		int iRow = iRow1 * 2;
		gnl.setColumns(iCol);
		gnl.setRows(iRow);
		TxtGridPn1.setLayout(gnl);
		
		k1 = 0;
		
		// The arrays are filled in list order, the same order in which the loop below creates
		// fields, which keeps SList1 aligned with them.
		for (product o : pl1) {
			mPid1[k1] = o.getProdid();
			mName1[k1] = o.getName();			
			mPrice1[k1] = o.getPrice();
			k1++;
		}
		
		k1 = 0;		
		for (int i = 1; i < iRow1*2; i++) {					
			if (i % 2 == 1){								
				// %-2s left-aligns the name, padding it to at least two characters; %10s
				// right-aligns the price within ten characters.
				JLabel Lab1 = new JLabel(String.format("%-2s",mName1[k1])); 				
				Lab1.setFont(new Font("微軟正黑體", Font.BOLD, 26));
				TxtGridPn1.add(Lab1);				
				
				JLabel LabPri =  new JLabel(String.format("%10s", mPrice1[k1].toString())); 
				LabPri.setForeground(Color.BLUE);
				LabPri.setFont(new Font("微軟正黑體", Font.BOLD, 24));
				TxtGridPn1.add(LabPri);
				// k1 advances once per product row only, so spacer rows do not shift the product
				// index.
				k1++;		
			
				JButton m = new JButton("-");
				m.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				m.setBounds(0, 0, 3, 8);
				m.setBorder(BorderFactory.createMatteBorder(
						1, 15, 1, 1, Color.cyan ));
								
				JTextField S = new JTextField("0");
				S.setFont(new Font("微軟正黑體", Font.BOLD, 20));
				S.setBounds(1, 1, 3, 8);
				S.setBorder(BorderFactory.createMatteBorder(
						1, 5, 1, 5, Color.cyan ));
											
				m.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
						// Decrements but never goes below zero: "3" becomes "2", "0" stays "0".
						// The receipt is then rebuilt, and the stale payment summary is cleared.
						int i = (Integer.parseInt(S.getText())-1) >=0? Integer.parseInt(S.getText())-1 : 0;
						S.setText(Integer.toString(i));
						String strOuput = MyShow();		
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");
						}
					});
				JButton p = new JButton(" + ");
				p.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				p.setBounds(1, 1, 3, 8);
				p.setBorder(BorderFactory.createMatteBorder(
						1, 1, 1, 15, Color.cyan ));
										
				// The field is added in the same iteration as its product's array index, so
				// SList1.get(k) belongs to product k.
				SList1.add(S);
				TxtGridPn1.add(m);
				TxtGridPn1.add(S);			
				TxtGridPn1.add(p);
										
				p.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
						// Increments the typed value by one; text that is not an integer throws,
						// and the receipt is not refreshed.
						S.setText(Integer.toString(Integer.parseInt(S.getText())+1));
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");
					}
				});														
							
			}else{
				// The spacer row needs exactly five cells to fill one grid row of five columns.
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
			}			
		}
		
		// Same grid construction for the second department, using SList2 and the
		// mPid2/mName2/mPrice2 arrays.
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
		for (int i = 1; i < iRow2*2; i++) {	
			if (i % 2 == 1){								
				JLabel Lab1 = new JLabel(String.format("%-2s",mName2[k2])); 				
				Lab1.setFont(new Font("微軟正黑體", Font.BOLD, 26));
				TxtGridPn2.add(Lab1);
				
				JLabel LabPri =  new JLabel(String.format("%10s", mPrice2[k2].toString())); 
				LabPri.setForeground(Color.BLUE);
				LabPri.setFont(new Font("微軟正黑體", Font.BOLD, 24));
				TxtGridPn2.add(LabPri);
				k2++;								
				JButton m = new JButton("-");
				m.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				m.setBounds(0, 0, 3, 8);
				m.setBorder(BorderFactory.createMatteBorder(
						1, 15, 1, 1, Color.cyan ));
								
				JTextField S = new JTextField("0");
				S.setFont(new Font("微軟正黑體", Font.BOLD, 20));							
				S.setBounds(1, 1, 3, 8);
				S.setBorder(BorderFactory.createMatteBorder(
						1, 5, 1, 5, Color.cyan ));
											
				m.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
						int i = (Integer.parseInt(S.getText())-1) >=0? Integer.parseInt(S.getText())-1 : 0;
						S.setText(Integer.toString(i));
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");
						}
					});
					JButton p = new JButton(" + ");
				p.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				p.setBounds(1, 1, 3, 8);
				p.setBorder(BorderFactory.createMatteBorder(
						1, 1, 1, 15, Color.cyan ));
										
				SList2.add(S);
				TxtGridPn2.add(m);
				TxtGridPn2.add(S);			
				TxtGridPn2.add(p);
										
				p.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
						S.setText(Integer.toString(Integer.parseInt(S.getText())+1));
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");
					}
				});				
			}else{
				TxtGridPn2.add(new JLabel(""));
				TxtGridPn2.add(new JLabel(""));
				TxtGridPn2.add(new JLabel(""));
				TxtGridPn2.add(new JLabel(""));
				TxtGridPn2.add(new JLabel(""));
			}			
		}
		
		// Same grid construction for the third department, using SList3 and the
		// mPid3/mName3/mPrice3 arrays.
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
		for (int i = 1; i < iRow3*2; i++) {	
			if (i % 2 == 1){								
				JLabel Lab1 = new JLabel(String.format("%-2s",mName3[k3])); 				
				Lab1.setFont(new Font("微軟正黑體", Font.BOLD, 26));
				TxtGridPn3.add(Lab1);
				
				JLabel LabPri =  new JLabel(String.format("%10s", mPrice3[k3].toString())); 
				LabPri.setForeground(Color.BLUE);
				LabPri.setFont(new Font("微軟正黑體", Font.BOLD, 24));
				TxtGridPn3.add(LabPri);
				k3++;						
			
				JButton m = new JButton("-");
				m.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				m.setBounds(0, 0, 3, 8);
				m.setBorder(BorderFactory.createMatteBorder(
						1, 15, 1, 1, Color.cyan ));
								
				JTextField S = new JTextField("0");
				S.setFont(new Font("微軟正黑體", Font.BOLD, 20));
				S.setBounds(1, 1, 3, 8);
				S.setBorder(BorderFactory.createMatteBorder(
						1, 5, 1, 5, Color.cyan ));
											
				m.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
						int i = (Integer.parseInt(S.getText())-1) >=0? Integer.parseInt(S.getText())-1 : 0;
						S.setText(Integer.toString(i));
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");
						}
					});
					JButton p = new JButton(" + ");
				p.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				p.setBounds(1, 1, 3, 8);
				p.setBorder(BorderFactory.createMatteBorder(
						1, 1, 1, 15, Color.cyan ));
										
				SList3.add(S);
				TxtGridPn3.add(m);
				TxtGridPn3.add(S);			
				TxtGridPn3.add(p);
										
				p.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
						S.setText(Integer.toString(Integer.parseInt(S.getText())+1));
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");
					}
				});				
			}else{
				TxtGridPn3.add(new JLabel(""));
				TxtGridPn3.add(new JLabel(""));
				TxtGridPn3.add(new JLabel(""));
				TxtGridPn3.add(new JLabel(""));
				TxtGridPn3.add(new JLabel(""));
			}		
		}
		// Switching to BorderLayout lets the scroll pane fill the panel; the vertical scrollbar is
		// always shown, even for short lists.
		pan_1.setLayout(new BorderLayout(5,5));
		JScrollPane jspN1 = new JScrollPane(TxtGridPn1,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_1.add(jspN1);	
		
		pan_2.setLayout(new BorderLayout(5,5));
		JScrollPane jspN2 = new JScrollPane(TxtGridPn2,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_2.add(jspN2);
		
		pan_3.setLayout(new BorderLayout(5,5));
		JScrollPane jspN3 = new JScrollPane(TxtGridPn3,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_3.add(jspN3);
	
		//-------------------------產品資料表-------------------------------
		JPanel panel_Product = new JPanel();  //產品資料管理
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
		
		// Each entry is a department name followed by its 1-based id, so the selected index + 1
		// gives the department id.
		final  String[] AryDeptName = {mDeptName[0] + " 1",mDeptName[1] + " 2",mDeptName[2] + " 3"};
		
		final JComboBox cbDept = new JComboBox(AryDeptName);
		cbDept.setBounds(22, 118, 120, 23);
		panel_PAdd.add(cbDept);
		
		JTextField txtPPrice = new JTextField();
		txtPPrice.setColumns(10);
		txtPPrice.setBounds(22, 170, 120, 21);
		panel_PAdd.add(txtPPrice);
		
		JButton btnAddProduct = new JButton("新 增");
		btnAddProduct.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnAddProduct.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Combo index 0..2 becomes department id 1..3.
				int iDept = cbDept.getSelectedIndex();
				iDept++;
				implProduct Op = new implProduct();
				// The price must parse as an integer, or nothing is saved. The order grids are
				// built once in the constructor, so the new product appears there only after a
				// restart.
				Op.add(new product(txtPName.getText(), iDept, Integer.parseInt(txtPPrice.getText())));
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
		
		JPanel panel_P_RUD = new JPanel();   //產品更新刪除
		panel_P_RUD.setBackground(new Color(240, 255, 255));
		panel_P_RUD.setBounds(188, 21, 527, 423);
		panel_Product.add(panel_P_RUD);
		panel_P_RUD.setLayout(null);
		
		final JComboBox cbDept2 = new JComboBox(AryDeptName);
		cbDept2.setBounds(170, 13, 179, 23);
		panel_P_RUD.add(cbDept2);
		
		JPanel panel_sp2 = new JPanel();
		panel_sp2.setBounds(26, 46, 479, 229);		
		panel_P_RUD.add(panel_sp2);
		panel_sp2.setLayout(new BorderLayout(0,0));
				
		Object [] Pcolumns = {"料號","名稱","類別","價格"};
		
		DefaultTableModel Pmodel = new DefaultTableModel();
		Pmodel.setColumnIdentifiers(Pcolumns);
		
		JTable table_P = new JTable();
		table_P.setModel(Pmodel);
		table_P.setBackground(new Color(204, 255, 255));
		
		JScrollPane spTab2 = new JScrollPane(table_P,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		spTab2.setBounds(10, 5, 448, 276);
		spTab2.setViewportView(table_P);		
		panel_sp2.add(spTab2);
		
		// Names without ids, indexed so that department id − 1 is the combo index, as the
		// row-click handler relies on.
		final  String[] AryDeptName2 = {mDeptName[0],mDeptName[1],mDeptName[2]};
		
		final JComboBox cbDept3 = new JComboBox(AryDeptName2);
		cbDept3.setBounds(315, 323, 102, 23);
		panel_P_RUD.add(cbDept3);
		
		//資料表編號
		final JLabel lbPNo = new JLabel(".");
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
				// Lists one department's products; the table is cleared first, so only the
				// selected department is shown.
				Integer iDept = cbDept2.getSelectedIndex();
				iDept = iDept+1;
				Pmodel.setRowCount(0);
							
				List<product> pList =  new implProduct().qProdAll2(iDept);
				for(product p : pList) {						
					Object [] row = new Object[4];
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
				// Only positive prices are saved. lbPNo must hold a product id copied from a
				// clicked row; its initial "." would fail to parse.
				if (Integer.parseInt(txtUPPrice.getText()) > 0) {
					int iDept = cbDept3.getSelectedIndex();
					// The department comes from cbDept3, converted back from index to id by adding
					// 1.
					product o1 = new product(Integer.parseInt(lbPNo.getText()),txtUPName.getText(),iDept+1,Integer.parseInt(txtUPPrice.getText()));
					implProduct Op = new implProduct();
					Op.update(o1);
					JOptionPane.showMessageDialog(btnPUpdate, "修改成功,重開程式才生效!");
				}else
					JOptionPane.showMessageDialog(btnPUpdate, "價格需大於0!");
			}
		});
		
		btnPUpdate.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnPUpdate.setBounds(46, 368, 101, 29);
		panel_P_RUD.add(btnPUpdate);
		
		JButton btnPDelete = new JButton("刪除");
		btnPDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				//刪除選取的產品
				implProduct implP = new implProduct();
				// Deletes the product whose id a row click last put into lbPNo; the order grids
				// keep showing it until restart.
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
		
		final JComboBox cbDept_1 = new JComboBox(AryDeptName2);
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
				// A department name must be longer than one character before the update is sent.
				if (txtChDept.getText().length()>1) {
					int iDept = cbDept_1.getSelectedIndex();
					iDept++;
					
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
		
		
		
		// Copies the clicked row into the edit fields. The category column holds the 1-based
		// department id, so subtracting 1 gives cbDept3's index.
		table_P.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int i = table_P.getSelectedRow();
				String S = Pmodel.getValueAt(i, 0).toString();
				lbPNo.setText(S);
				
				txtUPName.setText(Pmodel.getValueAt(i, 1).toString());
				txtUPPrice.setText(Pmodel.getValueAt(i, 3).toString());
				cbDept3.setSelectedIndex(Integer.parseInt(Pmodel.getValueAt(i, 2).toString()) -1);	
			}
		});
		
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowActivated(WindowEvent e) {
				
			}
			
			@Override
			public void windowOpened(WindowEvent e) {
				LocalDateTime now = LocalDateTime.now();
				DateTimeFormatter fd = null;    //定義日期的變數
				fd = DateTimeFormatter.ofPattern("yyyyMMdd");  //將 yyyyMMdd 標準化成 fd這裡的字串		
				
				DateTimeFormatter ft = null;    //定義Time的變數
				ft = DateTimeFormatter.ofPattern("HHmmss");
				
				GSysDate = now.format(fd);
				txtOrdDate.setText(GSysDate);
				//截取系統日期作為訂單日期的起始日期
				implOrder Ord = new implOrder();	
				List<order>  l = Ord.qOrdByDate(txtOrdDate.getText());
				
				implOrderitem OrdItem = new implOrderitem();
				List<orderitem>  Oil = OrdItem.qOrdByDate(txtOrdDate.getText());
				OiList.clear();
				for (orderitem o : Oil){
					OiList.add(o);
				}	
				
				
				for (order o : l){
					Object[] row = new Object[3];
					row[0] = o.getOrdNo().toString();
					row[1] = o.getOrdDate();
					row[2] = o.getTotAmt().toString();
					model.addRow(row);					
				}
			}
		});
		
		
		
	}
	
	
	/**
	 * Sets every quantity field back to "0" without rebuilding the receipt; callers clear the
	 * receipt and amount fields themselves.
	 */
	public void ClearOrdQty(){
		for (JTextField o : SList1){	
			o.setText("0");				
		}
		
		for (JTextField o : SList2){	
			o.setText("0");	
		}
		
		for (JTextField o : SList3){	
			o.setText("0");	
		}
	}
}
