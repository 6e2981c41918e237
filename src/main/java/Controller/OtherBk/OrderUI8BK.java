/*
 * Builds one Swing window for a point-of-sale workflow with three top tabs: taking orders, looking
 * up orders by date, and editing products and department names. Department names and the product
 * lists for departments 1 to 3 are read through the Dao classes once, when the frame is created.
 * Each department gets a grid of name, price, minus button, quantity field and plus button, and
 * each plus or minus press rebuilds the receipt text and the amount due through MyShow. Checkout
 * reads the same quantity fields through ToOrder, which stores an order and its items, then clears
 * the quantities and appends the order to the lookup table. OiList is shared between checkout and
 * the lookup tab, which lists an order's items from it when a row is clicked.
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
 * Holds all UI state in fields so the listeners created in the constructor can share it with
 * MyShow, ToOrder and ClearOrdQty.
 */
public class OrderUI8BK extends JFrame {

	private JPanel contentPane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		
		
		// Creates and shows the frame on the event dispatch thread, where Swing components are
		// meant to be built and changed; any exception during construction, such as a failing Dao
		// query, is only printed.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					OrderUI8BK frame = new OrderUI8BK();
					frame.setTitle("多功能POS系統      作者:Sam Chen");
					frame.setVisible(true);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
	}

	/**
	 * Quantity fields for departments 1, 2 and 3, added in the order of pl1, pl2 and pl3, so index
	 * k in a list matches index k in that department's id, name and price arrays; MyShow, ToOrder
	 * and ClearOrdQty all depend on this pairing.
	 */
	ArrayList<JTextField> SList1 = new ArrayList<JTextField>();
	ArrayList<JTextField> SList2 = new ArrayList<JTextField>();
	ArrayList<JTextField> SList3 = new ArrayList<JTextField>();
	/**
	 * OList collects the orders ToOrder creates in this run. OiList holds order items for the
	 * lookup tab: it is replaced with a date's items on window open and by the load button, and
	 * ToOrder appends new items so a freshly saved order can be clicked and listed.
	 */
	ArrayList<order> OList = new ArrayList<order>();
	ArrayList<orderitem> OiList = new ArrayList<orderitem>();

	/**
	 * Product lists for departments 1 to 3, read once while the frame is constructed; products
	 * added, changed or deleted in the product tab reach these lists, and so the order grids, only
	 * on the next start.
	 */
	List<product> pl1 = new implProduct().qProdAll2(1);	
	List<product> pl2 = new implProduct().qProdAll2(2);
	List<product> pl3 = new implProduct().qProdAll2(3);
	/**
	 * Department names in the order qProdDeptTitle returns them; entries 0, 1 and 2 label the
	 * three order tabs and the combos, and a combo index plus 1 is what gets sent as the
	 * department id.
	 */
	String  mDeptName[] = new String[10];
	
	/**
	 * Running total of the receipt, reset and rebuilt by each MyShow call and then copied into
	 * txtNeedPay.
	 */
	Integer QTotalNeedPay = 0;
	
	/**
	 * Each department's arrays are as long as its product list, and are filled while the grid is
	 * being built.
	 */
	Integer mPid1[] = new Integer[pl1.size()];
	String  mName1[] = new String[pl1.size()];
	Integer mPrice1[] = new Integer[pl1.size()];
	
	Integer mPid2[] = new Integer[pl2.size()];
	String  mName2[] = new String[pl2.size()];
	Integer mPrice2[] = new Integer[pl2.size()];
	
	Integer mPid3[] = new Integer[pl3.size()];
	String  mName3[] = new String[pl3.size()];
	Integer mPrice3[] = new Integer[pl3.size()];
	
	Integer indexOrd = 0;
	Integer oPid[] = new Integer[50];
	String  oName[]= new String[50];
	Integer oPrice[] = new Integer[50];
	
	/**
	 * Rebuilds the receipt text from the three sets of quantity fields and recomputes the amount
	 * due. Each department adds a bracketed header before its first non-zero line, then one line
	 * per product with name, quantity and quantity times price. For example, quantity 2 at price
	 * 35 adds a line ending in 2 and 70 and raises the total by 70. A field holding non-numeric
	 * text makes Integer.parseInt throw, so the call stops before txtNeedPay is updated.
	 */
	public String MyShow()
	{
		String strOuput = "";
		int k = 0;
		// Each flag makes its department header print once, and only for a department with at
		// least one non-zero quantity.
		int titleOk1=0, titleOk2=0, titleOk3=0;
		QTotalNeedPay = 0;
		k=0;
		for(JTextField o : SList1)
		{	
			if(Integer.parseInt(o.getText())!=0) {
				if(titleOk1==0)
				{
					strOuput += "\n    [" + mDeptName[0] +"]";  
					titleOk1=1;
				}
				Integer i = Integer.parseInt(o.getText());
				strOuput +=  "\n" + mName1[k] + "\t" + i.toString() + "\t" + ( i * mPrice1[k]);
				QTotalNeedPay +=  i * mPrice1[k];
			}
			// k also advances on zero rows, keeping it aligned with the name and price arrays.
			k++;
		}

		k=0;
		for(JTextField o : SList2)
		{	
			if(Integer.parseInt(o.getText())!=0) {
				if(titleOk2==0)
				{
					strOuput += "\n\n    [" + mDeptName[1] + "]";  
					titleOk2=1;
				}
				Integer i = Integer.parseInt(o.getText());
				strOuput +=  "\n" + mName2[k] + "\t" + i.toString() + "\t" + ( i * mPrice2[k]);
				QTotalNeedPay += i * mPrice2[k];
			}
			k++;
		}

		k=0;
		for(JTextField o : SList3)
		{	
			if(Integer.parseInt(o.getText())!=0) {
				if(titleOk3==0)
				{
					strOuput += "\n\n    [" + mDeptName[2] + "]";  
					titleOk3=1;
				}
				Integer i = Integer.parseInt(o.getText());
				strOuput +=  "\n" + mName3[k] + "\t" + i.toString() + "\t" + ( i * mPrice3[k]);
				QTotalNeedPay += i * mPrice3[k];
			}
			k++;
		}
	
		// The checkout handler later parses this field as the amount due, so it must be written
		// here.
		txtNeedPay.setText(QTotalNeedPay.toString());
		strOuput +="\n\n" + "  應付金額:" +  QTotalNeedPay ;
		return strOuput;
	}
	
	
	implOrderitem OrdItem = null;
	implOrder OrdGo = null;
	private JTextField txtOrdDate;
	private JTable table;
	/**
	 * Saves the current quantities as one new order and returns it. The order header is inserted
	 * first with today's date as yyyyMMdd and the time as HHmmss; its number is then read back
	 * through GetLastOrdNo and used as the order number of every item. Items get line numbers 1,
	 * 2, 3 and so on across all three departments in tab order. The total is written to the stored
	 * order through UpdateOrdAmt only after all items are added.
	 */
	public  order ToOrder()
	{
		String strOuput = "";
		int k = 0;
		int iTotAmt =0;
		int titleOk1=0, titleOk2=0, titleOk3=0;
		int iOrditem=0;		
        LocalDateTime now = LocalDateTime.now();   
        DateTimeFormatter fd = null;
        fd = DateTimeFormatter.ofPattern("yyyyMMdd"); 
        DateTimeFormatter ft = null;
        ft = DateTimeFormatter.ofPattern("HHmmss");       
		order ord = new order(now.format(fd),1,1,now.format(ft),1);
		OrdGo = new implOrder();
		// The header has to be inserted before GetLastOrdNo can return its number, and each item
		// below needs that number.
		OrdGo.add(ord);
		OList.add(ord);
		int iNewOrdNo = OrdGo.GetLastOrdNo();
		ord.setOrdNo(iNewOrdNo);
        System.out.println("\n" + iNewOrdNo + "\n");
		
        OrdItem = new implOrderitem();
		
		Integer iQty = 0;
		k=0;
		for(JTextField o : SList1)
		{	
			if(Integer.parseInt(o.getText())!=0) {
				
				
				iQty = Integer.parseInt(o.getText());
				// Each item is stored and also kept in OiList, so the lookup tab can list it
				// without reloading the date.
				orderitem oi = new orderitem(iNewOrdNo,++iOrditem,mPid1[k],iQty,mPrice1[k],1,mName1[k],iQty * mPrice1[k]);
				OrdItem.add(oi);
				OiList.add(oi);
				iTotAmt +=  iQty * mPrice1[k];
			}
			k++;
		}
		k=0;
		for(JTextField o : SList2)
		{	
			if(Integer.parseInt(o.getText())!=0) {
				
				iQty = Integer.parseInt(o.getText());
				orderitem oi = new orderitem(iNewOrdNo,++iOrditem,mPid2[k],iQty,mPrice2[k],1,mName2[k],iQty * mPrice2[k]);
				OrdItem.add(oi);
				OiList.add(oi);
				iTotAmt +=  iQty * mPrice2[k];
			}
			k++;
		}
		k=0;
		for(JTextField o : SList3)
		{	
			if(Integer.parseInt(o.getText())!=0) {
				
				iQty = Integer.parseInt(o.getText());
				orderitem oi = new orderitem(iNewOrdNo,++iOrditem,mPid3[k],iQty,mPrice3[k],1,mName3[k],iQty * mPrice3[k]);
				OrdItem.add(oi);
				OiList.add(oi);
				iTotAmt +=  iQty * mPrice3[k];
			}
			k++;
		}
		System.out.println("\nOrd Lenth :" + OiList.size()+  "\n");
		// The total is the sum from all three loops; for example 2 x 35 in one department and 1 x
		// 50 in another give 120.
		OrdGo.UpdateOrdAmt(iNewOrdNo, iTotAmt);
		ord.setTotAmt(iTotAmt);
		
		return ord;
	}
	/**
	 * Today's date in yyyyMMdd form, set when the window opens.
	 */
	String GSysDate="";
	private JTextField txtUPName;
	private JTextField txtUPPrice;
	private JTextField txtNeedPay;
	private JTextField txtRealPay;
	private JTextField txtChDept;
	/**
	 * Builds the whole window: reads department names, starts the clock, lays out the
	 * order-taking, order-lookup and product tabs, builds one product grid per department, and
	 * registers the listeners that tie them together.
	 */
	public OrderUI8BK() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 800, 765);
		contentPane = new JPanel();
		contentPane.setBackground(new Color(255, 255, 204));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		
		int k1, k2, k3;
		k1 = 0; k2 = 0; k3 = 0;
		
		// Names must be loaded here, before any tab or combo is labelled, since mDeptName feeds
		// those titles further down.
		List<proddept> ld = new implProddept().qProdDeptTitle();
		k1 = 0;
		for(proddept o :  ld)
		{
			mDeptName[k1++] = o.getName();
		}
		
		
		JLabel lbDT = new JLabel("LbDT");
		lbDT.setForeground(new Color(0, 0, 255));
		lbDT.setFont(new Font("新細明體", Font.BOLD, 14));
		lbDT.setBounds(564, 10, 190, 15);
		contentPane.add(lbDT);
		// java.util.Timer starts right away and then fires every 1000 ms to refresh the clock
		// label. The HH in the pattern gives a 24-hour clock.
		Timer timer = new Timer();
		TimerTask task = new TimerTask() { 
			@Override  
            public void run() { 
                Date dNow = new Date(); 
                SimpleDateFormat ft=new SimpleDateFormat ("E yyyy.MM.dd  HH:mm:ss "); 
                // The label is set through invokeLater because the TimerTask runs on the timer's
                // own thread, not on the event dispatch thread.
                EventQueue.invokeLater(() -> lbDT.setText(ft.format(dNow)));
            }
		};
		timer.schedule(task, 0, 1000);
		
		JTabbedPane tabPanAll = new JTabbedPane(JTabbedPane.TOP);
		tabPanAll.setBackground(new Color(255, 255, 255));
		tabPanAll.setBounds(20, 4, 756, 716);
		contentPane.add(tabPanAll);
		
		//----------------------OrderWk ----------------------------//
		JPanel panel_OrdWk = new JPanel();
		panel_OrdWk.setBackground(new Color(255, 222, 173));
		tabPanAll.addTab(" 開 定 單 ", null, panel_OrdWk, null);
		panel_OrdWk.setLayout(null);
		
		//--------------- ChkOrder Tab Start ------------//
		JPanel panel_OrdChk = new JPanel();
		panel_OrdChk.setBackground(new Color(204, 204, 255));
		tabPanAll.addTab(" 定 單 查 詢 ", null, panel_OrdChk, null);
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
		
		// row is reused for each added line; DefaultTableModel.addRow copies the array into a new
		// row, so later writes do not change rows already added.
		Object[] columns = {"訂單號碼","訂單日期","金額"};
	    Object[] row = new Object[3];
		JTextArea txtAOrditem = new JTextArea();
		txtAOrditem.setBounds(413, 44, 254, 185);
		panel_AddTab.add(txtAOrditem);
		
		JLabel lbOrdNo = new JLabel(".");
		lbOrdNo.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		lbOrdNo.setBounds(495, 13, 131, 21);
		panel_AddTab.add(lbOrdNo);
		
			
		// This model backs the order table and is shared by the load button, the checkout handler
		// and the window-open handler.
		DefaultTableModel model = new DefaultTableModel();
		model.setColumnIdentifiers(columns);
	
		table = new JTable();
		table.setBounds(248, 187, 177, 99);
		table.setModel(model);;
		table.setBackground(new Color(204, 255, 255));
		JScrollPane spTab = new JScrollPane(table , JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
			
		// Shows the clicked order's number and lists, from OiList, each item whose order number
		// matches, one per line with order number, product name and quantity. Only items already
		// in OiList appear, that is those loaded for the current date or saved in this run.
		table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int i = table.getSelectedRow();
				lbOrdNo.setText(model.getValueAt(i, 0).toString());				
			    String Output = "";
			        
				for(orderitem o : OiList)
				{
					// The label text is parsed back to an int so it can be compared by equals with
					// the item's Integer order number.
					if(o.getOrdNo().equals(Integer.parseInt(lbOrdNo.getText())))
					{
						Output += "\n" + o.getOrdNo() + "\t" + o.getPName() + "\t" + o.getQty();
					}
				}
			    txtAOrditem.setText(Output);	
			}
		});
		
		spTab.setViewportView(table);;
		JPanel panel_sp = new JPanel();
		panel_sp.setBounds(22, 50, 361, 300);
		
		panel_sp.setLayout(new BorderLayout(0, 0));
		panel_sp.add(spTab);
		panel_AddTab.add(panel_sp);
		
		JButton btnAdd = new JButton("轉入訂單日期的訂單");
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Clearing first keeps a second load of the same date from duplicating rows; then
				// the orders and items for the date in txtOrdDate are read, and OiList is replaced
				// by those items.
				model.setRowCount(0);
				implOrder Ord = new implOrder();
				List<order> l = Ord.qOrdByDate(txtOrdDate.getText());		
			
				implOrderitem OrdItem = new implOrderitem();
				List<orderitem> Oil = OrdItem.qOrdByDate(txtOrdDate.getText());
		        
				// Clearing before the copy keeps OiList limited to the chosen date.
				OiList.clear();
				for(orderitem o : Oil)
				{
					System.out.println(o.getPName());
					OiList.add(o);
				}
				
				System.out.println(OiList.size());
				
		        for( order o : l)
		        {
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
			// Builds a pie chart of sales per department for the date in txtOrdDate, using
			// qOrdByDeptDate and ChartUtil, and opens it in its own window.
			public void actionPerformed(ActionEvent e) {
				implOrderitem Ord = new implOrderitem();
				List<PDeptRpt> l = Ord.qOrdByDeptDate(txtOrdDate.getText());
				  for(PDeptRpt o : l)
				  {
					  // Each row takes its own department's name, as index + 1 = id in the combos.
					  o.setName(mDeptName[o.getDeptid() - 1]);
					  System.out.println(o.getDeptid() + "\t" + o.getName() + "\t" + o.getAmt() + "\n");
				  }
				  // The title turns yyyyMMdd text into yyyy-MM-dd followed by a fixed caption;
				  // text shorter than 8 characters makes subSequence throw, and no chart is shown.
				  String strTitle= txtOrdDate.getText().subSequence(0, 4).toString() + "-" +
						   txtOrdDate.getText().subSequence(4, 6).toString() + "-" +
						   txtOrdDate.getText().subSequence(6, 8).toString() + " " + "分類銷售表";
				  System.out.println(OList.size());
					ChartUtil chartUtil = new ChartUtil(strTitle);
					JFreeChart chart = chartUtil.getJFreeChart2(l);
					chartUtil.setPiePlotFont(chart);

					String WinTitle = "圓餅圖";
					// ChartFrame is a separate window; pack sizes it to the chart before it is
					// shown.
					ChartFrame chartFrame = new ChartFrame(WinTitle, chart);
					chartFrame.pack();
					chartFrame.setVisible(true);								
			}
		});
		btnChart.setBounds(413, 247, 254, 44);
		panel_AddTab.add(btnChart);
		
		JButton btnPrdSale = new JButton("產生訂單日期的產品報表");
		btnPrdSale.addActionListener(new ActionListener() {
			// Writes a per-product sales sheet for the date through ExcelUtil in this order: a
			// title row with the caption and date, a blank row, a header row, then the rows from
			// qProdByDate.
			public void actionPerformed(ActionEvent e) {
				String strDate = 	txtOrdDate.getText().subSequence(0, 4).toString() + "-" +                         	
						txtOrdDate.getText().subSequence(4, 6).toString() + "-" +
						txtOrdDate.getText().subSequence(6, 8).toString();
                // The file name is the dashed date plus a fixed caption and .xls, so two runs for
                // one date use the same name.
                String strFileName = strDate.toString() + "_" + "產品銷售報表" + ".xls" ;
				ExcelUtil ex =  new ExcelUtil(strFileName,"產品銷售報表");

				implOrderitem  Ord = new implOrderitem();
				List<PDeptRpt> l = Ord.qProdByDate(txtOrdDate.getText());
				
				ex.CreateTitle(new String[] {"產品銷售報表", strDate});
				ex.insertvalue(new String[] {" "});
				ex.insertvalue(new String[] {"產品","今日銷售金額"});
				ex.insertList(l);
				// The dialog names the process working directory, read from user.dir, as the
				// file's location.
				JOptionPane.showMessageDialog(btnPrdSale,"產品銷售報表建立在 " + System.getProperty("user.dir") +    " 成功 !!");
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
		panel.setBounds(10, 437, 729, 238);
		panel_OrdWk.add(panel);
		
		
		// Receipt area filled by MyShow; it is also the text the print button prints.
		JTextArea txtAOutput = new JTextArea();
		txtAOutput.setFont(new Font("微軟正黑體", Font.BOLD, 16));
		txtAOutput.setBounds(32, 39, 287, 186);
		panel.add(txtAOutput);

		// Change area; plus and minus presses blank it because the shown change no longer matches
		// the new total.
		JTextArea txtAreaOutput2 = new JTextArea();
		txtAreaOutput2.setBounds(476, 102, 227, 123);
		panel.add(txtAreaOutput2);

		JButton btnNewButton = new JButton("清除");
		btnNewButton.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		btnNewButton.addActionListener(new ActionListener() {
			// Resets all quantities and the amount due; the receipt text is blanked here because
			// ClearOrdQty does not call MyShow.
			public void actionPerformed(ActionEvent e) {
				txtAOutput.setText("");
				ClearOrdQty();
				txtNeedPay.setText("0");
			}
		});
		btnNewButton.setBounds(341, 40, 113, 41);
		panel.add(btnNewButton);
		
		JButton btnCreateOrder = new JButton("結 帳 ");
		btnCreateOrder.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Rebuilt from the quantity fields first, so a typed quantity counts and a bad one stops
				// the order before anything is stored.
				txtAOutput.setText(MyShow());
				// Both amounts are parsed from text; a non-numeric paid amount throws and nothing
				// further happens.
				int iNeedPay = Integer.parseInt(txtNeedPay.getText());
				int iRealPay = Integer.parseInt(txtRealPay.getText());				
				// iRet is the change owed; a negative value means too little was paid, and no
				// order is saved.
				int iRet = iRealPay - iNeedPay;
				if (iRet<0) {
					JOptionPane.showMessageDialog(btnCreateOrder,"錢不夠!!");					
				}
				else
				{
					int iRet1000 = 0;					
					int iRet500 = 0;
					int iRet100 = 0;
					int iRet50 = 0;
					int iRet10 = 0;
					int iRet5 = 0;
					int iRet1 = 0;
					int Remain = 0;					
					
					// Splits the change into counts of 1000, 500, 100, 50, 10, 5 and 1, each count
					// taken from what is left after the larger units. For 1880: one 1000, one 500,
					// three 100, one 50, three 10, no 5 and no 1.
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
					
					txtAreaOutput2.setText("應付金額=>" + txtNeedPay.getText() + "\n" +
							               "實付金額=>" + txtRealPay.getText() + "\n\n" + 
							               "應找:" + iRet
							               );
					
					// An order is saved only when the receipt area holds more than a few
					// characters and something is due.
					if (txtAOutput.getText().length()>5 && iNeedPay>0) {
					   order o = 	new order();
					   // ToOrder reads the quantity fields, so they are cleared only after it
					   // returns; the receipt text stays on screen for printing.
					   o = ToOrder();
					   ClearOrdQty();
					
					   Object[] row = new Object[3];
					   row[0] = o.getOrdNo();
					   row[1] = o.getOrdDate();
					   row[2] = o.getTotAmt();
					   // The new order is appended to the lookup table directly, so it shows
					   // without reloading the date; its items are already in OiList from ToOrder.
					   model.addRow(row);
					}
				}				
			}
		});
		btnCreateOrder.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		btnCreateOrder.setBounds(341, 91, 113, 40);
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
		// Not editable; it changes only through MyShow and the clear button.
		txtNeedPay.setEditable(false);
		txtNeedPay.setColumns(10);
		txtNeedPay.setBounds(568, 38, 97, 21);
		panel.add(txtNeedPay);
		
		txtRealPay = new JTextField();
		txtRealPay.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		// Starts at 0, so checking out with nothing typed counts as paying 0.
		txtRealPay.setText("0");
		txtRealPay.setColumns(10);
		txtRealPay.setBounds(567, 71, 98, 21);
		panel.add(txtRealPay);
		
		JButton btnNewButton_1 = new JButton("列 印");
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// JTextArea.print with no arguments opens the print dialog and prints the
					// receipt text; a printing failure is only logged.
					txtAOutput.print();
				} catch (PrinterException e1) {
					e1.printStackTrace();
				}
			}
		});
		btnNewButton_1.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		btnNewButton_1.setBounds(341, 141, 113, 34);
		panel.add(btnNewButton_1);
		
		JButton btnNewButton_1_1 = new JButton("離 開");
		btnNewButton_1_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Ends the JVM, which also stops the clock's timer thread.
				System.exit(0);
			}
		});
		btnNewButton_1_1.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		btnNewButton_1_1.setBounds(341, 185, 113, 40);
		panel.add(btnNewButton_1_1);
		
		JLabel lblNewLabel_5_2 = new JLabel("應付明細");
		lblNewLabel_5_2.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		lblNewLabel_5_2.setBounds(32, 10, 87, 23);
		panel.add(lblNewLabel_5_2);
		
		
		JPanel panOrd1 = new JPanel();
		// Tab titles come from the first three department names, matching pl1, pl2 and pl3 for
		// departments 1, 2 and 3.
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
		
		// Grid panels placed inside scroll panes for PAN-1/2/3
		JPanel TxtGridPn1 = new JPanel();
		// These bounds and this parent are temporary: wrapping the panel in a JScrollPane further
		// down moves it into the scroll pane's viewport, since a Swing component can have only one
		// parent.
		TxtGridPn1.setBounds(10, 10, 55, 10);
		pan_1.add(TxtGridPn1);
		
		JPanel TxtGridPn2 = new JPanel();
		TxtGridPn2.setBounds(10, 10, 55, 10);
		pan_2.add(TxtGridPn2);
		
		JPanel TxtGridPn3 = new JPanel();
		TxtGridPn3.setBounds(10, 10, 55, 10);
		pan_3.add(TxtGridPn3);
		
		
		/*----------------SP-1 Panel Start ---------------*/
		int iRow1 = pl1.size();
		// Each product takes a grid row of five cells (name, price, minus, quantity, plus), and
		// spacer rows hold five empty labels. With a non-zero row count, GridLayout derives the
		// columns from the component count; for example 3 products add 25 components to 6 rows,
		// which gives 5 columns.
		GridLayout gnl = new GridLayout();
		int iCol = 5;
		int iRow = iRow1 * 2;
		gnl.setColumns(iCol);
		gnl.setRows(iRow);
		TxtGridPn1.setLayout(gnl);
		
	
		// The id, name and price arrays are filled before the grid loop, which reads them by index
		// k1.
		k1 = 0;
		for(product o : pl1)
		{
			mPid1[k1] = o.getProdid();
			mName1[k1] = o.getName();
			mPrice1[k1] = o.getPrice();
			k1=k1+1;
		}
		
		k1=0;
		
		// i runs from 1 to 2n-1 for n products, so each product gets one odd row and only n-1
		// spacer rows fall between them; with 3 products, products go at i = 1, 3 and 5 and
		// spacers at 2 and 4.
		for(int i=1;i<iRow1*2;i++)
		{	// odd rows hold a product, even rows are spacers
			if((i%2)==1) 
			{ 	
			    // 填充名稱資訊
				JLabel Lab1 = new JLabel(String.format("%-2s",mName1[k1]));
				Lab1.setFont(new Font("微軟正黑體", Font.BOLD, 26));
				TxtGridPn1.add(Lab1);
				
				// 遍歷價格資訊
				JLabel LabPri = new JLabel(String.format("%10s",mPrice1[k1].toString()));
				LabPri.setForeground(Color.BLUE);
				LabPri.setFont(new Font("微軟正黑體", Font.BOLD, 24)); 
				TxtGridPn1.add(LabPri);
				
				// 填充數量資訊
				k1 = k1 + 1;
				// k1 has already moved to the next product here; the buttons below capture only
				// their own field S, not k1, so this does not affect them.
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
						// The decrement stops at 0, so this button never makes a quantity
						// negative; the receipt is then rebuilt and the change area blanked.
						int i = (Integer.parseInt(S.getText())-1>=0)?Integer.parseInt(S.getText())-1:0;
						S.setText(Integer.toString(i));
						String strOuput = MyShow();
						txtAOutput.setText(strOuput); 
						txtAreaOutput2.setText("");
					}
				});
				JButton p = new JButton(" + "); 
				p.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				p.setBounds(1, 1, 3, 8);
				p.setBorder(BorderFactory.createMatteBorder(1,1,1, 15, Color.cyan));
				
				// Adding S to SList1 in creation order keeps its index equal to the product's
				// index in mPid1, mName1 and mPrice1.
				SList1.add(S);
				TxtGridPn1.add(m);
				TxtGridPn1.add(S);
				TxtGridPn1.add(p);
				p.addActionListener(new ActionListener() {		
					@Override
					public void actionPerformed(ActionEvent e) 
					{
						// Increments whatever the field currently holds, so counting continues
						// from a quantity typed by hand.
						S.setText(Integer.toString(Integer.parseInt(S.getText())+1));
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");
					}
				});
			}
			else
			{
				// Five empty labels fill one spacer row so the next product starts on a fresh grid
				// row.
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
				TxtGridPn1.add(new JLabel(""));
			}
		}
		/*----------------SP-1 Panel End---------------*/
		
		/*----------------SP-2 Panel Start --------------*/
		
		int iRow2 = pl2.size();
		// Same grid as department 1, sized by pl2 and filled from mPid2, mName2 and mPrice2.
		GridLayout gn2 = new GridLayout();
		iCol = 5;
		iRow = iRow2 * 2;
		gn2.setColumns(iCol);
		gn2.setRows(iRow);
		TxtGridPn2.setLayout(gn2);
		
		k2 = 0;
		for(product o : pl2)
		{
			mPid2[k2] = o.getProdid();
			mName2[k2] = o.getName();
			mPrice2[k2] = o.getPrice();
			k2=k2+1;
		}
		k2=0;
		for(int i=1;i<iRow2*2;i++)
		{	// odd rows hold a product, even rows are spacers
			if((i%2)==1) 
			{ 	
				JLabel Lab1 = new JLabel(String.format("%-2s",mName2[k2]));
				Lab1.setFont(new Font("微軟正黑體", Font.BOLD, 26));
				TxtGridPn2.add(Lab1);
				// 遍歷價格資訊
				JLabel LabPri = new JLabel(String.format("%10s",mPrice2[k2].toString()));
				LabPri.setForeground(Color.BLUE);
				LabPri.setFont(new Font("微軟正黑體", Font.BOLD, 24)); 
				TxtGridPn2.add(LabPri);
				
				k2 = k2 + 1;
				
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
						int i = (Integer.parseInt(S.getText())-1>=0)?Integer.parseInt(S.getText())-1:0;
						S.setText(Integer.toString(i));
						String strOuput = MyShow();
						txtAOutput.setText(strOuput); 
						txtAreaOutput2.setText("");
					}
				});
				JButton p = new JButton(" + "); 
				p.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				p.setBounds(1, 1, 3, 8);
				p.setBorder(BorderFactory.createMatteBorder(1,1,1, 15, Color.cyan));
				
				// SList2 order matches pl2, as MyShow and ToOrder require.
				SList2.add(S);
				TxtGridPn2.add(m);
				TxtGridPn2.add(S);
				TxtGridPn2.add(p);
				p.addActionListener(new ActionListener() {		
					@Override
					public void actionPerformed(ActionEvent e) 
					{
						S.setText(Integer.toString(Integer.parseInt(S.getText())+1));
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");
					}
				});
			}
			else
			{
				TxtGridPn2.add(new JLabel(""));
				TxtGridPn2.add(new JLabel(""));
				TxtGridPn2.add(new JLabel(""));
				TxtGridPn2.add(new JLabel(""));
				TxtGridPn2.add(new JLabel(""));
			}
		}
		/*----------------SP-2 Panel End---------------*/
		
		/*----------------SP-3 Panel Start ---------------*/
		
		int iRow3 = pl3.size();		
		// Same grid again for department 3, sized by pl3.
		GridLayout gn3 = new GridLayout();
		iCol = 5;
		iRow = iRow3 * 2;
		gn3.setColumns(iCol);
		gn3.setRows(iRow);
		TxtGridPn3.setLayout(gn3);
		
		k3 = 0;
		for(product o : pl3)
		{
			mPid3[k3] = o.getProdid();
			mName3[k3] = o.getName();
			mPrice3[k3] = o.getPrice();
			k3=k3+1;
		}
		k3=0;
		for(int i=1;i<iRow3*2;i++)
		{	// odd rows hold a product, even rows are spacers
			if((i%2)==1) 
			{ 	
				JLabel Lab1 = new JLabel(String.format("%-2s",mName3[k3]));
				Lab1.setFont(new Font("微軟正黑體", Font.BOLD, 26));
				TxtGridPn3.add(Lab1);
				// 遍歷價格資訊
				JLabel LabPri = new JLabel(String.format("%10s",mPrice3[k3].toString()));
				LabPri.setForeground(Color.BLUE);
				LabPri.setFont(new Font("微軟正黑體", Font.BOLD, 24)); 
				TxtGridPn3.add(LabPri);
				k3=k3+1;
				// 遍歷數量資訊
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
						int i = (Integer.parseInt(S.getText())-1>=0)?Integer.parseInt(S.getText())-1:0;
						S.setText(Integer.toString(i));
						String strOuput = MyShow();
						txtAOutput.setText(strOuput); 
						txtAreaOutput2.setText("");
					}
				});
				JButton p = new JButton(" + "); 
				p.setFont(new Font("微軟正黑體", Font.BOLD, 30));
				p.setBounds(1, 1, 3, 8);
				p.setBorder(BorderFactory.createMatteBorder(1,1,1, 15, Color.cyan));
				
				// SList3 order matches pl3, as MyShow and ToOrder require.
				SList3.add(S);
				TxtGridPn3.add(m);
				TxtGridPn3.add(S);
				TxtGridPn3.add(p);
				p.addActionListener(new ActionListener() {		
					@Override
					public void actionPerformed(ActionEvent e) 
					{
						S.setText(Integer.toString(Integer.parseInt(S.getText())+1));
						String strOuput = MyShow();
						
						txtAOutput.setText(strOuput);
						txtAreaOutput2.setText("");
					}
				});
			}
			else
			{
				TxtGridPn3.add(new JLabel(""));
				TxtGridPn3.add(new JLabel(""));
				TxtGridPn3.add(new JLabel(""));
				TxtGridPn3.add(new JLabel(""));
				TxtGridPn3.add(new JLabel(""));
			}
		}
		/*----------------SP-3 Panel End---------------*/
		
		pan_1.setLayout(new BorderLayout(5,5));
		
		// The vertical scroll bar is always shown so long product lists can scroll; the scroll
		// pane fills pan_1 through its BorderLayout.
		JScrollPane jspN1 = new JScrollPane(TxtGridPn1,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_1.add(jspN1);
		
		pan_2.setLayout(new BorderLayout(5,5));
		
		JScrollPane jspN2 = new JScrollPane(TxtGridPn2,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_2.add(jspN2);

		pan_3.setLayout(new BorderLayout(5,5));
		
		JScrollPane jspN3 = new JScrollPane(TxtGridPn3,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_3.add(jspN3);

		//+++++++++++++++++++++++++++++++++--------------Product-----------------+++++++++++++++++++++++++/
		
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
		
		// Entries show each department name followed by its id 1 to 3; the selected index plus 1
		// gives the id sent to the Dao.
		String[] AryDeptName ={mDeptName[0] + " 1",mDeptName[1] + " 2",mDeptName[2] + " 3"}; 

		JComboBox cbDept = new JComboBox(AryDeptName);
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
				// Index plus 1 turns the combo choice into department id 1, 2 or 3. The price goes
				// through Integer.parseInt, so non-numeric text throws and nothing is added.
				int iDept = cbDept.getSelectedIndex();
				++iDept;				
				implProduct Op = new implProduct();
				Op.add(new product(txtPName.getText(),iDept,Integer.parseInt(txtPPrice.getText())));
				// The order grids were built from pl1, pl2 and pl3 at start, so a new product
				// appears there only after a restart.
				JOptionPane.showMessageDialog(btnAddProduct,"新增成功,重開程式才可使用");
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
		
		JComboBox  cbDept2 = new JComboBox(AryDeptName);
		cbDept2.setBounds(170, 13, 179, 23);
		panel_P_RUD.add(cbDept2);
		
		
		JPanel panel_sp2 = new JPanel();
		panel_sp2.setBounds(26, 46, 479, 229);
		panel_P_RUD.add(panel_sp2);
		panel_sp2.setLayout(new BorderLayout(0, 0));
		
		Object[] Pcolumns = {"料號","名稱","類別","價格"};
		DefaultTableModel Pmodel = new DefaultTableModel();
		Pmodel.setColumnIdentifiers(Pcolumns);
	
		JTable table_P = new JTable();
		table_P.setModel(Pmodel);;
		table_P.setBackground(new Color(204, 255, 255));
		
		JScrollPane spTab2 = new JScrollPane(table_P , JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		spTab2.setBounds(10, 5, 448, 276);
		
		spTab2.setViewportView(table_P);;
		
		panel_sp2.add(spTab2);
		
		
		// Names without ids, used by the edit combo and the rename combo, where index plus 1 is
		// still the department id.
		String[] AryDeptName2 ={mDeptName[0],mDeptName[1],mDeptName[2]};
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
				// Lists the chosen department's products through the same qProdAll2 call that
				// fills pl1, pl2 and pl3, after clearing earlier rows.
				Integer iDept = cbDept2.getSelectedIndex();				
				iDept++;
				Pmodel.setRowCount(0);
				List<product> pList = new implProduct().qProdAll2(iDept);
				for(product p : pList)
				{
					Object[] row = new Object[4];
					row[0] = p.getProdid();
					row[1] = p.getName();
					row[2] = p.getDeptid();
					row[3] = p.getPrice();
					Pmodel.addRow(row);
				}
				// The list is cleared only after its rows were copied into Pmodel.
				pList.clear();				
			}
		});
		
		btnSearchP.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnSearchP.setBounds(26, 10, 117, 23);
		panel_P_RUD.add(btnSearchP);
		
		
		
		JButton btnPUpdate = new JButton("修改");
		btnPUpdate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only a price above 0 is sent; 0 or less shows a message instead. The product id
				// comes from lbPNo, which a click on table_P sets.
				if(Integer.parseInt(txtUPPrice.getText())>0)
				{
					int iDept = cbDept3.getSelectedIndex();
					// cbDept3 index plus 1 is the department id, the inverse of the table click
					// handler, which selects index id minus 1.
					product o1 =new product(Integer.parseInt(lbPNo.getText()),txtUPName.getText(),iDept+1,Integer.parseInt(txtUPPrice.getText()));
					implProduct Op = new implProduct();
					Op.update(o1);
					JOptionPane.showMessageDialog(btnPUpdate,"修改成功,重開程式才生效!");
				}
				else
				{
					JOptionPane.showMessageDialog(btnPUpdate,"價格需大於0!");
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
				// Deletes the product whose id lbPNo shows, as set by the last click on table_P.
				implP.delete(Integer.parseInt(lbPNo.getText()));
				JOptionPane.showMessageDialog(btnPDelete,"刪除成功,重開程式才生效!");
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
				// A new department name is saved only when it is longer than one character;
				// shorter text is ignored with no message.
				if(txtChDept.getText().length()>1)
				{
					int iDept = cbDept_1.getSelectedIndex();
					++iDept;
					implProddept pd = new implProddept();
					proddept od = new proddept();
					od.setDeptid(iDept);
					od.setName(txtChDept.getText());
					pd.update(od);
					JOptionPane.showMessageDialog(btnPUpdate_1,"修改成功,重開程式才可使用");					
				}
			}
		});
		btnPUpdate_1.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnPUpdate_1.setBounds(30, 130, 101, 29);
		panel_1.add(btnPUpdate_1);
		
		// Copies the clicked product into the edit fields; the department column holds the id, so
		// id minus 1 selects the matching cbDept3 entry.
		table_P.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int i = table_P.getSelectedRow();
				String S = Pmodel.getValueAt(i, 0).toString();
				lbPNo.setText(S);
				txtUPName.setText(Pmodel.getValueAt(i, 1).toString());
				txtUPPrice.setText(Pmodel.getValueAt(i, 3).toString());
				cbDept3.setSelectedIndex(Integer.parseInt(Pmodel.getValueAt(i, 2).toString())-1);				
			}
		});

		addWindowListener(new WindowAdapter() {
	
			@Override
			public void windowActivated(WindowEvent e) {
			}

			@Override
			public void windowOpened(WindowEvent e) {		      
		        // When the window first opens, today's date goes into txtOrdDate and that day's
		        // orders and items are loaded, the same steps as the load button; the table is
		        // still empty here, so it is not cleared first.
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
				
				for(orderitem o : Oil)
				{
					OiList.add(o);
				}
				
		        for( order o : l) 
		        {
					// Reuses the shared row array from the lookup tab; addRow copies it each time.
					row[0] = o.getOrdNo().toString();
					row[1] = o.getOrdDate();
					row[2] = o.getTotAmt().toString();
					model.addRow(row);
		        }				
			}
		});
		
	}
	
	/**
	 * Sets each quantity field of all three departments back to 0. It does not rebuild the receipt
	 * or the amount due: the clear button resets those itself, while checkout leaves the receipt
	 * shown for printing.
	 */
	public void ClearOrdQty() {
          for(JTextField o : SList1)
          {
        	  o.setText("0");
          }
          for(JTextField o : SList2)
          {
        	  o.setText("0");
          }
          for(JTextField o : SList3)
          {
        	  o.setText("0");
          }
	}
}
