/*
 * Resolves string resources, plain or with format arguments, from the application's Resources
 * captured at construction.
 */
package com.dalmerio.mc.client.android.factories

import android.app.Application
import android.content.res.Resources
import androidx.annotation.StringRes

class LocalizationUtils(application: Application) {

    private val resources = application.resources

    init {
        application.applicationContext
    }

    fun getString(@StringRes resource: Int): String = resources.getString(resource)

    /**
     * The format arguments fill the resource's placeholders as String.format would.
     */
    fun getFormattedString(@StringRes resource: Int, vararg formatArgs: Any?): String {
        return resources.getString(resource, *formatArgs)
    }
}
