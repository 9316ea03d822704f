/*
 * Extension helpers that derive new LiveData from existing LiveData by adding them as sources to a
 * mediator. They drop null or empty values, combine two sources, and skip repeated values. The
 * last two are thin wrappers over the lifecycle library's map and switchMap operators.
 */
package com.dalmerio.mc.client.android.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

fun <T> LiveData<List<T>>.nonEmptyList(): ObservableLiveData<List<T>> {
    val result = ObservableLiveData<List<T>>()
    result.addSource(this) { if (!it.isNullOrEmpty()) result.value = it }
    return result
}

fun <T> LiveData<out T?>.nonNull(): ObservableLiveData<T> {
    val result = ObservableLiveData<T>()
    result.addSource(this) { if (it != null) result.value = it }
    return result
}

/**
 * Nothing is emitted until both sources hold non-null values. After that, a change to either
 * source recomputes with the other's latest value. For example, first=2 with second unset emits
 * nothing, and then second=3 emits function(2, 3).
 */
fun <X, Y, Z> combineLiveData(first: LiveData<out X>, second: LiveData<out Y>, function: (X, Y) -> Z): LiveData<Z> {
    val result: MediatorLiveData<Z> = MediatorLiveData()
    result.addSource(first) {
        val firstValue = it
        val secondValue = second.value
        if (firstValue != null && secondValue != null) {
            result.value = function(firstValue, secondValue)
        }
    }
    result.addSource(second) {
        val firstValue = first.value
        val secondValue = it
        if (firstValue != null && secondValue != null) {
            result.value = function(firstValue, secondValue)
        }
    }
    return result
}


fun <T> LiveData<out T>.distinctUntilChanged(): MediatorLiveData<T> {
    val outputLiveData = MediatorLiveData<T>()
    outputLiveData.addSource(this) {
        // The check uses equals, so an equal but new instance is not emitted again. A first value
        // of null is never emitted, because the mediator starts out holding null.
        if (outputLiveData.value != it) {
            outputLiveData.value = it
        }
    }
    return outputLiveData
}

fun <X, Y> LiveData<X>.switchMapLiveData(switchMapFunction: (input: X) -> LiveData<Y>): LiveData<Y> =
    this.switchMap(switchMapFunction)

fun <X, Y> LiveData<X>.mapLiveData(switchMapFunction: (input: X) -> Y): LiveData<Y> =
    this.map(switchMapFunction)
