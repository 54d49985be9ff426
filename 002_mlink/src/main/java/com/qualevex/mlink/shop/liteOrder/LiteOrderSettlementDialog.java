/*
 * Shows a settlement breakdown for one shop order, laid out as formula rows that pair read-only
 * result boxes with editable input boxes. createDialogArea builds a four-column card with the
 * helpers l, numBox, eq and sep. It then attaches input listeners through txtEvent and fills every
 * box through dataBind, using whichever DTO the constructor received. Several quantities appear in
 * more than one box, and setTextAll writes all copies of a quantity together. When the user
 * changes an input and leaves it, afterCalculate re-derives the totals, supply, payment,
 * settlement and both rates from the editable boxes. Nothing is written back to either DTO.
 */
package com.qualevex.mlink.shop.liteOrder;

import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;
import com.qualevex.mlink.tot.ui.CommandDialog;

import java.util.Locale;
import java.util.Objects;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class LiteOrderSettlementDialog extends CommandDialog {
	/**
	 * Each constructor sets exactly one of _dto and _dto2; dataBind chooses its branch by testing
	 * _dto for null.
	 */
	private ShopOrderMstDto _dto;
	private ShopOrderMstNewDto _dto2;
	private Text txtTitle;
	private Text txtTotal;
	/**
	 * Fields with a numeric suffix are further copies of the same quantity, placed inside formula
	 * rows. dataBind and afterCalculate always write a base field and its copies in one setTextAll
	 * call.
	 */
	private Text txtTotal_1;
	private Text txtTotal_2;
	private Text txtTotal_3;
	private Text txtUnitFee;
	private Text txtQty;
	private Text txtOptAddFee;
	private Text txtMarketFee;
	private Text txtMarketFee_1;
	private Text txtMarketFee_2;
	private Text txtMarketFee_3;
	private Text txtRate;
	private Text txtSupply;
	private Text txtSupply_1;
	private Text txtDisCount;
	private Text txtDisCount_1;
	private Text txtDisCount_2;
	private Text txtRealTotal;
	private Text txtRealTotal_1;
	private Text txtRealRate;
	private Text txtExpected;
	private Text txtDelvCost;
	private Text txtRealTotalAddDelvCost;
	private Text txtExpectedAddDelvCost;
	Label lblMemo;

	public LiteOrderSettlementDialog(Shell parentShell, ShopOrderMstDto dto) {
		super(parentShell);
		_dto = dto;
	}
	public LiteOrderSettlementDialog(Shell parentShell, ShopOrderMstNewDto dto) {
		super(parentShell);
		_dto2 = dto;
	}
	private Font FONT_10 = SWTResourceManager.getFont("맑은 고딕", 10, SWT.NONE);
    private Font FONT_10_B = SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD);
    
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite)super.createDialogArea(parent);
		container.setLayout(new GridLayout(1, false));
		
		// 1) 상단 타이틀 (요약 정보)
	    txtTitle = new Text(container, SWT.BORDER | SWT.READ_ONLY);
	    // dataBind replaces this text with the order's own title before the dialog is shown.
	    txtTitle.setText("쿠팡(sss)[범범범] | 주문번호 : 123456789");
	    txtTitle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
	    txtTitle.setFont(FONT_10);
	    
		// Each full row fills the card's four columns: label, result box, an operator label, then
		// a nested composite that holds the right-hand side of the formula.
		Composite card = createCard(container);
		
		l(card, "총주문금액");
        txtTotal = numBox(card, SWT.READ_ONLY, 110);
        txtTotal.setText("");
        eq(card, "= (");
        Composite expr1 = new Composite(card, SWT.NONE);
        expr1.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
        expr1.setLayout(new GridLayout(5, false));
        // Boxes created with SWT.NONE are the editable inputs registered in txtEvent; READ_ONLY
        // boxes only ever receive computed values.
        txtUnitFee = numBox(expr1, SWT.NONE, 80);
        txtUnitFee.setText("");
        eq(expr1, "×");
        txtQty = numBox(expr1, SWT.NONE, 60);
        txtQty.setText("1");
        eq(expr1, ") +");
        txtOptAddFee = numBox(expr1, SWT.NONE, 80);
        txtOptAddFee.setText("0");
        
        l(card, "마켓수수료금액");
        txtMarketFee = numBox(card, SWT.NONE, 110);
        txtMarketFee.setText("");
        // Two empty labels pad this short row to four columns, so the next row starts in column
        // one.
        new Label(card, SWT.NONE);
        new Label(card, SWT.NONE);

        // === Row 2 ===
        l(card, "수수료율");
        txtRate = numBox(card, SWT.READ_ONLY, 110);
        txtRate.setText("");
        eq(card, "= (");
        Composite expr2 = new Composite(card, SWT.NONE);
        expr2.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
        expr2.setLayout(new GridLayout(5, false));
        txtMarketFee_1 = numBox(expr2, SWT.NONE, 80);
        txtMarketFee_1.setText("");
        eq(expr2, "/");
        txtTotal_1 = numBox(expr2, SWT.READ_ONLY, 80);
        txtTotal_1.setText("");
        eq(expr2, ") ×");
        eq(expr2, "100");

        // 구분선
        sep(card, 4);

        // === Row 3 ===
        l(card, "공급금액");
        txtSupply = numBox(card, SWT.READ_ONLY, 110);
        txtSupply.setText("");
        eq(card, "= (");
        Composite expr3 = new Composite(card, SWT.NONE);
        expr3.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
        expr3.setLayout(new GridLayout(3, false));
        txtTotal_2 = numBox(expr3, SWT.READ_ONLY, 80);
        txtTotal_2.setText("");
        eq(expr3, "-");
        txtMarketFee_2 = numBox(expr3, SWT.NONE, 80);
        txtMarketFee_2.setText("");

        
        l(card, "할인금액");
        txtDisCount = numBox(card, SWT.NONE, 110);
        txtDisCount.setText("");
        new Label(card, SWT.NONE);
        new Label(card, SWT.NONE);
        
        // === Row 4 ===
        l(card, "결제금액");
        txtRealTotal = numBox(card, SWT.READ_ONLY, 110);
        txtRealTotal.setText("");
        eq(card, "= (");
        Composite expr4 = new Composite(card, SWT.NONE);
        expr4.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
        expr4.setLayout(new GridLayout(3, false));
        txtTotal_3 = numBox(expr4, SWT.READ_ONLY, 80);
        txtTotal_3.setText("");
        eq(expr4, "-");
        txtDisCount_1 = numBox(expr4, SWT.NONE, 80);
        txtDisCount_1.setText("");

        // 구분선
        sep(card, 4);

        // === Row 5 ===
        l(card, "실수수료율");
        txtRealRate = numBox(card, SWT.READ_ONLY, 110);
        // dataBind overwrites this literal, and every other literal set in rows 5 to 7.
        txtRealRate.setText("7.60%");
        eq(card, "= (");
        Composite expr5 = new Composite(card, SWT.NONE);
        expr5.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
        expr5.setLayout(new GridLayout(5, false));
        txtMarketFee_3 = numBox(expr5, SWT.NONE, 80);
        txtMarketFee_3.setText("2,497");
        eq(expr5, "/");
        txtRealTotal_1 = numBox(expr5, SWT.READ_ONLY, 80);
        txtRealTotal_1.setText("32,850");
        eq(expr5, ") ×");
        eq(expr5, "100");

        // 구분선
        sep(card, 4);

        // === Row 6 ===
        l(card, "정산예정금액");
        txtExpected = numBox(card, SWT.READ_ONLY, 110);
        txtExpected.setText("30,353");
        eq(card, "= (");
        Composite expr6 = new Composite(card, SWT.NONE);
        expr6.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
        expr6.setLayout(new GridLayout(3, false));
        txtSupply_1 = numBox(expr6, SWT.READ_ONLY, 80);
        txtSupply_1.setText("33,213");
        eq(expr6, "-");
        txtDisCount_2 = numBox(expr6, SWT.NONE, 80);
        txtDisCount_2.setText("2,860");
        
        l(card, "배송비");
	    txtDelvCost = numBox(card, SWT.NONE, 110);
	    txtDelvCost.setText("3,500");     
	    new Label(card, SWT.NONE);
	    new Label(card, SWT.NONE);

	    // === Row 7 ===
	    l(card, "결제금액(배송비포함)");
	    txtRealTotalAddDelvCost = numBox(card, SWT.READ_ONLY, 110);
	    txtRealTotalAddDelvCost.setText("36,350"); 
	    new Label(card, SWT.NONE);
	    new Label(card, SWT.NONE);		
	    l(card, "정산예정금액(배송비포함)");
	    txtExpectedAddDelvCost = numBox(card, SWT.READ_ONLY, 110);
	    txtExpectedAddDelvCost.setText("33,853"); 
	    new Label(card, SWT.NONE);
	    new Label(card, SWT.NONE);
	    // 하단 안내 밴드
        createBanner(container,
                "엠링크 예상 정산예정내역입니다. 실정산과 일부 다를 수 있으니 점검하십시오.");
		// txtEvent must run before dataBind. Programmatic setText raises no focus events, so the
		// dialog opens with the loaded values rather than recalculated ones.
		txtEvent();
		dataBind();
		return container;
	}

    /** 안내 밴드 */
    private Composite createBanner(Composite parent, String text) {
        Composite wrap = new Composite(parent, SWT.NONE);
        wrap.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        // The banner uses a pale yellow RGB background, and the icon and message copy it so the
        // band reads as one block.
        wrap.setBackground(new Color(parent.getDisplay(), 0xFF, 0xF9, 0xDB));
        GridLayout gl = new GridLayout(2, false);
        gl.marginWidth = 12; gl.marginHeight = 8; gl.horizontalSpacing = 8;
        wrap.setLayout(gl);

        Label icon = new Label(wrap, SWT.NONE); icon.setBackground(wrap.getBackground());
        icon.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_INFO_TSK));

        Label msg = new Label(wrap, SWT.WRAP);
        msg.setText(text);
        msg.setBackground(wrap.getBackground());
        msg.setFont(FONT_10);
        msg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
        return wrap;
    }
    
    private Composite createCard(Composite parent) {
        Composite cardShadow = new Composite(parent, SWT.NONE);
        cardShadow.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        GridLayout gls = new GridLayout(1, false);
        gls.marginWidth = 0; gls.marginHeight = 0;
        cardShadow.setLayout(gls);

        // The outer composite adds no margins, so the card's 6-pixel indents alone set it off from
        // the dialog edge.
        Composite card = new Composite(cardShadow, SWT.BORDER) { };
        card.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        gd.verticalIndent = 6; gd.horizontalIndent = 6;
        card.setLayoutData(gd);

        GridLayout gl = new GridLayout(4, false);
        gl.marginWidth = 16; gl.marginHeight = 16;
        gl.horizontalSpacing = 10; gl.verticalSpacing = 8;
        card.setLayout(gl);
        return card;
    }
    /**
     * Uses a fixed 170-pixel, right-aligned width so the label column, and the boxes after it,
     * line up in every row.
     */
    private Label l(Composite p, String t) {
        Label lb = new Label(p, SWT.RIGHT);
        lb.setText(t);
        lb.setFont(FONT_10_B);
        lb.setBackground(p.getBackground());
        GridData gd = new GridData(SWT.RIGHT, GridData.CENTER, false, false);
        gd.widthHint = 170;
        lb.setLayoutData(gd);
        return lb;
    }

    private Text numBox(Composite p, int style, int width) {
        // The caller's style is OR-ed with BORDER and RIGHT, so every numeric box is right-aligned
        // whether it is editable or read-only.
        Text t = new Text(p, SWT.BORDER | style |  SWT.RIGHT);
        t.setFont(FONT_10);
        GridData gd = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        gd.widthHint = width;
        t.setLayoutData(gd);
        return t;
    }

    private Label eq(Composite p, String t) {
        Label lb = new Label(p, SWT.NONE);
        lb.setText(t);
        lb.setFont(FONT_10);
        lb.setBackground(p.getBackground());
        lb.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
        return lb;
    }

    private void sep(Composite parent, int span) {
        Label s = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
        GridData gd = new GridData(SWT.FILL, SWT.CENTER, true, false);
        // Callers pass 4 so the line spans the whole card grid instead of taking one cell and
        // shifting later rows.
        gd.horizontalSpan = span; // 전체 컬럼 스팬
        s.setLayoutData(gd);
    }

	/**
	 * Loads the order amounts and writes them, comma-formatted, into every box. The first branch
	 * derives most figures from the total and the expected settlement. The second branch reads
	 * each figure directly from the DTO.
	 */
	private void dataBind() {
	    // === 기본값 선언 ===
	    int totalCost = 0;      // 총주문금액
	    int qty = 0;            // 판매수량
	    int expect = 0;         // 판매자 정산예정금액
	    int delvCost = 0;       // 배송비
	    int unitFee = 0;        // 판매단가(합계/수량)
	    int marketFee = 0;      // 마켓수수료금액(합계-정산예정)
	    int supply = 0;         // 공급금액(합계-수수료)
	    int realTotal = 0;      // 결제금액(합계-할인금액)
	    int realPlusD = 0;      // 결제금액(배송비포함)
	    int expectPlusD = 0;    // 정산예정금액(배송비포함)
	    int optaddPrice = 0;    // 옵션추가금액
	    int discountPrice = 0;  // 할인금액

	    if (_dto != null) {
	        txtTitle.setText(String.format("%s(%s)[수령자 : %s | 주문번호 : %s]",
	                ShopCommon.getShoppingMallName(_dto.getShopid()),
	                _dto.getNickname(), _dto.getReceive_name(), _dto.getOrder_id()));

	        totalCost = parseIntSafe(_dto.getTotal_cost());
	        qty       = parseIntSafe(_dto.getSale_cnt());
	        expect    = parseIntSafe(_dto.getMall_won_cost());
	        delvCost  = parseIntSafe(_dto.getDelv_cost());

	        // Checking qty first avoids division by zero. For example, total 30,000, qty 0 and
	        // expected 27,000 give unit 0, market fee 3,000 and supply 27,000. In this branch
	        // supply always equals expect.
	        unitFee   = (qty != 0) ? totalCost / qty : 0;
	        marketFee = totalCost - expect;
	        supply    = totalCost - marketFee;
	        realTotal = totalCost - 0; // 할인 0원
	        realPlusD = realTotal + delvCost;
	        expectPlusD = expect  + delvCost;
	    } else {
	    	// This branch assumes _dto2 was set. Option add-on and discount come only from here;
	    	// the first branch leaves both at 0.
	    	txtTitle.setText(String.format("%s(%s)[수령자 : %s | 주문번호 : %s]",
	    				ShopCommon.getShoppingMallName(_dto2.getShopid()),
		                _dto2.getNickname(), _dto2.getReceive_name(), _dto2.getOrder_id()));
	    	totalCost 		= parseIntSafe(_dto2.getTotal_cost());        // 총주문금액
	        qty           	= parseIntSafe(_dto2.getSale_cnt());          // 판매수량
	        expect        	= parseIntSafe(_dto2.getMall_won_cost());     // 판매자 정산예정금액
	        delvCost      	= parseIntSafe(_dto2.getDelv_cost());         // 배송비
	        unitFee       	= parseIntSafe(_dto2.getSale_cost());         // 판매단가
	        marketFee     	= parseIntSafe(_dto2.getMall_fee());          // 마켓수수료금액
	        supply        	= parseIntSafe(_dto2.getSupply_cost());       // 공급금액
	        realTotal     	= parseIntSafe(_dto2.getPay_cost());          // 결제금액
	        realPlusD     	= parseIntSafe(_dto2.getPay_cost_add_delv()); // 결제금액(배송비포함)
	        expectPlusD   	= parseIntSafe(_dto2.getExpected_add_delv());
	        optaddPrice     = parseIntSafe(_dto2.getOpt_add_cost());
	        discountPrice	= parseIntSafe(_dto2.getDiscount_cost());
	    }

	    // === UI 세팅 (천단위 콤마 적용) ===
	    setTextAll(fmtInt(totalCost), txtTotal, txtTotal_1, txtTotal_2, txtTotal_3);   // 총주문금액 관련
	    setTextAll(fmtInt(marketFee), txtMarketFee, txtMarketFee_1, txtMarketFee_2, txtMarketFee_3);
	    setTextAll(fmtInt(supply),    txtSupply, txtSupply_1);
	    setTextAll(fmtInt(realTotal), txtRealTotal, txtRealTotal_1);
	    // Discount is written to all three of its boxes; on the first branch it shows "0".
	    setTextAll(fmtInt(discountPrice), txtDisCount, txtDisCount_1, txtDisCount_2);
	    // 단일 항목
	    setText(txtQty,      fmtInt(qty));
	    setText(txtExpected, fmtInt(expect));
	    setText(txtRealTotalAddDelvCost, fmtInt(realPlusD));
	    setText(txtExpectedAddDelvCost,  fmtInt(expectPlusD));
	    setText(txtUnitFee,  fmtInt(unitFee));
	    setText(txtDelvCost, fmtInt(delvCost));
	    setText(txtOptAddFee, fmtInt(optaddPrice));
	    // 퍼센트(%)는 콤마 불필요
	    setText(txtRate,     percentOf(marketFee, totalCost, 2));
	    setText(txtRealRate, percentOf(marketFee, realTotal, 2));
	}

    /** ---------------- 이벤트, 포맷/계산 ---------------- */
	private void txtEvent() {
		applyNumericFormat(
			    txtUnitFee, txtQty, txtOptAddFee,
			    txtMarketFee, txtMarketFee_1, txtMarketFee_2, txtMarketFee_3,
			    txtDisCount, txtDisCount_1, txtDisCount_2,
			    txtDelvCost
			);
	}
	private void applyNumericFormat(Text... fields) {
        for (Text text : fields) {
        	// Rebuilds the text as it would look after the edit, from e.start, e.end and e.text,
        	// and vetoes the change unless only digits and commas remain. Typing "a" into "1,200"
        	// or pasting "3 500" is rejected, while "3,500" is accepted.
        	text.addListener(SWT.Verify, e -> {
        		Text src = (Text) e.widget;
        		String oldText = src.getText();
        		String newText = oldText.substring(0, e.start) + e.text + oldText.substring(e.end);
        		// 숫자와 콤마만 허용
        		if (!newText.matches("[0-9,]*")) {
        		    e.doit = false; // 입력 무시
        		}
        	});
        	// Recalculation runs on focus loss, only if the text changed since focus was gained,
        	// not per keystroke, so an edit takes effect only when the user leaves the field.
        	text.addListener(SWT.FocusIn, e -> e.widget.setData("focusText", ((Text) e.widget).getText()));
        	text.addListener(SWT.FocusOut, e -> {
    	        Text src = (Text) e.widget;
    	        // The text is compared with the value saved on focus gain, so tabbing through a
    	        // field without editing it does not recompute.
    	        if (Objects.equals(src.getData("focusText"), src.getText())) return;
    	        afterCalculate(src);
    	    });
        }
    }

    // 값 세팅 중 재계산 재진입 방지
    private boolean isUpdating = false;

    private void afterCalculate(Text text) {
    	// isUpdating stops a nested call from recomputing while this one is still writing boxes;
    	// the finally block always clears it.
    	if (isUpdating) return;
        isUpdating = true;
    	// The edited copy is first pushed to its sibling boxes, because the calculation below
    	// reads only txtMarketFee and txtDisCount. Without this step, an edit in txtMarketFee_2,
    	// for example, would be overwritten and lost.
    	try {
	    	// ================== 동기화 ==================
	        if (text == txtMarketFee || text == txtMarketFee_1 || text == txtMarketFee_2 || text == txtMarketFee_3) {
	            // 마켓수수료금액 4개 동기화
	        	setTextAll(text.getText(), txtMarketFee, txtMarketFee_1, txtMarketFee_2, txtMarketFee_3);
	        } else if (text == txtDisCount || text == txtDisCount_1 || text == txtDisCount_2) {
	            // 할인금액 3개 동기화
	        	setTextAll(text.getText(), txtDisCount, txtDisCount_1, txtDisCount_2);
	        }
	
	        // ================== 계산 ==================
	        // 입력 가능한 항목은 모두 콤마 제거 후 숫자로 변환
	        int unitFee   = parseIntSafe(txtUnitFee.getText());
	        int qty       = parseIntSafe(txtQty.getText());
	        int optAddFee = parseIntSafe(txtOptAddFee.getText());
	        // Values are re-read after the sync, so market fee and discount reflect whichever copy
	        // the user edited.
	        int marketFee = parseIntSafe(txtMarketFee.getText());
	        int discount  = parseIntSafe(txtDisCount.getText());
	        int delvCost  = parseIntSafe(txtDelvCost.getText()); // 배송비
	
	        // 총주문금액 = 단가 * 수량 + 옵션추가금액
	        int totalCost   = unitFee * qty + optAddFee;
	
	        // 공급금액 = 마켓수수료제외
	        int supply      = totalCost - marketFee;
	
	        // 결제금액 = 총주문금액 - 할인금액
	        int realTotal   = totalCost - discount;
	
	        // 정산예정금액 = 마켓수수료제외 - 할인금액
	        int expect      = supply - discount;
	        // Example: unit 10,000 × qty 3 + option 500 = total 30,500. Fee 2,000 gives supply
	        // 28,500. Discount 1,000 gives payment 29,500 and expected 27,500. Delivery 3,000
	        // gives 32,500 and 30,500.
	        int realPlusD   = realTotal + delvCost;   // 결제금액(배송비포함)
	        int expectPlusD = expect + delvCost; // 정산예정금액(배송비포함)
	
	        // ================== UI 세팅 (콤마 포맷 적용) ==================
	        setTextAll(fmtInt(totalCost), txtTotal, txtTotal_1, txtTotal_2, txtTotal_3);
	        // Rewriting the market fee reformats what the user typed, for example "2000" becomes
	        // "2,000", in all four copies.
	        setTextAll(fmtInt(marketFee), txtMarketFee, txtMarketFee_1, txtMarketFee_2, txtMarketFee_3);
	        setTextAll(fmtInt(supply),    txtSupply, txtSupply_1);
	        setTextAll(fmtInt(realTotal), txtRealTotal, txtRealTotal_1);
	        // 계산결과만 할인 반영
	        setText(txtExpected, fmtInt(expect));
	        // Totals that include delivery are recomputed each time, but the delivery box itself
	        // is left exactly as typed.
	        setText(txtRealTotalAddDelvCost, fmtInt(realPlusD));
	        setText(txtExpectedAddDelvCost, fmtInt(expectPlusD));
	
	        // 퍼센트(콤마 불필요)
	        setText(txtRate,     percentOf(marketFee, totalCost, 2));
	        // With the numbers above, 2,000 / 30,500 shows "6.56%" and 2,000 / 29,500 shows
	        // "6.78%".
	        setText(txtRealRate, percentOf(marketFee, realTotal, 2));
        

        } finally {
    		// Clearing the flag in finally means an exception cannot leave recalculation disabled
    		// for the rest of the dialog's life.
    		isUpdating = false; 
    	}
        
    }
    
    /** ---------------- 유틸 ---------------- */
    private int parseIntSafe(String s) {
        // Commas and any other non-digit characters are stripped first, so "30,353" parses as
        // 30353. Null and empty input become 0.
        String t = onlyDigits(s);
        if (t.isEmpty() || t.equals("-")) return 0;
        // Digit strings too large for an int throw NumberFormatException and become 0 instead of
        // failing the caller.
        try { return Integer.parseInt(t); } catch (NumberFormatException e) { return 0; }
    }

    private String onlyDigits(String s) {
        if (s == null) return "";
        // Keeps only ASCII digits 0-9, so every other character is dropped, not just commas.
        return s.replaceAll("[^0-9]", ""); // 숫자만
    }

    private String fmtInt(int v) {
        // Uses the default locale's grouping separator, which gives "30,353" for 30353 where that
        // separator is a comma.
        return String.format("%,d", v);
    }

    private void setTextAll(String v, Text... fields) {
        for (Text t : fields) setText(t, v);
    }

    private void setText(Text t, String v) {
        if (t == null) return;
        // Skips null boxes, and skips the write when the text already matches, so unchanged boxes
        // raise no events.
        if (!Objects.equals(t.getText(), v)) t.setText(v);
    }

    private String percentOf(int part, int base, int scale) {
        // A zero base returns "0%" instead of dividing by zero.
        if (base == 0) return "0%";
        double p = (part * 100.0) / base;
        // Multiplying by 100.0 forces floating-point division; scale 2 turns 2,497 / 32,850 into
        // "7.60%". Locale.KOREA fixes the decimal point regardless of the user's locale.
        return String.format(Locale.KOREA, "%." + scale + "f%%", p);
    }
    
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// 닫기 버튼 만들기 (마지막 false는 기본 버튼이 아니라는 의미)
		Button btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		// Only a Cancel-ID close button is created, so the dialog offers no OK action and closing
		// it reports CANCEL.
		btn_cancel.setImage(
				org.eclipse.wb.swt.ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before super.configureShell, which then applies the base dialog's shell
		// setup.
		newShell.setText("정산보기"); // 창 제목
		super.configureShell(newShell);
	}
	
	private void oldVersion() {
	}
}
