/*
 * Lists and renames product departments in the proddept table through JDBC, with the connection
 * from DbConnection.getDB. qProdDeptTitle maps each row to a proddept holding id and name,
 * printing a query failure and returning the rows read so far; update sets the name of the
 * department matching deptid and rethrows failures. main renames one department.
 */
package Dao;

import Model.proddept;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class implProddept implements ProddeptDao{
	public static void main(String[] args) {
		implProddept pd = new implProddept();
		proddept od  = new proddept();
		od.setDeptid(4);
		od.setName("小吃類2");
		pd.update(od);
	}
	
	@Override
	public List<proddept> qProdDeptTitle() {
		Connection conn = DbConnection.getDB();
		// The table name has no schema prefix, so it resolves against the connection's default
		// schema.
		String SQL = "select deptid , name from proddept ";
		List<proddept> l = new ArrayList<proddept>();
		try (PreparedStatement ps = conn.prepareStatement(SQL)) {
			ResultSet rs = ps.executeQuery();
			while(rs.next()) {
				proddept p = new proddept();
				p.setDeptid(rs.getInt("deptid"));
				p.setName(rs.getString("Name"));
				l.add(p);
			}
			return l;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return l;
	}

	@Override
	public void update(proddept p) {
		Connection conn = DbConnection.getDB();
		// A deptid with no matching row changes nothing and raises no error.
		String SQL = "update proddept set name=? where deptid=?";
		// Prints the SQL text with its placeholders, not the bound values.
		System.out.println(SQL + "\n");
		try (PreparedStatement ps = conn.prepareStatement(SQL)) {
			ps.setString(1, p.getName());
			ps.setInt(2, p.getDeptid());
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
	}
}
