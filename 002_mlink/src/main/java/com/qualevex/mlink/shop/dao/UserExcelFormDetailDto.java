package com.qualevex.mlink.shop.dao;

/**
 * 사용자 정의의 엑셀 폼을 구성하기 위한 DTO
 * 엑셀 폼의 상세 항목
 */
public class UserExcelFormDetailDto {
    private int seq;
    private int masterSeq;
    private String excelColumnName;
    private int excelColumnIndex;
    private String excelColumnValue;
    private String excelColumnMemo;
    private char useYN;

    /**
     * colIndex is a String kept apart from the int excelColumnIndex. Neither constructor sets it,
     * so it stays null until setColIndex is called, and changing one index never updates the
     * other.
     */
    private String colIndex;

    /**
     * default 생성자
     */
    public UserExcelFormDetailDto() {
        super();
    }

    /**
     * 파라미터들로 초기화 된 생성자
     *
     * @param seq - 일련번호
     * @param masterSeq - 마스터 폼의 일련번호
     * @param excelColumnName - 상세 항목 이름
     * @param excelColumnIndex - 상세 항목의 순서 index
     * @param excelColumnValue - 상세 항목 값
     * @param excelColumnMemo - 상세 항목 설명
     * @param useYN - 사용 유무
     */
    public UserExcelFormDetailDto(int seq, int masterSeq, String excelColumnName, int excelColumnIndex, String excelColumnValue, String excelColumnMemo, char useYN) {
        // Fills every field except colIndex.
        super();
        this.seq = seq;
        this.masterSeq = masterSeq;
        this.excelColumnName = excelColumnName;
        this.excelColumnIndex = excelColumnIndex;
        this.excelColumnValue = excelColumnValue;
        this.excelColumnMemo = excelColumnMemo;
        this.useYN = useYN;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getMasterSeq() {
        return masterSeq;
    }

    public void setMasterSeq(int masterSeq) {
        this.masterSeq = masterSeq;
    }

    public String getExcelColumnName() {
        return excelColumnName;
    }

    public void setExcelColumnName(String excelColumnName) {
        this.excelColumnName = excelColumnName;
    }

    public int getExcelColumnIndex() {
        return excelColumnIndex;
    }

    public void setExcelColumnIndex(int excelColumnIndex) {
        this.excelColumnIndex = excelColumnIndex;
    }

    public String getExcelColumnValue() {
        return excelColumnValue;
    }

    public void setExcelColumnValue(String excelColumnValue) {
        this.excelColumnValue = excelColumnValue;
    }

    public String getExcelColumnMemo() {
        return excelColumnMemo;
    }

    public void setExcelColumnMemo(String excelColumnMemo) {
        this.excelColumnMemo = excelColumnMemo;
    }

    public char getUseYN() {
        return useYN;
    }

    public void setUseYN(char useYN) {
        this.useYN = useYN;
    }

    public String getColIndex() {
        return colIndex;
    }

    public void setColIndex(String colIndex) {
        this.colIndex = colIndex;
    }

}
