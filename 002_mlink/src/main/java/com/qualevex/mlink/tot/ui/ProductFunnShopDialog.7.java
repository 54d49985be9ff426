package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

public class ProductFunnShopDialog extends JDialog {

    /**
     * JAXB root for the response. Field access binds the annotation on the field itself. Each
     * repeated FUNNProduct element becomes one list entry.
     */
    @XmlRootElement(name = "Funn")
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class FunnProducts {
        @XmlElement(name = "FUNNProduct")
        private List<FunnProduct> funnProduct;

        public List<FunnProduct> getFunnProduct() {
            return this.funnProduct;
        }

        public void setFunnProduct(List<FunnProduct> funnProduct) {
            this.funnProduct = funnProduct;
        }
    }

    /**
     * Holds the size of the most recently parsed list. Both mapping methods overwrite it.
     */
    int totalcount = 0;

    JPanel panel_progress;
    private JTextArea txtLog;
    JProgressBar progressBar;

    /**
     * Parses a FUNN XML response into shop items and drives the log, progress bar and panel as it
     * goes. Returns code "1" on success, even when nothing is mapped. Any exception, including a
     * malformed field in one product, stops the loop and sets code "-1" with the exception
     * message. Items mapped before the failure stay in the list.
     */
    public ProductResultDto getProductResultMapping(String response) throws Exception {

        FunnProducts funnProduct = null;

        ProductResultDto productResultDto = new ProductResultDto();
        productResultDto.code = "1";
        productResultDto.message = "";
        try {
            JAXBContext jaxbContext = JAXBContext.newInstance(FunnProducts.class);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            funnProduct = (FunnProducts) unmarshaller.unmarshal(new StringReader(response) );

            // An empty list, or a first product without a goods code, skips mapping. The result
            // then keeps code "1" and items is not assigned here.
            if(funnProduct.getFunnProduct().size() > 0 && funnProduct.getFunnProduct().get(0).getGoodsCode() != null) {
                int cnt = 0;
                totalcount = funnProduct.getFunnProduct().size();
                // progressBar, txtLog and panel_progress must be set before this call. A null one
                // throws inside the try and turns the result into code "-1".
                progressBar.setMaximum(totalcount);
                productResultDto.items = new ArrayList<ProductItemDto>();
                for(ProductFunnShopDialog.FunnProduct funn: funnProduct.getFunnProduct()) {
                    ProductItemDto item = new ProductItemDto();
                    item.setSearch("shop0286");
                    item.setIcode(funn.getGoodsCode());

                    item.setCid(funn.getFunnCategoryCode());
                    item.setCateg_nm(funn.getFunnCategory().replaceAll("[|]", ">"));
                    // String.split drops trailing empties, so "A|B|" counts depth 2. "A|B|C" gives
                    // depth 3 and the category name "A>B>C".
                    item.setCate_depth(String.valueOf(Arrays.asList(funn.getFunnCategory().split("[|]")).size() ));
                    item.setIname_del("");
                    item.setEs("");

                    // "[||]" is a character class that matches one '|', so "A||B" splits into "A",
                    // "", "B". Index 0 is the text before the first pipe. Only tabs are removed
                    // before splitting.
                    item.setPa_auction(funn.getAUCTIONCATEGORY().replaceAll("\t","").split("[||]")[0].trim());
                    item.setEs_auction(funn.getAUCTIONCATEGORY().replaceAll("\t","").split("[||]")[0].trim());
                    item.setPa_gmarket(funn.getGMARKETCATEGORY().replaceAll("\t","").split("[||]")[0].trim());
                    item.setEs_gmarket(funn.getGMARKETCATEGORY().replaceAll("\t","").split("[||]")[0].trim());

                    // the deepest category code is the last segment that is not "00"
                    String[] stcate = funn.getSTCATEGORY().replaceAll("\t", "").split("[||]")[2].split("_");
                    // STCATEGORY's third '|' piece is split on '_'. For "X||10_20_00", that piece
                    // is "10_20_00", and dropping "00" leaves 10, 20, so "20" is stored. If every
                    // segment is "00", or the piece is missing, get() or [2] throws and the whole
                    // call fails.
                    List<String> st = new ArrayList<String>();
                    for (int i = 0; i < stcate.length; i++) {
                        if (!stcate[i].equals("00")) st.add(stcate[i]);
                    }
                    item.setPa_11st(st.get(st.size() - 1));
                    item.setEs_11st(st.get(st.size() - 1));

                    item.setPa_interpark(funn.getINTERPARKCATEGORY().replaceAll("\t","").split("[||]")[0].trim());
                    item.setEs_interpark(funn.getINTERPARKCATEGORY().replaceAll("\t","").split("[||]")[0].trim());

                    // Same rule as the STCATEGORY field above. For "X||5_00_00" the stored code is
                    // "5".
                    String[] shopncate = funn.getSHOPNCATEGORY().replaceAll("\t","").split("[||]")[2].split("_");
                    List<String> naver = new ArrayList<String>();
                    for (int i = 0; i < shopncate.length; i++) {
                        if (!shopncate[i].equals("00")) naver.add(shopncate[i]);
                    }
                    item.setPa_storefarm(naver.get(naver.size() - 1));
                    item.setEs_storefarm(naver.get(naver.size() - 1));
                    item.setEs_coupang("");
                    item.setEsm_gmarket("");
                    item.setEsm_auction("");

                    item.setIname(funn.getGoodsTitle());
                    item.setPrice(funn.getPrice());
                    item.setPrice_consumer(funn.getPrice());
                    item.setLimit_price(funn.getFollowPrice());

                    item.setDelivery_amount(funn.getDeliveryFee());
                    // "선결제" maps to 0, "착불" maps to 2, and every other value, including empty,
                    // maps to 1.
                    item.setDelivery_type(funn.getDeliveryMethod().equals("선결제")?"0":funn.getDeliveryMethod().equals("착불")?"2":"1");

                    item.setNotice("");

                    if(!funn.getGoodsOption().trim().equals("")){
                        // option header "...|name1|name2]" followed by "^|^"-separated values with "||" fields
                        String[] options = funn.getGoodsOption().split("]", 2);
                        // Example with price "10000": header "h|Color|Size" and value
                        // "Red||L||500||0" give "[Color=Size]" and "Red=L=10500=0=0=1". title[0]
                        // is ignored. A header with any other pipe count leaves the option text
                        // empty.
                        String[] title = options[0].split("[|]");
                        StringBuffer sb = new StringBuffer();

                        if (title.length == 3) {
                            sb.append("[" + title[1].concat("=").concat(title[2]) + "]\n");

                            String[] values = options[1].replaceAll("\t","").split("\\^\\|\\^");
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("\\|\\|");
                                // The price and the option's added amount must both parse as int,
                                // or NumberFormatException aborts the call. The last field maps
                                // "0" to "1" and anything else to "0".
                                sb.append( value[0].concat("=").concat(value[1]).concat("=").concat(String.valueOf( Integer.parseInt(item.getPrice()) + Integer.parseInt(value[2]))).concat("=0=0=").concat(value[3].equals("0")?"1":"0").concat("\n") );
                            }
                        }
                        else if (title.length == 2) {

                            sb.append("[" + title[1] + "]\n");

                            String[] values = options[1].replaceAll("\t","").split("\\^\\|\\^");
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("\\|\\|");
                                // Single-name layout: name||amount||flag. The empty second field
                                // yields "name==price". Example: "Red||300||1" with price "10000"
                                // gives "Red==10300=0=0=0".
                                sb.append( value[0].concat("==").concat(String.valueOf( Integer.parseInt(item.getPrice()) + Integer.parseInt(value[1]))).concat("=0=0=").concat(value[2].equals("0")?"1":"0").concat("\n") );

                            }
                        }
                        item.setSelect_option( sb.toString());
                        item.setText_option("");
                    }
                    else {
                        item.setSelect_option("");
                        item.setText_option("");
                    }

                    // Only the exact strings compared here set the flag. Any other value,
                    // including empty, takes the other branch.
                    item.setTax(funn.getGoodsTax().equals("면세")?"1":"0");
                    item.setIslimit(funn.getPriceType().equals("가격자율")?"0":"1");
                    item.setAdult(funn.getSaleType().equals("OVERAGE")?"1":"0");
                    item.setIsreturn(funn.getReturnDelivery().equals("가능")?"1":"0");

                    // Always ten slots. An empty source image leaves an empty string in its slot,
                    // never null.
                    String[] image = new String[10];
                    image[0]= (!funn.getGoodsImage1().equals(""))?funn.getGoodsImage1().replaceAll("http", "https"):"";
                    image[1]= (!funn.getGoodsImage2().equals(""))?funn.getGoodsImage2().replaceAll("http", "https"):"";
                    image[2]= (!funn.getGoodsImage3().equals(""))?funn.getGoodsImage3().replaceAll("http", "https"):"";
                    image[3]= (!funn.getGoodsImage4().equals(""))?funn.getGoodsImage4().replaceAll("http", "https"):"";
                    image[4]= (!funn.getGoodsImage5().equals(""))?funn.getGoodsImage5().replaceAll("http", "https"):"";
                    image[5]= (!funn.getGoodsImage6().equals(""))?funn.getGoodsImage6().replaceAll("http", "https"):"";
                    image[6]= (!funn.getGoodsImage7().equals(""))?funn.getGoodsImage7().replaceAll("http", "https"):"";
                    image[7]= (!funn.getGoodsImage8().equals(""))?funn.getGoodsImage8().replaceAll("http", "https"):"";
                    image[8]= (!funn.getGoodsImage9().equals(""))?funn.getGoodsImage9().replaceAll("http", "https"):"";
                    image[9]= (!funn.getGoodsImage10().equals(""))?funn.getGoodsImage10().replaceAll("http", "https"):"";
                    item.setImg(image);

                    item.setMaker(funn.getMaker());
                    item.setBrand(funn.getBrand());
                    item.setIcountry(funn.getPlaceOfOrigin());

                    item.setKeyword(funn.getKeyWord());
                    item.setReg_datetime(funn.getRegDate());
                    item.setUp_datetime(funn.getUpdateDate());

                    item.setContent(funn.getGoodsContent().trim().replaceAll("\t",""));
                    item.setItype("0");
                    item.setStatus("0");
                    item.setGosi_code(funn.getGoodsNotice_code());
                    // trim() on an absent notice field throws and aborts the call, like any other
                    // field read here.
                    item.setGosi1(funn.getGoodsNotice_detail1().trim());
                    item.setGosi2(funn.getGoodsNotice_detail2().trim());
                    item.setGosi3(funn.getGoodsNotice_detail3().trim());
                    item.setGosi4(funn.getGoodsNotice_detail4().trim());
                    item.setGosi5(funn.getGoodsNotice_detail5().trim());
                    item.setGosi6(funn.getGoodsNotice_detail6().trim());
                    item.setGosi7(funn.getGoodsNotice_detail7().trim());
                    item.setGosi8(funn.getGoodsNotice_detail8().trim());
                    item.setGosi9(funn.getGoodsNotice_detail9().trim());
                    item.setGosi10(funn.getGoodsNotice_detail10().trim());
                    item.setGosi11(funn.getGoodsNotice_detail11().trim());
                    item.setGosi12(funn.getGoodsNotice_detail12().trim());
                    item.setGosi13(funn.getGoodsNotice_detail13().trim());
                    item.setGosi14(funn.getGoodsNotice_detail14().trim());
                    item.setGosi15(funn.getGoodsNotice_detail15().trim());
                    item.setGosi16(funn.getGoodsNotice_detail16().trim());
                    item.setGosi17(funn.getGoodsNotice_detail17().trim());
                    item.setGosi18(funn.getGoodsNotice_detail18().trim());
                    item.setGosi19(funn.getGoodsNotice_detail19().trim());
                    item.setGosi20(funn.getGoodsNotice_detail20().trim());
                    item.setGosi21(funn.getGoodsNotice_detail21().trim());
                    item.setGosi22(funn.getGoodsNotice_detail22().trim());
                    item.setCert_type(funn.getSaleType().equals("HEALTHFODDFood")?"1":"0");
                    item.setDelivery_qty("0");


                    productResultDto.items.add(item);
                    cnt++;
                    String code = "[" + item.getIcode() + "] " + item.getIname();
                    txtLog.append(code + "\n");
                    // Moving the caret to the end keeps the newest logged line in view.
                    txtLog.setCaretPosition(txtLog.getDocument().getLength());

                    // cnt counts mapped items, so the bar reaches its maximum only when every
                    // product has been mapped.
                    progressBar.setValue(cnt);
                    progressBar.setStringPainted(true);
                    panel_progress.revalidate();
                    panel_progress.repaint();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            productResultDto.code = "-1";
            productResultDto.message = e.getMessage();
        }

        return productResultDto;
    }

    /**
     * Same mapping as getProductResultMapping, but without touching any UI component. code and
     * message are never set here. An exception is only printed, and whatever items were mapped
     * before it are returned.
     */
    public ProductResultDto getProductResultUploadMapping(String response) throws Exception {

        FunnProducts funnProduct = null;

        ProductResultDto productResultDto = new ProductResultDto();

        try {
            JAXBContext jaxbContext = JAXBContext.newInstance(FunnProducts.class);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            funnProduct = (FunnProducts) unmarshaller.unmarshal(new StringReader(response) );

            // Empty input, or input without a goods code, returns the result with items not
            // assigned here.
            if(funnProduct.getFunnProduct().size() > 0 && funnProduct.getFunnProduct().get(0).getGoodsCode() != null) {

                totalcount = funnProduct.getFunnProduct().size();

                productResultDto.items = new ArrayList<ProductItemDto>();
                for(ProductFunnShopDialog.FunnProduct funn: funnProduct.getFunnProduct()) {
                    ProductItemDto item = new ProductItemDto();
                    item.setSearch("shop0286");
                    item.setIcode(funn.getGoodsCode());

                    item.setCid(funn.getFunnCategoryCode());
                    item.setCateg_nm(funn.getFunnCategory().replaceAll("[|]", ">"));
                    item.setCate_depth(String.valueOf(Arrays.asList(funn.getFunnCategory().split("[|]")).size() ));
                    item.setIname_del("");

                    item.setPa_auction(funn.getAUCTIONCATEGORY().replaceAll("\t","").split("[||]")[0].trim());
                    item.setEs_auction(funn.getAUCTIONCATEGORY().replaceAll("\t","").split("[||]")[0].trim());
                    item.setEs("");

                    item.setPa_gmarket(funn.getGMARKETCATEGORY().replaceAll("\t","").split("[||]")[0].trim());
                    item.setEs_gmarket(funn.getGMARKETCATEGORY().replaceAll("\t","").split("[||]")[0].trim());

                    // Deepest non-"00" segment of the third piece. For "X||10_20_00" the result is
                    // "20". All "00" segments make get() throw.
                    String[] stcate = funn.getSTCATEGORY().replaceAll("\t","").split("[||]")[2].split("_");
                    List<String> st = new ArrayList<String>();
                    for(int i=0; i < stcate.length; i++) {
                        if ( !stcate[i].equals("00") ) st.add(stcate[i]);
                    }
                    item.setPa_11st(st.get(st.size() -1));
                    item.setEs_11st( st.get(st.size() -1) );

                    item.setPa_interpark(funn.getINTERPARKCATEGORY().replaceAll("\t","").split("[||]")[0].trim());
                    item.setEs_interpark(funn.getINTERPARKCATEGORY().replaceAll("\t","").split("[||]")[0].trim());

                    // Same rule for SHOPNCATEGORY. A missing third piece throws at [2].
                    String[] shopncate = funn.getSHOPNCATEGORY().replaceAll("\t","").split("[||]")[2].split("_");
                    List<String> naver = new ArrayList<String>();
                    for(int i=0; i < shopncate.length; i++) {
                        if ( !shopncate[i].equals("00") ) naver.add(shopncate[i]);
                    }
                    item.setPa_storefarm(naver.get(naver.size() -1));
                    item.setEs_storefarm(naver.get(naver.size() -1));
                    item.setEs_coupang("");
                    item.setEsm_gmarket("");
                    item.setEsm_auction("");

                    item.setIname(funn.getGoodsTitle());
                    item.setPrice(funn.getPrice());
                    item.setPrice_consumer(funn.getPrice());
                    item.setLimit_price(funn.getFollowPrice());
                    item.setDelivery_amount(funn.getDeliveryFee());
                    item.setDelivery_type( funn.getDeliveryMethod().equals("선결제")?"0":funn.getDeliveryMethod().equals("착불")?"2":"1" );
                    item.setNotice("");

                    if(!funn.getGoodsOption().trim().equals("")){
                        // Header and values are parsed exactly as in getProductResultMapping. Both
                        // methods must change together to keep their outputs equal.
                        String[] options = funn.getGoodsOption().split("]", 2);
                        String[] title = options[0].split("[|]");
                        StringBuffer sb = new StringBuffer();

                        if(title.length == 3){

                            sb.append("[" + title[1].concat("=").concat(title[2]) + "]\n");

                            String[] values = options[1].replaceAll("\t","").split("\\^\\|\\^");
                            for(int i=0; i < values.length; i++) {
                                String[] value = values[i].split("\\|\\|");
                                // Both price and amount must be int strings. A value with fewer
                                // than four "||" fields throws at value[3].
                                sb.append(  value[0].concat("=").concat(value[1]).concat("=").concat(String.valueOf( Integer.parseInt(item.getPrice()) +  Integer.parseInt(value[2]) )).concat("=0=0=").concat(value[3].equals("0")?"1":"0").concat("\n") );
                            }
                        }
                        else if(title.length == 2){

                            sb.append("[" + title[1] + "]\n");

                            String[] values = options[1].replaceAll("\t","").split("\\^\\|\\^");
                            for(int i=0; i < values.length; i++) {
                                String[] value = values[i].split("\\|\\|");
                                // Two-name-less layout needs three "||" fields. A shorter value
                                // throws at value[2].
                                sb.append( value[0].concat("==").concat(String.valueOf( Integer.parseInt(item.getPrice()) + Integer.parseInt(value[1]))).concat("=0=0=").concat(value[2].equals("0")?"1":"0").concat("\n") );

                            }
                        }
                        item.setSelect_option(   sb.toString() );
                        item.setText_option("");
                    }
                    else {
                        item.setSelect_option("");
                        item.setText_option("");
                    }

                    item.setTax( funn.getGoodsTax().equals("면세")?"1":"0"  );
                    item.setIslimit( funn.getPriceType().equals("가격자율")?"0":"1"  );
                    item.setAdult( funn.getSaleType().equals("OVERAGE")?"1":"0");
                    item.setIsreturn( funn.getReturnDelivery().equals("가능")?"1":"0"  );

                    String[] image = new String[10];
                    image[0]=  (!funn.getGoodsImage1().equals(""))?funn.getGoodsImage1().replaceAll("http", "https"):"";
                    image[1]=  (!funn.getGoodsImage2().equals(""))?funn.getGoodsImage2().replaceAll("http", "https"):"";
                    image[2]=  (!funn.getGoodsImage3().equals(""))?funn.getGoodsImage3().replaceAll("http", "https"):"";
                    image[3]=  (!funn.getGoodsImage4().equals(""))?funn.getGoodsImage4().replaceAll("http", "https"):"";
                    image[4]=  (!funn.getGoodsImage5().equals(""))?funn.getGoodsImage5().replaceAll("http", "https"):"";
                    image[5]=  (!funn.getGoodsImage6().equals(""))?funn.getGoodsImage6().replaceAll("http", "https"):"";
                    image[6]=  (!funn.getGoodsImage7().equals(""))?funn.getGoodsImage7().replaceAll("http", "https"):"";
                    image[7]=  (!funn.getGoodsImage8().equals(""))?funn.getGoodsImage8().replaceAll("http", "https"):"";
                    image[8]=  (!funn.getGoodsImage9().equals(""))?funn.getGoodsImage9().replaceAll("http", "https"):"";
                    image[9]=  (!funn.getGoodsImage10().equals(""))?funn.getGoodsImage10().replaceAll("http", "https"):"";
                    item.setImg( image  );

                    item.setMaker(funn.getMaker());
                    item.setBrand(funn.getBrand());
                    item.setIcountry(funn.getPlaceOfOrigin());

                    item.setKeyword( funn.getKeyWord()  );
                    item.setReg_datetime( funn.getRegDate() );
                    item.setUp_datetime( funn.getUpdateDate() );

                    item.setContent( funn.getGoodsContent().trim().replaceAll("\t","") );
                    item.setItype("0");
                    item.setStatus("0");
                    item.setGosi_code( funn.getGoodsNotice_code() );
                    item.setGosi1( funn.getGoodsNotice_detail1().trim() );
                    item.setGosi2( funn.getGoodsNotice_detail2().trim() );
                    item.setGosi3( funn.getGoodsNotice_detail3().trim() );
                    item.setGosi4( funn.getGoodsNotice_detail4().trim() );
                    item.setGosi5( funn.getGoodsNotice_detail5().trim() );
                    item.setGosi6( funn.getGoodsNotice_detail6().trim() );
                    item.setGosi7( funn.getGoodsNotice_detail7().trim() );
                    item.setGosi8( funn.getGoodsNotice_detail8().trim() );
                    item.setGosi9( funn.getGoodsNotice_detail9().trim() );
                    item.setGosi10( funn.getGoodsNotice_detail10().trim() );
                    item.setGosi11( funn.getGoodsNotice_detail11().trim() );
                    item.setGosi12( funn.getGoodsNotice_detail12().trim() );
                    item.setGosi13( funn.getGoodsNotice_detail13().trim() );
                    item.setGosi14( funn.getGoodsNotice_detail14().trim() );
                    item.setGosi15( funn.getGoodsNotice_detail15().trim() );
                    item.setGosi16( funn.getGoodsNotice_detail16().trim() );
                    item.setGosi17( funn.getGoodsNotice_detail17().trim() );
                    item.setGosi18( funn.getGoodsNotice_detail18().trim() );
                    item.setGosi19( funn.getGoodsNotice_detail19().trim() );
                    item.setGosi20( funn.getGoodsNotice_detail20().trim() );
                    item.setGosi21( funn.getGoodsNotice_detail21().trim() );
                    item.setGosi22( funn.getGoodsNotice_detail22().trim() );
                    item.setCert_type(funn.getSaleType().equals("HEALTHFODDFood")?"1":"0");
                    item.setDelivery_qty("0");

                    productResultDto.items.add(item);

                }

            }

        } catch (Exception e) {
            // The error is only printed here. Callers cannot tell a failed parse from an empty one
            // except by the item count.
            e.printStackTrace();
        }

        return productResultDto;

    }

    int cnt = 2;
}
