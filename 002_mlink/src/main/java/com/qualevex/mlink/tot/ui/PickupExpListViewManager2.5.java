package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.CategoryDao;
import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.tot.data.dao.PickupDto;
import com.qualevex.mlink.tot.data.dao.PickupExpressAPIDao;
import com.qualevex.mlink.tot.data.dao.ProductMstDao;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Screen that shows the assignment rows split into one grid per carrier or bundling group. It also
 * settles gift vouchers against shipping fees and exports all rows to Excel.
 */
public class PickupExpListViewManager2 extends Composite{
	
	public static String TITLE = "할당관리";

	/*fields*/
	public DateTime dt_orddt;  // 출고정보(시작일)
	public Combo cb_ordseq;  // 출고정보(오전/오후 등 일련번호)
	
	
	GridTableViewer tableViewer_HapCheonil; // 그리드테이블(합포(첸일))
	GridTableViewer tableViewer_Lot; // 그리드테이블(롯데)
	GridTableViewer tableViewer_Gong; // 그리드테이블(공용)
	GridTableViewer tableViewer_HapAmt; // 그리드테이블(합포(주문금액))
	GridTableViewer tableViewer_HapLotte; // 그리드테이블(합포(롯데))
	GridTableViewer tableViewer_HapDeasin; // 그리드테이블(합포(대신))
	GridTableViewer tableViewer_hanjin; // 그리드테이블(한진)
	GridTableViewer tableViewer_kyungdong; // 그리드테이블(경동)
	GridTableViewer tableViewer_cj; // 그리드테이블(cj)
	GridTableViewer tableViewer_post; // 그리드테이블(post)
	GridTableViewer tableViewer_logen; // 그리드테이블(로젠택배)
	BrandCombo bcb_brands; //콤보박스(브랜드)

	
	/*selectionEvent*/
	/**
	 * (공통)상품권 설정시 [설정] 이벤트
	 * 
	 */
	protected void setGiftCertificate() {  // 설정(상품권 선물세트 설정후 할당테이블에 이름과 배송지가 같으면 1개로 합포처리)
		// -1 means no brand is selected.
		if (this.bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		int brandcd = this.bcb_brands.getSelectionValue();
		String dateAsign = YDMATimeUtil.getOrddtDate(this.dt_orddt);
		// A sequence must be selected. With index -1, Combo.getItem throws.
		String aseq = this.cb_ordseq.getItem(this.cb_ordseq.getSelectionIndex());
		PickupDao pickdao = new PickupDao(); 
		try {
			// When this check is true, the assignment is already confirmed for this brand, date
			// and sequence, and nothing may change. If the check throws, the error is only printed
			// and processing continues.
			if (pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq)) {
				MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n상품권변경을 처리할수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
				return;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// targetList 가져오기
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		List<PickupDto> contents = new ArrayList<PickupDto>();
		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		contents_target =(List<PickupDto>) this.tableViewer_Gong.getInput();
		List<PickupDto> allContents = new ArrayList<PickupDto>();
		List<PickupDto> search = new ArrayList<PickupDto>();
		List<PickupDto> total = new ArrayList<PickupDto>();
		
		// A null or empty common table means there are no vouchers to process.
		if (contents_target != null && contents_target.size() != 0) {
			for(PickupDto list : contents_target) {
				PickupDto option = new PickupDto();
				if (list.getProdnm().contains("배송상품권")) {  // 배송상품권이면
					option.setOrddt(list.getOrddt());
					option.setOrdseq(list.getOrdseq());
					option.setSeq(list.getSeq());
					option.setRorddt(list.getRorddt());
					option.setRcvnam(list.getRcvnam());
					option.setPstno(list.getPstno());
					option.setAddr(list.getAddr());

					// The product name must hold the amount in parentheses. The text between the
					// first "(" and the next ")" is kept, e.g. "배송상품권(3만원)" gives "3만원". Without a
					// "(" the split has one element and indexing [1] throws.
					option.setProdnm(list.getProdnm().split("[(]")[1].split("[)]")[0]); // ()안에 있는 만, 천 단위 원 정보들만 가져오기
					// Converts the Korean unit to digits: "3만원" becomes "30000", "5천원" becomes
					// "5000", and "3000원" becomes "3000". The result must parse as an int at the
					// next step.
					if ( option.getProdnm().contains("만")) {
						option.setProdnm(option.getProdnm().replace("만원", "0000"));
					}else if ( option.getProdnm().contains("천")) {
						option.setProdnm(option.getProdnm().replace("천원", "000"));
					}else {
						option.setProdnm(option.getProdnm().replace("원", ""));
					}
					// ordamt is the face value times qty2, e.g. 30000 × 2 = "60000".
					option.setOrdamt(String.valueOf((Integer.parseInt(option.getProdnm())*Integer.parseInt(list.getQty2()))));
					
					contents.add(option);  // 배송상품권만 담아두기(배송상품권에 해당 묶음상품까지 있으면 묶음상품에 대한 처리가 필요함.)
					total.add(list);
				}else {  // 배송상품권 아니면
					search.add(list);  // 일반상품은 search에 담아두기.
				}
			}

			
			List<PickupDto> total2 = new ArrayList<PickupDto>(); // 배송상품권 묶어두기
			total2.addAll(total);

			// Merges vouchers with the same receiver name and address into the first one by
			// summing ordamt, e.g. 30000 + 60000 = 90000. contents and total2 were filled in the
			// same order, so removing index k from both keeps them aligned. k-- revisits the
			// element that shifted into slot k.
			for (int i = 0; i < contents.size(); i++) {
				for (int k = i + 1; k < contents.size(); k++) {
					if (contents.get(i).getRcvnam().equals(contents.get(k).getRcvnam()) && contents.get(i).getAddr().equals(contents.get(k).getAddr())) {
						contents.get(i).setOrdamt(String.valueOf(Integer.parseInt(contents.get(i).getOrdamt())+ Integer.parseInt(contents.get(k).getOrdamt())));
						total2.remove(k);
						contents.remove(k);
						k--;
					}
				}
			}
				
			  
			  List<PickupDto> daesin = new ArrayList<PickupDto>();  // 대신
			  List<PickupDto> amt = new ArrayList<PickupDto>();  // 합포(주문금액)
			  List<PickupDto> lot3500 = new ArrayList<PickupDto>();  // 합포(롯데)
			  List<PickupDto> cheonil = new ArrayList<PickupDto>();  // 합포(천일)
			  List<PickupDto> lotte = new ArrayList<PickupDto>();  // 롯데
			  List<PickupDto> gong = new ArrayList<PickupDto>();  // 일반상품
			  List<PickupDto> hanjin = new ArrayList<PickupDto>();  //한진
			  List<PickupDto> kyungdong = new ArrayList<PickupDto>();  //경동
			  List<PickupDto> cj = new ArrayList<PickupDto>();  //cj
			  List<PickupDto> post = new ArrayList<PickupDto>();  //우체국
			  List<PickupDto> logen = new ArrayList<PickupDto>();  //로젠
			  List<PickupDto> alllist = new ArrayList<PickupDto>();  //전체 테이블 리스트
			  if (this.tableViewer_HapDeasin.getInput() != null) {
				  daesin = (List<PickupDto>) this.tableViewer_HapDeasin.getInput();
			  }
			  if (this.tableViewer_HapAmt.getInput() != null) {
				  amt = (List<PickupDto>) this.tableViewer_HapAmt.getInput();
			  }
			  if (this.tableViewer_HapLotte.getInput() != null) {
				  lot3500 = (List<PickupDto>) this.tableViewer_HapLotte.getInput();
			  }
			  if (this.tableViewer_HapCheonil.getInput() != null) {
				  cheonil = (List<PickupDto>) this.tableViewer_HapCheonil.getInput();
			  }
			  if (this.tableViewer_Lot.getInput() != null) {
				  lotte = (List<PickupDto>) this.tableViewer_Lot.getInput();
			  }
			  if (this.tableViewer_hanjin.getInput() != null) {
				  hanjin = (List<PickupDto>) this.tableViewer_hanjin.getInput();
			  }
			  if (this.tableViewer_kyungdong.getInput() != null) {
				  kyungdong = (List<PickupDto>) this.tableViewer_kyungdong.getInput();
			  }
			  if (this.tableViewer_cj.getInput() != null) {
				  cj = (List<PickupDto>) this.tableViewer_cj.getInput();
			  }
			  if (this.tableViewer_post.getInput() != null) {
				  post = (List<PickupDto>) this.tableViewer_post.getInput();
			  }
			  if (this.tableViewer_logen.getInput() != null) {
				  logen = (List<PickupDto>) this.tableViewer_logen.getInput();
			  }
			  
			  // Only the non-voucher rows of the common table take part in matching. The voucher
			  // rows are handled through contents.
			  if (this.tableViewer_Gong.getInput() != null) {
				  gong.addAll(search);
			  }
			  alllist.addAll(daesin);
			  alllist.addAll(amt);
			  alllist.addAll(lot3500);
			  alllist.addAll(cheonil);
			  alllist.addAll(lotte);
			  alllist.addAll(hanjin);
			  alllist.addAll(kyungdong);
			  alllist.addAll(cj);
			  alllist.addAll(post);
			  alllist.addAll(logen);
			  alllist.addAll(gong);
			  List<PickupDto> moveseq = new ArrayList<PickupDto>();
			  getGiftSetting1(contents, allContents, alllist, moveseq);
			  // Drops from total2 the voucher rows whose merged voucher was matched. What remains
			  // in total2 are vouchers with no matching shipping fee.
			  for (int k = 0; k < allContents.size(); k++) {
				  for (int i = 0; i < total2.size(); i++) {
					  if (total2.get(i).getOrddt().equals(allContents.get(k).getOrddt())
					            && total2.get(i).getSeq().equals(allContents.get(k).getSeq())
					            && total2.get(i).getRorddt().equals(allContents.get(k).getRorddt())
					            && total2.get(i).getRcvnam().equals(allContents.get(k).getRcvnam())
					            && total2.get(i).getAddr().equals(allContents.get(k).getAddr())
					            && total2.get(i).getPstno().equals(allContents.get(k).getPstno())) {
						  total2.remove(total2.get(i));
						  i--;
					  }
				  }
			  }
			  
			  // Collects every original voucher row, including those merged away, for the
			  // unmatched receivers. Note that this compares ordseq, where the loop above compares
			  // seq.
			  List<PickupDto> check = new ArrayList<PickupDto>();
			  for(PickupDto t2 : total2) {
					for(PickupDto t1 : total) {
						if (
								t1.getOrddt().equals(t2.getOrddt()) &&
								t1.getOrdseq().equals(t2.getOrdseq()) &&
								t1.getRorddt().equals(t2.getRorddt()) &&
								t1.getRcvnam().equals(t2.getRcvnam()) &&
								t1.getPstno().equals(t2.getPstno()) &&
								t1.getAddr().equals(t2.getAddr())) 
							{
							check.add(t1);
						}
					}
				}
			  
			  
			  try {
				  // contents_target is the common table's own input list, so it is changed in
				  // place. After both removals it holds only the matched voucher rows.
				  contents_target.removeAll(search);
				  contents_target.removeAll(check);
				  // A matched voucher row takes the seq of the switched row with the same receiver
				  // name and address.
				  for(PickupDto move : moveseq) {
					  for(PickupDto con : contents_target) {
						  if(move.getRcvnam().equals(con.getRcvnam()) && move.getAddr().equals(con.getAddr()) ) {
				        		con.setSeq(move.getSeq());  // 할당순번 설정
						  }
					  }
				  }
				  // Order matters: the matched vouchers and switched rows are saved first, then
				  // the general rows are removed and re-inserted together with the unmatched
				  // vouchers. A failure in any call is only printed, so the steps after it are
				  // skipped while the tables are still refreshed below.
				  dao.setOrderMoveseq2(contents_target, brandcd);
				  dao.setDeliveryMethod2(moveseq, brandcd);    	
				  dao.removeGongyongFile2(search, brandcd);
				  search.addAll(check);   
			  	  dao.InsertGongyongFile2(search, brandcd);
			   } catch (Exception e) {
			   	e.printStackTrace();
			   }
				  
			  	this.tableViewer_HapDeasin.setInput(daesin);
			  	this.tableViewer_HapLotte.setInput(lot3500);
			  	this.tableViewer_HapAmt.setInput(amt);
			  	this.tableViewer_HapCheonil.setInput(cheonil);
			  	this.tableViewer_Lot.setInput(lotte);
			  	this.tableViewer_Gong.setInput(search);
			  	this.tableViewer_hanjin.setInput(hanjin);
			  	this.tableViewer_kyungdong.setInput(kyungdong);
			  	this.tableViewer_cj.setInput(cj);
			  	this.tableViewer_post.setInput(post);
			  	this.tableViewer_logen.setInput(logen);
		}else {
			  MessageDialog.openInformation(getShell(), TITLE, "공용테이블에 파일이 없습니다.");
		}
	}
	

	/**
	 * Matches each merged gift voucher against the rows of every table that are still "착불" for the
	 * same receiver name and address; the list passed in is the combined list built by the caller.
	 * A single row whose qty × shpfee equals the voucher's ordamt (e.g. 2 × 15000 = 30000) is
	 * switched to "현불". Matched vouchers go to allContents and the switched rows go to moveseq.
	 * The rows are changed in place, so the table inputs show the new credit.
	 */
	private void getGiftSetting1(List<PickupDto> contents, List<PickupDto> allContents, List<PickupDto> daesin, List<PickupDto> moveseq) {
			for(PickupDto list : contents) {
				List<PickupDto> asdf = new ArrayList<PickupDto>();
				for(PickupDto allcheck : daesin ) {
					if(allcheck.getCredit().equals("착불")) {
						if(list.getRcvnam().equals(allcheck.getRcvnam()) && list.getAddr().equals(allcheck.getAddr())){
							if(list.getOrdamt().equals(String.valueOf(Integer.parseInt(allcheck.getQty()) * Integer.parseInt(allcheck.getShpfee())))){
								allcheck.setCredit("현불");
								allContents.add(list);
								moveseq.add(allcheck);
							}else {
								asdf.add(allcheck);
								int price = 0;
								for(PickupDto aa : asdf) {
									price += Integer.parseInt(aa.getQty()) * Integer.parseInt(aa.getShpfee());
									
									if( list.getProdnm().equals(String.valueOf(price))) {
										allContents.add(list);  // 전송파일
										for(PickupDto a1 : asdf) {
											a1.setCredit("현불");
											price =0;
											moveseq.add(a1);  // 일반테이블에서 현금상품권 관련 회원삭제 및 할당순번 0번으로 업데이트 하기 위한 리스트
										}
										asdf = new ArrayList<PickupDto>();
									}
								}
							}
							
						}
					}
				}
			}
	}
	
	
	/**
	 * (공통)출고정보-탑배송/택배사별  중에서 택배사별에서 엑셀다운로드 클릭시 해당 자료들을 엑셀로 출력
	 * 
	 */
	protected void allListExcelSave() {
		try {

			// 조회조건 : 주문날짜/시퀀스ID/화주사코드
			// 주문일자
			YDMATimeUtil.getOrddtDate(this.dt_orddt);
			String seq = this.cb_ordseq.getItem(this.cb_ordseq.getSelectionIndex());
			if(seq.equals("1")) {
				seq = "오전";
			}else if(seq.equals("2")) {
				seq = "오후";
			}
			int brands = this.bcb_brands.getSelectionValue();
			if (brands == -1) {
				MessageDialog.openInformation(getShell(), TITLE,
						"화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
				return;
			}

			// 각 테이블의 데이터 모으기
			List<PickupDto> contents_target = new ArrayList<PickupDto>();  // 수취인 정보 
			if (this.tableViewer_HapDeasin.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this
						.tableViewer_HapDeasin.getInput());
			}
			if (this.tableViewer_HapAmt.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_HapAmt
						.getInput());
			}
			if (this.tableViewer_HapLotte.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_HapLotte
						.getInput());
			}
			if (this.tableViewer_HapCheonil.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_HapCheonil
						.getInput());
			}
			if (this.tableViewer_Lot.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_Lot
						.getInput());
			}
			if (this.tableViewer_Gong.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_Gong
						.getInput());
			}
			if (this.tableViewer_hanjin.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_hanjin
						.getInput());
			}
			if (this.tableViewer_kyungdong.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_kyungdong
						.getInput());
			}
			if (this.tableViewer_cj.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_cj
						.getInput());
			}
			if (this.tableViewer_post.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_post
						.getInput());
			}
			if (this.tableViewer_logen.getInput() != null) {
				contents_target.addAll((List<PickupDto>) this.tableViewer_logen
						.getInput());
			}
			if (contents_target.size() == 0) {
				MessageDialog
						.openInformation(getShell(), TITLE,
								"엑셀로 저장할 자료가 없습니다. 확인후에 다시 진행하여 주시기 바랍니다.");
				return;
			}
			//fileDialog 창 띄워서 파일 이름 지정하게 하기
			FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
			String fileSavePath = fileSelectionDialog.open();
			if(fileSavePath == null) {
				return;
			}
			
			//중복 제거
			List<PickupDto> unique = new ArrayList<PickupDto>(new HashSet<PickupDto>(contents_target));
			//택배사상품명을 통해 대표상품명 얻기
			ProductMstDao proddao = new ProductMstDao(); 
			List<PickupDto> contents_List = proddao.getCategoryLargeList2(unique);  // 해당 도매처의 상품정보와 주문정보를 획득한 통합자료 획득
			contents_List = contents_List.stream().sorted(Comparator.comparing(PickupDto::getExpprodnm)).collect(Collectors.toList());
			//대분류 얻기									
			CategoryDao catdao = new CategoryDao();
			List<List<String>> contents_largcate = catdao.getLargeCategory();
			//시트에 출력하기
			printExpPickupAllListExcel(contents_largcate, contents_List, fileSavePath);  // 해당 정보들을 대분류별로 sheet에 담아서 출력
			this.getDBExpressAllList();
			MessageDialog.openInformation(getShell(), TITLE, "택배사별 픽업리스트을 출력하였습니다.");

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	/**
	 * excel 파일 만들기
	 * @param contents_largcate
	 * @param contents_List
	 * @param fileSavePath
	 */
	private int printExpPickupAllListExcel(List<List<String>> contents_largcate, List<PickupDto> contents_List, String fileSavePath) {
		try {
			String newfile = fileSavePath; //xlsx 이름 지정하는 부분
			String[] headerColumns = { "수취인명", "주소","수량", "배송상품","상품코드"};
				// 파일(워크북), 폰트(글꼴),  스타일(셀테두리) 선언
				XSSFWorkbook workbook = new XSSFWorkbook();
				// 색상 선언
				XSSFColor color_fail = new XSSFColor();
				color_fail.setIndexed(IndexedColors.RED.getIndex());
				XSSFColor color_pass = new XSSFColor();
				color_pass.setIndexed(IndexedColors.BLUE.getIndex());
				XSSFColor color_normal = new XSSFColor();
				color_normal.setIndexed(IndexedColors.WHITE.getIndex());
				// 셀 스타일 지정하기
				XSSFCellStyle cs_left = workbook.createCellStyle();
				cs_left.setAlignment(HorizontalAlignment.LEFT);
				cs_left.setFillForegroundColor(color_normal);
				cs_left.setFillPattern(FillPatternType.SOLID_FOREGROUND);
				
				XSSFCellStyle cs_right = workbook.createCellStyle();
				cs_right.setAlignment(HorizontalAlignment.RIGHT);
				cs_right.setFillForegroundColor(color_normal);
				cs_right.setFillPattern(FillPatternType.SOLID_FOREGROUND);
				
				XSSFCellStyle cs_center = workbook.createCellStyle();
				cs_center.setAlignment(HorizontalAlignment.LEFT);
				cs_center.setFillForegroundColor(color_normal);
				cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);	
				

				/*출력데이터 얻기*/
				int e= 0;
				Hashtable<String, List<PickupDto>> map_contents = new Hashtable<String, List<PickupDto>>();
				for(PickupDto rowContents : contents_List) {
					// Hashtable rejects null keys, so rows without a large category are grouped
					// under "전체".
					String key = rowContents.getCate_large() == null ? "전체" : rowContents.getCate_large();
					if (map_contents.get(key) == null) {
						List<PickupDto> tempList = new ArrayList<PickupDto>();
						map_contents.put(key, tempList);
					}
					YDMAStringUtil.Print(e++);
					map_contents.get(key).add(rowContents);
				}
				
				/*대분류 별로*/
				for(List<String> list : contents_largcate) {
					//시트 생성하기
					String key = list.get(1);
					// Excel sheet names may not contain "/".
					Sheet sheet = workbook.createSheet(key.replaceAll("/", " ")); 
					// 행 추가하기 1
					Row row_head = sheet.createRow(0);
					Cell cell = row_head.createCell(0);
					cell.setCellValue(YDMATimeUtil.getCurrentDateScheduler()+" "+key);
					cell.setCellStyle(cs_center);
					// The title spans the five header columns A–E.
					sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 4));
					
					XSSFCellStyle mergeRowStyle2 = workbook.createCellStyle();
					mergeRowStyle2.setBorderBottom(BorderStyle.THIN);
					mergeRowStyle2.setBorderTop(BorderStyle.THIN);
					mergeRowStyle2.setBorderRight(BorderStyle.THIN);
					mergeRowStyle2.setBorderLeft(BorderStyle.THIN);
					mergeRowStyle2.setVerticalAlignment(VerticalAlignment.CENTER);
					mergeRowStyle2.setAlignment(HorizontalAlignment.LEFT);
					
					Font font = workbook.createFont();
			        font.setFontHeightInPoints((short) 20); // 폰트크기 20으로 지정
					mergeRowStyle2.setFont(font);
					mergeRowStyle2.setFont(font);

					// 행 추가하기 2 : 컬럼 헤더 설정하기
					Row row_head1 = sheet.createRow(1);
					for (int i=0; i<headerColumns.length; i++) {
						cell = row_head1.createCell(i);
						cell.setCellValue(headerColumns[i]);
						if (i == 0) {
							// POI column width is in 1/256 of a character, so 3000 is about 11.7
							// characters.
							sheet.setColumnWidth(i, 3000); 
						}else if(i==2) {
							sheet.setColumnWidth(i, 1500); 
						}else if(i==3) {
							sheet.setColumnWidth(i, 11000); 
						}else {
							sheet.setColumnWidth(i, 4000); 
						}
						cell.setCellStyle(cs_center);
					}
					
					/*자료추가를 위한 Lop*/
					if(map_contents.containsKey(key)) {
						List<PickupDto> searchcateg = map_contents.get(key);
						// Rows within a sheet are deduplicated again and ordered by prodnm.
						List<PickupDto> uniqueItems = new ArrayList<PickupDto>(new HashSet<PickupDto>(searchcateg));
						uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getProdnm)).collect(Collectors.toList());
						// Data starts below the title row (0) and the header row (1).
						int rowIdx = 2;
						for(PickupDto rowContents : uniqueItems) {
							/*행추가*/
							Row row = sheet.createRow(rowIdx);
							for (int i=0; i < headerColumns.length; i++) {
								cell = row.createCell(i);
								String value = "";
								if(i == 0) {  // 수취인
									value = rowContents.getRcvnam();
								}else if(i == 1){  // 주소
									value = rowContents.getAddr();
								}else if(i == 2){  // 수량
									value = rowContents.getQty();
								}else if(i == 3){ // 배송상품
									value = rowContents.getExpprodnm();
								}else { // 상품코드
									value = rowContents.getProdcd();
								}
								cell.setCellValue(value);
								
								//스타일 지정하기(수량은 왼쪽정렬)
								XSSFCellStyle temp = workbook.createCellStyle();
								if (i == 2) {
									temp.setAlignment(HorizontalAlignment.LEFT);
								}
								cell.setCellStyle(temp);
							}
							rowIdx++;
						}
					}
				}
				/*파일명.xlsx 만들기*/
				FileOutputStream fileOut;
				// An existing file at the chosen path is overwritten.
				fileOut = new FileOutputStream(newfile); // 파일 경로설정
				workbook.write(fileOut);
				fileOut.close();
				 return 0;
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		// The result is 0 whether writing succeeded or failed.
		return 0;
	}
	
	

}
