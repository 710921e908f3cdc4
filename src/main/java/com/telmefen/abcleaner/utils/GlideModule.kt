package com.telmefen.abcleaner.utils

import app.support.ResourceStreamLoader

import android.content.Context

import imaging.AppPreferences

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry

import loading.DuplicatesCallback

class GlideModule : AppPreferences() {

    override fun registerComponents(
        context: Context, glide: Glide, registry: Registry
    ) {
        // The meaning of the 0 argument is not documented here; check ResourceStreamLoader before
        // changing it.
        val factory = ResourceStreamLoader(context, 0)
        // Writers of factories and the cache must lock this same registry object.
        val loaderRegistry: DuplicatesCallback = registry.modelLoaderRegistry
        // Register the factory and drop cached loaders so it takes effect
        synchronized(loaderRegistry) {
            loaderRegistry.factories.add(factory)
            loaderRegistry.cache.loaders.clear()
        }
    }
}
