/*
 * Shows a read-only preview of one product in a dialog. The constructor first loads two lists
 * through ProductIforDao: a list of attribute-code texts and the product-notice rows.
 * createDialogArea then builds a scrolled white page with a title bar, a 400x400 main image beside
 * a grid of fields, a row of nine 80x80 thumbnails, the notice table and an HTML detail pane. It
 * then calls init to fill the labels from the dto. Both lists must be loaded before
 * createDialogArea runs, and init must run before the first main image is shown and before any
 * thumbnail is clicked, because those steps read strImages, which only init sets.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.ProductIforDao;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * A dialog that only displays data. It creates no buttons, its OK handler does nothing, and its
 * listener callbacks are empty, so the only way out is the cancel/close path inherited from the
 * superclass.
 */
public class ProductDetailPreview extends CommandDialog implements IShopListener {

	/**
	 * Text placed in the window title by configureShell.
	 */
	String TITLE = "상품미리보기";
	Product11stManager openner;
	Composite container;
	ShopProductDto dto;
	private ScrolledComposite scrolledComposite;
	private Composite composite;
	private Composite composite_1;
	private Composite composite_2;
	private Label lb_prodnm;
	private Label lblNewLabel_2;
	private Label lb_prodcd;
	private Label lblNewLabel_4;
	private Label lb_origin;
	private Label lblNewLabel_6;
	private Label lb_maker;
	private Label lblNewLabel_8;
	private Label lb_tax;
	private Label lblNewLabel_10;
	private Label lblNewLabel_11;
	private Label lblNewLabel_12;
	private Label lblNewLabel_13;
	private Label lb_modelnm;
	private Label lblNewLabel_16;
	private Label lb_brandnm;
	private Label lb_salecost;
	private Label lblNewLabel_14;
	private Label lb_taksalecost;
	private Label lb_opt;
	private Label lb_addopt;
	private Label label;
	private Label label_1;
	private Label label_2;
	private Label label_3;
	private Label label_4;
	private Label label_5;
	private Composite composite_4;
	private Label lb_image1;
	private Label lb_image2;
	private Label lb_image3;
	private Label lb_image4;
	private Label lb_image5;
	private Label lb_image6;
	private Label lb_image7;
	private Label lb_image8;
	private Label lb_image9;
	/**
	 * Non-null, non-empty image paths in the dto's order, set by init. Index i feeds thumbnail i+1
	 * and is what that thumbnail's click shows in the main image. The field is null until init has
	 * run.
	 */
	List<String> strImages;
	Label lb_mainimage;
	private Label lblNewLabel;
	private Browser browser;
	private Composite composite_5;
	private Label lblNewLabel_1;
	private Composite composite_6;
	private Label lb_attrcd;
	private Label lb_attrnm;
	private Label lb_attrval;
	private Label label_6;
	/**
	 * Rows for the product-notice table, each giving a name and a value label. They are loaded in
	 * the constructor and stay null if that load threw.
	 */
	List<ShopProdAttrnmDto> shopProdAttrnmSrcDtos;
	/**
	 * Result of getInfonm for the padded attribute code. createDialogArea shows its element at
	 * index 1 as the notice table heading.
	 */
	private List<String> addrcd;
	/**
	 * Progress indicator handed in by the caller. The constructor closes it once both lists have
	 * loaded.
	 */
	IShopProgress loading;

	/**
	 * Both DAO lookups run synchronously here, before any widget exists, so their results are
	 * ready for createDialogArea. If either lookup throws, the trace is printed, the remaining
	 * fields stay unset and loading.close() is not reached.
	 */
	public ProductDetailPreview(Product11stManager openner, Shell shell,ShopProductDto dto,IShopProgress loading) {
		super(shell);
		this.openner = openner;
		this.dto = dto;
		this.loading = loading;
		try {
			addrcd = getProductAttrcd(dto);
			// getProductAttrcd reads the field dto rather than its argument, so the assignment
			// above must come before this call.
			shopProdAttrnmSrcDtos = getProductNotices(dto);		
			loading.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Builds the whole page top to bottom inside one single-column composite. The page is the
	 * scrolled content, and its minimum size is fixed after all sections exist. After that, init
	 * fills in the data and the first image is drawn into the main label.
	 */
	protected Control createDialogArea(Composite parent) {
		container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		// Expanding in both directions lets the content stretch to the dialog. Scroll bars appear
		// only when the dialog is smaller than the minimum size set at the end.
		scrolledComposite = new ScrolledComposite(container, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		
		// Scrolled content. Its sections are, in order: title, image and info block, notice
		// heading, notice table, detail heading, and detail browser.
		composite = new Composite(scrolledComposite, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Product name banner: white bold 15pt text on a dark slate background. init fills its
		// text.
		lb_prodnm = new Label(composite, SWT.NONE);
		lb_prodnm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lb_prodnm.setBackground(SWTResourceManager.getColor(62, 73, 85));
		lb_prodnm.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lb_prodnm.setFont(ResourceManager.getFont("맑은고딕",15,SWT.BOLD));				
		
		// Two columns: a fixed 400x400 main-image area on the left and the field grid on the
		// right, which takes the extra width.
		composite_1 = new Composite(composite, SWT.NONE);
		composite_1.setLayout(new GridLayout(2, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		composite_2 = new Composite(composite_1, SWT.NONE);
		GridData gd_composite_2 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_composite_2.heightHint = 400;
		gd_composite_2.widthHint = 400;
		composite_2.setLayoutData(gd_composite_2);
		composite_2.setLayout(new GridLayout(1, false));
		composite_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Target of getOpenImageMain. Its hints match the 400x400 size that images are resized to
		// before display.
		lb_mainimage = new Label(composite_2, SWT.NONE);
		GridData gd_lb_mainimage = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_lb_mainimage.widthHint = 400;
		gd_lb_mainimage.heightHint = 400;
		lb_mainimage.setLayoutData(gd_lb_mainimage);
		lb_mainimage.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Four columns hold two header/value pairs per row. Headers get a width hint of 150 and
		// values 200. Separators span all four columns to start a new row.
		Composite composite_3 = new Composite(composite_1, SWT.NONE);
		composite_3.setLayout(new GridLayout(4, false));
		composite_3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_2 = new Label(composite_3, SWT.NONE);
		GridData gd_lblNewLabel_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_2.widthHint = 150;
		lblNewLabel_2.setLayoutData(gd_lblNewLabel_2);
		lblNewLabel_2.setText("상품코드");
		lblNewLabel_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_2.setFont(ResourceManager.getFont("맑은고딕",13,SWT.BOLD));
		
		lb_prodcd = new Label(composite_3, SWT.NONE);
		GridData gd_lb_prodcd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_prodcd.widthHint = 200;
		lb_prodcd.setLayoutData(gd_lb_prodcd);
		lb_prodcd.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_4 = new Label(composite_3, SWT.NONE);
		GridData gd_lblNewLabel_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_4.widthHint = 150;
		lblNewLabel_4.setLayoutData(gd_lblNewLabel_4);
		lblNewLabel_4.setText("원산지");
		lblNewLabel_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_4.setFont(ResourceManager.getFont("맑은고딕",13,SWT.BOLD));
		
		lb_origin = new Label(composite_3, SWT.NONE);
		GridData gd_lb_origin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_origin.widthHint = 200;
		lb_origin.setLayoutData(gd_lb_origin);
		lb_origin.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Spanning four columns makes the separator fill a whole row, so the next header starts in
		// column one.
		label = new Label(composite_3, SWT.SEPARATOR | SWT.HORIZONTAL);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_6 = new Label(composite_3, SWT.NONE);
		GridData gd_lblNewLabel_6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_6.widthHint = 150;
		lblNewLabel_6.setLayoutData(gd_lblNewLabel_6);
		lblNewLabel_6.setText("제조사");
		lblNewLabel_6.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_6.setFont(ResourceManager.getFont("맑은고딕",13,SWT.BOLD));
		
		lb_maker = new Label(composite_3, SWT.NONE);
		GridData gd_lb_maker = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_maker.widthHint = 200;
		lb_maker.setLayoutData(gd_lb_maker);
		lb_maker.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_8 = new Label(composite_3, SWT.NONE);
		GridData gd_lblNewLabel_8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_8.widthHint = 150;
		lblNewLabel_8.setLayoutData(gd_lblNewLabel_8);
		lblNewLabel_8.setText("과세");
		lblNewLabel_8.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_8.setFont(ResourceManager.getFont("맑은고딕",13,SWT.BOLD));
		
		lb_tax = new Label(composite_3, SWT.NONE);
		GridData gd_lb_tax = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_tax.widthHint = 200;
		lb_tax.setLayoutData(gd_lb_tax);
		lb_tax.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		label_1 = new Label(composite_3, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		label_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_10 = new Label(composite_3, SWT.NONE);
		GridData gd_lblNewLabel_10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_10.widthHint = 150;
		lblNewLabel_10.setLayoutData(gd_lblNewLabel_10);
		lblNewLabel_10.setText("모델명");
		lblNewLabel_10.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_10.setFont(ResourceManager.getFont("맑은고딕",13,SWT.BOLD));
		
		lb_modelnm = new Label(composite_3, SWT.NONE);
		GridData gd_lb_modelnm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_modelnm.widthHint = 200;
		lb_modelnm.setLayoutData(gd_lb_modelnm);
		lb_modelnm.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_16 = new Label(composite_3, SWT.NONE);
		GridData gd_lblNewLabel_16 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_16.widthHint = 150;
		lblNewLabel_16.setLayoutData(gd_lblNewLabel_16);
		lblNewLabel_16.setText("브랜드명");
		lblNewLabel_16.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_16.setFont(ResourceManager.getFont("맑은고딕",13,SWT.BOLD));
		
		lb_brandnm = new Label(composite_3, SWT.NONE);
		GridData gd_lb_brandnm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_brandnm.widthHint = 200;
		lb_brandnm.setLayoutData(gd_lb_brandnm);
		lb_brandnm.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		label_2 = new Label(composite_3, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		label_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_11 = new Label(composite_3, SWT.NONE);
		GridData gd_lblNewLabel_11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_11.widthHint = 150;
		lblNewLabel_11.setLayoutData(gd_lblNewLabel_11);
		lblNewLabel_11.setText("판매가");
		lblNewLabel_11.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_11.setFont(ResourceManager.getFont("맑은고딕",13,SWT.BOLD));
		
		lb_salecost = new Label(composite_3, SWT.NONE);
		GridData gd_lb_salecost = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_salecost.widthHint = 200;
		lb_salecost.setLayoutData(gd_lb_salecost);
		lb_salecost.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_14 = new Label(composite_3, SWT.NONE);
		GridData gd_lblNewLabel_14 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_14.widthHint = 150;
		lblNewLabel_14.setLayoutData(gd_lblNewLabel_14);
		lblNewLabel_14.setText("시중가");
		lblNewLabel_14.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_14.setFont(ResourceManager.getFont("맑은고딕",13,SWT.BOLD));
		
		lb_taksalecost = new Label(composite_3, SWT.NONE);
		GridData gd_lb_taksalecost = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_taksalecost.widthHint = 200;
		lb_taksalecost.setLayoutData(gd_lb_taksalecost);
		lb_taksalecost.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		label_3 = new Label(composite_3, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		label_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_12 = new Label(composite_3, SWT.NONE);
		GridData gd_lblNewLabel_12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_12.widthHint = 150;
		lblNewLabel_12.setLayoutData(gd_lblNewLabel_12);
		lblNewLabel_12.setText("옵션");
		lblNewLabel_12.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_12.setFont(ResourceManager.getFont("맑은고딕",13,SWT.BOLD));
		
		// The option text spans the three columns left after its header, because a combined option
		// string can be longer than one value cell.
		lb_opt = new Label(composite_3, SWT.NONE);
		lb_opt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lb_opt.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		label_4 = new Label(composite_3, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		label_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_13 = new Label(composite_3, SWT.NONE);
		GridData gd_lblNewLabel_13 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_13.widthHint = 150;
		lblNewLabel_13.setLayoutData(gd_lblNewLabel_13);
		lblNewLabel_13.setText("추가구매옵션");
		lblNewLabel_13.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_13.setFont(ResourceManager.getFont("맑은고딕",13,SWT.BOLD));
		
		// Its text is set by init to a fixed marker, not read from the dto.
		lb_addopt = new Label(composite_3, SWT.NONE);
		lb_addopt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lb_addopt.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		label_5 = new Label(composite_3, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		label_5.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Nine columns give a single row of nine thumbnails. The composite spans all four parent
		// columns and sits under the field grid.
		composite_4 = new Composite(composite_3, SWT.NONE);
		composite_4.setLayout(new GridLayout(9, false));
		composite_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		composite_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		lb_image1 = new Label(composite_4, SWT.BORDER);
		GridData gd_lb_image1 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_lb_image1.heightHint = 80;
		gd_lb_image1.widthHint = 80;
		lb_image1.setLayoutData(gd_lb_image1);
		lb_image1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// On mouse-up, thumbnail 1 shows strImages[0] at 400x400 in the main label. The size guard
		// keeps a click on an unfilled thumbnail from indexing past the list. For example, with 3
		// images, clicking thumbnail 5 checks 3 > 4, which is false, so nothing happens.
		lb_image1.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				if(strImages.size() > 0) {
					String imageview0  = strImages.get(0);
					if(!imageview0.equals("")) {
						getOpenImageMain(imageview0,lb_mainimage);
					}					
				}				
			}
			
			@Override
			public void mouseDown(MouseEvent e) {
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		
		lb_image2 = new Label(composite_4, SWT.BORDER);
		// Unlike the first thumbnail, this one and the later ones use LEFT/CENTER alignment. The
		// 80x80 hints still fix their size.
		GridData gd_lb_image2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_image2.widthHint = 80;
		gd_lb_image2.heightHint = 80;
		lb_image2.setLayoutData(gd_lb_image2);
		lb_image2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Same click pattern as the first thumbnail, with index 1. The guard requires at least two
		// images.
		lb_image2.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				if(strImages.size() > 1) {
					String imageview0  = strImages.get(1);
					if(!imageview0.equals("")) {
						getOpenImageMain(imageview0,lb_mainimage);
					}					
				}				
			}
			
			@Override
			public void mouseDown(MouseEvent e) {	
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		
		lb_image3 = new Label(composite_4, SWT.BORDER);
		GridData gd_lb_image3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_image3.widthHint = 80;
		gd_lb_image3.heightHint = 80;
		lb_image3.setLayoutData(gd_lb_image3);
		lb_image3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lb_image3.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				if(strImages.size() > 2) {
					String imageview0  = strImages.get(2);
					if(!imageview0.equals("")) {
						getOpenImageMain(imageview0,lb_mainimage);
					}					
				}				
			}
			
			@Override
			public void mouseDown(MouseEvent e) {	
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) {		
			}
		});
		
		lb_image4 = new Label(composite_4, SWT.BORDER);
		GridData gd_lb_image4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_image4.widthHint = 80;
		gd_lb_image4.heightHint = 80;
		lb_image4.setLayoutData(gd_lb_image4);
		lb_image4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lb_image4.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				if(strImages.size() > 3) {
					String imageview0  = strImages.get(3);
					if(!imageview0.equals("")) {
						getOpenImageMain(imageview0,lb_mainimage);
					}					
				}		
			}
			
			@Override
			public void mouseDown(MouseEvent e) {	
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) {		
			}
		});
		
		lb_image5 = new Label(composite_4, SWT.BORDER);
		GridData gd_lb_image5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_image5.widthHint = 80;
		gd_lb_image5.heightHint = 80;
		lb_image5.setLayoutData(gd_lb_image5);
		lb_image5.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Same click pattern with index 4. Only lists of five or more images make this thumbnail
		// respond.
		lb_image5.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				if(strImages.size() > 4) {
					String imageview0  = strImages.get(4);
					if(!imageview0.equals("")) {
						getOpenImageMain(imageview0,lb_mainimage);
					}					
				}		
			}
			
			@Override
			public void mouseDown(MouseEvent e) {
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		
		lb_image6 = new Label(composite_4, SWT.BORDER);
		GridData gd_lb_image6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_image6.widthHint = 80;
		gd_lb_image6.heightHint = 80;
		lb_image6.setLayoutData(gd_lb_image6);
		lb_image6.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lb_image6.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				if(strImages.size() > 5) {
					String imageview0  = strImages.get(5);
					if(!imageview0.equals("")) {
						getOpenImageMain(imageview0,lb_mainimage);						
					}					
				}				
			}
			
			@Override
			public void mouseDown(MouseEvent e) {
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		
		lb_image7 = new Label(composite_4, SWT.BORDER);
		GridData gd_lb_image7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_image7.widthHint = 80;
		gd_lb_image7.heightHint = 80;
		lb_image7.setLayoutData(gd_lb_image7);
		lb_image7.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lb_image7.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				if(strImages.size() > 6) {
					String imageview0  = strImages.get(6);
					if(!imageview0.equals("")) {
						getOpenImageMain(imageview0,lb_mainimage);						
					}					
				}				
			}
			
			@Override
			public void mouseDown(MouseEvent e) {
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		
		lb_image8 = new Label(composite_4, SWT.BORDER);
		GridData gd_lb_image8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_image8.widthHint = 80;
		gd_lb_image8.heightHint = 80;
		lb_image8.setLayoutData(gd_lb_image8);
		lb_image8.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lb_image8.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				if(strImages.size() > 7) {
					String imageview0  = strImages.get(7);
					if(!imageview0.equals("")) {
						getOpenImageMain(imageview0,lb_mainimage);						
					}					
				}				
			}
			
			@Override
			public void mouseDown(MouseEvent e) {
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		
		lb_image9 = new Label(composite_4, SWT.BORDER);
		GridData gd_lb_image9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_image9.widthHint = 80;
		gd_lb_image9.heightHint = 80;
		lb_image9.setLayoutData(gd_lb_image9);
		// Same click pattern with index 8, the last slot. Images after the ninth have no thumbnail
		// and cannot be chosen.
		lb_image9.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				if(strImages.size() > 8) {
					String imageview0  = strImages.get(8);
					if(!imageview0.equals("")) {
						getOpenImageMain(imageview0,lb_mainimage);						
					}					
				}				
			}
			
			@Override
			public void mouseDown(MouseEvent e) {
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		});
		lb_image9.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Heading of the product-notice section.
		lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setText("상품정보제공고시");
		lblNewLabel_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_1.setFont(ResourceManager.getFont("맑은고딕",15,SWT.BOLD));
		
		// Two columns, so each notice row is a name label followed by its value label.
		composite_6 = new Composite(composite, SWT.NONE);
		composite_6.setLayout(new GridLayout(2, false));
		composite_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// The heading spans both columns and shows element 1 of addrcd. That list must therefore
		// have at least two entries when the dialog area is built.
		lb_attrcd = new Label(composite_6, SWT.NONE);
		lb_attrcd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		lb_attrcd.setText(addrcd.get(1));
		lb_attrcd.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lb_attrcd.setFont(ResourceManager.getFont("맑은고딕",15,SWT.BOLD));
		lb_attrcd.setBackground(SWTResourceManager.getColor(62, 73, 85));		
		
		// Adds a name/value/separator triple for each notice row, in list order. The loop variable
		// hides the field dto inside the loop. The three label fields are reassigned on each pass,
		// so only the last row's labels stay referenced, while every row stays in the composite.
		for(ShopProdAttrnmDto dto : shopProdAttrnmSrcDtos) {
			lb_attrnm = new Label(composite_6, SWT.NONE);
			GridData gd_lb_attrnm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			// A fixed 500 hint keeps the name column the same width on every row, so the values
			// line up.
			gd_lb_attrnm.widthHint = 500;
			lb_attrnm.setLayoutData(gd_lb_attrnm);
			lb_attrnm.setText(dto.getAttrnm());
			lb_attrnm.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			lb_attrnm.setFont(ResourceManager.getFont("맑은고딕",13,SWT.BOLD));
			
			lb_attrval = new Label(composite_6, SWT.NONE);
			lb_attrval.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			lb_attrval.setText(dto.getAttrvl());
			lb_attrval.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			
			// Spans both columns so each row ends with a full-width rule.
			label_6 = new Label(composite_6, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
			label_6.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		}
		
		
		// Heading of the detail section shown in the browser below.
		lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel.setText("제품상세정보");
		lblNewLabel.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel.setFont(ResourceManager.getFont("맑은고딕",15,SWT.BOLD));
		
		composite_5 = new Composite(composite, SWT.NONE);
		composite_5.setLayout(new GridLayout(1, false));
		composite_5.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_5.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// The Browser fills the remaining space. init loads the dto's remarks into it as HTML
		// text.
		browser = new Browser(composite_5, SWT.NONE);
		browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		browser.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// The minimum size comes from the content's preferred size at this moment, before init
		// sets any text or image.
		scrolledComposite.setContent(composite);
		scrolledComposite.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		// Must run before the block below, which reads strImages. Until init assigns it, that
		// field is null.
		init();
		
		// Shows the first image in the main area when the dialog opens. With no images, the main
		// label stays blank.
		if(strImages.size() > 0) {
			String imageview0  = strImages.get(0);
			getOpenImageMain(imageview0,lb_mainimage);
		}
	
		return container;
	}
	
	/**
	 * Reads prop1_cd from the field dto and left-pads a two-character code with a zero. For
	 * example, "12" becomes "012", while "123" or "5" pass through unchanged. The padded code is
	 * then passed to getInfonm. A null code throws here, and the constructor catches it.
	 */
	private List<String> getProductAttrcd(ShopProductDto dto2) throws Exception {				
		String attrcd = dto.getProp1_cd();	
		attrcd = attrcd.length() == 2 ? String.format("0%s", attrcd) : attrcd;		
		ProductIforDao dao = new ProductIforDao();
		return dao.getInfonm(attrcd);
	}
	
	/**
	 * Passes prop1_cd to getProductNotice without the zero padding used in getProductAttrcd. So
	 * for "12", this lookup gets "12" while the other gets "012".
	 */
	public List<ShopProdAttrnmDto> getProductNotices(ShopProductDto dto) throws Exception {
		String attrcd = dto.getProp1_cd();
		ProductIforDao dao = new ProductIforDao();
		return dao.getProductNotice(attrcd);
	}
	
	/**
	 * Loads one image into the main label at 400x400. A path containing ".webp" is changed to
	 * ".gif". A path containing "http" is read from a URL stream; any other path is read as a
	 * local file. ShopCommon resizes the result, and imagePreView converts it to SWT ImageData.
	 * Any exception is printed and the label keeps its previous image.
	 */
	private void getOpenImageMain(String imagePath,Label label) {
		Image imgValue = null;		
		getShell();
		try {
			
			// Replaces every ".webp" occurrence. For example, "img/a.webp" is read as "img/a.gif".
			String imagename = imagePath.contains(".webp") ? imagePath.replace(".webp", ".gif") : imagePath;
			BufferedImage image = null;
			URL u = null;
			// A substring test, so "https" addresses also take the URL branch, as does any file
			// path that happens to contain "http".
			if (imagename.contains("http")) {
				u = new URL(imagename);
				image = ImageIO.read(u.openStream());
			} else {
				image = ImageIO.read(new File(imagename));
			}
			
			image = ShopCommon.resize(image,400,400);
			ImageData data = ShopCommon.imagePreView(image);
			Display display = Display.getDefault();
			// A new Image is created on the default display for each call and attached to the
			// label.
			imgValue = new Image(display,data);
			label.setImage(imgValue);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Copies the dto's text fields into the labels, builds the image list, fills up to nine
	 * thumbnails and loads the remarks into the browser. Label setters receive the getter results
	 * directly.
	 */
	private void init() {		
		lb_prodnm.setText(dto.getGoods_nm());
		lb_prodcd.setText(dto.getCompayny_goods_cd());
		lb_origin.setText(dto.getOrigin());
		lb_maker.setText(dto.getMaker());
		// Only the exact string "1" selects the first text. Any other value, including "", selects
		// the second.
		lb_tax.setText(dto.getTax_yn().equals("1") ? "면세" : "과세");
		lb_modelnm.setText(dto.getModel_nm());
		lb_brandnm.setText(dto.getBrand_nm());
		lb_salecost.setText(dto.getGoods_price());
		lb_taksalecost.setText(dto.getGoods_consumer_price());
		// Joins the two option names with " / " only when the second is non-empty. For example,
		// "Red" and "L" give "Red / L", while "Red" and "" give "Red".
		lb_opt.setText(String.format("%s%s",dto.getChar_1_nm(),dto.getChar_2_nm().equals("") ? "" : " / " + dto.getChar_2_nm()));
		lb_addopt.setText(" X ");
		
		// The filtered list is compacted, so if only img_path and img_path3 are set, the list
		// holds two entries and thumbnail 2 shows img_path3.
		strImages = getProductImages(dto);

		// Runs setImage for every index. Indexes 9 and above match no case in setImage, so a
		// 12-image list fills nine thumbnails and skips the last three.
		for(int i = 0;i<strImages.size();i++) {
			setImage(i);
		}

		// Renders the remarks as an HTML document string rather than loading a URL.
		browser.setText(dto.getGoods_remarks());
	}

	/**
	 * Maps list index 0-8 to thumbnail labels 1-9 and loads the 80x80 image for that slot. Any
	 * other index falls through the switch and does nothing.
	 */
	private void setImage(int i) {
		switch(i) {
			case 0 : 
				if(!strImages.get(i).equals("")) {
					getOpenImage(strImages.get(i) == null ? "" : strImages.get(i).equals("") ? "" : strImages.get(i),lb_image1);
				}				
				break;
			case 1 : 
				if(!strImages.get(i).equals("")) {
					getOpenImage(strImages.get(i) == null ? "" : strImages.get(i).equals("") ? "" : strImages.get(i),lb_image2);
				}				
				break;
			case 2 : 
				if(!strImages.get(i).equals("")) {
					getOpenImage(strImages.get(i) == null ? "" : strImages.get(i).equals("") ? "" : strImages.get(i),lb_image3);
				}				
				break;
			case 3 : 
				if(!strImages.get(i).equals("")) {
					getOpenImage(strImages.get(i) == null ? "" : strImages.get(i).equals("") ? "" : strImages.get(i),lb_image4);
				}				
				break;
			case 4 : 
				if(!strImages.get(i).equals("")) {
					getOpenImage(strImages.get(i) == null ? "" : strImages.get(i).equals("") ? "" : strImages.get(i),lb_image5);
				}				
				break;
			case 5 : 
				if(!strImages.get(i).equals("")) {
					getOpenImage(strImages.get(i) == null ? "" : strImages.get(i).equals("") ? "" : strImages.get(i),lb_image6);
				}				
				break;
			case 6 : 
				if(!strImages.get(i).equals("")) {
					getOpenImage(strImages.get(i) == null ? "" : strImages.get(i).equals("") ? "" : strImages.get(i),lb_image7);
				}				
				break;
			case 7 : 
				if(!strImages.get(i).equals("")) {
					getOpenImage(strImages.get(i) == null ? "" : strImages.get(i).equals("") ? "" : strImages.get(i),lb_image8);
				}				
				break;
			case 8 : 
				if(!strImages.get(i).equals("")) {
					getOpenImage(strImages.get(i) == null ? "" : strImages.get(i).equals("") ? "" : strImages.get(i),lb_image9);
				}				
				break;
		}
		
	}
	
	/**
	 * Collects the 25 image getters (img_path, then img_path1 to img_path24) in fixed order, drops
	 * null and empty entries and keeps the order of the rest. The result can hold up to 25 paths,
	 * and an empty list means no image is shown anywhere.
	 */
	public List<String> getProductImages(ShopProductDto dto) {
		List<String> ret = Arrays.asList(
		dto.getImg_path(),dto.getImg_path1(),dto.getImg_path2(),dto.getImg_path3(),dto.getImg_path4(),dto.getImg_path5(),dto.getImg_path6(),
		dto.getImg_path7(),dto.getImg_path8(),dto.getImg_path9(),dto.getImg_path10(),dto.getImg_path11(),dto.getImg_path12(),
		dto.getImg_path13(),dto.getImg_path14(),dto.getImg_path15(),dto.getImg_path16(),dto.getImg_path17(),dto.getImg_path18(),
		dto.getImg_path19(),dto.getImg_path20(),dto.getImg_path21(),dto.getImg_path22(),dto.getImg_path23(),dto.getImg_path24());
			
		return ret.stream().filter(p->p!= null && !p.isEmpty()).collect(Collectors.toList());
		
	}
	
	/**
	 * Same loading path as getOpenImageMain (webp-to-gif rename, URL or file), but it resizes to
	 * 80x80 and converts with convertToSWT2 for thumbnail use. Failures are printed, and the label
	 * stays empty.
	 */
	private void getOpenImage(String imagePath,Label label) {
		Image imgValue = null;		
		getShell();
		try {			
			String imagename = imagePath.contains(".webp") ? imagePath.replace(".webp", ".gif") : imagePath;
			BufferedImage image = null;
			URL u = null;
			if (imagename.contains("http")) {
				u = new URL(imagename);
				image = ImageIO.read(u.openStream());
			} else {
				image = ImageIO.read(new File(imagename));
			}
			
			image = ShopCommon.resize(image,80,80);
			ImageData data = ShopCommon.convertToSWT2(image);
			Display display = Display.getDefault();
			imgValue = new Image(display,data);
			label.setImage(imgValue);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Does not call the superclass, so an OK action neither sets a result nor closes the dialog.
	 */
	@Override
	protected void okPressed() {
		
	}

	/**
	 * Delegates to the superclass, which handles closing the dialog.
	 */
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	/**
	 * Left empty so no buttons are added to the bar.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
	}

	/**
	 * The title is set before the superclass configures the shell.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	/**
	 * Opens at 1248x1000 pixels, wide enough for the 400-pixel image column beside the four-column
	 * field grid.
	 */
	protected Point getInitialSize() {
		return new Point(1248, 1000);
	}

	/**
	 * Returns an array input as-is, copies a Collection into a new array and returns an empty
	 * array for any other input, including null.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}
			if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[] {};
			}
		}
	}
	
	/**
	 * Treats each element as a List<String> row and returns the cell at the column index. A
	 * non-list element causes a ClassCastException, and a column past the row's end causes an
	 * IndexOutOfBoundsException. Returning null for colors and images leaves the viewer defaults
	 * in place.
	 */
	class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider,ITableColorProvider {
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			@SuppressWarnings("unchecked")
			List<String> rowContent = (List<String>) element;
			value = rowContent.get(columnIndex);
			return value;
		}

		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
		
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}

	/**
	 * Registration is a no-op, so listeners passed here are never stored or called.
	 */
	@Override
	public void addEventListner(IShopListener listener) {
		
	}

	/**
	 * Events delivered to this dialog are ignored.
	 */
	@Override
	public void onEvent(String val) {
		
	}

}
