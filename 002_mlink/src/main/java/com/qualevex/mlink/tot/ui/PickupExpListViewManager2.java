package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.tot.common.BrandCombo;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Comparator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JProgressBar;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class PickupExpListViewManager2 extends Composite {
	
	public static String ID  ="com.qualevex.mlink.tot.command.PickupExpListViewManager.ID";
	
	// Table에서 적용될 Column의 Title Name[0], Width[1]
	String[][] column_name = {
			{"업로드일자", "100"}
			, {"차수", "45"}
			, {"No.", "50"}
			, {"주문일시", "100"}
			, {"수취인명", "80"}
			, {"우편번호", "80"}
			, {"주소", "450"}
			, {"핸드폰", "130"}
			, {"일반전화", "130"}
			, {"수량", "50"}
			, {"배송비", "70"}
			, {"신용", "50"}
			, {"배송상품", "350"}
			, {"메세지", "200"}
			, {"포장구분", "40"}
			, {"배송구분", "80"}
			, {"사방넷주문번호", "130"}
			, {"쇼핑몰아이디", "180"}
			, {"주문자명(예금주)", "150"}
			, {"기타메시지", "150"}
			, {"MALL", "0"}
			, {"주문금액", "80"}
			, {"상품코드", "130"}
			, {"주문(옵션)", "250"}
			, {"묶음기준명", "350"}
			, {"박스수량", "40"}
			, {"택배파일", "0"}
			, {"택배사", "80"}
			, {"셋트유무","75"}
			, {"대표상품코드", "130"}
			, {"묶음기준수량","40"}
			, {"상품명", "200"}
			, {"규격", "80"}
			, {"발주수량", "50"}
			, {"랙상품묶음기준명", "180"}
			, {"대표상품코드(옵션경우)","50"}
			, {"타제품과포함배송여부", "50"}
			, {"배송비명칭", "50"}
			, {"택배업체명","80"}
			, {"송장", "100"}
			, {"비고", "0"}
			, {"송장송신일시","160"}
			, {"송장수신일시","160"}
			, {"랙", "0"}
			, {"층", "0"}
			, {"셀", "0"}
			, {"FLAG", "0"}
			, {"출고일자","120"}
			, {"출고수량","80"}
	};
	
	/**
	 * Orders row lists numerically by element 2, so "10" sorts after "9", which plain string
	 * comparison would not do.
	 */
	class CustomComparator implements Comparator<List<String>>
	{
			
		@Override
		public int compare(List<String> o1, List<String> o2) {
			
		
			// Element 2 of each row must hold a decimal integer: a shorter list, a null or a
			// non-numeric value throws instead of sorting. Equal numbers return 0, so the
			// comparator never breaks such ties.
			return (
				Integer.parseInt(o1.get(2)) < Integer.parseInt(o2.get(2)) ? -1 
					: (Integer.parseInt(o1.get(2)) > Integer.parseInt(o2.get(2)) ? 1 
							:(0)
				)
			);
			
			
		}
			
		
	}
	
	public static String TITLE = "할당관리";
	/**
	 * Static, so every instance of this view shares one value.
	 */
	static String host;
	public String key_orddt, key_seq;
	
	/**
	 * Starts at -1, which is not a valid row index, so it means nothing has been selected yet.
	 */
	public int selectedIdx = -1;
	String orderListFullPath;
	
	public DateTime dt_orddt;
	public Combo cb_ordseq;
	
	
	int Excelcount = 0;
	
	JFrame frame;
    JProgressBar bar;
    Container container;
    Toolkit tk;
    Dimension screen;
    
    
    GridTableViewer tableViewer_HapCheonil;
    GridTableViewer tableViewer_Lot;
    GridTableViewer tableViewer_Gong;
    GridTableViewer tableViewer_HapAmt;
    GridTableViewer tableViewer_HapLotte;
    GridTableViewer tableViewer_HapDeasin;
    
    GridTableViewer tableViewer_hanjin;
    GridTableViewer tableViewer_kyungdong;
    GridTableViewer tableViewer_cj;
    GridTableViewer tableViewer_post;
    GridTableViewer tableViewer_logen;
    
    Grid gd_HPDeasin;
    Grid gd_HPAmt;
    Grid gd_HPLotte;
    Grid gd_HPCheonil;
    
    
    String tabMenu = "";
    
    Grid gd_Lotte;
    Grid gd_Gongyong;
    
    TabFolder tabFolder_1;
	TabFolder tabFolder_2;
	TabFolder tabFolder;
	
	
    TabItem tb_HAPDONGEXP ;
    TabItem tb_LOTTEEXP;
	
	TabFolder tabFolder_3;
	
	Button today;
	Button btn_search;
	Button btn_pickadd;
	Button btn_delete;
	Button btn_sort;
	Button btn_AsignDel;
	
	
	Combo cb_searchcombo;
	
	Combo cb_brands;
	BrandCombo bcb_brands;
	
	
}
