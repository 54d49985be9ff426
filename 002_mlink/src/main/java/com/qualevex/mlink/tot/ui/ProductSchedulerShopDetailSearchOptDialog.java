/*
 * Dialog with a header label and a single text field, where the label says results use the same
 * conditions as the product management search. Only the layout is built here: the field is private
 * with no accessor, and no buttons or handlers are added.
 */
package com.qualevex.mlink.tot.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ProductSchedulerShopDetailSearchOptDialog extends CommandDialog
{
    /**
     * Static, so every instance shares it; this class never applies it to the shell.
     */
    public static String TITLE = "검색옵션 설정";

    private Text text;

    public ProductSchedulerShopDetailSearchOptDialog(Shell parentShell)
    {
        super(parentShell);
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        Composite container = new Composite(parent, SWT.BORDER);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        container.setLayout(new GridLayout(1, false));

        Composite composite_header = new Composite(container, SWT.NONE);
        composite_header.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        composite_header.setLayout(new GridLayout(1, false));

        Label lb1 = new Label(composite_header, SWT.NONE);
        lb1.setText("상품관리에 검색 기능과 동일한 조건으로 조회할 수 있습니다.");

        Composite composite_body = new Composite(container, SWT.NONE);
        composite_body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        composite_body.setLayout(new GridLayout(1, false));

        // Grabs the full width and is centred vertically within the body.
        text = new Text(composite_body, SWT.BORDER);
        text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));

        return container;
    }

}
