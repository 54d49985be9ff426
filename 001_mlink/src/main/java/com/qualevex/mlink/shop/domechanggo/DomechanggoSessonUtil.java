/*
 * Keeps one shared instance, reached through get(), that holds category lists and a login result
 * text so that other code can store them and read them back later. Nothing here fetches or checks
 * data. Each setter keeps the reference it is handed, and each getter returns null until its
 * matching setter has run.
 */
package com.qualevex.mlink.shop.domechanggo;

import java.util.Arrays;
import java.util.List;

public class DomechanggoSessonUtil {
    private static DomechanggoSessonUtil instance = new DomechanggoSessonUtil();
    /**
     * Arrays.asList gives a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException. This class never reads it.
     */
    public static List<String> ManagerShop = Arrays.asList("shop0075", "shop0004", "shop0068", "shop0067", "shop0003", "shop0055", "shop00031", "shop00681", "shop00671", "shop0287", "shop0076", "shop0273", "shop0411");
    public String ResultLoginText;
    /**
     * These lists have package access, so any class in this package can read or replace them
     * directly without going through the setters.
     */
    List<CategoryItemDomechanggoDto> largeCategory;
    List<CategoryItemDomechanggoDto> midCategory;
    List<CategoryItemDomechanggoDto> smallCategory;
    List<CategoryItemDomechanggoDto> allCategory;


    public static DomechanggoSessonUtil get() {
        return instance;
    }


    private DomechanggoSessonUtil() {
    }

    public List<CategoryItemDomechanggoDto> getAllCategory() {
        return allCategory;
    }

    public void setAllCategory(List<CategoryItemDomechanggoDto> categoryItemDtoAll) {
        allCategory = categoryItemDtoAll;
    }

    public List<CategoryItemDomechanggoDto> getLargeCategory() {
        return largeCategory;
    }

    public void setLargeCategory(List<CategoryItemDomechanggoDto> categoryItemDtoLarge) {
        largeCategory = categoryItemDtoLarge;
    }

    public List<CategoryItemDomechanggoDto> getMidCategory() {
        return midCategory;
    }

    public void setMidCategory(List<CategoryItemDomechanggoDto> categoryItemDtoMid) {
        midCategory = categoryItemDtoMid;
    }

    public List<CategoryItemDomechanggoDto> getSmallCategory() {
        return smallCategory;
    }

    public void setSmallCategory(List<CategoryItemDomechanggoDto> categoryItemDtoSmall) {
        smallCategory = categoryItemDtoSmall;
    }
}
