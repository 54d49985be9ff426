package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.FtpUtil;
import com.qualevex.mlink.Yd.common.YDMAHttpUtil;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.data.dao.ProductDtlDescDto;
import com.qualevex.mlink.Yd.data.dao.ShopDetailDto;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Detail dialog for one product in gridProdList. Back and next step through that list by matching
 * rowno, so rownos are expected to run from 1 to the list size with no gaps.
 */
@SuppressWarnings("restriction")
public class ShopProductDialog extends CommandDialog implements IShopListener{
	
	public String TITLE = "상품상세";
	ShopProductDto dto;
	List<ShopProductDto> gridProdList;
	public Text txt_sellerProductCd;
	List<ShopDetailDto> shopDtlList = new ArrayList<ShopDetailDto>();
	public Button btn_useOption;
	public Grid grid_addOption;
	Map<String,ProductDtlDescDto> descSaveMap = new HashMap<>();
	public Tree tree_shopTree;
	private Label mainimage;
	private Label image1;
	private Label image2;
	private Label image3;
	private Label image4;
	private Label image5;
	private Label image6;
	private Label image7;
	private Label image8;
	private Label image9;
	private Label image10;
	private List<String> strImages = new ArrayList<String>();
	
	
	/**
	 * Rebuilds the per-shop detail description map for the given product from the shop tree.
	 * @param prodInfo 
	 */
	private void setNextProdMenuTree(ShopProductDto prodInfo)
	{
		descSaveMap.clear();
		
		TreeItem basicData = tree_shopTree.getItem(0);
    	
    	try {
    		List<ProductDtlDescDto> listDto = new ArrayList<ProductDtlDescDto>();
    		List<ProductDtlDescDto> descList =  ShopProductDao.get().getDetailDesc(prodInfo.getProdseq());
    		// The shopB entry of type 2 is the fallback for every account without its own entry.
    		// It may be null, so entries in descSaveMap can be null.
    		ProductDtlDescDto defaultDto = descList.stream().filter(p->p.getShopcd().equals("shopB")).filter(p->p.getType()==2).findAny().orElseGet(()->null);
    		
    		if(defaultDto != null)
    			descSaveMap.put("shopB", defaultDto);
    		
    		// Item 0 is the root. Its children are shop nodes, and their children are account
    		// nodes named "nicknm1-shoppingid". Any exception on the way stops the loop and leaves
    		// the map holding only what was filled so far.
    		for(int i=0;i<basicData.getItems().length;i++)
        	{
    			TreeItem shopData = basicData.getItem(i);
    			// Each shop node's text must equal some shopnm, or shopDto is null and the next
    			// line throws.
    			ShopDetailDto shopDto = shopDtlList.stream().filter(p->p.getShopnm().equals(shopData.getText())).findAny().orElseGet(()->null);
    			ProductDtlDescDto saleDto = descList.stream().filter(p->p.getShopcd().equals(shopDto.getShopcd()))
    						.filter(p->p.getType()==0).findAny().orElseGet(()->null);
    					
    			for(int j=0;j<shopData.getItems().length;j++)
            	{
            		TreeItem shopDtlData = shopData.getItem(j);
            		// A node text without a "-" throws at index 1.
            		ShopDetailDto dtlDto = shopDtlList.stream().filter(p->p.getNicknm1().equals(shopDtlData.getText().split("-")[0]))
                    		.filter(p->p.getShoppingid().equals(shopDtlData.getText().split("-")[1]))
                    		.findAny().orElseGet(()->null);
            		
            		if(saleDto != null)
            		{
            			// The type 0 entry goes only to the account whose "nicknm1-shoppingid"
            			// equals the node text. Every other account of that shop gets the default.
            			if(saleDto.getNicknm1().concat("-").concat(saleDto.getShoppingid()).equals(shopDtlData.getText()))
                		{
                			// Keys join shopcd, shopseq and shoppingid with no separator, e.g.
                			// "S01", 3 and "id9" give "S013id9".
                			String code = String.format("%s%s%s", shopDto.getShopcd(),dtlDto.getShopseq(),dtlDto.getShoppingid());
                			descSaveMap.put(code, saleDto);
                		}
                		else
                		{
                			String code = String.format("%s%s%s", shopDto.getShopcd(),dtlDto.getShopseq(),dtlDto.getShoppingid());
                			descSaveMap.put(code, defaultDto);
                		}
            		}
            		else
            		{
            			// A type 1 entry is looked up only when the shop has no type 0 entry. It
            			// is matched by shop and shoppingid first, then its nickname is checked
            			// against the node text.
            			ProductDtlDescDto tempDto = descList.stream().filter(p->p.getShopcd().equals(shopDto.getShopcd()))
        						.filter(p->p.getShoppingid().equals(shopDtlData.getText().split("-")[1]))
        						.filter(p->p.getType()==1).findAny().orElseGet(()->null);
                		if(tempDto != null)
                		{
                			if(tempDto.getNicknm1().concat("-").concat(tempDto.getShoppingid()).equals(shopDtlData.getText()))
                    		{
                    			String code = String.format("%s%s%s", shopDto.getShopcd(),dtlDto.getShopseq(),dtlDto.getShoppingid());
                    			descSaveMap.put(code, tempDto);
                    		}
                    		else
                    		{
                    			String code = String.format("%s%s%s", shopDto.getShopcd(),dtlDto.getShopseq(),dtlDto.getShoppingid());
                    			descSaveMap.put(code, defaultDto);
                    		}
                		}
                		else
                		{
                			String code = String.format("%s%s%s", shopDto.getShopcd(),dtlDto.getShopseq(),dtlDto.getShoppingid());
                			descSaveMap.put(code, defaultDto);
                		}
            		}
            	}
        	}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fills strImages for dto and shows up to ten of them: the first as the main picture and as
	 * thumbnail 1, the rest in order.
	 */
	public void getProductImages()
	{
		strImages.clear();
		try {
			if(dto.getGoods_keyword().equals("shop0319"))
			{
				// For this keyword, each image is downloaded as a 600x600 JPG and re-uploaded over
				// FTP. strImages then holds the uploaded URLs.
				List<String> images = getProdImgList(dto);
			
				for(int i=0;i<images.size();i++)
				{
					String xmlfile = "";
					// A blank source still adds "" so later entries keep their position. A failed
					// download adds nothing.
					if(!images.get(i).equals(""))
					{
				
						String img = ShopCommon.downloadImgFileJPG(images.get(i), 600, 600, dto,i);
						// a failed download leaves no entry for this image
						if(img.equals(""))
							continue;

						String imagePath = "",imageUrl = "";
						imagePath = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
						imageUrl = YDMAProperties.getInstance().getAppProperty("mlink.imageurl");
		
						// Company number and user id are joined with no separator, e.g. "12" and
						// "u1" give "12u1".
						String userdir =  new StringBuilder().append(YDMASessonUtil.getCompnoInfo().getCompno()).append(YDMASessonUtil.getUserInfo().getUserId()).toString();
						imagePath = new StringBuilder().append(imagePath).append("/").append(userdir).toString();
						String ext1 = "jpg";
									 					
						// The index keeps names unique per product, e.g. code A100 and i=3 give
						// "A100_3.jpg".
						String targetFile = new StringBuilder().append(dto.getCompayny_goods_cd()).append("_").append(Integer.toString(i)).append(".").append(ext1).toString();				
								
						String templatefilename = FtpUtil.uploadnCreateDir(imagePath, img, targetFile);
	            
						// The URL uses the name returned by the upload, not targetFile.
						xmlfile = new StringBuilder().append(imageUrl).append(userdir).append("/").append(templatefilename).toString();
					}
			
					strImages.add(xmlfile);
				}
				
				
			}
			else
			{
				// This replaces the list object, so the clear above has no effect on this branch.
				strImages = getProdImgList(dto);	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Only the count of non-empty entries is used here. The slots below read strImages by
		// position.
		List<String> ret =  strImages.stream().filter(p->p != null && !p.isEmpty()).collect(Collectors.toList());
		
		// mainimage is not cleared, so it keeps its old picture when there are no images.
		setOpenImageClear();
		
		for(int i=0;i<ret.size();i++)
		{
			switch(i)
			{
			
				case 0 : setOpenImageMain(strImages.get(i),mainimage); setOpenImage(strImages.get(i), image1); break;
				case 1 : setOpenImage(strImages.get(i), image2); break;
				case 2 : setOpenImage(strImages.get(i), image3); break;
				case 3 : setOpenImage(strImages.get(i), image4); break;
				case 4 : setOpenImage(strImages.get(i), image5); break;
				case 5 : setOpenImage(strImages.get(i), image6); break;
				case 6 : setOpenImage(strImages.get(i), image7); break;
				case 7 : setOpenImage(strImages.get(i), image8); break;
				case 8 : setOpenImage(strImages.get(i), image9); break;
				case 9 : setOpenImage(strImages.get(i), image10); break;
			}
			
		}
	}

	private void setOpenImageClear()
	{
		image1.setImage(null);
		image2.setImage(null);
		image3.setImage(null);
		image4.setImage(null);
		image5.setImage(null);
		image6.setImage(null);
		image7.setImage(null);
		image8.setImage(null);
		image9.setImage(null);
		image10.setImage(null);
	}
	
	/**
	 * Loads an image from a URL or local path and shows it as an 80x80 thumbnail. Errors are
	 * printed and the label is left unchanged.
	 */
	private void setOpenImage(String string,Label label) {
		Image imgValue = null;

		try {
	        // ImageIO cannot read WebP without a plugin, so the same name with .gif is loaded
	        // instead.
	        String imagename = string.contains(".webp")? string.replace(".webp",".gif") : string;
	       
	        if(imagename != null) {
	 
				BufferedImage image = null;
				URL u = null;
				// Both http and https names match and are read over the network. Anything else is
				// read as a file path.
				if(imagename.contains("http")) {
					u = new URL(imagename);
					
					image = ImageIO.read(u.openStream());
				}
				else
				{
					image= ImageIO.read(new File(imagename));
				}
				
				
				image = ShopCommon.resize(image, 80, 80);
				ImageData data = ShopCommon.convertToSWT2(image);
				Display display = Display.getDefault();
				imgValue = new Image(display, data);
				label.setImage(imgValue);
	        }                            

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as setOpenImage but at 300x300 and with convertToSWT2a. A null name throws and is
	 * caught.
	 */
	private void setOpenImageMain(String string ,Label label) {
		Image imgValue = null;

		Shell shell = getShell();

		try {
			
			String imagename = string.contains(".webp")? string.replace(".webp",".gif") : string;
	       
	        {
	       
				BufferedImage image = null;
				URL u = null;
				if(imagename.contains("http")) {
					u = new URL(imagename);
					image = ImageIO.read(u.openStream());
				}
				else
				{
					image= ImageIO.read(new File(imagename));
				}
	            
				image = ShopCommon.resize(image, 300, 300);
	            ImageData data = ShopCommon.convertToSWT2a(image);
	            Display display = Display.getDefault();
	            imgValue = new Image(display, data);
	            label.setImage(imgValue);
	        }                            

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void okPressed() {
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void backPressed()
	{
		try
		{
			// rowno is 1-based, so row 1 has no previous product.
			if(Integer.parseInt(dto.getRowno()) == 1)
			{
				MessageDialog.openInformation(getShell(), TITLE, "처번째 상품 입니다.");
			}
			else
			{
				int backIndex = Integer.parseInt(dto.getRowno())-1;
				// If no row has that number, dto becomes null and init throws into the catch
				// below.
				dto = gridProdList.stream().filter(p->p.getRowno().equals(Integer.toString(backIndex))).findAny().orElseGet(()->null);
			
				try(IShopProgress loading = new ShopLoadingBar(getShell())){
					init();
					
					 optiondisplay();
					 
					// An empty strImages throws here after init and optiondisplay have run. The
					// inner catch only prints it.
					if(strImages.get(0).length() > 0)
					{
						String imageview0 = strImages.get(0);
						setOpenImageMain(imageview0,mainimage);
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}
		}
		catch (Throwable thrown)
		{
			// rethrows unchanged, checked or not
			throw rethrow$(thrown);
		}

	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void nextPressed()
	{
		try
		{
			int nextIndex = Integer.parseInt(dto.getRowno())+1;
			// Example: with 5 rows, rowno 5 gives nextIndex 6, which exceeds the size, so it is
			// the last product.
			if(gridProdList.size() < nextIndex)
			{
				MessageDialog.openInformation(getShell(), TITLE, "마지막 상품 입니다.");
			}
			else
			{
				
				dto = gridProdList.stream().filter(p->p.getRowno().equals(Integer.toString(nextIndex))).findAny().orElseGet(()->null);
				
				try(IShopProgress loading = new ShopLoadingBar(getShell())){
					init();
					
					 optiondisplay();
					 
					if(strImages.get(0).length() > 0)
					{
						String imageview0 = strImages.get(0);
						setOpenImageMain(imageview0,mainimage);
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				} 
				
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow$(thrown);
		}
	}
	
	//상품코드 확인 후 복사 팝업
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void copyPressed()
	{
		try {
	
		   try(IShopProgress loading = new ShopLoadingBar(getShell())){
				
				// Copying needs a product code in the text field.
				if(txt_sellerProductCd.getText() != null && !txt_sellerProductCd.getText().equals("")){
					CopyProductCdDialog copyProductCdDialog = new CopyProductCdDialog(getShell(), this);
					copyProductCdDialog.open();
				}
				else
				{
					MessageDialog.openInformation(getShell(), TITLE, "상품코드가 존재하지 않습니다. 상품코드를 확인해주세요.");
				}
				
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		}
		catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void deletePressed()
	{
		try {
			
		    try(IShopProgress loading = new ShopLoadingBar(getShell())){
		    	
		    	if(txt_sellerProductCd.getText() != null && !txt_sellerProductCd.getText().equals("")){
					// A product still registered in a shop is not deleted. The DAO result is cast
					// to Long.
					Object cnt = ShopProductDao.get().getProdInExistYn(txt_sellerProductCd.getText());
					
					if((Long) cnt > 0)
					{
						MessageDialog.openInformation(getShell(), TITLE, "현재 쇼핑몰에서 판매 중인 상품 입니다. 쇼핑몰에서 상품을 삭제하신 후에 다시 시도해주세요.");
					}
					else
					{
						// The product row goes first. Remarks, options and add-on rows are removed
						// only after it reports at least one deleted row.
						int result = ShopProductDao.get().setProductDelete(txt_sellerProductCd.getText());
						if(result > 0)
						{	
							ShopProductDao.get().deleteShopprodinremarks(Integer.parseInt(dto.getProdseq()));
							
							// Option and add-on rows are deleted based on the dialog's current
							// checkbox and grid state, not on what is stored.
							if(btn_useOption.getSelection())
								ShopProductDao.get().deleteOptionInfo(txt_sellerProductCd.getText());
							
							if(grid_addOption.getItems().length > 0)
								ShopProductDao.get().deleteShopaddprodinfo(dto.getProdseq());
							
							MessageDialog.openInformation(getShell(), TITLE, "상품이 정상적으로 삭제되었습니다.");
							// Closes without going through cancelPressed.
							super.close();
						}
						else
						{
							MessageDialog.openInformation(getShell(), TITLE, "데이터 삭제에 실패했습니다.");
							// Sends control into the catch below, which shows a second failure
							// message.
							throw new Exception();
						}
					}
		    	}
				else
				{
					MessageDialog.openInformation(getShell(), TITLE, "상품코드가 존재하지 않습니다. 상품코드를 확인해주세요.");
				}
				
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, new StringBuilder("데이터 삭제에 실패했습니다. ").append(e.getMessage()).toString());
				e.printStackTrace();
			}
		}
		catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	
	protected void helpPressed()
	{
		YDMAHttpUtil.browser("https://cafe.example/ArticleRead.nhn?clubid=00000000&page=1&boardtype=L&articleid=130&referrerAllArticles=true");
	}
	
	@Override
	protected void buttonPressed(int buttonId) {
		switch (buttonId) {
		case IDialogConstants.OK_ID:
			okPressed();
			break;
		case IDialogConstants.CANCEL_ID:
			cancelPressed();
			break;
		// Ids 11 and 13 must match the ones given in createButtonsForButtonBar.
		case 11: // copy
			copyPressed();
			break;
		case 13: // delete
			deletePressed();
			break;
		case IDialogConstants.HELP_ID:
			helpPressed();
			break;
		case IDialogConstants.BACK_ID:
			backPressed();
			break;
		case IDialogConstants.NEXT_ID:
			nextPressed();
			break;
		default:
			break;
		}
	}
	

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// No OK button is created, and okPressed does nothing.
		Button button_copy = createButton(parent, 11, "복사", false);
		Button button_delete = createButton(parent, 13, "삭제", false);
		Button button_cancel = createButton(parent, IDialogConstants.CANCEL_ID,"닫기", false);
		button_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
		Button button_help = createButton(parent, IDialogConstants.HELP_ID,"도움말", false);
		button_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/help_20.png"));
		Button button_back = createButton(parent, IDialogConstants.BACK_ID,"이전상품", false);
		Button button_next = createButton(parent, IDialogConstants.NEXT_ID,"다음상품", false);
		button_copy.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N복사.png"));
		button_delete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N삭제.png"));
		button_back.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N화살표좌.png"));
		button_next.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N화살표우.png"));

		
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	

	@Override
	protected Point getInitialSize() {
		// Fixed initial size in pixels.
		return new Point(1372, 1040);
	}

	@Override
	public void addEventListner(IShopListener listener) {
		
	}

	@Override
	public void onEvent(String val) {
		
	}
}
