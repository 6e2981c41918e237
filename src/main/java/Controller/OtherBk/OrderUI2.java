/*
 * Runs a Swing ordering screen: one tab lets staff set a quantity per product across three
 * department sub-tabs and save them as an order with its items, and the other lists a day's
 * orders, shows the items of a clicked order, and produces a pie chart and a spreadsheet report
 * for that day. Product lists are fetched when the frame's fields initialise, and the constructor
 * builds the department names, product arrays and quantity fields, all in matching index order.
 * Every plus or minus click rebuilds a text summary through MyShow, and Create Order calls MyShow,
 * then ToOrder, which stores the header, the items and the total through the order DAOs. OiList is
 * the shared in-memory item list: window open and Load replace it with the day's stored items,
 * ToOrder appends to it, and the row-click and Update handlers filter it by order number.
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
import javax.swing.JFrame;
import javax.swing.JLabel;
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

public class OrderUI2 extends JFrame {

	private JPanel contentPane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds and shows the frame on the Swing event thread; any exception thrown while
		// building it is printed, and the frame is then not shown.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					OrderUI2 frame = new OrderUI2();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	  /**
	   * Quantity fields for the first department, added in pl1 order, so the k-th field belongs to
	   * mName1[k], mPid1[k] and mPrice1[k]; SList2 and SList3 follow the same rule for the other
	   * two departments.
	   */
	  ArrayList<JTextField> SList1 = new ArrayList<JTextField>();
	  ArrayList<JTextField> SList2 = new ArrayList<JTextField>(); 
	  ArrayList<JTextField> SList3 = new ArrayList<JTextField>(); 
	  /**
	   * Orders created by ToOrder in this session; it is only appended to, and the Chart handler
	   * prints its size.
	   */
	  ArrayList<order>     OList = new ArrayList<order>();
	  /**
	   * Order items behind the search tab: replaced with the day's stored items on window open and
	   * on Load, appended by ToOrder, emptied by Delete, and filtered by order number on row click
	   * and on Update.
	   */
	  ArrayList<orderitem> OiList = new ArrayList<orderitem>();
	  /**
	   * Field initialisers run in textual order, so these three product queries finish before the
	   * arrays below read pl1.size() to pl3.size(); there is one query per sub-tab, passed 1, 2
	   * and 3.
	   */
	  List<product> pl1 = (new implProduct()).qProdAll2(1);
	  List<product> pl2 = (new implProduct()).qProdAll2(2);
	  List<product> pl3 = (new implProduct()).qProdAll2(3);
	  
	  /**
	   * Department names in the order qProdDeptTitle returns them; slots 0 to 2 become the sub-tab
	   * titles, and the Chart handler reads them by department id minus one. More than ten
	   * departments would overflow this array in the constructor loop.
	   */
	  String[]  mDeptName = new String[10]; 
	  /**
	   * Each group is as long as its department's product list. The constructor fills these arrays
	   * by product index.
	   */
	  Integer[] mPid1   = new Integer[pl1.size()]; 
	  String[]  mName1  = new String[pl1.size()]; 
	  Integer[] mPrice1 = new Integer[pl1.size()]; 
	  Integer[] mPid2   = new Integer[pl2.size()]; 
	  String[]  mName2  = new String[pl2.size()]; 
	  Integer[] mPrice2 = new Integer[pl2.size()]; 
	  Integer[] mPid3   = new Integer[pl3.size()]; 
	  String[]  mName3  = new String[pl3.size()];
	  Integer[] mPrice3 = new Integer[pl3.size()];
	  
	  Integer indexOrd = 0;
	  Integer[] oPid   = new Integer[50];
	  String[]  oName  = new String[50];
	  Integer[] oPrice = new Integer[50];
	  /**
	   * Builds the running order summary from the three field lists: each non-zero field adds a
	   * line of product name, a tab and the quantity, and the first such line of a department is
	   * preceded once by that department's heading, tracked by titleOk1 to titleOk3. If every
	   * quantity is 0, the result is an empty string, which Create Order tests for. A field with
	   * non-numeric text makes Integer.parseInt throw NumberFormatException out of this method.
	   */
	  public String MyShow() { 
	    String  strOuput = "";
		int titleOk1 = 0;	    
		int titleOk2 = 0;
		int titleOk3 = 0;
		// k walks the name array in step with the field list and is reset before each department,
		// because each list starts again at index 0.
		int k=0;
	    for (JTextField o : SList1) {
	      // With department one fields reading 0, 2, 0, only k = 1 passes: the heading is added,
	      // then mName1[1], a tab and 2.
	      if (Integer.parseInt(o.getText()) != 0) {	    	  
	    	if(titleOk1 == 0) {
		    	strOuput = strOuput + "\n    [招牌菜單]";
		    	titleOk1 = 1;	    		
	    	} 	    	
		    Integer i = Integer.parseInt(o.getText());  
		    strOuput = strOuput + "\n" + mName1[k] + "\t" + i.toString();
	      }	
	      k++;
	    }
	    k=0;
	    for (JTextField o : SList2) {
	      if (Integer.parseInt(o.getText()) != 0) {		    
	        if(titleOk2 == 0) {
	          strOuput = strOuput + "\n\n    [快炒類]";
	          titleOk2 = 1;
	        }	    	
		    Integer i = Integer.parseInt(o.getText());  
		    strOuput = strOuput + "\n" + mName2[k] + "\t" + i.toString();
	      }	
	      k++;
	    }	    
	    k=0;
	    for (JTextField o : SList3) {
	      if (Integer.parseInt(o.getText()) != 0) {	    	  
	        if(titleOk3 == 0) {
		      strOuput = strOuput + "\n\n    [鵝肉料理]";
		      titleOk3 = 1;
	        }	    	
		    Integer i = Integer.parseInt(o.getText());  
		    strOuput = strOuput + "\n" + mName3[k] + "\t" + i.toString();
	      }	
	      k++;
	    }
	    return strOuput;
	  }

	  /**
	   * Replaced with fresh DAO instances on each ToOrder call.
	   */
	  implOrderitem  OrdItem = null;
	  implOrder      OrdGo = null;
	  /**
	   * Saves the current quantities as one order: stores a header stamped with today's yyyyMMdd
	   * date and HHmmss time, takes the new order number, stores one item per non-zero field, then
	   * writes the summed amount back to the header. The header must be stored first because every
	   * item carries its number, and the total is only known after the loops, so it goes out in a
	   * separate UpdateOrdAmt call. The returned order holds the number and total that the caller
	   * shows in the table.
	   */
	  public order ToOrder() {
	    String  strOuput = "";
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
		
		order ord = new order(now.format(fd), 1, 1, now.format(ft), 1);
	    
	    OrdGo = new implOrder();	
	    // GetLastOrdNo is read right after add and taken as this order's number, which is then set
	    // on the in-memory header too.
	    OrdGo.add(ord);
	    OList.add(ord);
	    int iNewOrdNo = OrdGo.GetLastOrdNo();
	    ord.setOrdNo(iNewOrdNo);
	    System.out.println("\n" + iNewOrdNo + "\n");
	    
	    OrdItem = new implOrderitem();	    
	    Integer iQty = 0;
	    int k=0;	    
	    for (JTextField o : SList1) {
	      if (Integer.parseInt(o.getText()) != 0) {
		    iQty = Integer.parseInt(o.getText());  
		    // Item numbers run from 1 across all three departments: 2 of a product priced 80 in
		    // department one and 1 priced 120 in department three give items 1 and 2, line amounts
		    // 160 and 120, and a total of 280.
		    orderitem oi = new orderitem(iNewOrdNo, ++iOrditem, mPid1[k], iQty
		    		                     , mPrice1[k], 1, mName1[k], iQty*mPrice1[k]);
		    OrdItem.add(oi);
		    OiList.add(oi);
		    iTotAmt += iQty * mPrice1[k];
	      }	
	      k++;
	    }
	    k=0;	    
	    for (JTextField o : SList2) {
	      if (Integer.parseInt(o.getText()) != 0) {
		    iQty = Integer.parseInt(o.getText());  
		    orderitem oi = new orderitem(iNewOrdNo, ++iOrditem, mPid2[k], iQty
               		                     , mPrice2[k], 1, mName2[k], iQty*mPrice2[k]);
		    OrdItem.add(oi);
		    OiList.add(oi);
		    iTotAmt += iQty * mPrice2[k];
	      }	
	      k++;
	    }
	    k=0;
	    for (JTextField o : SList3) {
	      if (Integer.parseInt(o.getText()) != 0) {
		    iQty = Integer.parseInt(o.getText());  
		    orderitem oi = new orderitem(iNewOrdNo, ++iOrditem, mPid3[k], iQty
			                            , mPrice3[k], 1, mName3[k], iQty*mPrice3[k]);
		    OrdItem.add(oi);
		    OiList.add(oi);
		    iTotAmt += iQty * mPrice3[k];
	      }	      
	      k++;
	    }
	    System.out.println("\nOrd Lenth :" + OiList.size() + "\n");
	    // The total is the sum of quantity times price over the stored items; Create Order calls
	    // this method only when the summary is non-empty, so at least one item exists.
	    OrdGo.UpdateOrdAmt(iNewOrdNo, iTotAmt);	
	    ord.setTotAmt(iTotAmt);	    
	    return ord;
	  }

	  /**
	   * Today's date as yyyyMMdd, set when the window opens.
	   */
	  String GSysDate = "";
	  private JTextField txtOrdDate;
	  private JTextField txtOrdNo;
	  private JTextField txtOrdQty;
	  private JTable table;
	/**
	 * Create the frame.
	 */
	public OrderUI2() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 800, 820);
		contentPane = new JPanel();
		contentPane.setBackground(new Color(255, 255, 204));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With a null layout, each child below is placed only by its own setBounds.
		contentPane.setLayout(null);				
		
		int k1 = 0;			
		int k2 = 0;
		int k3 = 0;		
		// Department titles are read before the sub-tabs are built, because those tabs take their
		// titles from mDeptName[0] to mDeptName[2]; with fewer than three departments, the missing
		// titles stay null.
		List<proddept> ld = (new implProddept()).qProdDeptTitle();		 
		for(proddept o: ld) {
			mDeptName[k1++] = o.getName();
		}
		JLabel lbDT = new JLabel("LbDT");
		lbDT.setForeground(Color.BLUE);
		lbDT.setFont(new Font("新細明體", Font.BOLD, 16));
		lbDT.setBounds(564, 10, 190, 15);
		contentPane.add(lbDT);
			
		JTabbedPane tabPanAll = new JTabbedPane(JTabbedPane.TOP);
		tabPanAll.setBackground(new Color(102, 102, 204));
		tabPanAll.setBounds(20, 4, 756, 753);
		contentPane.add(tabPanAll);
		
		JPanel panel_OrdWk = new JPanel();
		tabPanAll.addTab("Order Work", null, panel_OrdWk, null);
		panel_OrdWk.setLayout(null);
		
		JPanel panel_OrdChk = new JPanel();
		tabPanAll.addTab("Order  Search", null, panel_OrdChk, null);

		
		panel_OrdChk.setLayout(null);
		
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
		// Order table columns: order number, order date and total amount.
		Object[] columns = {"OrderNo","OrdDate","Amt"};
		Object[] row = new Object[3];
		
		JTextArea txtAOrditem = new JTextArea();
		txtAOrditem.setBounds(409, 125, 254, 185);
		panel_AddTab.add(txtAOrditem);
		
		JLabel lbOrdNo = new JLabel(".");
		lbOrdNo.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		lbOrdNo.setBounds(491, 94, 131, 21);
		panel_AddTab.add(lbOrdNo);
		
		DefaultTableModel model = new DefaultTableModel();
		model.setColumnIdentifiers(columns);
		
		table = new JTable();
		table.setBounds(248, 187, 177, 99);
		table.setModel(model);
		table.setBackground(new Color(204, 255, 255));
		JScrollPane spTab = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// Clicking a row puts its order number in lbOrdNo and lists each OiList item with that
		// number as order number, product name and quantity separated by tabs. Column 0 holds a
		// String for loaded rows and an Integer for rows added by Create Order, so toString is
		// taken before parsing it back to a number.
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				
				int i = table.getSelectedRow();
				
				lbOrdNo.setText(model.getValueAt(i, 0).toString());
				
				String Output = "";
				for(orderitem o:OiList) {
				  if(o.getOrdNo().equals(Integer.parseInt(lbOrdNo.getText())))
					  Output = Output + "\n" + o.getOrdNo() + "\t" + o.getPName() + "\t" + o.getQty();
				}				
				txtAOrditem.setText(Output);
			}
		});
		spTab.setViewportView(table);
		
		JPanel panel_sp = new JPanel();
		panel_sp.setBounds(22, 120, 361, 190);
		panel_sp.setLayout(new BorderLayout(0,0));
		panel_sp.add(spTab);
		panel_AddTab.add(panel_sp);
		
		JButton btnAdd = new JButton("Load Data By OrdDay");
		// Reloads the search tab for the date typed in txtOrdDate: clears the table, replaces
		// OiList with that date's items, then adds one row per order. OiList is cleared first so
		// items of an earlier date don't show up in the click listing.
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				model.setRowCount(0);
				implOrder Ord = new implOrder();
				List<order> l = Ord.qOrdByDate(txtOrdDate.getText());
				
				implOrderitem OrdItem = new implOrderitem();
				List<orderitem> Oil = OrdItem.qOrdByDate(txtOrdDate.getText());
				OiList.clear();					
				for(orderitem o:Oil) {
					System.out.println(o.getPName());
					OiList.add(o);
				}
				System.out.println(OiList.size());
								
				for(order o: l) {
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
		// Empties only the in-memory item list; the table rows and stored data stay, so clicking a
		// row lists nothing until the next Load.
		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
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
		// Writes txtOrdNo's text into column 0 of the selected row, in the table model only, then
		// lists the OiList items whose order number equals that text. The text has to parse as an
		// integer, or parseInt throws.
		btnUpdate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int i = table.getSelectedRow();
				model.setValueAt(txtOrdNo.getText(),i,0);
				
				String Output = "";				
				for(orderitem o:OiList) {
				  if(o.getOrdNo().equals(Integer.parseInt(txtOrdNo.getText()))) 
					  Output = Output + "\n" + o.getOrdNo() + "\t" + o.getPName() + "\t" + o.getQty();
				}				
				txtAOrditem.setText(Output);			}
		});
		btnUpdate.setBounds(537, 61, 85, 23);
		panel_AddTab.add(btnUpdate);
		
		JLabel lblNewLabel_1 = new JLabel("Order No:");
		lblNewLabel_1.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		lblNewLabel_1.setBounds(410, 94, 75, 21);
		panel_AddTab.add(lblNewLabel_1);
		
		JButton btnChart = new JButton("Chart");
		// Fetches per-department amounts for the typed date, names each row from mDeptName, builds
		// a pie chart through ChartUtil, and opens it in its own ChartFrame.
		btnChart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {				
				
				implOrderitem Ord = new implOrderitem();
				List<PDeptRpt> l = Ord.qOrdByDeptDate(txtOrdDate.getText());
				
				for(PDeptRpt o:l) {
					// Each row takes its own department's name, as index + 1 = id in the combos.
					o.setName(mDeptName[o.getDeptid() - 1]);
					System.out.println(o.getDeptid()+"\t"+o.getName()+"\t"+o.getAmt()+"\n");
				}
				// The title splits the typed yyyyMMdd text into characters 0 to 3, 4 to 5 and 6 to
				// 7 joined by hyphens; the text needs at least eight characters, or subSequence
				// throws StringIndexOutOfBoundsException.
				String strTitle = txtOrdDate.getText().subSequence(0, 4).toString() + "-"
						+txtOrdDate.getText().subSequence(4,6).toString() + "-"
						+txtOrdDate.getText().subSequence(6,8).toString() + " "
						+"分類銷售表";				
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
		// Writes the typed date's per-product sales to a spreadsheet file named after the
		// hyphenated date, using the same eight-character split as the chart title. After
		// ExcelUtil is created with the file and sheet names, it gets a title row with the date, a
		// blank row, a two-column header, and then the query rows, in that order.
		btnPrdSale.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {	
				
				String strDate = txtOrdDate.getText().subSequence(0, 4).toString() + "-"
						+txtOrdDate.getText().subSequence(4,6).toString() + "-"
						+txtOrdDate.getText().subSequence(6,8).toString();
				String strFileName = strDate + "_產品銷售報表.xls";
				ExcelUtil ex = new ExcelUtil(strFileName,"產品銷售報表");
				
				implOrderitem Ord = new implOrderitem();
				List<PDeptRpt> l = Ord.qProdByDate(txtOrdDate.getText());
													
				ex.CreateTitle(new String[]{"產品銷售報表",strDate});
				ex.insertvalue(new String[]{" "});
		        ex.insertvalue(new String[]{"產品", "今日銷售金額"});					
				ex.insertList(l);				
			}
		});
		btnPrdSale.setBounds(184, 331, 151, 44);
		panel_AddTab.add(btnPrdSale);
		
		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		tabbedPane.setBounds(10, 21, 729, 417);
		panel_OrdWk.add(tabbedPane);
		
		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setBackground(new Color(255, 250, 240));
		panel.setBounds(20, 437, 719, 273);
		panel_OrdWk.add(panel);
		
		JTextArea txtAOutput = new JTextArea();
		txtAOutput.setBounds(23, 43, 162, 220);
		panel.add(txtAOutput);
		
		JButton btnNewButton = new JButton("清除");
		btnNewButton.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		// Empties the summary and resets every quantity field to 0 without touching stored orders.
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
				
				// MyShow returns an empty string when all quantities are 0, and any ordered
				// product adds a heading longer than five characters, so this test lets only
				// non-empty orders through.
				if(txtAOutput.getText().length() > 5) {					
		            order o = ToOrder();					            		            
		            // After saving, the summary and all quantities are reset, and the new order is
		            // appended to the search table so it shows without a reload; ToOrder has
		            // already put its items in OiList.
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
		
	//SCROLL PANEL	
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
		// These grid panels start with tiny bounds; further down each one is moved into a scroll
		// pane that fills its BorderLayout parent.
		TxtGridPn1.setBounds(10,10,55, 10);
		pan_1.add(TxtGridPn1);
		
		JPanel TxtGridPn2 = new JPanel();
		TxtGridPn2.setBounds(10,10,55, 10);
		pan_2.add(TxtGridPn2);
		
		JPanel TxtGridPn3 = new JPanel();
		TxtGridPn3.setBounds(10,10,55, 10);
		pan_3.add(TxtGridPn3);
		
		int iRow1 = pl1.size();
		// Columns are set before rows because GridLayout rejects zero rows together with zero
		// columns; a department with no products gives zero rows, which is accepted only once the
		// five columns are set.
		GridLayout gnl = new GridLayout();
		int iCol = 5;
		int iRow = iRow1 * 2;
		gnl.setColumns(iCol);
		gnl.setRows(iRow);
		TxtGridPn1.setLayout(gnl);
		
		k1 = 0;
		// Fills the id, name and price arrays in pl1 order, so index k in these arrays, in SList1
		// and in the grid all names the same product.
		for(product o:pl1) {
		  mPid1[k1] = o.getProdid();
		  mName1[k1] = o.getName();
		  mPrice1[k1] = o.getPrice();
		  k1++;
		}
	
		k1=0;

		// odd rows hold a product line (name, price, -, qty, +), even rows are blank spacers
		for(int i=1;i < iRow1*2; i++) {	
		  // With three products, i runs 1 to 5: i = 1, 3 and 5 add product rows for k1 = 0, 1 and
		  // 2, and i = 2 and 4 add spacers, so no spacer follows the last product.
		  if(i % 2 == 1) {	
			  JLabel Lab1 = new JLabel(String.format("%-2s",mName1[k1]));
			  Lab1.setFont(new Font("微軟正黑體", Font.BOLD, 26));
			  TxtGridPn1.add(Lab1);
			  
			  JLabel LabPri = new JLabel(String.format("%10s",mPrice1[k1].toString()));
			  LabPri.setForeground(Color.BLUE);
			  LabPri.setFont(new Font("微軟正黑體", Font.BOLD, 24));
			  TxtGridPn1.add(LabPri);  
			  // k1 moves on only after both labels have read the current product.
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
		        @Override
		        public void actionPerformed(ActionEvent e) {
		          // The decrement stops at 0: a field showing 3 becomes 2, and one showing 0 stays
		          // 0. The summary is then rebuilt from all three departments.
		          int i = Integer.parseInt(S.getText()) - 1 >=0 ? Integer.parseInt(S.getText()) - 1 : 0 ;
		          S.setText(Integer.toString(i));
		          String strOuput = MyShow();
		          txtAOutput.setText(strOuput);
		        }
		      });
		      JButton p = new JButton(" + ");
		      p.setFont(new Font("微軟正黑體", Font.BOLD, 30));
		      p.setBounds(1, 1, 3, 8);
		      p.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 15, Color.cyan));
		    	  
		      // The field is added to SList1 in product order; MyShow and ToOrder rely on that
		      // order to pair it with mName1[k].
		      SList1.add(S);
		      TxtGridPn1.add(m);
		      TxtGridPn1.add(S);
		      TxtGridPn1.add(p);
		    		      
		      p.addActionListener(new ActionListener() {
		    	@Override
		    	public void actionPerformed(ActionEvent e) {
		    	  // The increment has no upper bound, and the summary is refreshed the same way as
		    	  // for minus.
		    	  S.setText(Integer.toString(Integer.parseInt(S.getText()) + 1));
		      	  String strOuput = MyShow();
		          txtAOutput.setText(strOuput);
		    	}
		      }); 
		  }
		  else {
			  // A spacer row takes one blank label for each of the five grid columns.
			  TxtGridPn1.add(new JLabel(""));
			  TxtGridPn1.add(new JLabel(""));
			  TxtGridPn1.add(new JLabel(""));
			  TxtGridPn1.add(new JLabel(""));
			  TxtGridPn1.add(new JLabel(""));
		  }
		}
		
		// Department two repeats department one's build with its own arrays, field list and grid;
		// all three blocks need the same changes to stay in step.
		int iRow2 = pl2.size();
		GridLayout gn2 = new GridLayout();
		iCol = 5;
		iRow = iRow2 * 2;
		gn2.setColumns(iCol);
		gn2.setRows(iRow);
		TxtGridPn2.setLayout(gn2);
		
		k2 = 0;
		for(product o:pl2) {
		  mPid2[k2] = o.getProdid();
		  mName2[k2] = o.getName();
		  mPrice2[k2] = o.getPrice();
		  k2++;
		}	
		
		k2=0;

		for(int i=1;i < iRow2*2; i++) {	
		  if(i % 2 == 1) {	
			  JLabel Lab2 = new JLabel(String.format("%-2s",mName2[k2]));
			  Lab2.setFont(new Font("微軟正黑體", Font.BOLD, 26));
			  TxtGridPn2.add(Lab2);
			  
			  JLabel LabPri_2 = new JLabel(String.format("%10s",mPrice2[k2].toString()));
			  LabPri_2.setForeground(Color.BLUE);
			  LabPri_2.setFont(new Font("微軟正黑體", Font.BOLD, 24));
			  TxtGridPn2.add(LabPri_2);  
			  k2++;
		      
		      JButton m2 = new JButton("-");
		      m2.setFont(new Font("微軟正黑體", Font.BOLD, 30));
		      m2.setBounds(0, 0, 3, 8);
		      m2.setBorder(BorderFactory.createMatteBorder(1, 15, 1, 1, Color.cyan));
		  
		      JTextField S2 = new JTextField("0");
		      S2.setFont(new Font("微軟正黑體", Font.BOLD, 20));
		      S2.setBounds(1, 1, 3, 8);
		      S2.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 5, Color.cyan));
		      m2.addActionListener(new ActionListener() {
		        @Override
		        public void actionPerformed(ActionEvent e) {
		        	int i = Integer.parseInt(S2.getText()) - 1 >=0 ? Integer.parseInt(S2.getText()) - 1 : 0 ;
		            S2.setText(Integer.toString(i));
		            String strOuput = MyShow();
		            txtAOutput.setText(strOuput);
	        	}
	      	  });
	        JButton p2 = new JButton(" + ");
	        p2.setFont(new Font("微軟正黑體", Font.BOLD, 30));
	        p2.setBounds(1, 1, 3, 8);
	        p2.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 15, Color.cyan));
	    	  
	        SList2.add(S2);
	        TxtGridPn2.add(m2);
	        TxtGridPn2.add(S2);
	        TxtGridPn2.add(p2);
	    		      
	        p2.addActionListener(new ActionListener() {
      	      @Override
	      	  public void actionPerformed(ActionEvent e) {
	            S2.setText(Integer.toString(Integer.parseInt(S2.getText()) + 1));
	            String strOuput = MyShow();
	            txtAOutput.setText(strOuput);
	          }
	        }); 
		  }
		  else {
			  TxtGridPn2.add(new JLabel(""));
			  TxtGridPn2.add(new JLabel(""));
			  TxtGridPn2.add(new JLabel(""));
			  TxtGridPn2.add(new JLabel(""));
			  TxtGridPn2.add(new JLabel(""));
		  }
		}
		
		// Department three is built the same way as the first two.
		int iRow3 = pl3.size();
		GridLayout gn3 = new GridLayout();
		iCol = 5;
		iRow = iRow3 * 2;
		gn3.setColumns(iCol);
		gn3.setRows(iRow);
		TxtGridPn3.setLayout(gn3);
		
		k3 = 0;
		for(product o:pl3) {
		  mPid3[k3] = o.getProdid();
		  mName3[k3] = o.getName();
		  mPrice3[k3] = o.getPrice();
		  k3++;
		}

		k3=0;

		for(int i=1;i < iRow3*2; i++) {		
		  if(i % 2 == 1) {	
			  JLabel Lab3 = new JLabel(String.format("%-2s",mName3[k3]));
			  Lab3.setFont(new Font("微軟正黑體", Font.BOLD, 26));
			  TxtGridPn3.add(Lab3);
			  
			  JLabel LabPri_3 = new JLabel(String.format("%10s",mPrice3[k3].toString()));
			  LabPri_3.setForeground(Color.BLUE);
			  LabPri_3.setFont(new Font("微軟正黑體", Font.BOLD, 24));
			  TxtGridPn3.add(LabPri_3);  
			  k3++;
		      
		      JButton m3 = new JButton("-");
		      m3.setFont(new Font("微軟正黑體", Font.BOLD, 30));
		      m3.setBounds(0, 0, 3, 8);
		      m3.setBorder(BorderFactory.createMatteBorder(1, 15, 1, 1, Color.cyan));
		  
		      JTextField S3 = new JTextField("0");
		      S3.setFont(new Font("微軟正黑體", Font.BOLD, 20));
		      S3.setBounds(1, 1, 3, 8);
		      S3.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 5, Color.cyan));
		      m3.addActionListener(new ActionListener() {
		        @Override
		        public void actionPerformed(ActionEvent e) {
		          int i = Integer.parseInt(S3.getText()) - 1 >=0 ? Integer.parseInt(S3.getText()) - 1 : 0 ;
		          S3.setText(Integer.toString(i));
		          String strOuput = MyShow();
		  		  txtAOutput.setText(strOuput);
		        }
		      });
	          JButton p3 = new JButton(" + ");
	          p3.setFont(new Font("微軟正黑體", Font.BOLD, 30));
	          p3.setBounds(1, 1, 3, 8);
	          p3.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 15, Color.cyan));
	    	  
	          SList3.add(S3);
	          TxtGridPn3.add(m3);
	          TxtGridPn3.add(S3);
	          TxtGridPn3.add(p3);	    		      
	    		      
	          p3.addActionListener(new ActionListener() {
      	    	@Override
	    		public void actionPerformed(ActionEvent e) {
	    		  S3.setText(Integer.toString(Integer.parseInt(S3.getText()) + 1));
	        	  String strOuput = MyShow();
	              txtAOutput.setText(strOuput);
	          	}
	          }); 
		  }
		  else {
			  TxtGridPn3.add(new JLabel(""));
			  TxtGridPn3.add(new JLabel(""));
			  TxtGridPn3.add(new JLabel(""));
			  TxtGridPn3.add(new JLabel(""));
			  TxtGridPn3.add(new JLabel(""));
		  }
		}

		pan_1.setLayout(new BorderLayout(5,5));
		// A component has one parent, so wrapping the grid panel in a scroll pane moves it out of
		// pan_1 into the viewport. The new BorderLayout lets the scroll pane fill pan_1, with the
		// vertical bar always shown.
		JScrollPane jspN1 = new JScrollPane(TxtGridPn1,  JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_1.add(jspN1);		
		
		pan_2.setLayout(new BorderLayout(5,5));
		JScrollPane jspN2 = new JScrollPane(TxtGridPn2,  JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_2.add(jspN2);

		pan_3.setLayout(new BorderLayout(5,5));
		JScrollPane jspN3 = new JScrollPane(TxtGridPn3,  JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		pan_3.add(jspN3);
	
		
		this.addWindowListener(new WindowAdapter() {
			public void windowActivated(WindowEvent e) {
			}
			// On first open, sets the search date to today and loads that day's orders and items,
			// the same steps as Load, so the search tab starts filled.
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
				for(orderitem o:Oil) {
					OiList.add(o);
				}
				
				for(order o: l) {
					Object[] row = new Object[3];
					row[0] = o.getOrdNo().toString();
					row[1] = o.getOrdDate();
					row[2] = o.getTotAmt().toString();
					model.addRow(row);							
				}
				
		}});		
	}
	

	/**
	 * Resets every quantity field in all three departments to 0; the summary text is not refreshed
	 * here, so callers clear it themselves.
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
