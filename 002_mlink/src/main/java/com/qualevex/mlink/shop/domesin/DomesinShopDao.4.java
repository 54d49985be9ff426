package com.qualevex.mlink.shop.domesin;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DomesinShopDao {
	/**
	 * Binds every parameter of one statement in two runs: the INSERT column values, then a second
	 * run for the update part that continues the same rowIdx. Each setX call is positional, so
	 * adding, removing or reordering a bind in either run must be matched in the SQL text.
	 */
	private static boolean pstmtSetting(String modi, ProductItemDto list, PreparedStatement pstmt, int workload) throws Exception {
	    int rowIdx = 0;
		
		// Nothing has been bound when this returns false, so the caller must not execute the
		// statement.
		if (list.isModifyMode() && !list.isBaseInfoModify()) return false;// 수정모드 인데 기본정보수정 아니면 리턴
	    get();
		String cate_json = getCateJson(list);
		
		if ( list.geteSellersExcelYN() != null && list.geteSellersExcelYN().equals("Y") ) {
		
			String select_option_cnt;
			String select_op = "";
		
			// An empty first line means there are no option names, and select_option is left as it
			// came in.
			if (!list.getSelect_option_name().split("\n")[0].equals("")) {
				
				// The header is "[name1]" for one name and "[name1=name2]" for exactly two; with
				// three or more only the first is kept. Example: "Color\nSize" gives
				// "[Color=Size]".
				select_option_cnt = ""+list.getSelect_option_name().split("\n").length;
				if (Integer.parseInt(select_option_cnt) > 0) {
					select_op = "["+list.getSelect_option_name().split("\n")[0];
					if (Integer.parseInt(select_option_cnt) == 2) {
						select_op += ("="+list.getSelect_option_name().split("\n")[1]+"]");
					} else {
						select_op += "]";
					}
						
				}
	
				String s_option = list.getSelect_option_config();
				
			    String[] lines = s_option.split("\n");
			    StringBuilder formattedOutputBuilder = new StringBuilder();
			    
			    for(String line : lines){
			    	// Each line holds fields separated by "*". With a second name the extra price
			    	// is field 3 and the flag is field 4; without one they are fields 2 and 3.
			    	String[] opt_val = line.split("\\*");
			    	String option_nm1 = opt_val[0];
			    	String option_nm2 = opt_val[1];
			    
			    	String formattedOutputLine = "";
			    	
			    	int option_price = 0;
			    	String option_sellerscode = "";
			    	int option_consumer_price = 0;
	
			    	String option_use = "";
	
			    	if ( option_nm2.isEmpty() == false ) {
			    		// Option price is base price plus the extra; price 10000 with extra 500
			    		// gives 10500.
			    		option_price = Integer.parseInt(list.getPrice())+Integer.parseInt(opt_val[3]);
			    		option_sellerscode = list.getLimit_price().equals("")?"0":list.getLimit_price();
			    		option_consumer_price = Integer.parseInt(list.getPrice_consumer().equals("")?"0":list.getPrice_consumer());
			    		// A zero in the flag field yields "1", anything else yields "0".
			    		option_use = Integer.parseInt(opt_val[4])==0?"1":"0";
			    		
			    	} else {
			    		option_price = Integer.parseInt(list.getPrice())+Integer.parseInt(opt_val[2]);
			    		option_sellerscode = list.getLimit_price().equals("")?"0":list.getLimit_price();
			    		option_consumer_price = Integer.parseInt(list.getPrice_consumer().equals("")?"0":list.getPrice_consumer());
			    		option_use = Integer.parseInt(opt_val[3])==0?"1":"0";
			    	}
	
			    	// Example: "Red*L*x*500*0" with price 10000 and empty limit and consumer
			    	// prices gives "Red=L=10500=0=0=1".
			    	formattedOutputLine = ""+option_nm1+"="+option_nm2+"="+option_price+"="+option_sellerscode+"="+option_consumer_price+"="+option_use+"";
	
			        formattedOutputBuilder.append(formattedOutputLine).append("\n");
			        
			    }
				
	
				select_option_cnt = select_op;
				
				// The result is the header line followed by one line per option, each ending in a
				// newline.
				list.setSelect_option(select_option_cnt+"\n"+formattedOutputBuilder.toString());
			
			}
			
			
			String certType = list.getCert();
			
			String[] cert_cnt = certType.split("\n");
			
			// With more than one line only the first is used, and the cert number is cleared.
			if ( cert_cnt.length > 1 ) {
				String[] cert_val = cert_cnt[0].split("\\*");
				
				// A maps to 1, B to 0, C to 2, and anything else to 0.
				list.setCert_type(cert_val[0].equals("A")?"1":cert_val[0].equals("B")?"0":cert_val[0].equals("C")?"2":"0");
				
				list.setCert(cert_val[1].equals("")?"":cert_val[1]);
				list.setCert_no("");
				
			} else {
				
				String[] cert_val = certType.split("\\*");
				// A lone field sets only the type; otherwise type*cert*number is expected, with
				// all three fields present.
				if ( cert_val.length == 1) {
					
					list.setCert_type(cert_val[0].equals("A")?"1":cert_val[0].equals("B")?"0":cert_val[0].equals("C")?"2":"0");
					
					list.setCert("");
					list.setCert_no("");			
					
				} else {
					list.setCert_type(cert_val[0].equals("A")?"1":cert_val[0].equals("B")?"0":cert_val[0].equals("C")?"2":"0");
					
					list.setCert(cert_val[1].equals("")?"":cert_val[1]);
					list.setCert_no(cert_val[2].equals("")?"":cert_val[2]);
				}
			}
			
			// No delivery amount means bundled delivery and a positive amount means basic; zero or
			// a negative amount leaves the type as it was. A non-numeric amount throws.
			if ( list.getDelivery_amount() == null ) {
				list.setDelivery_type("1");// 묶음
			} else if ( list.getDelivery_amount().equals("") ) {
				list.setDelivery_type("1");// 묶음
			} else {
				
				if ( Integer.parseInt(list.getDelivery_amount()) > 0 ) {
					list.setDelivery_type("0");// 기본
				}
				
			}
			
		}

		// Read after the conversion above, which may have rewritten the options.
		String select_option = list.getSelect_option();
		String class_cd3 = list.getCid();
		
		// !!! ***** INSERT ALL 필드 순서대로 바인딩 시작
        pstmt.setString(++rowIdx, YDMASessonUtil.getUserInfo().getCompno());
        pstmt.setString(++rowIdx, YDMAStringUtil.setTextStrtok(list.getIname(), 100));
        pstmt.setString(++rowIdx, list.getSearch());
        if ( list.getModel() != null ) {
        	pstmt.setString(++rowIdx, YDMAStringUtil.setTextStrtok(list.getModel(), 50));
        } else {
        	pstmt.setString(++rowIdx, list.getModel());
        }
        pstmt.setString(++rowIdx, list.getBrand());
        pstmt.setString(++rowIdx, list.getIcode());
        pstmt.setString(++rowIdx, list.getVender_code());
        pstmt.setString(++rowIdx, list.getKeyword());
        pstmt.setString(++rowIdx, cate_json);
        pstmt.setString(++rowIdx, select_option);
        pstmt.setString(++rowIdx, list.getText_option());              // tmp_3
        pstmt.setString(++rowIdx, class_cd3);                                // CATE CD
        pstmt.setString(++rowIdx, list.getMaker());
        // The origin is used when the country is empty.
        pstmt.setString(++rowIdx, list.getIcountry().equals("")?list.getOrigin():list.getIcountry());
             														// icountry
        pstmt.setString(++rowIdx,  list.getStatus().equals("4")?"0":list.getStatus()); // 상품상태 0판매중 1품절 2숨김 3삭제됨 4대기중
        pstmt.setString(++rowIdx, list.getTax());
        pstmt.setString(++rowIdx, list.getDelivery_type());         // 배송타입 0기본[착불] 1묶음[선불]
        // Null or empty amounts are bound as "0".
        pstmt.setString(++rowIdx, list.getDelivery_amount() == null?"0":list.getDelivery_amount().equals("")?"0":list.getDelivery_amount());           // 배송비[택배착불]
        pstmt.setString(++rowIdx, list.getR_delivery_amount() == null?"0":list.getR_delivery_amount().equals("")?"0":list.getR_delivery_amount());    // 배송비[지역착불]
        
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getPrice()));       // 판매가
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getPrice()));       // 도매가
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getPrice_consumer()));                                       // 소비자가
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getIslimit()));                                            // 구매제한 여부
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getLimit_price()));                                      // 구매제한 수량
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getIs_overseas()));                                        // 해외 여부
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getAdult()));                                              // 성인 여부
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getIsreturn()));                                           // 반품 여부
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getItype()));
        
		
        // 옵션 주입
        DomesinOptionList options = DomesinCommon.get().getOptionList(list.getSelect_option());
        
        // An empty first option name is stored as "단품".
        String option = options.getChar_1_nm().isEmpty() ? "단품" : options.getChar_1_nm();
		pstmt.setString(++rowIdx, option);
		pstmt.setString(++rowIdx, options.getChar_2_nm());
		pstmt.setString(++rowIdx, options.getChar_2_val());
		 
		// 이미지 주입
		List<String> imgs = new ArrayList<>();
		// Always binds exactly ten image parameters. Missing ones are empty strings, and images
		// past the tenth are dropped.
		for(int i=0;i<10;i++){
			if (i > list.getImg().length-1) {
				imgs.add("");
			}else {
				imgs.add(list.getImg()[i]);
			}
		}
		for (String img : imgs) {
			pstmt.setString(++rowIdx, img);
		}
		
		// Double quotes become single quotes, then every backslash is removed.
		String content = list.getContent().replaceAll("\"", "\'");
		content = content.replaceAll("\\\\", "");
		pstmt.setString(++rowIdx, content);     // 내용
		pstmt.setString(++rowIdx, list.getCert_type());
		pstmt.setString(++rowIdx, list.getCert());
		pstmt.setString(++rowIdx, list.getCert_no());
		pstmt.setString(++rowIdx, "N");     // 회원할인 여부 미사용
		pstmt.setString(++rowIdx, "9");     // 지점구분 0예비 1지점 2작업중 9미사용
		pstmt.setString(++rowIdx, "Y");     // sms발송
		// Keeps only the digits and prefixes "0"; for example "A-12" becomes "012".
		pstmt.setString(++rowIdx, "0" + list.getGosi_code().replaceAll("[^0-9]", ""));     // 고시 코드
		pstmt.setString(++rowIdx, list.getGosi1());     // 고시품명1
		pstmt.setString(++rowIdx, list.getGosi2());     // 고시정보2
		pstmt.setString(++rowIdx, list.getGosi3());     // 고시정보3
		pstmt.setString(++rowIdx, list.getGosi4());     // 고시정보4
		pstmt.setString(++rowIdx, list.getGosi5());     // 고시정보5
		pstmt.setString(++rowIdx, list.getGosi6());     // 고시정보6
		pstmt.setString(++rowIdx, list.getGosi7());     // 고시정보7
		pstmt.setString(++rowIdx, list.getGosi8());     // 고시정보8
		pstmt.setString(++rowIdx, list.getGosi9());     // 고시정보9
		pstmt.setString(++rowIdx, list.getGosi10());     // 고시정보10
		pstmt.setString(++rowIdx, list.getGosi11());     // 고시정보11
		pstmt.setString(++rowIdx, list.getGosi12());     // 고시정보12
		pstmt.setString(++rowIdx, list.getGosi13());     // 고시정보13
		pstmt.setString(++rowIdx, list.getGosi14());     // 고시정보14
		pstmt.setString(++rowIdx, list.getGosi15());     // 고시정보15
		pstmt.setString(++rowIdx, list.getGosi16());     // 고시정보16
		pstmt.setString(++rowIdx, list.getGosi17());     // 고시정보17
		pstmt.setString(++rowIdx, list.getGosi18());     // 고시정보18
		pstmt.setString(++rowIdx, list.getGosi19());     // 고시정보19
		pstmt.setString(++rowIdx, list.getGosi20());     // 고시정보20
		pstmt.setString(++rowIdx, list.getGosi21());     // 고시정보21
		pstmt.setString(++rowIdx, list.getGosi22());     // 고시정보22
		
        pstmt.setString(++rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat());
        pstmt.setString(++rowIdx, YDMASessonUtil.getUserInfo().getUserId());
        pstmt.setString(++rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat());
        pstmt.setInt(++rowIdx, list.getShopSendStatus());
        
        String modifyContent = list.getChange_list();
        pstmt.setString(++rowIdx, modifyContent);              // 수정내용
        // Falls back to categ_nm when pa_gmarket is empty.
        pstmt.setString(++rowIdx, list.getPa_gmarket().equals("")?list.getCateg_nm():list.getPa_gmarket());              // G마켓
        
        pstmt.setString(++rowIdx, String.valueOf(YDMAStringUtil.convertToInt(list.getDelivery_qty())));
        pstmt.setString(++rowIdx, list.getNotice());              // 특이사항
        
        pstmt.setString(++rowIdx, modi);
        // !!! ***** INSERT ALL 필드 순서대로 바인딩 끝 
        
        /**
         * 수정 모드 시작
         */
        List<String> chgitems = new ArrayList<>(Collections.nCopies(20, ""));// 빈 문자열로 초기화된 ArrayList 생성
        if ( workload <= 0 ) {
        	
        	// Stored values for this company and item code. The array must have at least 23
        	// entries because indexes up to 22 are read below.
        	String[] result = isShopProductInfoExits(YDMASessonUtil.getUserInfo().getCompno(),list.getIcode());
        	
        	chgitems = new ArrayList<>(Arrays.asList(result));

        	// A non-empty modi replaces the stored flag string.
        	if( !modi.equals("") ) {
        		chgitems.set(0, modi);// 인덱스 0에 modi 값을 설정합니다.
        	}
        	
        } else {
        	
        	// With workload above zero the flag string is empty, so every update value comes from
        	// the incoming item and indexes past 19 are never read.
        	chgitems.set(0, "");
        	
        }

        
      //네이버 상품명
		if (chgitems.get(0).contains("2")) {
			pstmt.setString(++rowIdx, chgitems.get(5));	
		} else {
			pstmt.setString(++rowIdx, YDMAStringUtil.setTextStrtok(list.getIname(), 100));
		}
		
        pstmt.setString(++rowIdx, list.getSearch());
        
      //모델명
        if (chgitems.get(0).contains("B")) {
			pstmt.setString(++rowIdx, chgitems.get(20));	
		} else {
			if ( list.getModel() != null ) {
	        	pstmt.setString(++rowIdx, YDMAStringUtil.setTextStrtok(list.getModel(), 50));
	        } else {
	        	pstmt.setString(++rowIdx, list.getModel());
	        }
		}
      
      //브랜드명
        if (chgitems.get(0).contains("C")) {
			pstmt.setString(++rowIdx, chgitems.get(21));	
		} else {
			pstmt.setString(++rowIdx, list.getBrand());
		}
        pstmt.setString(++rowIdx, list.getIcode());
        
      //검색어 (태그)
        if (chgitems.get(0).contains("3")) {
			pstmt.setString(++rowIdx, chgitems.get(6));	
		} else {
			pstmt.setString(++rowIdx, list.getKeyword());
		}
        
        if (chgitems.get(0).contains("1")) {
			pstmt.setString(++rowIdx, chgitems.get(13));	
		} else {
			pstmt.setString(++rowIdx, cate_json);
		}
        
        if (chgitems.get(0).contains("9")) {
			pstmt.setString(++rowIdx, chgitems.get(19));	
		} else {
			pstmt.setString(++rowIdx, select_option);
		}

        pstmt.setString(++rowIdx, list.getText_option());   
        
        if (chgitems.get(0).contains("1")) {
			pstmt.setString(++rowIdx, chgitems.get(3));	
		} else {
			pstmt.setString(++rowIdx, class_cd3);   
		}
        
        if (chgitems.get(0).contains("D")) {
			pstmt.setString(++rowIdx, chgitems.get(22));	
		} else {
			pstmt.setString(++rowIdx, list.getMaker());
		}
        
        if (chgitems.get(0).contains("8")) {
			pstmt.setString(++rowIdx, chgitems.get(16));	
		} else {
			pstmt.setString(++rowIdx, list.getIcountry().equals("")?list.getOrigin():list.getIcountry());    
		}
        
        pstmt.setString(++rowIdx,  list.getStatus().equals("4")?"0":list.getStatus()); 
        pstmt.setString(++rowIdx, list.getTax());
        pstmt.setString(++rowIdx, list.getDelivery_type());   
        
        if (chgitems.get(0).contains("7")) {
			pstmt.setString(++rowIdx, chgitems.get(15));	
		} else {
			// Unlike the INSERT run, a null or empty amount is bound as is.
			pstmt.setString(++rowIdx, list.getDelivery_amount());    
		}
        
        if (chgitems.get(0).contains("A")) {
			pstmt.setString(++rowIdx, chgitems.get(18));	
		} else {
			pstmt.setString(++rowIdx, list.getR_delivery_amount() == null?"0":list.getR_delivery_amount().equals("")?"0":list.getR_delivery_amount());    
		}
        
        if (chgitems.get(0).contains("6")) {
			// The stored price is parsed strictly and bound to sale, wholesale and consumer price
			// alike; a non-numeric value throws.
			pstmt.setInt(++rowIdx, Integer.parseInt(chgitems.get(14)));
			pstmt.setInt(++rowIdx, Integer.parseInt(chgitems.get(14)));
			pstmt.setInt(++rowIdx, Integer.parseInt(chgitems.get(14)));
		} else {
			pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getPrice()));
	        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getPrice()));       // 도매가
	        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getPrice_consumer()));     
		}
        
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getIslimit()));   
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getLimit_price()));     
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getIs_overseas()));     
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getAdult()));         
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getIsreturn())); 
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getItype()));  
        
        if (chgitems.get(0).contains("9")) {
			pstmt.setString(++rowIdx, chgitems.get(17));	
		} else {
			pstmt.setString(++rowIdx, option);    
		}
        
		pstmt.setString(++rowIdx, options.getChar_2_nm());
		pstmt.setString(++rowIdx, options.getChar_2_val());
		
		
		if (!chgitems.get(0).contains("4")) {
			for (String img : imgs) {
				pstmt.setString(++rowIdx, img);
			}
		} else {
			// Only the first five images come from the stored row; images six to ten are always
			// the incoming ones.
			pstmt.setString(++rowIdx, chgitems.get(7));
			pstmt.setString(++rowIdx, chgitems.get(8));
			pstmt.setString(++rowIdx, chgitems.get(9));
			pstmt.setString(++rowIdx, chgitems.get(10));
			pstmt.setString(++rowIdx, chgitems.get(11));
			pstmt.setString(++rowIdx, (imgs.get(5) == null ? "" : imgs.get(5).toString()));
			pstmt.setString(++rowIdx, (imgs.get(6) == null ? "" : imgs.get(6).toString()));
			pstmt.setString(++rowIdx, (imgs.get(7) == null ? "" : imgs.get(7).toString()));
			pstmt.setString(++rowIdx, (imgs.get(8) == null ? "" : imgs.get(8).toString()));
			pstmt.setString(++rowIdx, (imgs.get(9) == null ? "" : imgs.get(9).toString()));
		}
		
        
        if (chgitems.get(0).contains("5")) {
			pstmt.setString(++rowIdx, chgitems.get(12));	
		} else {
			pstmt.setString(++rowIdx, content);     // 내용 
		}  
        
        
        
		pstmt.setString(++rowIdx, list.getCert_type());
		pstmt.setString(++rowIdx, list.getCert());
		pstmt.setString(++rowIdx, list.getCert_no());
		pstmt.setString(++rowIdx, "N");     // 회원할인 여부 미사용
		pstmt.setString(++rowIdx, "9");     // 지점구분 0예비 1지점 2작업중 9미사용
		pstmt.setString(++rowIdx, "Y");     // sms발송
		pstmt.setString(++rowIdx, "0" + list.getGosi_code().replaceAll("[^0-9]", ""));     // 고시 코드 
		pstmt.setString(++rowIdx, list.getGosi1());     // 고시품명1
		pstmt.setString(++rowIdx, list.getGosi2());     // 고시정보2
		pstmt.setString(++rowIdx, list.getGosi3());     // 고시정보3
		pstmt.setString(++rowIdx, list.getGosi4());     // 고시정보4
		pstmt.setString(++rowIdx, list.getGosi5());     // 고시정보5
		pstmt.setString(++rowIdx, list.getGosi6());     // 고시정보6
		pstmt.setString(++rowIdx, list.getGosi7());     // 고시정보7
		pstmt.setString(++rowIdx, list.getGosi8());     // 고시정보8
		pstmt.setString(++rowIdx, list.getGosi9());     // 고시정보9
		pstmt.setString(++rowIdx, list.getGosi10());     // 고시정보10
		pstmt.setString(++rowIdx, list.getGosi11());     // 고시정보11
		pstmt.setString(++rowIdx, list.getGosi12());     // 고시정보12
		pstmt.setString(++rowIdx, list.getGosi13());     // 고시정보13
		pstmt.setString(++rowIdx, list.getGosi14());     // 고시정보14
		pstmt.setString(++rowIdx, list.getGosi15());     // 고시정보15
		pstmt.setString(++rowIdx, list.getGosi16());     // 고시정보16
		pstmt.setString(++rowIdx, list.getGosi17());     // 고시정보17
		pstmt.setString(++rowIdx, list.getGosi18());     // 고시정보18
		pstmt.setString(++rowIdx, list.getGosi19());     // 고시정보19
		pstmt.setString(++rowIdx, list.getGosi20());     // 고시정보20
		pstmt.setString(++rowIdx, list.getGosi21());     // 고시정보21
		pstmt.setString(++rowIdx, list.getGosi22());     // 고시정보22
		
        
        // The number of trailing parameters depends on workload. Above zero binds three here plus
        // modi at the end, zero binds two here, and a negative value binds none, so the SQL used
        // must expect that count.
        if (workload > 0) {
            pstmt.setString(++rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat());
            pstmt.setString(++rowIdx, YDMASessonUtil.getUserInfo().getUserId());
            pstmt.setString(++rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat());
        } else if(workload >= 0) {
            pstmt.setString(++rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat());
            // Keeps the item's own update time instead of the current time when workload is zero.
            pstmt.setString(++rowIdx, list.getUp_datetime());
        }
		
		pstmt.setInt(++rowIdx, list.getShopSendStatus());
		
		pstmt.setString(++rowIdx, modifyContent);
		pstmt.setString(++rowIdx, list.getPa_gmarket().equals("")?list.getCateg_nm():list.getPa_gmarket());              // G마켓
		
		pstmt.setString(++rowIdx, String.valueOf(YDMAStringUtil.convertToInt(list.getDelivery_qty())));
		pstmt.setString(++rowIdx, list.getNotice());              // 특이사항
        
        if (workload > 0) {

        	pstmt.setString(++rowIdx, modi);
        }
        
		return true;
	}
}
