/*
 * Holds registration form values in one Serializable object, with every field mutable and
 * nullable: credentials, name, contact and address strings, plus three check flags. A second
 * constructor rebuilds the object from a Parcel, and the CREATOR companion wraps that constructor
 * and an array factory as a Parcelable.Creator.
 */
package com.lv.imanara.custom.member.register

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class CardDataModel() : Serializable {
    var pointCid: String? = null
    var mailAddress: String? = null
    var password: String? = null
    var passwordConfirm: String? = null

    var nameSei: String? = null
    var nameMei: String? = null
    var kanaSei: String? = null
    var kanaMei: String? = null
    var gender: String? = null
    var birthday: String? = null
    var postNumber: String? = null
    var address1: String? = null
    var address2: String? = null
    var address3: String? = null
    var address4: String? = null
    var phoneNumber: String? = null

    /**
     * The flags start as false rather than null, though their nullable type still lets null be
     * assigned later.
     */
    var checkedAutoLogin: Boolean? = false
    var checkedDmFlag: Boolean? = false
    var checkedMedicineDmFlag: Boolean? = false

    /**
     * Reads sixteen strings and then three ints, in exactly this field order. The parcel's writer
     * must use the same order, or each value lands in the wrong field. Any nonzero int becomes
     * true, so 0 reads as false and 1 or -1 read as true.
     */
    constructor(parcel: Parcel) : this() {
        pointCid = parcel.readString()
        mailAddress = parcel.readString()
        password = parcel.readString()
        passwordConfirm = parcel.readString()
        nameSei = parcel.readString()
        nameMei = parcel.readString()
        kanaSei = parcel.readString()
        kanaMei = parcel.readString()
        gender = parcel.readString()
        birthday = parcel.readString()
        postNumber = parcel.readString()
        address1 = parcel.readString()
        address2 = parcel.readString()
        address3 = parcel.readString()
        address4 = parcel.readString()
        phoneNumber = parcel.readString()
        checkedAutoLogin = parcel.readInt() != 0
        checkedDmFlag = parcel.readInt() != 0
        checkedMedicineDmFlag = parcel.readInt() != 0
    }

    companion object CREATOR : Parcelable.Creator<CardDataModel> {
        override fun createFromParcel(parcel: Parcel): CardDataModel {
            return CardDataModel(parcel)
        }

        override fun newArray(size: Int): Array<CardDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
