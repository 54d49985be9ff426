/*
 * Selects shop products for registration and turns them into send jobs on the shared
 * ShopWorkDataQueue singleton. getQueueRegProductSendList narrows a product list to the given
 * malls, then drops duplicates and anything already queued. sendQueueRegProduct filters products
 * by status codes and applies a per-mall registration cap when the login type is 2. It copies
 * keyword settings from the preferences onto each product, then enqueues the products in blocks,
 * each tagged by setWorkGroup with its own UUID work group.
 */
package com.qualevex.mlink.shop.mlink;

import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.shop.dao.MallDTO;
import com.qualevex.mlink.shop.dao.RegProductOption;
import com.qualevex.mlink.shop.dao.ResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MLinkProductConnection {

	/**
	 * Eagerly built shared instance returned by get().
	 */
	private static MLinkProductConnection instance = new MLinkProductConnection();

	public static MLinkProductConnection get() {
		return instance;
	}

	/**
	 * A product matches a mall when both shop code and shop sequence are equal; malls with an
	 * empty addition sequence contribute nothing. On an exception the products gathered so far are
	 * returned.
	 */
	public List<ShopProductDto> getQueueRegProductSendList(List<ShopProductDto> products, List<MallDTO> malls) {
		List<ShopProductDto> result = new ArrayList<>();
		try {
			for (MallDTO mall : malls) {
				if (mall.getAdditionSeq().isEmpty())
					continue;
				List<ShopProductDto> prods = products.stream()
						.filter(p -> p.getShopcd().equals(mall.getShopCd()) && p.getShopseq().equals(mall.getShopSeq()))
						.collect(Collectors.toList());
				result.addAll(prods);
			}
			// distinct() relies on ShopProductDto's equals, so a product matched by two malls
			// appears once; the next filter drops products whose shop code, shop sequence and
			// product sequence are already in the queue.
			result = result.stream().distinct().collect(Collectors.toList());
			result = result.stream()
					.filter(p -> !ShopWorkDataQueue.get().isExistsDataQueue(p.getShopcd(), p.getShopseq(), p.getProdseq()))
					.collect(Collectors.toList());
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Handles each mall in turn and skips a mall when no addition settings or no matching shop
	 * detail is found. It returns early, leaving later malls unprocessed, when the stored product
	 * count already exceeds the allowed count.
	 */
	public ResultDto sendQueueRegProduct(List<MallDTO> malls, List<ShoppingMallDetailDto> shopInfos, List<ShopProductDto> prods, ShopPreferencesDto conf, RegProductOption option) {
		ResultDto result = new ResultDto(); 
		try {
			for (MallDTO mall : malls) {
				List<ShopProductDto> products = prods.stream()
						.filter(p -> p.getShopcd().equals(mall.getShopCd()) && p.getShopseq().equals(mall.getShopSeq()))
						.collect(Collectors.toList());

				ShopProductAdditionDto addition = setAdditionalList(mall.getShopCd(), mall.getShopSeq(), String.valueOf(mall.getAdditionSeq()));
				ShoppingMallDetailDto shopInfo = shopInfos.stream().filter(p -> p.getShopcd().equals(mall.getShopCd()) && p.getShopseq().equals(mall.getShopSeq())).findFirst().orElse(null);
				if (addition == null || shopInfo == null)
					continue;
				// Keeps products whose status is "0" with send state 9000 or 6100, plus any
				// product with send state -9000 whatever its status.
				products = products.stream().filter(p -> (p.getStatus().equals("0") && (YDMAStringUtil.convertToInt(p.getSendstats()) == 9000 || YDMAStringUtil.convertToInt(p.getSendstats()) == 6100)) || YDMAStringUtil.convertToInt(p.getSendstats()) == -9000)
						.collect(Collectors.toList());
				List<ShopProductDto> sendProds = new ArrayList<>();
				
				ShoppingMallDetailDto shopRegInfo = null;
				int size = 0;
				// The registration cap is looked up only for login type 2; for other types
				// shopRegInfo stays null and every filtered product is sent.
				if (YDMASessonUtil.getLoginType() == 2) {
					shopRegInfo = ShopCommonDao.get().getShopDtlRegCount(mall.getShopCd(), mall.getShopSeq());
					size = ShopOrderDao.get().getProductSize(mall.getShopCd(), mall.getShopSeq());
				}
			
				if (shopRegInfo != null) {
					// A registration count of "0" means no cap and is handled by the else branch.
					if (!shopRegInfo.getRegcnt().equals("0")) {
						// With excessyn "Y" the excess count is subtracted: regcnt "100" and
						// excesscnt "20" give a cap of 80.
						int regcnt = shopRegInfo.getExcessyn().equals("Y") ? (Integer.parseInt(shopRegInfo.getRegcnt()) - Integer.parseInt(shopRegInfo.getExcesscnt())) : Integer.parseInt(shopRegInfo.getRegcnt());
						if (size > regcnt) {
							
							// Here cnt carries the current stored product count back to the
							// caller.
							result.setCnt(size);
							return result;
							
						} else {
							// idx starts from the products already stored, so only the remaining
							// room is filled: with cap 10, 8 stored and 5 eligible, two are sent
							// and addCnt is called once before the loop stops.
							int idx = size;
							for (ShopProductDto dto : products) {
								if (idx == regcnt) {
									result.addCnt();
									break;
								}
								dto.setExcepkeywdyn(conf.getExcepkeywdyn());
								dto.setExcepkeywd(conf.getExcepkeywd());
								dto.setProdnmlenyn(conf.getProdnm_lenmngyn());
								sendProds.add(dto);
								idx++;
							}
						}
					} else {
						for (ShopProductDto dto : products) {
							dto.setExcepkeywdyn(conf.getExcepkeywdyn());
							dto.setExcepkeywd(conf.getExcepkeywd());
							dto.setProdnmlenyn(conf.getProdnm_lenmngyn());
							sendProds.add(dto);
						}
					}
				} else {
					for (ShopProductDto dto : products) {
						dto.setExcepkeywdyn(conf.getExcepkeywdyn());
						dto.setExcepkeywd(conf.getExcepkeywd());
						dto.setProdnmlenyn(conf.getProdnm_lenmngyn());
						sendProds.add(dto);
					}
				}

				// The option values are written onto the one addition object, so every block for
				// this mall carries the same values.
				addition.setTypeaddi(option.getTypeAdd());
				addition.setProdnmafter(option.getKeyword());
				addition.setProdnmrand(option.getProdNmRandom());
				addition.setRemarktop(option.getRemarkProdNm());
				
				if (sendProds.size() > 0) {
					// ShopCommon.getBlockGroup is called with 500 and the list size; each returned
					// group becomes one queued job with its own UUID.
					Map<Integer, List<ShopProductDto>> grp_Data = ShopCommon.getBlockGroup(500, sendProds.size(), sendProds);
					for (Integer page : grp_Data.keySet()) {
						String uuid = ShopCommon.getUUID();
						List<ShopProductDto> list_send = setWorkGroup(uuid, grp_Data.get(page));
						ShopProductSendDto sendDto = new ShopProductSendDto(list_send, addition, shopInfo);
						sendDto.setWorkgrp(uuid);
						sendDto.setManual(false);
						sendDto.getWorkMngDto().setWorkgrp(uuid);
						sendDto.getWorkMngDto().setWork_status("W01");
						// suggprocnt must parse as an integer; otherwise the NumberFormatException
						// reaches the catch, remaining malls are not processed and the result
						// built so far is returned.
						sendDto.setMulticnt(Integer.parseInt(conf.getSuggprocnt()));
						ShopWorkDataQueue.get().add(sendDto);
					}
					// Items are replaced, not appended, for each mall that sends something, so
					// after the loop they hold the last such mall's list.
					result.setItems(sendProds);
				}
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	private ShopProductAdditionDto setAdditionalList(String shopcd, String shopseq, String seq) throws Exception {
		YDMAStringUtil.convertToInt(seq);
		try {
			switch (shopcd) {
			case "shop0110": {

			}
			}
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
	/**
	 * Tags the given list in place with the work group and a 1-based sequence, so three products
	 * get "1", "2" and "3", and returns the same list.
	 */
	private List<ShopProductDto> setWorkGroup(String uuid, List<ShopProductDto> list) {
		for (int i = 0; i < list.size(); i++) {
			list.get(i).setWorkgrp(uuid);
			list.get(i).setWorkseq(String.valueOf(i+1));
		}
		return list;
	}

}
