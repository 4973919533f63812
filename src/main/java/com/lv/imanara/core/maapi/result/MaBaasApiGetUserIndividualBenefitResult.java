package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.BenefitData;

import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * アプリ特典取得APIResultクラス
 */
public class MaBaasApiGetUserIndividualBenefitResult extends MaBaasApiBaseResult {
    /**
     * Benefit elements sit directly under the result element. If none are present, this is null.
     */
    @ElementList(name = "benefit", inline = true, required = false)
    public List<BenefitData> benefitDataList;
}
