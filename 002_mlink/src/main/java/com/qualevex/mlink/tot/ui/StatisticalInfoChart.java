/*
 * Shows a dialog that draws a bar chart of the sales values given to the constructor, one bar per
 * entry, each labelled with its date string and its formatted value. The constructor stores both
 * arrays. createDialogArea puts a canvas inside a fixed-size scrolled area and registers a paint
 * listener that redraws the chart from those arrays at the canvas's current size. The button bar
 * holds only a close button, which cancels the dialog.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.data.dao.QuestListDao;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class StatisticalInfoChart extends CommandDialog {
	private static final int S = 0;
	public static String TITLE = "통계 차트 보기";

	StatisticalInfoManager opener;
	public int selectedIdx = -1;
	String orderListFullPath;

	Composite composite_table;
	public Grid table;	
	GridTableViewer tableViewer;

	String[] _dates;
	int[] _sales;
	public String prodcd;
	public String prodnm;
	public String maxDate;
	private Grid grid;
	private GridTableViewer gridTableViewer;
	GridTableViewer tableViewer2;
	Grid table2;
	GridColumn tableViewerColumn_sumbasicStock;
	GridColumn tableViewerColumn_sumwearing;
	GridColumn tableViewerColumn_sumsale;
	GridColumn tableViewerColumn_sumwarehouseStock;
	Button btnOk;
	Button btnCancel;
	List<String> list;

	/**
	 * Both arrays are kept as given and read on every repaint, so dates must hold at least as many
	 * entries as sales.
	 */
	public StatisticalInfoChart(Shell parentShell, StatisticalInfoManager opener, String[] dates, int[] sales) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
		_dates = dates;
		_sales = sales;
		
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gl_container = new GridLayout(1, false);
		gl_container.marginRight = 7;
		gl_container.marginLeft = 7;
		gl_container.marginTop = 7;
		gl_container.marginBottom = 7;
		container.setLayout(gl_container);
				
		ScrolledComposite scrolledComposite_1 = new ScrolledComposite(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		// The scrolled area neither grabs nor fills, so it keeps the 793 by 386 hint when the
		// shell is resized.
		GridData gd_scrolledComposite_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_scrolledComposite_1.heightHint = 386;
		gd_scrolledComposite_1.widthHint = 793;
		scrolledComposite_1.setLayoutData(gd_scrolledComposite_1);
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setExpandVertical(true);
		
		composite = new Composite(scrolledComposite_1, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		
		Canvas canvas = new Canvas(composite, SWT.BORDER);
		canvas.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		canvas.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		scrolledComposite_1.setContent(composite);
	    // The minimum size comes from the composite's preferred size at this moment, before
	    // anything is painted; scroll bars appear only when the viewport is smaller than that.
	    scrolledComposite_1.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	    
	     
	    canvas.addPaintListener(e -> {
	    		GC gc = e.gc;
	    		// 50 pixels are kept on the left for the y axis at x 40, and the first bar starts
	    		// at x 50.
	    		int canvasWidth = canvas.getClientArea().width - 50;
	    		int canvasHeight = canvas.getClientArea().height;

	    		// Returning here also keeps the division by the length and getAsInt on an empty
	    		// stream from running, since the latter throws when there is no maximum.
	    		if(_sales.length==0) return;
	    		
	    		// Each bar is followed by a gap of the same width, so the width is split into
	    		// twice as many slots as values: a 750-pixel client area leaves 700, and seven
	    		// values give 50-pixel bars at x 50, 150, 250 and so on.
	    		int barWidth = canvasWidth / (_sales.length * 2); // 막대 폭

	    		int maxValue = Arrays.stream(_sales).max().getAsInt();		// 가장 큰 값, 막대 높이 설정에 사용

	    		for (int i = 0; i < _sales.length; i++) {
	            // The largest value gets the full height minus 130 pixels kept for labels and
	            // axis; on a canvas 330 high, 50 against a maximum of 200 draws 50 pixels. If
	            // every value is zero, 0.0 / 0 is NaN and the cast gives 0, so no bar shows.
	            int barHeight = (int)(((double)_sales[i] / maxValue) * (canvasHeight - 130)); // 막대 높이 계산 (가장 큰 값을 기준)
	            int x = i * 2 * barWidth + 50;
	            // Each bar's bottom sits on the x axis at canvasHeight - 30. The date is drawn 5
	            // pixels below the axis and the value 20 pixels above the bar's top.
	            int y = canvasHeight - barHeight - 30; // 막대 시작점

	            gc.setBackground( Display.getDefault().getSystemColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT) );
	            gc.fillRectangle(x, y, barWidth, barHeight); // 막대 그리기
	            
	            // 날짜 표시.
	            gc.setForeground( Display.getDefault().getSystemColor(SWT.COLOR_BLACK) );
		        gc.drawText(_dates[i], x, canvasHeight - 25, true);

		        // 해당 값 표시.
		        NumberFormat nf = NumberFormat.getInstance();
		        gc.drawText(nf.format(_sales[i]), x, y - 20, true);
	    		}

		    // The axes are drawn after the bars, so they lie on top of them.
		    gc.drawLine(40, 10, 40, canvasHeight - 30);
		    gc.drawLine(40, canvasHeight - 30, canvasWidth - 10, canvasHeight - 30);
		});
	    
	    scrolledComposite_1.setContent(composite);
		init();
		return container;
	}

	/**
	 * Runs questionSeq on a fresh QuestListDao each time the dialog area is built; the chart is
	 * drawn only from the constructor's arrays.
	 */
	private void init() {
		QuestListDao dao = new QuestListDao();
		
		dao.questionSeq();

	}

	/**
	 * Left empty, so an OK id cannot close the dialog; the close button is the only way out.
	 */
	@Override
	protected void okPressed() {
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The only button has the cancel id, so closing ends the dialog with the cancel return
		// code.
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID,	"닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		YDMAPluginUtils.getMonitorSize();

		// The shell always opens at this fixed 857 by 527 size.
		return new Point(857, 527);
	}
	/**
	 * Content of the scrolled area, assigned in createDialogArea before the canvas is added to it.
	 */
	private Composite composite;
}
