/*
 * Default members shared by the Kakao store order commands: Login does nothing and both search
 * methods report zero. The two completion steps throw, so a command that leaves one unimplemented
 * fails with a readable message instead of quietly returning nothing.
 */
package com.qualevex.mlink.shop.data.kakaostore;

import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;

import java.util.List;

/**
 * Base of the 카카오스토어 order commands. Kakao store orders go through the Kakao shopping API with the store's API key, claims through the seller site. Each command overrides the step it handles (Completed for the
 * order manager, CompletedLite for the lite screens); the other step is refused with a message.
 */
public abstract class IShopOrderKakaoStoreCommand implements IShopOrderCommand {

	@Override
	public void Login(String loginID, String loginPw, String o_shopid) throws Exception {
		// every command logs in itself with the account of its order rows
	}

	/**
	 * Zero is returned unconditionally; a command reads its orders inside Completed or
	 * CompletedLite, not here.
	 */
	@Override
	public int Search(String URL, String startdt, String enddt) throws Exception {
		return 0;
	}

	@Override
	public int Search_conf(String URL, String startdt, String enddt, String conf_dt) throws Exception {
		return 0;
	}

	/**
	 * A command that does not override this step reports it as unsupported rather than returning
	 * an empty list.
	 */
	@Override
	public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {
		throw new Exception("카카오스토어: 이 명령은 주문관리 처리를 지원하지 않습니다.");
	}

	@Override
	public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto param) throws Exception {
		throw new Exception("카카오스토어: 이 명령은 간편주문 처리를 지원하지 않습니다.");
	}
}
