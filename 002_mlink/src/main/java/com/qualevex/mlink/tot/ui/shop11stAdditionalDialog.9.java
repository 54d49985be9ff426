package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;

/**
 * Command dialog that also listens for shop events through IShopListener. Its product country
 * choices are held in scb_prodcountry and filled by prodcountry.
 */
public class shop11stAdditionalDialog extends CommandDialog implements IShopListener 
{	
	/**
	 * Must be assigned before prodcountry runs, because every call in that method goes through
	 * this reference and nothing here sets it.
	 */
	private ShopCombo scb_prodcountry;
	
	   // Fills the product country combo box with country names, their codes and positions.
	   private void prodcountry()
	    {
	        // The third argument starts at 0 and goes up by exactly one with each call, so it
	        // always matches the call order. Inserting an entry anywhere but the end means
	        // renumbering every later entry, or the sequence gets a gap or a repeat. Entries are
	        // ordered by their Korean display name, so a new country belongs at its place by name,
	        // not at the end of the list. Each two-letter code appears only once in the list. Keep
	        // it that way so a code picks out a single entry.
	        scb_prodcountry.add("가나","GH",0);
	        scb_prodcountry.add("가봉","GA",1);
	        scb_prodcountry.add("가이아나","GY",2);
	        scb_prodcountry.add("감비아","GM",3);
	        scb_prodcountry.add("과테말라","GT",4);
	        scb_prodcountry.add("그레나다","GD",5);
	        scb_prodcountry.add("그루지아","GE",6);
	        scb_prodcountry.add("그리스","GR",7);
	        scb_prodcountry.add("기니","GN",8);
	        scb_prodcountry.add("기니비사우","GW",9);
	        scb_prodcountry.add("나미비아","NA",10);
	        scb_prodcountry.add("나우루","NR",11);
	        scb_prodcountry.add("나이지리아","NG",12);
	        scb_prodcountry.add("남아프리카공화국","ZA",13);
	        // A dependent territory is listed as its sovereign's name with the territory in
	        // parentheses. Because of this, sorting by name keeps it right after the plain
	        // sovereign entry, as with the three 네델란드 entries at 14 to 16. Follow the same pattern
	        // for new territories so they stay grouped.
	        scb_prodcountry.add("네델란드(네덜란드)","NL",14);
	        scb_prodcountry.add("네델란드(네델란드령앤틸리스)","AN",15);
	        scb_prodcountry.add("네델란드(아루바섬)","AW",16);
	        scb_prodcountry.add("네팔","NP",17);
	        scb_prodcountry.add("노르웨이","NO",18);
	        scb_prodcountry.add("뉴질란드","NZ",19);
	        scb_prodcountry.add("뉴질란드(니베섬)","NU",20);
	        scb_prodcountry.add("뉴질란드(쿡제도)","CK",21);
	        scb_prodcountry.add("뉴질란드(토켈라우제도)","TK",22);
	        scb_prodcountry.add("니제르","NE",23);
	        scb_prodcountry.add("니카라과","NI",24);
	        scb_prodcountry.add("대만","TW",25);
	        scb_prodcountry.add("대한민국","KR",26);
	        scb_prodcountry.add("덴마크","DK",27);
	        scb_prodcountry.add("덴마크(그리인란드)","GL",28);
	        scb_prodcountry.add("덴마크(페로즈제도)","FO",29);
	        scb_prodcountry.add("도미니카공화국","DO",30);
	        scb_prodcountry.add("도미니카연방","DM",31);
	        scb_prodcountry.add("독일","DE",32);
	        scb_prodcountry.add("동티모르","TP",33);
	        scb_prodcountry.add("라오스","LA",34);
	        scb_prodcountry.add("라이베리아","LR",35);
	        scb_prodcountry.add("라트비아","LV",36);
	        scb_prodcountry.add("러시아","RU",37);
	        scb_prodcountry.add("레바논","LB",38);
	        scb_prodcountry.add("레소토","LS",39);
	        scb_prodcountry.add("루마니아","RO",40);
	        scb_prodcountry.add("룩셈부르크","LU",41);
	        scb_prodcountry.add("르완다","RW",42);
	        scb_prodcountry.add("리비아","LY",43);
	        scb_prodcountry.add("리첸쉬테인","LI",44);
	        scb_prodcountry.add("리투아니아","LT",45);
	        scb_prodcountry.add("마다가스카르","MG",46);
	        scb_prodcountry.add("마요트","YT",47);
	        scb_prodcountry.add("마이크로네시아","FM",48);
	        scb_prodcountry.add("마케도니아","MK",49);
	        scb_prodcountry.add("말라위","MW",50);
	        scb_prodcountry.add("말레이지아","MY",51);
	        scb_prodcountry.add("말리","ML",52);
	        scb_prodcountry.add("멕시코","MX",53);
	        scb_prodcountry.add("모나코","MC",54);
	        scb_prodcountry.add("모로코","MA",55);
	        scb_prodcountry.add("모리셔스","MU",56);
	        scb_prodcountry.add("모리타니","MR",57);
	        scb_prodcountry.add("모잠비크","MZ",58);
	        scb_prodcountry.add("몬테네그로","MJ",59);
	        scb_prodcountry.add("몰도바","MD",60);
	        scb_prodcountry.add("몰디브","MV",61);
	        scb_prodcountry.add("몰타","MT",62);
	        scb_prodcountry.add("몽골","MN",63);
	        // The 미국 group runs from index 64 to 71: the plain entry first, then its territories
	        // in name order. The 영국 group at 136 to 145 and the 프랑스 group at 218 to 227 follow the
	        // same layout.
	        scb_prodcountry.add("미국","US",64);
	        scb_prodcountry.add("미국(구암섬)","GU",65);
	        scb_prodcountry.add("미국(마리아나제도)","MP",66);
	        scb_prodcountry.add("미국(마아샬제도)","MH",67);
	        scb_prodcountry.add("미국(버진제도)","VI",68);
	        scb_prodcountry.add("미국(사모아제도)","AS",69);
	        scb_prodcountry.add("미국(팔라우섬)","PW",70);
	        scb_prodcountry.add("미국(푸에르토리코섬)","PR",71);
	        scb_prodcountry.add("미얀마","MM",72);
	        scb_prodcountry.add("바누아투","VU",73);
	        scb_prodcountry.add("바레인","BH",74);
	        scb_prodcountry.add("바베이도스","BB",75);
	        scb_prodcountry.add("바티칸","VA",76);
	        scb_prodcountry.add("바하마","BS",77);
	        scb_prodcountry.add("방글라데시","BD",78);
	        scb_prodcountry.add("베네수엘라","VE",79);
	        scb_prodcountry.add("베넹","BJ",80);
	        scb_prodcountry.add("베트남","VN",81);
	        scb_prodcountry.add("벨기에","BE",82);
	        scb_prodcountry.add("벨라루스","BY",83);
	        scb_prodcountry.add("벨리세","BZ",84);
	        scb_prodcountry.add("보스니아헤르체코비나","BA",85);
	        scb_prodcountry.add("보츠와나","BW",86);
	        scb_prodcountry.add("볼리비아","BO",87);
	        scb_prodcountry.add("부룬디","BI",88);
	        scb_prodcountry.add("부르키나파소","BF",89);
	        scb_prodcountry.add("부탄","BT",90);
	        scb_prodcountry.add("북한","KP",91);
	        scb_prodcountry.add("불가리아","BG",92);
	        scb_prodcountry.add("브라질","BR",93);
	        scb_prodcountry.add("브루네이(나이)","BN",94);
	        scb_prodcountry.add("사우디아라비아","SA",95);
	        scb_prodcountry.add("사이프러스","CY",96);
	        scb_prodcountry.add("산마리노","SM",97);
	        scb_prodcountry.add("상토메프린시페","ST",98);
	        scb_prodcountry.add("서사모아","WS",99);
	        scb_prodcountry.add("세네갈","SN",100);
	        scb_prodcountry.add("세르비아","RB",101);
	        scb_prodcountry.add("세이쉘","SC",102);
	        scb_prodcountry.add("세인트루시아","LC",103);
	        scb_prodcountry.add("세인트빈센트그레나딘","VC",104);
	        scb_prodcountry.add("세인트크리스토퍼네비스","KN",105);
	        scb_prodcountry.add("소말리아","SO",106);
	        scb_prodcountry.add("솔로몬아일란드","SB",107);
	        scb_prodcountry.add("수단","SD",108);
	        scb_prodcountry.add("수리남","SR",109);
	        scb_prodcountry.add("스리랑카","LK",110);
	        scb_prodcountry.add("스와질란드","SZ",111);
	        scb_prodcountry.add("스웨덴","SE",112);
	        scb_prodcountry.add("스위스","CH",113);
	        scb_prodcountry.add("스페인(에스파니아)","ES",114);
	        scb_prodcountry.add("슬로박","SK",115);
	        scb_prodcountry.add("슬로베니아","SI",116);
	        scb_prodcountry.add("시리아","SY",117);
	        scb_prodcountry.add("시에라리온","SL",118);
	        scb_prodcountry.add("싱가포르","SG",119);
	        scb_prodcountry.add("아랍에미레이트연합국","AE",120);
	        scb_prodcountry.add("아르메니아","AM",121);
	        scb_prodcountry.add("아르헨티나","AR",122);
	        scb_prodcountry.add("아이티","HT",123);
	        scb_prodcountry.add("아일란드(에이레)","IE",124);
	        scb_prodcountry.add("아제르바이잔","AZ",125);
	        scb_prodcountry.add("아프가니스탄","AF",126);
	        scb_prodcountry.add("안도라","AD",127);
	        scb_prodcountry.add("안티과다부다","AG",128);
	        scb_prodcountry.add("알바니아","AL",129);
	        scb_prodcountry.add("알제리","DZ",130);
	        scb_prodcountry.add("앙골라","AO",131);
	        scb_prodcountry.add("에리트리아","ER",132);
	        scb_prodcountry.add("에스토니아","EE",133);
	        scb_prodcountry.add("에콰도르","EC",134);
	        scb_prodcountry.add("엘살바도르","SV",135);
	        scb_prodcountry.add("영국","GB",136);
	        scb_prodcountry.add("영국(몽세라)","MS",137);
	        scb_prodcountry.add("영국(버뮤다섬)","BM",138);
	        scb_prodcountry.add("영국(버진제도)","VG",139);
	        scb_prodcountry.add("영국(아센션섬)","SH",140);
	        scb_prodcountry.add("영국(안귈라섬)","AI",141);
	        scb_prodcountry.add("영국(지브롤터)","GI",142);
	        scb_prodcountry.add("영국(케이만제도)","KY",143);
	        scb_prodcountry.add("영국(터크스케이코스제도)","TC",144);
	        scb_prodcountry.add("영국(포클란드제도)","FK",145);
	        scb_prodcountry.add("예멘","YE",146);
	        scb_prodcountry.add("오만","OM",147);
	        scb_prodcountry.add("오스트레일리아(노오퍽섬)","NF",148);
	        scb_prodcountry.add("오스트레일리아(코코스제도)","CC",149);
	        scb_prodcountry.add("오스트레일리아(크리스마스섬)","CX",150);
	        scb_prodcountry.add("오스트레일리아(호주)","AU",151);
	        scb_prodcountry.add("오스트리아","AT",152);
	        scb_prodcountry.add("온두라스","HN",153);
	        scb_prodcountry.add("요르단","JO",154);
	        scb_prodcountry.add("우간다","UG",155);
	        scb_prodcountry.add("우루과이","UY",156);
	        scb_prodcountry.add("우즈베크","UZ",157);
	        scb_prodcountry.add("우크라이나","UA",158);
	        scb_prodcountry.add("유고연방","CS",159);
	        scb_prodcountry.add("이디오피아","ET",160);
	        scb_prodcountry.add("이라크","IQ",161);
	        scb_prodcountry.add("이란","IR",162);
	        scb_prodcountry.add("이스라엘","IL",163);
	        scb_prodcountry.add("이집트","EG",164);
	        scb_prodcountry.add("이탈리아(이태리)","IT",165);
	        scb_prodcountry.add("인도","IN",166);
	        scb_prodcountry.add("인도네시아","ID",167);
	        scb_prodcountry.add("일본","JP",168);
	        scb_prodcountry.add("자메이카","JM",169);
	        scb_prodcountry.add("잠바브웨","ZW",170);
	        scb_prodcountry.add("잠비아","ZM",171);
	        scb_prodcountry.add("적도기니","GQ",172);
	        scb_prodcountry.add("중국","CN",173);
	        scb_prodcountry.add("중국(마카오)","MO",174);
	        scb_prodcountry.add("중국(홍콩)","HK",175);
	        scb_prodcountry.add("중앙아프리카","CF",176);
	        scb_prodcountry.add("지부티","DJ",177);
	        scb_prodcountry.add("차드","TD",178);
	        scb_prodcountry.add("체코","CZ",179);
	        scb_prodcountry.add("칠레","CL",180);
	        scb_prodcountry.add("카나리군도","CW",181);
	        scb_prodcountry.add("카메룬","CM",182);
	        scb_prodcountry.add("카보베르데","CV",183);
	        scb_prodcountry.add("카자흐","KZ",184);
	        scb_prodcountry.add("카타르","QA",185);
	        scb_prodcountry.add("캄보디아","KH",186);
	        scb_prodcountry.add("캐나다","CA",187);
	        scb_prodcountry.add("케냐","KE",188);
	        scb_prodcountry.add("케도","KB",189);
	        scb_prodcountry.add("코모르","KM",190);
	        scb_prodcountry.add("코스타리카","CR",191);
	        scb_prodcountry.add("코트디봐르","CI",192);
	        scb_prodcountry.add("콜롬비아","CO",193);
	        scb_prodcountry.add("콩고","CG",194);
	        scb_prodcountry.add("콩고민주공화국","CD",195);
	        scb_prodcountry.add("쿠바","CU",196);
	        scb_prodcountry.add("쿠웨이트","KW",197);
	        scb_prodcountry.add("크로아티아","HR",198);
	        scb_prodcountry.add("키르키즈","KG",199);
	        scb_prodcountry.add("키리바티","KI",200);
	        scb_prodcountry.add("타지크","TJ",201);
	        scb_prodcountry.add("탄자니아","TZ",202);
	        scb_prodcountry.add("태국","TH",203);
	        scb_prodcountry.add("터키","TR",204);
	        scb_prodcountry.add("토고","TG",205);
	        scb_prodcountry.add("통가","TO",206);
	        scb_prodcountry.add("투르크멘","TM",207);
	        scb_prodcountry.add("투발루","TV",208);
	        scb_prodcountry.add("튀니지","TN",209);
	        scb_prodcountry.add("트리니다드토바고","TT",210);
	        scb_prodcountry.add("파나마","PA",211);
	        scb_prodcountry.add("파라과이","PY",212);
	        scb_prodcountry.add("파키스탄","PK",213);
	        scb_prodcountry.add("파푸아뉴기니","PG",214);
	        scb_prodcountry.add("페루","PE",215);
	        scb_prodcountry.add("포르투갈","PT",216);
	        scb_prodcountry.add("폴란드","PL",217);
	        scb_prodcountry.add("프랑스","FR",218);
	        scb_prodcountry.add("프랑스(과데루프섬)","GP",219);
	        scb_prodcountry.add("프랑스(기아나)","GF",220);
	        scb_prodcountry.add("프랑스(뉴칼레도니아섬)","NC",221);
	        scb_prodcountry.add("프랑스(르위니용섬)","RE",222);
	        scb_prodcountry.add("프랑스(마르티니크섬)","MQ",223);
	        scb_prodcountry.add("프랑스(쌍뻬에르미켈론섬)","PM",224);
	        scb_prodcountry.add("프랑스(왈리스푸투나제도)","WF",225);
	        scb_prodcountry.add("프랑스(폴리네시아)","PF",226);
	        scb_prodcountry.add("프랑스(프랑스령동남및남극권)","TF",227);
	        scb_prodcountry.add("피지","FJ",228);
	        scb_prodcountry.add("피티켄제도","PN",229);
	        scb_prodcountry.add("핀란드","FI",230);
	        scb_prodcountry.add("필리핀","PH",231);
	        // This is the last entry, at index 232, so the combo receives 233 entries in total. An
	        // entry appended after this one takes index 233.
	        scb_prodcountry.add("헝가리","HU",232);	    
	    }
	
}
