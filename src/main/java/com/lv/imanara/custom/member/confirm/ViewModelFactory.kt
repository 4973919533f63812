package com.lv.imanara.custom.member.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    val pointCid: String?,
) : ViewModelProvider.Factory {
    /**
     * Builds only CardConfirmViewModel; a missing code (manual input) starts with an empty card ID.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact class equality: subclasses and any other ViewModel reach the exception. The cast
        // holds because the classes match.
        return if (modelClass == CardConfirmViewModel::class.java) {
            CardConfirmViewModel(pointCid ?: "") as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class : ${modelClass.name}")
        }
    }
}
