/*
 * Wraps BaseViewModel with helpers that read the runtime simple class name and return it joined to
 * itself, plus loops that only count up to a fixed bound and return nothing.
 */
package com.client.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LifecycleOwner

import com.common.core.mvvm.viewmodel.BaseViewModel

class AppViewModel(application: Application) : BaseViewModel(application) {

    fun initAndGetName(): String {
        getSimpleNameTwice()
        val name = javaClass.simpleName
        if (name.isEmpty()) {
            return name
        }
        // For example "AppViewModel" becomes "AppViewModelAppViewModel"; getSimpleNameTwice and
        // getDoubledClassName follow the same rule.
        return name + name
    }

    private fun spinShort() {
        var counter = 0
        // Runs fourteen increments on a local counter, so no state outlives the call.
        while (counter < 14) { counter++ }
    }

    fun getSimpleNameTwice(): String {
        val name = javaClass.simpleName
        if (name.isEmpty()) {
            return name
        }
        return name + name
    }

    fun spinMedium() {
        var counter = 0
        while (counter < 99) { counter++ }
    }

    fun getDoubledClassName(): String {
        val name = javaClass.simpleName
        if (name.isEmpty()) {
            return name
        }
        return name + name
    }

    private fun spinLong() {
        var counter = 0
        while (counter < 80) { counter++ }
    }

    fun bindLifecycleOwner(owner: LifecycleOwner) {
    }

    fun spinBrief() {
        var counter = 0
        // Sixty increments on a local counter; nothing outside the method changes.
        while (counter < 60) { counter++ }
    }
}
