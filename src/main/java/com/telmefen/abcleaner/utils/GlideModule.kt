/*
 * Registers a loader factory with Glide during module setup, so that ApplicationInfo models can be
 * requested and decoded to a Drawable. The factory is cast unchecked to the generic loader type
 * that Glide expects.
 */
package com.telmefen.abcleaner.utils

import app.support.ResourceStreamLoader

import android.content.Context

import com.bumptech.glide.module.AppGlideModule

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry

import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.model.ModelLoaderFactory

class GlideModule : AppGlideModule() {

    /**
     * append adds this loader after Glide's built-in loaders for the same model and resource types
     * instead of replacing them.
     */
    override fun registerComponents(
        context: Context, glide: Glide, registry: Registry
    ) {
        val factory = ResourceStreamLoader(context, 0)
        // Loads an ApplicationInfo's icon as a Drawable through the factory
        @Suppress("UNCHECKED_CAST")
        registry.append(ApplicationInfo::class.java, Drawable::class.java, factory as ModelLoaderFactory<ApplicationInfo, Drawable>)
    }
}
