/*
 * Lets the user split an outgoing quantity for one product across its main rack and the other rack
 * locations in `list`, then rewrites the stored rack rows. createDialogArea builds a seven-column
 * grid with one row per rack and registers each row's widgets as a HousingWare in the
 * `housingware` map. It then calls setWareNameCheck and init, which fill the main row from the
 * first summList entry. Every key release in an outgoing-quantity field calls getbyte, which
 * totals all those fields into the confirmed-quantity box. okPressed checks the entries against
 * stock and against the ordered total, then deletes the existing rows for the first summList entry
 * and inserts one PickupDto per kept row.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.tot.data.dao.PickupDto;
import com.qualevex.mlink.tot.data.dao.SummeryDto;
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
 * JFace dialog whose OK button ("저장") saves the rack split and whose Cancel button ("닫기") closes
 * the dialog; TITLE serves as both the shell text and the heading of every message box.
 */
public class SupplyDialog extends CommandDialog {
	String TITLE = "입출고관리";
	SupplyManager opener;
	int selectedIdx;
	int rackSize = 0;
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
	private Text txt_prodcd;
	private Text txt_prodnm;
	String recvdt;
	int recvseq;
	public int brandcd;
	List<SummeryDto> list;
	BrandCombo bcb_wares1;
	/**
	 * Row widgets by key: key 1 is the main rack row, and key i+2 is the spare row built from
	 * list.get(i). Because matching entries are skipped, the keys can have gaps, for example 1, 2
	 * and 4.
	 */
	Map<Integer, HousingWare> housingware = new HashMap<Integer, HousingWare>();
	private Label label_2;
	List<WarehouseDto> wareList;
	int count;
	/**
	 * Each spare-row widget field like this one is overwritten on every loop pass, so after
	 * createDialogArea it only refers to the last spare row; the HousingWare objects keep the
	 * references for every row.
	 */
	private Combo cb_wares_1;
	BrandCombo bcb_wares;
	List<PickupDto> summList;
	private Label lblNewLabel_2;
	private Text text_3;
	private Text text_4;
	String prodnm;

	/**
	 * Holds the widgets of one grid row so that getbyte and okPressed can read any row in the same
	 * way. text_2 is the editable outgoing-quantity field and text_3 is the disabled stock field,
	 * whatever the names of the dialog fields that were passed in.
	 */
	public static class HousingWare {
		private Combo cb_sparerack1;
		private Combo cb_sparerack1_1;
		private Combo cb_sparerack1_2;
		private Text text_2;
		private int seq;
		Combo cb_wares_1;
		BrandCombo bcb_wares;
		private Text text_3;
		
		
		/**
		 * Argument order matters: the quantity field goes in fourth and the stock field last. The
		 * main row passes text_1 and text_3, and spare rows pass text_2 and text_4. `i` becomes
		 * seq and equals the map key.
		 */
		public HousingWare(Combo cb_sparerack1, Combo cb_sparerack1_1, Combo cb_sparerack1_2, Text text_2, int i ,Combo cb_wares_1, BrandCombo bcb_wares, Text text_3) {
			this.cb_sparerack1 = cb_sparerack1;
			this.cb_sparerack1_1 = cb_sparerack1_1;
			this.cb_sparerack1_2 = cb_sparerack1_2;
			this.text_2 = text_2;
			this.seq=i;
			this.cb_wares_1 = cb_wares_1;
			this.bcb_wares = bcb_wares;
			this.text_3 = text_3;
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
		public Text getText_3() {
			return text_3;
		}
		public void setText_3(Text text_3) {
			this.text_3 = text_3;
		}
		
		
	}

	/**
	 * Only stores the arguments; the widgets are built later in createDialogArea. summList must
	 * hold at least one row whenever `list` is non-empty, because the matching filters read
	 * summList.get(0).
	 */
	public SupplyDialog(Shell parentShell, SupplyManager opener, int brandcd, List<SummeryDto> list, List<PickupDto> summList, String prodnm) {
		super(parentShell);
		this.brandcd = brandcd;
		this.opener = opener;
		this.list = list;
		this.summList = summList;
		this.prodnm = prodnm;
	}

	/**
	 * Builds a header holding the product code and name, the ordered quantity and the confirmed
	 * quantity, followed by a scrolled rack grid. It finishes by filling the warehouse combos and
	 * loading the data through init.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(6, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setText("상품코드");

		txt_prodcd = new Text(composite, SWT.BORDER);
		txt_prodcd.setEditable(false);
		GridData gd_txt_prodcd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodcd.widthHint = 120;
		txt_prodcd.setLayoutData(gd_txt_prodcd);
		txt_prodcd.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));

		Button btn_search = new Button(composite, SWT.NONE);
		btn_search.setEnabled(false);
		btn_search.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));

		txt_prodnm = new Text(composite, SWT.BORDER);
		txt_prodnm.setEditable(false);
		GridData gd_txt_prodnm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_prodnm.widthHint = 300;
		txt_prodnm.setLayoutData(gd_txt_prodnm);
		txt_prodnm.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		new Label(composite, SWT.NONE);

		Label lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setText("주문수량");

		txt_befqty = new Text(composite, SWT.RIGHT | SWT.BORDER);
		txt_befqty.setEditable(false);
		GridData gd_txt_befqty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_befqty.widthHint = 80;
		txt_befqty.setLayoutData(gd_txt_befqty);
		txt_befqty.setText("0");
		txt_befqty.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setText("확인수량");

		txt_realqty = new Text(composite, SWT.RIGHT | SWT.BORDER);
		txt_realqty.setEditable(false);
		GridData gd_txt_realqty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_realqty.widthHint = 80;
		txt_realqty.setLayoutData(gd_txt_realqty);
		txt_realqty.setText("0");
		txt_realqty.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		// Spans five columns and two rows of the six-column header grid; setMinSize below makes
		// scroll bars appear once the rack rows are taller or wider than this area.
		ScrolledComposite scrolledComposite = new ScrolledComposite(composite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 5, 2));
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

		// Seven columns that match the headers: rack name, warehouse, rack letter, floor, cell,
		// stock quantity and outgoing quantity.
		Composite composite_1 = new Composite(scrolledComposite, SWT.NONE);
		composite_1.setLayout(new GridLayout(7, false));

		lblNewLabel_7 = new Label(composite_1, SWT.NONE);
		lblNewLabel_7.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_7 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_7.widthHint = 70;
		lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
		lblNewLabel_7.setText("랙 명");

		label_15 = new Label(composite_1, SWT.NONE);
		label_15.setAlignment(SWT.CENTER);
		GridData gd_label_15 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_label_15.widthHint = 120;
		label_15.setLayoutData(gd_label_15);
		label_15.setText("예비창고");

		lblNewLabel_8 = new Label(composite_1, SWT.NONE);
		lblNewLabel_8.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_8 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_8.widthHint = 70;
		lblNewLabel_8.setLayoutData(gd_lblNewLabel_8);
		lblNewLabel_8.setText("랙위치");

		lblNewLabel_9 = new Label(composite_1, SWT.NONE);
		lblNewLabel_9.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_9 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_9.widthHint = 70;
		lblNewLabel_9.setLayoutData(gd_lblNewLabel_9);
		lblNewLabel_9.setText("층");

		lblNewLabel_10 = new Label(composite_1, SWT.NONE);
		lblNewLabel_10.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_10 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_10.widthHint = 70;
		lblNewLabel_10.setLayoutData(gd_lblNewLabel_10);
		lblNewLabel_10.setText("셀");

		lblNewLabel_2 = new Label(composite_1, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_2.setAlignment(SWT.CENTER);
		lblNewLabel_2.setText("재고수량");

		lblNewLabel_11 = new Label(composite_1, SWT.NONE);
		lblNewLabel_11.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_11.setText("출고수량");

		label_2 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 7, 1));

		lblNewLabel_6 = new Label(composite_1, SWT.NONE);
		lblNewLabel_6.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_6.setAlignment(SWT.CENTER);
		lblNewLabel_6.setText("대표랙");

		// Disabled, so the main rack's warehouse can only be set from code; "창고선택" is a
		// placeholder item at index 0.
		cb_wares = new Combo(composite_1, SWT.NONE);
		cb_wares.setEnabled(false);
		GridData gd_cb_wares = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_wares.widthHint = 100;
		cb_wares.setLayoutData(gd_cb_wares);
		cb_wares.setItems(new String[] { "창고선택" });
		cb_wares.select(0);
		bcb_wares = new BrandCombo(cb_wares);

		// Item index equals the value returned by setProdcutRackInfo: "" is 0, A is 1, Z is 26, IV
		// is 27 and IX is 28.
		cb_sparerack1_3 = new Combo(composite_1, SWT.READ_ONLY);
		cb_sparerack1_3.setTouchEnabled(true);
		cb_sparerack1_3.setItems(new String[] { "", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "IV",
				"IX" });
		GridData gd_cb_sparerack1_3 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_cb_sparerack1_3.widthHint = 30;
		cb_sparerack1_3.setLayoutData(gd_cb_sparerack1_3);
		cb_sparerack1_3.setEnabled(false);

		// Index equals the floor number (1 selects "1"), with 0 as the blank item, so a parsed
		// floor can be passed straight to select.
		cb_sparerack1_4 = new Combo(composite_1, SWT.READ_ONLY);
		cb_sparerack1_4.setTouchEnabled(true);
		cb_sparerack1_4.setItems(new String[] { "", "1", "2", "3", "4", "5" });
		GridData gd_cb_sparerack1_4 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_cb_sparerack1_4.widthHint = 30;
		cb_sparerack1_4.setLayoutData(gd_cb_sparerack1_4);
		cb_sparerack1_4.setEnabled(false);

		// Same scheme for the cell: index n shows "n" for 1 to 11, and index 0 is blank.
		cb_sparerack1_5 = new Combo(composite_1, SWT.READ_ONLY);
		cb_sparerack1_5.setTouchEnabled(true);
		cb_sparerack1_5.setItems(new String[] { "", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11" });
		GridData gd_cb_sparerack1_5 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_cb_sparerack1_5.widthHint = 30;
		cb_sparerack1_5.setLayoutData(gd_cb_sparerack1_5);
		cb_sparerack1_5.setEnabled(false);

		// Shows the stock held at the main rack and is filled by init from the matching `list`
		// entry.
		text_3 = new Text(composite_1, SWT.BORDER);
		text_3.setEnabled(false);
		text_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// The only editable field in the main row; it holds the outgoing quantity for the main
		// rack.
		text_1 = new Text(composite_1, SWT.BORDER);
		GridData gd_text_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_1.widthHint = 80;
		text_1.setLayoutData(gd_text_1);
		text_1.addKeyListener(new KeyListener() {
			public void keyReleased(KeyEvent e) {
				getbyte();
			}

			@Override
			public void keyPressed(KeyEvent e) {
			}
		});
		// The main row is always present and always has key 1, so okPressed includes it without a
		// stock check.
		housingware.put(1, new HousingWare(cb_sparerack1_3, cb_sparerack1_4, cb_sparerack1_5, text_1, 1, cb_wares, bcb_wares, text_3));
		// Entries of `list` that match the first summList row on brand, product, warehouse and all
		// three rack codes are the main rack itself and get no spare row; every other entry
		// becomes a spare row.
		for (int i = 0; i < list.size(); i++) {
			// Arrays.asList wraps just list.get(i), so the stream has one element and the result
			// is that element when it matches, or null when it does not.
			SummeryDto summdto = Arrays.asList(list.get(i)).stream().filter(d -> d.getBrandcd().equals(summList.get(0).getBrandcd())).filter(d -> d.getProdcd().equals(summList.get(0).getProdcd()))
					.filter(d -> d.getWarecd().equals(summList.get(0).getWarecd())).filter(d -> d.getNeccd1().equals(summList.get(0).getNeccd1()))
					.filter(d -> d.getNeccd2().equals(summList.get(0).getNeccd2())).filter(d -> d.getNeccd3().equals(summList.get(0).getNeccd3())).findAny().orElse(null);

			if (summdto == null) {
				Label label_1 = new Label(composite_1, SWT.NONE);
				label_1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
				lblNewLabel_6.setAlignment(SWT.CENTER);
				// Numbered from the list index, so skipping a matching entry leaves a gap, for
				// example 예비랙1 followed by 예비랙3.
				label_1.setText("예비랙" + (i + 1));

				cb_wares_1 = new Combo(composite_1, SWT.NONE);
				cb_wares_1.setEnabled(false);
				cb_wares_1.setItems(new String[] { "창고선택" });
				GridData gd_cb_wares_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_cb_wares_1.widthHint = 100;
				cb_wares_1.setLayoutData(gd_cb_wares_1);
				cb_wares_1.select(0);
				bcb_wares1 = new BrandCombo(cb_wares_1);

				cb_sparerack1 = new Combo(composite_1, SWT.READ_ONLY | SWT.CENTER);
				cb_sparerack1.setEnabled(false);
				GridData gd_cb_sparerack1 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
				gd_cb_sparerack1.widthHint = 30;
				cb_sparerack1.setLayoutData(gd_cb_sparerack1);
				cb_sparerack1.setItems(new String[] { "", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
						"IV", "IX" });

				cb_sparerack1_1 = new Combo(composite_1, SWT.READ_ONLY);
				cb_sparerack1_1.setEnabled(false);
				GridData gd_cb_sparerack1_1 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
				gd_cb_sparerack1_1.widthHint = 30;
				cb_sparerack1_1.setLayoutData(gd_cb_sparerack1_1);
				cb_sparerack1_1.setItems(new String[] { "", "1", "2", "3", "4", "5" });

				cb_sparerack1_2 = new Combo(composite_1, SWT.READ_ONLY);
				cb_sparerack1_2.setEnabled(false);
				GridData gd_cb_sparerack1_2 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
				gd_cb_sparerack1_2.widthHint = 30;
				cb_sparerack1_2.setLayoutData(gd_cb_sparerack1_2);
				cb_sparerack1_2.setItems(new String[] { "", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11" });

				text_4 = new Text(composite_1, SWT.BORDER);
				text_4.setEnabled(false);
				text_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

				text_2 = new Text(composite_1, SWT.BORDER);
				GridData gd_text_2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_text_2.widthHint = 80;
				text_2.setLayoutData(gd_text_2);
				text_2.addKeyListener(new KeyListener() {
					public void keyReleased(KeyEvent e) {
						getbyte();
					}

					@Override
					public void keyPressed(KeyEvent e) {
					}
				});
				// Must run after bcb_wares1 is created for this row and before selectValue below,
				// so that the combo already holds the warehouse entries.
				setWareNameCheck1();
				if (list != null && list.size() > i) {
					// The warecd value, like neccd2 and neccd3 below, is parsed with
					// Integer.parseInt, so these must be numeric strings; an empty string throws
					// NumberFormatException here, whereas init maps an empty value to 0.
					bcb_wares1.selectValue(Integer.parseInt(list.get(i).getWarecd()));
					// Converts the rack letter into the combo index; for example "C" gives 3.
					int neccd1 = setProdcutRackInfo(list.get(i).getNeccd1());
					cb_sparerack1.select(neccd1);
					cb_sparerack1_1.select(Integer.parseInt(list.get(i).getNeccd2()));
					cb_sparerack1_2.select(Integer.parseInt(list.get(i).getNeccd3()));
					// The stock for this location goes into the disabled stock field, which
					// okPressed later compares with the quantity the user enters.
					text_4.setText(list.get(i).getWareqty());
				}
				// The key is i+2 rather than a running count, so it stays tied to the list index.
				housingware.put((i+2), new HousingWare(cb_sparerack1, cb_sparerack1_1, cb_sparerack1_2, text_2, (i + 2), cb_wares_1,bcb_wares1, text_4));
			}

		}
		
		new Label(composite, SWT.NONE);
		scrolledComposite.setContent(composite_1);
		// Computes the grid's preferred size after all rows exist; if rows were added after this
		// call, the scrolled area would not grow to show them.
		scrolledComposite.setMinSize(composite_1.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		// Fills the main row's warehouse combo before init runs, so the combo already holds the
		// session entries when init selects the warehouse.
		setWareNameCheck();
		init();
		return container;
	}



	/**
	 * Adds up the outgoing-quantity field of every row and shows the total as the confirmed
	 * quantity. An empty field counts as 0, for example 3, 2 and empty give 5. Any non-numeric
	 * text makes Integer.parseInt throw, and the total is then not updated.
	 */
	protected void getbyte() {
		int count = 0;
		for (Integer key : housingware.keySet()) {
			HousingWare dto = housingware.get(key);
			count += (dto.getText_2().getText().equals("") ? 0 : Integer.parseInt(dto.getText_2().getText()));
		}
		txt_realqty.setText(String.valueOf(count));
	}

	/**
	 * Adds each non-null warehouse from the session list to the spare row that is being built
	 * (bcb_wares1) and selects index 1 as the default. Exceptions are only printed, which leaves
	 * the combo partly filled.
	 */
	private void setWareNameCheck1() {

		try {
			List<WarehouseDto> contents = YDMASessonUtil.getWarecodelist();
			for (WarehouseDto list : contents) {
				if (list != null) {
					bcb_wares1.add(list.getWarenm(), list.getWarecd(), list.getDspseq());
				}
			}
			bcb_wares1.selectIdex(1);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same as setWareNameCheck1, but fills the main row's combo (bcb_wares).
	 */
	private void setWareNameCheck() {

		try {
			List<WarehouseDto> contents = YDMASessonUtil.getWarecodelist();
			for (WarehouseDto list : contents) {
				if (list != null) {
					bcb_wares.add(list.getWarenm(), list.getWarecd(), list.getDspseq());
				}
			}
			bcb_wares.selectIdex(1);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Does nothing when summList is null. Otherwise it loads the header and the main row from
	 * summList.get(0) and uses the total of all summList quantities as the ordered quantity.
	 */
	void init() {
		if (summList != null) {
			txt_prodcd.setText(summList.get(0).getProdcd());
			txt_prodnm.setText(prodnm);
			int sumcnt = 0;
			// Every qty must parse as an integer; for example the values "4" and "6" give 10.
			for (PickupDto pDto : summList)
				sumcnt = sumcnt + Integer.parseInt(pDto.getQty());
			txt_befqty.setText(String.valueOf(sumcnt));
			// Starts the confirmed quantity at the full total, even though text_1 receives only
			// the first row's qty. The next key release in a quantity field recomputes the
			// confirmed quantity from the fields.
			txt_realqty.setText(String.valueOf(sumcnt));
			
			bcb_wares.selectValue(Integer.parseInt(summList.get(0).getWarecd()));
			
			int idx = setProdcutRackInfo(summList.get(0).getNeccd1());
			cb_sparerack1_3.select(idx);
			// An empty floor or cell code selects index 0, the blank item.
			cb_sparerack1_4.select(summList.get(0).getNeccd2().equals("") ? 0 : Integer.parseInt(summList.get(0).getNeccd2()));
			cb_sparerack1_5.select(summList.get(0).getNeccd3().equals("") ? 0 : Integer.parseInt(summList.get(0).getNeccd3()));
			// Looks up the main rack's stock in `list` using the same six-field match as in
			// createDialogArea. The lookup needs a matching entry, because the line after it calls
			// a method on the result without checking it.
			SummeryDto summdto = list.stream().filter(d -> d.getBrandcd().equals(summList.get(0).getBrandcd())).filter(d -> d.getProdcd().equals(summList.get(0).getProdcd()))
					.filter(d -> d.getWarecd().equals(summList.get(0).getWarecd())).filter(d -> d.getNeccd1().equals(summList.get(0).getNeccd1()))
					.filter(d -> d.getNeccd2().equals(summList.get(0).getNeccd2())).filter(d -> d.getNeccd3().equals(summList.get(0).getNeccd3())).findAny().orElse(null);
			
			text_3.setText(summdto.getWareqty());
			text_1.setText(summList.get(0).getQty());
			
		}
	}
	

	/**
	 * Maps a rack letter code to its index in the rack-letter combos. A null or empty code is
	 * treated as "A" and so gives 1, and "IX" gives 28.
	 */
	public int setProdcutRackInfo(String sparerack1) {
		int selectIdx = -1;
		String neccd1 = sparerack1;
		if (neccd1 == null || "".equals(neccd1))
			neccd1 = "A";
		if (neccd1.equals("A"))
			selectIdx = 1;
		else if (neccd1.equals("B"))
			selectIdx = 2;
		else if (neccd1.equals("C"))
			selectIdx = 3;
		else if (neccd1.equals("D"))
			selectIdx = 4;
		else if (neccd1.equals("E"))
			selectIdx = 5;
		else if (neccd1.equals("F"))
			selectIdx = 6;
		else if (neccd1.equals("G"))
			selectIdx = 7;
		else if (neccd1.equals("H"))
			selectIdx = 8;
		else if (neccd1.equals("I"))
			selectIdx = 9;
		else if (neccd1.equals("J"))
			selectIdx = 10;
		else if (neccd1.equals("K"))
			selectIdx = 11;
		else if (neccd1.equals("L"))
			selectIdx = 12;
		else if (neccd1.equals("M"))
			selectIdx = 13;
		else if (neccd1.equals("N"))
			selectIdx = 14;
		else if (neccd1.equals("O"))
			selectIdx = 15;
		else if (neccd1.equals("P"))
			selectIdx = 16;
		else if (neccd1.equals("Q"))
			selectIdx = 17;
		else if (neccd1.equals("R"))
			selectIdx = 18;
		else if (neccd1.equals("S"))
			selectIdx = 19;
		else if (neccd1.equals("T"))
			selectIdx = 20;
		else if (neccd1.equals("U"))
			selectIdx = 21;
		else if (neccd1.equals("V"))
			selectIdx = 22;
		else if (neccd1.equals("W"))
			selectIdx = 23;
		else if (neccd1.equals("X"))
			selectIdx = 24;
		else if (neccd1.equals("Y"))
			selectIdx = 25;
		else if (neccd1.equals("Z"))
			selectIdx = 26;
		else if (neccd1.equals("IV"))
			selectIdx = 27;
		else if (neccd1.equals("IX"))
			selectIdx = 28;
		// Any other code gives -1. SWT's Combo.select ignores
		// out-of-range indices, so the combo keeps its current selection.
		return selectIdx;

	}

	/**
	 * Validates the quantities and then saves. Any failed check shows a message and returns with
	 * the dialog still open. The dialog closes only after the delete reports at least one row and
	 * the insert completes without an exception.
	 */
	@Override
	protected void okPressed() {
		String befqty = txt_befqty.getText().trim();
		List<HousingWare> housingWares = new ArrayList<HousingWare>();
		// Key 1, the main row, is always kept. Spare rows are kept only when their quantity is
		// non-empty, and only spare rows are checked against their own stock.
		for (Integer key : housingware.keySet()) {
			HousingWare shopProductSave = housingware.get(key);
			if (key == 1) { 
				housingWares.add(shopProductSave);
			}
			else {
				String picqty = shopProductSave.getText_2().getText().trim();
				// The stock text is parsed with Integer.parseInt, so an empty or non-numeric stock
				// field throws here.
				String mainqty = shopProductSave.getText_3().getText().trim();
				// For example, a stock of 3 with an entered quantity of 5 stops the save.
				if (Integer.parseInt(mainqty) < YDMAStringUtil.convertToInt(picqty)) {
					MessageDialog.openInformation(getShell(), TITLE, "창고수량보다 출고수량보다 많습니다. 재설정후에 진행하여 주시기 바랍니다.");
					return;
				}
				if (!picqty.equals("")) {
					housingWares.add(shopProductSave);
				}
			}
		}
		int sum = 0;
		for (HousingWare dto : housingWares) {
			// Every kept row's quantity is parsed directly. Spare rows are kept only when filled,
			// but the main row is always kept, so an empty main quantity throws here.
			sum += Integer.parseInt(dto.getText_2().getText());
		}
		// The kept quantities may not exceed the ordered total: an order of 10 split as 6 and 5
		// gives 11 and is rejected, while 6 and 4 is accepted.
		if (Integer.parseInt(befqty) < sum) {
			MessageDialog.openInformation(getShell(), TITLE, "입고수량보다 랙의 수량이 많습니다. 다시 입력하시고 저장하여 주시기 바랍니다.");
			return;

		}
		// addseq numbers the new rows from 1 in the iteration order of the housingware keys.
		int addseq =1;
		 List<PickupDto> wareList = new ArrayList<PickupDto>();
		for(HousingWare housin : housingWares ) {
			PickupDto wareDto = new PickupDto();
			// Key fields come from the first summList row, so every new row belongs to the same
			// supply line; only the warehouse, rack codes and quantity differ per row.
			wareDto.setBrandcd(summList.get(0).getBrandcd());
			wareDto.setSuppdt(summList.get(0).getSuppdt());
			wareDto.setSuppseq(summList.get(0).getSuppseq());
			wareDto.setSeq(summList.get(0).getSeq());
			wareDto.setNecseq(summList.get(0).getNecseq());
			wareDto.setAddseq(String.valueOf(addseq));
			wareDto.setProdcdm(summList.get(0).getProdcdm());
			wareDto.setProdcd(summList.get(0).getProdcd());
			wareDto.setSetlevel(summList.get(0).getSetlevel());
			// The warehouse code comes from the BrandCombo selection value, not from the text
			// shown in the combo.
			wareDto.setWarecd(String.valueOf(housin.getBcb_wares().getSelectionValue()));
			// Rack codes are stored as the displayed combo text (a letter, a floor and a cell), so
			// a blank selection is saved as an empty string.
			wareDto.setNeccd1(housin.getCb_sparerack1().getText());
			wareDto.setNeccd2(housin.getCb_sparerack1_1().getText());
			wareDto.setNeccd3(housin.getCb_sparerack1_2().getText());
			wareDto.setQty(housin.getText_2().getText());
			wareList.add(wareDto);
			addseq++;
		}
		PickupDao dao = new PickupDao();
		try {
		// Existing rows for the first summList entry are deleted first, and the new rows are
		// inserted only when the delete reports more than zero rows. With a result of 0 nothing is
		// inserted and the dialog stays open without a message.
		int result = dao.setSuppwareDelete(summList.get(0));
		if(result > 0 ) {
			  dao.setSuppwareInsert(wareList);
			  super.okPressed();
		}
		} catch (Exception e) {
			// Failures are only printed, and the dialog stays open.
			e.printStackTrace();
		}
	}

	@Override
	protected void cancelPressed() {

		super.cancelPressed();

	}

	/**
	 * Replaces the default buttons with a save button mapped to OK, so okPressed runs, and a close
	 * button mapped to CANCEL.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		button_save = createButton(parent, OK, "저장", false);
		btnCancel = createButton(parent, CANCEL, "닫기", false);
		button_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed size; more rack rows are reached through the scrolled area rather than by
		// enlarging the dialog.
		return new Point(750, 570);
	}

	/**
	 * Set in createButtonsForButtonBar so that its image can be assigned after it is created.
	 */
	private Button btnCancel;
}
