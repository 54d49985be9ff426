/*
 * Status-line item that draws a separator and a label. The text is held in a field, so setText
 * works before fill has created the label, and fill then shows whatever text was set last.
 */
package com.qualevex.mlink.tot;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.StatusLineLayoutData;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/** A text field of the workbench status line, given an id and a width in characters. */
public class StatusLineContribution extends ContributionItem {

	private final int widthInChars;
	private CLabel label;
	private String text = "";

	public StatusLineContribution(String id, int widthInChars) {
		super(id);
		this.widthInChars = widthInChars;
		setVisible(true);
	}

	@Override
	public void fill(Composite parent) {
		Label separator = new Label(parent, SWT.SEPARATOR);
		label = new CLabel(parent, SWT.SHADOW_NONE);
		label.setText(text);
		StatusLineLayoutData data = new StatusLineLayoutData();
		// The width is the larger of the text's own width and seven pixels per character: 20
		// characters give at least 140 pixels even when the text is shorter.
		data.widthHint = label.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		data.widthHint = Math.max(data.widthHint, widthInChars * 7);
		label.setLayoutData(data);
		StatusLineLayoutData sepData = new StatusLineLayoutData();
		// The separator takes the label's height so the two line up.
		sepData.heightHint = label.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
		separator.setLayoutData(sepData);
	}

	/** Shows text in the field (also before the field is created). */
	public void setText(String text) {
		this.text = text == null ? "" : text;
		if (label != null && !label.isDisposed()) {
			label.setText(this.text);
			// Lays the parent out again so the new text is drawn; the width chosen in fill stays
			// as it was.
			label.getParent().layout();
		}
	}
}
