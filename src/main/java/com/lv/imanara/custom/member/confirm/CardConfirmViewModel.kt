/*
 * Holds the card-confirmation form fields as LiveData and derives canRegister from them.
 * canRegister listens only to consentFlag, so edits to the name, birthday or mail fields never
 * change it.
 */
package com.lv.imanara.custom.member.confirm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CardConfirmViewModel(pointCid: String) : ViewModel() {
    var pointCid: MutableLiveData<String> = MutableLiveData<String>().apply { value = pointCid }
    var nameSei: MutableLiveData<String> = MutableLiveData()
    var nameMei: MutableLiveData<String> = MutableLiveData()
    var birthday: MutableLiveData<String> = MutableLiveData()
    var mailAddress: MutableLiveData<String> = MutableLiveData()
    var mailAddressConfirm: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts false, so canRegister reports false once it is first observed.
     */
    var consentFlag: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    var canRegister: MediatorLiveData<Boolean>

    init {
        // Registration is enabled only by the consent flag
        canRegister = MediatorLiveData<Boolean>().apply {
            addSource(consentFlag) { this.value = isValid() }
        }
    }

    /**
     * Returns null only if consentFlag is set to null.
     */
    private fun isValid(): Boolean? {
        return consentFlag.value
    }

}
