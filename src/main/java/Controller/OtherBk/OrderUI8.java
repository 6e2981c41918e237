/*
 * A Swing point-of-sale window with three top tabs: one takes orders by tapping +/- beside each
 * product, one lists a day's orders with a pie chart and a spreadsheet export, and one edits
 * products and department names. At construction it loads the department names and the product
 * lists for department ids 1 to 3 through the Dao classes, then builds one grid of quantity fields
 * per department. The fields sit in SList1..3, in the same positions as the mPid/mName/mPrice
 * arrays, and MyShow, ToOrder and ClearOrdQty all walk them by that shared index. On checkout,
 * MyShow builds the bill and the total, ToOrder stores the order and its items, and ClearOrdQty
 * resets the quantities, in that order. OiList caches order items, which the order table's click
 * handler filters by order number.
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
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;

import util.ChartUtil;
import util.ExcelUtil;

/**
 * Most panels use a null layout, so the setBounds call on each component alone decides where it
 * appears and how large it is.
 */
public class OrderUI8 extends JFrame {

	private JPanel contentPane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds the frame on the event dispatch thread; an exception thrown while constructing
		// it, including one from the Dao loads, is only printed.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					OrderUI8 frame = new OrderUI8();
					frame.setTitle("多功能POS系統      作者:Alex Chen");
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	/**
	 * Quantity fields of departments 1, 2 and 3, added in the same order the grids are filled, so
	 * position k of SList1 belongs to mPid1[k], mName1[k] and mPrice1[k].
	 */
	ArrayList<JTextField> SList1 = new ArrayList<JTextField>();
	ArrayList<JTextField> SList2 = new ArrayList<JTextField>();
	ArrayList<JTextField> SList3 = new ArrayList<JTextField>();
	/**
	 * Every order created by ToOrder in this session is appended here; elsewhere only its size is
	 * printed.
	 */
	ArrayList<order> OList = new ArrayList<order>();
	/**
	 * Replaced with the stored items of a date when the window opens or the load button is
	 * pressed, and appended to by ToOrder, so it holds that date's items plus any made since.
	 */
	ArrayList<orderitem> OiList = new ArrayList<orderitem>();
	/**
	 * Field initializers run in textual order before the constructor body, so these lists are
	 * loaded before the arrays below are sized from them.
	 */
	List<product> pl1 = new implProduct().qProdAll2(1);
	List<product> pl2 = new implProduct().qProdAll2(2);
	List<product> pl3 = new implProduct().qProdAll2(3);
	
	/**
	 * Filled in the constructor in the order qProdDeptTitle returns departments; an eleventh
	 * department would overflow it, and only indexes 0 to 2 are read for tabs, combos and chart
	 * labels.
	 */
	String[]mDeptName=new String[10];
	
	/**
	 * Reset and rebuilt by every MyShow call.
	 */
	Integer QTotalNeedPay=0;
	/**
	 * Per-department product data, indexed like the quantity fields and as long as the
	 * department's product list.
	 */
	Integer[] mPid1=new Integer[pl1.size()];
	String[]mName1=new String[pl1.size()];
	Integer[] mPrice1=new Integer[pl1.size()];
	Integer[] mPid2=new Integer[pl2.size()];
	String[]mName2=new String[pl2.size()];
	Integer[] mPrice2=new Integer[pl2.size()];
	Integer[] mPid3=new Integer[pl3.size()];
	String[]mName3=new String[pl3.size()];
	Integer[] mPrice3=new Integer[pl3.size()];
	Integer indexOrd=0;
	Integer []oPid=new Integer[50];
	String []oName=new String[50];
	Integer []oPrice=new Integer[50];
	/**
	 * Walks the three departments in turn and, for each nonzero quantity, appends a line "name TAB
	 * qty TAB qty*price", putting a department header before that department's first listed item.
	 * For example, 2 of a 30 item and 1 of a 45 item in department 2 give lines ending "2 TAB 60"
	 * and "1 TAB 45" and a total of 105. The total is written into txtNeedPay and appended as the
	 * last line. A field holding non-numeric text throws NumberFormatException before txtNeedPay
	 * is touched.
	 */
	public String MyShow()
	{
		int k=0;
		String strOuput="";
		int titleOk1=0;
		int titleOk2=0;
		int titleOk3=0;
		// Summing starts from zero on each call; otherwise every +/- click would add the whole
		// bill again.
		QTotalNeedPay =0;
		for (JTextField o : SList1)
		{
			// Any nonzero value counts, a typed negative quantity included, and it lowers the
			// total.
			if(Integer.parseInt(o.getText())!=0)
			{
				if(titleOk1==0) {
					strOuput +="    ["+mDeptName[0]+"]";
					titleOk1=1;
				}
				Integer i=Integer.parseInt(o.getText());
				strOuput +="\n"+mName1[k]+"\t"+i.toString()+"\t"+(i*mPrice1[k]);
				QTotalNeedPay +=i*mPrice1[k];
			}
			k++;
		}
		k=0;
		for (JTextField o : SList2)
		{
			if(Integer.parseInt(o.getText())!=0)
			{
				if(titleOk2==0)
				{
					// A newline is added only when an earlier section was printed, so the text
					// never begins with a blank line.
					if(titleOk1!=0) strOuput +="\n";
					strOuput +="    ["+mDeptName[1]+"]";
					titleOk2=1;
				}
				Integer i=Integer.parseInt(o.getText());
				strOuput +="\n"+mName2[k]+"\t"+i.toString()+"\t"+(i*mPrice2[k]);
				QTotalNeedPay +=i*mPrice2[k];
			}
			k++;
		}
		k=0;
		for (JTextField o : SList3)
		{
			if(Integer.parseInt(o.getText())!=0)
			{
				if(titleOk3==0)
				{
					if(titleOk1!=0 || titleOk2!=0) strOuput +="\n";
					strOuput +="    ["+mDeptName[2]+"]";
					titleOk3=1;
				}
				Integer i=Integer.parseInt(o.getText());
				strOuput +="\n"+mName3[k]+"\t"+i.toString()+"\t"+(i*mPrice3[k]);
				QTotalNeedPay +=i*mPrice3[k];
			}
			k++;
		}
		// The total is also stored in the field, which the checkout handler parses right after
		// calling this method.
		txtNeedPay.setText(QTotalNeedPay.toString());
		strOuput +="\n"+"\n"+"  應付金額:"+QTotalNeedPay;
		return strOuput;
	}
	implOrderitem OrdItem=null;
	implOrder OrdGo=null;
	private JTextField txtOrdDate;
	            
	private JTable table;
	
	/**
	 * Inserts an order header stamped with the current date (yyyyMMdd) and time (HHmmss), reads
	 * back its number, then inserts one item for every nonzero quantity field, and finally writes
	 * the summed amount to the stored order and to the returned object. Item numbers run 1, 2, 3
	 * across all three departments without restarting, so an item in department 1 and one in
	 * department 3 get numbers 1 and 2. Non-numeric quantity text throws after the header row is
	 * already stored.
	 */
	public order ToOrder()
	{
		String strOuput="";
		int iTotAmt=0;
		int titleOk1=0;
		int titleOk2=0;
		int titleOk3=0;
		int iQty=0;
		int iOrditem=0;
		LocalDateTime now =  LocalDateTime.now();
		DateTimeFormatter fd = null;
		fd = DateTimeFormatter.ofPattern("yyyyMMdd");
		DateTimeFormatter ft = null; //HHmmss
		ft = DateTimeFormatter.ofPattern("HHmmss");
		order ord = new order(now.format(fd),
								1, 1,
								now.format(ft),
								1);
		OrdGo=new implOrder();
		OrdGo.add(ord);
		OList.add(ord);
		// The new number is taken from the database after the insert, so this call must follow
		// add; it relies on the last order number being the one just inserted.
		int iNewOrdNo=OrdGo.GetLastOrdNo();			//新的訂單編號
		ord.setOrdNo(iNewOrdNo);
		System.out.println("\n"+iNewOrdNo+"\n");
		OrdItem = new implOrderitem();				//新的訂單明細
		iQty=0;
		int k=0;
		for (JTextField o : SList1)
		{
			if(Integer.parseInt(o.getText())!=0)
			{
				iQty=Integer.parseInt(o.getText());
				// The pre-increment makes the first item number 1; iOrditem is not reset between
				// the loops, so numbering continues across departments.
				orderitem oi=new orderitem(iNewOrdNo,++iOrditem,mPid1[k],iQty,mPrice1[k],1,mName1[k],iQty*mPrice1[k]);
				OrdItem.add(oi);
				OiList.add(oi);
				iTotAmt +=iQty*mPrice1[k];
			}
			k++;
		}
		k=0;
		for (JTextField o : SList2)
		{
			if(Integer.parseInt(o.getText())!=0)
			{
				iQty=Integer.parseInt(o.getText());
				orderitem oi=new orderitem(iNewOrdNo,++iOrditem,mPid2[k],iQty,mPrice2[k],1,mName2[k],iQty*mPrice2[k]);
				OrdItem.add(oi);
				OiList.add(oi);
				iTotAmt +=iQty*mPrice2[k];
			}
			k++;
		}
		k=0;
		for (JTextField o : SList3)
		{
			if(Integer.parseInt(o.getText())!=0)
			{
				iQty=Integer.parseInt(o.getText());
				orderitem oi=new orderitem(iNewOrdNo,++iOrditem,mPid3[k],iQty,mPrice3[k],1,mName3[k],iQty*mPrice3[k]);
				OrdItem.add(oi);
				OiList.add(oi);
				iTotAmt +=iQty*mPrice3[k];
			}
			k++;
		}
		System.out.println("\nOrd Lenth :"+OiList.size()+"\n");
		// The amount is known only after every item has been summed, so it is written to the
		// stored order in a separate update.
		OrdGo.UpdateOrdAmt(iNewOrdNo,iTotAmt);
		ord.setTotAmt(iTotAmt);
		return ord;
	}
	/**
	 * Set to today's yyyyMMdd when the window opens.
	 */
	String GSysDate="";
	private JTextField txtUPName;
	private JTextField txtUPPrice;
	private JTextField txtNeedPay;
	private JTextField txtRealPay;
	private JTextField txtChDept;
	public OrderUI8() {
		// Ending the JVM on close also stops the clock Timer, whose default thread is not a daemon
		// and would otherwise keep the process alive.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 800, 765);
		contentPane = new JPanel();
		contentPane.setBackground(new Color(255, 255, 204));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		int k1=0, k2=0, k3=0;
		// Department names must be loaded before the tabs and combo boxes below read mDeptName.
		List<proddept> ld=new implProddept().qProdDeptTitle();
		k1=0;
		for(proddept o:ld)
		{
			mDeptName[k1++]=o.getName();
		}
		final JLabel lbDT = new JLabel("LbDT");
		lbDT.setForeground(Color.BLUE);
		lbDT.setFont(new Font("新細明體", Font.BOLD, 14));
		lbDT.setBounds(564, 10, 190, 15);
		contentPane.add(lbDT);
        // The Timer runs on its own background thread, not on the Swing event thread.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                Date dNow = new Date();
                // HH is the 24-hour clock.
                SimpleDateFormat ft = new SimpleDateFormat("E yyyy.MM.dd  HH:mm:ss ");
                // The Swing label is updated on the event dispatch thread through invokeLater;
                // dNow is captured at the moment of the tick.
                EventQueue.invokeLater(() -> lbDT.setText(ft.format(dNow)));
            }
        };
        // The first tick runs at once, then one every 1000 ms.
        timer.schedule(task, 0, 1000);
		final JTabbedPane tabPanAll = new JTabbedPane(JTabbedPane.TOP);
		tabPanAll.setFont(new Font("微軟正黑體", Font.BOLD, 16));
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
		panel_AddTab.setBounds(24, 21, 693, 391);
		panel_OrdChk.add(panel_AddTab);
		panel_AddTab.setLayout(null);
		//定單表格開始
		
		txtOrdDate = new JTextField();
		txtOrdDate.setBounds(93, 16, 99, 24);
		panel_AddTab.add(txtOrdDate);
		txtOrdDate.setColumns(10);
		
		Object []columns={"訂單號碼","訂單日期","金額"};//剛定義的的第一列表頭
		Object []row=new Object[3];	
		final JTextArea txtAOrditem = new JTextArea();
		txtAOrditem.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		txtAOrditem.setBounds(371, 53, 296, 209);
		panel_AddTab.add(txtAOrditem);
		
		final JLabel lbOrdNo = new JLabel(".");
		lbOrdNo.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		lbOrdNo.setBounds(495, 13, 131, 21);
		panel_AddTab.add(lbOrdNo);
		
		// Shared by the load button, the window-open handler and checkout, all of which append
		// rows to it.
		final DefaultTableModel model=new DefaultTableModel();
		model.setColumnIdentifiers(columns);
		table =new JTable() ;
		table.setBounds(248, 187, 177, 99);
		table.setModel(model);
		table.setBackground(new Color(204, 255, 255));//設置背景顏色
		JScrollPane spTab=new JScrollPane(table,20,30);	
		// Takes the order number from column 0 of the clicked row, shows it in lbOrdNo and lists
		// that order's items from OiList, so only items of the loaded date or of orders made in
		// this session can appear.
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int i=table.getSelectedRow();//通過getSelectedRow()方法獲取我們點到的那行
				
				lbOrdNo.setText(model.getValueAt(i, 0).toString());
				String Output="定單明細:\n";
				for(orderitem o:OiList) {
					if(o.getOrdNo().equals(Integer.parseInt(lbOrdNo.getText())))
					{
						Output+=o.getOrdNo()+"\t"
								+o.getPName()+"\t"
								+o.getQty()+"\n";
					}
				}
				txtAOrditem.setText(Output);
			}
		});
		spTab.setViewportView(table);		//在scrollPane中显示jtable

		JPanel panel_sp = new JPanel();
		panel_sp.setBounds(22, 50, 322, 317);

		panel_sp.setLayout(new BorderLayout(0, 0));
		panel_sp.add(spTab);

		panel_AddTab.add(panel_sp);
		
		JButton btnAdd = new JButton("轉入該日期訂單");
		btnAdd.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		btnAdd.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Rows are cleared first so that pressing the button again does not stack
				// duplicates.
				model.setRowCount(0);
				implOrder Ord = new implOrder();
				List<order> l= Ord.qOrdByDate(txtOrdDate.getText());
				
				implOrderitem OrdItem = new implOrderitem();
				List<orderitem> Oil= OrdItem.qOrdByDate(txtOrdDate.getText());
				// The cache is replaced, not merged: items created earlier for another date drop
				// out of the detail view.
				OiList.clear();
				for(orderitem o:Oil) {
					System.out.println(o.getPName());
					OiList.add(o);
				}
				System.out.println(OiList.size());
				for(order o:l) {
					Object []row=new Object[3];
					row[0]=o.getOrdNo().toString();
					row[1]=o.getOrdDate();
					row[2]=o.getTotAmt().toString();
					model.addRow(row);
				}
			}
		});
		btnAdd.setBounds(201, 12, 145, 31);
		panel_AddTab.add(btnAdd);
		
		JLabel lblNewLabel = new JLabel("訂單日期");
		lblNewLabel.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel.setBounds(22, 16, 69, 21);
		panel_AddTab.add(lblNewLabel);
		
		JLabel lblNewLabel_1 = new JLabel("訂單號碼:");
		lblNewLabel_1.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		lblNewLabel_1.setBounds(390, 13, 99, 21);
		panel_AddTab.add(lblNewLabel_1);
		
		JButton btnChart = new JButton("產生訂單日期的圓餅圖");
		btnChart.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		btnChart.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				implOrderitem Ord = new implOrderitem();
				// One PDeptRpt per department with that date's amount; the department name is
				// filled in below before charting.
				List<PDeptRpt> l= Ord.qOrdByDeptDate(txtOrdDate.getText());
				for(PDeptRpt o:l) {
					// Each row takes its own department's name, as index + 1 = id in the combos.
					o.setName(mDeptName[o.getDeptid() - 1]);
					System.out.println(o.getDeptid()+"\t"+o.getName()+"\t"+o.getAmt()+"\n");
				}
				
				// The date text is read as yyyyMMdd and sliced into yyyy-MM-dd for the chart
				// title; text shorter than 8 characters throws StringIndexOutOfBoundsException
				// before any chart opens.
				String strTitle=txtOrdDate.getText().subSequence(0, 4).toString()+"-"+
						txtOrdDate.getText().subSequence(4, 6).toString()+"-"+
						txtOrdDate.getText().subSequence(6, 8).toString()+" "+
						"分類銷售表";
				System.out.println(OList.size());
				ChartUtil chartUtil =new ChartUtil(strTitle);
				JFreeChart chart = chartUtil.getJFreeChart2(l);
				chartUtil.setPiePlotFont(chart);
				String WinTitle="圓餅圖";
				// The chart opens in its own window; pack sizes it to the chart's preferred size.
				ChartFrame chartFrame =new ChartFrame(WinTitle,chart);
				chartFrame.pack();	//以合適的大小展現
				chartFrame.setVisible(true);
			}
		});
		btnChart.setBounds(371, 272, 296, 44);
		panel_AddTab.add(btnChart);
		
		JButton btnPrdSale = new JButton("產生訂單日期的產品報表");
		btnPrdSale.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		btnPrdSale.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String strDate=txtOrdDate.getText().subSequence(0, 4).toString()+"-"+
						txtOrdDate.getText().subSequence(4, 6).toString()+"-"+
						txtOrdDate.getText().subSequence(6, 8).toString();

				// The file name has no directory part; the success message reports user.dir, the
				// process's working directory, as its location.
				String strFileName=strDate+"_產品銷售報表.xls";
				ExcelUtil ex=new ExcelUtil(strFileName,"產品銷售報表");
				implOrderitem Ord = new implOrderitem();
				List<PDeptRpt> l= Ord.qProdByDate(txtOrdDate.getText());	
				// Sheet layout: a title row with the date, a blank row, a header row, then one row
				// per product from qProdByDate.
				ex.CreateTitle(new String []{"產品銷售報表",strDate});
				ex.insertvalue(new String []{" "});
				ex.insertvalue(new String []{"產品","今日銷售金額"});
				ex.insertList(l);
				JOptionPane.showMessageDialog(btnPrdSale, "產品銷售報表建立在 "+System.getProperty("user.dir")+" 成功 !!");
			}
		});
		btnPrdSale.setBounds(371, 323, 296, 44);
		panel_AddTab.add(btnPrdSale);
		
		
		
		
		
		
		
		
		//定單表格結束
		
		final JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		// Inner tabs, one per department, hold the product grids; the panel below them holds the
		// bill, the payment fields and the buttons.
		tabbedPane.setBounds(10, 10, 729, 416);
		panel_OrdWk.add(tabbedPane);

		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setBackground(new Color(255, 239, 213));
		panel.setBounds(10, 437, 729, 238);
		panel_OrdWk.add(panel);
		
		final JTextArea txtAOutput = new JTextArea();
		txtAOutput.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		// These bounds have no effect: the area sits in a scroll pane that fills panel_Txt through
		// its BorderLayout.
		txtAOutput.setBounds(351, -29, 287, 186);
		// 20 and 30 are the ScrollPaneConstants values for vertical and horizontal scroll bars
		// shown as needed.
		JScrollPane sp=new JScrollPane(txtAOutput,20,30); 
		JPanel panel_Txt = new JPanel();
		panel_Txt.setBounds(21, 40, 325, 185);
		panel_Txt.setLayout(new BorderLayout(1,1));
		panel_Txt.add(sp);
		panel.add(panel_Txt);
		final JTextArea txtAreaOutput2 = new JTextArea();
		txtAreaOutput2.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		txtAreaOutput2.setBounds(476, 102, 227, 123);
		panel.add(txtAreaOutput2);
		
		JButton btnNewButton = new JButton("清除");
		btnNewButton.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				//將金錢相關欄位設為0
				 txtAOutput.setText("");	//設為空字串
				 // Only the quantity fields are reset here; the bill text and the amount fields
				 // are cleared by the neighbouring lines, since ClearOrdQty does not recompute
				 // them.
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
				// A non-numeric paid amount throws here, and then no order is created.
				int iNeedPay=Integer.parseInt(txtNeedPay.getText());
				int iRealPay=Integer.parseInt(txtRealPay.getText());
				// Change due; a negative value means too little was paid.
				int iRet=iRealPay-iNeedPay;
				// On a shortfall only a warning is shown, and the quantities stay so the clerk can
				// correct the paid amount.
				if(iRet<0)
				{
					JOptionPane.showMessageDialog(btnCreateOrder, "錢不夠!!");
				}
				else
				{
					int iRet1000=0,iRet500=0,iRet100=0,iRet50=0,iRet10=0,iRet5=0,iRet1=0,Remain=0;
					iRet1000=iRet/1000; Remain=iRet%1000;
					iRet500 =Remain/500; Remain=iRet%500;
					iRet100 =Remain/100; Remain=iRet%100;
					iRet50  =Remain/50; Remain=iRet%50;
					iRet10  =Remain/10; Remain=iRet%10;
					iRet5	=Remain/5;
					iRet1	=iRet%5;
					// The area shows due, paid and change, e.g. due 105 and paid 200 show change
					// 95.
					txtAreaOutput2.setText("應付金額=>"+txtNeedPay.getText()+"\n實付金額=>"+txtRealPay.getText()+"\n\n應找:"+iRet);
					//定單明細新增
					if(txtAOutput.getText().length()>5 && iNeedPay>0) {
						//新增定單和新增定單明細
						order o=new order();
						// This runs only when something is due, as MyShow's output always holds
						// more than 5 characters.
						o=ToOrder();
						// After the order is stored, quantities and amounts go back to 0 for the
						// next sale; txtAOutput keeps the bill, so the print button can still
						// print it.
						ClearOrdQty();
						txtNeedPay.setText("0");
						txtRealPay.setText("0");
						Object []row=new Object[3];
						row[0]=o.getOrdNo();
						// The new row shows the date as yyyy-MM-dd, while rows loaded from the
						// database show getOrdDate as stored.
						row[1]=o.getOrdDate().substring(0,4)+"-"+
								o.getOrdDate().substring(4,6)+"-"+
								o.getOrdDate().substring(6,8);
								
						row[2]=o.getTotAmt();
						// The row is appended whatever date the table currently shows.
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
		// Read-only: its value comes only from MyShow and the clear and checkout handlers.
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
					// JTextArea.print shows a print dialog and prints the bill text; a
					// PrinterException is only printed to the console.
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
				// Exiting also stops the clock timer thread.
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

		JPanel panOrd1= new JPanel();
		// Tab k shows the products of department id k+1 under the name mDeptName[k]; the two agree
		// only when qProdDeptTitle returns departments in id order.
		tabbedPane.addTab(mDeptName[0], null, panOrd1, null);
		panOrd1.setLayout(null);
		
		JPanel panOrd2= new JPanel();
		tabbedPane.addTab(mDeptName[1], null, panOrd2, null);
		panOrd2.setLayout(null);
		
		JPanel panOrd3= new JPanel();
		tabbedPane.addTab(mDeptName[2], null, panOrd3, null);
		panOrd3.setLayout(null);

		JPanel pan_1= new JPanel();
		pan_1.setBounds(10, 10, 704, 360);
		panOrd1.add(pan_1);
		pan_1.setLayout(null);
		
		JPanel pan_2= new JPanel();
		pan_2.setBounds(10, 10, 704, 360);
		panOrd2.add(pan_2);
		pan_2.setLayout(null);
		
		JPanel pan_3= new JPanel();
		pan_3.setBounds(10, 10, 704, 360);
		panOrd3.add(pan_3);
		pan_3.setLayout(null);
		
		JPanel TxtGridPn1 = new JPanel();
		// These small bounds are overridden later, when the grid panel is moved into a scroll pane
		// that fills pan_1.
		TxtGridPn1.setBounds(10, 10, 55, 10);
		pan_1.add(TxtGridPn1);
		
		JPanel TxtGridPn2 = new JPanel();
		TxtGridPn2.setBounds(10, 10, 55, 10);
		pan_2.add(TxtGridPn2);
		
		JPanel TxtGridPn3 = new JPanel();
		TxtGridPn3.setBounds(10, 10, 55, 10);
		pan_3.add(TxtGridPn3);

		// 每個產品佔一列,產品之間夾一列空白
		int iRow1=pl1.size();
		// Five columns per row: name, price, minus button, quantity field, plus button.
		GridLayout gnl = new GridLayout();
		int iCol=5;		//固定5格
		int iRow=iRow1*2;
		gnl.setColumns(iCol);
		gnl.setRows(iRow);
		TxtGridPn1.setLayout(gnl);
		k1=0;
		for(product o:pl1) {
			mPid1[k1]=o.getProdid(); //產品編號
			mName1[k1]=o.getName();	//產品名稱
			mPrice1[k1]=o.getPrice();//產品價格
			k1++;
		}
		
		k1=0;
		// With n products, i runs from 1 to 2n-1: odd rows hold products and even rows are
		// spacers. For n = 3, products fill rows 1, 3 and 5 and spacers rows 2 and 4, so 25
		// components go into a 6 by 5 grid and its last row stays empty.
		for(int i=1;i<iRow1*2;i++) {
			if(i%2==1){
				// k1 advances only on product rows, so spacer rows never use up a product index.
				JLabel Lab1=new JLabel(String.format("%-2s", mName1[k1]));
				Lab1.setFont(new Font("微軟正黑體", Font.BOLD, 26));
				TxtGridPn1.add(Lab1);
				JLabel LabPri=new JLabel(String.format("%10s", mPrice1[k1].toString()));
				LabPri.setForeground(Color.BLUE);
				LabPri.setFont(new Font("微軟正黑體", Font.BOLD, 24));
				TxtGridPn1.add(LabPri);
				k1++;
				JButton m = new JButton("-");
				m.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				m.setBounds(0,0,3, 8);
				m.setBorder(BorderFactory.createMatteBorder(1, 15, 1, 1, Color.cyan));
				
				// Each quantity field starts at "0"; MyShow and ToOrder both parse it, so it must
				// always hold an integer.
				final JTextField S = new JTextField("0");
				S.setFont(new Font("微軟正黑體", Font.BOLD, 20));
				S.setBounds(1, 1,3, 8);
				S.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 5, Color.cyan));
				m.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {	//減
						// Minus stops at 0, while plus has no upper bound; both parse the field,
						// so non-numeric typed text throws inside the handler.
						int i=(Integer.parseInt(S.getText())-1 >=0 ) ? Integer.parseInt(S.getText())-1:0;
						S.setText(Integer.toString(i));
						//減的時候算總錢
						String strOuput=MyShow();
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");
					}
					});
				JButton p = new JButton(" + ");
				p.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				p.setBounds(1,1,3, 8);
				p.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 15, Color.cyan));
				// Adding the field here, in product order, keeps SList1 index k paired with
				// mName1[k] and mPrice1[k].
				SList1.add(S);
				TxtGridPn1.add(m);
				TxtGridPn1.add(S);
				TxtGridPn1.add(p);
				p.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {	//加
					S.setText(Integer.toString(Integer.parseInt(S.getText())+1));
					String strOuput=MyShow();
					txtAOutput.setText(strOuput);
					txtAreaOutput2.setText("");
				}
				});
			} else{
				// A spacer row needs five empty labels to fill all five columns.
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
			}
		}
		
		// Department 2 grid, built the same way as department 1 but filling SList2 and the
		// mPid2/mName2/mPrice2 arrays.
		int iRow2=pl2.size();
		GridLayout gn2 = new GridLayout();
		iCol=5;		//固定5格
		iRow=iRow2*2;
		gn2.setColumns(iCol);
		gn2.setRows(iRow);
		TxtGridPn2.setLayout(gn2);
		k2=0;
		for(product o:pl2) {
			mPid2[k2]=o.getProdid(); //產品編號
			mName2[k2]=o.getName();	//產品名稱
			mPrice2[k2]=o.getPrice();//產品價格
			k2++;
		}
		k2=0;
		for(int i=1;i<iRow2*2;i++) {
			if(i%2==1){
				JLabel Lab1=new JLabel(String.format("%-2s", mName2[k2]));
				Lab1.setFont(new Font("微軟正黑體", Font.BOLD, 26));
				TxtGridPn2.add(Lab1);
				JLabel LabPri=new JLabel(String.format("%10s", mPrice2[k2].toString()));
				LabPri.setForeground(Color.BLUE);
				LabPri.setFont(new Font("微軟正黑體", Font.BOLD, 24));
				TxtGridPn2.add(LabPri);
				k2++;
				JButton m = new JButton("-");
				m.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				m.setBounds(0,0,3, 8);
				m.setBorder(BorderFactory.createMatteBorder(1, 15, 1, 1, Color.cyan));
					
					final JTextField S = new JTextField("0");
					S.setFont(new Font("微軟正黑體", Font.BOLD, 20));
					S.setBounds(1, 1,3, 8);
					S.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 5, Color.cyan));
					m.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {	//減
							int i=(Integer.parseInt(S.getText())-1 >=0 ) ? Integer.parseInt(S.getText())-1:0;
							S.setText(Integer.toString(i));
							//減的時候算總錢
							String strOuput=MyShow();
							txtAOutput.setText(strOuput);
							txtAreaOutput2.setText("");
						}
						});
					JButton p = new JButton(" + ");
					p.setFont(new Font("微軟正黑體", Font.BOLD, 30));
					p.setBounds(1,1,3, 8);
					p.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 15, Color.cyan));
					SList2.add(S);
						TxtGridPn2.add(m);
						TxtGridPn2.add(S);
						TxtGridPn2.add(p);
					p.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {	//加
						S.setText(Integer.toString(Integer.parseInt(S.getText())+1));
						String strOuput=MyShow();
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");
					}
					});
			} else{
				TxtGridPn2.add(new JLabel(""));
				TxtGridPn2.add(new JLabel(""));
				TxtGridPn2.add(new JLabel(""));
				TxtGridPn2.add(new JLabel(""));
				TxtGridPn2.add(new JLabel(""));
			}
		}		
		
		
		// Department 3 grid, built the same way, filling SList3 and the mPid3/mName3/mPrice3
		// arrays.
		int iRow3=pl3.size();
		GridLayout gn3 = new GridLayout();
		iCol=5;		//固定5格
		iRow=iRow3*2;
		gn3.setColumns(iCol);
		gn3.setRows(iRow);
		TxtGridPn3.setLayout(gn3);
		k3=0;
		for(product o:pl3) {
			mPid3[k3]=o.getProdid(); //產品編號
			mName3[k3]=o.getName();	//產品名稱
			mPrice3[k3]=o.getPrice();//產品價格
			k3++;
		}
		k3=0;
		for(int i=1;i<iRow3*2;i++) {
			if(i%2==1){
				JLabel Lab1=new JLabel(String.format("%-2s", mName3[k3]));
				Lab1.setFont(new Font("微軟正黑體", Font.BOLD, 26));
				TxtGridPn3.add(Lab1);
				JLabel LabPri=new JLabel(String.format("%10s", mPrice3[k3].toString()));
				LabPri.setForeground(Color.BLUE);
				LabPri.setFont(new Font("微軟正黑體", Font.BOLD, 24));
				TxtGridPn3.add(LabPri);
				k3++;
				JButton m = new JButton("-");
				m.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				m.setBounds(0,0,3, 8);
				m.setBorder(BorderFactory.createMatteBorder(1, 15, 1, 1, Color.cyan));
					
					final JTextField S = new JTextField("0");
					S.setFont(new Font("微軟正黑體", Font.BOLD, 20));
					S.setBounds(1, 1,3, 8);
					S.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 5, Color.cyan));
					m.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {	//減
							int i=(Integer.parseInt(S.getText())-1 >=0 ) ? Integer.parseInt(S.getText())-1:0;
							S.setText(Integer.toString(i));
							//減的時候算總錢
							String strOuput=MyShow();
							txtAOutput.setText(strOuput);
							txtAreaOutput2.setText("");
						}
						});
					JButton p = new JButton(" + ");
					p.setFont(new Font("微軟正黑體", Font.BOLD, 30));
					p.setBounds(1,1,3, 8);
					p.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 15, Color.cyan));
					SList3.add(S);
						TxtGridPn3.add(m);
						TxtGridPn3.add(S);
						TxtGridPn3.add(p);
					p.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {	//加
						S.setText(Integer.toString(Integer.parseInt(S.getText())+1));
						String strOuput=MyShow();
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");
					}
					});
			} else{
				TxtGridPn3.add(new JLabel(""));
				TxtGridPn3.add(new JLabel(""));
				TxtGridPn3.add(new JLabel(""));
				TxtGridPn3.add(new JLabel(""));
				TxtGridPn3.add(new JLabel(""));
			}
		}		
		
		
		// Wrapping the grid panel in a scroll pane reparents it out of pan_1, and the BorderLayout
		// lets the scroll pane fill pan_1 with an always-visible vertical bar.
		pan_1.setLayout(new BorderLayout(5, 5));
		JScrollPane jspN1=new JScrollPane(TxtGridPn1,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);  
		pan_1.add(jspN1);
		pan_2.setLayout(new BorderLayout(5, 5));
		JScrollPane jspN2=new JScrollPane(TxtGridPn2,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);  
		pan_2.add(jspN2);
		pan_3.setLayout(new BorderLayout(5, 5));
		JScrollPane jspN3=new JScrollPane(TxtGridPn3,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);  
		pan_3.add(jspN3);
		
		JPanel panel_Product = new JPanel();
		panel_Product.setBackground(new Color(175, 238, 238));
		tabPanAll.addTab(" 產 品 ", null, panel_Product, null);
		panel_Product.setLayout(null);
		
		JPanel panel_PAdd = new JPanel();
		panel_PAdd.setBackground(new Color(240, 255, 255));
		panel_PAdd.setBounds(10, 21, 168, 243);
		panel_Product.add(panel_PAdd);
		panel_PAdd.setLayout(null);
		
		final JTextField txtPName = new JTextField();
		txtPName.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		txtPName.setColumns(10);
		txtPName.setBounds(22, 65, 120, 26);
		panel_PAdd.add(txtPName);
		
		
		// Each combo item is the department name followed by its id; code reading these combos
		// turns the selected index into the id by adding 1.
		String[]AryDeptName=new String[3];
		
		AryDeptName[0]=mDeptName[0]+" 1";
		AryDeptName[1]=mDeptName[1]+" 2";
		AryDeptName[2]=mDeptName[2]+" 3";
		final JComboBox cbDept = new JComboBox(AryDeptName);
		cbDept.setBounds(22, 118, 120, 23);
		panel_PAdd.add(cbDept);
		
		final JTextField txtPPrice = new JTextField();
		txtPPrice.setColumns(10);
		txtPPrice.setBounds(22, 170, 120, 21);
		panel_PAdd.add(txtPPrice);
		
		JButton btnAddProduct = new JButton("新 增");
		btnAddProduct.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnAddProduct.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Index 0 to 2 becomes department id 1 to 3. A non-numeric price throws before
				// anything is stored, and the new product appears in the order grids only after a
				// restart, since pl1..pl3 are loaded once.
				int iDept= cbDept.getSelectedIndex();
				iDept+=1;
				implProduct Op = new implProduct();
				Op.add(new product(txtPName.getText(),iDept,Integer.parseInt(txtPPrice.getText())));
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
		
		final JComboBox cbDept2 = new JComboBox(AryDeptName);
		cbDept2.setBounds(170, 13, 179, 23);
		panel_P_RUD.add(cbDept2);
		
		JPanel panel_sp2 = new JPanel();
		panel_sp2.setBounds(26, 46, 479, 229);
		panel_P_RUD.add(panel_sp2);
		panel_sp2.setLayout(new BorderLayout(0, 0));
		
		Object []Pcolumns={"料號","名稱","類別","價格"};//剛定義的的第一列表頭
		
		final DefaultTableModel Pmodel=new DefaultTableModel();
		Pmodel.setColumnIdentifiers(Pcolumns);
		final JTable table_P =new JTable() ;
		table_P.setModel(Pmodel);
		table_P.setBackground(new Color(204, 255, 255));//設置背景顏色
		JScrollPane spTab2=new JScrollPane(table_P,20,30);
		spTab2.setBounds(10, 5, 448, 276);
		spTab2.setViewportView(table_P);		//在scrollPane中显示jtable
		panel_sp2.add(spTab2);
		
		// Names only, for the edit-product and rename-department combos, which also map index + 1
		// to id.
		String[] AryDeptName2 = new String[] {mDeptName[0],mDeptName[1],mDeptName[2]};
		final JComboBox cbDept3 = new JComboBox(AryDeptName2);
		cbDept3.setBounds(315, 323, 102, 23);
		panel_P_RUD.add(cbDept3);
		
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
				Integer iDept=cbDept2.getSelectedIndex();
				iDept=iDept+1;
				// Old rows are removed first, so the table shows only the chosen department.
				Pmodel.setRowCount(0);
				List<product> pList=new implProduct().qProdAll2(iDept);
				for(product p:pList) {
					Object []row=new Object[4];
					row[0]=p.getProdid();
					row[1]=p.getName();
					row[2]=p.getDeptid();
					row[3]=p.getPrice();
					Pmodel.addRow(row);
				}
				// The rows were already copied into the table model, so clearing the fetched list
				// does not affect the table.
				pList.clear();
			}
		});
		btnSearchP.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnSearchP.setBounds(26, 10, 117, 23);
		panel_P_RUD.add(btnSearchP);
		
		JButton btnPUpdate = new JButton("修改");
		btnPUpdate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// lbPNo must hold a product number from a clicked row; before any click it shows
				// ".", and parsing it throws. A price of 0 or less is refused with a message.
				if(Integer.parseInt(txtUPPrice.getText())>0) {
					int iDept=cbDept3.getSelectedIndex();
					product o=new product(Integer.parseInt(lbPNo.getText()),txtUPName.getText(),iDept+1,Integer.parseInt(txtUPPrice.getText()));
					implProduct Op=new implProduct();
					Op.update(o);
					JOptionPane.showMessageDialog(btnPUpdate, "修改成功,重開程式才生效!");
				}
				else {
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
				implProduct implP=new implProduct();
				// Deletes the product whose number a table click put in lbPNo; the same click must
				// come first.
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
				// Renaming needs a name longer than one character; a shorter one is ignored with
				// no message.
				if(txtChDept.getText().length()>1) {
					int iDept= cbDept_1.getSelectedIndex();
					iDept++;
					implProddept pd = new implProddept();
					proddept od=new proddept();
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
		table_P.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int i=table_P.getSelectedRow();//通過getSelectedRow()方法獲取我們點到的那行
				// Column 0 holds the product number and column 2 the department id; id - 1 becomes
				// the combo index, so ids 1 to 3 select items 0 to 2, and any other id makes
				// setSelectedIndex throw IllegalArgumentException.
				String S=Pmodel.getValueAt(i, 0).toString();
				lbPNo.setText(S);
				txtUPName.setText(Pmodel.getValueAt(i, 1).toString());
				txtUPPrice.setText(Pmodel.getValueAt(i, 3).toString());
				cbDept3.setSelectedIndex(Integer.parseInt(Pmodel.getValueAt(i, 2).toString())-1);
			}
		});
		
		// windowOpened fires once, when the frame is first shown; it loads today's orders and
		// items the same way the load button does, with no row clearing because the table is still
		// empty then.
		this.addWindowListener(new WindowAdapter() {			// 安裝一個WindowListener。
			public void windowOpened(WindowEvent event) {
				LocalDateTime now =  LocalDateTime.now();				
				DateTimeFormatter fd = null;
				fd = DateTimeFormatter.ofPattern("yyyyMMdd");
				DateTimeFormatter ft = null; //HHmmss
				ft = DateTimeFormatter.ofPattern("HHmmss");
				GSysDate=now.format(fd);
		//===取今日定單資料(order),打開時刷新order=======
				txtOrdDate.setText(GSysDate);
				implOrder Ord = new implOrder();
				List<order> l= Ord.qOrdByDate(txtOrdDate.getText());
				
				implOrderitem OrdItem = new implOrderitem();
				List<orderitem> Oil= OrdItem.qOrdByDate(txtOrdDate.getText());
				OiList.clear();
				for(orderitem o:Oil) {
					OiList.add(o);
				}
				for(order o:l) {
					Object []row=new Object[3];
					row[0]=o.getOrdNo().toString();
					row[1]=o.getOrdDate();
					row[2]=o.getTotAmt().toString();
					model.addRow(row);
				}
				
			}
			@Override
			public void windowActivated(WindowEvent e) {
			}
		});
	}	//建構子
	/**
	 * Sets every quantity field of all three departments to "0"; callers reset the bill and the
	 * amount fields themselves, since nothing is recomputed here.
	 */
	public void ClearOrdQty()
	{
		for (JTextField o : SList1)		o.setText("0");
		for (JTextField o : SList2)		o.setText("0");
		for (JTextField o : SList3)		o.setText("0");
	
	}
}
