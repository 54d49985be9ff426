/*
 * Builds only the home tab of MainView by calling its private createB2bHomeControl through
 * reflection, after seeding two cafe notices and two banner images. It then checks the notice
 * grid's rows, the greeting label's width and the banner tool items.
 */
package com.qualevex.mlink.tot.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.jupiter.api.Test;

/**
 * The home tab (MainView, shown to market users when 환경설정's 홈 화면 is on): the notices of the
 * cafe board (the web stand-in's apis.naver.com) and the banners of the vendor's notice server
 * (its notice.vendor.example) that were put in are shown.
 */
public class MainViewHomeTest extends ScreenTestBase {

	@Test
	void homeShowsTheNoticesAndBanners() throws Exception {
		String pinned = "고정 공지 " + compno(), general = "일반 공지 " + compno();
		StandIn.call("https://apis.naver.com/_standin/cafe/articles", "{\"cafeId\":\"31267526\",\"menuId\":\"6\",\"articles\":["
				+ "{\"subject\":\"" + pinned + "\",\"nickName\":\"운영자\",\"pinned\":true},{\"subject\":\"" + general + "\",\"nickName\":\"매니저\"}]}");
		StandIn.call("http://notice.vendor.example/_standin/banners", "{\"banners\":["
				+ "{\"name\":\"left" + compno() + ".png\",\"base64\":\"" + StandIn.png(0x3366cc) + "\",\"url\":\"http://notice.vendor.example/a\",\"position\":\"L\"},"
				+ "{\"name\":\"right" + compno() + ".png\",\"base64\":\"" + StandIn.png(0xcc6633) + "\",\"url\":\"http://notice.vendor.example/b\",\"position\":\"R\"}]}");
		// the home tab as MainView.createPartControl builds it for a market user (the rest of the view,
		// the menu tree, needs the running workbench)
		MainView view = new MainView();
		// The tab is added to the test's folder, which is why it is read back as the folder's last
		// item.
		view.mainTabFolder = folder;
		java.lang.reflect.Method home = MainView.class.getDeclaredMethod("createB2bHomeControl");
		home.setAccessible(true);
		try {
			home.invoke(view);
			// Draining the event queue lets the posted first update run before the grid is read.
			while (display.readAndDispatch()) {
				// the mall-status grid's first update, posted while the tab was built
			}
		} finally {
			// the view watches the mall-status queue for the program's lifetime; this one is gone after the test
			com.qualevex.mlink.shop.mlink.HomeWorkDataQueue.get().deleteObserver(view);
		}
		Composite tab = (Composite) folder.getItem(folder.getItemCount() - 1).getControl();
		folder.setSelection(folder.getItemCount() - 1);

		Table notices = gridWithHeader(tab, "문의구분");
		List<String> subjects = new ArrayList<String>();
		for (List<String> row : rows(notices)) {
			// Each row is joined from its first three cells as kind, subject and writer. The
			// pinned article should therefore read 고정공지, then its subject, then 운영자.
			subjects.add(row.get(0) + " " + row.get(1) + " " + row.get(2));
		}
		assertTrue(subjects.contains("고정공지 " + pinned + " 운영자"), subjects.toString());
		assertTrue(subjects.contains("일반공지 " + general + " 매니저"), subjects.toString());
		// laid out with what initB2b put in: the greeting with the user's name, the banners whole
		while (display.readAndDispatch()) {
		}
		// A second drain finishes the layout first; the name label must then be as wide as its
		// preferred size, meaning the greeting is not cut off.
		String user = com.qualevex.mlink.tot.common.YDMASessonUtil.getUserInfo().getUsernam();
		Label name = widgets(tab, Label.class).stream().filter(l -> l.getText().equals(user)).findFirst().get();
		assertEquals(name.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, name.getSize().x, user);
		int banners = 0;
		for (ToolBar bar : widgets(tab, ToolBar.class)) {
			for (ToolItem item : bar.getItems()) {
				// A banner counts when its item shows an image 40 pixels wide on a bar at least 40
				// pixels tall, and both seeded banners must pass.
				if (item.getImage() != null && item.getImage().getBounds().width == 40 && bar.getSize().y >= 40) banners++;
			}
		}
		assertEquals(2, banners, "the left and the right banner show their images");
	}
}
