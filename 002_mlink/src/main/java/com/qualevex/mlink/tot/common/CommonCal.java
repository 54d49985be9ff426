/*
 * Date picker attached to a text field: open builds a tool shell below the field holding a
 * calendar and three buttons. Choosing a day by button or default selection writes it and closes
 * the popup. Clearing empties the field and closes it, and closing only disposes it. The field is
 * read once, when the popup opens, to pick the starting day.
 */
package com.qualevex.mlink.tot.common;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A calendar that drops down under a text field; the chosen day is written into the field as
 * yyyy-MM-dd. The calendar starts at the field's date when it holds one, else today.
 */
public class CommonCal {

	private final Text text;

	public CommonCal(Text text) {
		this.text = text;
	}

	/** The form written into the field. */
	protected DateTimeFormatter format() {
		return DateTimeFormatter.ofPattern("yyyy-MM-dd");
	}

	/** Opens the calendar and returns at once; the field is set when a day is chosen. */
	public void open() {
		if (text == null || text.isDisposed()) {
			return;
		}
		// The popup is owned by the field's shell and stays on top of it.
		final Shell popup = new Shell(text.getShell(), SWT.TOOL | SWT.ON_TOP | SWT.BORDER);
		popup.setLayout(new GridLayout(1, false));
		final DateTime calendar = new DateTime(popup, SWT.CALENDAR | SWT.BORDER);
		LocalDate start = current();
		// SWT months run from 0, so May (5) is set as 4; choose adds the 1 back.
		calendar.setDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());

		Composite buttons = new Composite(popup, SWT.NONE);
		buttons.setLayout(new GridLayout(3, true));
		buttons.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Button ok = new Button(buttons, SWT.PUSH);
		ok.setText("선택");
		ok.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Button clear = new Button(buttons, SWT.PUSH);
		clear.setText("지우기");
		clear.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Button cancel = new Button(buttons, SWT.PUSH);
		cancel.setText("닫기");
		cancel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		ok.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				choose(calendar, popup);
			}
		});
		// Default selection of a day, such as a double-click, chooses it just like the button
		// does.
		calendar.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				choose(calendar, popup);
			}
		});
		clear.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (!text.isDisposed()) {
					text.setText("");
				}
				popup.dispose();
			}
		});
		cancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				popup.dispose();
			}
		});

		popup.pack();
		// The field's bottom-left corner in display coordinates, so the popup opens right below
		// the field.
		Point below = text.toDisplay(0, text.getSize().y);
		popup.setLocation(below);
		popup.open();
	}

	private void choose(DateTime calendar, Shell popup) {
		LocalDate day = LocalDate.of(calendar.getYear(), calendar.getMonth() + 1, calendar.getDay());
		// The field can be disposed while the popup is open, so it is checked before writing.
		if (!text.isDisposed()) {
			text.setText(day.format(format()));
		}
		popup.dispose();
	}

	private LocalDate current() {
		String value = text.getText().trim();
		if (!value.isEmpty()) {
			try {
				// Text that does not parse in format() is ignored, and the calendar starts at
				// today.
				return LocalDate.parse(value, format());
			} catch (Exception ignore) {
			}
		}
		return LocalDate.now();
	}
}
