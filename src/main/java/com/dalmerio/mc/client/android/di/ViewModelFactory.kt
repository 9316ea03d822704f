/*
 * Creates ViewModels from a map of class to Provider: the exact class key is tried first, else the
 * first key that is a subclass of the requested class.
 */
package com.dalmerio.mc.client.android.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        if (creator == null) {
            for (entry in creators) {
                // With several matching subclasses, map iteration order picks the provider.
                if (modelClass.isAssignableFrom(entry.key)) {
                    creator = entry.value
                    break
                }
            }
        }
        requireNotNull(creator) { "unknown model class $modelClass" }
        return try {
            @Suppress("UNCHECKED_CAST")
            creator.get() as T
        } catch (e: Exception) {
            // Any provider failure is rethrown unchecked, wrapping the original.
            throw RuntimeException(e)
        }
    }
}
