package Dao;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * One connection for the whole program: opened on the first call with the url, user and password
 * of db.properties, then handed back to every later caller, who never closes it.
 */
public class DbConnection {
	private static Connection conn = null;

	public static Connection getDB() {
		if (conn == null) {
			Properties p = new Properties();
			try (InputStream in = DbConnection.class.getResourceAsStream("/db.properties")) {
				p.load(in);
				conn = DriverManager.getConnection(p.getProperty("url"), p.getProperty("user"), p.getProperty("password"));
			} catch (IOException | SQLException e) {
				e.printStackTrace();
			}
		}
		return conn;
	}
}
