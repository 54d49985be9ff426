package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.shop11stAdditionalDto;
import com.qualevex.mlink.tot.data.dao.ProductIforDto;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog built around one ShopOrderMstDto and one shop11stAdditionalDto. Every constructor loads
 * the delivery list for the dto's shop id and the attribute code list before anything else uses
 * them.
 */
public class shop11stAdditionalDialog extends CommandDialog implements IShopListener {
	
	/**
	 * Stays null when the delivery lookup in a constructor throws, so later readers must allow for
	 * null as well as an empty list.
	 */
	private List<ShopDeliveryDto> datasource=null; 
	private ShopOrderMstDto dto;
	private List<ProductIforDto>attrsource;
	shop11stAdditionalDto addidto;
	
	private String status;
	private Label lblNewLabel_41a;
	private Label lblNewLabel_51a;
	private Label lblNewLabel_61a;
	private Label lblNewLabel_71a;
	private Label lblNewLabel_81a;
	private Label lblNewLabel_91a;
	private IShopProgress loading;
	private Text txt_expprc;
	private Label lblNewLabel_5;
	private Label lblNewLabel_7;
	private String shoppingID;
	private String shopSeq;
	private Label lblNewLabel_8;
	private Text txt_rotaion;
	private Text txt_scaled;
	private Label label_59;
	private Button btn_mirrorImgYN;
	private Label label_69;
	private Label label_159;
	public Button btn_isCategY;
	private Composite composite151;
	private Text txt_shopnam;
	private Text txt_shopid;

	List<List<String>> contents = new ArrayList<List<String>>();
	private List<List<String>> esm_contents=new ArrayList<List<String>>();
	/**
	 * Starts as an empty string rather than null.
	 */
	private String shopcd="";
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	private String authkey2;
	List<ShopCategoryDto.SDCategMatch> contents_match=new ArrayList<ShopCategoryDto.SDCategMatch>();
	/**
	 * Hashtable rejects null keys and values, so storing a null list or looking up a null key
	 * throws NullPointerException.
	 */
	Hashtable<String,List<List<String>>>L2_contents=new Hashtable<String,List<List<String>>>();
	Hashtable<String,List<List<String>>>L3_contents=new Hashtable<String,List<List<String>>>();
	Hashtable<String,List<List<String>>>L4_contents=new Hashtable<String,List<List<String>>>();
	Hashtable<String,List<List<String>>>L5_contents=new Hashtable<String,List<List<String>>>();
	Hashtable<String,List<List<String>>>L6_contents=new Hashtable<String,List<List<String>>>();
	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	private Combo cb_lagcate;
	private Combo cb_midcate;
	private Combo cb_smlcate;
	private Combo cb_detcate;
	ShopCatInfDto catDto = new ShopCatInfDto();
	private Button btnCategoryQuery;
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	private Button btn_detailkeyword;
	private Text txt_detailkeywordL;
	private Text txt_detailkeywordR;
	private Button btn_detailproductcode;
	private Text txt_detailproductcodeL;
	private Text txt_detailproductcodeR;
	private Button btn_detailproductname;
	private Text txt_detailproductnameL;
	private Text txt_detailproductnameR;
	private Text txt_addoptionl;
	private Text txt_addoptionr;
	private Button btn_changesize;
	private Button btn_addoptionl;
	private Button btn_addoptionr;
	private Composite composite_80;
	private Composite composite_262;
	private Composite composite_82;
	private Label label_23;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Button btnCategoryQuery_1;
	private Label lblNewLabel_9;
	private Text txt_delv_price2;
	private Text txt_more_price2;
	private Text txt_delv_price3;
	private Label label_27;
	private Text txt_less_price2;
	private Label label_28;
	private Text txt_more_price3;
	private Label label_24;
	private Text txt_less_price3;
	private Label label_25;
	private Label label_26;
	private Label label_29;
	private Text txt_delv_price4;
	private Label label_30;
	private Text txt_more_price4;
	private Text txt_less_price4;
	private Label label_31;
	private Label label_32;
	private Text txt_delv_price5;
	private Label label_33;
	private Text txt_more_price5;
	private Label label_34;
	private Text txt_less_price5;
	private Label label_35;
	private Text txt_delv_price6;
	private Label label_38;
	private Text txt_more_price6;
	private Label label_39;
	private Text txt_less_price6;
	private Label label_40;
	private Text txt_delv_price7;
	private Label label_41;
	private Text txt_more_price7;
	private Label label_42;
	private Text txt_less_price7;
	private Label label_43;
	private Text txt_delv_price8;
	private Label label_44;
	private Text txt_more_price8;
	private Label label_45;
	private Text txt_less_price8;
	private Label label_46;
	private Text txt_delv_price9;
	private Label label_47;
	private Text txt_more_price9;
	private Label label_48;
	private Text txt_less_price9;
	private Label label_49;
	private Text txt_delv_price10;
	private Label label_50;
	private Text txt_more_price10;
	private Label label_51;
	/**
	 * @wbp.parser.constructor
	 */
	public shop11stAdditionalDialog(Shell parentShell,ShopOrderMstDto dto,shop11stAdditionalDto addidto) {
		// status, loading, shoppingID and shopSeq are not set here and remain null.
		super(parentShell);
		this.dto=dto;
		this.addidto=addidto;
		// getExpress runs before getAttrCode. If it throws, getAttrCode is never reached and both
		// lists stay null. A null dto also lands in this catch, because dto.getShopid() is called
		// inside the try. In every case the dialog is still constructed.
		try{
			datasource=ShopCommonDao.get().getExpress(dto.getShopid());
			attrsource=ShopCommonDao.get().getAttrCode();
		}catch(Exception e){
			
		}
	}

	/**
	 * @wbp.parser.constructor
	 */
	public shop11stAdditionalDialog(Shell shell,ShopOrderMstDto dto,shop11stAdditionalDto addidto,String status,IShopProgress loading) {
		 super(shell);
	     this.dto=dto;
	  	 this.addidto=addidto;
	  	 this.status=status;
	  	 this.loading=loading;
	  	// Same loading and failure rules as the first constructor. The dto must be assigned before
	  	// this block, since the lookup reads its shop id.
	  	try{
			datasource=ShopCommonDao.get().getExpress(dto.getShopid());
			attrsource=ShopCommonDao.get().getAttrCode();
		}catch(Exception e){
			
		}
	}

	// product11stManager is accepted but not kept
	public shop11stAdditionalDialog(Shell shell, Product11stManager product11stManager, ShopOrderMstDto shopOrderMstDto,
			shop11stAdditionalDto selDto, String status, IShopProgress loading) {
		super(shell);
	     this.dto=shopOrderMstDto;
	  	 this.addidto=selDto;
	  	 this.status=status;
	  	 this.loading=loading;
	  	// The dto field, not the parameter, is read here. That only works because it was assigned
	  	// from shopOrderMstDto just above.
	  	try{
			datasource=ShopCommonDao.get().getExpress(dto.getShopid());
			attrsource=ShopCommonDao.get().getAttrCode();
		}catch(Exception e){
			
		}
	}

	/**
	 * Leaves status, shoppingID and shopSeq null.
	 */
	public shop11stAdditionalDialog(Shell shell, ShopOrderMstDto shopDto,
			shop11stAdditionalDto addiDto2, IShopProgress loading) {
		super(shell);
	     this.dto=shopDto;
	  	 this.addidto=addiDto2;
	  	 this.loading=loading;
	  	// Same lookup order as the other constructors. A failure in either call leaves the list it
	  	// would fill null.
	  	try{
			datasource=ShopCommonDao.get().getExpress(dto.getShopid());
			attrsource=ShopCommonDao.get().getAttrCode();
		}catch(Exception e){
			
		}
	}

	/**
	 * The only constructor that sets shoppingID and shopSeq. The other constructors leave them
	 * null.
	 */
	public shop11stAdditionalDialog(Shell shell, ShopOrderMstDto shopDto,
			shop11stAdditionalDto addiDto2, String status2,
			IShopProgress loading2, String shoppingID, String shopSeq) {
		super(shell);
	     this.dto=shopDto;
	  	 this.addidto=addiDto2;
	  	 this.status=status2;
	  	 this.loading=loading2;
	  	 this.shoppingID=shoppingID;
	  	 this.shopSeq=shopSeq;
	  	// Same lookup order as the other constructors. Any exception here leaves datasource and
	  	// attrsource null.
	  	try{
			datasource=ShopCommonDao.get().getExpress(dto.getShopid());
			attrsource=ShopCommonDao.get().getAttrCode();
		}catch(Exception e){
			
		}
	}



}
