/*
 * Carries the header record of a user-defined Excel form as mutable properties with plain
 * accessors. Callers either build an empty instance and fill it through setters, or use the
 * seven-argument constructor for the identity and audit fields. No method validates its input or
 * copies the Date objects it receives.
 */
package com.qualevex.mlink.shop.dao;

import java.sql.Date;

/**
 * 사용자 정의의 엑셀 폼을 구성하기 위한 DTO
 * 엑셀 폼 전체의 정보를 저장하기 위한 DTO
 */

public class UserExcelFormMasterDto {
    private int seq;
    private String excelFormName;
    /**
     * A String here, whereas UserExcelFormDetailDto stores its useYN as a char, so the two flags
     * cannot be compared without conversion. It may also be null.
     */
    private String useYN;
    private String registrant;
    /**
     * This is java.sql.Date. The setter and getter pass the same object through without copying
     * it, so mutating a Date after handing it in also changes this DTO.
     */
    private Date registrationDt;
    private String modifier;
    private Date modificationDt;

    /**
     * An int, so it reads 0 when never set; neither constructor assigns it.
     */
    private int top_insert_row;

    private String gubun1;
    private String gubun2;
    private String gubun3;
    private String gubun4;
    
    /**
     * Left at 0 by both constructors and changed only through setRowNo.
     */
    private int rowNo;

    /**
     * default 생성자
     */
    public UserExcelFormMasterDto() {
        // Leaves every field at its Java default: null for references and 0 for ints.
        super();
    }

    /**
     * 파라미터값으로 초기화된 생성자
     *
     * @param seq - 엑셀 폼 일련번호
     * @param excelFormName - 엑셀 폼의 이름
     * @param useYN - 사용 유무
     * @param registrant - 등록인
     * @param registrationDt - 등록일
     * @param modifier - 수정인
     * @param modificationDt - 수정일
     */
    public UserExcelFormMasterDto(int seq, String excelFormName, String useYN, String registrant, Date registrationDt, String modifier, Date modificationDt) {
        // Assigns the seven arguments one to one. top_insert_row, gubun1 to gubun4 and rowNo are
        // not parameters, so they keep their defaults.
        super();
        this.seq = seq;
        this.excelFormName = excelFormName;
        this.useYN = useYN;
        this.registrant = registrant;
        this.registrationDt = registrationDt;
        this.modifier = modifier;
        this.modificationDt = modificationDt;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getExcelFormName() {
        return excelFormName;
    }

    public void setExcelFormName(String excelFormName) {
        this.excelFormName = excelFormName;
    }

    public String getUseYN() {
        return useYN;
    }

    public void setUseYN(String useYN) {
        this.useYN = useYN;
    }

    public String getRegistrant() {
        return registrant;
    }

    public void setRegistrant(String registrant) {
        this.registrant = registrant;
    }

    public Date getRegistrationDt() {
        return registrationDt;
    }

    public void setRegistrationDt(Date registrationDt) {
        this.registrationDt = registrationDt;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public Date getModificationDt() {
        return modificationDt;
    }

    public void setModificationDt(Date modificationDt) {
        this.modificationDt = modificationDt;
    }

    public int getTop_insert_row() {
        return top_insert_row;
    }

    public void setTop_insert_row(int top_insert_row) {
        this.top_insert_row = top_insert_row;
    }

    public String getGubun1() {
        return gubun1;
    }

    public void setGubun1(String gubun1) {
        this.gubun1 = gubun1;
    }

    public String getGubun2() {
        return gubun2;
    }

    public void setGubun2(String gubun2) {
        this.gubun2 = gubun2;
    }

    public String getGubun3() {
        return gubun3;
    }

    public void setGubun3(String gubun3) {
        this.gubun3 = gubun3;
    }

    public String getGubun4() {
        return gubun4;
    }

    public void setGubun4(String gubun4) {
        this.gubun4 = gubun4;
    }

    public int getRowNo() {
        return rowNo;
    }

    /**
     * Stores the value as given, with no check for negatives or zero.
     */
    public void setRowNo(int rowNo) {
        this.rowNo = rowNo;
    }
    
    
}
