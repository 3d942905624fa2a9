package com.callback.clean.listener;

/** A result handed back once. */
public interface Callback<T> {
    void call(T t);
}
