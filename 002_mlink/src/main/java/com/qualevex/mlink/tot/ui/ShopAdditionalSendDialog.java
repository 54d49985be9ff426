/*
 * Shows the distinct shop, user id and store combinations of the products passed in, one grid row
 * each, and lets the user pick, add, edit, copy or delete a stored additional-information record
 * for a row before queuing the products for sending. The constructor reloads the shared CommonCode
 * singleton and the record and mall lists, then derives the sorted sendshop rows. createDialogArea
 * builds a check box, labels and a ShopCombo for each row and stores them under the same index in
 * list_shopAddr and mall_List. The row buttons act on exactly one checked row: they fill the dto
 * field, open a per-shop editor dialog, then reload shopAddrMstDtos and refill that row's combo.
 * okPressed gets the send list from MLinkProductConnection, has isAdditionalList fill
 * MapProductAddition, calls sendQueueRegProduct, and then queues edit, sold-out, delete and
 * discontinue jobs in blocks on ShopWorkDataQueue.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.common.Tuple;
import com.qualevex.mlink.shop.dao.MallDTO;
import com.qualevex.mlink.shop.dao.RegProductOption;
import com.qualevex.mlink.shop.dao.ResultDto;
import com.qualevex.mlink.shop.dao.Shop72TimeAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopAddrMstDto;
import com.qualevex.mlink.shop.dao.ShopAlwayzAdditionDto;
import com.qualevex.mlink.shop.dao.ShopCafe24AdditionDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopCoupangAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopInterParkAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopKakaoStoreAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopMelchiAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductGsShopAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductNaverStoreAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShopProductTossShoppingAdditionDto;
import com.qualevex.mlink.shop.dao.ShopSSGAdditionDto;
import com.qualevex.mlink.shop.dao.ShopTmonAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopWeMarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopWorkDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.shop11stAdditionalDto;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import com.qualevex.mlink.shop.data.godomall.ShopGodomallAdditionalDto;
import com.qualevex.mlink.shop.data.lotteon.ShopLotteOnAdditionalDto;
import com.qualevex.mlink.shop.domesin.DomesinMarginDto;
import com.qualevex.mlink.shop.mlink.MLinkProductConnection;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.JLabel;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ShopAdditionalSendDialog  extends CommandDialog{
	/**
	 * Process-wide holder reached through get(). Each dialog constructor calls init() on this same
	 * instance, so every open dialog sees the lists loaded most recently. shopcd and shopuserid
	 * narrow getShopCode and filterMapShopUserList, and an empty string means no filter.
	 */
	public static class CommonCode {
		/**
		 * Worker count copied into every queued ShopProductSendDto. It stays 1 until init()
		 * replaces it with the value from ShopWorkDao.
		 */
		int MultiThreadCnt=1;
		/**
		 * Computed once, when the single instance is created during class initialization, from the
		 * codes of the PRODUCT_SHOP common-code list. init() does not reload it.
		 */
		final List<String> ShopList = ShopCommon.getCommonCodeList("PRODUCT_SHOP").stream().map(p-> p.getCode()).collect(Collectors.toList()) ;
		private static CommonCode instance = new CommonCode();
		/**
		 * Mall details grouped first by shop code, then by shopping id. For example, two detail
		 * rows with shop code A and ids u1 and u2 give {A: {u1: [...], u2: [...]}}.
		 */
		Map<String, Map<String,List<ShoppingMallDetailDto>>> mapShopUserList;
		List<ShoppingMallDetailDto> shoppingMallDetailDtos;
		public Map<String, Map<String, List<ShoppingMallDetailDto>>> getMapShopUserList() {
			return mapShopUserList;
		}
		
		/**
		 * With no user filter this returns the whole inner map for the shop code. Otherwise it
		 * builds a one-entry map holding only that id's details, and that value is null when the
		 * id has none under the code.
		 */
		public Map<String, List<ShoppingMallDetailDto>> filterMapShopUserList(String shopcd){
			if(shopuserid.isEmpty())
				return mapShopUserList.get(shopcd);
			Map<String, List<ShoppingMallDetailDto>> ret = new HashMap<>();
			ret.put(shopuserid, mapShopUserList.get(shopcd).get(shopuserid));
			return ret;
		}
		
		public void setMapShopUserList(Map<String, Map<String, List<ShoppingMallDetailDto>>> mapShopUserList) {
			this.mapShopUserList = mapShopUserList;
		}
		
		public List<ShoppingMallDetailDto> getShoppingMallDetailDtos() {
			return shoppingMallDetailDtos;
		}
		public void setShoppingMallDetailDtos(List<ShoppingMallDetailDto> shoppingMallDetailDtos) {
			this.shoppingMallDetailDtos = shoppingMallDetailDtos;
		}
		/**
		 * Must run before getShoppingMallDetailDtos or getMapShopUserList is used, because both
		 * fields stay null until it does. Both dialog constructors call it first.
		 */
		public void init() throws Exception {
			MultiThreadCnt = ShopWorkDao.get().getMultiThreadCnt();
			shoppingMallDetailDtos = ShopCommonDao.get().ShoppingMallDetailList();
			
			// Nested groupingBy builds the shop-code to shopping-id map from the list just loaded,
			// so it always matches shoppingMallDetailDtos.
			mapShopUserList = shoppingMallDetailDtos.stream().collect(
					Collectors.groupingBy(ShoppingMallDetailDto::getShopcd, Collectors.groupingBy(ShoppingMallDetailDto::getShoppingid)));
		}
		
		private String shopcd="";
		private String shopuserid="";
		
		public static CommonCode get() {
			return instance;
		}
		
		public String getShopcd() {
			return shopcd;
		}

		public void setShopcd(String shopcd) {
			this.shopcd = shopcd;
		}

		public String getShopuserid() {
			return shopuserid;
		}

		public void setShopuserid(String shopuserid) {
			this.shopuserid = shopuserid;
		}
		
		public List<String> getAllShopCode(){
			return ShopList;
		}
		/**
		 * Returns a one-element list when a shop code filter is set, and the full common-code list
		 * otherwise.
		 */
		public List<String> getShopCode(){
			if(!shopcd.isEmpty()) return Arrays.asList(shopcd);
			return ShopList;
			
		}
	}
	/**
	 * Pairs one grid row's shop code and store number with its combo. okPressed and
	 * isAdditionalList use it to read each mall's selected record seq without going back through
	 * the row labels.
	 */
	private static class MallSelect{
		private String shopcd;
		private String shopseq;
		private ShopCombo combo;
		public MallSelect(String shopcd, String shopseq, ShopCombo combo) {
			this.shopcd = shopcd;
			this.shopseq = shopseq;
			this.combo = combo;
		}
		public String getShopcd() {
			return shopcd;
		}
		public String getShopseq() {
			return shopseq;
		}
		public ShopCombo getCombo() {
			return combo;
		}
		
		
	}
	 
	/**
	 * Used as the shell title and as the title of the send and delete result messages.
	 */
	String TITLE="상품등록 송신";
	Product11stManager opener;
	Button btnOk;
	Button btnCancel;
	boolean kakaoFlag=false;
	Composite composite_opt;
	public GridTableViewer tableViewer_opt;
	Label lbImage1;
	JLabel lb;
	String imgTargetPath;
	String imgTargetPath2;
	String imgTargetPath3;
	String Prodprodcd;
	List<String> list;
	List<String> joinlist;
	String shopseq;
	/**
	 * Distinct (shop code, user id, store) rows in grid order. Index i here equals key i in
	 * list_shopAddr and position i in mall_List.
	 */
	List<Tuple<String, String, String>> sendshop;
	Button btn_price;
	Button btn_price1;
	Button btn_detail;
	Button btn_detail1;
	Button btn_prodnm;	
	Button btn_prodnm1;	
	Button btn_categ;
	Button btn_categ1;
	Button btn_addrone;
	Button btn_addrone1;
	Button btn_save;
	Button btn_dosin;	
	Button btn_prodnmNkeyword;
	Button btn_prodnmNRandom;
	Button btn_remarkNprodnm;
	
	/**
	 * Products handed in by the caller. They are counted for the header labels and passed,
	 * together with the mall selections, to getQueueRegProductSendList.
	 */
	List<ShopProductDto> data_list;
	/**
	 * Filled by addAdditional and modifyAdditional just before an editor opens. Both open methods
	 * switch on its shop id, so it must be set first.
	 */
	ShopOrderMstDto dto;
	Label lblNewLabel_9;
	
	/**
	 * One entry per grid row, in row order. Unlike the check-box lookups, okPressed and
	 * isAdditionalList read every entry, checked or not.
	 */
	List<MallSelect> mall_List=new ArrayList<>();
	/**
	 * Records loaded by isAdditionalList. Mall-level choices are keyed by shopcd+shopseq and
	 * per-product ones by shopcd+shopseq+seq. The four send passes read them back under the same
	 * keys.
	 */
	Map<String, ShopProductAdditionDto> MapProductAddition = new HashMap<>();
	List<ShoppingMallDetailDto> shoppingMallDetaillist;
	TreeItem rootItem;
	/**
	 * Every stored additional-information record. It is reloaded after each add, edit, copy or
	 * delete so that the combos can be refilled from current data.
	 */
	List<ShopAddrMstDto> shopAddrMstDtos=null;
	private Button btnCheckButton;
	private Label lblShopNm;
	private Label lblUserID;
	private Label lblShopseq;
	private ShopCombo cb;
	private Combo cbInfo;
	/**
	 * Maps a grid row index to that row's widgets. Keys run from 0 in sendshop order, and the add
	 * handler relies on that to find a row by tuple position.
	 */
	Map<Integer,ShopAddr> list_shopAddr=new HashMap<>();
	/**
	 * Mall details loaded by this dialog's constructor. They supply the dto login and key fields
	 * and are passed to sendQueueRegProduct.
	 */
	private List<ShoppingMallDetailDto> shoppingMallDetailDtos;
	private List<ShoppingMallDetailDto> shopDetail;
	private Label lblNewLabel_4;
	/**
	 * Widgets of one grid row. The dialog fields with the same names end up holding only the last
	 * row built, so handlers reach a given row through this holder.
	 */
	private static class ShopAddr{
		private Button btnCheckButton;
		private Label lblShopNm;
		private Label lblShopseq;
		private ShopCombo cb;
		private Combo cbInfo;
		public ShopAddr(Button btnCheckButton, Label lblShopNm, Label lblShopseq, ShopCombo cb, Combo cbInfo) {
			this.btnCheckButton = btnCheckButton;
			this.lblShopNm = lblShopNm;
			this.lblShopseq = lblShopseq;
			this.cb = cb;
			this.cbInfo = cbInfo;
		}
		public Button getBtnCheckButton() {
			return btnCheckButton;
		}
		public void setBtnCheckButton(Button btnCheckButton) {
			this.btnCheckButton = btnCheckButton;
		}
		public Label getLblShopNm() {
			return lblShopNm;
		}
		public void setLblShopNm(Label lblShopNm) {
			this.lblShopNm = lblShopNm;
		}
		public Label getLblShopseq() {
			return lblShopseq;
		}
		public void setLblShopseq(Label lblShopseq) {
			this.lblShopseq = lblShopseq;
		}
		public ShopCombo getCb() {
			return cb;
		}
		public void setCb(ShopCombo cb) {
			this.cb = cb;
		}
		public Combo getCbInfo() {
			return cbInfo;
		}
		public void setCbInfo(Combo cbInfo) {
			this.cbInfo = cbInfo;
		}	
	}
	
	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public ShopAdditionalSendDialog(Shell parentShell,Product11stManager opener, List<ShopProductDto> data_list) {
		// Reloads the shared CommonCode and the record and mall lists. A failure is printed and
		// the constructor still finishes.
		super(parentShell);
		try {
			CommonCode.get().init();
			shopAddrMstDtos = ShopProductDao.get().getShopAddrAllList();
			shoppingMallDetailDtos = ShopCommonDao.get().ShoppingMallDetailList();
		}catch (Exception e) {
			e.printStackTrace();
		}
		this.opener = opener;
		
		// Each product is turned into one "shopcd,userid,shopseq" string so that distinct() and
		// sorted() compare the whole key, and the string is then split back into a Tuple. For
		// example, products (A,u1,1), (A,u1,1) and (A,u1,2) give two rows: (A,u1,1), then
		// (A,u1,2).
		sendshop = data_list
				.stream()
				.map(p->String.valueOf(p.getShopcd().concat(",")+ p.getShopuserid().concat(",") + p.getShopseq()))
				.distinct()
				.sorted()
				.map(p-> new Tuple<String, String, String>(p.split(",")[0], p.split(",")[1], p.split(",")[2]))
				.collect(Collectors.toList());
		this.data_list=data_list;
	}
	
	/**
	 * Performs the same setup as the other constructor but does not keep the opener.
	 */
	public ShopAdditionalSendDialog(Shell parentShell,Object opener, List<ShopProductDto> data_list) {
		super(parentShell);
		try {
			CommonCode.get().init();
			shopAddrMstDtos = ShopProductDao.get().getShopAddrAllList();
			shoppingMallDetailDtos = ShopCommonDao.get().ShoppingMallDetailList();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		sendshop = data_list
				.stream()
				.map(p->String.valueOf(p.getShopcd().concat(",")+ p.getShopuserid().concat(",") + p.getShopseq()))
				.distinct()
				.sorted()
				.map(p-> new Tuple<String, String, String>(p.split(",")[0], p.split(",")[1], p.split(",")[2]))
				.collect(Collectors.toList());
		this.data_list=data_list;
	}
    final Shell shell = getShell();

	/**
	 * Called by JFace while the dialog is created, after the constructor has filled sendshop. It
	 * builds the header, a scrollable grid with one row per sendshop tuple, the row action
	 * buttons, the option check boxes and the count line.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite_11 = new Composite(container, SWT.NONE);
		composite_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_11.setLayout(new GridLayout(2, false));
		
		Label lblNewLabel_1 = new Label(composite_11, SWT.NONE);
		lblNewLabel_1.setText("[쇼핑몰 부가정보]");
		lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		new Label(composite_11, SWT.NONE);
		
		Composite composite_3 = new Composite(composite_11, SWT.NONE);
		composite_3.setLayout(new GridLayout(2, false));
		
		
		lblNewLabel_4 = new Label(composite_3, SWT.NONE);
		lblNewLabel_4.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		lblNewLabel_4.setText("");
		
		Label lblNewLabel_5 = new Label(composite_3, SWT.NONE);
		lblNewLabel_5.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		lblNewLabel_5.setText("쇼핑몰에 상품을 자동으로 등록합니다.");
		
		lblNewLabel_9 = new Label(composite_11, SWT.NONE);
		lblNewLabel_9.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		lblNewLabel_9.setText("");
		lblNewLabel_9.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		lblNewLabel_9.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
	
		ScrolledComposite scrolledComposite_1 = new ScrolledComposite(container, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setExpandVertical(true);

		Composite composite = new Composite(scrolledComposite_1, SWT.NONE);
		// The five columns are check box, shop name, user id, store number and record combo. The
		// header labels and each data row fill them in that order.
		composite.setLayout(new GridLayout(5, false));

		Label label = new Label(composite, SWT.BORDER);
		label.setText("체크");
		label.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label.setBackground(SWTResourceManager.getColor(68, 80, 94));
		label.setAlignment(SWT.CENTER);
				
		Label lblHeaderShopcd = new Label(composite, SWT.BORDER);
		lblHeaderShopcd.setAlignment(SWT.CENTER);
		GridData gd_lblHeaderShopcd = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblHeaderShopcd.widthHint = 200;
		lblHeaderShopcd.setLayoutData(gd_lblHeaderShopcd);
		lblHeaderShopcd.setText("쇼핑몰");
		lblHeaderShopcd.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblHeaderShopcd.setBackground(SWTResourceManager.getColor(68, 80, 94));

		Label lblHeaderID = new Label(composite, SWT.BORDER);
		lblHeaderID.setAlignment(SWT.CENTER);
		GridData gd_lblHeaderID = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblHeaderID.widthHint = 150;
		lblHeaderID.setLayoutData(gd_lblHeaderID);
		lblHeaderID.setText("사용자아이디");
		lblHeaderID.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblHeaderID.setBackground(SWTResourceManager.getColor(68, 80, 94));
		
		Label lbHeaderShopseq = new Label(composite, SWT.BORDER);
		lbHeaderShopseq.setAlignment(SWT.CENTER);
		GridData gd_lbHeaderShopseq = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lbHeaderShopseq.widthHint = 50;
		lbHeaderShopseq.setLayoutData(gd_lbHeaderShopseq);
		lbHeaderShopseq.setText("스토어");
		lbHeaderShopseq.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lbHeaderShopseq.setBackground(SWTResourceManager.getColor(68, 80, 94));
		
		
		Label lblHeaderInfo = new Label(composite, SWT.BORDER);
		lblHeaderInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblHeaderInfo.setAlignment(SWT.CENTER);
		lblHeaderInfo.setText("부가정보");
		lblHeaderInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblHeaderInfo.setBackground(SWTResourceManager.getColor(68, 80, 94));
		
		
			

				
		// Becomes the list_shopAddr key. It advances in step with sendshop, so sendshop.indexOf(t)
		// later finds the same row.
		int seq=0;
			for(Tuple<String, String, String> t : sendshop) {
				// The row shows the shop name of the first detail whose code matches, or empty
				// text when none matches. The handlers later map this label text back to a shop
				// code.
				String shopnm=CommonCode.get().getShoppingMallDetailDtos().stream()
				.filter(p-> p.getShopcd().equals(t.getA()))
				.map(p-> p.getShopnm())
				.findAny()
				.orElse("");
				 
				
				
				// Toggling any row's check box re-runs setEnabled over all rows.
				btnCheckButton = new Button(composite, SWT.CHECK);
				btnCheckButton.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						setEnabled();
					}
				});
				
				lblShopNm = new Label(composite, SWT.NONE);
				lblShopNm.setAlignment(SWT.CENTER);
				lblShopNm.setText(shopnm);
				
				lblUserID = new Label(composite, SWT.NONE);
				lblUserID.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
				lblUserID.setAlignment(SWT.CENTER);
				lblUserID.setText(t.getB().toString());
				
				lblShopseq = new Label(composite, SWT.NONE);
				lblShopseq.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
				lblShopseq.setAlignment(SWT.CENTER);
				lblShopseq.setText(t.getC().toString());

				cbInfo = new Combo(composite, SWT.NONE);
				
				// The plain SWT combo is kept so it can be enabled or disabled. The ShopCombo
				// wrapper holds the CodeItem data and the selected value.
				cb = new ShopCombo(cbInfo);
				cbInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

				// This row's records are the ones stored under the same shop code and store
				// number.
				List<ShopAddrMstDto> addr_list=shopAddrMstDtos.stream()
				.filter(p-> p.getShopcd().equals(t.getA().toString()) 
						&& p.getShopseq().equals(t.getC().toString()))
				.collect(Collectors.toList());
				ShopProductDto shopProductDto=null;
				
				if(addr_list!=null && addr_list.size()>0) {
					// Each record becomes a CodeItem of seq, title and shop code. isAdditionalList
					// later reads the shop code back as the selected item's field name.
					List<CodeItem> items=addr_list.stream()
					.map(p-> new CodeItem(p.getSeq(), p.getTitle(), p.getShopcd()))
					.collect(Collectors.toList());
					
					// Looks for a product of this mall that already has a mall product number. The
					// search runs only when the mall has stored records.
					shopProductDto=data_list.stream()
					.filter(d-> d.getShopcd().equals(t.getA()) && d.getShopseq().equals(t.getC()) && !d.getShopprodno().equals(""))
					.findFirst()
					.orElse(null);
					
					cb.setDataSource(items);
				}
				
				// For a mall with an already registered product, the combo preselects that
				// product's record and is locked. Otherwise the combo stays editable.
				if(shopProductDto!=null) {
					cbInfo.setEnabled(false);
					cb.selectValue(shopProductDto.getSeq());
				}
				else	cbInfo.setEnabled(true);
				
			
				// Both row tables receive the same row here, which keeps mall_List order and
				// list_shopAddr keys aligned with sendshop.
				mall_List.add(new MallSelect(
					t.getA().toString()
					,t.getC().toString()
					,cb));
				
				list_shopAddr.put(seq, new ShopAddr(btnCheckButton, lblShopNm, lblShopseq, cb, cbInfo));
				seq++;
			}
		scrolledComposite_1.setContent(composite);
		// Setting the minimum size from the filled grid makes the scrolled area show scroll bars
		// once the rows exceed the visible space.
		scrolledComposite_1.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
			
		Composite composite_2 = new Composite(container, SWT.NONE);
		composite_2.setLayout(new GridLayout(4, false));
			
			Button btnNewButton = new Button(composite_2, SWT.NONE);
			btnNewButton.setText("삭제");
			btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
			// Handler that removes the selected record. It needs exactly one checked row, a
			// selected record and a confirmed question before it calls delete.
			btnNewButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					List<ShopAddr> shopAddrList=new ArrayList<>();
					for (Integer seq: list_shopAddr.keySet()){						
						ShopAddr shopProductSave = list_shopAddr.get(seq);
						
						shopAddrList.add(shopProductSave);											
					}										 
						// The checked-row count decides what happens: more than one or none only
						// shows a message, and exactly one continues.
						long count = shopAddrList.stream()
								.filter(d-> d.btnCheckButton.getSelection()).count();						
						
						if(count>1) MessageDialog.openInformation(shell, "부가정보삭제", "1개의 쇼핑몰만 체크 부탁드립니다.");
						else if(count<1) MessageDialog.openInformation(shell, "부가정보삭제", "쇼핑몰을 선택해주시기 바랍니다.");
						else if(count==1) {
							shopAddrList=shopAddrList.stream()
							.filter(d-> d.btnCheckButton.getSelection())
							.collect(Collectors.toList());
						
							
							if(shopAddrList.get(0).cb.getSelectionValue().equals("")) MessageDialog.openInformation(shell, "부가정보삭제", "선택된 쇼핑몰의 부가정보를 선택해주세요");
							else {
								boolean flag = MessageDialog.openQuestion(shell, "부가정보삭제", "부가정보를 삭제하시겠습니까?");
								
								if(flag) {
									String shopnm=shopAddrList.get(0).lblShopNm.getText();
									// The shop code is recovered from the row's shop-name label.
									// If several details share the name, findAny may return any of
									// their codes. If none matches, the code is empty, delete
									// takes its default branch and the failure message is shown.
									String shopcd=CommonCode.get().getShoppingMallDetailDtos().stream()
											.filter(p-> p.getShopnm().equals(shopnm))
											.map(p-> p.getShopcd())
											.findAny()
											.orElse("");
									
									// delete returns the DAO result. A non-zero value shows the
									// success message and refreshes the combo, and zero shows the
									// failure message.
									int result=delete(shopcd,shopAddrList.get(0).cb.getSelectionValue());
									
									if(result!=0) {
										MessageDialog.openInformation(shell, TITLE, "부가정보를 삭제하였습니다.");
										
										try {
											// The cached record list is reloaded and the checked
											// row's combo is refilled from it.
											shopAddrMstDtos = ShopProductDao.get().getShopAddrAllList();
											// The store number comes from the row label, which is
											// the same code and store pair the combo was first
											// filled from.
											String shopseq=shopAddrList.get(0).lblShopseq.getText();
											shopAddrList.get(0).cb.setDataSource(shopAddrMstDtos.stream()
													.filter(p-> p.getShopcd().equals(shopcd) && p.getShopseq().equals(shopseq))
													.map(p-> new CodeItem(p.getSeq(), p.getTitle(), p.getShopcd()))
													.collect(Collectors.toList()));
											
										} catch (Exception e1) {
											e1.printStackTrace();
										}
										
									}else MessageDialog.openInformation(shell, TITLE, "부가정보삭제에 실패하였습니다.");
								}
								
									
							}
						}
				}
			});
			
			
			
			
			
			Button btnNewButton_1 = new Button(composite_2, SWT.NONE);
			btnNewButton_1.setText("수정");
			btnNewButton_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N수정.png"));
			// Edit handler. After the one-row and selected-record checks, it opens the editor in
			// "modify" mode, then reloads the records and refills the checked row's combo.
			btnNewButton_1.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					List<ShopAddr> shopAddrList=new ArrayList<>();
					for (Integer seq: list_shopAddr.keySet()){						
						ShopAddr shopProductSave = list_shopAddr.get(seq);
						
						shopAddrList.add(shopProductSave);											
					}
						long count = shopAddrList.stream()
								.filter(d-> d.btnCheckButton.getSelection()).count();
						
						if(count>1) MessageDialog.openInformation(shell, "부가정보수정", "1개의 쇼핑몰만 체크 부탁드립니다.");
						else if(count<1) MessageDialog.openInformation(shell, "부가정보수정", "쇼핑몰을 선택해주시기 바랍니다.");
						else if(count==1) {
							shopAddrList=shopAddrList.stream()
									.filter(d-> d.btnCheckButton.getSelection())
									.collect(Collectors.toList());
							if(shopAddrList.get(0).cb.getSelectionValue().equals("")) MessageDialog.openInformation(shell, "부가정보수정", "선택된 쇼핑몰의 부가정보를 선택해주세요");
							else {
								
								//해당 쇼핑몰의 부가정보 수정창 열기
								modifyAdditional("modify");
								
								//쇼핑몰 부가정보 검색해서 콤보에 추가하기
								try {
									shopAddrMstDtos = ShopProductDao.get().getShopAddrAllList();
								} catch (Exception e1) {
									e1.printStackTrace();
								}
								//combo 갱신...........
								for(Tuple<String, String, String> t : sendshop) {
									for (Integer seq: list_shopAddr.keySet()){
										ShopAddr shopProductSave = list_shopAddr.get(seq);
										if(shopProductSave.btnCheckButton.getSelection()) {
											String shopseq = shopProductSave.lblShopseq.getText();
											
											String shopcd = CommonCode.get().getShoppingMallDetailDtos().stream()
													.filter(p-> p.getShopnm().equals(shopProductSave.lblShopNm.getText()))
													.map(p-> p.getShopcd())
													.findAny().orElse("");
											
											List<ShopAddrMstDto> addr_list=shopAddrMstDtos.stream()
													.filter(p-> p.getShopcd().equals(t.getA().toString()) 
															&& p.getShopseq().equals(t.getC().toString()))
													.collect(Collectors.toList());
												
												if(addr_list!=null && addr_list.size()>0) {
													List<CodeItem> items=addr_list.stream()
														.map(p-> new CodeItem(p.getSeq(), p.getTitle(), p.getShopcd()))
														.collect(Collectors.toList());
												
													if(addr_list.get(0).getShopseq().equals(shopseq) && addr_list.get(0).getShopcd().equals(shopcd))  
													shopAddrList.get(0).cb.setDataSource(items);
												}
										}
									}
								}
							}
						}
				}
			});
			
			
			Button btnNewButton_2 = new Button(composite_2, SWT.NONE);
			btnNewButton_2.setText("복사");
			btnNewButton_2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N복사.png"));
			// Copy handler. It runs the same checks and refresh as the edit handler, but opens the
			// editor in "copy" mode.
			btnNewButton_2.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					List<ShopAddr> shopAddrList=new ArrayList<>();
					for (Integer seq: list_shopAddr.keySet()){						
						ShopAddr shopProductSave = list_shopAddr.get(seq);
						
						shopAddrList.add(shopProductSave);											
					}
						long count = shopAddrList.stream()
								.filter(d-> d.btnCheckButton.getSelection()).count();
						
						if(count>1) MessageDialog.openInformation(shell, "부가정보복사", "1개의 쇼핑몰만 체크 부탁드립니다.");
						else if(count<1) MessageDialog.openInformation(shell, "부가정보복사", "쇼핑몰을 선택해주시기 바랍니다.");
						else if(count==1) {
							shopAddrList=shopAddrList.stream()
									.filter(d-> d.btnCheckButton.getSelection())
									.collect(Collectors.toList());
							if(shopAddrList.get(0).cb.getSelectionValue().equals("")) MessageDialog.openInformation(shell, "부가정보복사", "선택된 쇼핑몰의 부가정보를 선택해주세요");
							else {
								
								//해당 쇼핑몰의 부가정보 복사창 열기
								modifyAdditional("copy");
								
								//쇼핑몰 부가정보 검색해서 콤보에 추가하기
								try {
									shopAddrMstDtos = ShopProductDao.get().getShopAddrAllList();
								} catch (Exception e1) {
									e1.printStackTrace();
								}
								//combo 갱신...........
								for(Tuple<String, String, String> t : sendshop) {
									for (Integer seq: list_shopAddr.keySet()){
										ShopAddr shopProductSave = list_shopAddr.get(seq);
										if(shopProductSave.btnCheckButton.getSelection()) {
											String shopseq = shopProductSave.lblShopseq.getText();
											
											String shopcd1 = CommonCode.get().getShoppingMallDetailDtos().stream()
													.filter(p-> p.getShopnm().equals(shopProductSave.lblShopNm.getText()))
													.map(p-> p.getShopcd())
													.findAny().orElse("");
											
											List<ShopAddrMstDto> addr_list=shopAddrMstDtos.stream()
													.filter(p-> p.getShopcd().equals(t.getA().toString()) 
															&& p.getShopseq().equals(t.getC().toString()))
													.collect(Collectors.toList());
												
												if(addr_list!=null && addr_list.size()>0) {
													List<CodeItem> items=addr_list.stream()
														.map(p-> new CodeItem(p.getSeq(), p.getTitle(), p.getShopcd()))
														.collect(Collectors.toList());
												
													if(addr_list.get(0).getShopseq().equals(shopseq) && addr_list.get(0).getShopcd().equals(shopcd1))  
													shopAddrList.get(0).cb.setDataSource(items);
												}
										}
									}
								}
							}
						}
				}
			});
			
			
			Button btnNewButton_3 = new Button(composite_2, SWT.NONE);
			btnNewButton_3.setText("부가정보추가");
			btnNewButton_3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
			// Add handler. It needs exactly one checked row but no selected record, because the
			// editor opens with no existing record.
			btnNewButton_3.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					List<ShopAddr> shopAddrList=new ArrayList<>();
					for (Integer seq: list_shopAddr.keySet()){
						ShopAddr shopProductSave = list_shopAddr.get(seq);
						shopAddrList.add(shopProductSave);										
					}
						long count = shopAddrList.stream()
								.filter(d-> d.btnCheckButton.getSelection()).count();
						
						if(count>1) MessageDialog.openInformation(shell, "부가정보추가", "1개의 쇼핑몰만 체크 부탁드립니다.");
						else if(count<1) MessageDialog.openInformation(shell, "부가정보추가", "쇼핑몰을 선택해주시기 바랍니다.");
						else if(count==1) {
							
						
							//해당 쇼핑몰의 부가정보 등록창 열기
							addAdditional();
							
							//쇼핑몰 부가정보 검색해서 콤보에 추가하기
							try {
								shopAddrMstDtos = ShopProductDao.get().getShopAddrAllList();
							} catch (Exception e1) {
								e1.printStackTrace();
							}
							//combo 갱신...........
							for(Tuple<String, String, String> t : sendshop) {
								List<ShopAddrMstDto> addr_list=shopAddrMstDtos.stream()
											.filter(p-> p.getShopcd().equals(t.getA().toString()) 
													&& p.getShopseq().equals(t.getC().toString()))
											.collect(Collectors.toList());
										
										if(addr_list!=null && addr_list.size()>0) {
											List<CodeItem> items=addr_list.stream()
												.map(p-> new CodeItem(p.getSeq(), p.getTitle(), p.getShopcd()))
												.collect(Collectors.toList());
										
											// Finds the row by the tuple's position, which relies
											// on list_shopAddr keys matching sendshop indexes.
											ShopAddr row = list_shopAddr.get(sendshop.indexOf(t));
											if(row.btnCheckButton.getSelection()) row.cb.setDataSource(items);
										}
							}
						}
				}
			});
			
		
		
		

		Composite composite_8 = new Composite(container, SWT.NONE);
		GridData gd_composite_8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_8.heightHint = 147;
		gd_composite_8.widthHint = 970;
		composite_8.setLayoutData(gd_composite_8);

		// This box and the next two become Y or N flags of RegProductOption in okPressed.
		btn_prodnmNkeyword= new Button(composite_8, SWT.CHECK);
		btn_prodnmNkeyword.setBounds(10, 0, 161, 19);
		btn_prodnmNkeyword.setText(" 상품명 뒤에 키워드 추가");
		btn_prodnmNkeyword.setFont(SWTResourceManager.getFont("맑은고딕",12,SWT.BOLD));
		
		btn_prodnmNRandom= new Button(composite_8, SWT.CHECK);
		btn_prodnmNRandom.setBounds(10, 25, 190, 19);
		btn_prodnmNRandom.setText(" 상품명 랜덤으로 단어 섞기");
		btn_prodnmNRandom.setFont(SWTResourceManager.getFont("맑은고딕",12,SWT.BOLD));
		
		btn_remarkNprodnm= new Button(composite_8, SWT.CHECK);
		btn_remarkNprodnm.setBounds(10, 50, 156, 19);
		btn_remarkNprodnm.setText(" 상세설명에 상품명 추가");
		btn_remarkNprodnm.setFont(SWTResourceManager.getFont("맑은고딕",12,SWT.BOLD));
		
		Label lblNewLabel_8 = new Label(composite_8, SWT.NONE);
		lblNewLabel_8.setBounds(20, 75, 328, 15);
		lblNewLabel_8.setText("   - 체크 시 상품명 : OOOO으로 상세페이지에 출력됩니다.");
		
		// This option takes effect only when the login type is 2. For any other login type,
		// okPressed passes N.
		btn_dosin= new Button(composite_8, SWT.CHECK);
		btn_dosin.setBounds(10, 100, 223, 19);
		btn_dosin.setText(" 도매몰 부가정보사용하기(성인전용)");
		btn_dosin.setFont(SWTResourceManager.getFont("맑은고딕",12,SWT.BOLD));

		Label lblNewLabel_6 = new Label(composite_8, SWT.NONE);
		lblNewLabel_6.setBounds(20, 125, 385, 15);
		lblNewLabel_6.setText("   - 도매몰 부가정보사용 체크 시 부가정보보다 우선적으로 적용합니다.");
		
		Composite composite_1 = new Composite(container, SWT.NONE);
		composite_1.setLayout(new GridLayout(3, false));

		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel.setText("  * 등록대상 건수 :");

		Label lblNewLabel_2 = new Label(composite_1, SWT.NONE);
		lblNewLabel_2.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		// Counts distinct company goods codes, so one goods item sent to three malls counts once.
		Map<String, List<ShopProductDto>> dataSize=
				data_list.stream().
				collect(Collectors.groupingBy(ShopProductDto::getCompayny_goods_cd));
		lblNewLabel_2.setText(String.valueOf(dataSize.size()));

		Label lblNewLabel_3 = new Label(composite_1, SWT.NONE);
		lblNewLabel_3.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_3.setText("건");

		// Runs last because it reads row 0 of list_shopAddr and the header labels built above.
		shoppingMallName();
		return container;
	}	
	
	/**
	 * Checked rows get an editable combo. Unchecked rows with a selected record are locked, and
	 * unchecked rows without a selection keep their current state.
	 */
	protected void setEnabled() {
		
	
	for (Integer seq: list_shopAddr.keySet()){
		ShopAddr shopProductSave = list_shopAddr.get(seq);
		
		if(shopProductSave.btnCheckButton.getSelection()) {
			YDMAStringUtil.Print();
			shopProductSave.cbInfo.setEnabled(true);
		}else {
			if(shopProductSave.cb.getSelectionValue().equals("")) continue;
			else{shopProductSave.cbInfo.setEnabled(false);}
				
		}
	}	
	
	}
	/**
	 * For each checked row, it resolves the shop code from the name label and takes the first mall
	 * detail for that code and store. It copies that detail's login and key fields into dto and
	 * opens the existing-record editor for the selected seq with the given status. A matching
	 * detail must exist, because get(0) on an empty list throws.
	 */
	protected void modifyAdditional(String status) {
		
		for (Integer seq: list_shopAddr.keySet()){
			ShopAddr shopProductSave = list_shopAddr.get(seq);
			
			if(shopProductSave.btnCheckButton.getSelection()) {
				
				String shopseq=shopProductSave.lblShopseq.getText();
				String addiseq= shopProductSave.cb.getSelectionValue();
				
				
				String shopcd=CommonCode.get().getShoppingMallDetailDtos().stream()
						.filter(p-> p.getShopnm().equals(shopProductSave.lblShopNm.getText()))
						.map(p-> p.getShopcd())
						.findAny()
						.orElse("");
								
				shopDetail=
						shoppingMallDetailDtos.stream()
						.filter(d-> d.getShopcd().equals(shopcd)
								&& d.getShopseq().equals(shopseq))
						.collect(Collectors.toList());
								
				dto=new ShopOrderMstDto();
				dto.setShopid(shopDetail.get(0).getShopcd());
				dto.setShopnm(shopDetail.get(0).getShopnm());
				dto.setShopseq(shopDetail.get(0).getShopseq());
				dto.setShop_userid(shopDetail.get(0).getShoppingid());
				dto.setShopPw(shopDetail.get(0).getPassword());
				dto.setApikey(shopDetail.get(0).getApikey());
				dto.setAuthkey1(shopDetail.get(0).getAuthkey1());
				dto.setAuthKey2(shopDetail.get(0).getAuthkey2());
				dto.setVendorId(shopDetail.get(0).getVendorId());
				
					
				openShopAdditionalDialog1(shopcd,shopseq,addiseq,status);
			}
		}
	}
			
	

	

	
	/**
	 * Works like modifyAdditional but with no record seq and no shop name. It fills dto from the
	 * first matching mall detail and opens the empty editor for that shop code and store.
	 */
	protected void addAdditional() {
		for (Integer seq: list_shopAddr.keySet()){
			ShopAddr shopProductSave = list_shopAddr.get(seq);
			
			if(shopProductSave.btnCheckButton.getSelection()) {
				
				String shopseq=shopProductSave.lblShopseq.getText();
				
				String shopcd=CommonCode.get().getShoppingMallDetailDtos().stream()
						.filter(p-> p.getShopnm().equals(shopProductSave.lblShopNm.getText()))
						.map(p-> p.getShopcd())
						.findAny()
						.orElse("");
								
				shopDetail=
						shoppingMallDetailDtos.stream()
						.filter(d-> d.getShopcd().equals(shopcd)
								&& d.getShopseq().equals(shopseq))
						.collect(Collectors.toList());
								
				dto=new ShopOrderMstDto();
				dto.setShopid(shopDetail.get(0).getShopcd());
				dto.setShopseq(shopDetail.get(0).getShopseq());
				dto.setShop_userid(shopDetail.get(0).getShoppingid());
				dto.setShopPw(shopDetail.get(0).getPassword());
				dto.setApikey(shopDetail.get(0).getApikey());
				dto.setAuthkey1(shopDetail.get(0).getAuthkey1());
				dto.setAuthKey2(shopDetail.get(0).getAuthkey2());
				dto.setVendorId(shopDetail.get(0).getVendorId());
				openShopAdditionalDialog(shopDetail.get(0).getShopcd(), shopDetail.get(0).getShopseq());
			
			}
		}
	}

	/**
	 * Rebuilds MapProductAddition for send_list. Products that meet the first condition load a
	 * per-product record keyed with its seq. Each remaining product makes every mall row with a
	 * selection load its record under shopcd+shopseq. Returns true on every path.
	 */
	private boolean isAdditionalList(List<ShopProductDto> send_list) {
		
		MapProductAddition.clear();
		
		String shopcd="";
		String shopseq="";
		String seq="";
		
		
		// Only checked rows may override a product's own record.
		List<ShopAddr> list = new ArrayList<>(); 
		for (Integer key:list_shopAddr.keySet() ) {
			ShopAddr addr = list_shopAddr.get(key);
		
		if(addr.getBtnCheckButton().getSelection()) list.add(addr);
		
		
		}
		
			
		
		//이미 송신된 상품은 상품별 부가정보를, 그 외에는 쇼핑몰별 선택한 부가정보를 사용
		for (ShopProductDto dto : send_list) {
			// Because && binds tighter than ||, status 8000 enters this branch only with non-empty
			// sendseq and shopprodno, while 7000, 6000, 6200 or 5000 enter regardless of them. For
			// example, status 7000 with an empty sendseq enters, but status 8000 with an empty
			// shopprodno does not.
			if(!dto.getSendseq().isEmpty() && !dto.getShopprodno().isEmpty() && dto.getSendstats().equals(String.valueOf(8000))
					|| dto.getSendstats().equals(String.valueOf(7000))
					|| dto.getSendstats().equals(String.valueOf(6000))
					|| dto.getSendstats().equals(String.valueOf(6200))
					|| dto.getSendstats().equals(String.valueOf(5000))) {
				
			shopcd = dto.getShopcd();
			shopseq=dto.getShopseq();
			seq=dto.getSeq();
			// A product with no record seq loads nothing.
			if(seq.isEmpty()) continue;
			else {
			if(list.size()>0){
			// When rows are checked, the product needs a checked row with its store number whose
			// selected item carries its shop code. That row's seq then replaces the product's seq.
			// Without such a row, the product is skipped.
			ShopAddr additional=list.stream()
					.filter(d-> d.getLblShopseq().getText().equals(dto.getShopseq()) 
						&& d.getCb().getSelectionItem().getFieldName().equals(dto.getShopcd()))
					.findAny()
					.orElse(null);
			if(additional==null) continue;
			else {
				seq=additional.getCb().getSelectionValue();
				dto.setSeq(seq);
			}
			}
			try {
				// With isModify true, the record is stored under shopcd+shopseq+seq, which is the
				// key modifyEdit reads.
				setAdditionalList(shopcd,shopseq,seq,true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			}
			}
			
			else {
				// This repeats for each product taking this branch. Every mall row with a
				// selection loads and overwrites the same shopcd+shopseq entry, and rows without a
				// selection are skipped.
				for(MallSelect mallSelect : mall_List) {
					shopcd = mallSelect.getShopcd();
					shopseq = mallSelect.getShopseq();
					seq = mallSelect.combo.getSelectionValue();
					if(seq.isEmpty()) continue;
					try {
						setAdditionalList(shopcd,shopseq,seq, false);
					}catch (Exception e) {
						e.printStackTrace();
					}
					
					YDMAStringUtil.Print("shopcd:"+shopcd+"Shopseq:"+shopseq+"seq:"+seq);
				}
				
			}
			
		
		}
		
		
		return true;
	}

	/**
	 * Stamps each product in place with the block's group id and a 1-based order. For three
	 * products the workseq values are 1, 2 and 3. The same list is returned.
	 */
	private List<ShopProductDto> setWorkGroup(String uuid, List<ShopProductDto> list){
		for(int i=0 ; i<list.size() ;i++) {
			list.get(i).setWorkgrp(uuid);
			list.get(i).setWorkseq(String.valueOf(i+1));
		}
		return list;
	}
	/**
	 * For each shop code and store, runs the four status passes in order: edit, sold-out, delete,
	 * then discontinue or continue. The passes select disjoint statuses, so a product is queued by
	 * at most one of them. A status none of them selects, such as 8000, is not queued here.
	 */
	private void sendModifyData(Map<String, Map<String, List<ShopProductDto>>> mapList, int block,
			String typeadd, ShopPreferencesDto dto1, String keyword,String pnmRand,String prodnm) {
		for(String shopcd : mapList.keySet()) {
			Map<String, List<ShopProductDto>> map = mapList.get(shopcd);
			for(String shopseq : map.keySet()) {
				List<ShopProductDto> listdto = map.get(shopseq);
				
				modifyEdit(block, shopcd, shopseq, listdto,typeadd,dto1,keyword,pnmRand,prodnm);
				modifySoldOut(block, shopcd, shopseq, listdto,typeadd,dto1,keyword,pnmRand,prodnm);
				modifyDelete(block, shopcd, shopseq, listdto,typeadd,dto1,keyword,pnmRand,prodnm);
				modifyDiscontinuedOrcontinue(block, shopcd, shopseq, listdto,typeadd,dto1,keyword,pnmRand,prodnm);
			}
		}
	}
	/**
	 * Queues products with status 4100 or 4200, grouped by record seq, using the mall-level
	 * record.
	 */
	private void modifyDiscontinuedOrcontinue(int block, String shopcd, String shopseq, List<ShopProductDto> listdto,
			String typeadd, ShopPreferencesDto dto1, String keyword, String pnmRand, String prodnm) {
		Map<String, List<ShopProductDto>> map_modify = listdto.stream()
				.filter(p-> YDMAStringUtil.convertToInt(p.getSendstats())==4100  
						    || YDMAStringUtil.convertToInt(p.getSendstats())==4200)
				.collect(Collectors.groupingBy(ShopProductDto::getSeq));
		
		for(String seq : map_modify.keySet()) {
			List<ShopProductDto> list_modify = map_modify.get(seq);
			
			// Looks up the entry under shopcd+shopseq. isAdditionalList puts one only when
			// this mall's combo had a selection and a product took its else branch. Otherwise it
			// stays null and is passed to the send DTO as is.
			ShopProductAdditionDto shopProductAdditionDto = MapProductAddition.get(shopcd+shopseq);
			// The mall detail for this code and store travels with every block, and it is null
			// when no detail matches.
			ShoppingMallDetailDto selectDto = CommonCode.get().getShoppingMallDetailDtos().stream()
					.filter(p-> p.getShopcd().equals(shopcd) && p.getShopseq().equals(shopseq))
					.findAny()
					.orElse(null);
			
			if(list_modify.size()==0) continue;
			
			// The options are set on the map's record object itself, so every send DTO that holds
			// the same object sees the same values.
			if(shopProductAdditionDto!=null) {
				shopProductAdditionDto.setTypeaddi(typeadd);
				shopProductAdditionDto.setProdnmafter(keyword);
				shopProductAdditionDto.setProdnmrand(pnmRand);
				shopProductAdditionDto.setRemarktop(prodnm);
			}
			
			// Copies the keyword-exclusion and name-length settings from the system preferences
			// onto each product.
			for(ShopProductDto dto : list_modify) {
				dto.setExcepkeywdyn(dto1.getExcepkeywdyn());
				dto.setExcepkeywd(dto1.getExcepkeywd());
				dto.setProdnmlenyn(dto1.getProdnm_lenmngyn());
			}
			// Splits the group into blocks of size block, which okPressed sets to
			// conf.getProccnt(). Each block becomes one queued job.
			Map<Integer, List<ShopProductDto>> grp_Data = ShopCommon.getBlockGroup(block, list_modify.size(), list_modify);
			
			//블록 단위로 작업 큐에 등록
			for(Integer page : grp_Data.keySet()) {
				// Each block gets its own UUID. The same UUID is written to the block's products,
				// the send DTO and its work manager entry, and the entry is marked W01 when
				// queued.
				String uuid = ShopCommon.getUUID();
				List<ShopProductDto> list_send = setWorkGroup(uuid, grp_Data.get(page));
				ShopProductSendDto sendDto = new ShopProductSendDto(list_send, shopProductAdditionDto,selectDto);
				sendDto.setWorkgrp(uuid);
				sendDto.getWorkMngDto().setWorkgrp(uuid);
				sendDto.getWorkMngDto().setWork_status("W01");
				sendDto.setMulticnt(CommonCode.get().MultiThreadCnt);
				ShopWorkDataQueue.get().add(sendDto);
			}		
		}		
	}
	
	/**
	 * Queues products with status 2000 or 3000 in the same way, using the mall-level record.
	 */
	private void modifyDelete(int block, String shopcd, String shopseq, List<ShopProductDto> listdto, String typeadd,
			ShopPreferencesDto dto1, String keyword, String pnmRand, String prodnm) {
		Map<String, List<ShopProductDto>> map_modify = listdto.stream()
				.filter(p-> YDMAStringUtil.convertToInt(p.getSendstats())==2000 
						    || YDMAStringUtil.convertToInt(p.getSendstats())==3000)
				.collect(Collectors.groupingBy(ShopProductDto::getSeq));
		
		for(String seq : map_modify.keySet()) {
			List<ShopProductDto> list_modify = map_modify.get(seq);
			
			// Same lookup as the discontinue pass: a missing shopcd+shopseq entry stays null and
			// is passed to the send DTO as is.
			ShopProductAdditionDto shopProductAdditionDto = MapProductAddition.get(shopcd+shopseq);
			ShoppingMallDetailDto selectDto = CommonCode.get().getShoppingMallDetailDtos().stream()
					.filter(p-> p.getShopcd().equals(shopcd) && p.getShopseq().equals(shopseq))
					.findAny()
					.orElse(null);
			
			if(list_modify.size()==0) continue;
			
			if(shopProductAdditionDto!=null) {
				shopProductAdditionDto.setTypeaddi(typeadd);
				shopProductAdditionDto.setProdnmafter(keyword);
				shopProductAdditionDto.setProdnmrand(pnmRand);
				shopProductAdditionDto.setRemarktop(prodnm);
			}
			
			for(ShopProductDto dto : list_modify) {
				dto.setExcepkeywdyn(dto1.getExcepkeywdyn());
				dto.setExcepkeywd(dto1.getExcepkeywd());
				dto.setProdnmlenyn(dto1.getProdnm_lenmngyn());
			}
			Map<Integer, List<ShopProductDto>> grp_Data = ShopCommon.getBlockGroup(block, list_modify.size(), list_modify);
			
			//블록 단위로 작업 큐에 등록
			for(Integer page : grp_Data.keySet()) {
				String uuid = ShopCommon.getUUID();
				List<ShopProductDto> list_send = setWorkGroup(uuid, grp_Data.get(page));
				ShopProductSendDto sendDto = new ShopProductSendDto(list_send, shopProductAdditionDto,selectDto);
				sendDto.setWorkgrp(uuid);
				sendDto.getWorkMngDto().setWorkgrp(uuid);
				sendDto.getWorkMngDto().setWork_status("W01");
				sendDto.setMulticnt(CommonCode.get().MultiThreadCnt);
				ShopWorkDataQueue.get().add(sendDto);
			}		
		}		
	}
	
	/**
	 * Queues products with status 4000 in the same way, using the mall-level record.
	 */
	private void modifySoldOut(int block, String shopcd, String shopseq, List<ShopProductDto> listdto, String typeadd,
			ShopPreferencesDto dto1, String keyword, String pnmRand, String prodnm) {
		Map<String, List<ShopProductDto>> map_modify = listdto.stream()
				.filter(p-> YDMAStringUtil.convertToInt(p.getSendstats())==4000 )
				.collect(Collectors.groupingBy(ShopProductDto::getSeq));
		
		for(String seq : map_modify.keySet()) {
			List<ShopProductDto> list_modify = map_modify.get(seq);
			
			// Same lookup as the discontinue pass: a missing shopcd+shopseq entry stays null and
			// is passed to the send DTO as is.
			ShopProductAdditionDto shopProductAdditionDto = MapProductAddition.get(shopcd+shopseq);
			ShoppingMallDetailDto selectDto = CommonCode.get().getShoppingMallDetailDtos().stream()
					.filter(p-> p.getShopcd().equals(shopcd) && p.getShopseq().equals(shopseq))
					.findAny()
					.orElse(null);
			
			if(list_modify.size()==0) continue;
			
			if(shopProductAdditionDto!=null) {
				shopProductAdditionDto.setTypeaddi(typeadd);
				shopProductAdditionDto.setProdnmafter(keyword);
				shopProductAdditionDto.setProdnmrand(pnmRand);
				shopProductAdditionDto.setRemarktop(prodnm);
			}
			
			for(ShopProductDto dto : list_modify) {
				dto.setExcepkeywdyn(dto1.getExcepkeywdyn());
				dto.setExcepkeywd(dto1.getExcepkeywd());
				dto.setProdnmlenyn(dto1.getProdnm_lenmngyn());
			}
			Map<Integer, List<ShopProductDto>> grp_Data = ShopCommon.getBlockGroup(block, list_modify.size(), list_modify);
			
			//블록 단위로 작업 큐에 등록
			for(Integer page : grp_Data.keySet()) {
				String uuid = ShopCommon.getUUID();
				List<ShopProductDto> list_send = setWorkGroup(uuid, grp_Data.get(page));
				ShopProductSendDto sendDto = new ShopProductSendDto(list_send, shopProductAdditionDto,selectDto);
				sendDto.setWorkgrp(uuid);
				sendDto.getWorkMngDto().setWorkgrp(uuid);
				sendDto.getWorkMngDto().setWork_status("W01");
				sendDto.setMulticnt(CommonCode.get().MultiThreadCnt);
				ShopWorkDataQueue.get().add(sendDto);
			}		
		}		
	}
	
	/**
	 * Queues products with status 6000, 7000, 6200 or 5000, the ones isAdditionalList loaded per
	 * product, so it reads the record under shopcd+shopseq+seq. For example, shop code A, store 1
	 * and seq 12 look up "A112". Grouping uses each product's seq after isAdditionalList may have
	 * replaced it with a checked row's selection.
	 */
	private void modifyEdit(int block, String shopcd, String shopseq, List<ShopProductDto> listdto, String typeadd,
			ShopPreferencesDto dto1, String keyword, String pnmRand, String prodnm) {
		Map<String, List<ShopProductDto>> map_modify = listdto.stream()
				.filter(p-> YDMAStringUtil.convertToInt(p.getSendstats())==6000 
						|| YDMAStringUtil.convertToInt(p.getSendstats())==7000
						|| YDMAStringUtil.convertToInt(p.getSendstats())==6200
						|| YDMAStringUtil.convertToInt(p.getSendstats())==5000)
				.collect(Collectors.groupingBy(ShopProductDto::getSeq));
		
		for(String seq : map_modify.keySet()) {
			List<ShopProductDto> list_modify = map_modify.get(seq);
				ShopProductAdditionDto shopProductAdditionDto = MapProductAddition.get(shopcd+shopseq+seq);
				ShoppingMallDetailDto selectDto = CommonCode.get().getShoppingMallDetailDtos().stream()
						.filter(p-> p.getShopcd().equals(shopcd) && p.getShopseq().equals(shopseq))
						.findAny()
						.orElse(null);
				
				if(list_modify.size()==0) continue;
				
				if(shopProductAdditionDto!=null) {
					shopProductAdditionDto.setTypeaddi(typeadd);
					shopProductAdditionDto.setProdnmafter(keyword);
					shopProductAdditionDto.setProdnmrand(pnmRand);
					shopProductAdditionDto.setRemarktop(prodnm);
				}
				
				for(ShopProductDto dto : list_modify) {
					dto.setExcepkeywdyn(dto1.getExcepkeywdyn());
					dto.setExcepkeywd(dto1.getExcepkeywd());
					dto.setProdnmlenyn(dto1.getProdnm_lenmngyn());
				}
				Map<Integer, List<ShopProductDto>> grp_Data = ShopCommon.getBlockGroup(block, list_modify.size(), list_modify);
				
				//블록 단위로 작업 큐에 등록
				for(Integer page : grp_Data.keySet()) {
					String uuid = ShopCommon.getUUID();
					List<ShopProductDto> list_send = setWorkGroup(uuid, grp_Data.get(page));
					ShopProductSendDto sendDto = new ShopProductSendDto(list_send, shopProductAdditionDto,selectDto);
					sendDto.setWorkgrp(uuid);
					sendDto.getWorkMngDto().setWorkgrp(uuid);
					sendDto.getWorkMngDto().setWork_status("W01");
					sendDto.setMulticnt(CommonCode.get().MultiThreadCnt);
					ShopWorkDataQueue.get().add(sendDto);
				}		
		}	
		
	}

	/**
	 * Runs the whole send with a loading bar open. It never calls super.okPressed, so the dialog
	 * stays open after a send and when the send list is empty.
	 */
	@Override
	protected void okPressed() {
		try (IShopProgress loading = new ShopLoadingBar(shell)){
			ResultDto ret=null;
			ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf(); 

			// Builds one MallDTO per grid row, carrying that row's selected record seq, which may
			// be empty.
			List<MallDTO> malls = mall_List.stream()
					.map(p-> new MallDTO(p.getShopcd(), p.getShopseq(), p.getCombo().getSelectionValue()))
					.collect(Collectors.toList());
			
			List<ShopProductDto> send_list = MLinkProductConnection.get().getQueueRegProductSendList(data_list,malls);
				
			// An empty or missing send list ends the method here without a message.
			if(send_list==null || send_list.size()==0) return;
			
			// Must run before sendModifyData, which reads the MapProductAddition entries this call
			// fills.
			boolean isAdditionalList = isAdditionalList(send_list);
			if(!isAdditionalList) return;
			
			
				try {
					// Each check box maps to Y or N. The wholesale option is forced to N unless
					// the login type is 2.
					RegProductOption option = new RegProductOption(
							btn_prodnmNkeyword.getSelection() ? "Y" : "N"
							,btn_prodnmNRandom.getSelection() ? "Y" : "N"
							,btn_remarkNprodnm.getSelection() ? "Y" : "N"
							,YDMASessonUtil.getLoginType()==2 ? btn_dosin.getSelection() ? "Y" : "N" : "N");
					ret = MLinkProductConnection.get().sendQueueRegProduct(malls,shoppingMallDetailDtos,  send_list, conf, option, null, null);	
					
					// The block size for the queued modify jobs comes from the processing count in
					// the system preferences.
					int cnt = conf.getProccnt();
					
					/**
					 * 상품수정,판매재개,판매중단 정보 모두 등록 
					 */
					Map<String, Map<String,List<ShopProductDto>>> mapList = send_list
							.stream()
							.collect(Collectors.groupingBy(ShopProductDto::getShopcd, Collectors.groupingBy(ShopProductDto::getShopseq)));
					
					sendModifyData(mapList,cnt,option.getTypeAdd(),conf,option.getKeyword(),option.getProdNmRandom(), option.getRemarkProdNm());
					
					// The loading bar is closed before either message box opens.
					loading.close();
					
					// A positive count from the registration call shows the limit message
					// containing that count. Zero shows the completion message.
					if(ret.getCnt()>0) {
						MessageDialog.openInformation(shell, TITLE, "이미 해당 쇼핑몰에 등록한 상품 개수가 "+ret.getCnt()+"개 입니다.\n"
								+ "상품등록가능수량 초과로 인해 가능한 상품만 등록처리 됩니다.\n필요하면 환경설정에서 [상품등록가능개수], [초과 시 중단 체크 여부], [여유수량] 항목을 수정해주시기 바랍니다.");
					}else {
						MessageDialog.openInformation(shell, TITLE, "상품전송이 완료되었습니다. 작업관리에서 확인하여 주시기 바랍니다.");
					}
					
					
				} catch (Exception e2) {
					// A send failure closes the bar and shows the exception's message.
					loading.close();
					MessageDialog.openInformation(shell, TITLE, "상품전송시에 오류가 발생하였습니다. \n오류내용 : " + e2.getMessage());
					e2.printStackTrace();
				}
		 }catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Loads one stored record by numeric seq through the loader for the shop code and stores it in
	 * MapProductAddition. An unlisted code stores null under the key. The key is
	 * shopcd+shopseq+seq when isModify is true, and shopcd+shopseq otherwise, so a later
	 * mall-level load for the same store replaces an earlier one.
	 */
	private ShopProductAdditionDto setAdditionalList(String shopcd, String shopseq, String seq, boolean isModify) throws Exception {
		
		ShopProductAdditionDto dto = null;
		// The int form of seq is what the per-product map key ends with.
		int key = YDMAStringUtil.convertToInt(seq);
		
		
		
		// The same eighteen shop codes appear in this switch, in both editor-opening switches and
		// in delete, so a new shop needs a case in each of them.
		switch (shopcd) {
		case "shop0004":
			dto = ShopProductDao.get().getInterparkAdditionalOneList(key);
			break;

		case "shop0007":
			dto = ShoppingMallDao.get().getAdditionalGsShopDto(key);
			break;

		case "shop00671":
			dto = ShopProductDao.get().getAdditionaAuction2OneList1(key,shopcd,shopseq);
			break;

		case "shop00681":
			dto = ShopProductDao.get().getAdditionaGmarket2OneList(key,shopcd);
			break;

		
		case "shop0075":
			dto = ShopProductDao.get().getCoupangAdditionalOneList(key);
			break;

		case "shop00031":
			dto = ShopProductDao.get().getAdditionaOneList(key,shopcd);
			break;

		

		case "shop0110":
			dto = ShopProductDao.get().getAdditionaCafe24OneList1(key);
			break;
			
		case "shop0106":
			dto = ShopProductDao.get().getAdditionaMelchiOneList(key,shopcd);
			break;
		case "shop0076":	
			dto = ShopProductDao.get().getAdditionaTmonOneList(key,shopcd);
			break;
			
		case "shop0211":	
			dto = ShopProductDao.get().getAdditionalGodomallOneList(key,shopcd);
			break;
			
		case "shop0233":	
			dto = ShoppingMallDao.get().getAdditiona72TimeOneList(key,shopcd);
			break;
			
		case "shop0273":	
			dto = ShopProductDao.get().getAdditionaKakaoStoreOneList(key,shopcd);
			break;
			
		case "shop0287":	
			dto = ShopProductDao.get().getAdditionaWeMarketOneList(key,shopcd);
			break;
			
		case "shop0411":
			dto = ShopProductDao.get().getAdditionaSSGOneList(key,shopcd);
			break;
			
		case "shop9982":
			dto = ShoppingMallDao.get().getAdditionalTossShoppingOneList(key, shopcd);
			break;
			
		case "shop9984":
			dto = ShoppingMallDao.get().getAdditionalAlwayzOneList(key, shopcd);
			break;
		
		case "shop0372":
			dto = ShopProductDao.get().getAdditionaLotteOnOneList(key, shopcd);
			break;

		case "shop0055":
			dto = ShopProductDao.get().getAdditionaNaverStoreOneList(key);
			break;
			
		default:
			break;
		}
		
		if(isModify) {
			MapProductAddition.put(shopcd+shopseq+key, dto);
		}else {
			MapProductAddition.put(shopcd+shopseq, dto);
		}
		return dto;
	}
	
	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK_ID makes JFace route this button to okPressed. The listener added here does nothing
		// by itself.
		btnOk = createButton(parent, IDialogConstants.OK_ID, "즉시송신", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
		btnOk.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		// CANCEL_ID uses JFace's default cancel handling, which closes the dialog.
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID,
				"닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels: 1000 wide and 696 high.
		return new Point(1000, 696);
	}
	
	/**
	 * Returns an array input as it is, turns a Collection into an array, and shows nothing for any
	 * other input.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider 
	{
		
		@Override
		public Object[] getElements(Object inputElement) 
		{
			if  ( inputElement instanceof Object[] )
			{ return (Object[])inputElement;}
			else if ( inputElement instanceof Collection )
			{	
			return ((Collection<?>) inputElement).toArray();}
			else
			{return new Object[0];}	
		}
	}
	
	
	/**
	 * Each row is a list of strings indexed by column. Column 4 shows entries 4 and 5 on two
	 * lines, so such rows need at least six entries.
	 */
	class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider 
	{
	  public String getColumnText(Object element, int columnIndex) 
	  {
	    String value = "";
	    @SuppressWarnings("unchecked")
	    List<String> rowContent = (List<String>) element;
	    value = rowContent.get(columnIndex);
	    if ( columnIndex == 4) {
	    	value = String.format("%s\n%s", rowContent.get(4), rowContent.get(5));
	    }
	    return value;
	  }
	  
	  
	  public Color getBackground(Object element, int columnIndex)
	  {return null;}

	  public Color getForeground(Object element, int columnIndex) 
	  {return null;}
	  
	  public Image getColumnImage(Object element, int columnIndex) 
	  {return null;}
	}

	/**
	 * Reads one DomesinMarginDto per row. Column 1 shows the title, 2 the margin seq, 3 the market
	 * price, and 4 and 5 the insert and modify dates. Columns past 5 show empty text.
	 */
	class MyMarginLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider 
	{
	  public String getColumnText(Object element, int columnIndex) 
	  {
		int idx=1;
	    String value = "";
	    DomesinMarginDto dto = (DomesinMarginDto) element;
	
	    switch(columnIndex) {
	    case 0: value = String.valueOf(idx++);
	    	break;
	    case 1: value = dto.getTitle();
	    	break;
	    case 2: value = dto.getMarginseq();
	    	break;
	    case 3: value = dto.getMarketselprice();
	    	break;
	    case 4: value = dto.getInsertdt();
	    	break;
	    case 5: value = dto.getModifydt();
			break;
		default:
			break;
	    }

	    return value;
	  }
	  
	  
	  public Color getBackground(Object element, int columnIndex)
	  {return null;}

	  public Color getForeground(Object element, int columnIndex) 
	  {return null;}
	  
	  public Image getColumnImage(Object element, int columnIndex) 
	  {return null;}
	}
	

	/**
	 * Opens the new-record editor chosen by dto's shop id and passes null for the existing record.
	 * An unlisted id opens nothing, and errors are printed.
	 */
	private void openShopAdditionalDialog(String shopcd, String shopseq) {
		try (IShopProgress loading = new ShopLoadingBar(shell)){
			
			switch (dto.getShopid()) {
			case "shop0004":
				ShopInterParkAdditionalDialog d111 = new ShopInterParkAdditionalDialog(shell, this, dto,null, loading);
				d111.open();
				break;

			case "shop0007":
				ShopGsShopShoppingAdditionalDialog gsShop = new ShopGsShopShoppingAdditionalDialog(shell, this,dto,null, "",loading);
				gsShop.open();
				break;

			case "shop00671":
				ShopAuction2AdditionalInformationDialog auction = new ShopAuction2AdditionalInformationDialog(
						shell, this, dto,null, null, loading);
				auction.open();
				break;

			case "shop00681":
				ShopGmarket2AdditionalInformationDialog gmarket = new ShopGmarket2AdditionalInformationDialog(
						shell, this, dto,null, null, loading);
				gmarket.open();
				break;

			case "shop00031":
				shop11stAdditionalDialog d11 = new shop11stAdditionalDialog(shell,  dto, null, loading);
				d11.open();
				break;

			case "shop0075":
				ShopCoupangAdditionalDialog d = new ShopCoupangAdditionalDialog(shell,  this,dto, null, loading);
				d.open();
				break;

			case "shop0110":
				ShopCafe24AdditionalInformationDialog d24 = new ShopCafe24AdditionalInformationDialog(shell, this, dto, null, loading);
				d24.open();
				
				break;
				
			case "shop0106":
				ShopMelchiAdditionalDialog melchi = new ShopMelchiAdditionalDialog(shell,  this, dto, null, "", loading);
				melchi.open();
				break;
				
			case "shop0076":	
				ShopTmonAdditionalInformationDialog tmon = new ShopTmonAdditionalInformationDialog(shell,  this, dto, null, "", loading);
				tmon.open();
				break;
				
			case "shop0211":	
				ShopGodomallAdditionalDialog godomall = new ShopGodomallAdditionalDialog(shell,  this, dto, null, "", loading);
				godomall.open();
				break;
				
			case "shop0233":	
				Shop72TimeAdditionalDialog seventytwo = new Shop72TimeAdditionalDialog(shell, this, dto, null, "", loading);
				seventytwo.open();
				break;
				
			case "shop0273":	
				ShopKakaoStoreAdditionalDialog kakaostore = new ShopKakaoStoreAdditionalDialog(shell,  this, dto, null, "", loading);
				kakaostore.open();
				break;
				
			case "shop0287":	
				ShopWeMarketAdditionalInformationDialog wemarket = new ShopWeMarketAdditionalInformationDialog(shell, this, dto, null, "", loading);
				wemarket.open();
				break;
				
			case "shop0411":
				ShopSSGAdditionalDialog ssgstore = new ShopSSGAdditionalDialog(shell,  this, dto, null, "", loading);
				ssgstore.open();
				break;
				
			case "shop9982":
				ShopTossShoppingAdditionalDialog toss = new ShopTossShoppingAdditionalDialog(shell,  this, dto, null, "", loading);
				toss.open();
				break;
				
			case "shop9984":
				ShopAlwayzAdditionalInformationDialog alwayz = new ShopAlwayzAdditionalInformationDialog(shell, this, dto, null, "", loading);
				alwayz.open();
				break;
				
			case "shop0372":
				ShopLotteOnAdditionalDialog lotteon = new ShopLotteOnAdditionalDialog(shell, this, dto, null, "", loading);
				lotteon.open();
				break;
	
			case "shop0055":
				ShopNaverStoreAdditionalDialog d13 = new ShopNaverStoreAdditionalDialog(shell, this,dto, null, null, loading);
				d13.open();
				break;
			
			default:
				break;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the existing record for seq through the shop's DAO and opens its editor with status,
	 * which the handlers pass as "modify" or "copy". In the cases that call Integer.parseInt, a
	 * non-numeric seq throws, the outer catch prints the error, and no editor opens.
	 */
	private void openShopAdditionalDialog1(String shopcd, String shopseq, String seq,String status) {
		try {
			ShoppingMallDao dao = new ShoppingMallDao();
			try (IShopProgress loading = new ShopLoadingBar(shell)){
				// Switches on dto.getShopid(), which modifyAdditional set from the same mall
				// detail that shopcd was resolved from.
				switch (dto.getShopid()) {
				case "shop0004":
					ShopInterParkAdditionalDto selectinterDto = dao.shopInterParkSelect(shopcd, seq);
					
					ShopInterParkAdditionalDialog d111 = new ShopInterParkAdditionalDialog(shell, this, dto, selectinterDto,status, loading);
					d111.open();
					break;

				case "shop0007":
					ShopProductGsShopAdditionDto gsShopDto  = ShoppingMallDao.get().getAdditionalGsShopDto(Integer.parseInt(seq));
					ShopGsShopShoppingAdditionalDialog gs = new ShopGsShopShoppingAdditionalDialog(shell, this,dto, gsShopDto,status, loading);
					gs.open();
					break;

				case "shop00671":
					shopAuctionAdditionDto auction2dto = ShopProductDao.get().getAdditionaAuction2OneList1(Integer.parseInt(seq),dto.getShopid(),dto.getShopseq());
					ShopAuction2AdditionalInformationDialog d131 = new ShopAuction2AdditionalInformationDialog(
							shell, this, dto, auction2dto,seq, status, loading);
					d131.open();
					break;

				case "shop00681":
					ShopGmarketAdditionDto gmarket2dto = ShopProductDao.get().getAdditionaGmarket2OneList(Integer.parseInt(seq),dto.getShopid());
					ShopGmarket2AdditionalInformationDialog d122 = new ShopGmarket2AdditionalInformationDialog(
							shell, this, dto, gmarket2dto,seq, status, loading);
					d122.open();
					break;
				case "shop00031":
					shop11stAdditionalDto selDto = dao.shop11stSelect(shopcd, seq);
					
					shop11stAdditionalDialog d11 = new shop11stAdditionalDialog(shell,  dto, selDto, status,loading);
					d11.open();
					break;
				case "shop0075":
					ShopCoupangAdditionalDto selectDto = dao.shopCoupangSelect(shopcd, seq);
					
					ShopCoupangAdditionalDialog d = new ShopCoupangAdditionalDialog(shell, this, dto,  selectDto,status, loading);
					d.open();
					break;
				case "shop0055":
					ShopProductNaverStoreAdditionDto naverdto = ShopProductDao.get().getAdditionaNaverStoreOneList(Integer.parseInt(seq));
					
					ShopNaverStoreAdditionalDialog d13 = new ShopNaverStoreAdditionalDialog(shell, this,dto,naverdto,seq, status, loading);
					d13.open();
					break;
					
				case "shop0110":
					ShopCafe24AdditionDto cafedto = ShopProductDao.get().getAdditionaCafe24OneList1(Integer.parseInt(seq));
					
					ShopCafe24AdditionalInformationDialog d24 = new ShopCafe24AdditionalInformationDialog(shell, this, dto,cafedto, status, loading);
					d24.open();
					
					break;	
				case "shop0106":
					ShopMelchiAdditionalDto melchidto = ShopProductDao.get().getAdditionaMelchiOneList(Integer.parseInt(seq),shopcd);
					
					ShopMelchiAdditionalDialog melchi = new ShopMelchiAdditionalDialog(shell, this, dto, melchidto,status, loading);
					melchi.open();
					break;
					
				case "shop0076":	
					ShopTmonAdditionalDto tmondto = ShopProductDao.get().getAdditionaTmonOneList(Integer.parseInt(seq),shopcd);
					
					ShopTmonAdditionalInformationDialog tmon = new ShopTmonAdditionalInformationDialog(shell, this, dto,tmondto,status, loading);
					tmon.open();
					break;
					
				case "shop0211":	
					// This mall's editor gets the record loaded by seq.
					ShopGodomallAdditionalDto godomalldto = ShopProductDao.get().getAdditionalGodomallOneList(Integer.parseInt(seq),shopcd);
					
					ShopGodomallAdditionalDialog godomall = new ShopGodomallAdditionalDialog(shell, this, dto,godomalldto,status, loading);
					godomall.open();
					break;
					
				case "shop0233":	
					Shop72TimeAdditionalDto seventytwodto = ShoppingMallDao.get().getAdditiona72TimeOneList(Integer.parseInt(seq),shopcd);
					
					Shop72TimeAdditionalDialog seventytwo = new Shop72TimeAdditionalDialog(shell, this, dto, seventytwodto,status, loading);
					seventytwo.open();
					break;	
					
				case "shop0273":	
					ShopKakaoStoreAdditionalDto kakaodto = ShopProductDao.get().getAdditionaKakaoStoreOneList(Integer.parseInt(seq), shopcd);
					ShopKakaoStoreAdditionalDialog kakao = new ShopKakaoStoreAdditionalDialog(shell, this, dto, kakaodto,status, loading);
					kakao.open();
					break;	
					
				case "shop0287":	
					ShopWeMarketAdditionDto wemarketdto = ShopProductDao.get().getAdditionaWeMarketOneList(Integer.parseInt(seq), shopcd);
					ShopWeMarketAdditionalInformationDialog wemarket = new ShopWeMarketAdditionalInformationDialog(shell, this, dto, wemarketdto,status, loading);
					wemarket.open();
					break;	
					
				case "shop0411":
					ShopSSGAdditionDto ssgdto = ShopProductDao.get().getAdditionaSSGOneList(Integer.parseInt(seq), shopcd);
					ShopSSGAdditionalDialog ssg = new ShopSSGAdditionalDialog(shell, this, dto, ssgdto,status, loading);
					ssg.open();
					break;
				
				case "shop9982":	
					ShopProductTossShoppingAdditionDto tossDto = ShoppingMallDao.get().getAdditionalTossShoppingOneList(Integer.parseInt(seq), shopcd);
					ShopTossShoppingAdditionalDialog toss = new ShopTossShoppingAdditionalDialog(shell, this, dto, tossDto,status, loading);
					toss.open();
					break;	
					
				case "shop9984":	
					ShopAlwayzAdditionDto alwayzDto = ShopProductDao.get().getAdditionalAlwayzOneList(Integer.parseInt(seq), shopcd);
					ShopAlwayzAdditionalInformationDialog alwayz = new ShopAlwayzAdditionalInformationDialog(shell, this, dto, alwayzDto,status, loading);
					alwayz.open();
					break;	
					
				case "shop0372":	
					ShopLotteOnAdditionalDto lotteondto = ShopProductDao.get().getAdditionaLotteOnOneList(Integer.parseInt(seq), shopcd);
					ShopLotteOnAdditionalDialog lotteon = new ShopLotteOnAdditionalDialog(shell, this, dto, lotteondto,status, loading);
					lotteon.open();
					break;	
					
				default:
					break;
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * When every product shares one shop code, the header shows the shop name of row 0. Otherwise
	 * it shows the number of distinct codes followed by 개, so products with three codes show "3개".
	 */
	private void shoppingMallName() {
		int shopcnt =  data_list.stream().collect(Collectors.groupingBy(ShopProductDto::getShopcd)).size();
		if(shopcnt==1) {
			lblNewLabel_4.setText(list_shopAddr.get(0).lblShopNm.getText());
		}else if(shopcnt!=1){
			lblNewLabel_4.setText(shopcnt+"개");
		}
		
		// The red notice label is set to empty text when any product carries shop code shop0273.
		long count = data_list.stream()
				.filter(d-> d.getShopcd().equals("shop0273")).count();
		if(count>0) lblNewLabel_9.setText("");
				
		
	
	}

	/**
	 * Maps the shop code to its detail table and deletes the record with that seq from it. It
	 * returns the DAO result, or 0 for an unlisted code or when parsing or the DAO throws, and the
	 * caller reports 0 as failure.
	 */
	private int delete(String shopcd, String seq) {
		
		int result = 0;
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			switch (shopcd) {
			case "shop0004":
				result = dao.ShopAddrDelete(Integer.parseInt(seq),shopcd,"shopinterparkaddidtl");
				break;

			case "shop0007":
				result = dao.ShopAddrDelete(Integer.parseInt(seq),shopcd,"shopgsshopadddtl");
				break;

			case "shop00671":
				result = dao.ShopAddrDelete(Integer.parseInt(seq),shopcd,"shopauction2adddtl");
				break;

			case "shop00681":
				result = dao.ShopAddrDelete(Integer.parseInt(seq),shopcd,"shopgmarket2adddtl");
				break;

		
			case "shop0075":
				result = dao.ShopAddrDelete(Integer.parseInt(seq),shopcd,"shopcoupangaddidtl");
				break;

			case "shop00031":
				result = dao.ShopAddrDelete(Integer.parseInt(seq),shopcd,"shop11staddidtl");
				break;

			case "shop0110":
				result = dao.ShopAddrDelete(Integer.parseInt(seq),shopcd,"shopcafe24adddtl");
				
				break;
				
			case "shop0106":
				result = dao.ShopAddrDelete(Integer.parseInt(seq),shopcd,"shopmelchiaddidtl");
				
				break;
				
			case "shop0076":	
				result = dao.ShopAddrDelete(Integer.parseInt(seq),shopcd,"shoptmonaddidtl");
				break;
				
			case "shop0211":	
				result = dao.ShopAddrDelete(Integer.parseInt(seq),shopcd,"shopgodomalladddtl");
				break;
				
			case "shop0233":	
				result = dao.ShopAddrDelete(Integer.parseInt(seq),shopcd,"shop72timeaddidtl");
				break;
				
			case "shop0273":	
				result = dao.ShopAddrDelete(Integer.parseInt(seq),shopcd,"shopaddrkakaodtl");
				break;
				
			case "shop0287":	
				result = dao.ShopAddrDelete(Integer.parseInt(seq),shopcd,"shopwemarketadddtl");
				break;
				
			case "shop0411":
				result = dao.ShopAddrDelete(Integer.parseInt(seq),shopcd,"shopssgaddidtl");
				break;
			
			case "shop9982":
				result = dao.ShopAddrDelete(Integer.parseInt(seq),shopcd,"shoptossshoppingadddtl");
				break;
				
			case "shop9984":
				result = dao.ShopAddrDelete(Integer.parseInt(seq),shopcd,"shopalwayzadddtl");
				break;
			
			case "shop0372":
				result = dao.ShopAddrDelete(Integer.parseInt(seq),shopcd,"shoplotteonadddtl");
				break;

			case "shop0055":
				result = dao.ShopAddrDelete(Integer.parseInt(seq),shopcd,"shopaddrnaverstoredtl");
				break;
				
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
