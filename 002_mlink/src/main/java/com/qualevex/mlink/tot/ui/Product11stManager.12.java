package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.IShopQuickEdit;
import com.qualevex.mlink.shop.common.ProductQuickEditService;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.shop.dao.ShopCafe24AdditionDto;
import com.qualevex.mlink.shop.dao.ShopCoupangAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopInterParkAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopKakaoStoreAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopMelchiAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductNaverStoreAdditionDto;
import com.qualevex.mlink.shop.dao.ShopSSGAdditionDto;
import com.qualevex.mlink.shop.dao.ShopTmonAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopWeMarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.shop11stAdditionalDto;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import com.qualevex.mlink.shop.data.lotteon.ShopLotteOnAdditionalDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;

@SuppressWarnings("unused")
public class Product11stManager extends Composite {

	private TreeViewer gridTableViewer ;
	private GridTableViewer gridTableViewer_bottom;
	private GridTableViewer gridTableViewer_top;
	/**
	 * 1 means the top grid's selection is used and 2 means the bottom grid's, and only when cmdID
	 * is "U".
	 */
	private int checkcount =0;
    /**
     * Any value other than "U" makes openShopAdditionalDialog take the selection from the tree.
     */
    String cmdID = "A";
	
    /**
     * Field initialisers run after the Composite constructor, so getShell() returns the parent's
     * shell here.
     */
    final Shell    shell = getShell();
    
	private void deleteProductInfo(List<ShopProductDto> list) throws Exception {
		boolean flag =MessageDialog.openQuestion(shell, "상품 삭제", "엠링크에서만 삭제되고, 실제 마켓에서 삭제되지 않습니다.\n수신받은 상품과 쇼핑몰에 송신하신 모든 상품정보를 삭제하시겠습니까?");
		if( !flag) return;
		
		YDMAProgressBar console = new YDMAProgressBar();
		console.start("[상품관리] 상품 삭제", 100, 100, true);
		
		try {

			long count =0;
			List<ShopProductDto> items = new ArrayList<ShopProductDto>();
			List<ShopProductDto> erritems = new ArrayList<ShopProductDto>();
			
			for(ShopProductDto dto : list ) {

				// 쇼핑몰 상품번호가 있는 하위 상품이 있는지 체크
				count = dto.getChild().stream().filter(d-> !d.getShopprodno().equals("")).count();
				if( count >0) {
					//이미 등록된 상품은 삭제되지 않음.
					erritems.add(dto);
					continue;
				}				
				items.add(dto);
			}
			
			// This fires only when every selected product was held back. If only some were held
			// back, the rest are deleted with no notice about the skipped ones. Returning here
			// skips PageRefresh, but finally still releases the console.
			if( items.isEmpty() ) {
				MessageDialog.openInformation(shell, "삭제", "쇼핑몰에 등록된 상품이 있습니다. 삭제 후에 다시 진행하여 주시기 바랍니다.");
				return ;
			}
			
			int totalSize = items.size();
			int result = 0;
			result = com.qualevex.mlink.shop.dao.ShopProductDao.get().setProductInfoDelete(console, items);
			if(result > 0) {
				console.setValue("--------------------------------------------------------------------------------------", 100 );
				// The count printed is the number of products sent for deletion, not the DAO
				// result.
				console.setValue(String.format("총 %d건의 상품이 삭제 처리되었습니다.", totalSize), 100 );
				// Keeps the final message visible briefly before finally hides the console.
				Thread.sleep(400);
			}else {
				console.setValue("상품 삭제 실패", 100 );
			}
		}catch (CloneNotSupportedException e ) {
			e.printStackTrace();
			MessageDialog.openInformation(shell, "삭제", e.getMessage()); 
	    }finally {
	        if (console != null)
	            console.hideAndRelease();
	    }
		
		// Reached only after a normal run or a caught clone failure.
		PageRefresh();
	}
	
    private void deleteProductIn(List<ShopProductDto> list) throws Exception {
    	
        boolean flag =MessageDialog.openQuestion(shell, "상품 삭제", "선택한 상품을 삭제하시겠습니까?");
        if( !flag) return;
        
        YDMAProgressBar console = new YDMAProgressBar();
        console.start("[상품관리] 삭제", 100, 100, true);
        
        int totalCount = list.size();
        console.setValue(String.format("총 %s건의 삭제 작업을 진행합니다.",  String.valueOf(totalCount)), 0);
        
        try {
            // An empty list skips the DAO call but still refreshes the bottom grid.
            if(list.size() >0) {
            	int result = com.qualevex.mlink.shop.dao.ShopProductDao.get().setProductInDelete(console, list);
                // A zero or negative result shows no failure message, unlike deleteProductInfo.
                if(result > 0) {
                    console.setValue("--------------------------------------------------------------------------------------", 100 );
                    console.setValue(String.format("총 %d건의 상품이 삭제 처리되었습니다.", totalCount), 100 );
                    Thread.sleep(400);
                }
            }
        }catch (CloneNotSupportedException e ) {
            e.printStackTrace();
            MessageDialog.openInformation(shell, "삭제", e.getMessage()); 
        }finally {
            if (console != null)
                console.hideAndRelease();
        }
        
        PageRefresh_bottom();
    }



	private ShopProductDto cloneChilds(ShopProductDto parent) {
		
		// Clears the shared shop code and sequence before the per-mall children are built.
		CommonCode.get().setShopcd("");
		CommonCode.get().setShopSeq("");
		
		ShopProductDto root = new ShopProductDto(0,null);
		// root is the same object as parent, so the children and the authkey and shopseq set below
		// all land on the caller's product. The new ShopProductDto above is discarded.
		root = parent;
		
		try {
			String prodseq = root.getProdseq();
			for(String shopcd : CommonCode.get().getShopCode()) {

				//shopseq 체크
				List<ShoppingMallDetailDto> shoppingMallDetailList = CommonCode.get().filterShoppingMallDetailList(shopcd); 
				if( shoppingMallDetailList !=null) {
					
					for( ShoppingMallDetailDto shopDto : shoppingMallDetailList ) {
						String authkey = "";
						authkey = shopDto.getAuthkey1();
						
						// Overwritten on every mall detail, so after the loops root keeps the
						// authkey and shopseq of the last mall visited.
						root.setAuthkey(authkey);
						root.setShopseq(shopDto.getShopseq());
						ShopProductDto child = null;
						// One clone is made per shop code and per mall account of that code. Each
						// clone carries that account's shopseq and shopping id plus the parent's
						// prodseq.
						child = parent.clone(child, shopcd, shopDto.getShopseq(), prodseq
								              , shopDto.getShoppingid()
								              , 9000);

						child.setAuthkey(authkey);
						root.child.add(child);
					}
				}
			}
			return root;
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return root;
	}

	protected void openProductQuickEdit(ShopProductDto dto) {
		ScheduleInfoDao dao = new ScheduleInfoDao();
		try {
			// Products without a mall sequence are not sent to quick edit. A null shopseq throws
			// and is only printed.
			if (!dto.getShopseq().equals("")) {
				ShopOrderMstDto shopdtlDto = dao.getShopDetailOne(dto.getShopseq(), dto.getShopcd());
				// Order matters to the quick edit service: authkey1, user id, password, shop code,
				// then the API key parts.
				List<String> selData = new ArrayList<String>();
				selData.add(shopdtlDto.getAuthkey1());
				selData.add(shopdtlDto.getShop_userid());
				selData.add(shopdtlDto.getShopPw());
				selData.add(dto.getShopcd());
				
				// String.split drops trailing empty parts, and Arrays.asList never returns null.
				// For example "a,b" gives two keys and both are appended. With more than two
				// parts, nothing is appended after the shop code.
				List<String> api = Arrays.asList(shopdtlDto.getApikey().split(","));
				if(api != null && api.size() == 0) {
					//api key 없는 쇼핑몰
					 selData.add("");
				}else if(api != null && api.size() == 1) {
					selData.add(api.get(0));
				}else if(api != null && api.size() == 2) {
					selData.add(api.get(0));
					selData.add(api.get(1));
				}
				
				editQuick(dto, selData);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

    private void editQuick(ShopProductDto dto, List<String> selData) throws Exception {
		ProductQuickEditService service = new ProductQuickEditService( IShopQuickEdit.getSearchBean(dto.getShopcd()));
		// Only the local parameter is reassigned. The caller's dto reference is not replaced by
		// the returned object.
		dto = service.excute(dto, selData);
	}

	protected void openProductDetailPreview(ShopProductDto dto, IShopProgress loading) {
		ProductDetailPreview d = new ProductDetailPreview(this, shell, dto, loading);
		d.open();
	}



	@SuppressWarnings({ "rawtypes", "unused" })
	private void openShopAdditionalDialog(String shopcd, String seq,String status) {
			ShoppingMallDao dao = new ShoppingMallDao();
			// The loading bar is passed into the dialog and closed when open() returns or an
			// exception leaves the block.
			try(IShopProgress loading = new ShopLoadingBar(shell)){
				List<List<String>> contents = new ArrayList();
				ShopProductDto dto = null;

				if(cmdID.equals("U")) {
					GridItem [] gridItem_top = gridTableViewer_top.getGrid().getSelection();
		            GridItem[] gridItem_bottom = gridTableViewer_bottom.getGrid().getSelection();
		                
		                if (gridItem_top.length > 0 && checkcount ==1) {
		                    
		                    dto = Arrays.stream(gridItem_top).map(d -> (ShopProductDto) d.getData()).findFirst().orElse(null);
		                    
		                }else if( gridItem_bottom.length > 0 && checkcount ==2) {
		                    dto = Arrays.stream(gridItem_bottom).map(d -> (ShopProductDto) d.getData()).findFirst().orElse(null);
		                    
		                }

				}else {

					TreeItem[] item = gridTableViewer.getTree().getSelection();
					dto = Arrays.stream(item).map(d -> (ShopProductDto) d.getData()).findFirst().orElse(null);

				}
				ShopOrderMstDto shopOrderMstDto = new ShopOrderMstDto();
				// With no selected row, or a checkcount other than 1 or 2 under "U", dto is null
				// here. The exception is caught below, so no dialog opens.
				contents = dao.ShoppingMallDetailList1(dto.getShopcd(),dto.getShopseq());
				
				shopOrderMstDto.setShopid(dto.getShopcd());
				shopOrderMstDto.setShopseq(dto.getShopseq());
				shopOrderMstDto.setShop_userid(dto.getShopuserid());
				shopOrderMstDto.setShopnm(contents.get(0).get(1));
				// Column 8 of the first row feeds both the API key and the vendor id.
				shopOrderMstDto.setApikey(contents.get(0).get(8)); //api key 
				shopOrderMstDto.setShopPw(contents.get(0).get(3)); 
				shopOrderMstDto.setVendorId(contents.get(0).get(8)); //vendor id
				shopOrderMstDto.setAuthkey1(contents.get(0).get(6)); 
				shopOrderMstDto.setAuthKey2(contents.get(0).get(7)); 
				
				// The branch is chosen by the selected row's shop code, not by the shopcd
				// argument. The lookups inside some branches still use the argument.
				switch (shopOrderMstDto.getShopid()) {
				case "shop0055":
					// 네이버스토어 부가정보 등록창
					ShopProductNaverStoreAdditionDto naverdto = new ShopProductNaverStoreAdditionDto();

					// Integer.parseInt needs a numeric seq. A null or non-numeric seq throws and
					// is caught at the end without opening the dialog.
					if (shopcd != null || seq != null) {
						naverdto = com.qualevex.mlink.shop.dao.ShopProductDao.get()
								.getAdditionaNaverStoreOneList(Integer.parseInt(seq));
					} else {
						naverdto = null;
					}
					ShopNaverStoreAdditionalDialog d131 = new ShopNaverStoreAdditionalDialog(shell, this, shopOrderMstDto,
							naverdto, seq, status, loading);
					d131.open();
					break;
				case "shop00681":
					// gmarket2.0 부가정보 등록창
					ShopGmarketAdditionDto gmarket2dto = new ShopGmarketAdditionDto();

					if (shopcd != null || seq != null) {
						gmarket2dto = com.qualevex.mlink.shop.dao.ShopProductDao.get()
								.getAdditionaGmarket2OneList(Integer.parseInt(seq), shopOrderMstDto.getShopid());
					} else {
						gmarket2dto = null;
					}
					ShopGmarket2AdditionalInformationDialog d12 = new ShopGmarket2AdditionalInformationDialog(shell, this,
							shopOrderMstDto, gmarket2dto, seq, status, loading);
					d12.open();
					break;
				case "shop00671":
					// auction2.0 부가정보 등록창
					shopAuctionAdditionDto auction2dto = new shopAuctionAdditionDto();

					if (shopcd != null || seq != null) {
						auction2dto = com.qualevex.mlink.shop.dao.ShopProductDao.get()
								.getAdditionaAuction2OneList1(Integer.parseInt(seq), shopOrderMstDto.getShopid(),shopOrderMstDto.getShopseq());
					} else {
						auction2dto = null;
					}
					ShopAuction2AdditionalInformationDialog d13 = new ShopAuction2AdditionalInformationDialog(shell, this,
							shopOrderMstDto, auction2dto, seq, status, loading);
					d13.open();
					break;
				case "shop0076":
					// 티몬 부가정보 등록창
					ShopTmonAdditionalDto tmondto = new ShopTmonAdditionalDto();

					if (shopcd != null || seq != null) {
						tmondto = com.qualevex.mlink.shop.dao.ShopProductDao.get().getAdditionaTmonOneList(Integer.parseInt(seq),shopcd);
					} else {
						tmondto = null;
					}
					ShopTmonAdditionalInformationDialog tmon = new ShopTmonAdditionalInformationDialog(shell, this, shopOrderMstDto,
							tmondto, status, loading);
					tmon.open();
					break;
				case "shop0273":
					// 카카오스토어 부가정보 등록창
					ShopKakaoStoreAdditionalDto kakaodto = new ShopKakaoStoreAdditionalDto();
					
					if (shopcd != null || seq != null) {
						kakaodto = com.qualevex.mlink.shop.dao.ShopProductDao.get().getAdditionaKakaoStoreOneList(Integer.parseInt(seq),shopcd);
					} else {
						kakaodto = null;
					}
					ShopKakaoStoreAdditionalDialog kakao = new ShopKakaoStoreAdditionalDialog(shell, this, shopOrderMstDto,
							kakaodto, status, loading);
					kakao.open();
					break;
				case "shop0287":
					// 위메프 부가정보 등록창
					ShopWeMarketAdditionDto wemarketdto = new ShopWeMarketAdditionDto();

					if (shopcd != null || seq != null) {
						wemarketdto = com.qualevex.mlink.shop.dao.ShopProductDao.get()
								.getAdditionaWeMarketOneList(Integer.parseInt(seq),shopcd);
					} else {
						wemarketdto = null;
					}
					ShopWeMarketAdditionalInformationDialog wemarket = new ShopWeMarketAdditionalInformationDialog(shell, this, shopOrderMstDto,
							wemarketdto, status, loading);
					wemarket.open();
					break;
				case "shop0106":
					// 멸치 부가정보 등록창
					ShopMelchiAdditionalDto melchidto = new ShopMelchiAdditionalDto();

					if (shopcd != null || seq != null) {
						melchidto = com.qualevex.mlink.shop.dao.ShopProductDao.get().getAdditionaMelchiOneList(Integer.parseInt(seq),shopcd);
					} else {
						melchidto = null;
					}
					ShopMelchiAdditionalDialog melchi = new ShopMelchiAdditionalDialog(shell, this, shopOrderMstDto,
							melchidto, status, loading);
					melchi.open();
					break;
				case "shop0372":
					// 롯데ON 부가정보 등록창
					ShopLotteOnAdditionalDto lotteondto = new ShopLotteOnAdditionalDto();

					if (shopcd != null || seq != null) {
						lotteondto = com.qualevex.mlink.shop.dao.ShopProductDao.get().getAdditionaLotteOnOneList(Integer.parseInt(seq),shopcd);
					} else {
						lotteondto = null;
					}
					ShopLotteOnAdditionalDialog lotteon = new ShopLotteOnAdditionalDialog(shell, this, shopOrderMstDto,
							lotteondto, status, loading);
					lotteon.open();
					break;
				case "shop0411":
					// SSG 부가정보 등록창
					ShopSSGAdditionDto ssgdto = new ShopSSGAdditionDto();

					if (shopcd != null || seq != null) {
						ssgdto = com.qualevex.mlink.shop.dao.ShopProductDao.get().getAdditionaSSGOneList(Integer.parseInt(seq), shopcd);
					} else {
						ssgdto = null;
					}
					ShopSSGAdditionalDialog ssg = new ShopSSGAdditionalDialog(shell, this, shopOrderMstDto,
							ssgdto, status, loading);
					ssg.open();
					break;
				case "shop0004":
					// 인터파크 부가정보 등록창
					ShopInterParkAdditionalDto selectinterDto = new ShopInterParkAdditionalDto();
					if (shopcd != null || seq != null) {
						selectinterDto = dao.shopInterParkSelect(shopcd, seq);
					} else {
						selectinterDto = null;
					}
					ShopInterParkAdditionalDialog d111 = new ShopInterParkAdditionalDialog(shell, this, shopOrderMstDto,
							selectinterDto, status, loading);
					d111.open();
					break;
				case "shop00031":
					// 11번가 부가정보 등록창
					shop11stAdditionalDto selDto = new shop11stAdditionalDto();
					// Unlike the other branches, only seq is checked here.
					if (seq != null) {
						selDto = ShoppingMallDao.get().shop11stSelect(shopcd, seq);
					} else {
						selDto = null;
					}
					shop11stAdditionalDialog d11 = new shop11stAdditionalDialog(shell, this, shopOrderMstDto, selDto,
							status, loading);
					d11.open();
					break;
				case "shop0110":
					// 카페24 부가정보 등록창
					ShopCafe24AdditionDto cafedto = new ShopCafe24AdditionDto();
					if (shopcd != null || seq != null) {
						cafedto = com.qualevex.mlink.shop.dao.ShopProductDao.get().getAdditionaCafe24OneList1(Integer.parseInt(seq));
					} else {
						cafedto = null;
					}

					ShopCafe24AdditionalInformationDialog d24 = new ShopCafe24AdditionalInformationDialog(shell, this,
							shopOrderMstDto, cafedto, status, loading);
					d24.open();
					break;
				case "shop0075":
					// 쿠팡 부가정보 등록창
					ShopCoupangAdditionalDto selectDto = new ShopCoupangAdditionalDto();
					if (shopcd != null || seq != null) {
						selectDto = ShoppingMallDao.get().shopCoupangSelect(shopcd, seq);
					} else {
						selectDto = null;
					}
					ShopCoupangAdditionalDialog d = new ShopCoupangAdditionalDialog(shell, this,shopOrderMstDto, selectDto, status, loading);
					d.open();
					break;
				default:
					break;
				}
	
			}catch(Exception e) {
				e.printStackTrace();
				}
	}


}
