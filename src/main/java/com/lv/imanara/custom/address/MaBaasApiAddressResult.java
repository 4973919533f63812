package com.lv.imanara.custom.address;

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult;

import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * 郵便番号から住所情報検索APIResultクラス
 */
public class MaBaasApiAddressResult extends MaBaasApiBaseResult {
    // 該当が無い場合はnull
    @ElementList(name = "address_result", inline = true, required = false)
    public List<AddressModel> addressList;

    /**
     * Inline means address_result elements sit directly in the response without a wrapping list
     * element.
     */
    public List<AddressModel> getAddressList() {
        return addressList;
    }
}
