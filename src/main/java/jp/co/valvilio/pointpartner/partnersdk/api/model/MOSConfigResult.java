/*
 * Declares an immutable, Parcelable pair of barcode delay settings, a time and a points value,
 * made through the builder, whose build throws unless both setters were called.
 */
package jp.co.valvilio.pointpartner.partnersdk.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class MOSConfigResult implements Parcelable {

	public static Builder builder() {
		return new AutoParcelGson_MOSConfigResult.Builder();
	}

	public abstract int getBarcodeDelayTimeSDK();

	public abstract int getBarcodeDelayPointsSDK();

	public abstract static class Builder {

		public abstract Builder barcodeDelayTimeSDK(int barcodeDelayTimeSDK);

		public abstract Builder barcodeDelayPointsSDK(int barcodeDelayPointsSDK);

		public abstract MOSConfigResult build();
	}

}
