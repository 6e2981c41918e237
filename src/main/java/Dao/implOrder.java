/*
 * Reads and writes rows of the mystore.order table over JDBC, with each method taking its
 * connection from DbConnection.getDB and closing only its PreparedStatement, which also closes the
 * ResultSet. add inserts an order without an OrdNo, GetLastOrdNo returns the highest OrdNo in the
 * table, and UpdateOrdAmt rewrites the total of one order by number. qOrdByDate lists the orders
 * stored under one date string. main is a manual run that prints the last number and the orders
 * for one date.
 */
package Dao;

import Model.order;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A failed query is only printed, so callers see an empty list or 0. A failed insert or update is
 * printed and rethrown, so the caller stops there.
 */
public class implOrder implements orderDao{
	public static void main(String[] args) {
		implOrder Ord = new implOrder();
		int iOrdNo = Ord.GetLastOrdNo();
		System.out.println(iOrdNo +"===\n");
		List<order> l = Ord.qOrdByDate("20230216");
		for(order o:l) {
			System.out.println(o.getOrdNo() +"\t"+o.getOrdDate()+"\n");
			
		}		

	}
	
	@Override
	public void add(order o) {
		Connection conn = DbConnection.getDB();
		// OrdNo is not in the column list, so its value comes from the table rather than from the
		// order object.
		String sQL = "INSERT INTO mystore.order (OrdDate, TotAmt, Status, OrdTime, Uid)"
				+ "values(?,?,?,?,?)";
		try (PreparedStatement ps = conn.prepareStatement(sQL)) {
			ps.setString(1, o.getOrdDate());
			ps.setInt(2, o.getTotAmt());
			ps.setInt(3, o.getStatus());
			ps.setString(4, o.getOrdTime());
			ps.setInt(5, o.getUid());
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	};
	
	@Override
	public int GetLastOrdNo() {
		Connection conn = DbConnection.getDB();
		// Descending order with LIMIT 1 yields at most one row, the largest OrdNo: with rows 3, 7
		// and 5 it returns 7.
		String SQL = "SELECT OrdNo FROM mystore.order "
						+" ORDER BY OrdNo desc LIMIT 1;";
		// Starting at 0 means an empty table also returns 0, the same as a failed query.
		int iRtn = 0;
		try (PreparedStatement ps = conn.prepareStatement(SQL)) {
			ResultSet rs = ps.executeQuery();
			while(rs.next()){
				 iRtn = rs.getInt("OrdNo");
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return iRtn;
	};
	@Override
	public void UpdateOrdAmt(int OrdNo , int iTolAmt) {
		Connection conn = DbConnection.getDB();
		String SQL = "update mystore.order set TotAmt=? where OrdNo=?";
		try (PreparedStatement ps = conn.prepareStatement(SQL)) {
			// The total is bound first and OrdNo second, matching the placeholder order in the
			// SQL.
			ps.setInt(1,iTolAmt );
			ps.setInt(2,OrdNo );
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	};
	@Override
	public List<order> qOrdByDate(String strDate) {
		Connection conn = DbConnection.getDB();
		String SQL = "select * from mystore.order where OrdDate = ?";
		List<order> l = new ArrayList<order>();
		try (PreparedStatement ps = conn.prepareStatement(SQL)) {
			ps.setString(1, strDate);
			ResultSet rs = ps.executeQuery();
			while(rs.next()) {
				order o = new order();
				// Only OrdNo, OrdDate and TotAmt are filled, so status, time and Uid keep their
				// defaults; both numbers are read as text and must parse as int.
				o.setOrdNo(Integer.parseInt(rs.getString("OrdNo")));
				o.setOrdDate(rs.getString("OrdDate"));
				o.setTotAmt(Integer.parseInt(rs.getString("TotAmt")));
				l.add(o);
			}
			return l;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return l;
	};
}
