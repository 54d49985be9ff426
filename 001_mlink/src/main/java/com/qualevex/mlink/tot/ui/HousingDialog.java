/*
 * Edits one receiving line in a modal dialog: the product, its ordered and confirmed quantities, a
 * remark and a planned date, and how the confirmed quantity is spread over one main rack and
 * twenty spare racks, each row giving a warehouse, a rack letter, a level and a cell. The
 * constructor loads the saved rack rows of an existing line, createDialogArea builds and
 * preselects the widgets, and init copies the line's values in. Releasing a key in any rack
 * quantity recomputes the confirmed total. On save, okPressed checks the complete rack rows,
 * writes the line into the opener's table, saves a header for a new line, stores the rack rows
 * through HousingDao and reloads the opener's views.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.CommonCalander;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.common.YMDAResourceManager;
import com.qualevex.mlink.tot.data.dao.HousingDao;
import com.qualevex.mlink.tot.data.dao.ProductMstDto;
import com.qualevex.mlink.tot.data.dao.RackDao;
import com.qualevex.mlink.tot.data.dao.WarehouseDao;
import com.qualevex.mlink.tot.data.dao.WarehouseDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The opener's brand combo, date and search fields and detail table are read at construction and
 * written at save time, so this dialog relies on that opener state throughout.
 */
public class HousingDialog extends CommandDialog {

	/**
	 * Keeps the widgets of one rack row together so okPressed can read the row back; the map key
	 * and seq are equal, 1 for the main rack and 2 to 21 for the spare racks, and seq becomes the
	 * necseq of the saved WarehouseDto.
	 */
	public static class HousingWare {  // 1 ~ 21

		/**
		 * Rack letter combo, whose item index follows the numbering of setProdcutRackInfo.
		 */
		private Combo cb_sparerack1;
		/**
		 * Level combo with items blank and 1 to 5, so the item index equals the level number.
		 */
		private Combo cb_sparerack1_1;

		/**
		 * Cell combo with items blank and 1 to 11; again the index equals the number.
		 */
		private Combo cb_sparerack1_2;
		/**
		 * Quantity field of the row; for the main row this holds the dialog's text_1.
		 */
		private Text text_2;
		private int seq;

		Combo cb_wares_1;
		/**
		 * okPressed treats a getSelectionValue of -1 from this wrapper as no warehouse chosen.
		 */
		BrandCombo bcb_wares;

		public HousingWare(Combo cb_sparerack1, Combo cb_sparerack1_1,
				Combo cb_sparerack1_2, Text text_2, int seq, Combo cb_wares_1,
				BrandCombo bcb_wares) {
			super();
			this.cb_sparerack1 = cb_sparerack1;
			this.cb_sparerack1_1 = cb_sparerack1_1;
			this.cb_sparerack1_2 = cb_sparerack1_2;
			this.text_2 = text_2;
			this.seq = seq;
			this.cb_wares_1 = cb_wares_1;
			this.bcb_wares = bcb_wares;
		}

		public int getSeq() {
			return seq;
		}

		public void setSeq(int seq) {
			this.seq = seq;
		}

		public Combo getCb_sparerack1() {
			return cb_sparerack1;
		}

		public void setCb_sparerack1(Combo cb_sparerack1) {
			this.cb_sparerack1 = cb_sparerack1;
		}

		public Combo getCb_sparerack1_1() {
			return cb_sparerack1_1;
		}

		public void setCb_sparerack1_1(Combo cb_sparerack1_1) {
			this.cb_sparerack1_1 = cb_sparerack1_1;
		}

		public Combo getCb_sparerack1_2() {
			return cb_sparerack1_2;
		}

		public void setCb_sparerack1_2(Combo cb_sparerack1_2) {
			this.cb_sparerack1_2 = cb_sparerack1_2;
		}

		public Text getText_2() {
			return text_2;
		}

		public void setText_2(Text text_2) {
			this.text_2 = text_2;
		}

		public Combo getCb_wares_1() {
			return cb_wares_1;
		}

		public void setCb_wares_1(Combo cb_wares_1) {
			this.cb_wares_1 = cb_wares_1;
		}

		public BrandCombo getBcb_wares() {
			return bcb_wares;
		}

		public void setBcb_wares(BrandCombo bcb_wares) {
			this.bcb_wares = bcb_wares;
		}

	}

	/**
	 * Serves as the shell title and as the title of every message box.
	 */
	String TITLE = "입출고관리";
	HousingManager opener;
	/**
	 * Row being edited, or null for a new line; by position 0 is the row number, 1 the product
	 * code, 2 the barcode, 3 the name, 4 the description, 5 the ordered quantity, 6 the confirmed
	 * quantity, 12 the remark, 13 a status flag, and 14 and 15 the planned date. okPressed
	 * overwrites these positions in place.
	 */
	List<String> list;
	/**
	 * Opener row to show after saving; -1 falls back to row 0.
	 */
	int selectedIdx;
	int rackSize = 0;
	/**
	 * Kind of line; createButtonsForButtonBar enables or disables buttons from it.
	 */
	String gubun;
	String autochk;
	Button button_save;
	Button button_del;

	private Text text;
	private Combo cb_sparerack1;
	private Combo cb_sparerack1_1;
	private Combo cb_sparerack1_2;
	private Combo cb_wares;
	private Label label_15;
	private Label lblNewLabel_6;
	private Combo cb_sparerack1_3;
	private Combo cb_sparerack1_4;
	private Combo cb_sparerack1_5;
	private Label lblNewLabel_7;
	private Label lblNewLabel_8;
	private Label lblNewLabel_9;
	private Label lblNewLabel_10;
	private Label lblNewLabel_11;
	private Text text_1;
	private Text text_2;
	private Text txt_befqty;
	private Text txt_realqty;
	private Text txt_remark;
	private Text txt_prodcd;
	private Text txt_prodnm;
	private Text txt_prodesc;
	private Text txt_plandt;
	List<ProductMstDto> dto;
	/**
	 * Receiving date and header number of the line; recvseq is replaced by the number
	 * insertRecvManager returns when a new header is saved.
	 */
	String recvdt;
	int recvseq;
	/**
	 * okPressed declares its own brandcd read from the opener at save time, so this copy is not
	 * the value that gets saved.
	 */
	public int brandcd;
	BrandCombo bcb_wares1;
	/**
	 * Rack rows by key 1 to 21; getbyte and okPressed walk all of them.
	 */
	Map<Integer, HousingWare> housingware = new HashMap<Integer, HousingWare>();
	private Label label_2;
	/**
	 * Saved rack rows for an existing line in row order: element 0 fills the main row and element
	 * i fills spare row i. Stays null for a new line or when the load throws.
	 */
	List<WarehouseDto> wareList;
	int count;
	private Combo cb_wares_1;
	BrandCombo bcb_wares;

	public HousingDialog(Shell parentShell, HousingManager opener,
			List<String> list, int selectedIdx, String gubun, String autochk,
			String recvdt, int recvseq, int count) {
		super(parentShell);

		this.brandcd = opener.bcb_brands.getSelectionValue();
		this.opener = opener;
		this.list = list;
		this.selectedIdx = selectedIdx;
		this.gubun = gubun;
		this.autochk = autochk;
		this.recvdt = recvdt;
		this.recvseq = recvseq;
		this.count = count;

		try {
			// Saved racks are looked up only for an existing line, by brand, date, header number
			// and the row number at position 0; a failure is only printed and the rows start
			// unselected.
			if (list != null)
				this.wareList = WarehouseDao.get().getWareRack(
						opener.bcb_brands.getSelectionValue(), recvdt, recvseq,
						list.get(0));

		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * Builds the product fields, the quantity and remark fields, the planned date and a scrolled
	 * grid of 21 rack rows, then fills the warehouse lists and copies the edited row in.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {

		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1,
				1));
		container.setLayout(new GridLayout(1, false));

		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(6, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1,
				1));

		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setText("상품코드");

		txt_prodcd = new Text(composite, SWT.BORDER);
		GridData gd_txt_prodcd = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_txt_prodcd.heightHint = 17;
		gd_txt_prodcd.widthHint = 120;
		txt_prodcd.setLayoutData(gd_txt_prodcd);
		txt_prodcd.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));

		Button btn_search = new Button(composite, SWT.NONE);
		GridData gd_btn_search = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_btn_search.heightHint = 25;
		btn_search.setLayoutData(gd_btn_search);

		btn_search.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				openProdcutListDialog();
			}
		});
		btn_search
				.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		btn_search.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N검색.png"));

		txt_prodnm = new Text(composite, SWT.BORDER);
		GridData gd_txt_prodnm = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gd_txt_prodnm.heightHint = 17;
		gd_txt_prodnm.widthHint = 300;
		txt_prodnm.setLayoutData(gd_txt_prodnm);
		txt_prodnm.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));

		txt_prodesc = new Text(composite, SWT.BORDER);
		GridData gd_txt_prodesc = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_txt_prodesc.heightHint = 17;
		gd_txt_prodesc.widthHint = 120;
		txt_prodesc.setLayoutData(gd_txt_prodesc);
		txt_prodesc.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));

		Label lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setText("수량");

		txt_befqty = new Text(composite, SWT.RIGHT | SWT.BORDER);
		GridData gd_txt_befqty = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_txt_befqty.widthHint = 80;
		txt_befqty.setLayoutData(gd_txt_befqty);
		txt_befqty.setText("0");
		txt_befqty.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));

		// Four empty labels complete the six-column row so the next label starts a new row.
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setText("확인수량");

		txt_realqty = new Text(composite, SWT.RIGHT | SWT.BORDER);
		GridData gd_txt_realqty = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_txt_realqty.widthHint = 80;
		txt_realqty.setLayoutData(gd_txt_realqty);
		txt_realqty.setText("0");
		txt_realqty.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));

		// Same padding as above to finish the confirmed-quantity row.
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false,
				false, 1, 1));
		lblNewLabel_2.setText("비고(Order No.)");

		txt_remark = new Text(composite, SWT.BORDER | SWT.WRAP | SWT.MULTI);
		GridData gd_txt_remark = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 5, 1);
		gd_txt_remark.heightHint = 80;
		gd_txt_remark.widthHint = 600;
		txt_remark.setLayoutData(gd_txt_remark);
		txt_remark.setTextLimit(100);
		txt_remark
				.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));

		Label label = new Label(composite, SWT.NONE);
		label.setText("입고예정일");

		txt_plandt = new Text(composite, SWT.BORDER);
		GridData gd_txt_plandt = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 2, 1);
		gd_txt_plandt.widthHint = 150;
		txt_plandt.setLayoutData(gd_txt_plandt);
		txt_plandt.setEnabled(true);
		// Enabled but not editable, so it still gets the mouse-up that opens the calendar, and the
		// date can only be set through that popup.
		txt_plandt.setEditable(false);
		txt_plandt.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));

		txt_plandt.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_plandt);
				calander.open();
			};
		});

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		ScrolledComposite scrolledComposite = new ScrolledComposite(composite,
				SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL); // 수평스크롤 바 추가
		scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				true, 5, 2));
		scrolledComposite.setExpandHorizontal(true);

		scrolledComposite.setExpandVertical(true);
		Composite composite_1 = new Composite(scrolledComposite, SWT.NONE);
		// Six columns match the six header labels: row name, warehouse, letter, level, cell and
		// quantity.
		composite_1.setLayout(new GridLayout(6, false));

		lblNewLabel_7 = new Label(composite_1, SWT.NONE);
		lblNewLabel_7.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_7 = new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1);
		gd_lblNewLabel_7.widthHint = 70;
		lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
		lblNewLabel_7.setText("랙 명");

		label_15 = new Label(composite_1, SWT.NONE);
		label_15.setAlignment(SWT.CENTER);
		GridData gd_label_15 = new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1);
		gd_label_15.widthHint = 150;
		label_15.setLayoutData(gd_label_15);
		label_15.setText("예비창고");

		lblNewLabel_8 = new Label(composite_1, SWT.NONE);
		lblNewLabel_8.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_8 = new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1);
		gd_lblNewLabel_8.widthHint = 70;
		lblNewLabel_8.setLayoutData(gd_lblNewLabel_8);
		lblNewLabel_8.setText("랙위치");

		lblNewLabel_9 = new Label(composite_1, SWT.NONE);
		lblNewLabel_9.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_9 = new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1);
		gd_lblNewLabel_9.widthHint = 70;
		lblNewLabel_9.setLayoutData(gd_lblNewLabel_9);
		lblNewLabel_9.setText("층");

		lblNewLabel_10 = new Label(composite_1, SWT.NONE);
		lblNewLabel_10.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_10 = new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1);
		gd_lblNewLabel_10.widthHint = 70;
		lblNewLabel_10.setLayoutData(gd_lblNewLabel_10);
		lblNewLabel_10.setText("셀");

		lblNewLabel_11 = new Label(composite_1, SWT.NONE);
		lblNewLabel_11.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER,
				false, false, 1, 1));

		lblNewLabel_11.setText("수량");

		label_2 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 6,
				1));

		lblNewLabel_6 = new Label(composite_1, SWT.NONE);
		lblNewLabel_6.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false,
				false, 1, 1));
		lblNewLabel_6.setAlignment(SWT.CENTER);
		lblNewLabel_6.setText("대표랙");

		cb_wares = new Combo(composite_1, SWT.NONE);
		GridData gd_cb_wares = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gd_cb_wares.widthHint = 150;
		cb_wares.setLayoutData(gd_cb_wares);
		// Placeholder at index 0; setWareNameCheck later appends the session warehouses and calls
		// selectIdex(1).
		cb_wares.setItems(new String[] { "창고선택" });
		cb_wares.select(0);
		bcb_wares = new BrandCombo(this.cb_wares);

		cb_sparerack1_3 = new Combo(composite_1, SWT.READ_ONLY);
		cb_sparerack1_3.setTouchEnabled(true);
		// This order must stay in step with setProdcutRackInfo: blank at 0, A to Z at 1 to 26, IV
		// at 27 and IX at 28.
		cb_sparerack1_3.setItems(new String[] { "", "A", "B", "C", "D", "E",
				"F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
				"R", "S", "T", "U", "V", "W", "X", "Y", "Z", "IV", "IX" });
		GridData gd_cb_sparerack1_3 = new GridData(SWT.CENTER, SWT.CENTER,
				false, false, 1, 1);
		gd_cb_sparerack1_3.widthHint = 30;
		cb_sparerack1_3.setLayoutData(gd_cb_sparerack1_3);
		// The main row's location combos are disabled because only init and setProdcdInfo set
		// them, from the RackDao lookup.
		cb_sparerack1_3.setEnabled(false);

		cb_sparerack1_4 = new Combo(composite_1, SWT.READ_ONLY);
		cb_sparerack1_4.setTouchEnabled(true);
		cb_sparerack1_4.setItems(new String[] { "", "1", "2", "3", "4", "5" });
		GridData gd_cb_sparerack1_4 = new GridData(SWT.CENTER, SWT.CENTER,
				false, false, 1, 1);
		gd_cb_sparerack1_4.widthHint = 30;
		cb_sparerack1_4.setLayoutData(gd_cb_sparerack1_4);
		cb_sparerack1_4.setEnabled(false);

		cb_sparerack1_5 = new Combo(composite_1, SWT.READ_ONLY);
		cb_sparerack1_5.setTouchEnabled(true);
		cb_sparerack1_5.setItems(new String[] { "", "1", "2", "3", "4", "5",
				"6", "7", "8", "9", "10", "11" });
		GridData gd_cb_sparerack1_5 = new GridData(SWT.CENTER, SWT.CENTER,
				false, false, 1, 1);
		gd_cb_sparerack1_5.widthHint = 30;
		cb_sparerack1_5.setLayoutData(gd_cb_sparerack1_5);
		cb_sparerack1_5.setEnabled(false);

		text_1 = new Text(composite_1, SWT.BORDER);
		GridData gd_text_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		gd_text_1.widthHint = 80;
		text_1.setLayoutData(gd_text_1);
		// Each key release recomputes the confirmed total from every rack quantity.
		text_1.addKeyListener(new KeyListener() {

			@Override
			public void keyReleased(KeyEvent e) {
				getbyte();

			}

			@Override
			public void keyPressed(KeyEvent e) {

			}

		});

		// The main row is registered under key 1 with the main warehouse wrapper.
		housingware.put(1, new HousingWare(cb_sparerack1_3, cb_sparerack1_4,
				this.cb_sparerack1_5, text_1, 1, cb_wares, bcb_wares));

		// Builds spare rows 1 to 20 under keys 2 to 21. The cb_sparerack1, cb_sparerack1_1,
		// cb_sparerack1_2, text_2, cb_wares_1 and bcb_wares1 fields are reassigned on every pass,
		// so after the loop they point at the last row and each row is reached through
		// housingware.
		for (int i = 1; i < 21; i++) {

			Label label_1 = new Label(composite_1, SWT.NONE);
			label_1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false,
					false, 1, 1));
			lblNewLabel_6.setAlignment(SWT.CENTER);
			label_1.setText("예비랙" + i);
			this.cb_wares_1 = new Combo(composite_1, SWT.NONE);
			cb_wares_1.setItems(new String[] { "창고선택" });
			GridData gd_cb_wares_1 = new GridData(SWT.FILL, SWT.CENTER, false,
					false, 1, 1);
			gd_cb_wares_1.widthHint = 150;
			cb_wares_1.setLayoutData(gd_cb_wares_1);
			cb_wares_1.select(0);
			this.bcb_wares1 = new BrandCombo(this.cb_wares_1);

			cb_sparerack1 = new Combo(composite_1, SWT.CENTER | SWT.READ_ONLY);
			GridData gd_cb_sparerack1 = new GridData(SWT.CENTER, SWT.CENTER,
					false, false, 1, 1);
			gd_cb_sparerack1.widthHint = 30;
			cb_sparerack1.setLayoutData(gd_cb_sparerack1);
			cb_sparerack1.setItems(new String[] { "", "A", "B", "C", "D", "E",
					"F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
					"R", "S", "T", "U", "V", "W", "X", "Y", "Z", "IV", "IX" });

			cb_sparerack1_1 = new Combo(composite_1, SWT.READ_ONLY);
			GridData gd_cb_sparerack1_1 = new GridData(SWT.CENTER, SWT.CENTER,
					false, false, 1, 1);
			gd_cb_sparerack1_1.widthHint = 30;
			cb_sparerack1_1.setLayoutData(gd_cb_sparerack1_1);
			cb_sparerack1_1.setItems(new String[] { "", "1", "2", "3", "4", "5" });

			cb_sparerack1_2 = new Combo(composite_1, SWT.READ_ONLY);
			GridData gd_cb_sparerack1_2 = new GridData(SWT.CENTER, SWT.CENTER,
					false, false, 1, 1);
			gd_cb_sparerack1_2.widthHint = 30;
			cb_sparerack1_2.setLayoutData(gd_cb_sparerack1_2);
			cb_sparerack1_2.setItems(new String[] { "", "1", "2", "3", "4", "5",
					"6", "7", "8", "9", "10", "11" });

			text_2 = new Text(composite_1, SWT.BORDER);
			GridData gd_text_2 = new GridData(SWT.FILL, SWT.CENTER, false,
					false, 1, 1);
			gd_text_2.widthHint = 80;
			text_2.setLayoutData(gd_text_2);

			text_2.addKeyListener(new KeyListener() {

				@Override
				public void keyReleased(KeyEvent e) {
					getbyte();

				}

				@Override
				public void keyPressed(KeyEvent e) {

				}

			});

			// The row's warehouse list must be filled before the preselection below, since
			// selectValue can only pick an item already added.
			setWareNameCheck1();

			// Spare row i takes wareList element i because element 0 belongs to the main row; with
			// three saved rows the main row and spare rows 1 and 2 are filled.
			if (wareList != null && wareList.size() > i) {
				this.bcb_wares1.selectValue(wareList.get(i).getWarecd());
				int neccd1 = setProdcutRackInfo(wareList.get(i).getNeccd1());
				cb_sparerack1.select(neccd1);
				// Level and cell go straight through Integer.parseInt, so they must be numeric;
				// level "3" selects index 3, which is item "3".
				cb_sparerack1_1.select(Integer.parseInt(wareList.get(i)
						.getNeccd2()));
				cb_sparerack1_2.select(Integer.parseInt(wareList.get(i)
						.getNeccd3()));
				// Setting text from code fires no key event, so txt_realqty is not recomputed
				// here.
				text_2.setText(wareList.get(i).getAftqty());

			}

			housingware
					.put(i + 1, new HousingWare(cb_sparerack1, cb_sparerack1_1,
							cb_sparerack1_2, text_2, i + 1, cb_wares_1,
							bcb_wares1));

		}

		new Label(composite, SWT.NONE);

		scrolledComposite.setContent(composite_1);
		// The minimum size is the grid's preferred size, so the scroll bars show whenever the
		// visible area is smaller than the 21 rows.
		scrolledComposite.setMinSize(composite_1.computeSize(SWT.DEFAULT,
				SWT.DEFAULT));

		// The main warehouse list is filled only after the loop and must come before init, which
		// selects the warehouse of wareList element 0 in it.
		setWareNameCheck();
		init();

		return container;
	}

	/**
	 * Sums the quantity text of all 21 rows, the main row's text_1 included, counting blank as 0
	 * and passing other text through YDMAStringUtil.convertToInt, then writes the total into
	 * txt_realqty and replaces anything typed there. Example: main 5, spare row 1 blank and spare
	 * row 2 showing 3 give 8.
	 */
	protected void getbyte() {
		int count = 0;
		for (Integer key : housingware.keySet()) {
			HousingWare dto = housingware.get(key);

			count += dto.getText_2().getText().equals("") ? 0 : YDMAStringUtil
					.convertToInt(dto.getText_2().getText());
		}
		txt_realqty.setText(String.valueOf(count));

	}

	/**
	 * Appends each non-null session warehouse with its name, code and display order to bcb_wares1,
	 * which at that moment is the spare row just built, then calls selectIdex(1). An exception is
	 * only printed, so the row keeps whatever was added before it.
	 */
	private void setWareNameCheck1() {
		try {
			List<WarehouseDto> contents = YDMASessonUtil.getWarecodelist();
			for (WarehouseDto list : contents) {
				if (list != null) {
					this.bcb_wares1.add(list.getWarenm(), list.getWarecd(),
							list.getDspseq());
				}
			}
			this.bcb_wares1.selectIdex(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as setWareNameCheck1 but for the main row's wrapper.
	 */
	private void setWareNameCheck() {
		try {
			List<WarehouseDto> contents = YDMASessonUtil.getWarecodelist();
			for (WarehouseDto list : contents) {
				if (list != null) {
					this.bcb_wares.add(list.getWarenm(), list.getWarecd(),
							list.getDspseq());
				}
			}
			this.bcb_wares.selectIdex(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the edited row into the form by position and does nothing for a new line; the rack
	 * lookup uses the product code just written into txt_prodcd.
	 */
	void init() {
		if (list != null) {
			int index = 0;
			String no = list.get(index++);
			txt_prodcd.setText(list.get(index++));
			String barcode = list.get(index++);
			txt_prodnm.setText(list.get(index++));
			txt_prodesc.setText(list.get(index++));
			txt_befqty.setText(list.get(index++)); // 수주수량
			txt_realqty.setText(list.get(index++));

			RackDao hDao = new RackDao();
			List<String> ract = null;
			try {
				ract = hDao.selectRackInfo(
						opener.bcb_brands.getSelectionValue(), txt_prodcd
								.getText());

				// RackDao result positions 3, 4 and 5 hold the letter, level and cell; a blank
				// level or cell selects the blank item at index 0.
				int idx = setProdcutRackInfo(ract.get(3));
				cb_sparerack1_3.select(idx);
				cb_sparerack1_4.select(ract.get(4).equals("") ? 0 : Integer
						.parseInt(ract.get(4)));
				cb_sparerack1_5.select(ract.get(5).equals("") ? 0 : Integer
						.parseInt(ract.get(5)));

				// The main row's warehouse and quantity come from saved rack element 0 when one
				// exists.
				if (wareList != null && wareList.size() > 0) {
					this.bcb_wares.selectValue(wareList.get(0).getWarecd());
					text_1.setText(wareList.get(0).getAftqty());

				}

			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE,
						"랙 조회시 오류가 발생하였습니다.\n" + e.getMessage());
				// On failure init returns before the remark and planned date are copied, so those
				// fields stay empty.
				return;
			}

			// Remark and planned date are read at fixed positions 12 and 15, not through index;
			// okPressed writes the planned date back to both 14 and 15.
			txt_remark.setText(list.get(12));
			String expectqty = list.get(index++);
			String pickupqty = list.get(index++);
			txt_plandt.setText(list.get(15));

		}
	}

	/**
	 * 랙 위치 문자를 콤보박스의 인덱스로 변환한다 (빈 값은 "A"로 처리)
	 */
	public int setProdcutRackInfo(String sparerack1) {
		// Any other text returns -1, and SWT's Combo.select ignores an out-of-range index, so the
		// combo keeps its current selection. Examples: "C" gives 3, matching item 3 of the letter
		// combo; null or blank gives 1.
		int selectIdx = -1;
		String neccd1 = sparerack1;
		if ((neccd1 == null) || ("".equals(neccd1))) {
			neccd1 = "A";
		}
		if (neccd1.equals("A")) {
			selectIdx = 1;
		} else if (neccd1.equals("B")) {
			selectIdx = 2;
		} else if (neccd1.equals("C")) {
			selectIdx = 3;
		} else if (neccd1.equals("D")) {
			selectIdx = 4;
		} else if (neccd1.equals("E")) {
			selectIdx = 5;
		} else if (neccd1.equals("F")) {
			selectIdx = 6;
		} else if (neccd1.equals("G")) {
			selectIdx = 7;
		} else if (neccd1.equals("H")) {
			selectIdx = 8;
		} else if (neccd1.equals("I")) {
			selectIdx = 9;
		} else if (neccd1.equals("J")) {
			selectIdx = 10;
		} else if (neccd1.equals("K")) {
			selectIdx = 11;
		} else if (neccd1.equals("L")) {
			selectIdx = 12;
		} else if (neccd1.equals("M")) {
			selectIdx = 13;
		} else if (neccd1.equals("N")) {
			selectIdx = 14;
		} else if (neccd1.equals("O")) {
			selectIdx = 15;
		} else if (neccd1.equals("P")) {
			selectIdx = 16;
		} else if (neccd1.equals("Q")) {
			selectIdx = 17;
		} else if (neccd1.equals("R")) {
			selectIdx = 18;
		} else if (neccd1.equals("S")) {
			selectIdx = 19;
		} else if (neccd1.equals("T")) {
			selectIdx = 20;
		} else if (neccd1.equals("U")) {
			selectIdx = 21;
		} else if (neccd1.equals("V")) {
			selectIdx = 22;
		} else if (neccd1.equals("W")) {
			selectIdx = 23;
		} else if (neccd1.equals("X")) {
			selectIdx = 24;
		} else if (neccd1.equals("Y")) {
			selectIdx = 25;
		} else if (neccd1.equals("Z")) {
			selectIdx = 26;
		} else if (neccd1.equals("IV")) {
			selectIdx = 27;
		} else if (neccd1.equals("IX")) {
			selectIdx = 28;
		}
		return selectIdx;
	}

	/**
	 * 상품정보 리스트 다이얼로그 호출
	 */
	void openProdcutListDialog() {
		// The product list dialog is given this dialog as its second argument.
		ProductListForHousingDialog hd = new ProductListForHousingDialog(
				getShell(), this, null);
		YMDAResourceManager.dispose();
		hd.open();
	}

	/**
	 * 검색한 상품을 상품정보에 세팅해준다
	 */
	public void setProdcdInfo(String prodcd, String prodnm, String specdes) {
		// The product fields change before the rack lookup, so when the lookup fails they show the
		// new product while the main rack combos keep their earlier values.
		txt_prodcd.setText(prodcd);
		txt_prodnm.setText(prodnm);
		txt_prodesc.setText(specdes);

		RackDao hDao = new RackDao();
		List<String> ract;
		try {
			ract = hDao.selectRackInfo(
					this.opener.bcb_brands.getSelectionValue(),
					txt_prodcd.getText());

		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE,
					"랙 저장시 오류가 발생하였습니다.\n" + e.getMessage());
			return;
		}

		int idx = setProdcutRackInfo(ract.get(3));
		cb_sparerack1_3.select(idx);
		cb_sparerack1_4.select(ract.get(4).equals("") ? 0 : Integer
				.parseInt(ract.get(4)));
		cb_sparerack1_5.select(ract.get(5).equals("") ? 0 : Integer
				.parseInt(ract.get(5)));
	}

	@Override
	protected void okPressed() {
		// Each check shows a message and returns, keeping the dialog open; super.okPressed closes
		// it only after every database call below succeeds.
		List<String> saveList = new ArrayList<String>();

		String prodcd = txt_prodcd.getText().trim();
		String prodnm = txt_prodnm.getText().trim();
		String prodesc = txt_prodesc.getText().trim();

		String befqty = txt_befqty.getText().trim();
		String realqty = txt_realqty.getText().trim();

		if (befqty.trim().equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "수량을 입력하신 후에 진행하여 주시기 바랍니다.");
			return;
		}

		String realdt = opener.txt_realdt.getText();

		int brandcd = opener.bcb_brands.getSelectionValue();
		int warecd = this.bcb_wares.getSelectionValue();
		List<HousingWare> housingWares = new ArrayList<HousingWare>();
		// Only rows with all three location parts chosen are kept; a row with any blank part is
		// skipped whatever its warehouse or quantity. The main row is kept only when the rack
		// lookup filled its disabled combos.
		for (Integer key : housingware.keySet()) {
			HousingWare shopProductSave = housingware.get(key);
			int warecd1 = shopProductSave.bcb_wares.getSelectionValue();
			String rack1 = shopProductSave.cb_sparerack1.getText().trim();
			String rack2 = shopProductSave.cb_sparerack1_1.getText().trim();
			String rack3 = shopProductSave.cb_sparerack1_2.getText().trim();
			if (rack1.equals("") || rack2.equals("") || rack3.equals("")) {
				continue;
			}

			housingWares.add(shopProductSave);

		}

		// 입고창고 선택안한경우
		Long ware = housingWares.stream()
				.filter(d -> d.bcb_wares.getSelectionValue() == -1).count();
		if (ware > 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"예비창고를 입력하지 않은 랙이 있습니다. 창고입력후에 진행하여 주시기 바랍니다.");
			return;
		}

		// 재고수량 입력안한경우
		Long cnt = housingWares.stream()
				.filter(d -> d.getText_2().getText().equals("")).count();
		if (cnt > 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"재고수량이 입력되지 않은 랙이 있습니다. 예비랙 재고수량 입력후에 진행하여 주시기 바랍니다.");
			return;
		}

		// 예비랙 배치수량이 입고수량보다 많을경우
		int sum = 0;
		// Quantities are parsed strictly here; text that is not an integer makes Integer.parseInt
		// throw NumberFormatException out of this method.
		for (HousingWare dto : housingWares) {
			sum += Integer.parseInt(dto.getText_2().getText());
		}

		// realqty is whatever txt_realqty shows; getbyte keeps it at the total of all rows after
		// typing, but it can also be edited directly. Example: confirmed 10 with kept rows 6 and 5
		// sums to 11 and is rejected, while 6 and 4 pass.
		if (YDMAStringUtil.convertToInt(realqty) < sum) {
			MessageDialog.openInformation(getShell(), TITLE,
					"입고수량보다 랙의 수량이 많습니다. 다시 입력하시고 저장하여 주시기 바랍니다.");
			return;
		}

		String remark = txt_remark.getText().trim();
		String plandt = txt_plandt.getText().trim();

		// For an existing line the row is updated in place and refresh redraws the opener's table;
		// positions 7 to 11 are cleared, 13 becomes "T", which the "X" check further down does not
		// reject, and the planned date goes to 14 and 15.
		if (this.list != null) {
			this.list.set(1, prodcd);
			this.list.set(3, prodnm);
			this.list.set(4, prodesc);
			this.list.set(5, befqty);
			this.list.set(6, realqty);
			this.list.set(7, "");
			this.list.set(8, "");
			this.list.set(9, "");
			this.list.set(10, "");
			this.list.set(11, "");
			this.list.set(12, remark);
			this.list.set(13, "T");
			this.list.set(14, plandt);
			this.list.set(15, plandt);

			saveList.addAll(this.list);

			opener.tableViewer_recvdtl.refresh();
		} else {
			@SuppressWarnings("unchecked")
			List<List<String>> contents = (List<List<String>>) opener.tableViewer_recvdtl
					.getInput();
			// A table with no input gets a new empty list so the new row has a place to go.
			if (contents == null) {
				contents = new ArrayList<List<String>>();
				opener.tableViewer_recvdtl.setInput(contents);
			}

			// The new row number is one more than the last row's number, not the row count: rows
			// numbered 1, 2 and 5 give 6, and an empty table gives 1.
			int count = contents.size();
			if (count != 0) {
				List<String> tmplist = contents.get(count - 1);
				count = Integer.parseInt(tmplist.get(0));
			}

			List<String> listNew = new ArrayList<String>();
			int index = 0;
			listNew.add(index, String.valueOf(count + 1));
			// Positions 1 and 2 both take the product code.
			listNew.add(1, prodcd);
			listNew.add(2, prodcd);
			listNew.add(3, prodnm);
			listNew.add(4, prodesc);
			listNew.add(5, befqty);
			listNew.add(6, realqty);
			listNew.add(7, "");
			listNew.add(8, "");
			listNew.add(9, "");
			listNew.add(10, "");
			listNew.add(11, "");
			listNew.add(12, remark);
			listNew.add(13, "T");
			listNew.add(14, plandt);
			listNew.add(15, plandt);

			// The row is in the table before the confirmation and database calls below, and an
			// early return leaves it there.
			contents.add(listNew);

			saveList.addAll(listNew);

			// 테이블에 입력한 내용이 보이도록 처리한다.
			opener.tableViewer_recvdtl.getGrid().deselectAll();
			opener.tableViewer_recvdtl.refresh();
		}

		// Shadows the wareList field: it holds only the complete rows built now, not the rows
		// loaded at construction.
		List<WarehouseDto> wareList = new ArrayList<WarehouseDto>();

		for (HousingWare dto : housingWares) {
			WarehouseDto wareDto = new WarehouseDto();
			// necseq is the row's map key, 1 for the main rack and up to 21.
			wareDto.setNecseq(String.valueOf(dto.getSeq()));
			wareDto.setWarecd(dto.getBcb_wares().getSelectionValue());
			wareDto.setNeccd1(dto.getCb_sparerack1().getText());
			wareDto.setNeccd2(dto.getCb_sparerack1_1().getText());
			wareDto.setNeccd3(dto.getCb_sparerack1_2().getText());
			wareDto.setQty(dto.getText_2().getText());
			wareList.add(wareDto);
		}

		HousingDao hDao = new HousingDao();
		try {
			// seq keeps the header number from before saving, since insertRecvManager may replace
			// recvseq below.
			int seq = recvseq;
			this.opener.resetOpener(wareList, prodcd);

			if (this.list == null) {

				@SuppressWarnings("unchecked")
				List<List<String>> chekedContents = (List<List<String>>) opener.tableViewer_recvdtl
						.getInput();

				// A new line also needs a non-empty table, a real date not before today, and no
				// product flagged "X".
				if (chekedContents == null || chekedContents.size() == 0) {
					MessageDialog.openInformation(getShell(), TITLE,
							"저장할 내역이 없습니다.");
					return;
				}
				// 검증 로직
				String confnam = opener.txt_confnam.getText().trim();
				String contno = opener.txt_contno.getText().trim();
				String toDate = YDMATimeUtil.getCurrentTimeByFreeFormat("yyyyMMdd");
				// Both values are compared as yyyyMMdd text, where string order equals date order;
				// a positive result means realdt is before today and is rejected, while today
				// itself passes.
				int result1 = toDate.compareTo(realdt);

				if (result1 > 0) {
					MessageDialog.openInformation(getShell(), TITLE,
							"실 입고일자를 오늘보다 이전 일자로는 등록 할수 없습니다. 오늘이나 오늘 이후로 등록하십시오");
					return;
				}

				// contents랑 chekedContents 랑 값은 같다
				for (List<String> order : chekedContents) {
					// 체크로직 X - 상품코드 체크
					if ("X".equals(order.get(13))) {
						MessageDialog.openInformation(getShell(), TITLE,
								"상품코드가 등록되지 않은 상품이 있습니다." + "\nNo."
										+ order.get(0) + "\n" + order.get(1)
										+ "\n" + order.get(3));
						return;
					}
				}
				// 저장 유-무 결정
				String recvdesc = "";
				// With three rows whose first name is N the summary reads "N 외 3개", counting the
				// first row too.
				if (chekedContents.size() > 1) {
					recvdesc = chekedContents.get(0).get(3) + " 외 "
							+ chekedContents.size() + "개";
				} else {
					recvdesc = chekedContents.get(0).get(3);
				}

				String gubun = opener.combo_gubun_dtl.getText();
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE,
						"상품내역을  저장하시겠습니까?" + "\n[ " + gubun + " ] " + recvdesc);
				if (flag) {

					// Blank ordered or confirmed quantities become "0" in every table row before
					// the totals are summed.
					for (List<String> list : chekedContents) {
						if (list.get(5).trim().length() == 0) {
							list.set(5, "0");
						}
						if (list.get(6).trim().length() == 0) {
							list.set(6, "0");
						}
					}

					// This local today's date is what insertRecvManager receives; recvWareInsert
					// below lies outside this block and uses the recvdt field.
					String recvdt = YDMATimeUtil
							.getCurrentTimeByFreeFormat("yyyyMMdd");

					// 총 수주수량/수주수량 컬럼
					int totalBeforeQty = 0;
					// Text that is not a number adds nothing to the totals.
					for (List<String> list : chekedContents) {
						try {
							int beforeQty = Integer.parseInt(list.get(5));
							totalBeforeQty += beforeQty;
						} catch (NumberFormatException e) {
							// no operation
						}
					}

					// 총 확인수량/네고수량 컬럼
					int totalAfterQty = 0;
					for (List<String> list : chekedContents) {
						try {
							int afterQty = Integer.parseInt(list.get(6));
							totalAfterQty += afterQty;
						} catch (NumberFormatException e) {
							// no operation
						}
					}

					// Arrays.asList wraps saveList as a one-row list; the returned number becomes
					// recvseq, which recvWareInsert below then uses.
					recvseq = hDao.insertRecvManager(brandcd,
							Arrays.asList(saveList), recvdt, gubun, recvdesc,
							totalBeforeQty, totalAfterQty, confnam, contno,
							realdt, plandt, seq);
				} else {
					return;
				}
			} else {
				// For an existing line with at least one complete rack row, the old rack rows are
				// deleted and the line quantities and the opener's totals updated before the new
				// rows are inserted.
				if (wareList != null && wareList.size() > 0) {
					hDao.deleteRecvWare(this.list, this.recvdt, seq, brandcd,
							warecd);
					hDao.updateRecvDtlQty(befqty, realqty, recvdt, seq,
							this.list, brandcd,
							opener.txt_totalcntBefore.getText(),
							opener.txt_totalcntAfter.getText());

				}

			}

			// Both paths end here, storing the complete rack rows under the current header number.
			hDao.recvWareInsert(wareList, saveList, recvdt, recvseq, brandcd,
					warecd, befqty, realdt);

			// When the header number was -1 before saving, the opener's header list is searched
			// again with its current search text.
			if (seq == -1) {
				opener.searchRecvMst(true, "",
						opener.txt_search_condition.getText().trim());
			}

			opener.getRecvDtl(selectedIdx == -1 ? 0 : selectedIdx);

		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE,
					"랙 저장시 오류가 발생하였습니다.\n" + e.getMessage());
			// The dialog stays open, and the table edits made above remain.
			return;
		}

		super.okPressed();
		}

	/**
	 * Leaves the removal to the opener and closes through super.close, so neither okPressed nor
	 * cancelPressed runs.
	 */
	void delete() {
		opener.deleteProdcd();
		super.close();
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// Using the OK id routes this button to okPressed.
		button_save = createButton(parent, OK, "저장", false);
		// Id 7 is neither OK nor CANCEL, so the standard JFace button handling does nothing for it
		// and the listener below does the work.
		button_del = createButton(parent, 7, "삭제", false);
		button_save.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N저장.png"));
		button_del.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N삭제.png"));

		button_del.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				delete();
			}
		});

		// A new line has nothing to delete.
		if (this.list == null)
			button_del.setEnabled(false);

		if (this.gubun != null && this.gubun.equals("재고차이")) {
			button_save.setEnabled(false);
			button_del.setEnabled(false);
		}

		// Checked after the other rules: for "반품" save stays enabled and delete is disabled even
		// for an existing line.
		if (this.gubun != null && this.gubun.equals("반품")) {
			button_save.setEnabled(true);
			button_del.setEnabled(false);
		}

		btnCancel = createButton(parent, CANCEL, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage(
				"com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// The dialog opens at a fixed 750 by 570 size, and the rack grid scrolls inside it.
		return new Point(750, 570);
	}

	private Button btnCancel;
}
