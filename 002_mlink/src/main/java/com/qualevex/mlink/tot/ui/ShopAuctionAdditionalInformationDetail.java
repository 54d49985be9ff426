/*
 * Builds a scrollable form for one auction additional-information record of a shop and saves it
 * through ShoppingMallDao. A constructor stores the opener, a shop-code list and the record to
 * edit, which is null for a new one, and preloads the courier list. createDialogArea then lays out
 * the widgets and runs setIdcheck, init and the toggle helpers, in that order, because init
 * selects entries in combos that setIdcheck supplies. okPressed validates the required fields,
 * copies every widget into a fresh ShopProductAuctionAdditionDto with "0" for blank numeric
 * fields, and inserts or updates depending on whether a record was passed in.
 */
package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopProductAuctionAdditionDto;

import java.awt.FileDialog;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import com.qualevex.mlink.tot.common.CommonCalander;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import com.qualevex.mlink.shop.common.ProductFactory;
import com.qualevex.mlink.shop.common.ProductService;
import com.qualevex.mlink.shop.data.auction.AuctionProductRegService;
import java.util.Arrays;
import org.eclipse.jface.dialogs.MessageDialog;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.ArrayList;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;

/**
 * Dialog for managing auction additional information. Each constructor loads
 * the delivery list for the shop it is opened for.
 */
public class ShopAuctionAdditionalInformationDetail extends CommandDialog {
    /**
     * Used as the heading of every message box and as the shell text in configureShell. It is an
     * instance field, so each dialog holds its own copy.
     */
    String TITLE = "옥션 부가정보 관리";
    /**
     * Set only by the constructor that takes a ShopAdditionalInforMationManager. The other two
     * constructors leave it null and fill opener2 or opener1 instead.
     */
    ShopAdditionalInforMationManager opener;
    static String host;
    Button btnOk;
    Button btnCancel;
    JFrame frame;
    FileDialog fd;
    Composite composite_opt;
    public GridTableViewer tableViewer_opt;
    Label lbImage1;
    JLabel lb;
    String imgTargetPath;
    String imgTargetPath2;
    String imgTargetPath3;
    String Prodprodcd;
    private Label label;
    private Text txt_title;
    private Label label_3;
    private Label label_4;
    private Composite composite_3;
    private Composite composite_5;
    private Composite composite_6;
    private Composite composite_7;
    private Label lblNewLabel_6;
    /**
     * Combo for the bundle charging rule. Its selection index is saved as the Bundlemaxnmin string
     * and restored with Integer.parseInt, so item order must stay fixed for saved records to
     * reopen on the same choice.
     */
    Combo cb_roud;
    /**
     * Holds the shipping-cost template text. It is saved and restored only when bundled shipping
     * is chosen (bundledyn "Y").
     */
    Text txt_template;
    /**
     * Shop-code list from the opener, of which only index 0 is ever read. That element is used for
     * the courier lookup, for the account lookup when no record is given, and for the sequence
     * number and insert in okPressed. The list is also passed on unchanged to the shipping-policy
     * dialog.
     */
    List<String> list;
    private Label label_8;
    private Button btn_new;
    private Button btn_return;
    private Button btn_used;
    private Button btn_templatesearch;
    private Button btn_templatedelete;
    private Label label_35;
    private Combo cb_whether;
    private Button btn_fixed;
    private Composite composite_12;
    /**
     * The record being edited, or null when creating one. okPressed builds a separate local object
     * with the same name, so this field keeps the original: its nullness selects insert or update,
     * and it supplies the shop code and seq for the update.
     */
    ShopProductAuctionAdditionDto dto;
    private ScrolledComposite scrolledComposite;
    String shopseq;
    private Label lblNewLabel_57;
    private Text txt_memo;
    private Label lblNewLabel_27;
    private Text txt_asdtl;
    private Label lblNewLabel;
    private Text txt_delaytime;
    private Label lblNewLabel_1;
    private Composite composite;
    private Label lblNewLabel_2;
    private Label lblNewLabel_3;
    private Text txt_retdeliverycost;
    private Label lblNewLabel_4;
    private Button btn_retdeliveryaddrS;
    private Button btn_retdeliveryaddrD;
    private Label lblNewLabel_7;
    private Composite composite_1;
    private Button btn_shipcostmethod1;
    private Button btn_shipcostmethod2;
    private Label lblNewLabel_8;
    private Composite composite_2;
    private Button btn_costtyp1;
    private Button btn_costtyp2;
    private Button btn_costtyp3;
    private Button btn_costtyp4;
    private Label lblNewLabel_9;
    private Text txt_cost2_1;
    private Composite composite_8;
    private Button btn_costsale1;
    private Button btn_costsale2;
    private Label lblNewLabel_10;
    private Label lblNewLabel_11;
    private Label lblNewLabel_12;
    private Label lblNewLabel_13;
    private Label lblNewLabel_14;
    private Label lblNewLabel_15;
    private Label lblNewLabel_16;
    private Text txt_cost4_1;
    private Text txt_cost4_3;
    private Text txt_cost4_5;
    private Text txt_cost4_7;
    private Text txt_cost4_9;
    private Label lblNewLabel_17;
    private Label lblNewLabel_18;
    private Label lblNewLabel_19;
    private Label lblNewLabel_20;
    private Label lblNewLabel_21;
    private Text txt_cost4_2;
    private Text txt_cost4_4;
    private Text txt_cost4_6;
    private Text txt_cost4_8;
    private Text txt_cost4_10;
    private Label lblNewLabel_22;
    private Label lblNewLabel_23;
    private Label lblNewLabel_24;
    private Label lblNewLabel_25;
    private Label lblNewLabel_26;
    private Label lblNewLabel_28;
    private Text txt_cost3_1;
    private Label lblNewLabel_42;
    private Text txt_cost3_2;
    private Label lblNewLabel_43;
    private Combo cb_prepayment;
    private Label lblNewLabel_44;
    private Composite composite_9;
    private Label lblNewLabel_55;
    private Combo cb_express;
    private Label lblNewLabel_56;
    private Composite composite_15;
    private Button btn_shipmethod1;
    private Button btn_shipmethod2;
    private Button btn_shipmethod3;
    private Label lblNewLabel_58;
    private Label lblNewLabel_59;
    private Label lblNewLabel_60;
    private Composite composite_16;
    private Text txt_shippolicy;
    private Button btn_shippolicysearch;
    private Button btn_shippolicydelete;
    private Label lblNewLabel_61;
    private Composite composite_17;
    private Button btn_multiorgN;
    private Button btn_multiorgY;
    private Label lblNewLabel_62;
    private Composite composite_18;
    private Button btn_orgin1;
    private Button btn_orgin2;
    private Button btn_orgin3;
    private Button btn_orgin4;
    private Button btn_orgin5;
    private Label lblNewLabel_63;
    private Label lblNewLabel_64;
    private Composite composite_19;
    private Button btn_mediN;
    private Button btn_mediY;
    private Label lblNewLabel_65;
    private Composite composite_20;
    private Button btn_ecoN;
    private Button btn_ecoY;
    private Label lblNewLabel_66;
    private Composite composite_25;
    private Button btn_biocidal1;
    private Button btn_biocidal2;
    private Button btn_biocidal3;
    private Label lblNewLabel_67;
    private Composite composite_26;
    private Button btn_electric1;
    private Button btn_electric2;
    private Button btn_electric3;
    private Label lblNewLabel_68;
    private Label lblNewLabel_69;
    private Label lblNewLabel_70;
    private Composite composite_27;
    private Composite composite_28;
    private Composite composite_29;
    private Button btn_life1;
    private Button btn_life2;
    private Button btn_life3;
    private Button btn_child1;
    private Button btn_child2;
    private Button btn_child3;
    private Button btn_adultN;
    private Button btn_adultY;
    private Label lblNewLabel_71;
    private Label lblNewLabel_72;
    private Label lblNewLabel_73;
    private Label lblNewLabel_74;
    private Label lblNewLabel_75;
    private Composite composite_30;
    private Combo cb_advert;
    private Combo cb_addconf;
    private Combo cb_prodinfo;
    private Composite composite_32;
    private Combo cb_img;
    private Label lblNewLabel_76;
    private Button btn_presaleN;
    private Button btn_presaleY;
    private Label lblNewLabel_77;
    private Label lblNewLabel_29;
    private Composite composite_33;
    private Button btn_period1;
    private Button btn_period2;
    private Button btn_period3;
    private Button btn_period4;
    private Button btn_period5;
    private Button btn_period6;
    private Label lblNewLabel_30;
    private Label lblNewLabel_78;
    private Composite composite_34;
    private Button btn_optexhi1;
    private Button btn_optexhi2;
    private Label lblNewLabel_79;
    private Composite composite_35;
    private Label lblNewLabel_80;
    private Text txt_opt1;
    private Label lblNewLabel_81;
    private Text txt_opt2;
    private Label lblNewLabel_82;
    private Text txt_opt3;
    private Label lblNewLabel_83;
    private Text txt_opt4;
    private Label lblNewLabel_84;
    private Text txt_opt5;
    private Label lblNewLabel_85;
    private Label lblNewLabel_86;
    private Composite composite_36;
    private Button btn_max1;
    private Button btn_max2;
    private Button btn_max3;
    private Button btn_max4;
    private Text txt_max1;
    private Label lblNewLabel_87;
    private Text txt_max2;
    private Label lblNewLabel_88;
    private Label lblNewLabel_89;
    private Composite composite_37;
    private Text txt_used;
    private Label lblNewLabel_90;
    private Label lblNewLabel_5;
    /**
     * Account combo. setShippingPolicy and okPressed treat selection index 0 as "no account
     * chosen" and refuse to continue.
     */
    private Combo cb_shopid;
    private ShopCombo scb_delivery;
    private ShopCombo scb_delvtype;
    private ShopCombo scb_uniondelivery;
    private ShopCombo scb_express;
    /**
     * Holds the getExpress result for the chosen shop code. It stays an empty list whenever that
     * lookup throws in the constructor.
     */
    private List<ShopDeliveryDto> datasource = new ArrayList<ShopDeliveryDto>();
    String gubun;
    private Group group_3;
    private Group group_1;
    private Group group_2;
    private Group group;
    private Label lblNewLabel_31;
    private Label lblNewLabel_32;
    private Label lblNewLabel_33;
    private Label lblNewLabel_34;
    private Composite composite_4;
    private Label lblNewLabel_35;
    private Label lblNewLabel_36;
    private Label lblNewLabel_37;
    private Text txt_sharingprc;
    private Composite composite_10;
    private Composite composite_11;
    private Text txt_sharingperiodst;
    private Label lblNewLabel_38;
    private Text txt_sharingperioden;
    private Button btn_sharingdelete;
    private Composite composite_13;
    private Button btn_smilecashN;
    private Button btn_smilecashY;
    private Composite composite_14;
    private Button btn_spcdiscountN;
    private Button btn_spcdiscountY;
    private Label lblNewLabel_39;
    private Text txt_smilecash;
    private Label lblNewLabel_40;
    private Composite composite_21;
    private Label lb_spcdis1;
    private Text txt_spcdis1;
    private Label lb_spcdis2;
    private Text txt_spcdis2;
    private Button btn_spcdisdelete;
    private Label lb_spcdis3;
    private Label lb_spcdis4;
    private Label lb_spcdis5;
    private Text txt_spcdis3;
    private Label lb_spcdis6;
    private Composite composite_22;
    private Composite composite_23;
    private Label lb_spcdis7;
    private Combo cb_spcdis1;
    private Label lb_spcdis8;
    private Text txt_spcdis4;
    private Label lb_spcdis9;
    private Composite composite_24;
    private Button btn_sellerburden1;
    private Button btn_sellerburden2;
    private Button btn_sellerburden3;
    private Text txt_sellerburden1;
    private Label lblNewLabel_41;
    private Text txt_sellerburden2;
    private Label lblNewLabel_45;
    private Text txt_sellerburden3;
    private Button btn_sellerburdendel;
    private Label lblNewLabel_46;
    private Composite composite_31;
    private Text txt_bottom;
    private Label lblNewLabel_47;
    private Composite composite_38;
    private Text txt_top;
    private Label lblNewLabel_48;
    private Label lblNewLabel_49;
    private Composite composite_39;
    private Text txt_end;
    private Text txt_start;
    private Label lblNewLabel_50;
    private Composite composite_41;
    private Text txt_other;
    private Label lblNewLabel_51;
    private Composite composite_42;
    private Button btn_optmanager1;
    private Button btn_optmanager2;
    private Button btn_optmanager3;
    private Label lblNewLabel_52;
    private Composite composite_43;
    private Label lblNewLabel_53;
    private Text txt_rental1;
    private Label lblNewLabel_54;
    private Text txt_rental2;
    private Label lblNewLabel_91;
    private Text txt_rental3;
    private Label lblNewLabel_92;
    private Label lblNewLabel_93;
    private Label lblNewLabel_94;
    private Composite composite_44;
    private Text txt_phoneurl;
    private Label lblNewLabel_95;
    private Composite composite_45;
    private Button btn_site1;
    private Button btn_site2;
    private Label lblNewLabel_96;
    private Composite composite_46;
    private Label lblNewLabel_97;
    private Composite composite_47;
    private Button btn_sitecoupone1;
    private Button btn_sitecoupone2;
    private Label lblNewLabel_98;
    private Composite composite_48;
    private Button btn_siteenro1;
    private Button btn_siteenro2;
    private Label lblNewLabel_99;
    private Composite composite_49;
    private Text txt_gifts;
    private Label lblNewLabel_100;
    private Composite composite_50;
    private Text txt_categ;
    private Button btn_categsearch;
    private Button btn_categdelete;
    private Label lblNewLabel_101;
    private Composite composite_51;
    private Combo cb_sellerprodcd;
    private Text txt_sellerprodcd;
    private Label lblNewLabel_102;
    private Text txt_health1;
    private Label lblNewLabel_103;
    private Text txt_health2;
    private Label lblNewLabel_104;
    private Text txt_health3;
    private Composite composite_52;
    private Label lblNewLabel_105;
    private Composite composite_53;
    private Label lblNewLabel_106;
    private Label lblNewLabel_107;
    private Label lblNewLabel_108;
    private Composite composite_54;
    private Button btn_visit1;
    private Button btn_visit2;
    private Button btn_visit3;
    private Text txt_visit3_1;
    private Label lblNewLabel_109;
    private Button btn_visit4;
    private Text txt_visit4_1;
    private Label lblNewLabel_110;
    private Text txt_visit5;
    private Button btn_visitsearch;
    private Button btn_visitdelete;
    private Composite composite_55;
    private Label lblNewLabel_111;
    private Label lblNewLabel_112;
    private Text txt_quick1;
    private Label lblNewLabel_113;
    private Text txt_quick2;
    private Text txt_quick3;
    private Button btn_quicksearch;
    private Button btn_quickdelete;
    private Composite composite_56;
    private Button btn_reg1;
    private Button btn_reg2;
    private Button btn_reg3;
    private Text txt_reg1;
    private Label lblNewLabel_114;
    private Label lblNewLabel_115;
    private Composite composite_57;
    private Button btn_opt1;
    private Button btn_opt2;
    private Button btn_opt3;
    private Label lblNewLabel_116;
    private Composite composite_58;
    private Label lblNewLabel_117;
    private Text txt_coupone;
    private Label lblNewLabel_118;
    private Label lblNewLabel_119;
    private Composite composite_59;
    private Text txt_esmbrand;
    private Button btn_esmbrandsearch;
    private Button btn_esmbranddelete;
    private Label lblNewLabel_120;
    private Label lblNewLabel_121;
    private Composite composite_60;
    private Button btn_modeleditY;
    private Button btn_modeleditN;
    private Label lblNewLabel_122;
    private Label lblNewLabel_123;
    private Composite composite_61;
    private Text txt_modelnm;
    private Button btn_modelsearch;
    private Button btn_modeldelete;
    private Label lblNewLabel_124;
    private Composite composite_62;
    private Button btn_mdcadallog1;
    private Button btn_mdcadallog2;
    private Label lblNewLabel_125;
    private Composite composite_63;
    private Button btn_sellernick1;
    private Button btn_sellernick2;
    private Label lblNewLabel_126;
    private Composite composite_64;
    private Label lblNewLabel_127;
    private Button btn_soho1;
    private Button btn_soho2;
    private Button btn_soho3;
    private Button btn_soho4;
    private Label lblNewLabel_128;
    private Text txt_soho1;
    private Label lblNewLabel_129;
    private Text txt_soho2;
    private Label lblNewLabel_130;
    private Text txt_soho3;
    private Label lblNewLabel_131;
    private Text txt_soho4;
    private Button btn_sohodelete;
    private Composite composite_65;
    private Composite composite_66;
    private Label lblNewLabel_132;
    private Label lblNewLabel_133;
    private Label lblNewLabel_134;
    private Label lblNewLabel_135;
    private Composite composite_67;
    private Text txt_brandcateg;
    private Button btn_brandcategdelete;
    private Label lblNewLabel_136;
    private Label lblNewLabel_137;
    private Composite composite_68;
    private Text txt_requiredinfo;
    private Button btn_requiredinfosearch;
    private Button txt_requiredinfodelete;
    private Composite composite_69;
    private Label lblNewLabel_138;
    private Label lblNewLabel_139;
    private Text txt_presale;
    private Label lblNewLabel_140;
    private Composite composite_70;
    private Button btn_addprodY;
    private Button btn_addprodN;
    private Label label_1;
    private Composite composite_71;
    private Label lblNewLabel_141;
    private Text txt_saller_dc_rate;
    private Label lblNewLabel_142;
    private Label lblNewLabel_143;
    private Text txt_dc_rate;
    private Label lblNewLabel_144;
    private Label lblNewLabel_145;
    private Text txt_float_dc;
    private Label lblNewLabel_146;
    private Label lblNewLabel_147;
    private Text txt_margin_rate;
    private Label lblNewLabel_148;
    private Label lblNewLabel_149;
    private Text txt_commission_rate;
    private Label lblNewLabel_150;
    /**
     * Wrapper over cb_shopid. Its selection value is the comma-joined account string built in
     * setIdcheck, which the two address searches split to get the login key and the account value.
     */
    ShopCombo scb_idcheck;
    private ProductSetDialog opener2;
    private List<String> list2;
    private ShopProductAuctionAdditionDto actiondto;
    private Combo combo;
    /**
     * Wrapper over the ship-from combo. init seeds it with the stored address, and
     * getAutionAddress adds fetched addresses. okPressed refuses to save while its selection value
     * is blank.
     */
    private ShopCombo scb_address;
    private Combo cb_retNexchaddr;
    /**
     * Wrapper over the return/exchange address combo. init adds the stored address and selects it,
     * and getAutionReturnAddress adds one fetched address at position 0.
     */
    private ShopCombo scb_retNexchaddr;
    /**
     * Set only by the constructor that takes a Product11stManager.
     */
    Product11stManager opener1;

    /**
     * Keeps the manager opener, shop codes, record and sequence, then loads the courier list
     * before any widget exists, because createDialogArea later hands datasource to the courier
     * combo. With a null list the shop code is taken from dto, so a null list together with a null
     * dto ends in the catch and leaves the courier list empty.
     */
    public ShopAuctionAdditionalInformationDetail(Shell parentShell, ShopAdditionalInforMationManager opener,
            List<String> list, ShopProductAuctionAdditionDto dto, String shopseq) {
        super(parentShell);
        this.opener = opener;
        this.list = list;
        this.dto = dto;
        this.shopseq = shopseq;
        try {
            if (list == null) {
                datasource = ShopCommonDao.get().getExpress(dto.getShopcd());
            } else {
                // Only the first element is used, taking the place of dto.getShopcd(), and later
                // elements are ignored. An empty list throws IndexOutOfBoundsException, which the
                // catch below absorbs, leaving datasource empty.
                datasource = ShopCommonDao.get().getExpress(list.get(0));
            }
        } catch (Exception e) {
            // Every failure stops here, including an empty list and a null dto. The message is
            // read and dropped and nothing is rethrown, so datasource keeps its empty initial value
            // and the dialog is still built.
            e.getMessage();
        }
    }

    /**
     * Same loading steps as the manager constructor, but it keeps a ProductSetDialog as the
     * opener. The shop code comes from list element 0, or from dto when list is null, and any
     * failure leaves datasource as the empty list it started with.
     */
    public ShopAuctionAdditionalInformationDetail(Shell shell, ProductSetDialog opener2, List<String> list,
            ShopProductAuctionAdditionDto dto, String seq) {
        super(shell);
        this.opener2 = opener2;
        this.list = list;
        this.dto = dto;
        shopseq = seq;
        try {
            if (list == null) {
                datasource = ShopCommonDao.get().getExpress(dto.getShopcd());
            } else {
                datasource = ShopCommonDao.get().getExpress(list.get(0));
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Variant opened from a Product11stManager. The parameters are renamed but the logic is the
     * same: the first list element or dto's shop code drives getExpress, and exceptions are
     * swallowed, so the dialog still opens with an empty courier list.
     */
    public ShopAuctionAdditionalInformationDetail(Shell shell, Product11stManager opener1, List<String> listParam,
            ShopProductAuctionAdditionDto actionDto, String seq) {
        super(shell);
        this.opener1 = opener1;
        list = listParam;
        dto = actionDto;
        shopseq = seq;
        try {
            if (list == null) {
                datasource = ShopCommonDao.get().getExpress(dto.getShopcd());
            } else {
                datasource = ShopCommonDao.get().getExpress(list.get(0));
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }



	/**
	 * Builds the form in three stacked groups (basic info, sales conditions, paid and extra
	 * services) inside a two-column container wrapped by a ScrolledComposite. After layout it
	 * fills the combos, loads values, and syncs the dependent widgets. The scroller, not the
	 * container, is returned as the dialog area.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// The whole form sits inside this scroller so it can be taller than the dialog window. It
		// gets its content and minimum size only at the end of this method, after every child
		// exists.
		scrolledComposite = new ScrolledComposite(parent, 
				SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, 
				true, true,1,1));
		
		Composite container = new Composite(scrolledComposite, SWT.NONE);
		// Two columns: most rows put a caption label in the first column and a control, or a
		// composite of controls, in the second. Each group spans both columns.
		container.setLayout(new GridLayout(2, false));
		
		// Basic information group: title, account, memo and sale type.
		group_1 = new Group(container, SWT.SHADOW_IN);
		group_1.setLayout(new GridLayout(2, false));
		group_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		group_1.setText("\u25A3 기본정보");
		group_1.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		// Red labels marked with ※ flag required entries. okPressed checks title, account, sales
		// period, shipping policy, ship-from address, delivery time and use flag; the other red
		// rows always have some value through radio fallbacks.
		label = new Label(group_1, SWT.NONE);
		label.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label.setText("※ 제 목");
		
		txt_title = new Text(group_1, SWT.BORDER);
		
		GridData gd_txt_title = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_title.widthHint = 500;
		txt_title.setLayoutData(gd_txt_title);
		
		lblNewLabel_5 = new Label(group_1, SWT.NONE);
		lblNewLabel_5.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_5.widthHint = 197;
		lblNewLabel_5.setLayoutData(gd_lblNewLabel_5);
		lblNewLabel_5.setText("※ 아이디선택");
		
		composite_69 = new Composite(group_1, SWT.NONE);
		composite_69.setLayout(new GridLayout(2, false));
		composite_69.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// The combo starts empty here. setIdcheck, called at the end of createDialogArea, supplies
		// its account entries, which is why init can select the stored account afterwards.
		cb_shopid = new Combo(composite_69, SWT.NONE);
		scb_idcheck = new ShopCombo(cb_shopid);
		
		lblNewLabel_138 = new Label(composite_69, SWT.NONE);
		lblNewLabel_138.setText("* 아이디 선택을 먼저 하시기 바랍니다.");
		lblNewLabel_138.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
				
		lblNewLabel_57 = new Label(group_1, SWT.NONE);
		lblNewLabel_57.setText("   메 모");
		
		txt_memo = new Text(group_1, SWT.BORDER);
		GridData gd_txt_memo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_memo.widthHint = 500;
		txt_memo.setLayoutData(gd_txt_memo);
		
		Label label_15 = new Label(group_1, SWT.NONE);
		label_15.setText("※ 형태구분");
		
		// The only radio in its row, selected by default. init clears it when the stored
		// sale-method code is not "01", and okPressed then saves an empty code.
		btn_fixed = new Button(group_1, SWT.RADIO);
		btn_fixed.setText("오픈마켓 판매");
		btn_fixed.setSelection(true);
		
		// Setting the container's layout data after its children were added is harmless, because
		// layout runs only once the dialog is shown.
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		group_2 = new Group(container, SWT.NONE);
		group_2.setLayout(new GridLayout(2, false));
		group_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		group_2.setText("\u25A3 판매조건정보");
		group_2.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		
		lblNewLabel_137 = new Label(group_2, SWT.NONE);
		lblNewLabel_137.setText("  필수속성정보");
		
		composite_68 = new Composite(group_2, SWT.NONE);
		composite_68.setLayout(new GridLayout(3, false));
		composite_68.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_requiredinfo = new Text(composite_68, SWT.BORDER);
		GridData gd_txt_requiredinfo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_requiredinfo.widthHint = 700;
		txt_requiredinfo.setLayoutData(gd_txt_requiredinfo);
		
		btn_requiredinfosearch = new Button(composite_68, SWT.NONE);
		btn_requiredinfosearch.setText("검색");
		
		txt_requiredinfodelete = new Button(composite_68, SWT.NONE);
		txt_requiredinfodelete.setText("삭제");
		
		lblNewLabel_136 = new Label(group_2, SWT.NONE);
		lblNewLabel_136.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_136.setText("* 현재는 브랜드관 카테고리는 ESM 어드민에서 지원하고 있지 않습니다.");
		lblNewLabel_136.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_135 = new Label(group_2, SWT.NONE);
		lblNewLabel_135.setText("   브랜드관 카테고리 선택");
		
		composite_67 = new Composite(group_2, SWT.NONE);
		composite_67.setLayout(new GridLayout(2, false));
		composite_67.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_brandcateg = new Text(composite_67, SWT.BORDER);
		GridData gd_txt_brandcateg = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_brandcateg.widthHint = 700;
		txt_brandcateg.setLayoutData(gd_txt_brandcateg);
		
		btn_brandcategdelete = new Button(composite_67, SWT.NONE);
		btn_brandcategdelete.setText("삭제");
		
		lblNewLabel_134 = new Label(group_2, SWT.NONE);
		lblNewLabel_134.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_134.setText("* SOHO#은 지원되지 않습니다.");
		lblNewLabel_134.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_133 = new Label(group_2, SWT.NONE);
		lblNewLabel_133.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_133.setText("* 사방넷 부가정보내의 브랜드 입력을 하지 않으면, 사방넷 상품의 브랜드 정보가 적용됩니다.");
		lblNewLabel_133.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_132 = new Label(group_2, SWT.NONE);
		lblNewLabel_132.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_132.setText("* 추가상품 전시방법은 재고관리 적용 체크시 기본수량 200개만 이용가능합니다.");
		lblNewLabel_132.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_126 = new Label(group_2, SWT.NONE);
		lblNewLabel_126.setText("   SOHO# 노출");
		
		// The SOHO exposure row. composite_64 holds two full-width sub-rows: the scope radios, and
		// the category/style/shape/color texts.
		composite_64 = new Composite(group_2, SWT.NONE);
		composite_64.setLayout(new GridLayout(5, false));
		composite_64.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// SWT radio buttons exclude each other only among siblings of the same parent, so every
		// choice set in this form gets its own composite. Here the four scope radios map to codes
		// "01" to "04" in init and okPressed.
		composite_65 = new Composite(composite_64, SWT.NONE);
		composite_65.setLayout(new GridLayout(5, false));
		composite_65.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
		
		lblNewLabel_127 = new Label(composite_65, SWT.NONE);
		lblNewLabel_127.setText("1. 노출범위 선택 : ");
		
		btn_soho1 = new Button(composite_65, SWT.RADIO);
		btn_soho1.setText("선택안함");
		
		btn_soho2 = new Button(composite_65, SWT.RADIO);
		btn_soho2.setText("The SOHO# + 옥션노출");
		
		btn_soho3 = new Button(composite_65, SWT.RADIO);
		btn_soho3.setText("The SOHO# 만 노출");
		
		btn_soho4 = new Button(composite_65, SWT.RADIO);
		btn_soho4.setText("옥션만 노출");
		
		composite_66 = new Composite(composite_64, SWT.NONE);
		composite_66.setLayout(new GridLayout(5, false));
		composite_66.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
		
		lblNewLabel_128 = new Label(composite_66, SWT.NONE);
		lblNewLabel_128.setText("2.카테고리");
		
		txt_soho1 = new Text(composite_66, SWT.BORDER);
		GridData gd_txt_soho1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_soho1.widthHint = 250;
		txt_soho1.setLayoutData(gd_txt_soho1);
		
		lblNewLabel_129 = new Label(composite_66, SWT.NONE);
		lblNewLabel_129.setText("\tStyle");
		
		txt_soho2 = new Text(composite_66, SWT.BORDER);
		GridData gd_txt_soho2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_soho2.widthHint = 250;
		txt_soho2.setLayoutData(gd_txt_soho2);
		// Filler cell for the five-column grid. Row one is label, text, label, text, filler, and
		// row two is label, text, label, text, delete button, so the two rows line up column by
		// column.
		new Label(composite_66, SWT.NONE);
		
		lblNewLabel_130 = new Label(composite_66, SWT.NONE);
		lblNewLabel_130.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_130.setText("Shape");
		
		txt_soho3 = new Text(composite_66, SWT.BORDER);
		GridData gd_txt_soho3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_soho3.widthHint = 250;
		txt_soho3.setLayoutData(gd_txt_soho3);
		
		lblNewLabel_131 = new Label(composite_66, SWT.NONE);
		lblNewLabel_131.setText("\tColor");
		
		txt_soho4 = new Text(composite_66, SWT.BORDER);
		GridData gd_txt_soho4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_soho4.widthHint = 250;
		txt_soho4.setLayoutData(gd_txt_soho4);
		
		btn_sohodelete = new Button(composite_66, SWT.NONE);
		btn_sohodelete.setText("삭제");
		
		lblNewLabel_125 = new Label(group_2, SWT.NONE);
		lblNewLabel_125.setText("   판매자닉네임");
		
		composite_63 = new Composite(group_2, SWT.NONE);
		composite_63.setLayout(new GridLayout(2, false));
		composite_63.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_sellernick1 = new Button(composite_63, SWT.RADIO);
		btn_sellernick1.setText("미사용");
		
		btn_sellernick2 = new Button(composite_63, SWT.RADIO);
		btn_sellernick2.setText("사용  (판매자닉네임 사용시 브랜드는 선택하셔도 등록되지 않습니다.)");
		
		lblNewLabel_124 = new Label(group_2, SWT.NONE);
		lblNewLabel_124.setText("   모델명(카탈로그) 적용");
		
		composite_62 = new Composite(group_2, SWT.NONE);
		composite_62.setLayout(new GridLayout(2, false));
		composite_62.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_mdcadallog1 = new Button(composite_62, SWT.RADIO);
		btn_mdcadallog1.setText("사방넷 모델명 사용");
		
		btn_mdcadallog2 = new Button(composite_62, SWT.RADIO);
		btn_mdcadallog2.setText("부가정보 모델명 사용");
		
		lblNewLabel_123 = new Label(group_2, SWT.NONE);
		lblNewLabel_123.setText("   모델명");
		
		composite_61 = new Composite(group_2, SWT.NONE);
		composite_61.setLayout(new GridLayout(3, false));
		composite_61.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_modelnm = new Text(composite_61, SWT.BORDER);
		GridData gd_txt_modelnm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_modelnm.widthHint = 700;
		txt_modelnm.setLayoutData(gd_txt_modelnm);
		
		btn_modelsearch = new Button(composite_61, SWT.NONE);
		
		btn_modelsearch.setText("검색");
		
		btn_modeldelete = new Button(composite_61, SWT.NONE);
		btn_modeldelete.setText("삭제");
		// The images are set after the text, so the buttons show both icon and caption.
		btn_modelsearch.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_modeldelete.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		
		lblNewLabel_121 = new Label(group_2, SWT.NONE);
		lblNewLabel_121.setText("   모델명 수정여부");
		
		composite_60 = new Composite(group_2, SWT.NONE);
		composite_60.setLayout(new GridLayout(3, false));
		composite_60.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_modeleditY = new Button(composite_60, SWT.RADIO);
		btn_modeleditY.setText("수정함");
		
		btn_modeleditN = new Button(composite_60, SWT.RADIO);
		btn_modeleditN.setText("수정안함");
		
		lblNewLabel_122 = new Label(composite_60, SWT.NONE);
		lblNewLabel_122.setText("\t* 상품수정 시만 지원됩니다.");
		lblNewLabel_122.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_119 = new Label(group_2, SWT.NONE);
		lblNewLabel_119.setText("   ESM 브랜드");
		
		composite_59 = new Composite(group_2, SWT.NONE);
		composite_59.setLayout(new GridLayout(3, false));
		composite_59.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_esmbrand = new Text(composite_59, SWT.BORDER);
		GridData gd_txt_esmbrand = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_esmbrand.widthHint = 700;
		txt_esmbrand.setLayoutData(gd_txt_esmbrand);
		
		btn_esmbrandsearch = new Button(composite_59, SWT.NONE);
		
		btn_esmbrandsearch.setText("검색");
		
		btn_esmbranddelete = new Button(composite_59, SWT.NONE);
		btn_esmbranddelete.setText("삭제");
		btn_esmbrandsearch.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_esmbranddelete.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		
		lblNewLabel_120 = new Label(composite_59, SWT.NONE);
		lblNewLabel_120.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_120.setText("* 브랜드명/제조사/상품브랜드가 적용됩니다.");
		lblNewLabel_120.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		label_8 = new Label(group_2, SWT.NONE);
		label_8.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_8.setText("※ 상품상태");
		
		composite_12 = new Composite(group_2, SWT.NONE);
		composite_12.setLayout(new GridLayout(5, false));
		
		// Product state radios, saved as "01" new, "02" used and "03" display/refurbished. The two
		// empty labels fill the five-column grid.
		btn_new = new Button(composite_12, SWT.RADIO);
		btn_new.setText("신상품");
		
		btn_used = new Button(composite_12, SWT.RADIO);
		btn_used.setText("중고상품");
		
		btn_return = new Button(composite_12, SWT.RADIO);
		btn_return.setText("전시/리퍼상품");
		
		new Label(composite_12, SWT.NONE);
		
		new Label(composite_12, SWT.NONE);
		
		lblNewLabel_89 = new Label(group_2, SWT.NONE);
		lblNewLabel_89.setText("   중고개월수");
		
		composite_37 = new Composite(group_2, SWT.NONE);
		composite_37.setLayout(new GridLayout(2, false));
		
		// Read and restored only when product state is "02". For other states okPressed saves "0"
		// as the used period.
		txt_used = new Text(composite_37, SWT.BORDER);
		GridData gd_txt_used = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_used.widthHint = 60;
		txt_used.setLayoutData(gd_txt_used);
		
		lblNewLabel_90 = new Label(composite_37, SWT.NONE);
		lblNewLabel_90.setText("개월");
		
		lblNewLabel_116 = new Label(group_2, SWT.NONE);
		lblNewLabel_116.setText("   쿠폰유효기간");
		
		composite_58 = new Composite(group_2, SWT.NONE);
		composite_58.setLayout(new GridLayout(3, false));
		composite_58.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_117 = new Label(composite_58, SWT.NONE);
		lblNewLabel_117.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_117.setText("결제일 기준 ");
		
		// Coupon validity in days. okPressed runs it through setNumberFormat, so a blank box is
		// saved as "0".
		txt_coupone = new Text(composite_58, SWT.BORDER);
		GridData gd_txt_coupone = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_coupone.widthHint = 100;
		txt_coupone.setLayoutData(gd_txt_coupone);
		
		lblNewLabel_118 = new Label(composite_58, SWT.NONE);
		lblNewLabel_118.setText(" 일 (최대 365일까지 설정 가능합니다.)");
		
		lblNewLabel_86 = new Label(group_2, SWT.NONE);
		lblNewLabel_86.setText("   최대구매허용수량");
		
		composite_36 = new Composite(group_2, SWT.NONE);
		// Eight columns hold the whole row: four limit radios, the quantity text, its unit label,
		// the period text and its unit label.
		composite_36.setLayout(new GridLayout(8, false));
		
		btn_max1 = new Button(composite_36, SWT.RADIO);
		btn_max1.setText("제한없음");
		
		btn_max2 = new Button(composite_36, SWT.RADIO);
		btn_max2.setText("최대구매제한");
		
		btn_max3 = new Button(composite_36, SWT.RADIO);
		btn_max3.setText("기간제한");
		
		btn_max4 = new Button(composite_36, SWT.RADIO);
		btn_max4.setText("1회제한    /제한수량 : ");
		
		// Filled for limit types "02", "03" and "04". txt_max2 is used only with "03", and unused
		// limits save as "0".
		txt_max1 = new Text(composite_36, SWT.BORDER);
		GridData gd_txt_max1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_max1.widthHint = 65;
		txt_max1.setLayoutData(gd_txt_max1);
		
		lblNewLabel_87 = new Label(composite_36, SWT.NONE);
		lblNewLabel_87.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_87.setText("개     /제한기간 : ");
		
		txt_max2 = new Text(composite_36, SWT.BORDER);
		GridData gd_txt_max2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_max2.widthHint = 65;
		txt_max2.setLayoutData(gd_txt_max2);
		
		lblNewLabel_88 = new Label(composite_36, SWT.NONE);
		lblNewLabel_88.setText("일");
		
		lblNewLabel_78 = new Label(group_2, SWT.NONE);
		lblNewLabel_78.setText("   옵션 전시방법");
		
		composite_34 = new Composite(group_2, SWT.NONE);
		composite_34.setLayout(new GridLayout(2, false));
		
		btn_optexhi1 = new Button(composite_34, SWT.RADIO);
		btn_optexhi1.setText("재고수량관리적용");
		
		btn_optexhi2 = new Button(composite_34, SWT.RADIO);
		btn_optexhi2.setText("재고수량관리해제");
		
		lblNewLabel_115 = new Label(group_2, SWT.NONE);
		lblNewLabel_115.setText("   옵션노출 정렬");
		
		composite_57 = new Composite(group_2, SWT.NONE);
		composite_57.setLayout(new GridLayout(3, false));
		composite_57.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_opt1 = new Button(composite_57, SWT.RADIO);
		btn_opt1.setText("등록순");
		
		btn_opt2 = new Button(composite_57, SWT.RADIO);
		btn_opt2.setText("가격순");
		
		btn_opt3 = new Button(composite_57, SWT.RADIO);
		btn_opt3.setText("가나다순");
		
		lblNewLabel_79 = new Label(group_2, SWT.NONE);
		lblNewLabel_79.setText("   입력형 옵션");
		
		composite_35 = new Composite(group_2, SWT.NONE);
		// Ten columns fit five number-label/text pairs on one row. The note below spans all ten.
		composite_35.setLayout(new GridLayout(10, false));
		
		lblNewLabel_80 = new Label(composite_35, SWT.NONE);
		lblNewLabel_80.setAlignment(SWT.TRAIL);
		GridData gd_lblNewLabel_80 = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_80.widthHint = 30;
		lblNewLabel_80.setLayoutData(gd_lblNewLabel_80);
		
		lblNewLabel_80.setText("1.");
		
		// okPressed joins the five option boxes with commas, skipping blank ones, and init splits
		// the stored string back into them in order.
		txt_opt1 = new Text(composite_35, SWT.BORDER);
		GridData gd_txt_opt1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_opt1.widthHint = 150;
		txt_opt1.setLayoutData(gd_txt_opt1);
		
		lblNewLabel_81 = new Label(composite_35, SWT.NONE);
		lblNewLabel_81.setAlignment(SWT.TRAIL);
		GridData gd_lblNewLabel_81 = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_81.widthHint = 30;
		lblNewLabel_81.setLayoutData(gd_lblNewLabel_81);
		lblNewLabel_81.setText("2.");
		
		txt_opt2 = new Text(composite_35, SWT.BORDER);
		GridData gd_txt_opt2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_opt2.widthHint = 150;
		txt_opt2.setLayoutData(gd_txt_opt2);
		
		lblNewLabel_82 = new Label(composite_35, SWT.NONE);
		lblNewLabel_82.setAlignment(SWT.TRAIL);
		GridData gd_lblNewLabel_82 = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_82.widthHint = 30;
		lblNewLabel_82.setLayoutData(gd_lblNewLabel_82);
		lblNewLabel_82.setText("3.");
		
		txt_opt3 = new Text(composite_35, SWT.BORDER);
		GridData gd_txt_opt3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_opt3.widthHint = 150;
		txt_opt3.setLayoutData(gd_txt_opt3);
		
		lblNewLabel_83 = new Label(composite_35, SWT.NONE);
		lblNewLabel_83.setAlignment(SWT.TRAIL);
		GridData gd_lblNewLabel_83 = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_83.widthHint = 30;
		lblNewLabel_83.setLayoutData(gd_lblNewLabel_83);
		lblNewLabel_83.setText("4.");
		
		txt_opt4 = new Text(composite_35, SWT.BORDER);
		GridData gd_txt_opt4 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_opt4.widthHint = 150;
		txt_opt4.setLayoutData(gd_txt_opt4);
		
		lblNewLabel_84 = new Label(composite_35, SWT.NONE);
		lblNewLabel_84.setAlignment(SWT.TRAIL);
		GridData gd_lblNewLabel_84 = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_84.widthHint = 30;
		lblNewLabel_84.setLayoutData(gd_lblNewLabel_84);
		lblNewLabel_84.setText("5.");
		
		txt_opt5 = new Text(composite_35, SWT.BORDER);
		GridData gd_txt_opt5 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_opt5.widthHint = 150;
		txt_opt5.setLayoutData(gd_txt_opt5);
		
		lblNewLabel_85 = new Label(composite_35, SWT.NONE);
		lblNewLabel_85.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 10, 1));
		lblNewLabel_85.setText("* ESM 2.0은 지원되지 않는 항목입니다.");
		lblNewLabel_85.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_140 = new Label(group_2, SWT.NONE);
		lblNewLabel_140.setText("   추가상품 전시방법");
		
		composite_70 = new Composite(group_2, SWT.NONE);
		composite_70.setLayout(new GridLayout(2, false));
		composite_70.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_addprodY = new Button(composite_70, SWT.RADIO);
		btn_addprodY.setText("재고수량관리적용");
		
		btn_addprodN = new Button(composite_70, SWT.RADIO);
		btn_addprodN.setText("재고수량관리해제");
		
		lblNewLabel_29 = new Label(group_2, SWT.NONE);
		lblNewLabel_29.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_29.setText("※ 판매기간");
		
		composite_33 = new Composite(group_2, SWT.NONE);
		composite_33.setLayout(new GridLayout(7, false));
		
		// Six period radios saved as "01" to "06". okPressed will not save until one of them is
		// selected.
		btn_period1 = new Button(composite_33, SWT.RADIO);
		btn_period1.setText("15일");
		
		btn_period2 = new Button(composite_33, SWT.RADIO);
		btn_period2.setText("30일");
		
		btn_period3 = new Button(composite_33, SWT.RADIO);
		btn_period3.setText("60일");
		
		btn_period4 = new Button(composite_33, SWT.RADIO);
		btn_period4.setText("90일");
		
		btn_period5 = new Button(composite_33, SWT.RADIO);
		btn_period5.setText("1년");
		
		btn_period6 = new Button(composite_33, SWT.RADIO);
		btn_period6.setText("3년");
		
		lblNewLabel_30 = new Label(composite_33, SWT.NONE);
		lblNewLabel_30.setText("* ESM 어드민에서 확인되는 판매기간을 선택하시기 바랍니다.(일부 고객사만 1년, 3년 선택 가능)");
		lblNewLabel_30.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_75 = new Label(group_2, SWT.NONE);
		lblNewLabel_75.setText("   예약판매");
		
		composite_30 = new Composite(group_2, SWT.NONE);
		composite_30.setLayout(new GridLayout(3, false));
		
		btn_presaleN = new Button(composite_30, SWT.RADIO);
		btn_presaleN.setText("미사용");
		// setPreSale reads btn_presaleY directly, so either radio's selection event produces the
		// same visibility for the shipping-date field.
		btn_presaleN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setPreSale();
			}
		});
		
		btn_presaleY = new Button(composite_30, SWT.RADIO);
		btn_presaleY.setText("사용");
		btn_presaleY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setPreSale();
			}
		});
		
		lblNewLabel_77 = new Label(composite_30, SWT.NONE);
		lblNewLabel_77.setText("* 배송시작일은 판매시작일 이후 5일째부터 ~ 1년까지만 설정이 가능합니다. 상품등록 시만 지원됩니다.");
		lblNewLabel_77.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_139 = new Label(composite_30, SWT.NONE);
		lblNewLabel_139.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_139.setText("배송시작일 : ");
		
		txt_presale = new Text(composite_30, SWT.BORDER);
		GridData gd_txt_presale = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_presale.widthHint = 100;
		txt_presale.setLayoutData(gd_txt_presale);
		// Each mouse release on the field opens a new CommonCalander bound to this text box.
		txt_presale.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_presale);
				calander.open();
			}
		});
		
		lblNewLabel_74 = new Label(group_2, SWT.NONE);
		lblNewLabel_74.setText("   대표이미지 선택");
		
		composite_32 = new Composite(group_2, SWT.NONE);
		composite_32.setLayout(new GridLayout(2, false));
		
		// The index is stored rather than the text: index 0 is the "select" prompt, and saving "3"
		// reopens on the fourth item. Reordering or inserting items changes what existing records
		// select.
		cb_img = new Combo(composite_32, SWT.NONE);
		GridData gd_cb_img = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_img.widthHint = 90;
		cb_img.setLayoutData(gd_cb_img);
		cb_img.setItems(new String[] {"선택하세요", "부가이미지5", "부가이미지6", "부가이미지7", "부가이미지8", "부가이미지9", "부가이미지10", "부가이미지11", "부가이미지12", "부가이미지13", "부가이미지14", "부가이미지15", "부가이미지16", "부가이미지17", "부가이미지18", "부가이미지19", "부가이미지20", "부가이미지21", "부가이미지22"});
		cb_img.select(0);
		
		lblNewLabel_76 = new Label(composite_32, SWT.NONE);
		lblNewLabel_76.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_76.setText("* ESM 2.0 상품은 동일한 이미지 중복 등록이 불가하니 쇼핑몰에 추가이미지로 반영되는 부가이미지6,7번은 선택하지 않습니다.");
		lblNewLabel_76.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_73 = new Label(group_2, SWT.NONE);
		lblNewLabel_73.setText("   상품정보 입력영역");
		
		// Saved as its selection index (0 to 3) and restored with parseInt. cb_addconf and
		// cb_advert below work the same way with five items, where index 0 is "no input".
		cb_prodinfo = new Combo(group_2, SWT.NONE);
		cb_prodinfo.setItems(new String[] {"M-Link 상품상세설명", "사방넷 추가 상품상세설명_1", "사방넷 추가 상품상세설명_2", "사방넷 추가 상품상세설명_3"});
		cb_prodinfo.select(0);
		
		lblNewLabel_72 = new Label(group_2, SWT.NONE);
		GridData gd_lblNewLabel_72 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_72.widthHint = 193;
		lblNewLabel_72.setLayoutData(gd_lblNewLabel_72);
		lblNewLabel_72.setText("   추가구성 상품정보 입력영역");
		
		cb_addconf = new Combo(group_2, SWT.NONE);
		cb_addconf.setItems(new String[] {"입력안함", "M-Link 상품상세설명", "사방넷 추가 상품상세설명_1", "사방넷 추가 상품상세설명_2", "사방넷 추가 상품상세설명_3"});
		cb_addconf.select(0);
		
		lblNewLabel_71 = new Label(group_2, SWT.NONE);
		lblNewLabel_71.setText("   광고/홍보 입력영역");
		
		cb_advert = new Combo(group_2, SWT.NONE);
		cb_advert.setItems(new String[] {"입력안함", "M-Link 상품상세설명", "사방넷 추가 상품상세설명_1", "사방넷 추가 상품상세설명_2", "사방넷 추가 상품상세설명_3"});
		cb_advert.select(0);
		
		lblNewLabel_70 = new Label(group_2, SWT.NONE);
		GridData gd_lblNewLabel_70 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_70.widthHint = 190;
		lblNewLabel_70.setLayoutData(gd_lblNewLabel_70);
		lblNewLabel_70.setText("   성인용품");
		
		composite_29 = new Composite(group_2, SWT.NONE);
		composite_29.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_29.setLayout(new GridLayout(2, false));
		
		btn_adultN = new Button(composite_29, SWT.RADIO);
		btn_adultN.setText("아니요");
		
		btn_adultY = new Button(composite_29, SWT.RADIO);
		btn_adultY.setText("예");
		
		lblNewLabel_69 = new Label(group_2, SWT.NONE);
		lblNewLabel_69.setText("   어린이제품");
		
		composite_28 = new Composite(group_2, SWT.NONE);
		composite_28.setLayout(new GridLayout(3, false));
		
		btn_child1 = new Button(composite_28, SWT.RADIO);
		btn_child1.setText("인증대상 아님");
		
		btn_child2 = new Button(composite_28, SWT.RADIO);
		btn_child2.setText("인증대상");
		
		btn_child3 = new Button(composite_28, SWT.RADIO);
		btn_child3.setText("상세설명에 별도표기");
		
		lblNewLabel_68 = new Label(group_2, SWT.NONE);
		lblNewLabel_68.setText("   생활용품");
		
		composite_27 = new Composite(group_2, SWT.NONE);
		composite_27.setLayout(new GridLayout(3, false));
		
		btn_life1 = new Button(composite_27, SWT.RADIO);
		btn_life1.setText("인증대상 아님");
		
		btn_life2 = new Button(composite_27, SWT.RADIO);
		btn_life2.setText("인증대상");
		
		btn_life3 = new Button(composite_27, SWT.RADIO);
		btn_life3.setText("상세설명에 별도표기");
		
		lblNewLabel_67 = new Label(group_2, SWT.NONE);
		lblNewLabel_67.setText("   전기용품");
		
		composite_26 = new Composite(group_2, SWT.NONE);
		composite_26.setLayout(new GridLayout(3, false));
		
		btn_electric1 = new Button(composite_26, SWT.RADIO);
		btn_electric1.setText("인증대상 아님");
		
		btn_electric2 = new Button(composite_26, SWT.RADIO);
		btn_electric2.setText("인증대상");
		
		btn_electric3 = new Button(composite_26, SWT.RADIO);
		btn_electric3.setText("상세설명에 별도표기");
		
		lblNewLabel_66 = new Label(group_2, SWT.NONE);
		lblNewLabel_66.setText("   생활화학/살생물제품");
		
		composite_25 = new Composite(group_2, SWT.NONE);
		composite_25.setLayout(new GridLayout(3, false));
		
		btn_biocidal1 = new Button(composite_25, SWT.RADIO);
		btn_biocidal1.setText("승인/신고대상 아님");
		
		btn_biocidal2 = new Button(composite_25, SWT.RADIO);
		btn_biocidal2.setText("승인/신고대상");
		
		btn_biocidal3 = new Button(composite_25, SWT.RADIO);
		btn_biocidal3.setText("상세설명에 별도표기");
		
		lblNewLabel_65 = new Label(group_2, SWT.NONE);
		lblNewLabel_65.setText("   친환경");
		
		composite_20 = new Composite(group_2, SWT.NONE);
		composite_20.setLayout(new GridLayout(2, false));
		
		btn_ecoN = new Button(composite_20, SWT.RADIO);
		btn_ecoN.setText("인증대상 아님");
		
		btn_ecoY = new Button(composite_20, SWT.RADIO);
		btn_ecoY.setText("인증대상");
		
		lblNewLabel_64 = new Label(group_2, SWT.NONE);
		lblNewLabel_64.setText("   의료기기");
		
		composite_19 = new Composite(group_2, SWT.NONE);
		composite_19.setLayout(new GridLayout(2, false));
		
		btn_mediN = new Button(composite_19, SWT.RADIO);
		btn_mediN.setText("신고대상 아님");
		
		btn_mediY = new Button(composite_19, SWT.RADIO);
		btn_mediY.setText("신고대상");
		
		lblNewLabel_62 = new Label(group_2, SWT.NONE);
		lblNewLabel_62.setText("   원산지 선택");
		
		composite_18 = new Composite(group_2, SWT.NONE);
		composite_18.setLayout(new GridLayout(6, false));
		
		btn_orgin1 = new Button(composite_18, SWT.RADIO);
		btn_orgin1.setText("농산물");
		
		btn_orgin2 = new Button(composite_18, SWT.RADIO);
		btn_orgin2.setText("수산물");
		
		btn_orgin3 = new Button(composite_18, SWT.RADIO);
		btn_orgin3.setText("가공품");
		
		// Disabled, so the user cannot pick it, but init still selects it when the stored origin
		// is "04" and okPressed then saves "04".
		btn_orgin4 = new Button(composite_18, SWT.RADIO);
		btn_orgin4.setText("원산지 의무표시 대상이 아님");
		btn_orgin4.setEnabled(false);
		
		btn_orgin5 = new Button(composite_18, SWT.RADIO);
		btn_orgin5.setText("각 상품별 원산지는 상세설명 참조");
		
		lblNewLabel_63 = new Label(composite_18, SWT.NONE);
		lblNewLabel_63.setText("* 특정 카테고리만 지원됩니다.");
		lblNewLabel_63.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_61 = new Label(group_2, SWT.NONE);
		lblNewLabel_61.setText("   복수원산지 여부");
		
		composite_17 = new Composite(group_2, SWT.NONE);
		composite_17.setLayout(new GridLayout(2, false));
		
		btn_multiorgN = new Button(composite_17, SWT.RADIO);
		btn_multiorgN.setText("아니요");
		
		btn_multiorgY = new Button(composite_17, SWT.RADIO);
		btn_multiorgY.setText("예");
		
		lblNewLabel_27 = new Label(group_2, SWT.NONE);
		lblNewLabel_27.setText("   A/S정보");
		
		txt_asdtl = new Text(group_2, SWT.BORDER);
		GridData gd_txt_asdtl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_asdtl.widthHint = 700;
		txt_asdtl.setLayoutData(gd_txt_asdtl);
		
		lblNewLabel_60 = new Label(group_2, SWT.NONE);
		lblNewLabel_60.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_60.setText("※ 발송정책");
		
		composite_16 = new Composite(group_2, SWT.NONE);
		composite_16.setLayout(new GridLayout(3, false));
		
		txt_shippolicy = new Text(composite_16, SWT.BORDER);
		GridData gd_txt_shippolicy = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_shippolicy.widthHint = 700;
		txt_shippolicy.setLayoutData(gd_txt_shippolicy);
		
		btn_shippolicysearch = new Button(composite_16, SWT.NONE);
		
		btn_shippolicysearch.setText("검색");
		// Opens the shipping-policy dialog once an account is chosen. The chosen policy text is
		// written back through setShippingPolicyText.
		btn_shippolicysearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setShippingPolicy();
			}
		});
		
		btn_shippolicydelete = new Button(composite_16, SWT.NONE);
		btn_shippolicydelete.setText("삭제");
		
		lblNewLabel_56 = new Label(group_2, SWT.NONE);
		lblNewLabel_56.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_56.setText("※ 배송방법");
		
		composite_15 = new Composite(group_2, SWT.NONE);
		composite_15.setLayout(new GridLayout(4, false));
		
		// Each radio spans two rows, so the two notes stack in the fourth column: the first in row
		// one, the second in row two.
		btn_shipmethod1 = new Button(composite_15, SWT.RADIO);
		btn_shipmethod1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		btn_shipmethod1.setText("택배/소포/등기");
		
		btn_shipmethod2 = new Button(composite_15, SWT.RADIO);
		btn_shipmethod2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		btn_shipmethod2.setText("화물배달(가구직배송)");
		
		btn_shipmethod3 = new Button(composite_15, SWT.RADIO);
		btn_shipmethod3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		btn_shipmethod3.setText("판매자 직배송(필수선택안함)");
		
		lblNewLabel_58 = new Label(composite_15, SWT.NONE);
		lblNewLabel_58.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_58.setText("* '판매자 직배송' 선택 시 추가배송방법을 필수로 선택합니다.");
		lblNewLabel_58.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_59 = new Label(composite_15, SWT.NONE);
		lblNewLabel_59.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_59.setText("* '판매자 직배송' 선택 시 가격비교 사이트 및 구매자에게는 배송비 '무료'로 안내됩니다.");
		lblNewLabel_59.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_55 = new Label(group_2, SWT.NONE);
		lblNewLabel_55.setText("   배송택배사 설정");
		
		cb_express = new Combo(group_2, SWT.NONE);
		GridData gd_cb_express = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_express.widthHint = 100;
		cb_express.setLayoutData(gd_cb_express);
		// The courier wrapper is created empty here. setIdcheck gives it the datasource list
		// loaded by the constructor, and init then selects the stored courier by value.
		scb_express = new ShopCombo(cb_express);
		
		lblNewLabel_105 = new Label(group_2, SWT.NONE);
		lblNewLabel_105.setText("   추가배송방법");
		
		composite_53 = new Composite(group_2, SWT.NONE);
		composite_53.setLayout(new GridLayout(2, false));
		composite_53.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_106 = new Label(composite_53, SWT.NONE);
		lblNewLabel_106.setText("방문수령");
		
		composite_54 = new Composite(composite_53, SWT.NONE);
		composite_54.setLayout(new GridLayout(8, false));
		composite_54.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Visit-pickup radios "01" to "04". The amount box belongs to "03" and the gift box to
		// "04". Eight columns fit radio, radio, radio, amount, unit, radio and the two-column gift
		// text; the address row is label, five-column text, search, delete.
		btn_visit1 = new Button(composite_54, SWT.RADIO);
		btn_visit1.setText("선택안함");
		
		btn_visit2 = new Button(composite_54, SWT.RADIO);
		btn_visit2.setText("구매자 혜택없음");
		
		btn_visit3 = new Button(composite_54, SWT.RADIO);
		btn_visit3.setText("가격할인(금액환불)");
		
		txt_visit3_1 = new Text(composite_54, SWT.BORDER);
		GridData gd_txt_visit3_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_visit3_1.widthHint = 70;
		txt_visit3_1.setLayoutData(gd_txt_visit3_1);
		
		lblNewLabel_109 = new Label(composite_54, SWT.NONE);
		lblNewLabel_109.setText("원   ");
		
		btn_visit4 = new Button(composite_54, SWT.RADIO);
		btn_visit4.setText("사은품");
		
		txt_visit4_1 = new Text(composite_54, SWT.BORDER);
		GridData gd_txt_visit4_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_txt_visit4_1.widthHint = 150;
		txt_visit4_1.setLayoutData(gd_txt_visit4_1);
		
		lblNewLabel_110 = new Label(composite_54, SWT.NONE);
		lblNewLabel_110.setText("방문수령 주소");
		
		txt_visit5 = new Text(composite_54, SWT.BORDER);
		GridData gd_txt_visit5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gd_txt_visit5.widthHint = 500;
		txt_visit5.setLayoutData(gd_txt_visit5);
		
		btn_visitsearch = new Button(composite_54, SWT.NONE);
		
		btn_visitsearch.setText("검색");
		
		btn_visitdelete = new Button(composite_54, SWT.NONE);
		btn_visitdelete.setText("삭제");
		
		lblNewLabel_107 = new Label(composite_53, SWT.NONE);
		lblNewLabel_107.setText("퀵서비스");
		
		composite_55 = new Composite(composite_53, SWT.NONE);
		composite_55.setLayout(new GridLayout(6, false));
		composite_55.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_111 = new Label(composite_55, SWT.NONE);
		lblNewLabel_111.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_111.setText("퀵서비스업체명");
		
		txt_quick1 = new Text(composite_55, SWT.BORDER);
		GridData gd_txt_quick1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_quick1.widthHint = 200;
		txt_quick1.setLayoutData(gd_txt_quick1);
		
		lblNewLabel_113 = new Label(composite_55, SWT.NONE);
		lblNewLabel_113.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_113.setText("\t연락처");
		
		txt_quick2 = new Text(composite_55, SWT.BORDER);
		GridData gd_txt_quick2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_quick2.widthHint = 200;
		txt_quick2.setLayoutData(gd_txt_quick2);
		new Label(composite_55, SWT.NONE);
		
		lblNewLabel_112 = new Label(composite_55, SWT.NONE);
		lblNewLabel_112.setText("배송가능지역");
		
		txt_quick3 = new Text(composite_55, SWT.BORDER);
		GridData gd_txt_quick3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_txt_quick3.widthHint = 500;
		txt_quick3.setLayoutData(gd_txt_quick3);
		
		btn_quicksearch = new Button(composite_55, SWT.NONE);
		
		btn_quicksearch.setText("검색");
		
		btn_quickdelete = new Button(composite_55, SWT.NONE);
		btn_quickdelete.setText("삭제");
		
		lblNewLabel_108 = new Label(composite_53, SWT.NONE);
		lblNewLabel_108.setText("일반우편");
		
		composite_56 = new Composite(composite_53, SWT.NONE);
		composite_56.setLayout(new GridLayout(5, false));
		composite_56.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Regular mail radios "01" to "03". The fee box is saved only with "03", and as "0"
		// otherwise.
		btn_reg1 = new Button(composite_56, SWT.RADIO);
		btn_reg1.setText("선택안함");
		
		btn_reg2 = new Button(composite_56, SWT.RADIO);
		btn_reg2.setText("무료");
		
		btn_reg3 = new Button(composite_56, SWT.RADIO);
		btn_reg3.setText("유료(선결제)");
		
		txt_reg1 = new Text(composite_56, SWT.BORDER);
		GridData gd_txt_reg1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_reg1.widthHint = 70;
		txt_reg1.setLayoutData(gd_txt_reg1);
		
		lblNewLabel_114 = new Label(composite_56, SWT.NONE);
		lblNewLabel_114.setText("원");
		
		lblNewLabel_44 = new Label(group_2, SWT.NONE);
		lblNewLabel_44.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_44.setText("※ 출하지선택");
		
		composite_9 = new Composite(group_2, SWT.NONE);
		composite_9.setLayout(new GridLayout(3, false));
		
		// Ship-from address combo. Its entries come from the stored record or from the search
		// button, not from typing into a list.
		combo = new Combo(composite_9, SWT.NONE);
		GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo.widthHint = 717;
		combo.setLayoutData(gd_combo);
		scb_address = new ShopCombo(combo);

		Button btn_outsearch = new Button(composite_9, SWT.NONE);
		btn_outsearch.setText("검색");
		// Appends the addresses fetched for the selected account to the ship-from combo.
		btn_outsearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getAutionAddress();
			}
		});
		
		Button btn_outdelete = new Button(composite_9, SWT.NONE);
		btn_outdelete.setText("삭제");
		
		lblNewLabel_7 = new Label(group_2, SWT.NONE);
		lblNewLabel_7.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_7.setText("※ 배송비 설정");
		
		composite_1 = new Composite(group_2, SWT.BORDER);
		composite_1.setLayout(new GridLayout(3, false));
		
		// Both shipping-cost radios call setShipCostMethodSetting, which switches between the
		// bundle widgets and the per-product cost widgets.
		btn_shipcostmethod1 = new Button(composite_1, SWT.RADIO);
		btn_shipcostmethod1.setText("묶음 배송비");
		btn_shipcostmethod1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setShipCostMethodSetting();
			}
		});

		btn_shipcostmethod2 = new Button(composite_1, SWT.RADIO);
		btn_shipcostmethod2.setText("상풍별 배송비");
		btn_shipcostmethod2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setShipCostMethodSetting();
			}
		});
		
		lblNewLabel_8 = new Label(composite_1, SWT.NONE);
		lblNewLabel_8.setText("\tESM 2.0 상품은 '묶음 배송비'만 선택이 가능합니다.");
		lblNewLabel_8.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		composite_3 = new Composite(composite_1, SWT.NONE);
		composite_3.setLayout(new GridLayout(4, false));
		composite_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		
		lblNewLabel_6 = new Label(composite_3, SWT.NONE);
		lblNewLabel_6.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_6.setText("묶음여부 선택");
		
		cb_roud = new Combo(composite_3, SWT.NONE);
		GridData gd_cb_roud = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_roud.widthHint = 200;
		cb_roud.setLayoutData(gd_cb_roud);
		// Two fillers complete the first four-column row (label, combo, filler, filler), so the
		// template row below starts at column one.
		new Label(composite_3, SWT.NONE);
		new Label(composite_3, SWT.NONE);
		cb_roud.setItems(new String[] {"배송비 중 가장 작은 값으로 부과", "배송비 중 가장 큰값으로 부과"});
		cb_roud.select(0);
		
		// The field now points to this template label instead of the A/S label created earlier, so
		// setShipCostMethodSetting enables and disables this one.
		lblNewLabel_27 = new Label(composite_3, SWT.NONE);
		lblNewLabel_27.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_27.setText("배송비 템플릿");
		
		txt_template = new Text(composite_3, SWT.BORDER);
		GridData gd_txt_template = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_template.widthHint = 500;
		txt_template.setLayoutData(gd_txt_template);
		
		btn_templatesearch = new Button(composite_3, SWT.NONE);
		btn_templatesearch.setText("검색");
		
		btn_templatedelete = new Button(composite_3, SWT.NONE);
		btn_templatedelete.setText("삭제");
		
		// Seven columns. Row one is radio, a three-column label, filler, a vertical separator and
		// the prepayment combo, and the last two span seven rows. Later rows therefore fill only
		// columns one to five.
		composite_2 = new Composite(composite_1, SWT.BORDER);
		composite_2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		composite_2.setLayout(new GridLayout(7, false));
		
		btn_costtyp1 = new Button(composite_2, SWT.RADIO);
		btn_costtyp1.setText("무료");
		
		lblNewLabel_9 = new Label(composite_2, SWT.NONE);
		lblNewLabel_9.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_9.setText("0원 (판매자 부담)");
		new Label(composite_2, SWT.NONE);
		
		// Local variable that shadows the label_1 field. The field is assigned later, to the
		// sale-price caption.
		Label label_1 = new Label(composite_2, SWT.SEPARATOR | SWT.VERTICAL);
		label_1.setLayoutData(new GridData(SWT.TRAIL, SWT.FILL, false, false, 1, 7));
		
		// Prepayment choice saved as its index. It is read and restored only for per-product
		// shipping (bundledyn "N").
		cb_prepayment = new Combo(composite_2, SWT.NONE);
		cb_prepayment.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 7));
		cb_prepayment.setItems(new String[] {"착불/선결제 가능", "선결제만 가능", "착불만 가능"});
		cb_prepayment.select(0);
		
		Label label_2 = new Label(composite_2, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
		
		btn_costtyp2 = new Button(composite_2, SWT.RADIO);
		btn_costtyp2.setText("유료");
		
		txt_cost2_1 = new Text(composite_2, SWT.BORDER);
		GridData gd_txt_cost2_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_cost2_1.widthHint = 100;
		txt_cost2_1.setLayoutData(gd_txt_cost2_1);
		
		lblNewLabel_28 = new Label(composite_2, SWT.NONE);
		lblNewLabel_28.setText("원");
		new Label(composite_2, SWT.NONE);
		new Label(composite_2, SWT.NONE);
		
		Label label_5 = new Label(composite_2, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
		
		btn_costtyp3 = new Button(composite_2, SWT.RADIO);
		btn_costtyp3.setText("조건부 무료");
		
		txt_cost3_1 = new Text(composite_2, SWT.BORDER);
		GridData gd_txt_cost3_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_cost3_1.widthHint = 100;
		txt_cost3_1.setLayoutData(gd_txt_cost3_1);
		
		lblNewLabel_42 = new Label(composite_2, SWT.NONE);
		lblNewLabel_42.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_42.setText("원");
		
		txt_cost3_2 = new Text(composite_2, SWT.BORDER);
		GridData gd_txt_cost3_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_cost3_2.widthHint = 100;
		txt_cost3_2.setLayoutData(gd_txt_cost3_2);
		
		lblNewLabel_43 = new Label(composite_2, SWT.NONE);
		lblNewLabel_43.setText("원 이상 구매시 무료");
		
		Label label_6 = new Label(composite_2, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
		
		btn_costtyp4 = new Button(composite_2, SWT.RADIO);
		btn_costtyp4.setText("수량별 차등");
		
		// Five inner columns per tier row: number, quantity text, unit label, cost text and
		// currency label.
		composite_8 = new Composite(composite_2, SWT.NONE);
		composite_8.setLayout(new GridLayout(5, false));
		composite_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		
		// Spans two columns so that this radio, the surcharge radio and two fillers make one
		// five-cell row.
		btn_costsale1 = new Button(composite_8, SWT.RADIO);
		btn_costsale1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btn_costsale1.setText("배송비할인");

		btn_costsale2 = new Button(composite_8, SWT.RADIO);
		btn_costsale2.setText("배송비 할증");
		new Label(composite_8, SWT.NONE);
		new Label(composite_8, SWT.NONE);
		
		lblNewLabel_10 = new Label(composite_8, SWT.NONE);
		lblNewLabel_10.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_10.setText("수량구간");
		
		lblNewLabel_11 = new Label(composite_8, SWT.NONE);
		lblNewLabel_11.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_11.setText("배송비");
		
		lblNewLabel_12 = new Label(composite_8, SWT.NONE);
		lblNewLabel_12.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_12.setText("1.");
		
		// In each tier, the odd-numbered text (4_1, 4_3 ...) is the quantity bound and is saved in
		// value24 to value28. The even-numbered text (4_2, 4_4 ...) is the cost and is saved in
		// value29 to value33.
		txt_cost4_1 = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_cost4_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_cost4_1.widthHint = 50;
		txt_cost4_1.setLayoutData(gd_txt_cost4_1);
		
		lblNewLabel_17 = new Label(composite_8, SWT.NONE);
		lblNewLabel_17.setText("개 미만\t");
		
		txt_cost4_2 = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_cost4_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_cost4_2.widthHint = 100;
		txt_cost4_2.setLayoutData(gd_txt_cost4_2);
		
		lblNewLabel_22 = new Label(composite_8, SWT.NONE);
		lblNewLabel_22.setText("원");
		
		lblNewLabel_13 = new Label(composite_8, SWT.NONE);
		lblNewLabel_13.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_13.setText("2.");
		
		txt_cost4_3 = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_cost4_3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_cost4_3.widthHint = 50;
		txt_cost4_3.setLayoutData(gd_txt_cost4_3);
		
		lblNewLabel_18 = new Label(composite_8, SWT.NONE);
		lblNewLabel_18.setText("개 이상\t");
		
		txt_cost4_4 = new Text(composite_8, SWT.BORDER);
		txt_cost4_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_23 = new Label(composite_8, SWT.NONE);
		lblNewLabel_23.setText("원");
		
		lblNewLabel_14 = new Label(composite_8, SWT.NONE);
		lblNewLabel_14.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_14.setText("3.");
		
		txt_cost4_5 = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_cost4_5 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_cost4_5.widthHint = 50;
		txt_cost4_5.setLayoutData(gd_txt_cost4_5);
		
		lblNewLabel_19 = new Label(composite_8, SWT.NONE);
		lblNewLabel_19.setText("개 이상\t");
		
		txt_cost4_6 = new Text(composite_8, SWT.BORDER);
		txt_cost4_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_24 = new Label(composite_8, SWT.NONE);
		lblNewLabel_24.setText("원");
		
		lblNewLabel_15 = new Label(composite_8, SWT.NONE);
		lblNewLabel_15.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_15.setText("4.");
		
		txt_cost4_7 = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_cost4_7 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_cost4_7.widthHint = 50;
		txt_cost4_7.setLayoutData(gd_txt_cost4_7);
		
		lblNewLabel_20 = new Label(composite_8, SWT.NONE);
		lblNewLabel_20.setText("개 이상\t");
		
		txt_cost4_8 = new Text(composite_8, SWT.BORDER);
		txt_cost4_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_25 = new Label(composite_8, SWT.NONE);
		lblNewLabel_25.setText("원");
		
		lblNewLabel_16 = new Label(composite_8, SWT.NONE);
		lblNewLabel_16.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_16.setText("5.");
		
		txt_cost4_9 = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_cost4_9 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_cost4_9.widthHint = 50;
		txt_cost4_9.setLayoutData(gd_txt_cost4_9);
		
		lblNewLabel_21 = new Label(composite_8, SWT.NONE);
		lblNewLabel_21.setText("개 이상\t");
		
		txt_cost4_10 = new Text(composite_8, SWT.BORDER);
		txt_cost4_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_26 = new Label(composite_8, SWT.NONE);
		lblNewLabel_26.setText("원");
		
		lblNewLabel_1 = new Label(group_2, SWT.NONE);
		lblNewLabel_1.setText("   반품/교환 설정");
		
		composite = new Composite(group_2, SWT.NONE);
		composite.setLayout(new GridLayout(5, false));
		
		lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_2.setText("반품/교환 주소");
		

		// Return/exchange address combo. The record's address is added and selected in init, and
		// the search button can add one more.
		cb_retNexchaddr = new Combo(composite, SWT.NONE);
		GridData gd_combo_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_combo_1.widthHint = 427;
		cb_retNexchaddr.setLayoutData(gd_combo_1);
		scb_retNexchaddr = new ShopCombo(cb_retNexchaddr);
		
		btn_retdeliveryaddrS = new Button(composite, SWT.NONE);
		btn_retdeliveryaddrS.setText("검색");
		// Fetches the return address for the selected account and puts it at the top of the combo.
		btn_retdeliveryaddrS.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getAutionReturnAddress();
			}
		});
		
		btn_retdeliveryaddrD = new Button(composite, SWT.NONE);
		btn_retdeliveryaddrD.setText("삭제");
		
		lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setText("반품/교환 배송비(편도기준)");
		
		// Return shipping cost (one way). okPressed saves it through setNumberFormat, so a blank
		// box becomes "0".
		txt_retdeliverycost = new Text(composite, SWT.BORDER);
		GridData gd_txt_retdeliverycost = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_retdeliverycost.widthHint = 70;
		txt_retdeliverycost.setLayoutData(gd_txt_retdeliverycost);
		
		lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setText("원");
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		lblNewLabel = new Label(group_2, SWT.NONE);
		lblNewLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel.setText("※ 주문후 예상 배송기간");
		
		composite_52 = new Composite(group_2, SWT.NONE);
		composite_52.setLayout(new GridLayout(1, false));
		composite_52.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Required. okPressed refuses to save while it is blank.
		txt_delaytime = new Text(composite_52, SWT.BORDER);
		GridData gd_txt_delaytime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_delaytime.widthHint = 750;
		txt_delaytime.setLayoutData(gd_txt_delaytime);
		
		lblNewLabel_96 = new Label(group_2, SWT.NONE);
		lblNewLabel_96.setText("   건강기능식품");
		
		composite_46 = new Composite(group_2, SWT.NONE);
		composite_46.setLayout(new GridLayout(6, false));
		composite_46.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_102 = new Label(composite_46, SWT.NONE);
		lblNewLabel_102.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_102.setText("신고기관명 : ");
		
		txt_health1 = new Text(composite_46, SWT.BORDER);
		GridData gd_txt_health1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_health1.widthHint = 150;
		txt_health1.setLayoutData(gd_txt_health1);
		
		lblNewLabel_103 = new Label(composite_46, SWT.NONE);
		lblNewLabel_103.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_103.setText("   /   신고번호 : 제 ");
		
		txt_health2 = new Text(composite_46, SWT.BORDER);
		GridData gd_txt_health2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_health2.widthHint = 150;
		txt_health2.setLayoutData(gd_txt_health2);
		
		lblNewLabel_104 = new Label(composite_46, SWT.NONE);
		lblNewLabel_104.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_104.setText(" 호    /   사전광고 심의번호 : ");
		
		txt_health3 = new Text(composite_46, SWT.BORDER);
		GridData gd_txt_health3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_health3.widthHint = 150;
		txt_health3.setLayoutData(gd_txt_health3);
		
		lblNewLabel_101 = new Label(group_2, SWT.NONE);
		lblNewLabel_101.setText("   판매자관리코드");
		
		composite_51 = new Composite(group_2, SWT.NONE);
		composite_51.setLayout(new GridLayout(2, false));
		composite_51.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		cb_sellerprodcd = new Combo(composite_51, SWT.NONE);
		cb_sellerprodcd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_sellerprodcd.setItems(new String[] {"자체상품코드", "송신no", "직접입력", "모델no", "모델명"});
		cb_sellerprodcd.select(0);
		// Re-evaluates whether the code box is editable each time the source option changes. Only
		// the direct-input item (index 2) enables it, and only then is the typed code saved.
		cb_sellerprodcd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSellerProdcd();
			}
		});
		
		txt_sellerprodcd = new Text(composite_51, SWT.BORDER);
		GridData gd_txt_sellerprodcd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_sellerprodcd.widthHint = 200;
		txt_sellerprodcd.setLayoutData(gd_txt_sellerprodcd);
		
		lblNewLabel_100 = new Label(group_2, SWT.NONE);
		lblNewLabel_100.setText("   판매자 카테고리");
		
		composite_50 = new Composite(group_2, SWT.NONE);
		composite_50.setLayout(new GridLayout(3, false));
		composite_50.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_categ = new Text(composite_50, SWT.BORDER);
		GridData gd_txt_categ = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_categ.widthHint = 750;
		txt_categ.setLayoutData(gd_txt_categ);
		
		btn_categsearch = new Button(composite_50, SWT.NONE);
		btn_categsearch.setText("검색");
		
		btn_categdelete = new Button(composite_50, SWT.NONE);
		btn_categdelete.setText("삭제");
		
		lblNewLabel_99 = new Label(group_2, SWT.NONE);
		lblNewLabel_99.setText("   사은품");
		
		composite_49 = new Composite(group_2, SWT.NONE);
		composite_49.setLayout(new GridLayout(1, false));
		composite_49.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_gifts = new Text(composite_49, SWT.BORDER);
		GridData gd_txt_gifts = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_gifts.widthHint = 750;
		txt_gifts.setLayoutData(gd_txt_gifts);
		
		lblNewLabel_98 = new Label(group_2, SWT.NONE);
		lblNewLabel_98.setText("   포털가격비교 사이트 등록\n   여부");
		
		composite_48 = new Composite(group_2, SWT.NONE);
		composite_48.setLayout(new GridLayout(2, false));
		composite_48.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_siteenro1 = new Button(composite_48, SWT.RADIO);
		btn_siteenro1.setText("등록함");
		
		btn_siteenro2 = new Button(composite_48, SWT.RADIO);
		btn_siteenro2.setText("등록안함");
		
		lblNewLabel_97 = new Label(group_2, SWT.NONE);
		lblNewLabel_97.setText("   포털가격비교 사이트 쿠폰 \n   적용여부");
		
		composite_47 = new Composite(group_2, SWT.NONE);
		composite_47.setLayout(new GridLayout(2, false));
		composite_47.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_sitecoupone1 = new Button(composite_47, SWT.RADIO);
		btn_sitecoupone1.setText("적용함");
		
		btn_sitecoupone2 = new Button(composite_47, SWT.RADIO);
		btn_sitecoupone2.setText("적용안함");
		
		lblNewLabel_95 = new Label(group_2, SWT.NONE);
		lblNewLabel_95.setText("   사이트 부담 지원할인");
		
		composite_45 = new Composite(group_2, SWT.NONE);
		composite_45.setLayout(new GridLayout(2, false));
		composite_45.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_site1 = new Button(composite_45, SWT.RADIO);
		btn_site1.setText("적용함");
		
		btn_site2 = new Button(composite_45, SWT.RADIO);
		btn_site2.setText("적용안함");
		
		lblNewLabel_94 = new Label(group_2, SWT.NONE);
		lblNewLabel_94.setText("   휴대폰 가입신청서 URL");
		
		composite_44 = new Composite(group_2, SWT.NONE);
		composite_44.setLayout(new GridLayout(1, false));
		composite_44.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_phoneurl = new Text(composite_44, SWT.BORDER);
		GridData gd_txt_phoneurl = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_phoneurl.widthHint = 750;
		txt_phoneurl.setLayoutData(gd_txt_phoneurl);
		
		lblNewLabel_52 = new Label(group_2, SWT.NONE);
		lblNewLabel_52.setText("   렌탈추가정보");
		
		composite_43 = new Composite(group_2, SWT.NONE);
		composite_43.setLayout(new GridLayout(6, false));
		composite_43.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_53 = new Label(composite_43, SWT.NONE);
		lblNewLabel_53.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_53.setText("설치비(원) : ");
		
		txt_rental1 = new Text(composite_43, SWT.BORDER);
		GridData gd_txt_rental1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_rental1.widthHint = 150;
		txt_rental1.setLayoutData(gd_txt_rental1);
		
		lblNewLabel_54 = new Label(composite_43, SWT.NONE);
		lblNewLabel_54.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_54.setText("   /   의무사용기간(개월) : ");
		
		txt_rental2 = new Text(composite_43, SWT.BORDER);
		GridData gd_txt_rental2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_rental2.widthHint = 150;
		txt_rental2.setLayoutData(gd_txt_rental2);
		
		lblNewLabel_91 = new Label(composite_43, SWT.NONE);
		lblNewLabel_91.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_91.setText("   /   등록비(원) : ");
		
		txt_rental3 = new Text(composite_43, SWT.BORDER);
		GridData gd_txt_rental3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_rental3.widthHint = 150;
		txt_rental3.setLayoutData(gd_txt_rental3);
		
		lblNewLabel_92 = new Label(composite_43, SWT.NONE);
		lblNewLabel_92.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		lblNewLabel_92.setText("* 렌탈 서비스 카테고리 설정 시 의무사용기간(개월)은 필수입니다.");
		lblNewLabel_92.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_93 = new Label(composite_43, SWT.NONE);
		lblNewLabel_93.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		lblNewLabel_93.setText("* 위 항목 외 '월 렌탈료(원)'는 상품의 판매가, '출고가(원)'는 상품의 TAG가가 반영됩니다.");
		lblNewLabel_93.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_51 = new Label(group_2, SWT.NONE);
		lblNewLabel_51.setText("   옵션 관리코드");
		
		composite_42 = new Composite(group_2, SWT.NONE);
		composite_42.setLayout(new GridLayout(3, false));
		composite_42.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_optmanager1 = new Button(composite_42, SWT.RADIO);
		btn_optmanager1.setText("사용안함");
		
		btn_optmanager2 = new Button(composite_42, SWT.RADIO);
		btn_optmanager2.setText("바코드");
		
		btn_optmanager3 = new Button(composite_42, SWT.RADIO);
		btn_optmanager3.setText("옵션별칭");
		
		lblNewLabel_50 = new Label(group_2, SWT.NONE);
		lblNewLabel_50.setText("   기타 특이사항");
		
		composite_41 = new Composite(group_2, SWT.NONE);
		composite_41.setLayout(new GridLayout(1, false));
		composite_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Multi-line with its own scroll bar; the 70-pixel height hint keeps the row compact.
		txt_other = new Text(composite_41, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		GridData gd_txt_other = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_other.heightHint = 70;
		gd_txt_other.widthHint = 700;
		txt_other.setLayoutData(gd_txt_other);
		
		label_1 = new Label(group_2, SWT.NONE);
		label_1.setText("   판매가 설정");
		
		// Ten columns. The header row is five captions, each followed by an empty label, and the
		// input row is five text/unit pairs, so each caption sits over its text box.
		composite_71 = new Composite(group_2, SWT.NONE);
		GridLayout gl_composite_71 = new GridLayout(10, false);
		gl_composite_71.horizontalSpacing = 10;
		composite_71.setLayout(gl_composite_71);
		composite_71.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		
		lblNewLabel_141 = new Label(composite_71, SWT.NONE);
		lblNewLabel_141.setAlignment(SWT.CENTER);
		lblNewLabel_141.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_141.setText("판매자\n즉시할인");
		
		new Label(composite_71, SWT.NONE);
		
		lblNewLabel_143 = new Label(composite_71, SWT.NONE);
		lblNewLabel_143.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_143.setText("할인율");
		
		new Label(composite_71, SWT.NONE);
		
		lblNewLabel_145 = new Label(composite_71, SWT.NONE);
		lblNewLabel_145.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_145.setText("정액할인");
		
		new Label(composite_71, SWT.NONE);
		
		lblNewLabel_147 = new Label(composite_71, SWT.NONE);
		lblNewLabel_147.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_147.setText("마진율");
		
		new Label(composite_71, SWT.NONE);
		
		lblNewLabel_149 = new Label(composite_71, SWT.NONE);
		lblNewLabel_149.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_149.setText("수수료율");
		
		new Label(composite_71, SWT.NONE);
		
		// The five rate fields are filled by init from String.valueOf of the record's getters.
		// okPressed saves "0" only for an exactly empty box, so a box holding only spaces is saved
		// as typed.
		txt_saller_dc_rate = new Text(composite_71, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_saller_dc_rate = new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1);
		gd_txt_saller_dc_rate.widthHint = 40;
		txt_saller_dc_rate.setLayoutData(gd_txt_saller_dc_rate);
		
		lblNewLabel_142 = new Label(composite_71, SWT.NONE);
		lblNewLabel_142.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_142.setText("%");
		
		txt_dc_rate = new Text(composite_71, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_dc_rate = new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1);
		gd_txt_dc_rate.widthHint = 40;
		txt_dc_rate.setLayoutData(gd_txt_dc_rate);
		
		lblNewLabel_144 = new Label(composite_71, SWT.NONE);
		lblNewLabel_144.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_144.setText("%");
		
		txt_float_dc = new Text(composite_71, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_float_dc = new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1);
		gd_txt_float_dc.widthHint = 40;
		txt_float_dc.setLayoutData(gd_txt_float_dc);
		
		lblNewLabel_146 = new Label(composite_71, SWT.NONE);
		lblNewLabel_146.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_146.setText("원");
		
		txt_margin_rate = new Text(composite_71, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_margin_rate = new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1);
		gd_txt_margin_rate.widthHint = 40;
		txt_margin_rate.setLayoutData(gd_txt_margin_rate);
		
		lblNewLabel_148 = new Label(composite_71, SWT.NONE);
		lblNewLabel_148.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_148.setText("%");
		
		txt_commission_rate = new Text(composite_71, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_commission_rate = new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1);
		gd_txt_commission_rate.widthHint = 40;
		txt_commission_rate.setLayoutData(gd_txt_commission_rate);
		
		lblNewLabel_150 = new Label(composite_71, SWT.NONE);
		lblNewLabel_150.setText("%");
		
		lblNewLabel_48 = new Label(group_2, SWT.NONE);
		lblNewLabel_48.setText("   상품명 앞 추가문구");
		
		composite_39 = new Composite(group_2, SWT.NONE);
		composite_39.setLayout(new GridLayout(1, false));
		composite_39.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_start = new Text(composite_39, SWT.BORDER);
		GridData gd_txt_start = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_start.widthHint = 750;
		txt_start.setLayoutData(gd_txt_start);
		
		lblNewLabel_49 = new Label(group_2, SWT.NONE);
		lblNewLabel_49.setText("   상품명 뒷 추가문구");
		
		Composite composite_40 = new Composite(group_2, SWT.NONE);
		composite_40.setLayout(new GridLayout(1, false));
		composite_40.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_end = new Text(composite_40, SWT.BORDER);
		GridData gd_txt_end = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_end.widthHint = 750;
		txt_end.setLayoutData(gd_txt_end);
		
		lblNewLabel_47 = new Label(group_2, SWT.NONE);
		lblNewLabel_47.setText("   상품설명 상단 추가문구");
		
		composite_38 = new Composite(group_2, SWT.NONE);
		composite_38.setLayout(new GridLayout(1, false));
		composite_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_top = new Text(composite_38, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		GridData gd_txt_top = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_top.widthHint = 700;
		gd_txt_top.heightHint = 70;
		txt_top.setLayoutData(gd_txt_top);
		
		lblNewLabel_46 = new Label(group_2, SWT.NONE);
		lblNewLabel_46.setText("   상품설명 하단 추가문구");
		
		composite_31 = new Composite(group_2, SWT.NONE);
		composite_31.setLayout(new GridLayout(1, false));
		composite_31.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_bottom = new Text(composite_31, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		GridData gd_txt_bottom = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_bottom.heightHint = 70;
		gd_txt_bottom.widthHint = 700;
		txt_bottom.setLayoutData(gd_txt_bottom);
		
		// Paid and extra services group with three columns: caption, sub-caption or content, and
		// content.
		group = new Group(container, SWT.NONE);
		group.setLayout(new GridLayout(3, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		group.setText("\u25A0 [유료 및 부가서비스]");
		
		lblNewLabel_31 = new Label(group, SWT.NONE);
		lblNewLabel_31.setText("   판매자 부담할인");
		
		composite_24 = new Composite(group, SWT.NONE);
		composite_24.setLayout(new GridLayout(9, false));
		composite_24.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		btn_sellerburden1 = new Button(composite_24, SWT.RADIO);
		btn_sellerburden1.setText("미사용");
		// All three radios call setSellerDiscount, which hides the amount and period when "not
		// used" is chosen and switches the unit label between won and percent.
		btn_sellerburden1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSellerDiscount();
			}
		});
		
		btn_sellerburden2 = new Button(composite_24, SWT.RADIO);
		btn_sellerburden2.setText("정액");
		btn_sellerburden2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSellerDiscount();
			}
		});

		btn_sellerburden3 = new Button(composite_24, SWT.RADIO);
		btn_sellerburden3.setText("정율\t");
		btn_sellerburden3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSellerDiscount();
			}
		});
		
		txt_sellerburden1 = new Text(composite_24, SWT.BORDER);
		GridData gd_txt_sellerburden1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_sellerburden1.widthHint = 100;
		txt_sellerburden1.setLayoutData(gd_txt_sellerburden1);
		
		lblNewLabel_41 = new Label(composite_24, SWT.NONE);
		lblNewLabel_41.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_41.setText(" 원 | 기간 : ");
		
		txt_sellerburden2 = new Text(composite_24, SWT.BORDER);
		GridData gd_txt_sellerburden2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_sellerburden2.widthHint = 100;
		txt_sellerburden2.setLayoutData(gd_txt_sellerburden2);
		txt_sellerburden2.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_sellerburden2);
				calander.open();
			}
		});
		
		lblNewLabel_45 = new Label(composite_24, SWT.NONE);
		lblNewLabel_45.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_45.setText(" ~ ");
		
		txt_sellerburden3 = new Text(composite_24, SWT.BORDER);
		GridData gd_txt_sellerburden3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_sellerburden3.widthHint = 100;
		txt_sellerburden3.setLayoutData(gd_txt_sellerburden3);
		txt_sellerburden3.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_sellerburden3);
				calander.open();
			}
		});
		
		// Clears only the two period dates; the discount amount stays.
		btn_sellerburdendel = new Button(composite_24, SWT.NONE);
		btn_sellerburdendel.setText("삭제");
		btn_sellerburdendel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_sellerburden2.setText("");
				txt_sellerburden3.setText("");
			}
		});

		lblNewLabel_32 = new Label(group, SWT.NONE);
		lblNewLabel_32.setText("   특별할인(우수/복수)");
		
		composite_14 = new Composite(group, SWT.NONE);
		composite_14.setLayout(new GridLayout(2, false));
		composite_14.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		btn_spcdiscountN = new Button(composite_14, SWT.RADIO);
		btn_spcdiscountN.setText("미사용");
		// Both radios call setSpecialDiscount, which enables or disables the whole
		// special-discount block without clearing its values.
		btn_spcdiscountN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSpecialDiscount();
			}
		});
		
		btn_spcdiscountY = new Button(composite_14, SWT.RADIO);
		btn_spcdiscountY.setText("사용");
		btn_spcdiscountY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSpecialDiscount();
			}
		});
		
		composite_21 = new Composite(composite_14, SWT.NONE);
		composite_21.setLayout(new GridLayout(5, false));
		composite_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		lb_spcdis1 = new Label(composite_21, SWT.NONE);
		lb_spcdis1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		lb_spcdis1.setText("   적용기간");
		
		txt_spcdis1 = new Text(composite_21, SWT.BORDER);
		GridData gd_txt_spcdis1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_spcdis1.widthHint = 100;
		txt_spcdis1.setLayoutData(gd_txt_spcdis1);
		txt_spcdis1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_spcdis1);
				calander.open();
			}
		});
		
		lb_spcdis2 = new Label(composite_21, SWT.NONE);
		lb_spcdis2.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lb_spcdis2.setText(" ~ ");
		
		txt_spcdis2 = new Text(composite_21, SWT.BORDER);
		GridData gd_txt_spcdis2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_spcdis2.widthHint = 100;
		txt_spcdis2.setLayoutData(gd_txt_spcdis2);
		txt_spcdis2.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_spcdis2);
				calander.open();
			}
		});
		
		btn_spcdisdelete = new Button(composite_21, SWT.NONE);
		btn_spcdisdelete.setText("삭제");
		btn_spcdisdelete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_spcdis1.setText("");
				txt_spcdis2.setText("");
			}
		});
		
		lb_spcdis3 = new Label(composite_21, SWT.NONE);
		lb_spcdis3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lb_spcdis3.setText("* ESM 옥션 2.0은 적용기간을 상품 판매기간 이내로 설정합니다.\r\n   판매기간보다 적용기간이 적고, 적용기간 시작일이 상품등록 송신일보다 이전인 경우\r\n   시작일은 등록 송신일로 반영됩니다.\r\n   (임의생성인 경우 수정 송신일로 반영됩니다.)");
		lb_spcdis3.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lb_spcdis4 = new Label(composite_21, SWT.NONE);
		GridData gd_lb_spcdis4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
		gd_lb_spcdis4.widthHint = 150;
		lb_spcdis4.setLayoutData(gd_lb_spcdis4);
		lb_spcdis4.setText("   적용대상");
		
		composite_22 = new Composite(composite_21, SWT.NONE);
		composite_22.setLayout(new GridLayout(3, false));
		composite_22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		
		lb_spcdis5 = new Label(composite_22, SWT.NONE);
		lb_spcdis5.setText("우수회원 - 구매등급 'VIP' 이상 : 구매수량당 ");
		
		txt_spcdis3 = new Text(composite_22, SWT.BORDER);
		GridData gd_txt_spcdis3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_spcdis3.widthHint = 100;
		txt_spcdis3.setLayoutData(gd_txt_spcdis3);
		
		lb_spcdis6 = new Label(composite_22, SWT.NONE);
		lb_spcdis6.setText(" 원 할인(100원 단위 입력)");
		
		composite_23 = new Composite(composite_21, SWT.NONE);
		composite_23.setLayout(new GridLayout(5, false));
		composite_23.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		
		lb_spcdis7 = new Label(composite_23, SWT.NONE);
		lb_spcdis7.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lb_spcdis7.setText("복수구매할인 주문수량 - 주문수량 ");
		
		// The quantity is stored as its index, not its text: choosing "4" saves "2", and init
		// selects back by that index.
		cb_spcdis1 = new Combo(composite_23, SWT.NONE);
		cb_spcdis1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_spcdis1.setItems(new String[] {"2", "3", "4", "5"});
		cb_spcdis1.select(0);
		
		lb_spcdis8 = new Label(composite_23, SWT.NONE);
		lb_spcdis8.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lb_spcdis8.setText(" : 구매수량당 ");
		
		txt_spcdis4 = new Text(composite_23, SWT.BORDER);
		GridData gd_txt_spcdis4 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_spcdis4.widthHint = 100;
		txt_spcdis4.setLayoutData(gd_txt_spcdis4);
		
		lb_spcdis9 = new Label(composite_23, SWT.NONE);
		lb_spcdis9.setText("원 할인(100원 단위 입력)");
		
		lblNewLabel_33 = new Label(group, SWT.NONE);
		lblNewLabel_33.setText("   판매자 지급 스마일캐시");
		
		composite_13 = new Composite(group, SWT.NONE);
		composite_13.setLayout(new GridLayout(5, false));
		composite_13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		btn_smilecashN = new Button(composite_13, SWT.RADIO);
		btn_smilecashN.setText("미사용");
		// Both radios call setSmileCash, which shows the rate input only when "used" is selected.
		btn_smilecashN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSmileCash();
			}
		});
		
		btn_smilecashY = new Button(composite_13, SWT.RADIO);
		btn_smilecashY.setText("사용");
		btn_smilecashY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSmileCash();
			}
		});
		
		lblNewLabel_39 = new Label(composite_13, SWT.NONE);
		lblNewLabel_39.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_39.setText("\t적립률 : ");
		
		txt_smilecash = new Text(composite_13, SWT.BORDER);
		GridData gd_txt_smilecash = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_smilecash.widthHint = 100;
		txt_smilecash.setLayoutData(gd_txt_smilecash);
		
		lblNewLabel_40 = new Label(composite_13, SWT.NONE);
		lblNewLabel_40.setText(" % 적립");
		
		// Spans three rows so that the period row, the amount row and the note all sit to its
		// right. The use-flag caption then starts a fresh row in column one.
		lblNewLabel_34 = new Label(group, SWT.NONE);
		lblNewLabel_34.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 3));
		lblNewLabel_34.setText("   나눔쇼핑");
		
		lblNewLabel_37 = new Label(group, SWT.NONE);
		GridData gd_lblNewLabel_37 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_37.widthHint = 150;
		lblNewLabel_37.setLayoutData(gd_lblNewLabel_37);
		lblNewLabel_37.setText("   적용기간");
		
		composite_11 = new Composite(group, SWT.NONE);
		composite_11.setLayout(new GridLayout(4, false));
		composite_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_sharingperiodst = new Text(composite_11, SWT.BORDER);
		GridData gd_txt_sharingperiodst = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_sharingperiodst.widthHint = 100;
		txt_sharingperiodst.setLayoutData(gd_txt_sharingperiodst);
		txt_sharingperiodst.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_sharingperiodst);
				calander.open();
			}
		});
		
		lblNewLabel_38 = new Label(composite_11, SWT.NONE);
		lblNewLabel_38.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_38.setText(" ~ ");
		
		txt_sharingperioden = new Text(composite_11, SWT.BORDER);
		GridData gd_txt_sharingperioden = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_sharingperioden.widthHint = 100;
		txt_sharingperioden.setLayoutData(gd_txt_sharingperioden);
		txt_sharingperioden.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_sharingperioden);
				calander.open();
			}
		});
		
		btn_sharingdelete = new Button(composite_11, SWT.NONE);
		btn_sharingdelete.setText("삭제");
		btn_sharingdelete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_sharingperiodst.setText("");
				txt_sharingperioden.setText("");
			}
		});
		
		lblNewLabel_36 = new Label(group, SWT.NONE);
		GridData gd_lblNewLabel_36 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_36.widthHint = 150;
		lblNewLabel_36.setLayoutData(gd_lblNewLabel_36);
		lblNewLabel_36.setText("   나눔금액");
		
		composite_10 = new Composite(group, SWT.NONE);
		composite_10.setLayout(new GridLayout(1, false));
		composite_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_sharingprc = new Text(composite_10, SWT.BORDER);
		GridData gd_txt_sharingprc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_sharingprc.widthHint = 200;
		txt_sharingprc.setLayoutData(gd_txt_sharingprc);
		
		lblNewLabel_35 = new Label(group, SWT.NONE);
		lblNewLabel_35.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_35.setText("   * ESM 옥션 2.0은 지원되지 않는 항목입니다.");
		lblNewLabel_35.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		label_35 = new Label(group, SWT.NONE);
		label_35.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_35.setText("※ 사용여부");
		
		composite_4 = new Composite(group, SWT.NONE);
		composite_4.setLayout(new GridLayout(1, false));
		composite_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Index 0 is a prompt that okPressed rejects. Index 1 saves "Y" and index 2 saves "N".
		cb_whether = new Combo(composite_4, SWT.NONE);
		cb_whether.setItems(new String[] {"사용여부", "사용중", "미사용"});
		cb_whether.select(0);
		
		new Label(group, SWT.NONE);
		

		
		// Expanding in both directions lets the content fill the viewport. setMinSize in the
		// resize listener then decides when scroll bars take over.
		scrolledComposite.setContent(container);
		scrolledComposite.setExpandHorizontal(true);
	    scrolledComposite.setExpandVertical(true);
        scrolledComposite.setAlwaysShowScrollBars(true);
        
        // On each resize, the minimum size is recomputed from the parent's preferred size at the
        // current client width, so the scroll range follows the height of the rewrapped form.
        scrolledComposite.addListener(SWT.Resize, event -> {
            int width = scrolledComposite.getClientArea().width;
            scrolledComposite.setMinSize(parent.computeSize(width, SWT.DEFAULT));
        });
		// Order matters. setIdcheck fills the account and courier combos before init selects
		// stored values in them. The toggle helpers run after init because setSelection does not
		// fire selection listeners, so widget states would not follow the loaded radios otherwise.
		setIdcheck();
        init();
        setShipCostMethodSetting();
        setPreSale();
        setSellerProdcd();
        setSellerDiscount();
        setSpecialDiscount();
        setSmileCash();
		
		return scrolledComposite;
	}


    /**
     * Looks up the return address for the selected account. It splits the packed account value,
     * logs in with the full list, then fetches one address and adds it at position 0. Any failure
     * is printed to the stack trace without a message to the user.
     */
    protected void getAutionReturnAddress() {
        String sel = scb_idcheck.getSelectionValue();
        // Nothing is fetched without an account; the user is told to choose one first.
        if(sel.isEmpty()) {
            MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하신 후에 진행하여 주시기 바랍니다.");
            return;
        }
        // split drops trailing empty strings. If the account value is "c5,c1,c4,c0," with an empty
        // last column, the list has four elements and index 3 is still "c0". If the last two
        // columns are empty, the list has three elements and get(3) throws, ending in the catch.
        List<String> selData = Arrays.asList(sel.split(","));

        try {
            // Element 3 (the account's first column) selects the register bean, and urlLogin
            // receives the whole split list before the address call.
            ProductService service = new ProductService(ProductFactory.getRegisterBean(selData.get(3)));
            service.urlLogin(selData);

            String address = AuctionProductRegService.getReturnAddress(selData.get(1));
            // The returned address is used as both value and label and inserted at the top. It is
            // not selected here, so the user still has to pick it.
            scb_retNexchaddr.add(address,address, 0);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }
    /**
     * Same account parsing and login as the return-address search. The fetched list of ship-from
     * addresses is then added to the combo at positions 0, 1, 2 ... in the order returned.
     */
    protected void getAutionAddress() {
        String sel = scb_idcheck.getSelectionValue();
        if(sel.isEmpty()) {
            MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하신 후에 진행하여 주시기 바랍니다.");
            return;
        }
        List<String> selData = Arrays.asList(sel.split(","));

        try {
            ProductService service = new ProductService(ProductFactory.getRegisterBean(selData.get(3)));
            service.urlLogin(selData);

            List<String> address = AuctionProductRegService.getActionAddress(selData.get(1));
            // Each address is used as both value and label. An empty result adds nothing.
            for(int i=0; i<address.size();i++) {
                scb_address.add(address.get(i),address.get(i), i);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Shows the shipping-date caption and box only when "used" is selected. With neither radio
     * selected, both stay hidden.
     */
    protected void setPreSale() {
        if(btn_presaleY.getSelection()) {
            txt_presale.setVisible(true);
            lblNewLabel_139.setVisible(true);

        }else {
            txt_presale.setVisible(false);
            lblNewLabel_139.setVisible(false);
        }
    }

    protected void setSellerProdcd() {
        // Only index 2 enables the code field. Every other index, including -1 for no selection,
        // disables it.
        if(cb_sellerprodcd.getSelectionIndex() == 2) {
            txt_sellerprodcd.setEnabled(true);
        }else {
            txt_sellerprodcd.setEnabled(false);
        }
    }

    /**
     * "Not used" hides the amount, period and delete button. Any other state shows them, labelled
     * in won for the fixed-amount radio and in percent otherwise. With no radio selected the else
     * branch runs, so the fields appear with the percent label.
     */
    protected void setSellerDiscount() {
        if(btn_sellerburden1.getSelection() ) {
            txt_sellerburden1.setVisible(false);
            lblNewLabel_41.setVisible(false);
            txt_sellerburden2.setVisible(false);
            lblNewLabel_45.setVisible(false);
            txt_sellerburden3.setVisible(false);
            btn_sellerburdendel.setVisible(false);
        }else {
            // The unit label follows the radio: fixed amount ("02") reads won, rate ("03") reads
            // percent.
            if(btn_sellerburden2.getSelection())  lblNewLabel_41.setText(" 원 | 기간 : ");
            else lblNewLabel_41.setText(" % | 기간 : ");

            txt_sellerburden1.setVisible(true);
            lblNewLabel_41.setVisible(true);
            txt_sellerburden2.setVisible(true);
            lblNewLabel_45.setVisible(true);
            txt_sellerburden3.setVisible(true);
            btn_sellerburdendel.setVisible(true);
        }
    }
    /**
     * Only the enabled state changes. Values typed earlier stay in the disabled widgets, and
     * okPressed reads them only when "used" is selected.
     */
    protected void setSpecialDiscount() {
        if(btn_spcdiscountY.getSelection() ) {
            lb_spcdis1.setEnabled(true);
            txt_spcdis1.setEnabled(true);
            lb_spcdis2.setEnabled(true);
            txt_spcdis2.setEnabled(true);
            btn_spcdisdelete.setEnabled(true);
            lb_spcdis3.setEnabled(true);
            lb_spcdis4.setEnabled(true);
            lb_spcdis5.setEnabled(true);
            txt_spcdis3.setEnabled(true);
            lb_spcdis6.setEnabled(true);
            lb_spcdis7.setEnabled(true);
            cb_spcdis1.setEnabled(true);
            lb_spcdis8.setEnabled(true);
            txt_spcdis4.setEnabled(true);
            lb_spcdis9.setEnabled(true);
        }else {
            lb_spcdis1.setEnabled(false);
            txt_spcdis1.setEnabled(false);
            lb_spcdis2.setEnabled(false);
            txt_spcdis2.setEnabled(false);
            btn_spcdisdelete.setEnabled(false);
            lb_spcdis3.setEnabled(false);
            lb_spcdis4.setEnabled(false);
            lb_spcdis5.setEnabled(false);
            txt_spcdis3.setEnabled(false);
            lb_spcdis6.setEnabled(false);
            lb_spcdis7.setEnabled(false);
            cb_spcdis1.setEnabled(false);
            lb_spcdis8.setEnabled(false);
            txt_spcdis4.setEnabled(false);
            lb_spcdis9.setEnabled(false);
        }
    }
    /**
     * Visibility, not enabled state, is toggled here, so the rate row disappears entirely when
     * cash is not used.
     */
    protected void setSmileCash() {
        if(btn_smilecashY.getSelection() ) {
            lblNewLabel_39.setVisible(true);
            txt_smilecash.setVisible(true);
            lblNewLabel_40.setVisible(true);
        }else {
            lblNewLabel_39.setVisible(false);
            txt_smilecash.setVisible(false);
            lblNewLabel_40.setVisible(false);
        }
    }
	
	/*****************************************************
	 *                      초기화
	 ****************************************************/
	private void init(){
		// With a record, each stored field is copied into its widget; without one, the else branch
		// sets defaults. A switch on a String throws NullPointerException for a null value, and
		// init has no catch, so every code getter must return a non-null string. Codes with no
		// matching case leave the group unselected.
		if(dto != null){
					
			
			txt_title.setText(dto.getTitle());
			txt_memo.setText(dto.getMemo());
			// Selects the stored account by exact text match among the combo's current items. It
			// finds nothing unless setIdcheck has already filled the combo.
			this.setidsetting(dto.getShopid());
			/*****************************************************
			 *                         판매방식
			 ****************************************************/
			switch(dto.getSelmthdcd()){
				// Any code other than "01" clears the only sale-type radio.
				case "01" :btn_fixed.setSelection(true);break;
				default : btn_fixed.setSelection(false);break;
			}
			
			txt_requiredinfo.setText(dto.getValue1());
			txt_brandcateg.setText(dto.getValue2());
			switch(dto.getValue3()){
				case "01" :btn_soho1.setSelection(true);break;
				case "02" :btn_soho2.setSelection(true);break;
				case "03" :btn_soho3.setSelection(true);break;
				case "04" :btn_soho4.setSelection(true);break;
			}
			txt_soho1.setText(dto.getValue4());
			txt_soho2.setText(dto.getValue5());
			txt_soho3.setText(dto.getValue6());
			txt_soho4.setText(dto.getValue7());
			
			switch(dto.getValue8()){
				case "01" :btn_sellernick1.setSelection(true);break;
				case "02" :btn_sellernick2.setSelection(true);break;
			}
			switch(dto.getValue9()){
				case "01" :btn_mdcadallog1.setSelection(true);break;
				case "02" :btn_mdcadallog2.setSelection(true);break;
			}
			txt_modelnm.setText(dto.getValue10());
			
			switch(dto.getValue11()){
				case "Y" :btn_modeleditY.setSelection(true);break;
				case "N" :btn_modeleditN.setSelection(true);break;
			}
			txt_esmbrand.setText(dto.getValue12());
			switch(dto.getProdstatcd()){
				case "01" :btn_new.setSelection(true);break;
				case "02" :btn_used.setSelection(true);break;
				case "03" :btn_return.setSelection(true);break;
			}
			// The used period is restored only for state "02", matching okPressed, which saves "0"
			// for other states.
			if(dto.getProdstatcd().equals("02")) { txt_used.setText(dto.getUsedperiod()); }
			txt_coupone.setText(dto.getValue13());
			switch(dto.getMaximumqtytyp()){
				case "01" :btn_max1.setSelection(true);break;
				case "02" :btn_max2.setSelection(true);break;
				case "03" :btn_max3.setSelection(true);break;
				case "04" :btn_max4.setSelection(true);break;
			}
			// Types "02" and "04" restore only the quantity, type "03" restores quantity and
			// period, and "01" leaves both boxes empty.
			if(dto.getMaximumqtytyp().equals("02") || dto.getMaximumqtytyp().equals("04")) { txt_max1.setText(dto.getLimitqty()); }
			else if(dto.getMaximumqtytyp().equals("03")) { txt_max1.setText(dto.getLimitqty()); txt_max2.setText(dto.getLimittime()); }
			switch(dto.getOptexhibition()){
				case "01" : btn_optexhi1.setSelection(true);break;
				case "02" : btn_optexhi2.setSelection(true);break;
			}
			switch(dto.getValue14()){
				case "01" : btn_opt1.setSelection(true);break;
				case "02" : btn_opt2.setSelection(true);break;
				case "03" : btn_opt3.setSelection(true);break;
			}
			// An empty string fills nothing. A value without commas goes wholly into the first
			// box.
			if(!dto.getInputtypopt().equals("")){
				if(dto.getInputtypopt().contains(",")){
					String [] size = dto.getInputtypopt().split(",");
					// One to five pieces fill that many boxes in order: "red,L" puts "red" in box
					// 1 and "L" in box 2. Six or more pieces match no case and leave every box
					// empty, and trailing empty pieces are dropped by split.
					switch(size.length){
					case 1 : txt_opt1.setText(size[0]); break;
					case 2 : txt_opt1.setText(size[0]); txt_opt2.setText(size[1]); break;
					case 3 : txt_opt1.setText(size[0]); txt_opt2.setText(size[1]); txt_opt3.setText(size[2]); break;
					case 4 : txt_opt1.setText(size[0]); txt_opt2.setText(size[1]); txt_opt3.setText(size[2]); txt_opt4.setText(size[3]); break;
					case 5 : txt_opt1.setText(size[0]); txt_opt2.setText(size[1]); txt_opt3.setText(size[2]); txt_opt4.setText(size[3]); txt_opt5.setText(size[4]); break;
					}
				}
				else{
					txt_opt1.setText(dto.getInputtypopt());
				}
			}
			switch(dto.getValue15()){
				case "Y" : btn_addprodY.setSelection(true);break;
				case "N" : btn_addprodN.setSelection(true);break;
			}
			
			/*****************************************************
			 *                      판매기간
			 ****************************************************/
			switch(dto.getSalesperiod()){
			case "01" : btn_period1.setSelection(true);break;
			case "02" : btn_period2.setSelection(true);break;
			case "03" : btn_period3.setSelection(true);break;
			case "04" : btn_period4.setSelection(true);break;
			case "05" : btn_period5.setSelection(true);break;
			case "06" : btn_period6.setSelection(true);break;
			}
			
			switch(dto.getPre_sale()){
			case "Y" : btn_presaleY.setSelection(true);break;
			case "N" : btn_presaleN.setSelection(true);break;
			}
			txt_presale.setText(dto.getValue16());
			
			// Each stored index is parsed with Integer.parseInt, so a non-numeric value throws
			// NumberFormatException out of init. SWT ignores an out-of-range index and keeps the
			// current selection.
			cb_img.select((Integer.parseInt(dto.getImage())));
			cb_prodinfo.select((Integer.parseInt(dto.getProdinfoarea())));
			cb_addconf.select((Integer.parseInt(dto.getProdadditional())));
			cb_advert.select((Integer.parseInt(dto.getPromotion())));
			
			
			/*****************************************************
			 *                   상품성격정보
			 ****************************************************/ 
			switch(dto.getAdultgoods()){
				case "Y" : btn_adultY.setSelection(true);break;
				case "N" : btn_adultN.setSelection(true);break;
			}
			
			switch(dto.getChildprod()){
				case "01" : btn_child1.setSelection(true);break;
				case "02" : btn_child2.setSelection(true);break;
				case "03" : btn_child3.setSelection(true);break;
			}
			
			switch(dto.getHomeholdprod()){
				case "01" : btn_life1.setSelection(true);break;
				case "02" : btn_life2.setSelection(true);break;
				case "03" : btn_life3.setSelection(true);break;
			}
			
			switch(dto.getElectrical()){
				case "01" : btn_electric1.setSelection(true);break;
				case "02" : btn_electric2.setSelection(true);break;
				case "03" : btn_electric3.setSelection(true);break;
			}
			
			switch(dto.getChemistry()){
				case "01" : btn_biocidal1.setSelection(true);break;
				case "02" : btn_biocidal2.setSelection(true);break;
				case "03" : btn_biocidal3.setSelection(true);break;
			}
			
			switch(dto.getEco()){
				case "Y" : btn_ecoY.setSelection(true);break;
				case "N" : btn_ecoN.setSelection(true);break;
			}
			
			switch(dto.getMedical()){
				case "Y" : btn_mediY.setSelection(true);break;
				case "N" : btn_mediN.setSelection(true);break;
			}

			/*****************************************************
			 *                     원산지
			 ****************************************************/
			switch(dto.getOrigin()){
				case "01" : btn_orgin1.setSelection(true);break;
				case "02" : btn_orgin2.setSelection(true);break;
				case "03" : btn_orgin3.setSelection(true);break;
				case "04" : btn_orgin4.setSelection(true);break;
				case "05" : btn_orgin5.setSelection(true);break;
			}
			
			switch(dto.getMultiorigin()){
				case "Y" : btn_multiorgY.setSelection(true);break;
				case "N" : btn_multiorgN.setSelection(true);break;
			}
			
			/*****************************************************
			 *                    A/S
			 ****************************************************/
			txt_asdtl.setText(dto.getAsdtl());
			
			/*****************************************************
			 *                    배송
			 ****************************************************/
			txt_shippolicy.setText(dto.getShippingpolicy());
			
			switch(dto.getShippingmethod()){
				case "01" : btn_shipmethod1.setSelection(true);break;
				case "02" : btn_shipmethod2.setSelection(true);break;
				case "03" : btn_shipmethod3.setSelection(true);break;
			}
			
			// Looks the stored courier up by value among the entries that setIdcheck gave the
			// courier wrapper.
			scb_express.selectValue(dto.getExpress());
			
			switch(dto.getValue17()){
				case "01" : btn_visit1.setSelection(true);break;
				case "02" : btn_visit2.setSelection(true);break;
				case "03" : btn_visit3.setSelection(true);break;
				case "04" : btn_visit4.setSelection(true);break;
			}
			
			// Only the box belonging to the chosen option is restored: the amount for "03", the
			// gift text for "04".
			if(dto.getValue17().equals("03")) { txt_visit3_1.setText(dto.getValue69()); }
			else if(dto.getValue17().equals("04")) { txt_visit4_1.setText(dto.getValue70()); }
			txt_visit5.setText(dto.getValue18());
			
			txt_quick1.setText(dto.getValue19());
			txt_quick2.setText(dto.getValue20());
			txt_quick3.setText(dto.getValue21());
			
			switch(dto.getValue22()){
				case "01" : btn_reg1.setSelection(true); break;
				case "02" : btn_reg2.setSelection(true); break;
				case "03" : btn_reg3.setSelection(true); break;
			}
			
			// The normalized fee is written back into the original record, not the widget.
			// okPressed saves a new object, so this changes only the in-memory copy held by the
			// opener.
			if(dto.getValue22().equals("03")) { txt_reg1.setText(dto.getValue23()); dto.setValue23(setNumberFormat(txt_reg1.getText())); }
			
			// The stored ship-from address becomes entry 0 and is selected, so okPressed's
			// non-blank check passes without a new search when the record had an address.
			scb_address.add(dto.getOutaddr(), dto.getOutaddr(), 0);
			scb_address.select(0);
			
			switch(dto.getBundledyn()){
				case "Y" : btn_shipcostmethod1.setSelection(true);break;
				case "N" : btn_shipcostmethod2.setSelection(true);break;
			}
			
			// Bundled records restore the charging rule and template. Per-product records restore
			// cost type, amounts and prepayment instead, mirroring the branch okPressed saved.
			if(dto.getBundledyn().equals("Y")){
				cb_roud.select((Integer.parseInt(dto.getBundlemaxnmin())));
				txt_template.setText(dto.getTemplate());
			}
			else{
				switch(dto.getDelvcosttyp()){
					case "01" : btn_costtyp1.setSelection(true);break;
					case "02" : btn_costtyp2.setSelection(true);break;
					case "03" : btn_costtyp3.setSelection(true);break;
					case "04" : btn_costtyp4.setSelection(true);break;
				}
				
				if(dto.getDelvcosttyp().equals("02")) { txt_cost2_1.setText(dto.getDelvcost()); } 
				else if(dto.getDelvcosttyp().equals("03")) { txt_cost3_1.setText(dto.getDelvcost()); txt_cost3_2.setText(dto.getDelvfreecost()); }
				else if(dto.getDelvcosttyp().equals("04")) { switch(dto.getCostdiscount()) {
						case "01" : btn_costsale1.setSelection(true);break;
						case "02" : btn_costsale2.setSelection(true);break;				
					}
					
					txt_cost4_1.setText(dto.getValue24());
					txt_cost4_3.setText(dto.getValue25());
					txt_cost4_5.setText(dto.getValue26());
					txt_cost4_7.setText(dto.getValue27());
					txt_cost4_9.setText(dto.getValue28());
					txt_cost4_2.setText(dto.getValue29());
					txt_cost4_4.setText(dto.getValue30());
					txt_cost4_6.setText(dto.getValue31());
					txt_cost4_8.setText(dto.getValue32());
					txt_cost4_10.setText(dto.getValue33());
				}
				// Prepayment is restored only for per-product shipping, because bundled saves do
				// not set it.
				cb_prepayment.select((Integer.parseInt(dto.getPrepayment())));
			}
			
			// The stored return address is added and then selected by value, so reopening shows it
			// without a new search.
			scb_retNexchaddr.add(dto.getRetnexchangeaddr(), dto.getRetnexchangeaddr(), 0);
			scb_retNexchaddr.selectValue(dto.getRetnexchangeaddr());
			txt_retdeliverycost.setText(dto.getRetnexchangecost());
			
			txt_delaytime.setText(dto.getOrderdelaytime());
			
			/*****************************************************
			 *                    사은품
			 ****************************************************/ 
			txt_health1.setText(dto.getValue34());
			txt_health2.setText(dto.getValue35());
			txt_health3.setText(dto.getValue36());
			
			// An empty code falls back to index 0. The typed code is restored only for index "2",
			// the direct-input item.
			cb_sellerprodcd.select((Integer.parseInt(dto.getValue37().equals("") ? "0" : dto.getValue37())));
			if(dto.getValue37().equals("2")) { txt_sellerprodcd.setText(dto.getValue38()); }
			txt_categ.setText(dto.getValue39());

			txt_gifts.setText(dto.getValue40());
			
			switch(dto.getValue41()){
				case "01" : btn_siteenro1.setSelection(true);break;
				case "02" : btn_siteenro2.setSelection(true);break;
			}
			
			switch(dto.getValue42()){
				case "01" : btn_sitecoupone1.setSelection(true);break;
				case "02" : btn_sitecoupone2.setSelection(true);break;
			}
			
			switch(dto.getValue43()){
				case "01" : btn_site1.setSelection(true);break;
				case "02" : btn_site2.setSelection(true);break;
			}
			
			
			txt_phoneurl.setText(dto.getValue44());
			
			/*****************************************************
			 *                    렌탈
			 ****************************************************/ 
			txt_rental1.setText(dto.getValue45());
			txt_rental2.setText(dto.getValue46());
			txt_rental3.setText(dto.getValue47());
			
			switch(dto.getValue48()){
				case "01" : btn_optmanager1.setSelection(true);break;
				case "02" : btn_optmanager2.setSelection(true);break;
				case "03" : btn_optmanager3.setSelection(true);break;
			}
			
			txt_other.setText(dto.getValue49());
			txt_start.setText(dto.getValue50());
			txt_end.setText(dto.getValue51());
			txt_top.setText(dto.getValue52());
			txt_bottom.setText(dto.getValue53());
			
			/*****************************************************
			 *                    셀러 부담 혜택
			 ****************************************************/ 
			switch(dto.getValue54()){
				case "01" : btn_sellerburden1.setSelection(true);break;
				case "02" : btn_sellerburden2.setSelection(true);break;
				case "03" : btn_sellerburden3.setSelection(true);break;
			}
			
			if(dto.getValue54().equals("02") || dto.getValue54().equals("03")) { 
				txt_sellerburden1.setText(dto.getValue55());
				txt_sellerburden2.setText(dto.getValue56());
				txt_sellerburden3.setText(dto.getValue57());
			}
			
			/*****************************************************
			 *                    스페셜 할인
			 ****************************************************/
			switch(dto.getValue58()){
				case "Y" : btn_spcdiscountY.setSelection(true);break;
				case "N" : btn_spcdiscountN.setSelection(true);break;
			}
			
			if(dto.getValue58().equals("Y")) {
				txt_spcdis1.setText(dto.getValue59());
				txt_spcdis2.setText(dto.getValue60());
				txt_spcdis3.setText(dto.getValue61());
				// The stored index, not the quantity, is parsed: "2" selects the third item, "4".
				cb_spcdis1.select((Integer.parseInt(dto.getValue62())));
				txt_spcdis4.setText(dto.getValue63());
			}
			/*****************************************************
			 *                    스마일캐쉬
			 ****************************************************/ 
			switch(dto.getValue64()){
				case "Y" : btn_smilecashY.setSelection(true);break;
				case "N" : btn_smilecashN.setSelection(true);break;
			}
			
			if(dto.getValue64().equals("Y")) { txt_smilecash.setText(dto.getValue65()); }
			
			/*****************************************************
			 *                    엘포인트 적립
			 ****************************************************/
			txt_sharingperiodst.setText(dto.getValue66());
			txt_sharingperioden.setText(dto.getValue67());
			txt_sharingprc.setText(dto.getValue68());
			txt_saller_dc_rate.setText(String.valueOf(dto.getSellerDc()));
			txt_dc_rate.setText(String.valueOf(dto.getDc()));
			txt_float_dc.setText(String.valueOf(dto.getFlatDc()));
			txt_margin_rate.setText(String.valueOf(dto.getMargin()));
			txt_commission_rate.setText(String.valueOf(dto.getCommission()));
			
			// Copies the three sharing fields back into the original record, with the price
			// normalized by setNumberFormat. The saved object is built separately in okPressed.
			dto.setValue66(txt_sharingperiodst.getText());
			dto.setValue67(txt_sharingperioden.getText());
			dto.setValue68(setNumberFormat(txt_sharingprc.getText()));
			
			/*****************************************************
			 *                    사용여부
			 ****************************************************/ 
			switch(dto.getUseyn()){
				// Any other use flag leaves the prompt at index 0, so okPressed will ask for a
				// choice before saving.
				case "Y" : cb_whether.select(1); break;
				case "N" : cb_whether.select(2); break;
			}
		}
		/*****************************************************
		 *                    기본
		 ****************************************************/ 
		else{
			// Defaults for a new record. Sales period, shipping method, origin, multi-origin,
			// option display, model source and shipping-cost type get no default. okPressed
			// therefore insists on a period, but with no shipping method chosen it saves the
			// fallback code "03".
			btn_fixed.setSelection(true);
			btn_soho1.setSelection(true);
			btn_sellernick1.setSelection(true);
			btn_modeleditY.setSelection(true);
			btn_new.setSelection(true);
			btn_max1.setSelection(true);
			btn_opt1.setSelection(true);
			btn_addprodY.setSelection(true);
			btn_presaleN.setSelection(true);
			btn_adultN.setSelection(true);
			btn_child1.setSelection(true);
			btn_life1.setSelection(true);
			btn_electric1.setSelection(true);
			btn_biocidal1.setSelection(true);
			btn_ecoN.setSelection(true);
			btn_mediN.setSelection(true);
			btn_shipcostmethod1.setSelection(true);
			btn_visit1.setSelection(true);
			btn_reg1.setSelection(true);
			btn_shipcostmethod1.setSelection(true);
			btn_siteenro1.setSelection(true);
			btn_sitecoupone1.setSelection(true);
			btn_site2.setSelection(true);
			btn_optmanager1.setSelection(true);
			btn_sellerburden1.setSelection(true);
			btn_spcdiscountN.setSelection(true);
			btn_smilecashN.setSelection(true);
		}
	}
	
	/**
	 * Scans cb_shopid's items and selects the first exact match. No match, an empty combo or a
	 * null argument leaves the selection unchanged, because equals(null) is false.
	 */
	void setidsetting(String info) {
 		
 	 	for(int i = 0 ; i < cb_shopid.getItems().length ; i++) {
 	 		String type = cb_shopid.getItems()[i];
	 		
 	 		// Setting the text and the index together keeps the editable combo's text in step with
 	 		// the selected item.
 	 		if(type.equals(info)) {
 	 			cb_shopid.setText(type);
 	 			cb_shopid.select(i);	
	 			break;
 	 		}
 	 	}
 	 }
	/**
	 * A selected bundle radio enables the charging rule and template widgets and disables every
	 * per-product cost widget; otherwise the states swap. With neither radio selected the else
	 * branch runs. Values remain in disabled widgets, and okPressed reads only the branch matching
	 * bundledyn.
	 */
	protected void setShipCostMethodSetting() {
		if(btn_shipcostmethod1.getSelection()) {
			lblNewLabel_6.setEnabled(true);
			cb_roud.setEnabled(true);
			// This is the template label: the field was reassigned in createDialogArea after it
			// first held the A/S caption.
			lblNewLabel_27.setEnabled(true);
			txt_template.setEnabled(true);
			btn_templatesearch.setEnabled(true);
			btn_templatedelete.setEnabled(true);
			
			btn_costtyp1.setEnabled(false);
			lblNewLabel_9.setEnabled(false);
			cb_prepayment.setEnabled(false);
			
			btn_costtyp2.setEnabled(false);
			txt_cost2_1.setEnabled(false);
			lblNewLabel_28.setEnabled(false);
			
			btn_costtyp3.setEnabled(false);
			txt_cost3_1.setEnabled(false);
			lblNewLabel_42.setEnabled(false);
			txt_cost3_2.setEnabled(false);
			lblNewLabel_43.setEnabled(false);

			btn_costtyp4.setEnabled(false);
			btn_costsale1.setEnabled(false);
			btn_costsale2.setEnabled(false);
			lblNewLabel_10.setEnabled(false);
			lblNewLabel_11.setEnabled(false);
			lblNewLabel_12.setEnabled(false);
			txt_cost4_1.setEnabled(false);
			lblNewLabel_17.setEnabled(false);
			txt_cost4_2.setEnabled(false);
			lblNewLabel_22.setEnabled(false);

			lblNewLabel_13.setEnabled(false);
			txt_cost4_3.setEnabled(false);
			lblNewLabel_18.setEnabled(false);
			txt_cost4_4.setEnabled(false);
			lblNewLabel_23.setEnabled(false);
			lblNewLabel_14.setEnabled(false);
			txt_cost4_5.setEnabled(false);
			lblNewLabel_19.setEnabled(false);
			txt_cost4_6.setEnabled(false);
			lblNewLabel_24.setEnabled(false);
			lblNewLabel_15.setEnabled(false);
			txt_cost4_7.setEnabled(false);
			lblNewLabel_20.setEnabled(false);
			txt_cost4_8.setEnabled(false);
			lblNewLabel_25.setEnabled(false);
			lblNewLabel_16.setEnabled(false);
			txt_cost4_9.setEnabled(false);
			lblNewLabel_21.setEnabled(false);
			txt_cost4_10.setEnabled(false);
			lblNewLabel_26.setEnabled(false);
		}else {
			lblNewLabel_6.setEnabled(false);
			cb_roud.setEnabled(false);
			lblNewLabel_27.setEnabled(false);
			txt_template.setEnabled(false);
			btn_templatesearch.setEnabled(false);
			btn_templatedelete.setEnabled(false);
			
			btn_costtyp1.setEnabled(true);
			lblNewLabel_9.setEnabled(true);
			cb_prepayment.setEnabled(true);
			
			btn_costtyp2.setEnabled(true);
			txt_cost2_1.setEnabled(true);
			lblNewLabel_28.setEnabled(true);
			
			btn_costtyp3.setEnabled(true);
			txt_cost3_1.setEnabled(true);
			lblNewLabel_42.setEnabled(true);
			txt_cost3_2.setEnabled(true);
			lblNewLabel_43.setEnabled(true);
			
			btn_costtyp4.setEnabled(true);
			btn_costsale1.setEnabled(true);
			btn_costsale2.setEnabled(true);
			lblNewLabel_10.setEnabled(true);
			lblNewLabel_11.setEnabled(true);
			lblNewLabel_12.setEnabled(true);
			txt_cost4_1.setEnabled(true);
			lblNewLabel_17.setEnabled(true);
			txt_cost4_2.setEnabled(true);
			lblNewLabel_22.setEnabled(true);
			
			lblNewLabel_13.setEnabled(true);
			txt_cost4_3.setEnabled(true);
			lblNewLabel_18.setEnabled(true);
			txt_cost4_4.setEnabled(true);
			lblNewLabel_23.setEnabled(true);
			lblNewLabel_14.setEnabled(true);
			txt_cost4_5.setEnabled(true);
			lblNewLabel_19.setEnabled(true);
			txt_cost4_6.setEnabled(true);
			lblNewLabel_24.setEnabled(true);
			lblNewLabel_15.setEnabled(true);
			txt_cost4_7.setEnabled(true);
			lblNewLabel_20.setEnabled(true);
			txt_cost4_8.setEnabled(true);
			lblNewLabel_25.setEnabled(true);
			lblNewLabel_16.setEnabled(true);
			txt_cost4_9.setEnabled(true);
			lblNewLabel_21.setEnabled(true);
			txt_cost4_10.setEnabled(true);
			lblNewLabel_26.setEnabled(true);
		}
		
	}
	/**
	 * datasource is the delivery list the constructor loaded; it is empty when that lookup failed,
	 * and the delivery combo then lists no entries.
	 */
	private void setIdcheck() {		
		// Each delivery entry becomes a CodeItem with its ID as code and its name as label. An
		// empty datasource gives the courier combo no entries.
		List<CodeItem> datas = datasource.stream().map(p -> new CodeItem(p.getDlvID(), p.getDivNM()))
		.collect(Collectors.toList());
		
		List<CodeItem> urlItem =  new ArrayList<CodeItem>();
		scb_express.setDataSource(datas);		

		ShoppingMallDao dao = new ShoppingMallDao();
		try {			
			List<List<String>> shoplist = new ArrayList<List<String>>();
			// Without a record, the first shop code from the list selects the accounts. If list is
			// also null or empty, the exception goes to the catch and the account combo gets no
			// entries.
			if(dto == null)
				shoplist = dao.getShopidListCheck(list.get(0));
			else 
				shoplist = dao.getShopidListCheck(dto.getShopcd());
				
			// the item code packs several account columns into one comma-separated value
			for (List<String> idche : shoplist) {
				// For a row [c0 ... c6], the code is "c5,c1,c4,c0,c6" and the label is c1. The
				// address searches read split index 1 (c1) and index 3 (c0) from that code.
				urlItem.add(new CodeItem(String.format("%s,%s,%s,%s,%s", idche.get(5),
						idche.get(1), idche.get(4), idche.get(0), idche.get(6)), idche.get(1)));
			}
			
			scb_idcheck.setDataSource(urlItem);							
		} catch (Exception e) {
			// The exception is only read. The courier combo was filled before the try, so it keeps
			// its data even when the account list fails.
			e.getStackTrace();
		}	
	}
	
	/**
	 * Refuses to open the policy search while the account combo sits on index 0, and otherwise
	 * passes the account text on.
	 */
	protected void setShippingPolicy() {
		if (cb_shopid.getSelectionIndex() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하신 후에 진행하여 주시기 바랍니다.");
			
		} else {
			// The shipping-policy dialog receives this dialog, whose public setShippingPolicyText
			// writes into the policy field, together with the same shop list, original record and
			// account text.
			ShopAuctionShippingPolicyDetail d = new ShopAuctionShippingPolicyDetail(getShell(), this, list, dto, 
					cb_shopid.getText());
			d.open();
		}
	}
	/**
	 * Checks title, account, sales period, shipping policy, ship-from address, delivery time and
	 * use flag in that order. It stops at the first failure with a message and a focus move, then
	 * maps every widget into a new record and inserts or updates it.
	 */
	@Override
	protected void okPressed() {
		// trim means a title of only spaces counts as empty.
		if(txt_title.getText().trim().length() == 0){
			MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하여 주시기 바랍니다.");
			txt_title.setFocus();
			return;
		}
		if (cb_shopid.getSelectionIndex() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하여 주시기 바랍니다.");
			cb_shopid.setFocus();
			return;
		}
		if(!btn_period1.getSelection() && !btn_period2.getSelection() && !btn_period3.getSelection() && !btn_period4.getSelection() && !btn_period5.getSelection() && !btn_period6.getSelection()){
			MessageDialog.openInformation(getShell(), TITLE, "판매기간을 선택하여 주시기 바랍니다.");
			btn_period1.setFocus();
			return;
		}
		if(txt_shippolicy.getText().trim().length() == 0){
			MessageDialog.openInformation(getShell(), TITLE, "발송정책을 입력하여 주시기 바랍니다.");
			txt_shippolicy.setFocus();
			return;
		}
		
		// The check reads the wrapper's selection value, so text typed into the combo without
		// choosing an entry may still be judged blank.
		if(scb_address.getSelectionValue().trim().length() == 0){
			MessageDialog.openInformation(getShell(), TITLE, "출하지를 입력하여 주시기 바랍니다.");
			combo.setFocus();
			return;
		}
		if(txt_delaytime.getText().trim().length() == 0){
			MessageDialog.openInformation(getShell(), TITLE, "주문후 예상 배송기간을 입력하여 주시기 바랍니다.");
			txt_asdtl.setFocus();
			return;
		}
		// Index 0 is the "use or not" prompt and cannot be saved.
		if(cb_whether.getSelectionIndex()==0){
			MessageDialog.openInformation(getShell(), TITLE, "사용여부를 선택하여 주시기 바랍니다.");
			cb_whether.setFocus();
			return;
		}
		// A new object shadows the field. From here on, "dto" is the record being saved and
		// "this.dto" is the original that decides insert or update.
		ShopProductAuctionAdditionDto dto = new ShopProductAuctionAdditionDto();
		
		dto.setTitle(txt_title.getText());
		dto.setShopid(cb_shopid.getText());
		dto.setMemo(txt_memo.getText());
		
		dto.setSelmthdcd(btn_fixed.getSelection()?"01":"");  //판매방식
		
		dto.setValue1(txt_requiredinfo.getText());   /////상품필수 정보
		dto.setValue2(txt_brandcateg.getText());  //브랜드 카테고리
		
		// Nested ternaries give the last code as fallback: with no SOHO radio selected, "04" is
		// saved. The other radio groups below follow the same pattern with their own last code.
		dto.setValue3(btn_soho1.getSelection()?"01":btn_soho2.getSelection()?"02":btn_soho3.getSelection()?"03":"04");   ///쇼호스트
		dto.setValue4(txt_soho1.getText());   //  쇼호스트-추가항목 1
		dto.setValue5(txt_soho2.getText());  //  쇼호스트-추가항목 2
		dto.setValue6(txt_soho3.getText());  //  쇼호스트-추가항목3
		dto.setValue7(txt_soho4.getText());  //  쇼호스트-추가항목 4
		
		dto.setValue8(btn_sellernick1.getSelection()?"01":"02");  //닉네임
		dto.setValue9(btn_mdcadallog1.getSelection()?"01":btn_mdcadallog2.getSelection()?"02":"");

		dto.setValue10(txt_modelnm.getText());  //모델명
		dto.setValue11(btn_modeleditY.getSelection()?"Y":"N");  //모델명 수정여부
		
		dto.setValue12(txt_esmbrand.getText());   //ESM브랜드  - 판매자코드
		
		dto.setProdstatcd(btn_new.getSelection()?"01":btn_used.getSelection()?"02":"03");   //상품상태 코드
		
		// Preset to "0" and replaced only for used products, so other states always save "0".
		dto.setUsedperiod("0");
		if(dto.getProdstatcd().equals("02"))
		dto.setUsedperiod(txt_used.getText());      // 중고 상품 사용기간

		dto.setLimitqty("0");
		dto.setLimittime("0");
		
		dto.setValue13(setNumberFormat(txt_coupone.getText()));

		// No radio or "no limit" gives "01". Quantity and period keep the "0" preset unless the
		// chosen type uses them.
		dto.setMaximumqtytyp(btn_max2.getSelection()?"02":btn_max3.getSelection()?"03":btn_max4.getSelection()?"04":"01");    //구매제한
		if(dto.getMaximumqtytyp().equals("02") || dto.getMaximumqtytyp().equals("04"))	
		dto.setLimitqty(setNumberFormat(txt_max1.getText()));  //1회 최대 구매수량
		else if(dto.getMaximumqtytyp().equals("03")){
			dto.setLimitqty(setNumberFormat(txt_max1.getText()));	//최대 구매수량
			dto.setLimittime(setNumberFormat(txt_max2.getText()));	//이내 구매제한
		}
		
		dto.setOptexhibition(btn_optexhi1.getSelection()?"01":btn_optexhi2.getSelection()?"02":"");   //옵션 값 표기
		
		dto.setValue14(btn_opt1.getSelection()?"01":btn_opt2.getSelection()?"02":"03");  //옵션 값
		
		// Blank boxes are skipped and later ones get a leading comma. So opt1 "red", blank opt2
		// and opt3 "L" give "red,L", which init reloads into boxes 1 and 2.
		String sear1 = txt_opt1.getText().trim().length()==0?"":txt_opt1.getText();
		String sear2 = txt_opt2.getText().trim().length()==0?"":","+txt_opt2.getText();
		String sear3 = txt_opt3.getText().trim().length()==0?"":","+txt_opt3.getText();
		String sear4 = txt_opt4.getText().trim().length()==0?"":","+txt_opt4.getText();
		String sear5 = txt_opt5.getText().trim().length()==0?"":","+txt_opt5.getText();
		
		// If box 1 is blank but box 2 holds "L", the result is ",L". Only the first box has no
		// leading comma.
		String inputtypopt = sear1+sear2+sear3+sear4+sear5;
		dto.setInputtypopt(inputtypopt);    /////옵션값 사용자 입력 텍스트
		
		dto.setValue15(btn_addprodY.getSelection()?"Y":"N");
		
		// The final "06" is reached only with the last radio selected, because validation already
		// required one of the six.
		dto.setSalesperiod(btn_period1.getSelection()?"01":btn_period2.getSelection()?"02":btn_period3.getSelection()?"03":btn_period4.getSelection()?"04":btn_period5.getSelection()?"05":"06");  //판매기간
		
		dto.setPre_sale(btn_presaleN.getSelection()?"N":"Y");
		dto.setValue16(txt_presale.getText());   ///예약판매 배송예정기일 
		
		// Combo choices are saved as index strings. A combo showing typed text with no selected
		// item gives "-1".
		dto.setImage(String.valueOf(cb_img.getSelectionIndex()));  //이미지 텍스트
		dto.setProdinfoarea(String.valueOf(cb_prodinfo.getSelectionIndex()));  //상품정보 제공공시 선택상품 군
		dto.setProdadditional(String.valueOf(cb_addconf.getSelectionIndex()));  //추가 상품 설정
		dto.setPromotion(String.valueOf(cb_advert.getSelectionIndex()));  //홍보 문구
		
		dto.setAdultgoods(btn_adultN.getSelection()?"N":"Y");   //어덜트용품
		dto.setChildprod(btn_child1.getSelection()?"01":btn_child2.getSelection()?"02":"03"); //어린이제품 여부
		dto.setHomeholdprod(btn_life1.getSelection()?"01":btn_life2.getSelection()?"02":"03");   //생활용품 설정
		dto.setElectrical(btn_electric1.getSelection()?"01":btn_electric2.getSelection()?"02":"03");   //전기용품
		dto.setChemistry(btn_biocidal1.getSelection()?"01":btn_biocidal2.getSelection()?"02":"03");
		dto.setEco(btn_ecoN.getSelection()?"N":"Y");   //친환경 인증 대상 여부
		dto.setMedical(btn_mediN.getSelection()?"N":"Y");   //의료기기 설정
		dto.setOrigin(btn_orgin1.getSelection()?"01":btn_orgin2.getSelection()?"02":btn_orgin3.getSelection()?"03":btn_orgin4.getSelection()?"04":btn_orgin5.getSelection()?"05":"");   //원산지 타입
		dto.setMultiorigin(btn_multiorgN.getSelection()?"N":btn_multiorgY.getSelection()?"Y":"");   ///원산지 형태
		
		dto.setAsdtl(txt_asdtl.getText());
		dto.setShippingpolicy(txt_shippolicy.getText()); //발송정책
		
		dto.setShippingmethod(btn_shipmethod1.getSelection()?"01":btn_shipmethod2.getSelection()?"02":"03"); //발송방법
		
		dto.setExpress(scb_express.getSelectionValue()); //제휴택배사

		dto.setValue17(btn_visit1.getSelection()?"01":btn_visit2.getSelection()?"02":btn_visit3.getSelection()?"03":"04");  //방문 수령
		// The discount amount is preset to "0" and replaced for "03". The gift text is set only
		// for "04" and otherwise left unset on the new object.
		dto.setValue69("0");
		if(dto.getValue17().equals("03")){
			dto.setValue69(setNumberFormat(txt_visit3_1.getText())); //발송준비일 설정	
		}
			else if(dto.getValue17().equals("04")){
				dto.setValue70(txt_visit4_1.getText());  //자동발송안내 메세지
			}
		dto.setValue18(txt_visit5.getText());  //불가능 도서산간 지역
		dto.setValue19(txt_quick1.getText());  // 퀵배송
		dto.setValue20(txt_quick2.getText()); //퀵배송 불가능 지역
		dto.setValue21(txt_quick3.getText());   //퀵배송 발송 지
		dto.setValue22(btn_reg1.getSelection()?"01":btn_reg2.getSelection()?"02":"03"); // 지방 반값
		
		dto.setValue23("0");
		if(dto.getValue22().equals("03"))
			dto.setValue23(setNumberFormat(txt_reg1.getText())); //배송비 추가금액
		
		dto.setOutaddr(scb_address.getSelectionValue());   //출하지
		
		dto.setBundledyn(btn_shipcostmethod1.getSelection()?"Y":"N");    //배송비 종류
		
		// An exactly empty box becomes "0" and any other text is saved as typed, unlike
		// setNumberFormat, which also treats spaces-only as blank.
		dto.setSaller_dc_rate(txt_saller_dc_rate.getText().equals("") ? "0" : txt_saller_dc_rate.getText());
		dto.setDc_rate(txt_dc_rate.getText().equals("") ? "0" : txt_dc_rate.getText());
		dto.setFloat_dc(txt_float_dc.getText().equals("") ? "0" : txt_float_dc.getText());
		dto.setMargin_rate(txt_margin_rate.getText().equals("") ? "0" : txt_margin_rate.getText());
		dto.setCommission_rate(txt_commission_rate.getText().equals("") ? "0" : txt_commission_rate.getText());

		
		// All per-product amounts and tiers start at "0", so bundled saves and unused tiers store
		// zeros instead of leaving them unset.
		dto.setDelvcost("0");
		dto.setDelvfreecost("0");
		dto.setValue24("0");
		dto.setValue25("0");
		dto.setValue26("0");
		dto.setValue27("0");
		dto.setValue28("0");
		dto.setValue29("0");
		dto.setValue30("0");
		dto.setValue31("0");
		dto.setValue32("0");
		dto.setValue33("0");
		
		// Bundled saves set only the rule index and template. Cost type, discount direction and
		// prepayment stay unset on the new object.
		if(dto.getBundledyn().equals("Y")){
			dto.setBundlemaxnmin(String.valueOf(cb_roud.getSelectionIndex()));  //반올림 원단위
			dto.setTemplate(txt_template.getText());
		}
		else{	
			
			// No cost radio selected falls through to "04", the tiered type, whose tier boxes are
			// then read.
			dto.setDelvcosttyp(btn_costtyp1.getSelection()?"01":btn_costtyp2.getSelection()?"02":btn_costtyp3.getSelection()?"03":"04");   //옥션 고정배송비 유형
			
			if(dto.getDelvcosttyp().equals("02"))
				dto.setDelvcost(setNumberFormat(txt_cost2_1.getText()));  //고정배송비 금액
			
			else if(dto.getDelvcosttyp().equals("03")){  //유무료 설정
				dto.setDelvcost(setNumberFormat(txt_cost3_1.getText()));   //이하시 기본 배송비
				dto.setDelvfreecost(setNumberFormat(txt_cost3_2.getText()));   ////무료구매 설정
			}
			else if(dto.getDelvcosttyp().equals("04")){
				dto.setCostdiscount(btn_costsale1.getSelection()?"01":btn_costsale2.getSelection()?"02":"");   ////배송비 할인
				dto.setValue24(setNumberFormat(txt_cost4_1.getText()));  // 기본배송금액-2000 이하
				dto.setValue25(setNumberFormat(txt_cost4_3.getText()));  //기본배송금액 - 5000 이하
				dto.setValue26(setNumberFormat(txt_cost4_5.getText()));  //기본 배송금액 10000 이하
				dto.setValue27(setNumberFormat(txt_cost4_7.getText()));  // 기본배송금액 15000 이하
				dto.setValue28(setNumberFormat(txt_cost4_9.getText()));  // 기본배송금액 20000 이하
				dto.setValue29(setNumberFormat(txt_cost4_2.getText()));  //차등적용금액 2000 이하 ~
				dto.setValue30(setNumberFormat(txt_cost4_4.getText()));  //차등적용금액 5000 이하  ~
				dto.setValue31(setNumberFormat(txt_cost4_6.getText()));  //차등적용금액 10000 이하  ~
				dto.setValue32(setNumberFormat(txt_cost4_8.getText()));  //차등적용금액 15000 이하 ~
				dto.setValue33(setNumberFormat(txt_cost4_10.getText()));  //차등적용금액 20000 이하 ~
			}
			
			// Prepayment is saved for every per-product cost type, not just the tiered one.
			dto.setPrepayment(String.valueOf(cb_prepayment.getSelectionIndex()));    ////배송비 선결제
		}
		
		dto.setRetnexchangeaddr(scb_retNexchaddr.getSelectionValue());  // 반품 교환 주소
		
		dto.setRetnexchangecost(setNumberFormat(txt_retdeliverycost.getText()));  //반품 교환 배송비
		
		dto.setOrderdelaytime(txt_delaytime.getText());   ///주문후 예상배송기간


		dto.setValue34(txt_health1.getText());
		dto.setValue35(txt_health2.getText());  // 건강기능식품
		dto.setValue36(txt_health3.getText());   //건강기능식품이외 인증번호
		
		// The direct-input text is saved only when index 2 is chosen, matching the enabled state
		// set by setSellerProdcd.
		dto.setValue37(String.valueOf(cb_sellerprodcd.getSelectionIndex()));  //판매자 상품코드 (상품번호)
		if(dto.getValue37().equals("2"))
		dto.setValue38(txt_sellerprodcd.getText());   ///판매자 상품코드 (직접만가능)
			
		dto.setValue39(txt_categ.getText());  //제휴 브랜드 카테고리
		
		dto.setValue40(txt_gifts.getText());  //제휴사 사은품
		
		dto.setValue41(btn_siteenro1.getSelection()?"01":"02");   ////사은품 진행상태
		dto.setValue42(btn_sitecoupone1.getSelection()?"01":"02");  //쿠폰 진행상태
		
		dto.setValue43(btn_site1.getSelection()?"01":"02");   //제휴 쇼핑몰 사용
		dto.setValue44(txt_phoneurl.getText());   ///휴대폰 전용 상세정보 판매링크 Url
		
		dto.setValue45(setNumberFormat(txt_rental1.getText()));   //렌탈비용 24개월 이상
		dto.setValue46(setNumberFormat(txt_rental2.getText()));   ///렌탈비용 60개월 이상
		dto.setValue47(setNumberFormat(txt_rental3.getText()));   //렌탈비용 84개월 이상
		dto.setValue48(btn_optmanager1.getSelection()?"01":btn_optmanager2.getSelection()?"02":"03");  //브랜드 공식명칭 여부
		
		dto.setValue49(txt_other.getText());  //Design Note & Welcome Kit Item 구성 이외
		dto.setValue50(txt_start.getText());  //Design Note & Welcome Kit Item 시작기간
		dto.setValue51(txt_end.getText());		//Design Note & Welcome Kit Item 종료기간
		dto.setValue52(txt_top.getText());   //Design Note & Welcome Kit Item 높이
		dto.setValue53(txt_bottom.getText());  //Design Note & Welcome Kit Item 깊이
		
		// No radio gives an empty code. The amount and period are saved only for "02" and "03".
		dto.setValue54(btn_sellerburden1.getSelection()?"01":btn_sellerburden2.getSelection()?"02":btn_sellerburden3.getSelection()?"03":"");  ///쿠폰설정
		
		if(dto.getValue54().equals("02") || dto.getValue54().equals("03")){   //  판매자 부담율 (%)
			dto.setValue55(setNumberFormat(txt_sellerburden1.getText()));
			dto.setValue56(setNumberFormat(txt_sellerburden2.getText()));
			dto.setValue57(setNumberFormat(txt_sellerburden3.getText()));
		}
		
		dto.setValue58(btn_spcdiscountN.getSelection()?"N":"Y");		//SPC Discount  할인
		
		if(dto.getValue58().equals("Y")){ // SPC Discount 할인 설정
			dto.setValue59(txt_spcdis1.getText());
			dto.setValue60(txt_spcdis2.getText());  //SPC CD Program
			dto.setValue61(setNumberFormat(txt_spcdis3.getText()));   ///할인율 (%)
			// Saves the quantity item's index, as in the combo's declaration: choosing "5" saves
			// "3".
			dto.setValue62(String.valueOf(cb_spcdis1.getSelectionIndex()));  ///할인금액 단위  
			dto.setValue63(setNumberFormat(txt_spcdis4.getText()));   /// 할인율
		}
		
		dto.setValue64(btn_smilecashN.getSelection()?"N":"Y");   //Smile Cash 사용여부
		if(dto.getValue64().equals("Y")){
			dto.setValue65(setNumberFormat(txt_smilecash.getText()));   ///스마일 캐쉬 적립율
		}
		dto.setValue66(txt_sharingperiodst.getText());  //판매자 분담쿠폰 적용기간
		dto.setValue67(txt_sharingperioden.getText());   //판매자 분담쿠폰 종료기간
		dto.setValue68(setNumberFormat(txt_sharingprc.getText()));   ///분담 쿠폰가격
		// Index 1 saves "Y". Index 2, the only other index that gets past validation, saves "N".
		dto.setUseyn(cb_whether.getSelectionIndex() == 1 ? "Y" : "N");
		
		// New records take the next sequence for the first shop code. Edits keep the original shop
		// code and seq, so only the field values change.
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			if(this.dto == null) {			
				// Insert uses getSeqNumber plus one: if the lookup returns 7, the record is
				// inserted with sequence 8.
				int seq = dao.getSeqNumber(list.get(0));
				int result = dao.ShopAddrDtlAuctionInsert(list.get(0), dto, seq+1);
				
				if(result != 0){
					MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
					super.okPressed();
				}
				else{
					MessageDialog.openInformation(getShell(), TITLE, "부가정보저장에 실패하였습니다.");
				}
			}
			else {
				// Shop code and seq come from the original record, not from the new one, which
				// never has them set.
				int result = dao.ShopAddrDtlAuctionUpdate(this.dto.getShopcd(), dto, this.dto.getSeq());
				
				if(result != 0){
					MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
					super.okPressed();
				}
				else{
					MessageDialog.openInformation(getShell(), TITLE, "부가정보수정에 실패하였습니다.");

				}
			}
		} catch (Exception e) {
		    // On an exception, or on a zero result above, the base okPressed is not reached, so
		    // the form stays open with the user's input.
		    e.printStackTrace();
		}
	}

	/**
	 * Only a blank or spaces-only value becomes "0". Other text, including " 12 " or non-digits,
	 * is returned unchanged, and a null argument throws NullPointerException from trim.
	 */
	private String setNumberFormat(String value) {
		if (value.trim().length() == 0) {
			value = "0";
		}
		return value;
	}

	/**
	 * Delegates to the base class; nothing is saved on cancel.
	 */
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * OK_ID routes the save button to okPressed through JFace's button handling, and CANCEL_ID
	 * routes the close button to cancelPressed. Neither is the default button.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		
		btnOk.setImage( ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btnCancel.setImage( ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	/**
	 * Sets the title before the base configuration runs.
	 */
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	/**
	 * Fixed initial width and height in pixels. The scroller lets the form exceed whatever part of
	 * this the screen shows.
	 */
	protected Point getInitialSize() {
		return new Point(1454, 1450);
	}

	/**
	 * Public setter for the policy field, which okPressed requires to be non-blank before saving.
	 */
	public void setShippingPolicyText(String shippingPolicyInfo) {
		txt_shippolicy.setText(shippingPolicyInfo);
	}
}
