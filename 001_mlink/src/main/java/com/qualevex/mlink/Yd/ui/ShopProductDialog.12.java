package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.data.dao.NoticeInfoDto;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.SCombo;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Product dialog that lists the product's notice values next to the attribute names mapped for its
 * shop.
 */
public class ShopProductDialog extends CommandDialog implements IShopListener {
	private SCombo<NoticeInfoDto> scb_ification;
	private Composite composite_itemInfoNeceCon;

	// Loads the notice mapping of the selected notice category for the shop of the product.
	// Entries whose sequence holds several comma separated values are added again once per value.
	private List<NoticeInfoDto> getNoticeMappingList(ShopProductDto dto) throws Exception {
		List<NoticeInfoDto> noticeMappingList = new ArrayList<>();
		NoticeInfoDto noticeInfo = scb_ification.getSelectionValue();
		try {
			// Switching on a null goods keyword throws NullPointerException. Keywords not listed
			// fall through to the DEFAULTSEQ lookup after the switch. The keyword-to-column pairs
			// here must match those in setDomeNotice, which parses the same sequence column for
			// row numbers.
			switch (dto.getGoods_keyword()) {
			case "shop0120": {
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "OWNERCLANSEQ");
				// The multi-value entries are collected into their own list first, so the loop
				// below can append to noticeMappingList without changing the list it is iterating.
				// Appending to the list being iterated would raise
				// ConcurrentModificationException.
				List<NoticeInfoDto> ownerList = noticeMappingList.stream()
						.filter(p -> p.getOwnerclanseq().contains(",")).collect(Collectors.toList());
				if (ownerList.size() > 0) {
					for (NoticeInfoDto owner : ownerList) {
						String[] seqArr = owner.getOwnerclanseq().split(",");
						for (String seq : seqArr) {
							owner.setOwnerclanseq(seq);
							noticeMappingList.add(owner);
						}
					}
					return noticeMappingList;
				}
				return noticeMappingList;
			}
			case "shop0283": {
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "DOSINSEQ");
				List<NoticeInfoDto> dosinList = noticeMappingList.stream()
						.filter(p -> p.getDosinseq().contains(",")).collect(Collectors.toList());
				if (dosinList.size() > 0) {
					for (NoticeInfoDto dosin : dosinList) {
						String[] seqArr = dosin.getDosinseq().split(",");
						for (String seq : seqArr) {
							dosin.setDosinseq(seq);
							noticeMappingList.add(dosin);
						}
					}
					return noticeMappingList;
				}
				return noticeMappingList;
			}
			case "shop0286": {
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "FUNNSEQ");
				List<NoticeInfoDto> funnList = noticeMappingList.stream()
						.filter(p -> p.getFunnseq().contains(",")).collect(Collectors.toList());
				if (funnList.size() > 0) {
					for (NoticeInfoDto funn : funnList) {
						String[] seqArr = funn.getFunnseq().split(",");
						for (String seq : seqArr) {
							funn.setFunnseq(seq);
							noticeMappingList.add(funn);
						}
					}
					return noticeMappingList;
				}
				return noticeMappingList;
			}
			case "shop0316": {
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "TOBIZONSEQ");
				List<NoticeInfoDto> tobizList = noticeMappingList.stream()
						.filter(p -> p.getTobizonseq().contains(",")).collect(Collectors.toList());
				if (tobizList.size() > 0) {
					for (NoticeInfoDto tobiz : tobizList) {
						String[] seqArr = tobiz.getTobizonseq().split(",");
						for (String seq : seqArr) {
							tobiz.setTobizonseq(seq);
							noticeMappingList.add(tobiz);
						}
					}
					return noticeMappingList;
				}
				return noticeMappingList;
			}
			case "shop0319": {
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "DOMEGGOOKSEQ");
				List<NoticeInfoDto> domegList = noticeMappingList.stream()
						.filter(p -> p.getDomeggookseq().contains(",")).collect(Collectors.toList());
				if (domegList.size() > 0) {
					for (NoticeInfoDto domeg : domegList) {
						String[] seqArr = domeg.getDomeggookseq().split(",");
						for (String seq : seqArr) {
							domeg.setDomeggookseq(seq);
							noticeMappingList.add(domeg);
						}
					}
					return noticeMappingList;
				}
				return noticeMappingList;
			}
			case "shop5001": {
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "HUBSELLSEQ");
				List<NoticeInfoDto> hubList = noticeMappingList.stream()
						.filter(p -> p.getHubsellseq().contains(",")).collect(Collectors.toList());
				if (hubList.size() > 0) {
					for (NoticeInfoDto hub : hubList) {
						String[] seqArr = hub.getHubsellseq().split(",");
						for (String seq : seqArr) {
							hub.setHubsellseq(seq);
							noticeMappingList.add(hub);
						}
					}
					return noticeMappingList;
				}
				return noticeMappingList;
			}
			case "shop9992": {
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "WTRADINGSEQ");
				List<NoticeInfoDto> wtradList = noticeMappingList.stream()
						.filter(p -> p.getWtradingseq().contains(",")).collect(Collectors.toList());
				if (wtradList.size() > 0) {
					for (NoticeInfoDto wtrad : wtradList) {
						String[] seqArr = wtrad.getWtradingseq().split(",");
						for (String seq : seqArr) {
							wtrad.setWtradingseq(seq);
							noticeMappingList.add(wtrad);
						}
					}
					return noticeMappingList;
				}
				return noticeMappingList;
			}
			default:
				break;
			}
			// Reached only for keywords without a case of their own above.
			noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "DEFAULTSEQ");
			List<NoticeInfoDto> defaultList = noticeMappingList.stream().filter(p -> p.getDefaultseq().contains(","))
					.collect(Collectors.toList());
			if (defaultList.size() > 0) {
				for (NoticeInfoDto defaults : defaultList) {
					String[] seqArr = defaults.getDefaultseq().split(",");
					for (String seq : seqArr) {
						defaults.setDefaultseq(seq);
						noticeMappingList.add(defaults);
					}
				}
				return noticeMappingList;
			}
			return noticeMappingList;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Returns the 28 notice values in slot order, so list index i belongs to slot i + 1. The list
	 * is fixed-size and keeps null slots, so callers always get 28 entries even when most slots
	 * are empty.
	 */
	private List<String> getNoticeVal(ShopProductDto dto) {
		return Arrays.asList(new String[] { dto.getProp_val1(), dto.getProp_val2(), dto.getProp_val3(),
				dto.getProp_val4(), dto.getProp_val5(), dto.getProp_val6(), dto.getProp_val7(), dto.getProp_val8(),
				dto.getProp_val9(), dto.getProp_val10(), dto.getProp_val11(), dto.getProp_val12(), dto.getProp_val13(),
				dto.getProp_val14(), dto.getProp_val15(), dto.getProp_val16(), dto.getProp_val17(), dto.getProp_val18(),
				dto.getProp_val19(), dto.getProp_val20(), dto.getProp_val21(), dto.getProp_val22(), dto.getProp_val23(),
				dto.getProp_val24(), dto.getProp_val25(), dto.getProp_val26(), dto.getProp_val27(),
				dto.getProp_val28() });
	}

	// Draws one label/text row per notice value; the label comes from the mapping entry whose
	// shop-specific sequence equals the row number.
	private void setDomeNotice(ShopProductDto dto, List<NoticeInfoDto> noticeMappingList, List<String> noticeList) {
		// Each call appends one label/text pair per notice value to composite_itemInfoNeceCon
		// without clearing what is already there. Keywords without a case fall through to the
		// DEFAULTSEQ loop after the switch.
		switch (dto.getGoods_keyword()) {
		case "shop0120":
			for (int i = 0; i < noticeList.size(); i++) {
				// Sequences are 1-based: i = 0 gives idx 1, so prop_val1 is labeled by the entry
				// whose sequence is "1". The copy is needed because the lambda may only capture an
				// effectively final value, which the loop counter is not.
				int idx = i + 1;
				// The row number is found by parsing each entry's sequence, so every entry must
				// hold plain digits. A null, blank or space-padded value such as " 3" left by the
				// comma split throws NumberFormatException and stops drawing, with the earlier
				// rows already added. If several entries carry the same number, findAny does not
				// fix which label is used.
				NoticeInfoDto notice = noticeMappingList.stream()
						.filter(p -> Integer.parseInt(p.getOwnerclanseq()) == idx).findAny().orElseGet(() -> null);
				Label label = new Label(composite_itemInfoNeceCon, 0);
				label.setLayoutData(new GridData(4, 16777216, true, false, 1, 1));
				label.setBackground(SWTResourceManager.getColor(19));
				label.setForeground(SWTResourceManager.getColor(2));
				label.setFont(SWTResourceManager.getFont("\ub9d1\uc740 \uace0\ub515", 9, 1));
				// A row with no mapped entry is still drawn, under a fixed fallback label.
				label.setText(notice != null ? notice.getAttrnm() : "\uae30\ud0c0\uc0ac\ud56d");
				Text text = new Text(composite_itemInfoNeceCon, 2048);
				text.setLayoutData(new GridData(4, 16777216, true, false, 1, 1));
				// SWT's Text.setText rejects null, so every prop value drawn here has to be
				// non-null.
				text.setText(noticeList.get(i));
			}
			return;
		case "shop0283":
			for (int i = 0; i < noticeList.size(); i++) {
				int idx = i + 1;
				NoticeInfoDto notice = noticeMappingList.stream()
						.filter(p -> Integer.parseInt(p.getDosinseq()) == idx).findAny().orElseGet(() -> null);
				Label label = new Label(composite_itemInfoNeceCon, 0);
				label.setLayoutData(new GridData(4, 16777216, true, false, 1, 1));
				label.setBackground(SWTResourceManager.getColor(19));
				label.setForeground(SWTResourceManager.getColor(2));
				label.setFont(SWTResourceManager.getFont("\ub9d1\uc740 \uace0\ub515", 9, 1));
				label.setText(notice != null ? notice.getAttrnm() : "\uae30\ud0c0\uc0ac\ud56d");
				Text text = new Text(composite_itemInfoNeceCon, 2048);
				text.setLayoutData(new GridData(4, 16777216, true, false, 1, 1));
				text.setText(noticeList.get(i));
			}
			return;
		case "shop0286":
			for (int i = 0; i < noticeList.size(); i++) {
				int idx = i + 1;
				NoticeInfoDto notice = noticeMappingList.stream()
						.filter(p -> Integer.parseInt(p.getFunnseq()) == idx).findAny().orElseGet(() -> null);
				Label label = new Label(composite_itemInfoNeceCon, 0);
				label.setLayoutData(new GridData(4, 16777216, true, false, 1, 1));
				label.setBackground(SWTResourceManager.getColor(19));
				label.setForeground(SWTResourceManager.getColor(2));
				label.setFont(SWTResourceManager.getFont("\ub9d1\uc740 \uace0\ub515", 9, 1));
				label.setText(notice != null ? notice.getAttrnm() : "\uae30\ud0c0\uc0ac\ud56d");
				Text text = new Text(composite_itemInfoNeceCon, 2048);
				text.setLayoutData(new GridData(4, 16777216, true, false, 1, 1));
				text.setText(noticeList.get(i));
			}
			return;
		case "shop0316":
			for (int i = 0; i < noticeList.size(); i++) {
				int idx = i + 1;
				NoticeInfoDto notice = noticeMappingList.stream()
						.filter(p -> Integer.parseInt(p.getTobizonseq()) == idx).findAny().orElseGet(() -> null);
				Label label = new Label(composite_itemInfoNeceCon, 0);
				label.setLayoutData(new GridData(4, 16777216, true, false, 1, 1));
				label.setBackground(SWTResourceManager.getColor(19));
				label.setForeground(SWTResourceManager.getColor(2));
				label.setFont(SWTResourceManager.getFont("\ub9d1\uc740 \uace0\ub515", 9, 1));
				label.setText(notice != null ? notice.getAttrnm() : "\uae30\ud0c0\uc0ac\ud56d");
				Text text = new Text(composite_itemInfoNeceCon, 2048);
				text.setLayoutData(new GridData(4, 16777216, true, false, 1, 1));
				text.setText(noticeList.get(i));
			}
			return;
		case "shop0319":
			for (int i = 0; i < noticeList.size(); i++) {
				int idx = i + 1;
				NoticeInfoDto notice = noticeMappingList.stream()
						.filter(p -> Integer.parseInt(p.getDomeggookseq()) == idx).findAny().orElseGet(() -> null);
				Label label = new Label(composite_itemInfoNeceCon, 0);
				label.setLayoutData(new GridData(4, 16777216, true, false, 1, 1));
				label.setBackground(SWTResourceManager.getColor(19));
				label.setForeground(SWTResourceManager.getColor(2));
				label.setFont(SWTResourceManager.getFont("\ub9d1\uc740 \uace0\ub515", 9, 1));
				label.setText(notice != null ? notice.getAttrnm() : "\uae30\ud0c0\uc0ac\ud56d");
				Text text = new Text(composite_itemInfoNeceCon, 2048);
				text.setLayoutData(new GridData(4, 16777216, true, false, 1, 1));
				text.setText(noticeList.get(i));
			}
			return;
		case "shop5001":
			for (int i = 0; i < noticeList.size(); i++) {
				int idx = i + 1;
				NoticeInfoDto notice = noticeMappingList.stream()
						.filter(p -> Integer.parseInt(p.getHubsellseq()) == idx).findAny().orElseGet(() -> null);
				Label label = new Label(composite_itemInfoNeceCon, 0);
				label.setLayoutData(new GridData(4, 16777216, true, false, 1, 1));
				label.setBackground(SWTResourceManager.getColor(19));
				label.setForeground(SWTResourceManager.getColor(2));
				label.setFont(SWTResourceManager.getFont("\ub9d1\uc740 \uace0\ub515", 9, 1));
				label.setText(notice != null ? notice.getAttrnm() : "\uae30\ud0c0\uc0ac\ud56d");
				Text text = new Text(composite_itemInfoNeceCon, 2048);
				text.setLayoutData(new GridData(4, 16777216, true, false, 1, 1));
				text.setText(noticeList.get(i));
			}
			return;
		case "shop9992":
			for (int i = 0; i < noticeList.size(); i++) {
				int idx = i + 1;
				NoticeInfoDto notice = noticeMappingList.stream()
						.filter(p -> Integer.parseInt(p.getWtradingseq()) == idx).findAny().orElseGet(() -> null);
				Label label = new Label(composite_itemInfoNeceCon, 0);
				label.setLayoutData(new GridData(4, 16777216, true, false, 1, 1));
				label.setBackground(SWTResourceManager.getColor(19));
				label.setForeground(SWTResourceManager.getColor(2));
				label.setFont(SWTResourceManager.getFont("\ub9d1\uc740 \uace0\ub515", 9, 1));
				label.setText(notice != null ? notice.getAttrnm() : "\uae30\ud0c0\uc0ac\ud56d");
				Text text = new Text(composite_itemInfoNeceCon, 2048);
				text.setLayoutData(new GridData(4, 16777216, true, false, 1, 1));
				text.setText(noticeList.get(i));
			}
			return;
		default:
			break;
		}
		for (int i = 0; i < noticeList.size(); i++) {
			int idx = i + 1;
			NoticeInfoDto notice = noticeMappingList.stream()
					.filter(p -> Integer.parseInt(p.getDefaultseq()) == idx).findAny().orElseGet(() -> null);
			Label label = new Label(composite_itemInfoNeceCon, 0);
			label.setLayoutData(new GridData(4, 16777216, true, false, 1, 1));
			label.setBackground(SWTResourceManager.getColor(19));
			label.setForeground(SWTResourceManager.getColor(2));
			label.setFont(SWTResourceManager.getFont("\ub9d1\uc740 \uace0\ub515", 9, 1));
			label.setText(notice != null ? notice.getAttrnm() : "\uae30\ud0c0\uc0ac\ud56d");
			Text text = new Text(composite_itemInfoNeceCon, 2048);
			text.setLayoutData(new GridData(4, 16777216, true, false, 1, 1));
			text.setText(noticeList.get(i));
		}
	}
}
