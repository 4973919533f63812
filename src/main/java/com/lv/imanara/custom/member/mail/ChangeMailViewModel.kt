/*
 * Holds the entered mail address and its confirmation as LiveData that the layout binds to.
 */
package com.lv.imanara.custom.member.mail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChangeMailViewModel : ViewModel() {
    var mailAddress: MutableLiveData<String> = MutableLiveData()
    var mailAddressConfirm: MutableLiveData<String> = MutableLiveData()
}
