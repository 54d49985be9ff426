package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.shop.common.IShopDomeMallAllDataListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ProductUpdateManagement extends Composite {
	
	public static String TITLE ="상품수정";
	public List<ShopProductDto> datasource=null;
	final Shell     shell = getShell();	
	private Combo cb_paing;
	private Combo cb_choicepage;
	GridTableViewer gridTableViewer;
	Grid grid;
	int allcount=0; //전체 객수
	
	private int totalpage; //페이지 갯수
	private String catNm1; //카테고리명 
	ShopCombo scb_shoplist; //쇼핑몰 리스트 
	Map<Integer, List<ProductItemDto>> totalList=null; //전체 그룹 나누기 
	Map<String,ProductResultDto> map_datasource=null; //도매몰전체 상품리스트 가져오기 중복상품코드 없이  리스트 
	private Text text;
	
	
	protected void getDomeMallProduct() {
		//도매몰 전체 상품 가져오기
		String shopcd = scb_shoplist.getSelectionValue();
		
		// An empty value means no wholesale mall is selected.
		if (shopcd.equals("")) {
			MessageDialog.openInformation(getShell(),TITLE, "도매몰을 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}

		// Only the listed shop codes can fetch the full list; any other code returns without a
		// message.
		switch (shopcd) {
			case "shop0000":
			case "shop9992":
			case "shop5001":
			case "shop0120":
			case "shop0316":
			case "shop0283":
			case "shop9995":
			case "shop9994":
			case "shop0286":
			case "shop0203":
			case "shop9996":
			case "shop0319":
			case "shop7777":
		break;
		default:
			return;
		}
		
		// A new dialog opens only if none exists or the existing one is hidden, so a running fetch
		// is never started twice.
		if (ProductUpdateDomeMallAllDialog.get() == null) ProductUpdateDomeMallAllDialog.show(shell,IDataBindDomeAll,shopcd, MLinkCommon.get().getTableNm(shopcd));//기본 상품리스트 가져오기
		else if(ProductUpdateDomeMallAllDialog.get().isShowing() == false){
			ProductUpdateDomeMallAllDialog.show(shell,IDataBindDomeAll,shopcd, MLinkCommon.get().getTableNm(shopcd));//기본 상품리스트 가져오기
		}
	}
	
	private IShopDomeMallAllDataListener IDataBindDomeAll= new IShopDomeMallAllDataListener() {
		
		@Override
		public void onDataBind(Map<String,ProductResultDto> datalist,Object obj, Map<String, String> parameters,String CatNm) {
			map_datasource=datalist;//도매몰 전체 리스트 가져오기   
			catNm1=CatNm;
			try {
				//진행창 닫기
				ProductUpdateDomeMallAllDialog.close();
			} catch (InvocationTargetException e1) {
				e1.printStackTrace();
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			// Widget and dialog calls must run on the UI thread, so all grid and combo updates are
			// queued through asyncExec.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					try {
						// An empty result clears the grid and stops before paging, so pages stay
						// unbuilt.
						if (map_datasource.size() == 0) {
							MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다.");
							gridTableViewer.setInput(null);
							return;
						}
						// This local list shadows the datasource field, which stays untouched.
						List<ProductItemDto> datasource=new ArrayList<ProductItemDto>();
						for (String key : map_datasource.keySet()) {
							datasource.addAll(map_datasource.get(key).items); // 도매몰전체 상품리스트 가져오기 중복상품코드 없이 1차 리스트에 2차리스트 추가하기
						}
						//상품별 전체 카테고리명 설정
						for (ProductItemDto item : datasource) {
							// Each item gets its full category name from the cache by its cid
							// before paging.
							String full_cateName= CaffeineCategoryCache.getInstance().getFullCategoryName(item.getCid());
							item.setCateg_nm(full_cateName);
						}
						
						
						
						// A non-numeric page-size text throws here and is caught below, leaving
						// the grid unchanged.
						totalList=ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), datasource.size(), datasource);//도매몰전체 상품리스트 가져오기 페이지 나누기 
						totalpage=totalList.size(); // 페이지 갯수
						cb_paing.removeAll(); // 페이지 갯수 삭제
						for (int i = 0; i < totalpage; i++)
							cb_paing.add(String.valueOf(i+1),i); // 페이지 갯수 넣기
						cb_paing.select(0); // 페이지 갯수 첫번째 선택
						String value="";
						String itemValue="";
						String keyValue="";
						// Builds a readable summary of the search conditions; items appear in the
						// map's iteration order.
						for (String k : parameters.keySet()) {
							value=parameters.get(k).trim();
							if (k.equals("start_date")) {
								itemValue="시작일 : "+value;
							}
							else if (k.equals("end_date")) {
								itemValue="종료일자 : "+value;
							}
							else if (k.equals("cid_type")) {//카테고리 선택 (포함:0,제외:1)
								switch (value) {
								case "0":
									value="포함";
									break;
								case "1":
									value="제외";
									break;
								}
								itemValue="카테고리 : "+value;
							}
							else if (k.equals("cid_arr")) {//카테고리 ID(복수)
								
								if (!value.equals("")) {
									value=catNm1;
								}
								
							}
							else if (k.equals("min_amount")) {//최소금액
								itemValue="최소금액 : "+value;
							}
							else if (k.equals("max_amount")) {//최대금액
								itemValue="최대금액 : "+value;
							}
							else if (k.equals("delivery_amount_min")) {//최소배송비
								itemValue="최소배송비 : "+value;
							}
							else if (k.equals("delivery_amount_max")) {//최대배송비
								itemValue="최대배송비 : "+value;
							}
							else if (k.equals("rdelivery_amount_min")) {//최소반품배송비
								itemValue="최소반품배송비 : "+value;
							}
							else if (k.equals("rdelivery_amount_max")) {//최대반품배송비
								itemValue="최대반품배송비 : "+value;
							}
							else if (k.equals("vender_m_code_type")) {//공급사 선택 (포함:0,제외:1)
								switch (value) {
								case "0":
									value="포함";
									break;
								case "1":
									value="제외";
									break;
								}
								itemValue="공급사유형 : "+value;
							}
							else if (k.equals("vender_m_code")) {//공급사 선택
								itemValue="공급사코드 : "+value;
							}
							else if (k.equals("icode_type")) {//상품관리코드
								switch (value) {
								case "0":
									value="포함";
									break;
								case "1":
									value="제외";
									break;
								}
								itemValue="상품유형 : "+value;
							}
							else if (k.equals("icode_arr")) {//상품관리코드
								itemValue="상품코드 : "+value;
							}
							else if (k.equals("is_overseas")) {//해외배송은 표시하지 않음
							}
							else if (k.equals("q")) {//검색어
								itemValue="검색어 : "+value;
							}
							else if (k.equals("is_tax")) {//과세 (전체:공백(''),과세:0,면세:1)
								switch (value) {
								case "":
									value="전체";
									break;
								case "0":
									value="과세";
									break;
								case "1":
									value="면세";
									break;
								}
								itemValue="과세여부 : "+value;
							}
							else if (k.equals("반품가능여부")) {//반품가능여부 (전체:공백(''),반품가능:0,반품불가:1)
								switch (value) {
								case "":
									value="전체";
									break;
								case "0":
									value="반품가능";
									break;
								case "1":
									value="반품불가";
									break;
								}
								itemValue="반품가능여부 : "+value;
							}
							else if (k.equals("V_PAGE")) {
								
							}
							else if (k.equals("islimit")) {
								switch (value) {
								case "":
									value="전체";
									break;
								case "0":
									value="가격자율상품";
									break;
								case "1":
									value="가격준수상품";
									break;
								}
								itemValue="가격준수여부 : "+value;
							}
							else if (k.equals("adult")) {
								switch (value) {
								case "":
									value="전체";
									break;
								case "0":
									value="전체이용가";
									break;
								case "1":
									value="성인용품";
									break;
								}
								itemValue="성인여부 : "+value;
							}
							else if (k.equals("status")) {
								switch (value) {
								case "0":
									value="전체";
									break;
								case "1":
									value="판매중";
									break;
								case "2":
									value="품절";
									break;
								case "3":
									value="단종";
									break;
								}
								itemValue="상품상태 : "+value;
							}
							else if (k.equals("dome")) {
							}
							else if (k.equals("delivery_type")) {
								switch (value) {
								case "0":
									value="기본";
									break;
								case "1":
									value="무료";
									break;
								case "2":
									value="착불";
									break;
								case "3":
									value="수량별배송";
									break;
								}
								itemValue="배송타입 : "+value;
							}
							
							
							// V_PAGE and dome are left out of the condition summary; every other
							// key adds its label to the comma-separated text.
							if (k.equals("V_PAGE") == false && k.equals("dome") == false) {
								if (keyValue.equals("")) {
									keyValue=itemValue;
								}
								else keyValue += " , "+itemValue;
							}
							
						}
						text.setText(keyValue);
						MessageDialog.openInformation(getShell(),TITLE,String.format("%s개의 상품을 수신 완료 했습니다.", datasource.size()));
						// Pages are keyed from 1, matching the page combo text, so key 1 is always
						// the first page; the combo index i shows i+1, e.g. index 0 shows "1".
						gridTableViewer.setInput(totalList.get(1));
						// allcount holds the row count of the displayed page only, not the overall
						// total.
						allcount=totalList.get(1).size();
						countReset();
						grid.setAutoHeight(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	};
	
	
	//[PM] 페이지당 개수에 맞춰 전체 목록을 다시 나누기
	protected void PageRefresh() {
		List<ProductItemDto> datasource=new ArrayList<ProductItemDto>();
		// Nothing has been fetched yet, so there is nothing to re-split.
		if (totalList == null) return;
		// Flattens every page back into one list so it can be re-split with the new page size.
		for (int key : totalList.keySet()) {
			datasource.addAll(totalList.get(key));
		}
		
		// Unlike the data callback, a non-numeric page size is not caught here and propagates.
		totalList=ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), datasource.size(), datasource);
		
		totalpage=totalList.size();
		cb_paing.removeAll();
		for (int i = 0; i < totalpage; i++) 
			cb_paing.add(String.valueOf(i+1),i);
		cb_paing.select(0);
		
		gridTableViewer.setInput(totalList.get(1));
		gridTableViewer.refresh();
		allcount =totalList.get(1).size();
		countReset();
	}
	
	//[CM] 다음버튼 
	protected void gridListNext() {
		// The last page is found by comparing the text with the item count, e.g. with 3 pages the
		// text "3" stops here.
		int idx=cb_paing.getItemCount();
		if (cb_paing.getText().equals(String.valueOf(idx))) {
			MessageDialog.openInformation(getShell(),TITLE, "마지막 페이지 입니다. 다음으로 가실수 없습니다.");
			return;
		}

		cb_paing.select(cb_paing.getSelectionIndex() + 1);
		
		// The combo text after moving is used directly as the page key.
		gridTableViewer.setInput(totalList.get(Integer.parseInt(cb_paing.getText())));
		gridTableViewer.refresh();
		allcount =totalList.get(Integer.parseInt(cb_paing.getText())).size();
		countReset();
	}
	
	//[CM] 이전 버튼 
	protected void gridListBack() {
		// Page "1" is the first key, so moving back from it is refused.
		if (cb_paing.getText().equals("1")) {
			MessageDialog.openInformation(getShell(), TITLE, "처음 페이지 입니다. 이전으로 가실수 없습니다.");
			return;
		}

		cb_paing.select(cb_paing.getSelectionIndex() - 1);

		gridTableViewer.setInput(totalList.get(Integer.parseInt(cb_paing.getText())));
		gridTableViewer.refresh();
		allcount=totalList.get(Integer.parseInt(cb_paing.getText())).size();
		countReset();
	}
	
}
