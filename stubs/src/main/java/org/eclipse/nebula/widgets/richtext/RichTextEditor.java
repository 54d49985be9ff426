/*
 * Stand-in for the Nebula RichTextEditor, which no package registry serves (the original edits
 * HTML in an embedded browser): a Composite holding a multi-line, wrapping text area in which the
 * HTML source is edited; setText/getText set and return that source.
 */
package org.eclipse.nebula.widgets.richtext;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class RichTextEditor extends Composite {

	private final Text text;

	public RichTextEditor(Composite parent) {
		this(parent, SWT.NONE);
	}

	public RichTextEditor(Composite parent, int style) {
		super(parent, style & SWT.BORDER);
		setLayout(new FillLayout());
		text = new Text(this, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
	}

	/** The edited HTML, never null. */
	public String getText() {
		checkWidget();
		return text.getText();
	}

	/** Replaces the edited HTML; null clears it. */
	public void setText(String html) {
		checkWidget();
		text.setText(html == null ? "" : html);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		text.setEnabled(enabled);
	}

	@Override
	public boolean setFocus() {
		checkWidget();
		return text.setFocus();
	}
}
