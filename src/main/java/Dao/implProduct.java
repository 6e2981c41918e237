/*
 * Maintains the product table through JDBC: add, look up by prodid, list all as text or one
 * department as objects, update and delete. Each call takes its connection from DbConnection.getDB
 * and closes only its statement; read failures are printed and give null, an empty string or the
 * rows gathered so far, while write failures are printed and rethrown as RuntimeException.
 * toProduct is the row-to-object mapping shared by queryId and qProdAll2, so a new column needs
 * adding there once. main deletes one product and prints department 3's products.
 */
package Dao;

import Model.product;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class implProduct implements productDao {
	public static void main(String[] args) {
		 implProduct Op = new implProduct();
		 Op.delete(51);

		List<product> l = new implProduct().qProdAll2(3);
		for (product o : l) {
			System.out.println(o.getName() + "\t" + o.getPrice() + "\n");
		}
	}

	@Override
	public void add(product p) {
		Connection conn = DbConnection.getDB();
		// prodid is not supplied and status is fixed to 1 for every new product.
		String sQL = "insert into product(name ,deptid ,price,status) values(?,?,?,1)";
		try (PreparedStatement ps = conn.prepareStatement(sQL)) {
			ps.setString(1, p.getName());
			ps.setInt(2, p.getDeptid());
			ps.setInt(3, p.getPrice());
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

	}

	@Override
	public product queryId(int id) {
		Connection conn = DbConnection.getDB();
		// Returns the product with this prodid, or null when there is none or the query fails.
		String SQL = "select * from product where prodid = ?";
		try (PreparedStatement ps = conn.prepareStatement(SQL)) {
			ps.setInt(1, id);
			ResultSet rs = ps.executeQuery();
			// An if rather than a loop, so only the first matching row is used.
			if (rs.next()) {
				return toProduct(rs);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads the row the cursor is on, so the caller must have advanced it with next() first.
	 */
	private product toProduct(ResultSet rs) throws SQLException {
		product p = new product();
		p.setProdid(rs.getInt("prodid"));
		p.setName(rs.getString("Name"));
		p.setDeptid(rs.getInt("deptid"));
		p.setPrice(rs.getInt("price"));
		p.setStatus(rs.getInt("status"));
		return p;
	}

	@Override
	public String qProdAll() {
		Connection conn = DbConnection.getDB();
		String SQL = "select * from product";
		String show = "";

		try (PreparedStatement ps = conn.prepareStatement(SQL)) {
			ResultSet rs = ps.executeQuery();
			// Each product adds one tab-separated line with labels; no rows leave the empty
			// string.
			while (rs.next()) {
				show += "\t料號:" + rs.getString("prodid") + "\t菜名:" + rs.getString("name") + "\t分類號:"
						+ rs.getString("deptid") + "\t價格:" + rs.getString("price") + "\t狀態:" + rs.getString("status")
						+ "\n";

			};

			return show;
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return show;

	}

	@Override
	public List<product> qProdAll2(int iDept) {
		Connection conn = DbConnection.getDB();
		// iDept is an int, so only digits and a sign reach the SQL text: 3 gives "where deptid =
		// 3".
		String SQL = "select * from product where deptid = " + Integer.toString(iDept);
		List<product> l = new ArrayList<product>();
		try (PreparedStatement ps = conn.prepareStatement(SQL)) {
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				l.add(toProduct(rs));
			}
			return l;

		} catch (SQLException e) {
			e.printStackTrace();
		}

		return l;
	}

	@Override
	public void update(product p) {
		Connection conn = DbConnection.getDB();
		// prodid picks the row; status is left unchanged.
		String SQL = "update product set name=?,deptid=?,price=? where prodid=?";
		System.out.println(SQL + "\n");
		try (PreparedStatement ps = conn.prepareStatement(SQL)) {
			ps.setString(1, p.getName());
			ps.setInt(2, p.getDeptid());
			ps.setInt(3, p.getPrice());
			ps.setInt(4, p.getProdid());
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

	}

	@Override
	public void delete(int id) {
		Connection conn = DbConnection.getDB();
		// A prodid with no row deletes nothing and raises no error.
		String SQL = "delete from product where prodid=?";
		try (PreparedStatement ps = conn.prepareStatement(SQL)) {
			ps.setInt(1, id);
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

	}

}
