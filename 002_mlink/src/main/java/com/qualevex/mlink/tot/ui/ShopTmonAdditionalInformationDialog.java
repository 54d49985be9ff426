/*
 * Builds a tabbed form for one mall's additional-information set and saves it. Gson turns the
 * stored DTO, or a fresh dtoClass() instance, into a JsonObject. field() adds a control per
 * specification only when the DTO class has that field, and records it in controls. okPressed()
 * writes every control back into the JSON through put(), which types numbers by the DTO field,
 * adds the key columns, and hands the JSON to saveAdditional(). saveAdditional() writes the mall
 * table and the shopaddrmst row in one transaction. Subclasses override shopcd(), table(),
 * dtoClass() and mallFields() to reuse the form.
 */
package com.qualevex.mlink.tot.ui;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopTmonAdditionalDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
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
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * 티몬 부가정보 (additional information set of an account, used when products are registered on
 * Tmon). Opened from 상품관리, 상품송신 and the product set dialog with the account (mstdto: mall
 * code in getShopid, account sequence in getShopseq), the stored set or null, and status "" (new),
 * "modify" or "copy".
 *
 * The form is built from field specifications over the set's DTO, edited as JSON by field name
 * (the way the mall tables store it: ShoppingMallDao keeps the record as JSON in the mall's
 * additional table, and ShopProductDao reads it back into the DTO). The 카카오 / SSG / 위메프 dialogs
 * use the same form with their own fields and tables.
 */
public class ShopTmonAdditionalInformationDialog extends CommandDialog {

	/** Field specification: {JSON field name, label, kind}; kind T text, YN check box, C:v=l|v=l combo. */
	static final String[][] COMMON_FIELDS = {
			{ "prodnmfirst", "상품명 앞 문구", "T" }, { "prodnmlast", "상품명 뒤 문구", "T" },
			{ "prodnmaddfront", "상품명 앞 문구", "T" }, { "prodnmaddback", "상품명 뒤 문구", "T" },
			{ "prodnmfront", "상품명 앞 문구", "T" }, { "prodnmback", "상품명 뒤 문구", "T" },
			{ "remarkfirst", "상세설명 상단 문구", "T" }, { "remarklast", "상세설명 하단 문구", "T" },
			{ "proddetailfront", "상세설명 상단 문구", "T" }, { "proddetailback", "상세설명 하단 문구", "T" },
			{ "detailkeywordb", "상세에 키워드 삽입", "YN" }, { "detailKeywordL", "키워드 좌측 HTML", "T" }, { "detailKeywordR", "키워드 우측 HTML", "T" },
			{ "detailproductcodeb", "상세에 상품코드 삽입", "YN" }, { "detailProductCodeL", "상품코드 좌측 HTML", "T" },
			{ "detailProductCodeR", "상품코드 우측 HTML", "T" },
			{ "detailproductnameb", "상세에 상품명 삽입", "YN" }, { "detailProdcutNameL", "상품명 좌측 HTML", "T" },
			{ "detailProdcutNameR", "상품명 우측 HTML", "T" },
			{ "addoptionlb", "옵션 앞 문구 사용", "YN" }, { "addOptionL", "옵션 앞 문구", "T" },
			{ "addoptionrb", "옵션 뒤 문구 사용", "YN" }, { "addOptionR", "옵션 뒤 문구", "T" },
			{ "expprc", "판매가에 추가할 금액", "T" },
			{ "changesize", "대표이미지 크기변경", "YN" }, { "changeSizeX", "이미지 X(%)", "T" }, { "changeSizeY", "이미지 Y(%)", "T" },
			{ "changeSizeW", "이미지 W(%)", "T" }, { "changeSizeH", "이미지 H(%)", "T" },
			{ "angle", "이미지 회전각도", "T" }, { "scalePercent", "이미지 축소비율(%)", "T" }, { "mirrorImgYN", "이미지 좌우반전", "YN" } };

	/**
	 * Shown on the sale/delivery tab. For a combo option, the part before "=" is what gets stored
	 * and the part after it is what is shown.
	 */
	static final String[][] TMON_FIELDS = {
			{ "sellmethod", "판매방식", "C:01=고정가판매|02=공동구매" },
			{ "productstatus", "상품상태", "C:NEW=새상품|USED=중고상품|REFURB=리퍼상품" },
			{ "deliverycorptype", "배송업체유형", "C:1=업체배송|2=티몬배송" },
			{ "deliveryfeesrl", "배송비정책번호", "T" }, { "deliveryProductType", "배송상품유형", "C:1=일반배송|2=설치배송|3=주문제작" },
			{ "freedelivery", "무료배송", "YN" }, { "differentdeliveryfee", "지역별 배송비 차등", "YN" },
			{ "differentdeliveryfeecontents", "차등 배송비 안내", "T" }, { "maxqtyperperson", "1인 최대구매수량", "T" },
			{ "purchaselimit", "구매수량 제한", "YN" }, { "adultconfirmation", "성인인증 필요", "YN" },
			{ "pricecomparison", "가격비교 노출", "YN" }, { "searchexposure", "검색 노출", "YN" } };

	String TITLE = "티몬 부가정보 관리";

	Object opener;
	ShopOrderMstDto mstdto;
	ShopProductAdditionDto addiDto;
	String status;
	/**
	 * Closed once the form has been built, so the caller's progress display ends when the dialog
	 * appears.
	 */
	IShopProgress loading;
	/**
	 * A non-empty shoppingID suppresses the account combo, and loginId()/accountSeq() use
	 * shoppingID and shopSeq when no combo choice exists.
	 */
	String shoppingID;
	String shopSeq;
	/** Number of the set when the opener knows it (template list rows); otherwise read from the set. */
	String fixedSeq;

	/** The set being edited as JSON, by field name. */
	JsonObject json;
	/**
	 * Insertion order is kept for saving. Key presence also stops a name from getting a second
	 * control when it appears in more than one spec array.
	 */
	Map<String, Control> controls = new LinkedHashMap<String, Control>();
	Text txt_title;
	Combo cb_useyn;
	/** Accounts of the mall {shopseq, shopping id} when no account was given (template screens). */
	Combo cb_account;
	/**
	 * Entry i belongs to combo item i + 1, because item 0 is the placeholder.
	 */
	java.util.List<String[]> accounts = new java.util.ArrayList<String[]>();
	/**
	 * These three fields are public so that ShopSearchToCategoryNameView can find and fill them by
	 * reflection.
	 */
	public Button btn_isCategY;
	public Text txt_categNo;
	public Text txt_shopcatsitenm;

	public ShopTmonAdditionalInformationDialog(Shell parentShell, ProductSetDialog opener, ShopOrderMstDto mstdto,
			ShopTmonAdditionalDto dto, String status, IShopProgress loading) {
		// The Object cast selects the protected constructor. Without it, the eight-argument call
		// from the ProductSetDialog overload would invoke itself.
		this(parentShell, (Object) opener, mstdto, dto, status, loading, null, null);
	}

	public ShopTmonAdditionalInformationDialog(Shell parentShell, ProductSetDialog opener, ShopOrderMstDto mstdto,
			ShopTmonAdditionalDto dto, String status, IShopProgress loading, String shoppingID, String shopSeq) {
		this(parentShell, (Object) opener, mstdto, dto, status, loading, shoppingID, shopSeq);
	}

	public ShopTmonAdditionalInformationDialog(Shell parentShell, ShopAdditionalSendDialog opener, ShopOrderMstDto mstdto,
			ShopTmonAdditionalDto dto, String status, IShopProgress loading) {
		this(parentShell, (Object) opener, mstdto, dto, status, loading, null, null);
	}

	public ShopTmonAdditionalInformationDialog(Shell parentShell, Product11stManager opener, ShopOrderMstDto mstdto,
			ShopTmonAdditionalDto dto, String status, IShopProgress loading) {
		this(parentShell, (Object) opener, mstdto, dto, status, loading, null, null);
	}

	/** The shared form: opener is one of the dialogs / screens above, dto the stored set or null. */
	protected ShopTmonAdditionalInformationDialog(Shell parentShell, Object opener, ShopOrderMstDto mstdto,
			ShopProductAdditionDto dto, String status, IShopProgress loading, String shoppingID, String shopSeq) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.MAX | getDefaultOrientation());
		this.opener = opener;
		this.mstdto = mstdto;
		this.addiDto = dto;
		// A null status becomes "", so the later status.equals checks cannot throw.
		this.status = status == null ? "" : status;
		this.loading = loading;
		this.shoppingID = shoppingID;
		this.shopSeq = shopSeq;
	}

	/** Mall code of the sets this dialog edits. */
	protected String shopcd() {
		return "shop0076";
	}

	/** Table that keeps the mall's sets (as ShoppingMallDao names it). */
	protected String table() {
		return "shoptmonaddidtl";
	}

	protected Class<? extends ShopProductAdditionDto> dtoClass() {
		return ShopTmonAdditionalDto.class;
	}

	protected String[][] mallFields() {
		return TMON_FIELDS;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		try {
			// Gson leaves out null fields by default, so a missing key reads as "" in value(). If
			// building fails, the form starts from an empty object with every field blank.
			json = new Gson().toJsonTree(addiDto != null ? addiDto : dtoClass().getDeclaredConstructor().newInstance()).getAsJsonObject();
		} catch (Exception e) {
			e.printStackTrace();
			json = new JsonObject();
		}

		TabFolder tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		Composite basic = tab(tabFolder, "기본정보");
		createBasic(basic);
		Composite sale = tab(tabFolder, "판매/배송정보");
		for (String[] spec : mallFields()) field(sale, spec);
		Composite detail = tab(tabFolder, "상품명/상세/이미지");
		for (String[] spec : COMMON_FIELDS) field(detail, spec);
		// Each tab's content sits in the ScrolledComposite made by tab(). Its minimum size is set
		// after filling, so scrollbars appear when the tab is smaller than the form.
		for (Control c : new Control[] { basic, sale, detail }) {
			((ScrolledComposite) c.getParent()).setMinSize(c.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		}

		// Failures while closing the indicator are ignored so the dialog still opens.
		if (loading != null) {
			try {
				loading.close();
			} catch (Exception e) {
			}
		}
		return container;
	}

	Composite tab(TabFolder folder, String text) {
		TabItem item = new TabItem(folder, SWT.NONE);
		item.setText(text);
		ScrolledComposite scrolled = new ScrolledComposite(folder, SWT.V_SCROLL | SWT.H_SCROLL);
		scrolled.setExpandHorizontal(true);
		scrolled.setExpandVertical(true);
		Composite composite = new Composite(scrolled, SWT.NONE);
		// Two columns, label and then control, so each label()/control pair fills exactly one row.
		composite.setLayout(new GridLayout(2, false));
		scrolled.setContent(composite);
		item.setControl(scrolled);
		return composite;
	}

	void label(Composite parent, String text) {
		Label lb = new Label(parent, SWT.NONE);
		lb.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb.setText(text);
	}

	String value(String name) {
		JsonElement e = json.get(name);
		// A missing key or JSON null gives "". A number gives its text, e.g. 0 becomes "0".
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	void createBasic(Composite parent) {
		label(parent, "쇼핑몰");
		new Label(parent, SWT.NONE).setText(shopcd() + "  " + (mstdto == null ? "" : nz(mstdto.getShopnm())));
		label(parent, "아이디");
		// The account combo appears only when neither an order account nor a shopping id was
		// given.
		if (mstdto == null && (shoppingID == null || shoppingID.isEmpty())) {
			cb_account = new Combo(parent, SWT.READ_ONLY);
			cb_account.add("선택");
			try {
				for (com.qualevex.mlink.shop.dao.ShoppingMallDetailDto d : com.qualevex.mlink.shop.dao.ShopCommonDao.get().ShoppingMallDetailList()) {
					// Codes match by prefix in either direction. Empty codes are skipped, because
					// "shop0076".startsWith("") is true and would accept every account.
					if (!nz(d.getShopcd()).isEmpty() && (shopcd().startsWith(nz(d.getShopcd())) || nz(d.getShopcd()).startsWith(shopcd()))) {
						accounts.add(new String[] { nz(d.getShopseq()), nz(d.getShoppingid()) });
						cb_account.add(nz(d.getShoppingid()));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Preselects the stored account, trying the addi-prefixed name when the plain one is
			// empty. Without a match it stays on the placeholder.
			String current = value("shopseq").isEmpty() ? value("addiShopseq") : value("shopseq");
			cb_account.select(0);
			for (int i = 0; i < accounts.size(); i++) {
				if (accounts.get(i)[0].equals(current)) cb_account.select(i + 1);
			}
		} else {
			// No combo exists on this branch, so loginId() returns shoppingID or the order's shop
			// user id.
			new Label(parent, SWT.NONE).setText(loginId());
		}
		label(parent, "*제목");
		txt_title = new Text(parent, SWT.BORDER);
		GridData gd_title = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_title.widthHint = 420;
		txt_title.setLayoutData(gd_title);
		txt_title.setText(value("title").isEmpty() ? value("addiTitle") : value("title"));
		// In copy mode the title gets a suffix, and okPressed inserts the set as a new row.
		if (status.equals("copy")) txt_title.setText(txt_title.getText() + " (복사)");
		label(parent, "사용여부");
		cb_useyn = new Combo(parent, SWT.READ_ONLY);
		cb_useyn.setItems(new String[] { "Y", "N" });
		// "N" in either name selects N (index 1). Anything else, including empty, selects Y.
		cb_useyn.select("N".equals(value("useyn")) || "N".equals(value("addiUseyn")) ? 1 : 0);

		label(parent, "카테고리");
		Composite composite_cat = new Composite(parent, SWT.NONE);
		composite_cat.setLayout(new GridLayout(4, false));
		btn_isCategY = new Button(composite_cat, SWT.CHECK);
		btn_isCategY.setText("지정");
		// Both "1" and "Y" count as checked. okPressed always stores "1" or "0".
		btn_isCategY.setSelection("1".equals(value("isCategory")) || "Y".equals(value("isCategory")));
		txt_categNo = new Text(composite_cat, SWT.BORDER);
		GridData gd_no = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_no.widthHint = 100;
		txt_categNo.setLayoutData(gd_no);
		txt_categNo.setText(value("shopcatno"));
		txt_shopcatsitenm = new Text(composite_cat, SWT.BORDER);
		GridData gd_nm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_nm.widthHint = 300;
		txt_shopcatsitenm.setLayoutData(gd_nm);
		txt_shopcatsitenm.setText(value("shopcatsitenm"));
		Button btn_search = new Button(composite_cat, SWT.NONE);
		btn_search.setText("카테고리명으로 검색");
		btn_search.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Passing this as opener lets the search view fill txt_categNo, txt_shopcatsitenm
				// and btn_isCategY. mstdto supplies the mall code for the category lookup.
				new ShopSearchToCategoryNameView(getShell(), ShopTmonAdditionalInformationDialog.this, mstdto).open();
			}
		});
	}

	/** One field of the spec, shown only when the set's DTO has it. */
	void field(Composite parent, String[] spec) {
		Field f = dtoField(spec[0]);
		// Names the DTO class lacks are skipped, so one spec list can serve DTOs with different
		// fields.
		if (f == null || controls.containsKey(spec[0])) return;
		label(parent, spec[1]);
		String current = value(spec[0]);
		if (spec[2].equals("YN")) {
			Button b = new Button(parent, SWT.CHECK);
			b.setSelection(current.equals("Y") || current.equals("1"));
			controls.put(spec[0], b);
		} else if (spec[2].startsWith("C:")) {
			Combo c = new Combo(parent, SWT.READ_ONLY);
			String[] options = spec[2].substring(2).split("\\|");
			// The blank first item maps to "", so choosing it stores an empty value, and a stored
			// value that matches no option shows blank.
			c.add("");
			c.setData("", "");
			int selected = 0;
			for (int i = 0; i < options.length; i++) {
				// Splitting with limit 2 keeps any later "=" inside the label.
				String[] kv = options[i].split("=", 2);
				c.add(kv[1]);
				// The stored value is keyed by label text and read back in okPressed through
				// getText, so labels must be unique within one spec.
				c.setData(kv[1], kv[0]);
				// Example: a stored sellmethod of "02" matches option index 1, so item 2 is
				// selected.
				if (kv[0].equals(current)) selected = i + 1;
			}
			c.select(selected);
			controls.put(spec[0], c);
		} else {
			Text t = new Text(parent, SWT.BORDER);
			GridData gd = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gd.widthHint = 420;
			t.setLayoutData(gd);
			// On numeric fields a stored 0 or 0.0 is shown blank, because put() saves blank as 0.
			// A text field shows "0" as is.
			t.setText(current.equals("0") || current.equals("0.0") ? (isNumeric(f) ? "" : current) : current);
			controls.put(spec[0], t);
		}
	}

	/** The DTO field with this name (its class or a superclass), null when there is none. */
	Field dtoField(String name) {
		// Walks up the superclass chain to Object and ignores static fields. The first match from
		// the most specific class wins.
		for (Class<?> c = dtoClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers()) && f.getName().equals(name)) return f;
			}
		}
		return null;
	}

	/**
	 * Only int, long, double and float and their wrappers count. Any other type is saved as a
	 * string.
	 */
	static boolean isNumeric(Field f) {
		Class<?> t = f.getType();
		return t == int.class || t == long.class || t == double.class || t == float.class || t == Integer.class || t == Long.class
				|| t == Double.class || t == Float.class;
	}

	/** Puts a value under its field name, as a number where the DTO field is numeric. */
	void put(String name, String value) {
		Field f = dtoField(name);
		if (f == null) return;
		if (isNumeric(f)) {
			// Commas are removed before parsing, e.g. "1,500" becomes Long 1500 on an int or long
			// field and Double 1500.0 on a double or float field. Blank becomes 0. "1.5" on an int
			// field fails to parse and gives the message below.
			String v = value.replace(",", "").trim();
			try {
				json.add(name, new JsonPrimitive(v.isEmpty() ? 0 : (f.getType() == int.class || f.getType() == Integer.class
						|| f.getType() == long.class || f.getType() == Long.class ? (Number) Long.valueOf(v) : (Number) Double.valueOf(v))));
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException(name + " : 숫자를 입력하세요 (" + value + ")");
			}
		} else {
			// Non-numeric fields are stored as strings. Names the DTO lacks were already dropped
			// at the check above.
			json.addProperty(name, value);
		}
	}

	static String nz(String s) {
		return s == null ? "" : s;
	}

	String loginId() {
		// Priority is the combo choice, then the given shoppingID, then the order's shop user id.
		if (cb_account != null && !cb_account.isDisposed() && cb_account.getSelectionIndex() > 0) return accounts.get(cb_account.getSelectionIndex() - 1)[1];
		if (shoppingID != null && !shoppingID.isEmpty()) return shoppingID;
		return mstdto == null ? "" : nz(mstdto.getShop_userid());
	}

	String accountSeq() {
		// Uses the same priority as loginId(), so the id and sequence always come from the same
		// source.
		if (cb_account != null && !cb_account.isDisposed() && cb_account.getSelectionIndex() > 0) return accounts.get(cb_account.getSelectionIndex() - 1)[0];
		if (shopSeq != null && !shopSeq.isEmpty()) return shopSeq;
		return mstdto == null ? "" : nz(mstdto.getShopseq());
	}

	/** Number of the set being edited: the DTO's own seq, the shared one, or the stored set of this title. */
	int existingSeq() throws Exception {
		// Priority is fixedSeq, then seq, then addiSeq.
		String seq = fixedSeq != null && !fixedSeq.isEmpty() ? fixedSeq : value("seq").isEmpty() ? value("addiSeq") : value("seq");
		// A DTO holding seq 0 gives "0", which matches, so 0 is returned and okPressed reports
		// that the set was not found.
		if (seq.matches("\\d+")) return Integer.parseInt(seq);
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			// Looks up by the stored title in the JSON, not the edited text. With no rows, MAX
			// gives NULL, getInt returns 0, and okPressed rejects that.
			pstmt = conn.prepareStatement("SELECT MAX(seq) FROM shopaddrmst WHERE compno = ? AND shopcd = ? AND title = ?");
			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
			pstmt.setString(2, shopcd());
			pstmt.setString(3, value("title").isEmpty() ? value("addiTitle") : value("title"));
			rs = pstmt.executeQuery();
			return rs.next() ? rs.getInt(1) : 0;
		} finally {
			DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
		}
	}

	@Override
	protected void okPressed() {
		String title = txt_title.getText().trim();
		if (title.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하시기 바랍니다.");
			txt_title.setFocus();
			return;
		}
		// Index 0 is the placeholder, so an account must be chosen whenever the combo exists.
		if (cb_account != null && cb_account.getSelectionIndex() <= 0) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하신 후에 진행하여 주시기 바랍니다.");
			cb_account.setFocus();
			return;
		}
		// A checked category box requires a category number. The search view fills one when a row
		// is picked.
		if (btn_isCategY.getSelection() && txt_categNo.getText().trim().isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "카테고리를 지정하시려면 카테고리번호를 입력하여 주시기 바랍니다.");
			txt_categNo.setFocus();
			return;
		}
		try {
			// All controls are written before the key columns, so the key values below overwrite
			// any same-named form value.
			for (Map.Entry<String, Control> e : controls.entrySet()) {
				Control c = e.getValue();
				if (c instanceof Button) put(e.getKey(), ((Button) c).getSelection() ? "Y" : "N");
				else if (c instanceof Combo) put(e.getKey(), String.valueOf(((Combo) c).getData(((Combo) c).getText())));
				else put(e.getKey(), ((Text) c).getText().trim());
			}
			// New and copy modes insert, and so does modify without a stored DTO.
			boolean insert = !status.equals("modify") || addiDto == null;
			// A new set takes the mall's current sequence number plus one.
			int seq = insert ? ShoppingMallDao.get().getSeqNumber(shopcd()) + 1 : existingSeq();
			if (seq <= 0) throw new IllegalStateException("수정할 부가정보를 찾지 못하였습니다.");
			String useyn = cb_useyn.getText();
			Map<String, String> keys = new HashMap<String, String>();
			keys.put("seq", String.valueOf(seq));
			keys.put("compno", YDMASessonUtil.getCompnoInfo().getCompno());
			keys.put("shopcd", shopcd());
			keys.put("shopseq", accountSeq());
			keys.put("shopid", loginId());
			keys.put("shopuserid", loginId());
			keys.put("title", title);
			keys.put("useyn", useyn);
			keys.put("isCategory", btn_isCategY.getSelection() ? "1" : "0");
			keys.put("shopcatno", txt_categNo.getText().trim());
			keys.put("shopcatsitenm", txt_shopcatsitenm.getText().trim());
			for (Map.Entry<String, String> k : keys.entrySet()) {
				put(k.getKey(), k.getValue());
				// Example: "shopseq" is also written as "addiShopseq" when the DTO has that field,
				// always as a string.
				String shared = "addi" + Character.toUpperCase(k.getKey().charAt(0)) + k.getKey().substring(1);
				if (dtoField(shared) != null) json.addProperty(shared, k.getValue());
			}
			// selltype comes from sellmethod when the JSON has that key, otherwise from selmthdcd.
			saveAdditional(table(), shopcd(), seq, accountSeq(), loginId(), title, json.has("sellmethod") ? value("sellmethod") : value("selmthdcd"),
					useyn, json.toString(), insert);
			MessageDialog.openInformation(getShell(), TITLE, insert ? (status.equals("copy") ? "부가정보를 복사하였습니다." : "부가정보를 저장하였습니다.")
					: "부가정보를 수정하였습니다.");
			afterSave();
			super.okPressed();
		} catch (IllegalArgumentException e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB 저장 시 오류가 발생하였습니다.\n" + e.getMessage());
		}
	}

	/** Called after a successful save (template screens refresh their list). */
	protected void afterSave() {
	}

	/**
	 * Stores a set in the mall's table (compno, shopcd, seq, listing columns, data as JSON) and
	 * keeps its overview row in shopaddrmst, the layout the additional-information tables have.
	 */
	static void saveAdditional(String table, String shopcd, int seq, String shopseq, String shopid, String title, String selltype,
			String useyn, String data, boolean insert) throws Exception {
		String compno = YDMASessonUtil.getCompnoInfo().getCompno();
		String user = YDMASessonUtil.getUserInfo() == null ? "" : YDMASessonUtil.getUserInfo().getUserId();
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			// The mall-table write and the shopaddrmst write commit or roll back together.
			conn.setAutoCommit(false);
			if (insert) {
				// The table name is concatenated into the SQL from table(), because an identifier
				// cannot be a bound parameter.
				pstmt = conn.prepareStatement("INSERT INTO " + table + " (compno, shopcd, seq, shopseq, shopid, title, selltype, useyn, data, "
						+ "insertid, insertdt, updatedt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW(), NOW())");
				Object[] v = { compno, shopcd, seq, shopseq, shopid, title, selltype, useyn, data, user };
				for (int i = 0; i < v.length; i++) pstmt.setObject(i + 1, v[i]);
			} else {
				pstmt = conn.prepareStatement("UPDATE " + table + " SET shopseq = ?, shopid = ?, title = ?, selltype = ?, useyn = ?, data = ?, "
						+ "updatedt = NOW() WHERE compno = ? AND shopcd = ? AND seq = ?");
				Object[] v = { shopseq, shopid, title, selltype, useyn, data, compno, shopcd, seq };
				for (int i = 0; i < v.length; i++) pstmt.setObject(i + 1, v[i]);
			}
			// An UPDATE whose seq matches no row returns 0.
			int n = pstmt.executeUpdate();
			// The first statement is closed here, before the variable is reused, so only the last
			// one is left for freeConnection.
			pstmt.close();
			if (n > 0) {
				// Adds the overview row, or updates the listing columns of an existing one.
				// insertdt and tablenm are not changed on update.
				pstmt = conn.prepareStatement("INSERT INTO shopaddrmst (compno, shopcd, seq, shopseq, shopid, title, selltype, useyn, tablenm, "
						+ "insertdt, updatedt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, NOW(), NOW()) ON DUPLICATE KEY UPDATE shopseq = VALUES(shopseq), "
						+ "shopid = VALUES(shopid), title = VALUES(title), selltype = VALUES(selltype), useyn = VALUES(useyn), updatedt = NOW()");
				Object[] v = { compno, shopcd, seq, shopseq, shopid, title, selltype, useyn, table };
				for (int i = 0; i < v.length; i++) pstmt.setObject(i + 1, v[i]);
				pstmt.executeUpdate();
			}
			conn.commit();
			// When nothing was written, the commit has no effect and the throw makes okPressed
			// show the save-error message.
			if (n == 0) throw new IllegalStateException("저장된 부가정보가 없습니다.");
		} catch (Exception e) {
			// The rollback undoes both statements, and the original exception is rethrown
			// unchanged.
			if (conn != null) conn.rollback();
			throw e;
		} finally {
			// Autocommit is restored before the connection goes back to the pool.
			if (conn != null) conn.setAutoCommit(true);
			DBCPInit.getInstance().freeConnection(conn, pstmt, null);
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK_ID routes the save button to okPressed.
		createButton(parent, IDialogConstants.OK_ID, "저장", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(760, 720);
	}
}
