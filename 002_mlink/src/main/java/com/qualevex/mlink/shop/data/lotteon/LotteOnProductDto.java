package com.qualevex.mlink.shop.data.lotteon;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer holder for the LotteOn product request types. It declares no fields of its own, so all
 * data lives in the nested static classes.
 */
public class LotteOnProductDto {

/**
 * 롯데온 상품에 대한 내용
 * */

    public static class ProductRequest {
        /**
         * ProductRequest carries both the registration list and the query conditions. Neither list
         * is initialised, so both stay null until a caller assigns them.
         */
        List<SpdLst> spdLst; // 상품 등록 목록
        List<ExitPro> exitPro; // 상품 조회 조건

        /**
         * One product to register. Its fields are package-private with no accessors, so only
         * classes in this package or reflection-based mapping can read or set them.
         */
        public static class SpdLst {

            String trGrpCd; // 거래처그룹코드
            String trNo; // 거래처 번호
            String lrtrNo; // 대표판매자번호 (대표셀러)
            String scatNo; // 편성카테고리번호
            List<DcatLst> dcatLst; // 전시 카테고리 목록
            String epdNo; // 전시상품번호
            String slTypCd; // 판매유형코드
            String pdTypCd; // 상품유형코드
            String gftvShpCd; // 홈쇼핑코드
            String spdNm; // 상품명
            String brdNo; // 브랜드번호
            String mfcrNm; // 제조사명
            String oplcCd; // 원산지코드
            List<String> oplcCdLst; // 상세원산지코드 목록
            String mdlNo; // 모델번호
            String barCd; //바코드(EAN)
            String tdfDvsCd; // 과세여부구분코드 (01:과세,02:영세,08:면세)
            /**
             * Start and end times are 14-digit strings in the format shown. The ExitPro dates are
             * 8 digits, so values cannot be copied between the two as they are.
             */
            String slStrtDttm; // 판매시작일시 (YYYYMMDDHHMMSS)
            String slEndDttm; // 판매종료일시 (YYYYMMDDHHMMSS)
            PdItmsInfo pdItmsInfo; // 상품품목정보
            List<SftyAthnLst> sftyAthnLst; // 안전인증목록
            List<ScatAttrLst> scatSttrLst; // 편성카테고리속성목록
            List<ItypOptLst> itypOptLst; // 입력형옵션목록
            PurPsbQtyInfo purPsbQtyInfo; // 구매가능 수량 정보
            String ageLmtCd; // 연령제한 코드
            String prcCmprEpsrYn; // 가격 비교 노출 여부
            String bookCultCstDdctYn; // 도서문화비용소득 공제 여부
            String isbnCd; // ISBN 코드
            String impCoNm; // 수입사명
            String impDvsCd; //수입구분코드
            String cshbltyPdYn; // 현금성 상품 여부
            String brkHmapPkcpPsbYn; // 당사 해피포인트적립가능여부
            String ctrtTypCd; //전자계약유형코드
            PdSzInfo pdszInfo; //  상품크기정보
            String pdStatCd; //상품구성기술서사용여부
            String dpYn; // 전시기간설정 여부
            List<String> scKwdLst; // 롯데홈쇼핑검색키워드리스트
            List<PdFileLst> pdFileLst; // 파일 상품 파일 목록
            List<EpnLst> epnLst; // 상품속성목록
            String cnclPsbYn; //주문취소가능여부
            String immdCnclPsbYn;//즉시취소가능여부
            String dmstOvsDvDvsCd; // 국내해외구분코드
            String pstkYn; // 후가용재고 사용여부
            String dvProcTypCd; //정기구독상품여부
            /**
             * A new instance starts with "GNRL" and keeps it unless a caller overwrites it.
             */
            String dvPdTypCd = "GNRL";//배송상품구분코드
            /**
             * As an int this can never be null. A new instance holds 3, while the String fields
             * around it start null.
             */
            int sndBgtNday = 3; //발송예정일수
            SndBgtDdInfo sndBgtDdInfo; // 발송예정일수 정보
            String dvRgsprGrpCd; // 출고지 그룹 코드
            String dvMnsCd;//배송수단코드
            String owhpNo;
            String hdcCd;//국가번호
            String dvCstPolNo;//배송비 정책(확장필요)
            String adtnDvCstPolNo;//추가배송비정책(확장필요)
            String cmbnDvPsbYn; //합포장여부 (Y/N)
            String dvCstStdQty; // 기준수량(배송비 조건부무료시)
            String qckDvUseYn; //즉시배송사용여부
            String crdayDvPsbYn; // 당일배송(묶음)여부
            CrdayDvInfo crdayDvInfo; // 당일배송정보
            String hpDdDvPsbYn; //희망일배송(묶음)여부
            String hpDdDvPsbPrd; //희망일배송가능기간
            String saveTypCd; // 상품사진저장타입코드
            String rtngPsbYn; //반품가능여부
            String xchgPsbYn; //교환가능여부
            String echgPsbYn; //미입고미판매처리여부(재고 0 일때 TRUE else FALSE )
            String cmbnRtngPsbYn; //복수상품반품가능여부
            String rtngHdcCd; //반품/교환/A/S 국가코드
            String rtngRtrvPsbYn; // 반품수거가능여부
            String rtrpNo; //반품우편번호
            String rtrvTypCd; // 반품수거 타입코드
            String prstPsbYn; //선물하기여부
            String asGuide; //A/S안내
            EcpnInfo ecpnInfo; //쿠폰정보
            OpngPdInfo prngPdInfo; //오픈마켓 상품 정보
            String stkMgtYn; //재고관리 여부
            String pdOptmodifyYn;//옵션 수정 가능 여부
            String selSaleOptSetYn; // 롯데홈쇼핑 옵션기본세팅값 사용여부
            String pdPrtWay; // 상품출력방식
            String pdNmAddFrtTxt; //상품명 추가 텍스트(상품명 앞단)
            String pdNmAddBackTxt; //상품명 추가 텍스트(상품명 뒷단)
            String pdDtlFrtDec; //상품 상세설명(상단)
            String pdDtlBackDec; //상품 상세설명(하단)
            String pdDtlBackDecPrtLoc; //상품 상세설명 출력위치
            String sbjPstTitUseYn; //새제목게시판 사용여부
            String btcAppSetYn; //장바구니 사용설정 여부
            String spdNo; //판매자상품번호
            String sitmYn;// 단일품목여부
            List<ItmLst> itmLst; // 품목 목록
            List<OptSrtLst> optSrtLst; // 옵션 정렬 목록
            /**
             * This field name begins upper-case and matches its type name. Any name-based mapping
             * uses that spelling as written.
             */
            List<SlrRcPdLst> SlrRcPdLst; //셀러추천상품 목록
            String slPrc; // 판매가격
            String cnsmrSlPrc; // 소비자판매가격
            String slStatCd; // 판매상태코드
            String adtnPdYn; //추가 상품 여부
            AdtnPdInfo adtnPdInfo; //추가 상품 정보
            /**
             * This field is static, so one value is shared by every SpdLst. Setting it while
             * preparing one product changes it for all of them, and it belongs to no single
             * instance.
             */
            static String vendorId;

            public static class AdtnPdInfo {
                String sortCd; // 1: 순서, 2: 최저가
                List<AdtnTypeLst> adtnTypeLst; //추가 유형 정보

                public static class AdtnTypeLst {
                    String adtnTypNo; // 추가유형번호
                    String adtnTypNm;// 추가유형명
                    /**
                     * The int fields in these additional-product classes default to 0. An unset
                     * rank, price or stock therefore looks the same as an explicit 0.
                     */
                    int epsrPrirRnkg; // 전시우선순위
                    List<AdtnPdLst> adtnPdLst; //추가 상품 목록
                    String delYn; // 삭제여부 , Y= 삭제 시만 , N= 수정,등록 만

                    public static class AdtnPdLst {
                        String adtnPdNo; // 추가상품번호
                        String adtnPdNm;// 추가상품명
                        String epdNo;// 추가전시상품번호
                        int epsrPrirRnkg; // 추가 유형 내 전시 우선 순위
                        /**
                         * Price and stock are ints here but Strings in SpdLst and ItmLst, so
                         * moving values between them needs parsing or formatting.
                         */
                        int slPrc;// 추가상품판매가
                        int stkQty;// 추가상품재고수량
                        String useYn; //각 추가상품 사용여부
                        String delYn; // 삭제여부
                    }
                }
            }

            /**
             * 셀러 추천 상품 목록 - SlrRcPdLst
             */
            public static class SlrRcPdLst {
                String slrRcSpdNo;//셀러 추천 상품번호
                String slrRcSitmNo; // 셀러추천상품 단품번호
                /**
                 * Rank and prices here are Strings, unlike the int ranks in the additional-product
                 * classes.
                 */
                String epsrPrirRnkg; // 전시우선 순위   0 or 1
                String slPrc; // 판매가격 0
                String cnsmrSlPrc; // 소비자판매가격    0
                String slStatCd; // 판매상태코드 "01"

            }

            /**
             * 옵션 정렬 목록 - optSrtLst
             */
            public static class OptSrtLst {
                /**
                 * Number accepts any numeric subtype. Unlike an int, it stays null until set.
                 */
                Number optSeq;  //옵션순서
                String optNm; // 옵션명
                String optCd; // 옵션코드   "1"
                List<OptValSrtLst> optValSrtLst; //   옵션값 정렬 목록

                //옵션 정렬 목록 - OptValSrtLst
                public static class OptValSrtLst {
                    Number optValSeq; // 옵션 값 순서
                    String optVal; // 옵션값         "r"
                    String optValCd;  //옵션값코드
                    String dtlsVal; //옵션값 상세정보   "rrrr"
                }
            }

            /**
             * 품목 목록 - itmLst
             */
            public static class ItmLst {
                String eitmNo; //전시단품번호
                /**
                 * Sort order, price and stock are Strings, so numeric checks or sums need parsing
                 * first. For example, "1111" must become 1111 before comparison.
                 */
                String sortSeq; // 단품정렬순서 1
                String dpYn; // 전시여부 N
                String sitmNo; // 판매자단품번호   "Parent001"
                List<ItmOptLst> itmOptLst;  // 품목 옵션 목록
                List<ItmImgLst> itmImgLst;//품목 이미지 목록
                List<ClrchipLst> clrchipLst;//색상칩이미지 목록
                List<PdUtStdInfo> pdUtStdInfo;//상품 표준단위
                String slPrc; // 판매가 1111
                String stkQty; // 재고수량 111


                /**
                 * 품목 옵션 목록 - ItmOptLst
                 */
                public static class ItmOptLst {
                    String optCd;  // 옵션코드  "1"
                    String optNm; // 옵션명 "r1"
                    String optValCd; // 옵션값 코드
                    String optVal; //옵션값 "g"
                    String dtlsVal; //옵션값 상세정보 "hhh"
                }


                /**
                 * 품목 이미지 목록 - ItmImgLst
                 */
                public static class ItmImgLst {
                    String epsrTypCd; //전시유형코드 1    필수
                    String epsrTypDtlCd;  // 전시유형상세코드  1  필수
                    String origImgFileNm; //원본이미지파일명  "상품이미지.jpg"
                    String rprtImgYn; // 대표이미지여부  Y  필수
                }

                /**
                 * 색상칩 이미지 목록 - ClrchipLst
                 */
                public static class ClrchipLst {
                    String origImgFileNm; //원본이미지파일명  "상품이미지.jpg"
                }

                /**
                 * 상품 표준단위 - PdUtStdInfo
                 */
                public static class PdUtStdInfo {
                    String pdCapa; //상품용량   "100"
                    String stdUtCd; // 표준단위코드    "ML"
                    String stdCapa; // 표준용량   "300"
                }


            }

            /**
             * 오픈마켓 상품정보 - OpngPdInfo
             */
            public static class OpngPdInfo {
                String mvCmcoCd;//이동통신사 코드
                String owhPrc;//출고가
                String joinApiUrl;//가입 API URL
                String sptAmt;//지원금
                String adtnSptAmt;//부가지원금

            }


            /**
             * E쿠폰 정보 - ecpnInfo
             */
            public static class EcpnInfo {
                String csrcPblsYn;//발행 여부
                String useYnCfmWayCd;//사용 여부 확인 방법 코드
                String ecpnSeTypCd;// E쿠폰 구분 코드
                String fbilPrc;// 액면 가격
                String ecpnVldPedDvsCd;// 유효 기간 구분 코드
                String vldPrdStrtDttm;// 유효기간 시작일시
                String vldPrdEndDttm;// 유효기간 종료일시
                String vldPrdUseStrtTm;//유효기간 사용 시작 시간
                String vldPrdUseEndTm;//유효기간 사용 종료 시간
                String vldNday;// 유효일수
                String vldPrdUseWkdy;//유효 기간 사용 요일 코드
                String rtngPsbDvsCd;// 반품가능구분코드
                String rfndPsbYn;// 환불 가능 여부
                String ecpnRfndTypCd;//e쿠폰 환불 유형 코드
                String autoRfndyn;// 자동환불여부
                String issWayCd;//발급방법구분코드
                String sndWayCd;// 발송방법 코드
                String sndMnsCd;//발송수단코드
                String useLmtEpn;//사용제한 설명
                String atntMatrEpn;// 주의사항 설명
                String usePlcEpn;// 사용 장소 설명
            }

            /**
             * 당일배송 정보 - CrdayDvInfo
             */
            public static class CrdayDvInfo {
                String odCloseTm;//주문 마감 시간
            }

            /**
             * 발송예정일수 정보 - SndBgtDdInfo
             */
            public static class SndBgtDdInfo {
                String nldySndCloseTm;//익일 발송 마감 시간
                String satSndPsbYn; // 토요일 발송 가능여부 Y,N
                String satSndCloseTm;//토요일 발송 마감 시간
            }


            /**
             * 상품속성목록 - EpnLst
             */
            public static class EpnLst {
                String pdEpnTypCd;//	상품속성유형코드    "FRENCH"
                String cnts;//	내용	"aaa1"
            }


            /**
             * 상품 파일 목록 - PdFileLst
             */
            public static class PdFileLst {
                String fileTypCd;//상품파일코드 //program
                String fileDvsCd;//"프로그램"
                String origFileNm;//"test.txt"
            }


            /**
             * 상품 크기정보 - PdSzInfo
             */
            public static class PdSzInfo {
                String pdWdthSz;//	상품 폭 크기
                String pdLnthSz;//상품 길이 크기
                String pdHghtSz;//	상품 높이 크기
                String pckWdthSz;//	포장 폭 크기
                String pckLnthSz;//	포장 길이 크기
                String pckHghtSz;//	포장 높이 크기
            }

            /**
             * 상품 구매가능 수량 정보 - PurPsbQtyInfo
             */
            public static class PurPsbQtyInfo {
                String itmByMinPurYn;//	상품별최소구매설정여부
                String itmByMinPurQty;//	상품별최소구매수량
                String itmByMaxPurPsbQtyYn;//		상품별최대구매설정여부
                String maxPurQty;//상품별최대구매수량
            }


            /**
             * 입력형 목록 - ItypOptLst
             */
            public static class ItypOptLst {
                String itypOptDvsCd;//	입력형구분코드   01
                String itypOptNm;//	입력형명  "Writing10"
            }

            /**
             * 카테고리 별 속성 정보 -ScatAttrLst
             */
            public static class ScatAttrLst {
                String optCd; //옵션코드
                String optValCd;//옵션값코드
                String optVal;     //옵션값
                String dtlsVal;     //옵션값 상세정보
            }

            /**
             * 상품별 안전인증 정보 -  SftyAthnLst
             */
            public static class SftyAthnLst {
                String sftyAthnTypCd;//01
                String sftyAthnOrgnNm;//aaa
                String sftyAthnNo;//bbb
            }


            /**
             * 상품 품목 정보 -  PdItmsInfo
             */
            public static class PdItmsInfo {
                String pdItmsRegWay;     //물품등록방식      직접입력
                String pdItmsCd;             //물품군코드   15005   필수
                String pdTempletCd;         //물품템플릿코드    371547
                List<PdItmsArtlLst> pdItmsArtlLst;      //물품정보목록

                /**
                 * 물품정보목록 - PdItmsArtlLst
                 */

                public static class PdItmsArtlLst {
                    String pdItmsCd;//	물품군코드  15005
                    String pdArtlCd;//	물품정보코드     71189
                    String pdArtlCnts;     //물품정보내용    30000
                }
            }


            /**
             * 전시 카테고리 목록 - dcatLst
             */
            public static class DcatLst {
                String mallCd; /** 1: 롯데백화점 **/
                String lfDcatNo; /** 전시 리프 카테고리 번호 **/
            }

        }

        /**
         * Query conditions for product lookup. Its registration dates use 8 digits, not the 14
         * used by SpdLst.
         */
        public static class ExitPro {

            String trGrpCd; // 거래그룹코드
            /**
             * Paging values are Number here but Strings in the Q&A request parameters.
             */
            Number pageNo; // 페이지번호
            Number rowsPerPage; // 페이지당 행수
            String trNo; // 거래처번호
            String regStrtDttm; //등록시작일시 (YYYYMMDD)
            String regEndDttm; //등록종료일시 (YYYYMMDD)
            String slStatCd; // 판매상태코드
            String mdlNo;
            /**
             * This is the only list initialised empty, so add() works on a new instance. Every
             * other list in this file starts null.
             */
            List<String> epdNo = new ArrayList<>();
        }


    }
    public static LotteOnProductDto getProductAdditionDto() {
        return null;
    }


}
