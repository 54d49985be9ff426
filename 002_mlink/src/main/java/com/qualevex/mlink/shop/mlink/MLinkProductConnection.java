/*
 * Selects shop products to register or to modify/delete for each mall and turns them into send
 * jobs on the shared ShopWorkDataQueue singleton. The two list methods gather the products of
 * malls that have an addition seq, drop repeats and leave out any product the queue already
 * reports as present. The two send methods repeat the per-mall match, load the mall's addition
 * info through setAdditionalList and its detail from the supplied list, and keep products by
 * status. They then apply the registration cap for login type 2, stamp preference flags on each
 * product, split the result with block size 500 and enqueue one ShopProductSendDto per group,
 * tagged with a fresh group id by setWorkGroup. Registration and modification differ only in the
 * send-status values they accept.
 */
package com.qualevex.mlink.shop.mlink;

import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.dao.MallDTO;
import com.qualevex.mlink.shop.dao.RegProductOption;
import com.qualevex.mlink.shop.dao.ResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MLinkProductConnection {

	/**
	 * Eager singleton created at class load; callers reach it through get(), and the class keeps
	 * no other state of its own.
	 */
	private static MLinkProductConnection instance = new MLinkProductConnection();
	
	public static MLinkProductConnection get() {
		return instance;
	}
	
	// 큐 : 등록할 상품 정보 조회
	public List<ShopProductDto> getQueueRegProductSendList(List<ShopProductDto> products,  List<MallDTO> malls) {

		// On any exception the stack trace is printed and whatever result holds at that moment is
		// returned, which may be the raw per-mall list before the dedup and queue filters ran.
		List<ShopProductDto> result = new ArrayList<>();
        try {
        	for(MallDTO mall : malls){
        		// seq가 없으면 등록불가
        		if ( mall.getAdditionSeq().isEmpty() ) continue;
        		
        		// A product belongs to a mall only when both shop code and shop seq match, so the
        		// same shop code with another seq is a separate mall.
        		List<ShopProductDto> prods = products.stream()
    					.filter(p -> p.getShopcd().equals(mall.getShopCd()) &&
    							p.getShopseq().equals(mall.getShopSeq()))
    					.collect(Collectors.toList());
        		
        		result.addAll(prods);
        	}
        	
    		// Dedup uses ShopProductDto.equals; it matters when two mall entries share shop code
    		// and seq and therefore add the same products twice.
    		result = result.stream().distinct().collect(Collectors.toList());
    		// 큐에 등록되어있는 item 리스트 제외
        	result = result.stream().filter(p -> !ShopWorkDataQueue.get().isExistsDataQueue(p.getShopcd(), p.getShopseq(), p.getProdseq())).collect(Collectors.toList());
    		
    		return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return result;
	}
	
	public ResultDto sendQueueRegProduct(List<MallDTO> malls, List<ShoppingMallDetailDto> shopInfos, List<ShopProductDto> prods, ShopPreferencesDto conf, RegProductOption option, YDMAProgressBar console, String shopString) {
		// Result carries a count of capped malls or items and the list of products sent; an empty
		// ResultDto comes back when nothing qualifies.
		ResultDto result = new ResultDto();
        try {
        	for(MallDTO mall : malls){
        		List<ShopProductDto> products = prods.stream()
    					.filter(p -> p.getShopcd().equals(mall.getShopCd()) &&
    							p.getShopseq().equals(mall.getShopSeq()))
    					.collect(Collectors.toList());
        		
        		// 추가등록 정보 조회
        		ShopProductAdditionDto addition = setAdditionalList(mall.getShopCd(), mall.getShopSeq(), String.valueOf(mall.getAdditionSeq()));
        		// Mall 정보 조회
        		ShoppingMallDetailDto shopInfo = shopInfos.stream().filter(p -> p.getShopcd().equals(mall.getShopCd()) && 
        											p.getShopseq().equals(mall.getShopSeq())).findFirst().orElse(null);
        		
        		// Malls are skipped when setAdditionalList returns null (unknown shop code or a
        		// failed lookup) or when no detail in shopInfos has the same code and seq.
        		if ( addition == null || shopInfo == null ) continue;
        		
        		// 상태 0 이면서 전송상태 9000, 6100, 9100 이거나 전송상태 -9000 인 상품만 조회
        		products = products.stream()
    					.filter(p -> (p.getStatus().equals("0") &&
    								    (YDMAStringUtil.convertToInt(p.getSendstats()) == 9000 || 
    								     YDMAStringUtil.convertToInt(p.getSendstats()) == 6100 || 
    								     YDMAStringUtil.convertToInt(p.getSendstats()) == 9100) ) ||
    									YDMAStringUtil.convertToInt(p.getSendstats()) == -9000)
    					.collect(Collectors.toList());
        		
        		// In the filter above, status "0" is required only for 9000, 6100 and 9100; a send
        		// status of -9000 passes whatever the status is. Example: status "1" with -9000 is
        		// kept, status "1" with 9100 is dropped.
        		if ( console != null && shopString != null ) {
        			console.setValueBack(shopString + " 전송할 상품의 상태 필터링 완료(유지 "+products.size()+"건)", 20);
        		}
        		
        		List<ShopProductDto> sendProds = new ArrayList<>();
        		// 환경설정에 정의된 상품등록 수를 조회.
        		ShoppingMallDetailDto shopRegInfo = null;
        		// The cap applies only for login type 2; for any other type shopRegInfo stays null
        		// and every filtered product goes to the final else branch.
        		int size = 0;
        		
        		if ( YDMASessonUtil.getLoginType() == 2 ) {
        			// 환경설정 상품등록 개수 등록가능 수 조회.
        			shopRegInfo = ShopCommonDao.get().getShopDtlRegCount(mall.getShopCd(), mall.getShopSeq());
        			// 상품등록 사이즈 조회(이미 등록된 상황의 숫자)
        			size = ShopOrderDao.get().getProductSize(mall.getShopCd(), mall.getShopSeq());
        		}
        		
        		if ( shopRegInfo != null ) {
        			// 0개 세팅 시 제한 없음.
        			if ( !shopRegInfo.getRegcnt().equals("0") ) {
        				
        				// With excessyn "Y" the excess count is subtracted from the allowance,
        				// e.g. regcnt "100" and excesscnt "10" give 90. A non-numeric value makes
        				// parseInt throw, which the outer catch turns into an early return that
        				// skips all remaining malls.
        				int regcnt = shopRegInfo.getExcessyn().equals("Y") ? Integer.parseInt(shopRegInfo.getRegcnt()) - Integer.parseInt(shopRegInfo.getExcesscnt())
        										: Integer.parseInt(shopRegInfo.getRegcnt());
        				
    					// 이미 한계 이상이면 패쓰.
    					if ( size > regcnt ) {
    						// Here cnt is replaced by the current product count rather than added
    						// to, so with several capped malls it reflects the last one.
    						result.setCnt(size);
    						if ( console != null ) {
    							// sendProds is always empty at this point, so the message reports
    							// zero; unlike the other progress calls this one does not check
    							// shopString.
    							console.setValueBack(shopString + " 환경설정에서 설정한 상품등록 가능 개수 필터링 완료(유지 "+sendProds.size()+"건)", 20);
    						}
    						continue;
    					}else {
    						// Fills only the free slots from size up to regcnt. Example: regcnt
    						// 90, size 88, five products: two are added (idx 88, 89), then idx
    						// hits 90, addCnt runs once and the loop stops. When size equals
    						// regcnt, nothing is added and cnt still grows by one.
    						int idx = size;
    						for ( ShopProductDto dto : products) {
    							if ( idx == regcnt) {
    								result.addCnt();
    								break;
    							}
    							// These setters modify the caller's ShopProductDto objects in
    							// place, so the preference flags stay on the products after this
    							// call.
    							dto.setExcepkeywdyn(conf.getExcepkeywdyn());
    							dto.setExcepkeywd(conf.getExcepkeywd());
    							dto.setProdnmlenyn(conf.getProdnm_lenmngyn());
    							sendProds.add(dto);
    							++idx;
    						}
    					}
        			}else {
						// A regcnt of "0" means no limit, so every filtered product is taken.
						for ( ShopProductDto dto : products) {
							dto.setExcepkeywdyn(conf.getExcepkeywdyn());
							dto.setExcepkeywd(conf.getExcepkeywd());
							dto.setProdnmlenyn(conf.getProdnm_lenmngyn());
							sendProds.add(dto);
						}
        			}
	        	}else {
					// Also reached when the DAO returns no registration info for a login-type-2
					// mall, which likewise means no limit.
					for ( ShopProductDto dto : products) {
						dto.setExcepkeywdyn(conf.getExcepkeywdyn());
						dto.setExcepkeywd(conf.getExcepkeywd());
						dto.setProdnmlenyn(conf.getProdnm_lenmngyn());
						sendProds.add(dto);
					}
	        	}
        		
        		if ( console != null && shopString != null ) {
        			console.setValueBack(shopString + " 환경설정에서 설정한 상품등록 가능 개수와 금지 키워드 필터링 완료(유지 "+sendProds.size()+"건)", 20);
        		}
        		
        		// 전송 옵션을 추가등록 정보에 세팅
        		addition.setTypeaddi(option.getTypeAdd());
        		addition.setProdnmafter(option.getKeyword());
        		addition.setProdnmrand(option.getProdNmRandom());
        		addition.setRemarktop(option.getRemarkProdNm());
    				
        		// The same addition object, with the options just set, is shared by every send job
        		// created for this mall.
        		if ( sendProds.size() > 0 ) {
        			
        			// Each group gets its own group id, so one mall's products can span several
        			// queued jobs.
        			Map<Integer, List<ShopProductDto>> grp_Data = ShopCommon.getBlockGroup(500, sendProds.size(), sendProds);
        			for(Integer page: grp_Data.keySet()) {
        				
        				// GROUP SEQ 세팅.
        				String uuid = ShopCommon.getUUID();
                		// work list 세팅...
        				List<ShopProductDto> list_send = setWorkGroup(uuid, grp_Data.get(page));

                		// 전송 데이터 생성 후 작업 큐에 등록
                    	ShopProductSendDto sendDto = new ShopProductSendDto(list_send, addition, shopInfo);
                    	sendDto.setWorkgrp(uuid);
                    	sendDto.setManual(false);
                    	sendDto.getWorkMngDto().setWorkgrp(uuid);
                    	sendDto.getWorkMngDto().setWork_status("W01");
                    	// A non-numeric suggprocnt throws here after earlier groups of this mall
                    	// were already queued, leaving those jobs in place.
                    	sendDto.setMulticnt(Integer.parseInt(conf.getSuggprocnt()));
                    	// Once added, these products are what isExistsDataQueue sees, so a later
                    	// list call leaves them out.
                    	ShopWorkDataQueue.get().add(sendDto);
        			}
                	
        			// setItems replaces the list rather than appending, so after several malls it
        			// holds only the products of the last mall that sent any.
        			result.setItems(sendProds);
        		}
        	}
    		
    		return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return result;
	}


	// 큐 : 수정/삭제할 상품 정보 리스트 조회
	public List<ShopProductDto> getQueueModifyProductSendList(List<ShopProductDto> products, List<MallDTO> malls) {
		// Same selection and exception handling as the registration list; the two differ only in
		// which send method consumes the result.
		List<ShopProductDto> result = new ArrayList<>();
        try {
        	for(MallDTO mall : malls) {
        		// seq가 없으면 수정/삭제불가
        		if ( mall.getAdditionSeq().isEmpty() ) continue;
        		
        		List<ShopProductDto> prods = products.stream()
    					.filter(p -> p.getShopcd().equals(mall.getShopCd()) &&
    							p.getShopseq().equals(mall.getShopSeq()))
    					.collect(Collectors.toList());
        		
        		result.addAll(prods);
        	}
        	
    		result = result.stream().distinct().collect(Collectors.toList());
    		// 큐에 등록되어있는 item 리스트 제외
    		result = result.stream().filter(p -> !ShopWorkDataQueue.get().isExistsDataQueue(p.getShopcd(), p.getShopseq(), p.getProdseq())).collect(Collectors.toList());
    		
    		return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return result;
}
	
	// 큐 : 수정/삭제할 상품 정보 추가
	public  ResultDto sendQueueModifyProduct(List<MallDTO> malls, List<ShoppingMallDetailDto> shopInfos, List<ShopProductDto> prods, ShopPreferencesDto conf, RegProductOption option, YDMAProgressBar console, String shopString){
		// Follows the registration flow step for step; only the status filter differs.
		ResultDto result = new ResultDto(); 
		try {
        	for(MallDTO mall : malls){
        		List<ShopProductDto> products = prods.stream()
    					.filter(p -> p.getShopcd().equals(mall.getShopCd()) &&
    							p.getShopseq().equals(mall.getShopSeq()))
    					.collect(Collectors.toList());
        		// 추가등록 정보 조회
        		ShopProductAdditionDto addition = setAdditionalList(mall.getShopCd(), mall.getShopSeq(), String.valueOf(mall.getAdditionSeq()));
        		// Mall 정보 조회
        		ShoppingMallDetailDto shopInfo = shopInfos.stream().filter(p -> p.getShopcd().equals(mall.getShopCd()) && 
        										p.getShopseq().equals(mall.getShopSeq())).findFirst().orElse(null);
        		
        		if ( addition == null || shopInfo == null ) continue;
        		
        		// 상태 0 이면서 전송상태 6000 인 상품만 조회
        		products = products.stream()
    					.filter(p -> (p.getStatus().equals("0") &&
    									YDMAStringUtil.convertToInt(p.getSendstats()) == 6000))
    					.collect(Collectors.toList());
        		
        		// The filter above keeps a product only with status "0" and send status 6000;
        		// unlike registration there is no status-independent value.
        		if ( console != null && shopString != null ) {
        			console.setValueBack(shopString + " 전송할 상품의 상태 필터링 완료(유지 "+products.size()+"건)", 20);
        		}
        		
        		List<ShopProductDto> sendProds = new ArrayList<>();
        		// 환경설정에 정의된 상품등록 수를 조회.
        		ShoppingMallDetailDto shopRegInfo = null;
        		int size = 0;
        		
        		if ( YDMASessonUtil.getLoginType() == 2 ) {
        			// 환경설정 상품등록 개수 등록가능 수 조회.
        			shopRegInfo = ShopCommonDao.get().getShopDtlRegCount(mall.getShopCd(), mall.getShopSeq());
        			// 상품등록 사이즈 조회(이미 등록된 상황의 숫자)
        			size = ShopOrderDao.get().getProductSize(mall.getShopCd(), mall.getShopSeq());
        		}
        		
        		if ( shopRegInfo != null ) {
        			// 0개 세팅 시 제한 없음.
        			if ( !shopRegInfo.getRegcnt().equals("0") ) {
        				
        				int regcnt = shopRegInfo.getExcessyn().equals("Y") ? Integer.parseInt(shopRegInfo.getRegcnt()) - Integer.parseInt(shopRegInfo.getExcesscnt())
        										: Integer.parseInt(shopRegInfo.getRegcnt());
        				
    					// As with registration, a mall already over its allowance is skipped
    					// and the remaining malls are still processed.
    					if ( size > regcnt ) {
    						result.setCnt(size);
    						if ( console != null ) {
    							console.setValueBack(shopString + " 환경설정에서 설정한 상품등록 가능 개수 필터링 완료(유지 "+sendProds.size()+"건)", 20);
    						}
    						continue;
    					}else {
    						// Same slot arithmetic as registration: products are taken from the
    						// current size until regcnt is reached, and cnt grows by one if any
    						// remain.
    						int idx = size;
    						for ( ShopProductDto dto : products) {
    							if ( idx == regcnt) {
    								result.addCnt();
    								break;
    							}
    							dto.setExcepkeywdyn(conf.getExcepkeywdyn());
    							dto.setExcepkeywd(conf.getExcepkeywd());
    							dto.setProdnmlenyn(conf.getProdnm_lenmngyn());
    							sendProds.add(dto);
    							++idx;
    						}
    					}
        			}else {
						for ( ShopProductDto dto : products) {
							dto.setExcepkeywdyn(conf.getExcepkeywdyn());
							dto.setExcepkeywd(conf.getExcepkeywd());
							dto.setProdnmlenyn(conf.getProdnm_lenmngyn());
							sendProds.add(dto);
						}
        			}
	        	}else {
					for ( ShopProductDto dto : products) {
						dto.setExcepkeywdyn(conf.getExcepkeywdyn());
						dto.setExcepkeywd(conf.getExcepkeywd());
						dto.setProdnmlenyn(conf.getProdnm_lenmngyn());
						sendProds.add(dto);
					}
	        	}
        		
        		if ( console != null && shopString != null ) {
        			console.setValueBack(shopString + " 환경설정에서 설정한 상품등록 가능 개수와 금지 키워드 필터링 완료(유지 "+sendProds.size()+"건)", 20);
        		}
        		
        		// 전송 옵션을 추가등록 정보에 세팅
        		addition.setTypeaddi(option.getTypeAdd());
        		addition.setProdnmafter(option.getKeyword());
        		addition.setProdnmrand(option.getProdNmRandom());
        		addition.setRemarktop(option.getRemarkProdNm());
        		
        		if ( sendProds.size() > 0 ) {
        			
        			// Group ids come from ShopCommon.getUUID per group; list_send is the group
        			// list itself with workgrp and workseq stamped on it.
        			Map<Integer, List<ShopProductDto>> grp_Data = ShopCommon.getBlockGroup(500, sendProds.size(), sendProds);
        			for(Integer page: grp_Data.keySet()) {
        				
        				// GROUP SEQ 세팅.
        				String uuid = ShopCommon.getUUID();
                		// work list 세팅...
    					List<ShopProductDto> list_send = setWorkGroup(uuid, grp_Data.get(page));
                		// 전송 데이터 생성 후 작업 큐에 등록
                    	ShopProductSendDto sendDto = new ShopProductSendDto(list_send, addition, shopInfo);
                    	sendDto.setWorkgrp(uuid);
                    	sendDto.setManual(false);
                    	sendDto.getWorkMngDto().setWorkgrp(uuid);
                    	sendDto.getWorkMngDto().setWork_status("W01");
                    	sendDto.setMulticnt(Integer.parseInt(conf.getSuggprocnt()));
                    	ShopWorkDataQueue.get().add(sendDto);
        			}
        			
        			result.setItems(sendProds);
        		}
        	}
    		
    		return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return result;
	}
	
	/**
	 * Maps a shop code to its DAO lookup by the numeric addition seq; unrecognised codes give
	 * null, which makes the send methods skip that mall.
	 */
	private ShopProductAdditionDto setAdditionalList(String shopcd, String shopseq, String seq) throws Exception {
		
		ShopProductAdditionDto addition = null;
		// Conversion happens outside the try, so only the lookups below are covered by the local
		// catch.
		int key = YDMAStringUtil.convertToInt(seq);
		
		try {
			// A null shopcd makes the String switch throw NullPointerException, which the catch
			// below turns into a null return.
			switch(shopcd) {
				// 11st
				case "shop00031" : 
					addition = ShopProductDao.get().getAdditionaOneList(key, shopcd);
					break;
				// 쿠팡
				case "shop0075" : 
					addition = ShopProductDao.get().getCoupangAdditionalOneList(key);	
					break;
				// 카페24추가
				case "shop0110" : 
					addition = ShopProductDao.get().getAdditionaCafe24OneList1(key);
					break;
				// 인터파크
				case "shop0004" : 
					addition = ShopProductDao.get().getInterparkAdditionalOneList(key);	
					break;
				// 티몬
				case "shop0076" : 
					addition = ShopProductDao.get().getAdditionaTmonOneList(key, shopcd);	
					break;
				// 위메프
				case "shop0287" : 
					addition = ShopProductDao.get().getAdditionaWeMarketOneList(key, shopcd);	
					break;
				// 멜치
				case "shop0106" : 
					addition = ShopProductDao.get().getAdditionaMelchiOneList(key, shopcd);	
					break;
				// 톡스토어
				case "shop0273" : 
					addition = ShopProductDao.get().getAdditionaKakaoStoreOneList(key, shopcd);	
					break;
				// 고도몰5
				case "shop0211" : 
					addition = ShopProductDao.get().getAdditionalGodomallOneList(key, shopcd);
					break;
				// 롯데온
				case "shop0372" : 
					addition = ShopProductDao.get().getAdditionaLotteOnOneList(key, shopcd);	
					break;
				case "shop00671":
					// Only this branch also passes shopseq to its lookup.
					addition = ShopProductDao.get().getAdditionaAuction2OneList1(key, shopcd, shopseq);
					break;
				case "shop00681":
					addition = ShopProductDao.get().getAdditionaGmarket2OneList(key, shopcd);
					break;
				case "shop0411" :
					addition = ShopProductDao.get().getAdditionaSSGOneList(key, shopcd);	
					break;
				case "shop0055" :
					// Like the Coupang, Cafe24, Interpark and GS Shop branches, this lookup
					// receives the key alone, without the shop code.
					addition = ShopProductDao.get().getAdditionaNaverStoreOneList(key);	
					break;
				case "shop9984" :
					addition = ShoppingMallDao.get().getAdditionalAlwayzOneList(key, shopcd);
					break;
				case "shop9982" :
    				addition = ShoppingMallDao.get().getAdditionalTossShoppingOneList(key, shopcd);
    				break;
				case "shop0007" :
					addition = ShoppingMallDao.get().getAdditionalGsShopDto(key);
					break;
				case "shop0233" :
					addition = ShoppingMallDao.get().getAdditiona72TimeOneList(key, shopcd);
					break;
				default : addition = null;
			}
			
			return addition;
			
		}catch(Exception e) {
			e.printStackTrace();
			// Lookup failures are swallowed here, so despite the throws clause callers see null
			// rather than an exception.
			return null;
		}
	}	

	/**
	 * Mutates the given list's products in place and returns the same list.
	 */
	private List<ShopProductDto> setWorkGroup(String uuid, List<ShopProductDto> list) {
		
		for(int i=0;i<list.size(); i++) {
			list.get(i).setWorkgrp(uuid);
			// Sequence numbers are 1-based strings in list order, e.g. a three-item group gets
			// "1", "2", "3".
			list.get(i).setWorkseq(String.valueOf(i+1));
		}
		
		return list;
	}	
	
}
