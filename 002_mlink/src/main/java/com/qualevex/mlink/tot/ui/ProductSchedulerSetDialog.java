/*
 * Lists the schedule set master rows from ScheduleInfoDao in a single-selection Nebula grid, in
 * one of two modes picked by the useSet flag. Without useSet it shows sequence and name: the user
 * picks a set with the select button or a double-click, the set is handed to the opener's
 * init(dto, true), and the dialog closes. This mode also allows deletion. With useSet a job-time
 * column describes the weekly run schedule, a double-click opens a detail dialog for that set, and
 * a button resets the set's dates. The SchedusiteList field holds the last loaded list, and after
 * each successful change it is reloaded from the DAO and set again as viewer input.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.SchSetMstDTO;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.shop.dao.ScheduleInfoDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMASessonUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ProductSchedulerSetDialog extends CommandDialog
{
    /**
     * Used as the shell text in configureShell and as the title of the message dialogs, so the
     * constructor sets it before the shell is created.
     */
    public String TITLE = "";

    public List<ShopOrderMstDto> datasource = null;

    Map<String, ShopProductAdditionDto> MapProductAddition = new HashMap<String, ShopProductAdditionDto>();

    List<List<String>> shopcheck = new ArrayList<List<String>>();

    /**
     * Receives the chosen set; when null, choosing a row only reassigns the grid input.
     */
    ProductSchedulerDialog _opener;

    ScheduleInfoDto _item;

    ProductSellmallDialog sellmallopen;

    GridTableViewer gridTableViewer;

    Grid grid;

    YDMAGridColumnList col_list = new YDMAGridColumnList();

    private SashForm sashForm;

    /**
     * Stays null if the constructor's load throws; init then passes null to the viewer, and
     * MyContentProvider turns that into an empty grid.
     */
    List<SchSetMstDTO> SchedusiteList = null;

    ShopOrderMstDto dto;

    /**
     * Fixed at construction; it decides the columns, what a double-click does and which buttons
     * exist.
     */
    boolean _useSet;

    public ProductSchedulerSetDialog(Shell shell, ProductSchedulerDialog opener, boolean useSet, String title)
    {
        super(shell);

        setShellStyle(SWT.BORDER | SWT.CLOSE | SWT.TITLE | SWT.RESIZE | getDefaultOrientation());

        this._opener = opener;
        this._useSet = useSet;
        this.TITLE = title;

        try
        {
            // Loaded here so the list is ready when createDialogArea calls init; a failure is only
            // printed.
            SchedusiteList = ScheduleInfoDao.get().selectSet_sche_mst();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The column indices added here are the columnIndex values read by MyLableProvider. Both modes
     * total 580 pixels (50+530, or 50+230+300), so the grid width is the same either way.
     */
    public void setGridColumns()
    {
        col_list.add(0, "SET_SEQ", "순번", 50);

        if (!_useSet)
        {
            col_list.add(1, "SET_NAME", "이름", 530);
        }
        else
        {
            col_list.add(1, "SET_NAME", "이름", 230);
            col_list.add(2, "JOBTIME", "작업일자", 300);
        }
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        setGridColumns();

        Composite container = new Composite(parent, SWT.BORDER);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        container.setLayout(new GridLayout(1, false));

        Composite composite = new Composite(container, SWT.NONE);
        composite.setLayout(new GridLayout(3, false));
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        sashForm = new SashForm(composite, SWT.NONE);
        GridData gd_sashForm = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
        gd_sashForm.widthHint = 510;
        sashForm.setLayoutData(gd_sashForm);

        // SWT.SINGLE keeps the selection to at most one row, which is why later code reads only
        // item[0].
        this.gridTableViewer = new GridTableViewer(sashForm, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
        this.grid = this.gridTableViewer.getGrid();
        this.grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        this.grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
        this.grid.setLinesVisible(true);
        this.grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
        this.grid.setHeaderVisible(true);

        if (_useSet)
        {
            gridTableViewer.addDoubleClickListener(new IDoubleClickListener()
            {
                @SuppressWarnings("unchecked")
                @Override
                public void doubleClick(DoubleClickEvent event)
                {
                    // Takes the row by its selection index in the input list; this matches because
                    // no sorter or filter reorders the viewer.
                    SchSetMstDTO item = ((List<SchSetMstDTO>) gridTableViewer.getInput()).get(grid.getSelectionIndex());

                    ProductSchedulerUseSetDetailDialog dialog = new ProductSchedulerUseSetDetailDialog(getShell(), item);
                    dialog.open();

                    try
                    {
                        // Runs once dialog.open() returns, so the grid shows any changes made in
                        // the detail dialog.
                        SchedusiteList = ScheduleInfoDao.get().selectSet_sche_mst();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    init();
                }

            });
        }
        else
        {

            gridTableViewer.addDoubleClickListener(new IDoubleClickListener()
            {

                @Override
                public void doubleClick(DoubleClickEvent event)
                {
                    // Mirrors okPressed, except that it does not first check for an empty
                    // selection.
                    GridItem[] item = gridTableViewer.getGrid().getSelection();

                    SchSetMstDTO dto = (SchSetMstDTO) item[0].getData();

                    if (_opener != null)
                    {
                        _opener.init(dto, true);
                    }
                    else
                    {
                        init();
                    }

                    // Closing is posted with asyncExec, so the dialog is disposed only after this
                    // listener has returned.
                    Display.getDefault().asyncExec(() -> close());
                }
            });
        }

        // ============= Set Header Render ================
        MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
        myHeaderRender.setRGB(68, 80, 94);
        myHeaderRender.setFGC(1);

        for (YDMAGridColumn col : col_list.getColumns())
        {
            GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
            tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
            tableViewerColumn_x.setWidth(col.getWidth());
            tableViewerColumn_x.setText(col.getText());

            // The name column's cells are left-aligned and all other cells centred; the header
            // alignment set below stays centred for every column.
            int alignment = col.getFiledName().equals("SET_NAME") ? SWT.LEFT : SWT.CENTER;

            tableViewerColumn_x.setAlignment(SWT.CENTER);

            MyCellRenderer myCellRenderer = new MyCellRenderer();
            myCellRenderer.setColumnAlign(alignment);
            tableViewerColumn_x.setCellRenderer(myCellRenderer);
        }

        gridTableViewer.setContentProvider(new MyContentProvider());
        gridTableViewer.setLabelProvider(new MyLableProvider());

        // One weight, because the sash form holds only the grid.
        sashForm.setWeights(new int[] {80 });

        // Runs after both providers are set, because the viewer's setInput needs a content
        // provider.
        init();

        return container;
    }

    private void init()
    {
        gridTableViewer.setInput(SchedusiteList);
    }

    /**
     * Deletes the selected set using its set_seq, the session's company number parsed as an int,
     * and the literal 1. A non-zero DAO result counts as success and triggers a reload. Any
     * exception, including a NumberFormatException from the parse, is only printed, with no
     * message shown.
     */
    private void delete()
    {
        GridItem[] item = gridTableViewer.getGrid().getSelection();

        if (item.length == 0)
        {
            MessageDialog.openInformation(getShell(), TITLE, "선택된 세트정보가 없습니다.");
            return;
        }

        if (MessageDialog.openQuestion(getShell(), "", "선택한 세트정보를 삭제하시겠습니까?"))
        {
            SchSetMstDTO dto = (SchSetMstDTO) item[0].getData();

            int result = 0;

            try
            {
                result = ScheduleInfoDao.get().deleteSetSchdule(dto.getSet_seq(), Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()), 1);

                if (result != 0)
                {
                    MessageDialog.openInformation(getShell(), TITLE, "세트정보가 삭제되었습니다.");
                    SchedusiteList = ScheduleInfoDao.get().selectSet_sche_mst();
                    gridTableViewer.setInput(SchedusiteList);
                }
                else
                {
                    MessageDialog.openInformation(getShell(), TITLE, "세트정보 삭제 중 오류가 발생했습니다.");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as delete, but it calls resetDateSetScheMst with only set_seq, and a failure shows
     * the error message both for a zero result and for an exception.
     */
    private void resetDate()
    {
        GridItem[] item = gridTableViewer.getGrid().getSelection();

        if (item.length == 0)
        {
            MessageDialog.openInformation(getShell(), TITLE, "선택된 세트정보가 없습니다.");
            return;
        }

        if (MessageDialog.openQuestion(getShell(), "", "선택한 세트정보의 날짜를 초기화 시키겠습니까?"))
        {
            SchSetMstDTO dto = (SchSetMstDTO) item[0].getData();

            int result = 0;

            try
            {
                result = ScheduleInfoDao.get().resetDateSetScheMst(dto.getSet_seq());

                if (result != 0)
                {
                    MessageDialog.openInformation(getShell(), TITLE, "세트정보의 날짜를 초기화 하였습니다.");
                    SchedusiteList = ScheduleInfoDao.get().selectSet_sche_mst();
                    gridTableViewer.setInput(SchedusiteList);
                }
                else
                {
                    MessageDialog.openInformation(getShell(), TITLE, "세트정보 날짜를 초기화 중 오류가 발생했습니다.");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                MessageDialog.openInformation(getShell(), TITLE, "세트정보 날짜를 초기화 중 오류가 발생했습니다.");
            }
        }
    }

    /**
     * Does not call super, so the dialog closes through asyncExec instead of the standard OK path.
     * With nothing selected it shows a notice and stays open.
     */
    @Override
    protected void okPressed()
    {
        GridItem[] item = gridTableViewer.getGrid().getSelection();

        if (item.length == 0)
        {
            MessageDialog.openInformation(getShell(), TITLE, "선택된 세트정보가 없습니다.");
            return;
        }

        SchSetMstDTO dto = (SchSetMstDTO) item[0].getData();

        if (_opener != null)
        {
            _opener.init(dto, true);
        }
        else
        {
            init();
        }

        Display.getDefault().asyncExec(() -> close());
    }

    @Override
    protected void cancelPressed()
    {
        // Also skips super and closes asynchronously, like the selection paths.
        Display.getDefault().asyncExec(() -> close());
    }

    private Button button_save;
    private Button button_delete;
    private Button button_cancel;
    private Button button_reset_date;

    // Overriding this method allows you to set the properties of the created buttons
    protected void createButtonsForButtonBar(Composite parent)
    {
        if (!_useSet)
        {
            button_save = createButton(parent, IDialogConstants.OK_ID, "선택", false);
            button_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));

            button_delete = createButton(parent, 7, "삭제", false);
            button_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
            button_delete.addSelectionListener(new SelectionAdapter()
            {
                public void widgetSelected(SelectionEvent e)
                {
                    delete();
                }
            });
        }

        if (_useSet)
        {
            button_reset_date = createButton(parent, 7, "작업일자 초기화", false);
            button_reset_date.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체새로고침.png"));
            GridData gridData = new GridData();
            gridData.widthHint = 140;
            // A width hint of 140 gives room for the longer label.
            button_reset_date.setLayoutData(gridData);
            button_reset_date.addSelectionListener(new SelectionAdapter()
            {
                public void widgetSelected(SelectionEvent e)
                {
                    resetDate();
                }
            });
        }

        button_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
        button_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));

    }

    @Override
    protected void configureShell(Shell newShell)
    {
        newShell.setText(TITLE);
        super.configureShell(newShell);
    }

    @Override
    protected Point getInitialSize()
    {
        // At 620 pixels wide, the 580-pixel column total plus borders fits without horizontal
        // scrolling.
        return new Point(620, 451);
    }

    // ===================================================
    // TableViewer Content
    class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider
    {
        /**
         * Arrays are returned as they are and collections are converted. Any other input, null
         * included, yields an empty array and so an empty grid.
         */
        @Override
        public Object[] getElements(Object inputElement)
        {
            if (inputElement instanceof Object[])
            {
                return (Object[]) inputElement;
            }
            else if (inputElement instanceof java.util.Collection)
            {
                return ((Collection<?>) inputElement).toArray();
            }
            else
            {
                return new Object[0];
            }
        }
    }

    // TABLEView Lable
    class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider
    {
        /**
         * Column 2 exists only in useSet mode. It maps MON…SUN to single Korean day characters and
         * brackets multi-day lists. For example, "MON,WED" becomes "[월,수] ", giving "매주 [월,수] 요일
         * <hour>시 <min>분에 작동", while "FRI" gives "매주 금요일 …". An empty day string leaves the cell
         * blank.
         */
        @Override
        public String getColumnText(Object element, int columnIndex)
        {
            SchSetMstDTO dto = (SchSetMstDTO) element;

            String value = "";

            switch (columnIndex)
            {
            case 0:
                value = String.valueOf(dto.getSet_seq());
                break;
            case 1:
                value = dto.getSet_name();
                break;
            case 2:
                if (!dto.getUseSetDay().equals(""))
                {
                    String day = dto.getUseSetDay().replace("MON", "월").replace("TUE", "화").replace("WED", "수").replace("THU", "목").replace("FRI", "금")
                            .replace("SAT", "토").replace("SUN", "일");

                    if (day.contains(","))
                    {
                        day = "[" + day + "] ";
                    }

                    // Returns directly, so control never falls through to the default case.
                    return String.format("매주 %s요일 %s시 %s분에 작동", day, dto.getUseSetHour(), dto.getUseSetMin());
                }
                else
                {
                    return "";
                }
            default:
                value = "";
            }

            return value;
        }

        /**
         * A null return keeps the grid's default colours.
         */
        @Override
        public Color getForeground(Object element, int columnIndex)
        {
            return null;
        }

        @Override
        public Color getBackground(Object element, int columnIndex)
        {
            return null;
        }

        @Override
        public Image getColumnImage(Object element, int columnIndex)
        {
            return null;
        }

    }
}
