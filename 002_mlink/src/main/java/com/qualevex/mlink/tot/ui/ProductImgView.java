/*
 * Turns a delimited string of image locations into a list, and shows the selected entry shrunk to
 * fit beside that list. The constructor fills locations. createDialogArea copies them into the
 * list widget and schedules the first load. Each selection then calls showImage, which reads bytes
 * through open and replaces the single Image held in current. That Image is disposed when replaced
 * and again in close, so it does not outlive the dialog. The 브라우저 button hands the selected raw
 * location text to the operating system.
 */
package com.qualevex.mlink.tot.ui;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URLConnection;
import java.util.ArrayList;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Shows the image(s) of a product item: value holds one image location or several separated by
 * commas, '|' or line breaks, each an http(s) URL or a local file path (local = true forces the
 * file reading). The chosen image is shown scaled to fit; 브라우저 opens it outside the program.
 */
public class ProductImgView extends CommandDialog {

	String TITLE = "이미지 보기";
	/**
	 * Offsetting from CLIENT_ID keeps this id apart from the standard JFace button ids;
	 * buttonPressed catches it before the inherited handling.
	 */
	static final int OPEN_ID = IDialogConstants.CLIENT_ID + 1;

	/**
	 * Trimmed, non-blank locations in input order; the list widget gets the same order, so a list
	 * index is also an index here.
	 */
	java.util.List<String> locations = new ArrayList<String>();
	String title;
	boolean local;
	private Label lb_image;
	private Label lb_info;
	private List lst_images;
	private Image current;

	public ProductImgView(Shell parentShell, String value, String title, boolean local) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.title = title == null ? "" : title;
		this.local = local;
		if (value != null) {
			// A run of delimiters counts as one split, and blank pieces are dropped: ",
			// a.jpg|\r\nb.png" gives "" (dropped), "a.jpg" and "b.png". Spaces do not split, so
			// "a.jpg b.png" stays one location.
			for (String s : value.split("[,|\\r\\n]+")) {
				if (s.trim().length() > 0) locations.add(s.trim());
			}
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(2, false));

		lst_images = new List(container, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData gd_lst = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 2);
		gd_lst.widthHint = 220;
		lst_images.setLayoutData(gd_lst);
		for (String s : locations) lst_images.add(s);
		lst_images.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				showImage(lst_images.getSelectionIndex());
			}
		});

		lb_image = new Label(container, SWT.CENTER | SWT.BORDER);
		lb_image.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		lb_info = new Label(container, SWT.NONE);
		lb_info.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		if (!locations.isEmpty()) {
			lst_images.select(0);
			// Deferred until the shell is laid out; run at once, the label would still report size
			// 0 and the image would be fitted into the 50-pixel minimum.
			getShell().getDisplay().asyncExec(() -> showImage(0));
		} else {
			lb_info.setText("이미지 정보가 없습니다.");
		}
		return container;
	}

	void showImage(int idx) {
		// Index -1 (nothing selected) returns here, and so does a deferred call that runs after
		// the label is disposed.
		if (idx < 0 || idx >= locations.size() || lb_image.isDisposed()) return;
		String location = locations.get(idx);
		try (InputStream in = open(location)) {
			ImageData data = new ImageData(in);
			Point area = lb_image.getSize();
			int w = Math.max(area.x - 4, 50), h = Math.max(area.y - 4, 50);
			// Only shrinks, never enlarges. A 2000 x 1000 image in a 600 x 400 label gives w 596,
			// h 396, ratios 0.298 and 0.396, so scale 0.298 and 596 x 298 shown; a 300 x 200 image
			// stays as is.
			double scale = Math.min(1.0, Math.min((double) w / data.width, (double) h / data.height));
			ImageData shown = scale < 1.0
					? data.scaledTo(Math.max(1, (int) (data.width * scale)), Math.max(1, (int) (data.height * scale)))
					: data;
			// The old Image is freed only after the new data has decoded, so a failed load leaves
			// it allocated until the next success or close.
			if (current != null) current.dispose();
			current = new Image(getShell().getDisplay(), shown);
			lb_image.setImage(current);
			// Reports the original size, not the scaled one; trim drops the leading space when
			// title is empty.
			lb_info.setText(String.format("%s %d x %d", title, data.width, data.height).trim());
		} catch (Exception e) {
			lb_image.setImage(null);
			lb_info.setText("이미지를 불러오지 못했습니다: " + e.getMessage());
		}
	}

	InputStream open(String location) throws Exception {
		// With local set, even an http(s) string is read as a file path.
		if (!local && (location.startsWith("http://") || location.startsWith("https://"))) {
			URLConnection con = URI.create(location).toURL().openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(20000);
			con.setRequestProperty("User-Agent", "Mozilla/5.0");
			return con.getInputStream();
		}
		// A "file:" URI is reduced to its path part; any other text is used as a path unchanged.
		return new java.io.FileInputStream(new File(location.startsWith("file:") ? URI.create(location).getPath() : location));
	}

	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == OPEN_ID) {
			int idx = lst_images.getSelectionIndex();
			// Launches the raw location text, not the loaded data; with nothing selected nothing
			// happens, and the return keeps the dialog open.
			if (idx >= 0) Program.launch(locations.get(idx));
			return;
		}
		super.buttonPressed(buttonId);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, OPEN_ID, "브라우저", false);
		createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	public boolean close() {
		if (current != null) current.dispose();
		return super.close();
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(900, 650);
	}
}
