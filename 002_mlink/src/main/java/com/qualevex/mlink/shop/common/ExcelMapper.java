package com.qualevex.mlink.shop.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the Excel template column a DTO field fills (e.g. "ORDER_STATUS"). Read by reflection when
 * a user-defined Excel form is printed.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ExcelMapper {
	String columnName();
}
