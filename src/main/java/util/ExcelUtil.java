/*
 * Builds one .xls workbook with a single named sheet in memory. CreateTitle fills row 0,
 * insertvalue and insertList append after the last row, and only insertList writes the workbook to
 * fileName, so every text row must be added before it.
 */
package util;

import Model.PDeptRpt;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

// .xls 報表: 一個活頁簿一張工作表, insertList 之後寫入工作目錄下的 fileName
public class ExcelUtil {
	private String fileName;
	private HSSFWorkbook wb = new HSSFWorkbook();
	private HSSFSheet sheet;

	public ExcelUtil(String fileName, String sheetName) {
		this.fileName = fileName;
		sheet = wb.createSheet(sheetName);
	}

	// 標題列, 放在第一列
	public void CreateTitle(String[] s) {
		fillRow(sheet.createRow(0), s);
	}

	// 在最後加一列文字
	public void insertvalue(String[] s) {
		// With only the title in row 0, getLastRowNum() is 0, so this row becomes row 1 and the
		// next call row 2.
		fillRow(sheet.createRow(sheet.getLastRowNum() + 1), s);
	}

	// 每項一列: 名稱, 金額; 然後寫檔
	public void insertList(List<PDeptRpt> l) {
		for (PDeptRpt o : l) {
			HSSFRow row = sheet.createRow(sheet.getLastRowNum() + 1);
			row.createCell(0).setCellValue(o.getName());
			// The Integer amount is unboxed into a numeric cell, so a null amount would throw
			// here.
			row.createCell(1).setCellValue(o.getAmt());
		}
		// Writing happens in the same call, after all rows are added; an IOException is only
		// printed, so the caller sees no error.
		try (FileOutputStream out = new FileOutputStream(fileName)) {
			wb.write(out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cell i gets s[i]; an empty array leaves the row with no cells.
	 */
	private void fillRow(HSSFRow row, String[] s) {
		for (int i = 0; i < s.length; i++) {
			row.createCell(i).setCellValue(s[i]);
		}
	}
}
