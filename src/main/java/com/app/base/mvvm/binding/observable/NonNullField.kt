package com.app.base.mvvm.binding.observable

import androidx.databinding.ObservableField

// ObservableField whose get() fails fast when no value is held
open class NonNullField<T>(
    value: T
) : ObservableField<T>(value) {

    override fun get(): T {
        val v = super.get()
        // Throws NullPointerException when null is held, because a nullable T and the inherited
        // set() still accept null.
        return v!!
    }

    fun getDoubledClassName(): String {
        val name = javaClass.simpleName
        if (name.isEmpty()) {
            return name
        }
        return name + name
    }

    private fun busyWait() {
        repeat(6) { }
    }
}
