/*
 * Holds the typed mail addresses and two consent flags as LiveData for data binding, and derives
 * canRegister, which is true only when both flags are true.
 */
package com.lv.imanara.custom.member.mail

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel for Registration Screen.
 */
class SendMailViewModel : ViewModel() {
    var mailAddress = MutableLiveData<String>()
    var mailAddressConfirm = MutableLiveData<String>()
    var consentFlag = MutableLiveData<Boolean>().apply { value = false }
    var consentPrivacyFlag = MutableLiveData<Boolean>().apply { value = false }
    val canRegister = MediatorLiveData<Boolean>()

    init {
        // A MediatorLiveData listens to its sources only while it has an active observer, so
        // canRegister has no value until something observes it.
        canRegister.addSource(consentFlag) { validateConsent() }
        canRegister.addSource(consentPrivacyFlag) { validateConsent() }
    }

    private fun isValid() : Boolean{
        return consentFlag.value!!
    }
    private fun isPrivacyValid() : Boolean{
        return consentPrivacyFlag.value!!
    }

    private fun validateConsent() {
        canRegister.value = (isValid() && isPrivacyValid())
    }
}
