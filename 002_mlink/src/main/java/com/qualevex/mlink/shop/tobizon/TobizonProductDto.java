/*
 * Holds one product record read from JSON. Every scalar is kept as a String, with lists for
 * images, options and certificates and a nested notice object. Jackson fills it through the
 * setters, or through the public error field. Three fields name custom deserializers so they can
 * take more than one JSON shape. The nested static classes are the element types of those lists
 * and of the notice.
 */
package com.qualevex.mlink.shop.tobizon;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

public class TobizonProductDto {

    //error
    public String error;
    /**
     * Prices, fees, counts and Y/N flags are all Strings, so callers must parse and check them;
     * Jackson turns a JSON number into its text form, so 12000 arrives as "12000".
     */
    private String goodscd;        //업체상품코드
    private String goodsnm;        //상품명
    private String vendercd;    //공급사코드
    /**
     * No check narrows this to Y or N; whatever text the JSON carries is kept as is.
     */
    private String tax;   //과세구분 (Y/N)
    private String origin;        //원산지
    private String maker;    // 제조사
    private String brand;        //브랜드명
    private String model;    //모델명
    /**
     * Kept as one String; any separator between several keywords stays inside the text as
     * received.
     */
    private String keyword;
    /**
     * Both consumer price fields carry the same note; this class treats them as two independent
     * text values and never derives one from the other.
     */
    private String consumer_keep;        //소비자 판매가
    private String consumer_print;        //소비자 판매가
    private String price_consumer;    //현재 판매가
    /**
     * price, price_consumer and the per-item prices in Option_items are separate values; nothing
     * here keeps them consistent.
     */
    private String price;    //할인가
    private String useoption;    //헤더 옵션명 노출여부
    private String optionnm;    //옵션명
    /**
     * TobizonInpOptionItemsDeserializer lets this list arrive either as a JSON array or as an
     * object of items keyed by index; in the object case item order follows HashMap iteration, and
     * an item that fails to convert is left out.
     */
    @JsonDeserialize(using = TobizonInpOptionItemsDeserializer.class)
    private List<Option_items> option_items;    //상세 옵션명
    /**
     * A separate flag from useoption and from the option_items list; setting or clearing the list
     * does not change it.
     */
    private String inpuseoption;        //옵션 사용여부
    /**
     * Read through TobizonInpOptionDeserializer instead of ordinary list binding, so the JSON
     * shapes accepted for these entries are set by that class.
     */
    @JsonDeserialize(using = TobizonInpOptionDeserializer.class)
    private List<Inpoption> inpoption;                //추가 입력가 옵션
    /**
     * Stored as sent; only D is documented, and no other code is checked here.
     */
    private String delivery_type;        //배송가능지역 D:국내
    /**
     * Only the codes in the note are documented; together with delivery_price and box_unit it
     * describes the fee, but no rule here computes a total.
     */
    private String delivery_fee_type;        //배송비 유형 F:무료,P:유료,C:조건부무료
    private String delivery_price;        //기본 배송비
    /**
     * Stored as text and never parsed here, so a zero, empty or non-numeric value is kept
     * unchanged.
     */
    private String box_unit;        //배송비 1BOX 당 제품 수량
    private String foreign_delivery;        //해외배송비
    /**
     * returnyn does not gate return_price; both are stored whatever the other holds.
     */
    private String returnyn;    //반품 (Y:가능 / N:불가능)
    private String return_price;        //반품시 배송비
    /**
     * Exchange fee, stored beside return_price as plain text with no note of its own.
     */
    private String exchange_price;
    private String extra_price;    //도서산간추가 배송비
    private String extra_price2;    //퀵배송 추가배송비
    /**
     * Each element is one image URL string, in the order of the JSON array.
     */
    private List<String> img;    //상품이미지 (URL)
    /**
     * Product-wide flag; each Option_items also has its own runout, and this class does not link
     * the two.
     */
    private String runout;        //품절상태 입력 (Y:품절/ N:품절 아닌경우)
    /**
     * open and gstatus are free text here; their accepted values are not listed or checked in this
     * class.
     */
    private String open;    //상품노출상태 입력
    private String gstatus;    //상품상태 입력
    private String gtype;        //상품타입
    private String adult;    //성인인증여부
    private String certtype;    //구분값 ( KC-KC인증, H-표시성분, C-KC-적합등록대상아님)
    /**
     * No custom deserializer here, unlike option_items and inpoption, so this goes through the
     * mapper's ordinary list binding of Cert objects.
     */
    private List<Cert> cert;    //인증정보
    /**
     * Holds the detail page body as one String, stored without any escaping or trimming.
     */
    private String longdesc;    //상세페이지
    /**
     * TobizonGosiDeserializer builds this value, so the JSON shape accepted for the notice is set
     * by that class, not by Gosi's setters alone.
     */
    @JsonDeserialize(using = TobizonGosiDeserializer.class)
    private Gosi gosi;    // 정보고시
    /**
     * categoryno and category_path are stored independently; neither is derived from the other
     * here.
     */
    private String categoryno;    //카테고리
    private String category_path;    //마켓 등록을 위한 카테고리코드
    /**
     * The playauto and esellers groups each hold one general value and one per market, all as text
     * exactly as received.
     */
    private String playauto;    //플레이오토
    private String playauto_auction;    //플레이오토/옥션
    private String playauto_gmarket;    //플레이오토/지마켓
    private String playauto_11st;        //플레이오토/11번가
    private String playauto_interpark;//플레이오토/인터파크
    private String playauto_smartstore;//플레이오토/스마트스토어
    private String esellers;        //이셀러스
    private String esellers_auction;        //이셀러스 /옥션
    private String esellers_gmarket;        //이셀러스 /지마켓
    private String esellers_11st;        //이셀러스 /11번가
    private String esellers_interpark;    //이셀러스 / 인터파크
    private String esellers_smartstore;    //이셀러스 / 스마트스토어

    /**
     * error is public and also has accessors; it stays null when the JSON has no error key, since
     * Jackson only sets properties that appear.
     */
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * The inpoption accessors sit apart from the field order but act the same as the rest: plain
     * get and set of the stored reference.
     */
    public List<Inpoption> getInpoption() {
        return inpoption;
    }

    public void setInpoption(List<Inpoption> inpoption) {
        this.inpoption = inpoption;
    }

    public String getGoodscd() {
        return goodscd;
    }

    public void setGoodscd(String goodscd) {
        this.goodscd = goodscd;
    }

    public String getGoodsnm() {
        return goodsnm;
    }

    public void setGoodsnm(String goodsnm) {
        this.goodsnm = goodsnm;
    }

    public String getVendercd() {
        return vendercd;
    }

    public void setVendercd(String vendercd) {
        this.vendercd = vendercd;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getMaker() {
        return maker;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getConsumer_keep() {
        return consumer_keep;
    }

    public void setConsumer_keep(String consumer_keep) {
        this.consumer_keep = consumer_keep;
    }

    public String getConsumer_print() {
        return consumer_print;
    }

    public void setConsumer_print(String consumer_print) {
        this.consumer_print = consumer_print;
    }

    public String getPrice_consumer() {
        return price_consumer;
    }

    public void setPrice_consumer(String price_consumer) {
        this.price_consumer = price_consumer;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUseoption() {
        return useoption;
    }

    public void setUseoption(String useoption) {
        this.useoption = useoption;
    }

    public String getOptionnm() {
        return optionnm;
    }

    public void setOptionnm(String optionnm) {
        this.optionnm = optionnm;
    }

    /**
     * Getters return the stored list itself, not a copy, so edits by a caller show in this DTO; it
     * is null when the JSON has no option_items key.
     */
    public List<Option_items> getOption_items() {
        return option_items;
    }

    public void setOption_items(List<Option_items> option_items) {
        this.option_items = option_items;
    }

    public String getInpuseoption() {
        return inpuseoption;
    }

    public void setInpuseoption(String inpuseoption) {
        this.inpuseoption = inpuseoption;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getDelivery_fee_type() {
        return delivery_fee_type;
    }

    public void setDelivery_fee_type(String delivery_fee_type) {
        this.delivery_fee_type = delivery_fee_type;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public String getBox_unit() {
        return box_unit;
    }

    public void setBox_unit(String box_unit) {
        this.box_unit = box_unit;
    }

    public String getForeign_delivery() {
        return foreign_delivery;
    }

    public void setForeign_delivery(String foreign_delivery) {
        this.foreign_delivery = foreign_delivery;
    }

    public String getReturnyn() {
        return returnyn;
    }

    public void setReturnyn(String returnyn) {
        this.returnyn = returnyn;
    }

    public String getReturn_price() {
        return return_price;
    }

    public void setReturn_price(String return_price) {
        this.return_price = return_price;
    }

    public String getExchange_price() {
        return exchange_price;
    }

    public void setExchange_price(String exchange_price) {
        this.exchange_price = exchange_price;
    }

    public String getExtra_price() {
        return extra_price;
    }

    public void setExtra_price(String extra_price) {
        this.extra_price = extra_price;
    }

    public String getExtra_price2() {
        return extra_price2;
    }

    public void setExtra_price2(String extra_price2) {
        this.extra_price2 = extra_price2;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getRunout() {
        return runout;
    }

    public void setRunout(String runout) {
        this.runout = runout;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getGstatus() {
        return gstatus;
    }

    public void setGstatus(String gstatus) {
        this.gstatus = gstatus;
    }

    public String getGtype() {
        return gtype;
    }

    public void setGtype(String gtype) {
        this.gtype = gtype;
    }

    public String getAdult() {
        return adult;
    }

    public void setAdult(String adult) {
        this.adult = adult;
    }

    public String getCerttype() {
        return certtype;
    }

    public void setCerttype(String certtype) {
        this.certtype = certtype;
    }

    public List<Cert> getCert() {
        return cert;
    }

    public void setCert(List<Cert> cert) {
        this.cert = cert;
    }

    public String getLongdesc() {
        return longdesc;
    }

    public void setLongdesc(String longdesc) {
        this.longdesc = longdesc;
    }

    public Gosi getGosi() {
        return gosi;
    }

    public void setGosi(Gosi gosi) {
        this.gosi = gosi;
    }

    public String getCategoryno() {
        return categoryno;
    }

    public void setCategoryno(String categoryno) {
        this.categoryno = categoryno;
    }

    public String getCategory_path() {
        return category_path;
    }

    public void setCategory_path(String category_path) {
        this.category_path = category_path;
    }

    public String getPlayauto() {
        return playauto;
    }

    public void setPlayauto(String playauto) {
        this.playauto = playauto;
    }

    public String getPlayauto_auction() {
        return playauto_auction;
    }

    public void setPlayauto_auction(String playauto_auction) {
        this.playauto_auction = playauto_auction;
    }

    public String getPlayauto_gmarket() {
        return playauto_gmarket;
    }

    public void setPlayauto_gmarket(String playauto_gmarket) {
        this.playauto_gmarket = playauto_gmarket;
    }

    public String getPlayauto_11st() {
        return playauto_11st;
    }

    public void setPlayauto_11st(String playauto_11st) {
        this.playauto_11st = playauto_11st;
    }

    public String getPlayauto_interpark() {
        return playauto_interpark;
    }

    public void setPlayauto_interpark(String playauto_interpark) {
        this.playauto_interpark = playauto_interpark;
    }

    public String getPlayauto_smartstore() {
        return playauto_smartstore;
    }

    public void setPlayauto_smartstore(String playauto_smartstore) {
        this.playauto_smartstore = playauto_smartstore;
    }

    public String getEsellers() {
        return esellers;
    }

    public void setEsellers(String esellers) {
        this.esellers = esellers;
    }

    public String getEsellers_auction() {
        return esellers_auction;
    }

    public void setEsellers_auction(String esellers_auction) {
        this.esellers_auction = esellers_auction;
    }

    public String getEsellers_gmarket() {
        return esellers_gmarket;
    }

    public void setEsellers_gmarket(String esellers_gmarket) {
        this.esellers_gmarket = esellers_gmarket;
    }

    public String getEsellers_11st() {
        return esellers_11st;
    }

    public void setEsellers_11st(String esellers_11st) {
        this.esellers_11st = esellers_11st;
    }

    public String getEsellers_interpark() {
        return esellers_interpark;
    }

    public void setEsellers_interpark(String esellers_interpark) {
        this.esellers_interpark = esellers_interpark;
    }

    public String getEsellers_smartstore() {
        return esellers_smartstore;
    }

    public void setEsellers_smartstore(String esellers_smartstore) {
        this.esellers_smartstore = esellers_smartstore;
    }

    /**
     * One add-on input option entry holding cont and ind as text; it is the element type of
     * inpoption.
     */
    public static class Inpoption {
        private String cont;
        private String ind;

        public String getCont() {
            return cont;
        }

        public void setCont(String cont) {
            this.cont = cont;
        }

        public String getInd() {
            return ind;
        }

        public void setInd(String ind) {
            this.ind = ind;
        }
    }

    /**
     * One option combination: opt1 and opt2 values with their own supply, selling and consumer
     * prices, barcode and runout, all kept as text and bound by field name.
     */
    public static class Option_items {
        private String opt1;
        private String opt2;
        private String price_supply;
        private String price;
        private String price_consumer;
        private String barcode;
        private String runout;

        public String getOpt1() {
            return opt1;
        }

        public void setOpt1(String opt1) {
            this.opt1 = opt1;
        }

        public String getOpt2() {
            return opt2;
        }

        public void setOpt2(String opt2) {
            this.opt2 = opt2;
        }

        public String getPrice_supply() {
            return price_supply;
        }

        public void setPrice_supply(String price_supply) {
            this.price_supply = price_supply;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_consumer() {
            return price_consumer;
        }

        public void setPrice_consumer(String price_consumer) {
            this.price_consumer = price_consumer;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getRunout() {
            return runout;
        }

        public void setRunout(String runout) {
            this.runout = runout;
        }

        /**
         * Prints all seven fields; a missing one shows as null because string concatenation writes
         * null as "null", so partial items still log in full.
         */
        @Override
        public String toString() {
            return "Option_items [opt1=" + opt1 + ", opt2=" + opt2 + ", price_supply=" + price_supply + ", price="
                    + price + ", price_consumer=" + price_consumer + ", barcode=" + barcode + ", runout=" + runout
                    + "]";
        }
    }

    /**
     * One certification entry pairing certnm with num; the product's certtype is stored apart and
     * not checked against these entries.
     */
    public static class Cert {
        private String certnm;
        private String num;

        public String getCertnm() {
            return certnm;
        }

        public void setCertnm(String certnm) {
            this.certnm = certnm;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * Product notice block: type is kept as text and item holds the name and content rows in JSON
     * order.
     */
    public static class Gosi {
        private String type;
        private List<Item> item;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<Item> getItem() {
            return item;
        }

        public void setItem(List<Item> item) {
            this.item = item;
        }

    }

    /**
     * One notice row pairing itemnm with cont, both as text; it is the element type of Gosi.item.
     */
    public static class Item {
        private String itemnm;
        private String cont;

        public String getItemnm() {
            return itemnm;
        }

        public void setItemnm(String itemnm) {
            this.itemnm = itemnm;
        }

        public String getCont() {
            return cont;
        }

        public void setCont(String cont) {
            this.cont = cont;
        }
    }

}
