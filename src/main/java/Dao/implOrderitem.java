/*
 * Reads and writes mystore.orderitem rows, the line items of an order, and builds per-date reports
 * by joining them to mystore.order on OrdNo, so only items of orders with the given OrdDate count.
 * add inserts one item; qOrdByDate returns the items themselves; qOrdByDeptDate sums item totals
 * per product department through mystore.product; qProdByDate sums them per product name, largest
 * first. Every method takes its connection from DbConnection.getDB; a query failure is printed and
 * returns the rows gathered so far, possibly none, while an insert failure is rethrown. main
 * prints the per-product report for one date.
 */
package Dao;

import Model.PDeptRpt;
import Model.orderitem;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class implOrderitem implements orderitemDao{
	public static void main(String[] args) {
		implOrderitem Ord = new implOrderitem();
		List<PDeptRpt> l = Ord.qProdByDate("20230216");
		for(PDeptRpt rpt:l) {
			System.out.println(rpt.getName() +"\t"+rpt.getAmt()+"\n");
		}
		
		
	}
	@Override
	public void add(orderitem o) {
		Connection conn = DbConnection.getDB();
		// OrdNo comes from the caller, and the date queries below only see the item once an order
		// row with that OrdNo exists.
		String sQL = "INSERT INTO mystore.orderitem "
				+ "(OrdNo,OrdItem,Pid,Qty,Price,Status,PName,TotAmt)"
				+ "values(?,?,?,?,?,?,?,?)";
		try (PreparedStatement ps = conn.prepareStatement(sQL)) {
			ps.setInt(1, o.getOrdNo());
			ps.setInt(2, o.getOrdItem());
			ps.setInt(3, o.getPid());
			ps.setInt(4, o.getQty());
			ps.setInt(5, o.getPrice());
			ps.setInt(6, o.getStatus());
			ps.setString(7, o.getPName());
			ps.setInt(8, o.getTotAmt());
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	@Override
	public List<orderitem> qOrdByDate(String strDate) {
		Connection conn = DbConnection.getDB();
		String SQL =    "select a.*  from mystore.orderitem a \r\n"
						+"join mystore.order b\r\n"
						+"on a.OrdNo = b.OrdNo\r\n"
						+"where b.OrdDate = ?;";
		
		List<orderitem> l = new ArrayList<orderitem>();
		try (PreparedStatement ps = conn.prepareStatement(SQL)) {
			ps.setString(1, strDate);
			ResultSet rs = ps.executeQuery();
			while(rs.next()) {
				// OrdItem is not read back, so it keeps its default in the returned objects.
				orderitem o = new orderitem();
				o.setOrdNo(Integer.parseInt(rs.getString("OrdNo")));
				o.setPName(rs.getString("PName"));
				o.setPid(rs.getInt("Pid"));
				o.setPrice(rs.getInt("price"));
				o.setStatus(rs.getInt("status"));
				o.setTotAmt(rs.getInt("TotAmt"));
				o.setQty(rs.getInt("Qty"));
				l.add(o);
			}
			return l;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return l;
	    }
	/**
	 * Not part of orderitemDao, so it is reachable only through an implOrderitem reference.
	 */
	public List<PDeptRpt> qOrdByDeptDate(String strDate) {
		Connection conn = DbConnection.getDB();
		// Items whose pid has no product row drop out of the inner join; item totals 100 and 50 in
		// dept 2 and 80 in dept 3 give rows (2, 150) and (3, 80).
		String SQL =    "select c.deptid as Did , sum(a.TotAmt) as sum from mystore.orderitem a \r\n"
						+"join mystore.order b\r\n"
						+"on a.OrdNo = b.OrdNo\r\n"
						+"join mystore.product c\r\n"
						+"on a.pid =  c.prodid\r\n"
						+"where b.OrdDate = ?\r\n"
						+"group by c.deptid";
		List<PDeptRpt> l = new ArrayList<PDeptRpt>();
		try (PreparedStatement ps = conn.prepareStatement(SQL)) {
			ps.setString(1, strDate);
			ResultSet rs = ps.executeQuery();
			while(rs.next()) {
				PDeptRpt o = new PDeptRpt();
				o.setDeptid(Integer.parseInt(rs.getString("Did")));
				// The sum arrives as text and must fit in an int for parseInt.
				o.setAmt(Integer.parseInt(rs.getString("sum")));
				l.add(o);
			}
			return l;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return l;
	    }
	@Override
	public List<PDeptRpt> qProdByDate(String strDate) {
		Connection conn = DbConnection.getDB();
		// Grouping is by name, so products sharing a PName merge: items A 30, B 50, A 40 give A 70
		// then B 50.
		String SQL =    "select a.PName as name , sum(a.TotAmt) as sum from mystore.orderitem a \r\n"
						+"join mystore.order b\r\n"
						+"on a.OrdNo = b.OrdNo\r\n"
						+"where b.OrdDate = ?\r\n"
						+"group by a.PName\r\n"        
						+"Order by sum desc";
		List<PDeptRpt> l = new ArrayList<PDeptRpt>();
		try (PreparedStatement ps = conn.prepareStatement(SQL)) {
			ps.setString(1, strDate);
			ResultSet rs = ps.executeQuery();
			while(rs.next()) {
				PDeptRpt o = new PDeptRpt();
				o.setName(rs.getString("name"));
				o.setAmt(Integer.parseInt(rs.getString("sum")));
				l.add(o);
			}
			return l;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return l;
	    }
}
