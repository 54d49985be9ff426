/*
 * Builds a toolbar with one OpenViewAction per shortcut label, all opening ShoppingMallManager.ID.
 * It then checks that every item's image is fully opaque at pixel (8, 8), since an item carries no
 * text that could be seen instead.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualevex.mlink.tot.OpenViewAction;

import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.jupiter.api.Test;

/** The toolbar shortcuts draw no text: each is seen by its icon (a placeholder square that is not transparent). */
public class ToolbarShortcutsTest extends ScreenTestBase {

	@Test
	void everyShortcutShowsAnOpaqueIcon() {
		ToolBarManager toolbar = new ToolBarManager(SWT.RIGHT | SWT.FLAT);
		for (String label : new String[] { "상품수신", "상품관리", "작업관리", "주문연동", "문의연동", "통계정보", "환경설정", "도움말" }) {
			toolbar.add(new OpenViewAction(null, label, ShoppingMallManager.ID));
		}
		for (ToolItem item : toolbar.createControl(shell).getItems()) {
			// 255 is full opacity. The tooltip text goes into the assertion message so a failure
			// names the shortcut.
			assertEquals(255, item.getImage().getImageData().getAlpha(8, 8), item.getToolTipText());
		}
	}
}
