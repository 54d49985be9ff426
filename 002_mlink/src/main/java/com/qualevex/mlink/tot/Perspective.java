/*
 * Builds the single page layout: the editor area is hidden and MainView is placed as a standalone
 * view over the whole page, fixed so it cannot be rearranged.
 */
package com.qualevex.mlink.tot;

import com.qualevex.mlink.tot.ui.MainView;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * The program's only perspective (id com.qualevex.mlink.tot.perspective): MainView fills the
 * window, with no editor area.
 */
public class Perspective implements IPerspectiveFactory {

	public static final String ID = "com.qualevex.mlink.tot.perspective";

	@Override
	public void createInitialLayout(IPageLayout layout) {
		String editorArea = layout.getEditorArea();
		layout.setEditorAreaVisible(false);
		layout.setFixed(true);
		// A ratio of 1.0 to the left of the hidden editor area gives the view the full width;
		// false hides its title.
		layout.addStandaloneView(MainView.ID, false, IPageLayout.LEFT, 1.0f, editorArea);
		// Checked first because getViewLayout returns null when the view is not in the layout.
		if (layout.getViewLayout(MainView.ID) != null) {
			layout.getViewLayout(MainView.ID).setCloseable(false);
			layout.getViewLayout(MainView.ID).setMoveable(false);
		}
	}
}
