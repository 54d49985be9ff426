/*
 * Supplies a JFace tree viewer with a two-level product table: ProductDTO rows at the top, each
 * expandable into its ProductOptionDTO entries. The content provider turns a Collection input into
 * root elements and a product's option list into its children. The label provider maps each column
 * index to display text and to a background color based on status. The only shared state is the
 * pair of static paging fields, which every label provider instance reads when numbering product
 * rows, so callers must set them before the viewer refreshes.
 */
package com.qualevex.mlink.tot.provider;

import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductOptionDTO;
import com.qualevex.mlink.shop.common.ProductStatus;

import java.util.Collection;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.wb.swt.SWTResourceManager;

public class TreeProductProvider {
	/**
	 * Static, so one value serves every viewer using this class. Product row numbers in column 0
	 * are offset by (currentPageIndex - 1) * itemsPerPage, which makes 1 the first page.
	 */
	public static int currentPageIndex = 1; // 현재 페이지 인덱스
	public static int itemsPerPage = 25; // 페이지당 아이템 수
	/**
	 *
	 *  트리 컨텐츠 클래스
	 *
	 */
	public static class TreeProductContentProvider implements ITreeContentProvider {
		/**
		 * Any Collection input becomes the root array in iteration order; any other input,
		 * including null, yields null rather than an empty array.
		 */
		@Override
        public Object[] getElements(Object inputElement) {
            if (inputElement instanceof Collection) {        
                // 최상위 ProductDTO 목록 반환
                return ((Collection<?>) inputElement).toArray();
            }
            return null;
        }

        /**
         * Only products have children, namely their option list as an array; options and any other
         * element get an empty array.
         */
        @Override
        public Object[] getChildren(Object parentElement) {
        	if (parentElement instanceof ProductDTO) {
                return ((ProductDTO) parentElement).getOPTIONS().toArray();  // 자식 옵션 반환
            }
            return new Object[0];  // 자식 요소가 없는 경우 빈 배열 반환
        }

        /**
         * Lets the viewer walk from an option up to its product through the option's stored parent
         * reference; products are roots and get null.
         */
        @Override
        public Object getParent(Object element) {
        	if (element instanceof ProductOptionDTO) {
                return ((ProductOptionDTO) element).getPARENT();  // 옵션의 부모 반환
            }
            return null;
        }

        /**
         * A non-null option list counts as having children even when it is empty, so a product
         * with zero options can still show an expand arrow.
         */
        @Override
        public boolean hasChildren(Object element) {
            if (element instanceof ProductDTO) {
                return ((ProductDTO) element).getOPTIONS() != null;  // 옵션 목록이 있으면 true 반환
            }
            return false;  // 옵션이 없는 경우
        }
	}
	
	/**
	 * 
	 * 레이블 프로바이더 클래스
	 *
	 */
	public static class TreeProductLabelProvider extends ColumnLabelProvider implements ITableLabelProvider, ITableColorProvider{
	    
		/**
		 * Products use columns 0 to 13 and options use 0 to 12. Option column 3, any index outside
		 * a branch's switch, and any element of neither type all render as an empty string.
		 */
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";  
			
			if (element instanceof ProductDTO) {
				// 상품 메인
				ProductDTO row = (ProductDTO)element;
				switch (columnIndex) {
				// Example: on page 3 with 25 items per page, rowno "4" gives (3 - 1) * 25 + 4 =
				// 54. A non-numeric rowno makes Integer.parseInt throw NumberFormatException.
				case 0:
					// rowno 값이 문자열이라면 변환 후 계산
				    int rowIndex = ((currentPageIndex - 1) * itemsPerPage) + Integer.parseInt(row.getRowno());
				    value = String.valueOf(rowIndex);
					break;
				case 1:
					// The mall name is looked up twice; an empty name shows "-" so the cell does
					// not look blank.
					value = MallCode.getShoppingMallName(row.getShopcd()).equals("")?"-":MallCode.getShoppingMallName(row.getShopcd()); 
					break;
				case 2:
					value = row.getSHOP_USERID().equals("")?"-":row.getSHOP_USERID(); 
					break;
				case 3:
					// Unlike columns 1 and 2, an empty name here stays empty instead of becoming
					// "-".
					value = MallCode.getDomeMallName(row.getGoods_keyword()).equals("")?"":MallCode.getDomeMallName(row.getGoods_keyword());
					break;
				case 4: // 상품코드
					value = row.getCompayny_goods_cd();
					break;
				case 5: // 상품명
					value = row.getGoods_nm();
					break;
				case 6: // (중)카테고리명
					value = row.getGmcategnm();
					break;
				case 7: // 상품금액
					value = row.getGoods_price();
					break;
				case 8: // 간략설명
					value = row.getDescrition();
					break;
				case 9: // 판매 수량 => 상품기본 수량 999
					value = "999";
					break;
				case 10: // 키워드
					// Joins the two keyword names with no separator, so "red" and "small" give
					// "redsmall".
					value = row.getChar_1_nm().concat(row.getChar_2_nm()); 
					break;
				case 11: // 상품관리 상태
					value = ProductStatus.getUserManageText(row.getStatus());
					break;
				case 12: // 판매 상태
					// sendstats is held as text and parsed to the int code that
					// ProductStatus.getText takes; a non-numeric value throws.
					value = ProductStatus.getText(Integer.parseInt(row.getSendstats()));
					break;
				case 13: // 수정일시가 없으면 등록일시
					// An empty modify date falls back to the insert date, so the cell shows the
					// latest known timestamp.
					value = row.getModifydt().equals("") ? row.getInsertdt(): row.getModifydt();
					break;
				default:
					value = "";
					break;
				}
			} else if (element instanceof ProductOptionDTO) {
				ProductOptionDTO row = (ProductOptionDTO)element;
				switch (columnIndex) {
				// Options show their own ROWNO without the paging offset applied to product rows.
				case 0:
					value = String.valueOf(row.getROWNO());
					break;
				case 1:
					value = "";
					break;
				case 2: // 쇼핑몰
					value = row.getSHOPPINGID().equals("")?"-":row.getSHOPPINGID();
					break;
				case 4: // 옵션 코드
					value = row.getOPTPRODCD();
					break;
				case 5:
					value = row.getSHOPPRODSKU_NM();
					break;
				case 6: // 옵션 한줄설명
					value = row.getOPTSPECDES();
					break;
				case 7: // 안전재고
					value = String.valueOf(row.getOPTSAFESTOCK());
					break;
				case 8: // 가용재고
					value = "0";
					break;
				case 9: // 재고수량
					value = String.valueOf(row.getOPTVERTSTOCK());
					break;
				case 10: // 옵션명
					value = row.getOPTPRODNM();
					break;
				case 11: // 옵션 관리 상태
					value = ProductStatus.getUserManageText(row.getSTATUS());
					break;
				case 12: // 판매 상태
					// Stock of zero or below overrides the stored send status, so such an option
					// reads "품절" whatever its status code.
					value = row.getOPTVERTSTOCK() > 0 ? ProductStatus.getText(row.getSENDSTATUS()): "품절";
					break;
				default:
					value = "";
					break;
				}
			}
			return value;
		}
		
		/**
		 * Colors only the two status columns, keyed on the same text getColumnText shows, so cell
		 * text and color agree. For products, unmatched text or any other column returns null and
		 * keeps the viewer default. For options, every other column and any unmatched text get a
		 * pale yellow.
		 */
		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			if(element instanceof ProductDTO) {
				ProductDTO row = (ProductDTO)element;
				if(columnIndex == 11) {
					// "단종" and "품절" share the same red.
					switch(ProductStatus.getUserManageText(row.getStatus())) {
					case "정상":
						bgColor = SWTResourceManager.getColor(184, 231, 199);
						break;
					case "단종":
						bgColor = SWTResourceManager.getColor(255, 120, 116);
						break;
					case "종료":	// 관리상태 종료
						bgColor = SWTResourceManager.getColor(253, 122, 202);
						break;
					case "품절":	// 품절
						bgColor = SWTResourceManager.getColor(255, 120, 116);
						break;
					}
				}
				if(columnIndex == 12) {
					// Parses sendstats the same way as the column 12 text, so a non-numeric value
					// throws here too.
					switch(ProductStatus.getText(Integer.parseInt(row.getSendstats()))) {
					case "판매중":
						bgColor = SWTResourceManager.getColor(184, 231, 199);
						break;
					case "판매종료":
						bgColor = SWTResourceManager.getColor(253, 122, 202);
						break;
					case "품절":
						bgColor = SWTResourceManager.getColor(255, 120, 116);
						break;
					}
				}
				
			} else if(element instanceof ProductOptionDTO) {
				ProductOptionDTO row = (ProductOptionDTO)element;
				if(columnIndex == 11) {
					switch(ProductStatus.getUserManageText(row.getSTATUS())) {
					case "정상":
						bgColor = SWTResourceManager.getColor(184, 231, 199);
						break;
					case "품절":
						bgColor = SWTResourceManager.getColor(255, 120, 116);
						break;
					default:
						bgColor = SWTResourceManager.getColor(251, 245, 197);
						break;
					}
				} 
				else if(columnIndex == 12) {
					// Repeats the stock check from getColumnText column 12 so an out-of-stock
					// option is colored as sold out.
					String ProdStstus = row.getOPTVERTSTOCK() > 0 ? ProductStatus.getText(row.getSENDSTATUS()): "품절";
					switch(ProdStstus) {
					case "판매중":
						bgColor = SWTResourceManager.getColor(184, 231, 199);
						break;
					case "판매종료":
						bgColor = SWTResourceManager.getColor(253, 122, 202);
						break;
					case "품절":
						bgColor = SWTResourceManager.getColor(255, 120, 116);
						break;
					default:
						bgColor = SWTResourceManager.getColor(251, 245, 197);
						break;
					}
				} 
				else {
					bgColor = SWTResourceManager.getColor(251, 245, 197);
				}
			}
			return bgColor;
		}

		
		/**
		 * Null keeps the default foreground for every cell.
		 */
		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}
		
		/**
		 * No cell carries an image.
		 */
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
		
	}
	
}
