/*
 * Keeps one shared instance, reached through get(), that holds category lists and a login result
 * text so that other code can store them and read them back later. No loading or checking happens
 * here. Setters keep the references they are handed, and getters return null until their matching
 * setter has run.
 */
package com.qualevex.mlink.shop.domeggook;

import java.util.Arrays;
import java.util.List;

public class DomeggookSessonUtil {
    private static DomeggookSessonUtil instance = new DomeggookSessonUtil();
    /**
     * Arrays.asList gives a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException. This class never reads it.
     */
    public static List<String> ManagerShop = Arrays.asList("shop0075", "shop0004", "shop0068", "shop0067", "shop0003", "shop0055", "shop00031", "shop00681", "shop00671", "shop0287", "shop0076", "shop0273", "shop0411");
    public String ResultLoginText;
    /**
     * These lists have package access, so classes in this package can replace them directly
     * without the setters.
     */
    List<CategoryItemDomeggookDto> largeCategory;
    List<CategoryItemDomeggookDto> midCategory;
    List<CategoryItemDomeggookDto> smallCategory;
    List<CategoryItemDomeggookDto> allCategory;


    public static DomeggookSessonUtil get() {
        return instance;
    }


    private DomeggookSessonUtil() {
    }

    public List<CategoryItemDomeggookDto> getAllCategory() {
        return allCategory;
    }

    public void setAllCategory(List<CategoryItemDomeggookDto> categoryItemDtoAll) {
        allCategory = categoryItemDtoAll;
    }

    public List<CategoryItemDomeggookDto> getLargeCategory() {
        return largeCategory;
    }

    public void setLargeCategory(List<CategoryItemDomeggookDto> categoryItemDtoLarge) {
        largeCategory = categoryItemDtoLarge;
    }

    public List<CategoryItemDomeggookDto> getMidCategory() {
        return midCategory;
    }

    public void setMidCategory(List<CategoryItemDomeggookDto> categoryItemDtoMid) {
        midCategory = categoryItemDtoMid;
    }

    public List<CategoryItemDomeggookDto> getSmallCategory() {
        return smallCategory;
    }

    public void setSmallCategory(List<CategoryItemDomeggookDto> categoryItemDtoSmall) {
        smallCategory = categoryItemDtoSmall;
    }
}
