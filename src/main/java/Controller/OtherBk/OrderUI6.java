/*
 * Runs a restaurant point-of-sale window. Quantity fields are grouped into three product
 * categories, and MyShow turns them into a running bill. The checkout button reads the bill, works
 * out change, and calls ToOrder to store an order and its items through the Dao classes. A second
 * tab reloads a day's orders from the store into a table and the shared item list, and draws a pie
 * chart or writes a spreadsheet for that day. A third tab adds, lists, edits and deletes products.
 * The three categories' parallel arrays (ids, names, prices, quantity fields) share one index, so
 * a product's position in its category list ties all four together.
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
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;

import util.ChartUtil;
import util.ExcelUtil;

/**
 * Builds all three tabs in its constructor; the instance fields hold the state that MyShow,
 * ToOrder, ClearOrdQty and the many listeners share.
 */
public class OrderUI6 extends JFrame {

	private JPanel contentPane;

	/**
	 * Creates and shows the frame on the Swing event thread, as Swing components require; any
	 * exception thrown while building it is printed, and no window appears.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					OrderUI6 frame = new OrderUI6();
					frame.setTitle("UI6");
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	/**
	 * Holds one quantity field per product of the first category, in the same order as pl1, so
	 * index k here matches mPid1[k], mName1[k] and mPrice1[k]. SList2 and SList3 keep the same
	 * rule for their categories.
	 */
	ArrayList<JTextField> SList1 = new ArrayList<JTextField>(); //第一分類數量欄位
	ArrayList<JTextField> SList2 = new ArrayList<JTextField>(); //快炒數字翻頁
	ArrayList<JTextField> SList3 = new ArrayList<JTextField>(); //鵝肉數字翻頁
	/**
	 * ToOrder appends each order saved in this session here; the chart button only prints its
	 * size.
	 */
	ArrayList<order> OList = new ArrayList<order>(); //訂單List
	/**
	 * Order items shown on the query tab. Loading a day replaces its contents, and ToOrder appends
	 * each newly saved item, so a new order's items can be seen without reloading.
	 */
	ArrayList<orderitem> OiList = new ArrayList<orderitem>(); //訂單項目
	/**
	 * These queries run during field initialisation, before the constructor body, and must stay
	 * above the array fields below because those arrays take their lengths from these lists.
	 */
	List<product> pl1 = new implProduct().qProdAll2(1); //第一分類
	List<product> pl2 = new implProduct().qProdAll2(2); //快炒
	List<product> pl3 = new implProduct().qProdAll2(3); //鵝肉
	/**
	 * Category names in the order qProdDeptTitle returns them; slot i is used as the name of
	 * category id i+1 by the tabs, combos and chart. Only the first ten names fit.
	 */
	String [] mDeptName = new String[10];
	/**
	 * Total of the current bill, rebuilt from zero on every MyShow call.
	 */
	Integer QTotalNeedPay = 0;
	/**
	 * Filled from pl1 in the constructor; each product's id, name and price sit at the same index
	 * as its quantity field in SList1.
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
	Integer indexOrd=0; //訂單項目序號
	Integer[] oPid = new Integer[50];
	String[] oName = new String[50];
	Integer[] oPrice = new Integer[50];

	/**
	 * Builds the bill text from every non-zero quantity field across all three categories, and
	 * also writes the total into the amount-due field as a side effect. Each field is parsed with
	 * Integer.parseInt, so any non-numeric text throws NumberFormatException and the bill is not
	 * updated. For example, a product priced 60 with quantity 2 adds the line "name, tab, 2, tab,
	 * 120" and 120 to the total.
	 */
	public String MyShow() {	
		String strOuput="";
		int titleOk1=0,titleOk2=0,titleOk3=0;
		int k=0;
	    QTotalNeedPay=0;
	    Integer i=0;
	    
	    // k walks the quantity fields in step with the name and price arrays. It must advance for
	    // zero quantities too, otherwise later fields would pick up the wrong product's price.
	    for (JTextField o : SList1) {
	    	if(Integer.parseInt(o.getText())!=0) {
	    		// The category header is written once, and only when that category has at least
	    		// one non-zero quantity, so empty categories leave no trace in the bill.
	    		if(titleOk1==0) {
		    		strOuput+="\n    ["+mDeptName[0]+"]";
		    		titleOk1=1;
		    	}
	    		i=Integer.parseInt(o.getText());
		    	// Each bill line is name, quantity and line amount, separated by tabs; quantity
		    	// times price is computed in Integer arithmetic.
		    	strOuput+="\n"+mName1[k]+"\t"+i.toString()+"\t"+i*mPrice1[k];
		    	QTotalNeedPay+=i*mPrice1[k];
	    	}
	    	k++;
	    }
	    k=0;
	    for (JTextField o : SList2) {
	    	if(Integer.parseInt(o.getText())!=0) {
		    	if(titleOk2==0) {        
		    		strOuput+="\n\n    [" + mDeptName[1] + "]";
		    		titleOk2=1;
		    	}
	    		i=Integer.parseInt(o.getText());        
		    	strOuput+="\n"+mName2[k]+"\t"+i.toString()+"\t"+i*mPrice2[k];
		    	QTotalNeedPay+=i*mPrice2[k];
	    	}
	    	k++;
	    }
	    k=0;
	    for (JTextField o : SList3) {
	    	if(Integer.parseInt(o.getText())!=0) {
		    	if(titleOk3==0) {
		    		strOuput+="\n\n    [" + mDeptName[2] + "]";
		    		titleOk3=1;
		    	}
	    		i=Integer.parseInt(o.getText());        
		    	strOuput+="\n"+mName3[k]+"\t"+i.toString()+"\t"+i*mPrice3[k]; 
		    	QTotalNeedPay+=i*mPrice3[k];
	    	}
	    	k++;
	    }
  	    // The amount-due field is read-only for the user, so this is where checkout gets its
  	    // figure.
  	    txtNeedPay.setText(QTotalNeedPay.toString());	    
	    strOuput+="\n\n"+"  應付金額:"+QTotalNeedPay;
		return strOuput;
	}
	/**
	 * Both are assigned by ToOrder; the order DAO must exist there before the new order number can
	 * be read back.
	 */
	implOrderitem OrdItem = null;
	implOrder OrdGo = null;
	private JTextField txtOrdDate;
	private JTextField txtOrdNo;
	private JTextField txtOrdQty;
	private JTable table;

	/**
	 * Saves the current bill as a new order plus one item per non-zero quantity field, and returns
	 * the order with its number and total filled in. The header is stored first, then its number
	 * is read back, then the items are written and the total is updated last. Item numbers run 1,
	 * 2, 3 across all three categories in field order.
	 */
	public order ToOrder() {	
		String strOuput="";
		int iTotAmt=0,titleOk1=0,titleOk2=0,titleOk3=0;
		int iOrditem=0;
		                                          // -------- 買單(計帳)--------
	    LocalDateTime now = LocalDateTime.now();
		DateTimeFormatter fd = null;	
		fd = DateTimeFormatter.ofPattern("yyyyMMdd");	 
		DateTimeFormatter ft = null;
		ft = DateTimeFormatter.ofPattern("HHmmss");
		// The order date is stored as yyyyMMdd text and the time as HHmmss, the same date form
		// that the query tab and windowOpened pass to qOrdByDate.
		order ord = new order(now.format(fd), 1, 1, now.format(ft), 1);//新增訂單
		OrdGo = new implOrder();
		// The add must come before GetLastOrdNo, because the new order number is taken from the
		// store afterwards rather than from this object.
		OrdGo.add(ord);
		OList.add(ord);	
		int iNewOrdNo = OrdGo.GetLastOrdNo();
		ord.setOrdNo(iNewOrdNo); 
		System.out.println("\n"+iNewOrdNo+"\n");		
		OrdItem = new implOrderitem();//新增訂單項目
		Integer iQty=0;
	    int k=0;
	    // This repeats MyShow's walk over the quantity fields, so the saved total matches the
	    // amount-due figure for the same field contents.
	    for (JTextField o : SList1) {
	    	if(Integer.parseInt(o.getText())!=0) {
	    		iQty=Integer.parseInt(o.getText());
	    		// Each item records the order number, its running item number, product id,
	    		// quantity, unit price, name and line amount; for example, quantity 3 at price 50
	    		// stores a line amount of 150.
	    		orderitem oi = new orderitem (iNewOrdNo,++iOrditem,mPid1[k],iQty,mPrice1[k], 1, mName1[k],iQty*mPrice1[k] );
	    		OrdItem.add(oi);
	    		OiList.add(oi);	    	
	    		iTotAmt+=iQty*mPrice1[k];
	    	}
	    	k++;
	    }
	    k=0;
	    for (JTextField o : SList2) {
	    	if(Integer.parseInt(o.getText())!=0) {	    	
	    		iQty=Integer.parseInt(o.getText());	    		
	    		orderitem oi = new orderitem (iNewOrdNo,++iOrditem,mPid2[k],iQty,mPrice2[k], 1, mName2[k],iQty*mPrice2[k] );
	    		OrdItem.add(oi);
	    		OiList.add(oi);	    	
	    		iTotAmt+=iQty*mPrice2[k];	    	
	    	}
	    	k++;
	    }
	    k=0;
	    for (JTextField o : SList3) {
	    	if(Integer.parseInt(o.getText())!=0) {	    	
	    		iQty=Integer.parseInt(o.getText());
	    		orderitem oi = new orderitem (iNewOrdNo,++iOrditem,mPid3[k],iQty,mPrice3[k], 1, mName3[k],iQty*mPrice3[k] );
	    		OrdItem.add(oi);
	    		OiList.add(oi);	    	
	    		iTotAmt+=iQty*mPrice3[k];	    	
	    	}
	    	k++;
	    }	
	    
	    System.out.println("\nOrd Lenth :"+OiList.size()+"\n");	    
	    // The header was stored before the total was known, so its amount is written separately
	    // once all items are summed.
	    OrdGo.UpdateOrdAmt(iNewOrdNo,iTotAmt);	    
	    ord.setTotAmt(iTotAmt);
		return ord;
	}
	private JTextField txtUPName;
	private JTextField txtUPPrice;
	private JTextField txtNeedPay;
	private JTextField txtRealPay;
	//UI6.GSysDate 系統日期
	String GSysDate="";
	
	/**
	 * Create the frame.
	 */	
	public OrderUI6() {
		// Closing the window ends the whole program, which also stops the clock timer thread
		// started below.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 800, 810);
		contentPane = new JPanel();
		contentPane.setBackground(new Color(255, 255, 204));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		
		// 產品分類數, 第1?, 第2?, 第3?
		int k1=0,k2=0,k3=0;
	    // Category names are copied into mDeptName by position; the tabs and combos below read
	    // slots 0 to 2, so at least three categories are expected.
	    List<proddept> ld = new implProddept().qProdDeptTitle();
	    for (proddept o : ld) {
	        if (ld.size()>0) {
	            mDeptName[k1++]=o.getName();
	        }
	    }
	  
	    JLabel lbDT = new JLabel("LbDT");
		lbDT.setForeground(Color.BLUE);
		lbDT.setFont(new Font("新細明體", Font.BOLD, 14));
		lbDT.setBounds(564, 10, 190, 15);
		contentPane.add(lbDT);
		//計時器的使用
		Timer timer = new Timer(); //開始時間
		//建構可用來排程在某一特定期間執行的工作的新計時器。        
		final java.util.TimerTask task = new java.util.TimerTask() {//取得現在時間
			// Runs on the Timer's own thread once a second, so the label update is posted to the
			// Swing event thread rather than set directly.
			public void run() {
				//日期、時間格式
				Date dNow = new Date(); //當前時間
				SimpleDateFormat ft;
				// The HH pattern gives a 24-hour clock.
				ft = new SimpleDateFormat("E yyyy.MM.dd  HH:mm:ss ");
				EventQueue.invokeLater(() -> lbDT.setText(ft.format(dNow)));
			}
		};
		// The first tick fires immediately, then every 1000 ms, so the label shows the time from
		// the moment the frame is built.
		timer.schedule(task, 0, 1000);
		// Three main tabs: order entry, order query and products. The order-entry tab also holds a
		// second tabbed pane with one page per category.
		JTabbedPane tabPanAll = new JTabbedPane(JTabbedPane.TOP); //主分頁
		tabPanAll.setBackground(new Color(255, 255, 255));
		tabPanAll.setBounds(20, 4, 756, 753);
		contentPane.add(tabPanAll);		
	
		JPanel panel_OrdWk = new JPanel();
		panel_OrdWk.setBackground(new Color(255, 222, 173));
		tabPanAll.addTab(" 開 定 單 ", null, panel_OrdWk, null);
		panel_OrdWk.setLayout(null);		
		JPanel panel_OrdChk = new JPanel();
		panel_OrdChk.setBackground(new Color(204, 204, 255));
		tabPanAll.addTab(" 定 單 查 詢 ", null, panel_OrdChk, null);
		panel_OrdChk.setLayout(null);		
		//分頁二 查訂單
		JPanel panel_AddTab = new JPanel();
		panel_AddTab.setBackground(new Color(230, 230, 250));
		panel_AddTab.setBounds(24, 21, 693, 496);
		panel_OrdChk.add(panel_AddTab);
		panel_AddTab.setLayout(null);		
		txtOrdDate = new JTextField();
		txtOrdDate.setBounds(85, 13, 106, 21);
		panel_AddTab.add(txtOrdDate);
		txtOrdDate.setColumns(10);
		txtOrdNo = new JTextField();
		txtOrdNo.setColumns(10);
		txtOrdNo.setBounds(300, 395, 125, 21);
		panel_AddTab.add(txtOrdNo);
		txtOrdQty = new JTextField();
		txtOrdQty.setColumns(10);
		txtOrdQty.setBounds(300, 426, 125, 21);
		panel_AddTab.add(txtOrdQty);
		Object[] columns = { "訂單號碼","訂單日期","金額" };
		Object[] row = new Object[3];
		JTextArea txtAOrditem=new JTextArea();
		txtAOrditem.setBounds(413, 44, 254, 185);
		panel_AddTab.add(txtAOrditem);
		JLabel lbOrdNo = new JLabel(".");
		lbOrdNo.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		lbOrdNo.setBounds(495, 13, 131, 21);
		panel_AddTab.add(lbOrdNo);
		// Rows are order number, date and amount. Rows are added here by the load button, by
		// windowOpened and by checkout.
		DefaultTableModel model = new DefaultTableModel(); //定義表格資訊
		model.setColumnIdentifiers(columns);
		table = new JTable();
		table.setBounds(248, 187, 177, 99);
		table.setModel(model);
		table.setBackground(new Color(204, 255, 255));
		JScrollPane spTab = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// A click shows the items of the clicked order, read from OiList rather than the store, so
		// the list must already hold that day's items.
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int i;
				i = table.getSelectedRow();
				// Column 0 may hold a String (load paths) or the order number object (checkout);
				// toString gives text either way before it is parsed back to an int.
				String S = model.getValueAt(i, 0).toString();
				lbOrdNo.setText(S);
				String Output="";
				for (orderitem o :OiList) {
					// Matching compares the item's order number with the parsed label text, so the
					// label must hold a plain integer.
					if(o.getOrdNo().equals(Integer.parseInt(lbOrdNo.getText()))) {
						Output+="\n"+o.getOrdNo()+"\t"+o.getPName()+"\t"+o.getQty();
					}
				}
				txtAOrditem.setText(Output);					
			}
		});
		spTab.setViewportView(table);		
		JPanel panel_sp=new JPanel();
		panel_sp.setBounds(22, 120, 361, 190);
		panel_sp.setLayout(new BorderLayout(0, 0));
		panel_sp.add(spTab);
		panel_AddTab.add(panel_sp);	
		JButton btnAdd = new JButton("轉入訂單日期的訂單");
		// Reloads the table and OiList for the date typed in the date field. The text is passed as
		// is, so it must use the same yyyyMMdd form that orders are stored with.
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int i;				
				// Clearing the rows first keeps repeated loads from stacking duplicate rows.
				model.setRowCount(0); //define data each line 
				implOrder Ord = new implOrder();
				List<order> l = Ord.qOrdByDate(txtOrdDate.getText());				
				implOrderitem OrdItem = new implOrderitem();
				List<orderitem> Oil = OrdItem.qOrdByDate(txtOrdDate.getText());
				// OiList is replaced rather than merged, so after loading it holds only the chosen
				// day's items.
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
		JButton btnDelete = new JButton("Delete");
		// Empties only the in-memory item list. The table rows and the store are left as they are,
		// so row clicks show no items until the next load.
		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				OiList.clear();
			}
		});
		btnDelete.setBounds(435, 375, 85, 23);
		panel_AddTab.add(btnDelete);		
		JLabel lblNewLabel = new JLabel("訂單日期");
		lblNewLabel.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		lblNewLabel.setBounds(22, 13, 69, 21);
		panel_AddTab.add(lblNewLabel);		
		JButton btnUpdate = new JButton("Update");
		// Needs a selected row, because getSelectedRow returns -1 when none is selected. It
		// rewrites only column 0 of the table model, then lists the in-memory items whose order
		// number equals the typed number.
		btnUpdate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int i;
				i = table.getSelectedRow();
				// The new number is written to the table only; the stored order is not changed.
				model.setValueAt(txtOrdNo.getText(), i, 0);
				String Output="";
				for (orderitem o :OiList) {
					if(o.getOrdNo().equals(Integer.parseInt(txtOrdNo.getText()))) {
						Output+="\n"+o.getOrdNo()+"\t"+o.getPName()+"\t"+o.getQty();
					}
				}
				txtAOrditem.setText(Output);
			}
		});
		btnUpdate.setBounds(549, 375, 85, 23);
		panel_AddTab.add(btnUpdate);		
		JLabel lblNewLabel_1 = new JLabel("訂單號碼:");
		lblNewLabel_1.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		lblNewLabel_1.setBounds(414, 13, 75, 21);
		panel_AddTab.add(lblNewLabel_1);
		JButton btnChart = new JButton("產生訂單日期的圓餅圖");
		// Draws a pie chart of the chosen day's sales per category, using names from mDeptName and
		// the query result for the amounts.
		btnChart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				implOrderitem Ord = new implOrderitem();
				List<PDeptRpt> l = Ord.qOrdByDeptDate(txtOrdDate.getText());//分類銷售表
				for (PDeptRpt o : l) {
					// Each row takes its own department's name, as index + 1 = id in the combos.
					o.setName(mDeptName[o.getDeptid() - 1]);					
					System.out.println(o.getDeptid()+"\t"+o.getName()+"\t"+o.getAmt()+"\n");
				} 
				// The date text needs at least eight characters, because subSequence throws for
				// shorter text; yyyyMMdd becomes yyyy-MM-dd in the chart title.
				String strTitle=txtOrdDate.getText().subSequence(0,4).toString()+"-";		
				strTitle+=txtOrdDate.getText().subSequence(4,6).toString()+"-";
				strTitle+=txtOrdDate.getText().subSequence(6,8).toString()+" "+
						"分類銷售表";				
				System.out.println(OList.size());
				ChartUtil chartUtil= new ChartUtil(strTitle);
		    	JFreeChart chart = chartUtil.getJFreeChart2(l);
		    	chartUtil.setPiePlotFont(chart);
				String WinTitle="圓餅圖";
				ChartFrame chartFrame = new ChartFrame(WinTitle,chart);		
	      		chartFrame.pack();
				chartFrame.setVisible(true);
			}
		});
		btnChart.setBounds(413, 247, 254, 44);
		panel_AddTab.add(btnChart);		
		JButton btnPrdSale = new JButton("產生訂單日期的產品報表");
		btnPrdSale.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The date is reformatted the same way as for the chart, and the result names both
				// the file and the title row.
				String strDate=txtOrdDate.getText().subSequence(0,4).toString()+"-";
				strDate+=txtOrdDate.getText().subSequence(4,6).toString()+"-";
				strDate+=txtOrdDate.getText().subSequence(6,8).toString();
				String strFileName=strDate+"_產品銷售報表.xls";
				// The rows go in as a title row, a blank row, a column header, and then one row
				// per product in the query result.
				ExcelUtil ex =new ExcelUtil(strFileName, "產品銷售報表");
				implOrderitem Ord = new implOrderitem();
				List<PDeptRpt> l = Ord.qProdByDate(txtOrdDate.getText());//產品銷售報表
				ex.CreateTitle(new String[]{"產品銷售報表",strDate});
				ex.insertvalue(new String[]{" "});
				ex.insertvalue(new String[]{"產品","今日銷售金額"});
				ex.insertList(l);
			}
		});
		btnPrdSale.setBounds(419, 298, 248, 44);
		panel_AddTab.add(btnPrdSale);
	
		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);//次分頁
		tabbedPane.setBounds(10, 10, 729, 416);
		panel_OrdWk.add(tabbedPane);
		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setBackground(new Color(255, 239, 213));
		panel.setBounds(10, 437, 729, 273);
		panel_OrdWk.add(panel);		
		JTextArea txtAOutput=new JTextArea();
		txtAOutput.setBounds(10, 43, 212, 220);
		panel.add(txtAOutput);		
		JTextArea txtAreaOutput2=new JTextArea();
		txtAreaOutput2.setBounds(250, 43, 278, 220);
		panel.add(txtAreaOutput2);		
		JButton btnNewButton = new JButton("清除");
		btnNewButton.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		// Clears the bill text, zeroes every quantity field and resets the amount due, so the next
		// checkout starts from an empty bill.
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				txtAOutput.setText("");
				ClearOrdQty(); 
				txtNeedPay.setText("0");
			}
		});
		btnNewButton.setBounds(23, 10, 113, 23);
		panel.add(btnNewButton);		
		JButton btnCreateOrder = new JButton("結 帳 ");
		// Checkout: refreshes the bill, compares the paid amount with the amount due, shows a
		// message or a change breakdown, and stores the order only when something is owed.
		btnCreateOrder.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Rebuilt from the quantity fields first, so a typed quantity counts and a bad one stops
				// the order before anything is stored.
				txtAOutput.setText(MyShow());
				// Both amounts must be integers. The amount due is read-only; MyShow above sets it.
				int iNeedPay=Integer.parseInt(txtNeedPay.getText());
				int iRealPay=Integer.parseInt(txtRealPay.getText());
				// A negative difference means underpayment; zero or more is the change to give
				// back.
				int iRet = iRealPay-iNeedPay;
				if(iRet<0) { //錢不夠
					JOptionPane.showMessageDialog(btnCreateOrder, "錢不夠!!" );  
				}else { //算零錢 
					// The change is split greedily into 1000, 500, 100, 50, 10, 5 and 1 units.
					// Because each unit divides the one above it, taking the remainder of the full
					// change at each step gives the same result as chaining remainders.
					int iRet1000=0,iRet500=0,iRet100=0,iRet50=0,iRet10=0,iRet5=0,iRet1=0;
					int Remain=0;
					// For change of 1687: one 1000; 687 gives one 500; 187 gives one 100; 87 gives
					// one 50; 37 gives three 10s; 7 gives one 5; 2 gives two 1s.
					iRet1000=iRet/1000;
					Remain = iRet%1000;
					iRet500=Remain/500;
					Remain = iRet%500;
					iRet100=Remain/100;
					Remain = iRet%100;
					iRet50=Remain/50;
					Remain = iRet%50;
					iRet10=Remain/10;
					Remain = iRet%10;
					iRet5=Remain/5;
					iRet1 = iRet%5;									
					txtAreaOutput2.setText("\n"+"應付金額=>"+txtNeedPay.getText()+"\n實付金額=>"+
							txtRealPay.getText()+"\n\n應找:"+iRet+"\n========找零名細========"+
					"\n1000元\t"+iRet1000+"張"+
					"\n500元\t"+iRet500+"張"+
					"\n100元\t"+iRet100+"張"+
					"\n50元\t"+iRet50+"個"+
					"\n10元\t"+iRet10+"個"+
					"\n5元\t"+iRet5+"個"+
					"\n1元\t"+iRet1+"個");											
					// MyShow always ends with the amount line, even when every quantity is 0, so
					// the amount due decides whether an order is saved. An underpaid bill returns
					// before this point, so nothing is saved.
					if(txtAOutput.getText().length()>5 && iNeedPay>0){
						// The new object is replaced at once by the order ToOrder returns, which
						// carries the stored number and total.
						order o=new order();				
						o=ToOrder();
						// Quantities are zeroed only after ToOrder has read them; reversing these
						// two calls would store an empty order.
						ClearOrdQty();
						Object[] row = new Object[3];
						row[0] = o.getOrdNo();
						row[1] = o.getOrdDate();
						row[2] = o.getTotAmt();					
						// Adds the new order to the query table straight away, so it appears
						// without a reload.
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
		txtNeedPay = new JTextField();
		txtNeedPay.setText("0");
		// Only MyShow and the clear button change this field, so checkout always reads the
		// computed total.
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
					// JTextComponent.print() with no arguments opens the print dialog and prints
					// the bill text; a printing failure is only logged.
					txtAOutput.print();
				} catch (PrinterException e1) {
					e1.printStackTrace();
				}
			}
		});
		btnNewButton_1.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnNewButton_1.setBounds(547, 86, 147, 23);
		panel.add(btnNewButton_1);
		JButton btnNewButton_1_1 = new JButton("離 開");
		// Ends the program at once, so an order that has not been checked out is not stored.
		btnNewButton_1_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
		btnNewButton_1_1.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnNewButton_1_1.setBounds(549, 119, 145, 23);
		panel.add(btnNewButton_1_1);
		JPanel panOrd1 = new JPanel();
		// Tab titles come from the first three category names, in the order the store returned
		// them.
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
		// These grids hold each category's product rows. They are later moved into scroll panes,
		// so their initial bounds have no lasting effect.
		JPanel TxtGridPn1 = new JPanel();
		TxtGridPn1.setBounds(10, 10, 55, 10);
		pan_1.add(TxtGridPn1);
		JPanel TxtGridPn2 = new JPanel();
		TxtGridPn2.setBounds(10, 10, 55, 10);
		pan_2.add(TxtGridPn2);
		JPanel TxtGridPn3 = new JPanel();
		TxtGridPn3.setBounds(10, 10, 55, 10);
		pan_3.add(TxtGridPn3);
	
		// 第一區標頭,按鍵	
		int iRow = pl1.size(); // 輸出 文字盒 大小
		// Five columns per row: name, price, minus button, quantity field and plus button. Rows
		// are allotted at twice the product count so that blank spacer rows fit between products.
		GridLayout gnl = new GridLayout();
		int iCol = 5; // 輸出 文字盒 大小
		iRow = iRow * 2; // 輸出 文字盒 大小
		gnl.setColumns(iCol);
		gnl.setRows(iRow);
		TxtGridPn1.setLayout(gnl);
		k1 = 0;
		// The id, name and price arrays are as long as the category's product list.
		for (product o : pl1) {
			// The arrays must be filled before the row loop below, because the labels read the
			// name and price from them by index.
			mPid1[k1] = o.getProdid();
			mName1[k1] = o.getName();
			mPrice1[k1] = o.getPrice();
			k1++;
		}
		k1 = 0;
		// With n products, i runs from 1 to 2n-1. Odd i values give the n product rows and even
		// values give the n-1 spacer rows, so k1 reaches exactly n.
		for (int i = 1; i < iRow; i++) { // 2n-1
			if (i % 2 == 1) { // 奇數,產品名稱
				JLabel Lab1 = new JLabel(String.format("%-2s", mName1[k1]));
				Lab1.setFont(new Font("微軟正黑體", Font.BOLD, 26));
				TxtGridPn1.add(Lab1);	
				JLabel LabPri = new JLabel(String.format("%10s", mPrice1[k1].toString()));
				LabPri.setForeground(Color.BLUE);
				LabPri.setFont(new Font("微軟正黑體", Font.BOLD, 24));
				TxtGridPn1.add(LabPri);							
				k1++;
				// Components inside a GridLayout panel are sized by the layout, so the setBounds
				// calls on these buttons and fields do not decide their final size.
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
						int i; 
						// Minus stops at zero: a field showing 0 stays at 0 and a field showing 3
						// becomes 2. Text that is not a number makes parseInt throw, and the field
						// is left as it was.
						i = Integer.parseInt(S.getText())-1>=0?Integer.parseInt(S.getText())-1:0;
						S.setText(Integer.toString(i)); 
						String strOuput= MyShow();
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");
					}
				});
				JButton p = new JButton(" + ");
				p.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				p.setBounds(1, 1, 3, 8);
				p.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 15, Color.cyan));
				// The field is added to SList1 in the same order k1 walks pl1, which keeps
				// MyShow's and ToOrder's index k aligned with the product arrays.
				SList1.add(S);
				TxtGridPn1.add(m);
				TxtGridPn1.add(S);
				TxtGridPn1.add(p);
				p.addActionListener(new ActionListener() { 
					public void actionPerformed(ActionEvent e) {
						// Each listener captures its own row's field S, so a click changes only
						// that product. It then rebuilds the bill and clears any previous change
						// breakdown.
						S.setText(Integer.toString(Integer.parseInt(S.getText()) + 1)); 
						String strOuput= MyShow();
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");
					}
				});
			} else {
				// A spacer row fills all five grid cells with empty labels, so the next product
				// row starts at column 0.
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
			}
		}
	
		// 第二區標頭,按鍵	
		iRow = pl2.size(); // 輸出 文字盒 大小
		// Same layout and rules as the first category, using pl2, the second-category arrays and
		// SList2.
		GridLayout gn2 = new GridLayout();
		iCol = 5; // 輸出 文字盒 大小
		iRow = iRow * 2; // 輸出 文字盒 大小
		gn2.setColumns(iCol);
		gn2.setRows(iRow);
		TxtGridPn2.setLayout(gn2);
		k2 = 0;
		// Fills the second category's id, name and price arrays at the same indices that its
		// quantity fields will use.
		for (product o : pl2) {
			mPid2[k2] = o.getProdid();
			mName2[k2] = o.getName();
			mPrice2[k2] = o.getPrice();
			k2++;
		}		
		k2 = 0;
		// Same 2n-1 walk as the first category; k2 indexes the second-category arrays.
		for (int i = 1; i < iRow; i++) { // 2n-1
			if (i % 2 == 1) { // 奇數,產品名稱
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
						int i; 
						i = Integer.parseInt(S.getText())-1>=0?Integer.parseInt(S.getText())-1:0;
						S.setText(Integer.toString(i)); 
						String strOuput= MyShow();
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
						String strOuput= MyShow();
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
		
		// 第三區標頭,按鍵	
		iRow = pl3.size(); // 輸出 文字盒 大小
		// Same layout and rules again for the third category, using pl3, the third-category arrays
		// and SList3.
		GridLayout gn3 = new GridLayout();
		iCol = 5; // 輸出 文字盒 大小
		iRow = iRow * 2; // 輸出 文字盒 大小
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
		// Same 2n-1 walk; k3 indexes the third-category arrays.
		for (int i = 1; i < iRow; i++) { // 2n-1
			if (i % 2 == 1) { // 奇數,產品名稱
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
						int i; 
						i = Integer.parseInt(S.getText())-1>=0?Integer.parseInt(S.getText())-1:0;
						S.setText(Integer.toString(i)); 
						String strOuput= MyShow();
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
						String strOuput= MyShow();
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
	
		// 滾動軸
		pan_1.setLayout(new BorderLayout(5, 5));
		// Wrapping a grid in a scroll pane moves it out of its panel into the viewport. The
		// vertical bar is always shown, so long product lists scroll inside the fixed tab area.
		JScrollPane jspN1 = new JScrollPane(TxtGridPn1, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_1.add(jspN1);		
		pan_2.setLayout(new BorderLayout(5, 5));
		JScrollPane jspN2 = new JScrollPane(TxtGridPn2, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_2.add(jspN2);
		pan_3.setLayout(new BorderLayout(5, 5));
		JScrollPane jspN3 = new JScrollPane(TxtGridPn3, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_3.add(jspN3);
		
		// 分頁三 產品
		JPanel panel_Product = new JPanel();
		panel_Product.setBackground(new Color(175, 238, 238));
		tabPanAll.addTab(" 產 品 ", null, panel_Product, null);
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
		// The combo entries are the category name plus its id. Index 0, 1 and 2 map to category id
		// 1, 2 and 3, which is why the handlers add one to the selected index.
		String[] AryDeptName = {mDeptName[0]+" 1",mDeptName[1]+" 2",mDeptName[2]+" 3" }; 
		JComboBox cbDept = new JComboBox(AryDeptName);
		cbDept.setBounds(10, 144, 120, 23);
		panel_PAdd.add(cbDept);		
		JTextField txtPPrice = new JTextField();
		txtPPrice.setColumns(10);
		txtPPrice.setBounds(10, 207, 120, 21);
		panel_PAdd.add(txtPPrice);		
		JButton btnAddProduct = new JButton("Add Product");
		btnAddProduct.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The selected index plus one gives the category id. The price must be an integer,
				// or parseInt throws and nothing is added.
				int iDept = cbDept.getSelectedIndex();		
				iDept++;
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
	
		JComboBox cbDept2 = new JComboBox(AryDeptName);						
		cbDept2.setBounds(170, 13, 179, 23);
		panel_P_RUD.add(cbDept2);
	
		JPanel panel_sp2 = new JPanel();
		panel_sp2.setBounds(26, 46, 479, 229);
		panel_P_RUD.add(panel_sp2);
		panel_sp2.setLayout(new BorderLayout(0, 0));
	
		Object[] Pcolumns = { "料號", "名稱", "類別", "價格" };
		DefaultTableModel Pmodel = new DefaultTableModel(); // 定義表格資訊
		Pmodel.setColumnIdentifiers(Pcolumns);
		JTable table_P = new JTable();
		table_P.setModel(Pmodel);
		table_P.setBackground(new Color(204, 255, 255));
		JScrollPane spTab2 = new JScrollPane(table_P, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		spTab2.setBounds(10, 5, 448, 276);
		spTab2.setViewportView(table_P);
		panel_sp2.add(spTab2);
	
		// 產品修改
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
				// Lists the products of the category chosen in the first combo, replacing the
				// previous rows; column 2 holds the numeric category id.
				Integer iDept = cbDept2.getSelectedIndex();
				iDept++;
				Pmodel.setRowCount(0); // define data each line
				List<product> pList = new implProduct().qProdAll2(iDept);
				for (product p : pList) {
					Object[] row = new Object[4];
					row[0] = p.getProdid();
					row[1] = p.getName();
					row[2] = p.getDeptid();
					row[3] = p.getPrice();
					Pmodel.addRow(row);
				}
				// The rows already hold copies of the values, so emptying the returned list does
				// not change the table.
				pList.clear();
			}
		});
		btnSearchP.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnSearchP.setBounds(26, 10, 117, 23);
		panel_P_RUD.add(btnSearchP);				
		JButton btnPUpdate = new JButton("修改");
		btnPUpdate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int iDept = cbDept3.getSelectedIndex();		
				// The product number comes from the label, which shows "." until a table row is
				// clicked. Until then parseInt throws and no update is sent.
				product o1=new product(Integer.parseInt(lbPNo.getText()),txtUPName.getText(),iDept+1,Integer.parseInt(txtUPPrice.getText()));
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
				implProduct implP1 = new implProduct();
				// Deletes by the number in the label, so a row must be clicked first. The table
				// keeps showing the old row until the next search.
				implP1.delete(Integer.parseInt(lbPNo.getText()));
			}
		});
		PDelete.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		PDelete.setBounds(169, 355, 101, 29);
		panel_P_RUD.add(PDelete);
		table_P.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int i;
				// The click copies number, name and price into the edit fields. The combo index is
				// set from the category id minus one, the reverse of the plus one used when
				// saving.
				i = table_P.getSelectedRow();
				String S = Pmodel.getValueAt(i, 0).toString();
				lbPNo.setText(S);
				txtUPName.setText(Pmodel.getValueAt(i, 1).toString());
				txtUPPrice.setText(Pmodel.getValueAt(i, 3).toString());
				cbDept3.setSelectedIndex(Integer.parseInt(Pmodel.getValueAt(i, 2).toString())-1);
			}
		});
		
		addWindowListener(new WindowAdapter() {
			public void windowActivated(WindowEvent e) {
				
			}
			// When the window first opens, this loads today's orders and items the same way as the
			// load button. The table model is still empty at this point, so it is not cleared
			// first.
			public void windowOpened(WindowEvent e) {	                                                     
				LocalDateTime now = LocalDateTime.now();			
				DateTimeFormatter fd = null;	
				fd = DateTimeFormatter.ofPattern("yyyyMMdd");	 
				DateTimeFormatter ft = null;
				ft = DateTimeFormatter.ofPattern("HHmmss");
				// Today's date goes into the query date field in the same yyyyMMdd form that
				// ToOrder stores with, so the chart and report buttons work at once for today.
				GSysDate=now.format(fd);
				txtOrdDate.setText(GSysDate);
				implOrder Ord = new implOrder();
				List<order> l = Ord.qOrdByDate(txtOrdDate.getText());				
				implOrderitem OrdItem = new implOrderitem();
				List<orderitem> Oil = OrdItem.qOrdByDate(txtOrdDate.getText());
				// OiList starts from the stored items of today, and checkouts in this session are
				// appended to it.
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
	
	/**
	 * Resets every quantity field to "0" without refreshing the bill text or the amount due.
	 * Callers such as the clear button reset those themselves.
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
}
