package com.lv.imanara.core.base.logic.network.result;

import com.google.android.gms.maps.model.LatLng;
import com.lv.imanara.core.maapi.result.MaBaasApiGeoCodingListResult;
import com.lv.imanara.core.module.data.AddressComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 住所から緯度経度の候補リストの結果
 */
public class ApiGeocodingListResult extends BaseResult {
    private final List<AddressComponent> addressComponentList = new ArrayList<>();

    public ApiGeocodingListResult(MaBaasApiGeoCodingListResult result) {
        super(result);
        if (result.geoCodingList != null) {
            for (MaBaasApiGeoCodingListResult.GeoCoding geoCoding : result.geoCodingList) {
                AddressComponent component = new AddressComponent();
                component.setAddress(geoCoding.address);
                component.setLatLng(new LatLng(geoCoding.lat, geoCoding.lon));
                component.setViewportNorthEastLatLng(new LatLng(geoCoding.northeastLat, geoCoding.northeastLon));
                component.setViewportSouthWestLatLng(new LatLng(geoCoding.southwestLat, geoCoding.southwestLon));
                addressComponentList.add(component);
            }
        }
    }

    public List<AddressComponent> getAddressComponentList() {
        return addressComponentList;
    }
}
