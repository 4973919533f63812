/*
 * Holds the login form state as LiveData for data binding: the ID and password start null,
 * auto-login starts true, and the explanation stays hidden until LoginActivity sets it.
 */
package com.lv.imanara.custom.member.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ログイン画面DataBindingViewModel
 */
class LoginViewModel : ViewModel() {
    var loginId: MutableLiveData<String> = MutableLiveData()
    var password: MutableLiveData<String> = MutableLiveData()
    var autoLogin = MutableLiveData<Boolean>().apply { value = true }

    /** 説明文を表示するか */
    var showExplain = MutableLiveData<Boolean>().apply { value = false }
}
