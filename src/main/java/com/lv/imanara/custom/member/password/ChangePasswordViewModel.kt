/*
 * Holds the new, confirmation and current password inputs as LiveData for the data-binding layout.
 */
package com.lv.imanara.custom.member.password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChangePasswordViewModel : ViewModel() {
    var newPassword = MutableLiveData<String>()
    var passwordConfirm = MutableLiveData<String>()
    var password = MutableLiveData<String>()
}
