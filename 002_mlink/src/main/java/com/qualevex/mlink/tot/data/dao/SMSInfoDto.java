package com.qualevex.mlink.tot.data.dao;

/**
 * SMS sending settings of a screen. The screens only hold a reference to it; nothing is read from it yet.
 */
public class SMSInfoDto {
}
