/*
 * Holds a card's status, number and expiration date from an XML response. All three are optional
 * strings with getters and setters.
 */
package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;

/**
 * 限定機能：限定IDAuthカード番号取得APIResultクラス
 */
public class MaBaasApiGetSpecialCardNumberResult extends MaBaasApiBaseResult {
    //1:カード有効、2:カード無効
    public final static int ACTIVATED = 1;

    /**
     * The status arrives as text such as "1", while ACTIVATED is the int 1, so comparing the two
     * needs a conversion first.
     */
    public String getActivatedStatus() {
        return activatedStatus;
    }

    public void setActivatedStatus(String activatedStatus) {
        this.activatedStatus = activatedStatus;
    }

    /**
     * Returns null when the response had no special_card_number element.
     */
    public String getSpecialCardNumber() {
        return specialCardNumber;
    }

    public void setSpecialCardNumber(String specialCardNumber) {
        this.specialCardNumber = specialCardNumber;
    }

    /**
     * The date is kept as the raw response text and is not parsed.
     */
    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    // カードステータス
    @Element(name = "activated_status", required = false)
    public String activatedStatus;

    // カード番号
    @Element(name = "special_card_number", required = false)
    public String specialCardNumber;

    // 有効期限
    @Element(name = "expiration_date", required = false)
    public String expirationDate;

}
