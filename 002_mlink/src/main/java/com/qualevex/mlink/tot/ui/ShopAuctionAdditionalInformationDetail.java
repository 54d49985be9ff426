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

/**
 * Dialog for managing auction additional information. Each constructor loads
 * the delivery list for the shop it is opened for.
 */
public class ShopAuctionAdditionalInformationDetail extends CommandDialog {
    String TITLE = "옥션 부가정보 관리";
    /**
     * Non-null only for dialogs built through the ShopAdditionalInforMationManager constructor.
     */
    ShopAdditionalInforMationManager opener;
    /**
     * Static, so one value is shared by every instance of this dialog rather than held per shop.
     */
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
    Combo cb_roud;
    Text txt_template;
    /**
     * The constructors read only its first element, to pick the shop code for the delivery lookup.
     * It may be null, in which case dto's shop code is used instead.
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
     * Stored as passed, with no copy. It may be null when list is non-null, because the
     * constructors then never read it.
     */
    ShopProductAuctionAdditionDto dto;
    private ScrolledComposite scrolledComposite;
    /**
     * Stored exactly as the caller passes it; no constructor checks or converts it.
     */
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
    private Combo cb_shopid;
    private ShopCombo scb_delivery;
    private ShopCombo scb_delvtype;
    private ShopCombo scb_uniondelivery;
    private ShopCombo scb_express;
    /**
     * Holds the getExpress result for the chosen shop code. It stays null whenever that lookup
     * throws in the constructor, so any reader must allow for null.
     */
    private List<ShopDeliveryDto> datasource = null;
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
    ShopCombo scb_idcheck;
    /**
     * Non-null only for dialogs built through the ProductSetDialog constructor.
     */
    private ProductSetDialog opener2;
    private List<String> list2;
    private ShopProductAuctionAdditionDto actiondto;
    private Combo combo;
    private ShopCombo scb_address;
    private Combo cb_retNexchaddr;
    private ShopCombo scb_retNexchaddr;
    /**
     * Non-null only for dialogs built through the Product11stManager constructor.
     */
    Product11stManager opener1;

    /**
     * Constructor used when opened from ShopAdditionalInforMationManager. Of the three opener
     * fields only opener is set; opener1 and opener2 stay null, so code that calls back to a
     * caller must check which one is present. list may be null, in which case dto must supply the
     * shop code.
     */
    public ShopAuctionAdditionalInformationDetail(Shell parentShell, ShopAdditionalInforMationManager opener,
            List<String> list, ShopProductAuctionAdditionDto dto, String shopseq) {
        super(parentShell);
        this.opener = opener;
        this.list = list;
        this.dto = dto;
        this.shopseq = shopseq;
        // The same lookup appears in all three constructors. A change to how the shop code is
        // chosen has to be made in each of them.
        try {
            // dto is read only on this branch, so a null dto is accepted when list is given. A
            // null list together with a null dto throws NullPointerException, which ends in the
            // catch below.
            if (list == null) {
                datasource = ShopCommonDao.get().getExpress(dto.getShopcd());
            } else {
                // Only the first element is used, taking the place of dto.getShopcd(), and later
                // elements are ignored. An empty list throws IndexOutOfBoundsException, which the
                // catch below absorbs, leaving datasource null.
                datasource = ShopCommonDao.get().getExpress(list.get(0));
            }
        } catch (Exception e) {
            // Every failure stops here, including an empty list and a null dto. The message is
            // read and dropped and nothing is rethrown, so datasource keeps its null initial value
            // and the dialog is still built.
            e.getMessage();
        }
    }

    /**
     * Constructor used when opened from a ProductSetDialog, kept in opener2; opener and opener1
     * stay null. It loads the delivery list the same way as the first constructor.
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
     * Constructor used when opened from Product11stManager, kept in opener1; opener and opener2
     * stay null. The parameter names differ, but listParam and actionDto land in the same list and
     * dto fields as in the other constructors.
     */
    public ShopAuctionAdditionalInformationDetail(Shell shell, Product11stManager opener1, List<String> listParam,
            ShopProductAuctionAdditionDto actionDto, String seq) {
        super(shell);
        this.opener1 = opener1;
        list = listParam;
        // actionDto goes into dto, not into the actiondto field. Code that reads dto therefore
        // sees it the same way whatever the opener was.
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
}
