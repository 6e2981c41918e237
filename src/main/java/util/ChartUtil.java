/*
 * Builds a pie chart under the stored title, with one slice per PDeptRpt keyed by its name and
 * sized by its amount. setPiePlotFont can then switch the chart's title, legend and labels to one
 * bold 16-point font.
 */
package util;

import Model.PDeptRpt;

import java.awt.Font;
import java.util.List;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.DefaultPieDataset;

// 圓餅圖: 每個 PDeptRpt 一片, 以名稱為鍵, 金額為值
public class ChartUtil {
	private String title;

	public ChartUtil(String title) {
		this.title = title;
	}

	public JFreeChart getJFreeChart2(List<PDeptRpt> l) {
		DefaultPieDataset<String> ds = new DefaultPieDataset<String>();
		for (PDeptRpt o : l) {
			// Slices are keyed by name, so a second row with the same name replaces the first
			// one's value instead of adding a slice.
			ds.setValue(o.getName(), o.getAmt());
		}
		// The three flags turn the legend on, tooltips on and URLs off.
		return ChartFactory.createPieChart(title, ds, true, true, false);
	}

	// 標題, 圖例, 標籤都用可顯示中文的字型
	public void setPiePlotFont(JFreeChart chart) {
		// Expects a chart with a title, a legend and a PiePlot, as getJFreeChart2 builds.
		Font font = new Font("微軟正黑體", Font.BOLD, 16);
		chart.getTitle().setFont(font);
		chart.getLegend().setItemFont(font);
		((PiePlot) chart.getPlot()).setLabelFont(font);
	}
}
