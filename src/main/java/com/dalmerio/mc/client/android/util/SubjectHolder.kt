/*
 * Shares one PublishSubject of strings; subscribers receive only later emissions.
 */
package com.dalmerio.mc.client.android.util

import io.reactivex.subjects.PublishSubject

class SubjectHolder {
    val subject = PublishSubject.create<String>()
}
