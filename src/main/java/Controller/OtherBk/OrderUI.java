/*
 * A Swing window for taking an order. It loads the dishes of three departments and the department
 * names through the DAO classes, then builds one tab per department. Each tab has a scrolling grid
 * with one row per dish: name, price, a minus button, a quantity field and a plus button. Every
 * plus or minus click rebuilds the text summary through MyShow. The Create Order button checks the
 * quantities through MyShow, and only then does ToOrder write the order header, read back its
 * number, write one item per ordered dish and finally store the total.
 */
package Controller.OtherBk;

import Dao.implOrder;
import Dao.implOrderitem;
import Dao.implProddept;
import Dao.implProduct;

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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;

/**
 * The content pane uses no layout manager, so every widget added straight to it or to the lower
 * panel is placed by the pixel coordinates passed to setBounds.
 */
public class OrderUI extends JFrame {

	private JPanel contentPane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds and shows the frame on the event dispatch thread, where Swing components are
		// meant to be created and touched.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					OrderUI frame = new OrderUI();
					frame.setVisible(true);
				} catch (Exception e) {						
					e.printStackTrace();
				}
			}

		});

	}

	/**
	 * One quantity field per dish row, added in the same order as the dish list, so field k
	 * belongs to mName1[k], mPid1[k] and mPrice1[k]; the same pairing holds for SList2 and SList3.
	 */
	ArrayList<JTextField>  SList1 = new ArrayList<JTextField> ();	//數量存放
	ArrayList<JTextField>  SList2 = new ArrayList<JTextField> ();	//數量存放
	ArrayList<JTextField>  SList3 = new ArrayList<JTextField> ();	//數量存放
	
	/**
	 * Each item written by ToOrder is appended here, so it holds items from every order created in
	 * this window.
	 */
	ArrayList<orderitem> OiList = new ArrayList<orderitem> ();//存放訂單明細	
	/**
	 * These queries run when the frame is constructed. They must stay declared above the arrays
	 * below, because field initialisers run top to bottom and the arrays take their sizes from
	 * these lists.
	 */
	List<product> pl1 = new implProduct().qProdAll2(1);
	List<product> pl2 = new implProduct().qProdAll2(2);
	List<product> pl3 = new implProduct().qProdAll2(3);
	
	/**
	 * Holds at most ten names; if the department query returns more, the fill loop in the
	 * constructor throws ArrayIndexOutOfBoundsException.
	 */
	String[] mDeptName = new String[10];//存放部門名稱
	/**
	 * Filled in the constructor: slot k holds the id, name and price of dish k in pl1, in list
	 * order.
	 */
	Integer[] mPid1= new Integer[pl1.size()];   //存放菜項編號1	
	String[]  mName1= new String[pl1.size()];    //存放菜項名稱1
	Integer[] mPrice1= new Integer[pl1.size()];  //存放金額1	
	Integer[] mPid2= new Integer[pl2.size()];   //存放菜項編號2
	String[]  mName2= new String[pl2.size()];    //存放菜項名稱2
	Integer[] mPrice2= new Integer[pl2.size()];  //存放金額2	
	Integer[] mPid3= new Integer[pl3.size()];   //存放菜項編號3
	String[]  mName3= new String[pl3.size()];    //存放菜項名稱3
	Integer[] mPrice3= new Integer[pl3.size()];  //存放金額3

	Integer indexOrd = 0;		//訂單順序
	Integer [] oPid =new Integer[50]; 	//訂單到目前為止菜項
	String  [] oName=new String[50];	//訂單到目前為止菜項		
	Integer [] oPrice=new Integer[50];	//金額	

	/**
	 * Builds the summary shown in the text area. Each department's fields are walked with a
	 * counter k that follows the field's position, so the name comes from the matching name array.
	 * Only non-zero quantities are listed, and negative typed values count as non-zero. If no
	 * quantity is non-zero, the result is the empty string.
	 */
	public String MyShow(){	
		String  strOuput="";
		
		// Each flag makes its department heading appear once, just before that department's first
		// listed dish, and never for a department with nothing ordered.
		int titleOk1=0,titleOk2=0,titleOk3=0;
		int k=0;	
		for(JTextField o:SList1){	
			// A blank or non-integer field throws NumberFormatException out of this method, and
			// the caller stops there.
			if(Integer.parseInt(o.getText())!=0) {				
				if(titleOk1 ==0) {
					strOuput+="\n    [招牌菜單]";
					titleOk1=1;
				}
				Integer i = Integer.parseInt(o.getText());
				// A dish with quantity 2 adds a new line made of its name, a tab and "2".
				strOuput +="\n"+mName1[k]+ "\t"+ i.toString();
			} 		
			k++;
		} 	
		
		
		k=0;
		for(JTextField o:SList2){	
			if(Integer.parseInt(o.getText())!=0) {	
				if(titleOk2 ==0) {
					strOuput+="\n\n    [快炒類]";
					titleOk2=1;
				}
				Integer i = Integer.parseInt(o.getText());
				strOuput +="\n"+mName2[k]+"\t"+ i.toString();
			} 		
			k++;
		}
		
		k=0;
		for(JTextField o:SList3){	
			if(Integer.parseInt(o.getText())!=0) {		
				if(titleOk3 ==0) {
					strOuput+="\n\n    [鍋肉料理]";
					titleOk3=1;
				}
				Integer i = Integer.parseInt(o.getText());
				strOuput +="\n"+mName3[k]+"\t"+ i.toString();
			} 		
			k++;
		} 		
		
		return strOuput;	
	}	
	
	/**
	 * Writes a complete order from the current quantity fields. It expects every field to hold an
	 * integer, which the Create Order button checks by calling MyShow first.
	 */
	public void ToOrder(){				
		String strOuput = "";
		
		int iTotAmt=0;
		int titleOk1=0,titleOk2=0,titleOk3=0;	
		int iOrditem=0;
		
		//先寫訂單
		LocalDateTime now = LocalDateTime.now();	  
		//取得日期與時間
		DateTimeFormatter fd = null;	//設定時間格式
		fd = DateTimeFormatter.ofPattern("yyyyMMdd");		
		DateTimeFormatter ft  = null;
		ft = DateTimeFormatter.ofPattern("HHmmss");		
		// The date pattern gives eight digits and the time pattern six, both taken from the same
		// instant.
		order ord = new order(now.format(fd),1,1,now.format(ft),1);
		implOrder OrdGo = new implOrder(); 
		OrdGo.add(ord);										//寫入初始訂單資料
		//取得此訂單OrdNo
		int iNewOrdNo = OrdGo.GetLastOrdNo();
		System.out.println("\n"+iNewOrdNo+"\n");
				
		implOrderitem OrdItem = new implOrderitem();	
			
		Integer iQty=0;
		
		int k=0;
		for(JTextField o:SList1){	//SList內容物為數量
			if(Integer.parseInt(o.getText())!=0) {	
				iQty=Integer.parseInt(o.getText());
				// Item numbers run 1, 2, 3 across all three departments, because iOrditem is only
				// reset once per order. A dish priced 150 with quantity 2 gives a line amount of
				// 300, which is also added to iTotAmt.
				orderitem oi=new orderitem(iNewOrdNo,++iOrditem,mPid1[k],iQty,mPrice1[k],1,mName1[k],iQty*mPrice1[k]);
				OrdItem.add(oi);									//寫入訂單明細
				OiList.add(oi);										//存放訂單明細
				iTotAmt+=iQty*mPrice1[k];
			} 		
			k++;
		} 		
		
		k=0;
		for(JTextField o:SList2){	
			if(Integer.parseInt(o.getText())!=0) {	
				iQty=Integer.parseInt(o.getText());
				orderitem oi=new orderitem(iNewOrdNo,++iOrditem,mPid2[k],iQty,mPrice2[k],1,mName2[k],iQty*mPrice2[k]);
				OrdItem.add(oi);									//寫入訂單明細
				OiList.add(oi);										//存放訂單明細
				iTotAmt+=iQty*mPrice2[k];
			} 		
			k++;
		}
		
		k=0;
		for(JTextField o:SList3){	
			if(Integer.parseInt(o.getText())!=0) {	
				iQty=Integer.parseInt(o.getText());
				orderitem oi=new orderitem(iNewOrdNo,++iOrditem,mPid3[k],iQty,mPrice3[k],1,mName3[k],iQty*mPrice3[k]);
				OrdItem.add(oi);									//寫入訂單明細
				OiList.add(oi);										//存放訂單明細
				iTotAmt+=iQty*mPrice3[k];
			} 		
			k++;
		}
		
		// The total is stored only after every item is written, as the sum of all line amounts.
		OrdGo.UpdateOrdAmt(iNewOrdNo,iTotAmt);					  
		
	}
		
	/**
	 * Builds the whole window. Dish data from the product lists is copied into the arrays before
	 * each grid is filled, because the grid loops read names and prices from those arrays.
	 */
	public OrderUI() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 880, 882);		
		contentPane = new JPanel();
		contentPane.setBackground(new Color(255, 255, 204));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		
		JPanel panel = new JPanel();
		panel.setBackground(new Color(255, 250, 240));
		panel.setBounds(23, 486, 560, 267);
		contentPane.add(panel);
		panel.setLayout(null);
				
		// Declared final so the anonymous button listeners below can capture it and refresh the
		// summary.
		final JTextArea txtAOutput = new JTextArea();		
		txtAOutput.setBounds(23, 43, 162, 214);
		panel.add(txtAOutput);
						
		JButton btnNewButton = new JButton("ShowProd");
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String strOuput = MyShow();
				txtAOutput.setText(strOuput);
			}
		});
		btnNewButton.setBounds(37, 10, 113, 23);
		panel.add(btnNewButton);	
		
		
		JTabbedPane tabPaneProd = new JTabbedPane(JTabbedPane.TOP);
		tabPaneProd.setForeground(new Color(51, 51, 255));
		tabPaneProd.setFont(new Font("微軟正黑體", Font.BOLD, 18));
		tabPaneProd.setBackground(new Color(255, 255, 255));
		tabPaneProd.setBounds(23, 28, 729, 448);		
		contentPane.add(tabPaneProd);
		
		int k1 = 0, k2 = 0, k3 = 0;
		// Names go into mDeptName in query order, and the first three become the three tab titles.
		List<proddept> ld = new implProddept().qProdDeptTitle();
		for (proddept o:ld) {
			mDeptName[k1++]=o.getName();
		}
		JPanel panProd1 = new JPanel();
		tabPaneProd.addTab(mDeptName[0], null, panProd1, null);
		panProd1.setLayout(null);
		
		JPanel panProd2 = new JPanel();
		tabPaneProd.addTab(mDeptName[1], null, panProd2, null);
		panProd2.setLayout(null);
		
		JPanel panProd3 = new JPanel();
		tabPaneProd.addTab(mDeptName[2], null, panProd3, null);
		panProd3.setLayout(null);
		
		JPanel []panel_ = new JPanel[6];
		panel_[0] = new JPanel();
		panel_[0].setBounds(10,10, 704, 360);	
		panel_[0].setLayout(null);
		JPanel panel_1 = new JPanel();
		panel_1.setBounds(10,10, 704, 360);
		panProd1.add(panel_1);
		panel_1.setLayout(null);	
		
		JPanel panel_2 = new JPanel();
		panel_2.setBounds(10,10, 704, 360);
		panProd2.add(panel_2);
		panel_2.setLayout(null);		
		
		JPanel panel_3 = new JPanel();
		panel_3.setBounds(10,10, 704, 360);
		panProd3.add(panel_3);
		panel_3.setLayout(null);
		
		JPanel []TextGridPn =  new JPanel[6];
		JPanel TextGridPn1 = new JPanel();
		TextGridPn1.setBounds(10,10, 55, 10);
		panel_1.add(TextGridPn1);
		TextGridPn[0] = new JPanel();
		TextGridPn[0].setBounds(10,10, 55, 10);
		panel_[0].add(TextGridPn[0]);				
		JPanel TextGridPn2 = new JPanel();
		TextGridPn2.setBounds(10,10, 55, 10);
		panel_2.add(TextGridPn2);		
		JPanel TextGridPn3 = new JPanel();
		TextGridPn3.setBounds(10,10, 55, 10);
		panel_3.add(TextGridPn3);		
		
		// Each department loads into arrays as long as its product list.
		k1 = 0;		
		// iRow1 is the dish count of the first department; the grid below gets twice as many rows.
		int iRow1 = pl1.size();
		for (product o : pl1) {
			mPid1[k1]=o.getProdid();
			mName1[k1]=o.getName();
			mPrice1[k1]=o.getPrice();
			
			k1++;
		}		
		GridLayout gl = new GridLayout();
		int  iCol = 5;
		// With a non-zero row count, GridLayout works out the column count from the number of
		// components, and each row below adds five cells.
		int  iRow = iRow1*2;			
		gl.setColumns(iCol);
		gl.setRows(iRow);
		TextGridPn1.setLayout(gl);
			
		k1 = 0;
		// Odd i values from 1 to 2n-1 give one row per dish, and even values give spacer rows
		// between them. For three dishes, i runs 1..5, giving dishes at 1, 3 and 5, spacers at 2
		// and 4, and 25 cells in all.
		for (int i =1;i<iRow1*2;i++) {				
			if(i%2 == 1) {				
				// %-2s pads the name on the right to at least two characters, and %10s
				// right-aligns the price in ten characters.
				JLabel Lab1= new JLabel(String.format("%-2s", mName1[k1]));					
				Lab1.setFont(new java.awt.Font("微軟正黑體", 1, 26));				
				TextGridPn1.add(Lab1);
				
				JLabel LabPri= new JLabel(String.format("%10s", mPrice1[k1].toString() ));
				LabPri.setForeground(Color.BLUE);
				LabPri.setFont(new java.awt.Font("微軟正黑體", 1, 24));					
				TextGridPn1.add(LabPri);					
				k1++;
				
				JButton m=new JButton("-");						
	        	m.setFont(new java.awt.Font("微軟正黑體", Font.BOLD, 30));		
	        	m.setBounds(0,  0, 3, 8);	        	
	        	m.setBorder(BorderFactory.createMatteBorder(1, 15, 1, 1, Color.cyan));	        	
	        	// Starts at "0" so that MyShow and ToOrder can parse every field before the user
	        	// touches it.
	        	JTextField S=new JTextField("0");
	        	S.setFont(new java.awt.Font("微軟正黑體", Font.BOLD, 20));	        	
	        	S.setBounds(1,  1, 3, 8);	        	
	        	S.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 5, Color.cyan));	        	
	        	m.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Decreases the quantity by one but never below zero: "3" becomes 2 and
						// "0" stays 0. A non-integer typed into the field makes this throw.
						int i=(Integer.parseInt(S.getText())-1>=0)?Integer.parseInt(S.getText())-1:0;
						S.setText(Integer.toString(i));
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
					}	
				});			
				
				JButton p=new JButton(" + ");
				p.setFont(new java.awt.Font("微軟正黑體", Font.BOLD, 30));				
				p.setBounds(1,  1, 3, 8);
				p.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 15, Color.cyan));
				// Adding the field here, in dish order, keeps SList1 index-aligned with the mPid1,
				// mName1 and mPrice1 arrays.
				SList1.add(S);	
				TextGridPn1.add(m);			
				TextGridPn1.add(S);	
				TextGridPn1.add(p);
				
				p.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Raises the quantity by one with no upper limit, then refreshes the
						// summary.
						int i=Integer.parseInt(S.getText())+1;
						S.setText(Integer.toString(i));						
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
					}	
				});		
					
			} else 	{				
				// The five empty labels fill one spacer row so that the following dish row starts
				// in the first column.
				TextGridPn1.add(new JLabel(""));	
				TextGridPn1.add(new JLabel(""));	
				TextGridPn1.add(new JLabel(""));	
				TextGridPn1.add(new JLabel(""));	
				TextGridPn1.add(new JLabel(""));		
			}			
		}			
		
		// The second department repeats the same steps, but pads names to six characters.
		k2 = 0;		
		int iRow2 = pl2.size();	
		for (product o : pl2) {
			mPid2[k2]=o.getProdid();
			mName2[k2]=o.getName();
			mPrice2[k2]=o.getPrice();
			
			k2++;
		}		
		GridLayout g2 = new GridLayout();		
		iRow = iRow2*2;			
		g2.setColumns(iCol);
		g2.setRows(iRow);
		TextGridPn2.setLayout(g2);
		
		k2 = 0;
		for (int i =1;i<iRow2*2;i++) {				
			if(i%2 == 1) {				
				JLabel Lab1= new JLabel(String.format("%-6s", mName2[k2]));
				Lab1.setFont(new java.awt.Font("微軟正黑體", 1, 26));				
				TextGridPn2.add(Lab1);
				
				JLabel LabPri= new JLabel(String.format("%10s", mPrice2[k2].toString()));
				LabPri.setForeground(Color.BLUE);
				LabPri.setFont(new java.awt.Font("微軟正黑體", 1, 24));					
				TextGridPn2.add(LabPri);	
				
				k2++;	
				
				JButton m=new JButton("-");						
	        	m.setFont(new java.awt.Font("微軟正黑體", Font.BOLD, 30));		
	        	m.setBounds(0,  0, 3, 8);	        	
	        	m.setBorder(BorderFactory.createMatteBorder(1, 15, 1, 1, Color.cyan));	        	
	        	JTextField S=new JTextField("0");
	        	S.setFont(new java.awt.Font("微軟正黑體", Font.BOLD, 20));	        	
	        	S.setBounds(1,  1, 3, 8);	        	
	        	S.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 5, Color.cyan));	        	
	        	m.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						int i=(Integer.parseInt(S.getText())-1>=0)?Integer.parseInt(S.getText())-1:0;
						S.setText(Integer.toString(i));
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
					}	
				});			
				
				JButton p=new JButton(" + ");
				p.setFont(new java.awt.Font("微軟正黑體", Font.BOLD, 30));				
				p.setBounds(1,  1, 3, 8);
				p.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 15, Color.cyan));
				SList2.add(S);	
				TextGridPn2.add(m);			
				TextGridPn2.add(S);	
				TextGridPn2.add(p);
				
				p.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						int i=Integer.parseInt(S.getText())+1;
						S.setText(Integer.toString(i));						
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
					}	
				});					
			} else 	{				
				TextGridPn2.add(new JLabel(""));	
				TextGridPn2.add(new JLabel(""));	
				TextGridPn2.add(new JLabel(""));	
				TextGridPn2.add(new JLabel(""));	
				TextGridPn2.add(new JLabel(""));							
			}			
		}								
		
		// The third department repeats the same steps with its own arrays and SList3.
		k3 = 0;		
		int iRow3 = pl3.size();
		for (product o : pl3) {
			mPid3[k3]=o.getProdid();
			mName3[k3]=o.getName();
			mPrice3[k3]=o.getPrice();
			
			k3++;			
		}
		GridLayout g3 = new GridLayout();		
		iRow = iRow3*2;
		g3.setColumns(iCol);
		g3.setRows(iRow);	
		TextGridPn3.setLayout(g3);
		
		k3 = 0;
		for (int i =1;i<iRow3*2;i++) {				
			if(i%2 == 1) {									
				JLabel Lab1= new JLabel(String.format("%-6s", mName3[k3]));
				Lab1.setFont(new java.awt.Font("微軟正黑體", 1, 26));				
				TextGridPn3.add(Lab1);
				
				JLabel LabPri= new JLabel(String.format("%10s", mPrice3[k3].toString()));
				LabPri.setForeground(Color.BLUE);
				LabPri.setFont(new java.awt.Font("微軟正黑體", 1, 24));
				TextGridPn3.add(LabPri);
	
				k3++;	
				
				JButton m=new JButton("-");						
	        	m.setFont(new java.awt.Font("微軟正黑體", Font.BOLD, 30));		
	        	m.setBounds(0,  0, 3, 8);	        	
	        	m.setBorder(BorderFactory.createMatteBorder(1, 15, 1, 1, Color.cyan));	        	
	        	JTextField S=new JTextField("0");
	        	S.setFont(new java.awt.Font("微軟正黑體", Font.BOLD, 20));	        	
	        	S.setBounds(1,  1, 3, 8);	        	
	        	S.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 5, Color.cyan));	        	
	        	m.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						int i=(Integer.parseInt(S.getText())-1>=0)?Integer.parseInt(S.getText())-1:0;
						S.setText(Integer.toString(i));
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
					}	
				});			
				
				JButton p=new JButton(" + ");
				p.setFont(new java.awt.Font("微軟正黑體", Font.BOLD, 30));				
				p.setBounds(1,  1, 3, 8);
				p.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 15, Color.cyan));
				SList3.add(S);	
				TextGridPn3.add(m);			
				TextGridPn3.add(S);	
				TextGridPn3.add(p);
				
				p.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						int i=Integer.parseInt(S.getText())+1;
						S.setText(Integer.toString(i));
						String strOuput = MyShow();
						txtAOutput.setText(strOuput);
					}	
				});		
			} else 	{
				TextGridPn3.add(new JLabel(""));	
				TextGridPn3.add(new JLabel(""));	
				TextGridPn3.add(new JLabel(""));	
				TextGridPn3.add(new JLabel(""));	
				TextGridPn3.add(new JLabel(""));							
			}			
		}					
		
		// Wrapping the grid in a scroll pane makes the scroll pane its parent, which takes the
		// grid out of panel_1. The BorderLayout then stretches the scroll pane over the whole
		// panel.
		panel_1.setLayout(new BorderLayout (5,5));		
		JScrollPane jsp = new JScrollPane(TextGridPn1,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);							
		panel_1.add(jsp);
		
		panel_2.setLayout(new BorderLayout (5,5));		
		JScrollPane jsp2 = new JScrollPane(TextGridPn2,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);							
		panel_2.add(jsp2);			 
		
		panel_3.setLayout(new BorderLayout (5,5));		
		JScrollPane jsp3 = new JScrollPane(TextGridPn3,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);							
		panel_3.add(jsp3);		
		
		JLabel lbDT = new JLabel("LbDT");
		lbDT.setForeground(Color.BLUE);
		lbDT.setFont(new java.awt.Font("新細明體", 1, 16));		
		lbDT.setBounds(23, 10, 190, 15);
		contentPane.add(lbDT);				
		
		JButton btnCreateOrder = new JButton("Create Order");
		btnCreateOrder.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Rebuilt from the quantity fields first, so a typed quantity counts and a bad one stops
				// the order before anything is stored.
				txtAOutput.setText(MyShow());
				// MyShow returns an empty string when every quantity is zero, so no order is
				// written. Any listed dish brings a heading longer than five characters, which
				// lets ToOrder run.
				if (txtAOutput.getText().length() > 5) {
					ToOrder();
				}
			}		
		});		
		btnCreateOrder.setFont(new Font("微軟正黑體", Font.BOLD, 14));
		btnCreateOrder.setBounds(203, 10, 145, 23);
		panel.add(btnCreateOrder);				
		
	}	
}
