/*
 * Runs a one-pass, tap-through guide of images that Glide loads into guideImage. start() takes the
 * URL list from urlProvider and preloads the first image. Only when that image is ready does
 * setupGuideUi hide the header and footer and show step 1; each tap then advances one step, and
 * showImage preloads the next URL. A load failure, a tap past the last image or an empty list
 * calls onFinish and releases the binding and request manager. clear() does the same teardown
 * without onFinish, and once isCleared is set every public entry point returns early.
 */
package com.valnedor.sg.channel8news.utils

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import unnamed.GuideBinding

class DictionaryGuideManager(
    binding: GuideBinding,
    private val urlProvider: () -> List<String>,
    private val onFinish: () -> Unit
) {
    private var binding: GuideBinding? = binding
    private var requestManager: RequestManager? = Glide.with(binding.root)
    /**
     * 1-based step shown in guideImage; it stays 0 until the first image is ready.
     */
    private var currentStep: Int = 0
    /**
     * Preload targets kept so clearGlideRequests can cancel them; the list grows by one per step.
     */
    private val preloadTargets = mutableListOf<Target<*>>()
    private var guideImageUrls: List<String> = emptyList()
    private var isCleared = false
    private var isGuideActive = false

    //onConfigurationChanged
    fun onConfigurationChanged(){
        // Re-invokes urlProvider and redraws the current step from the new list. If the list
        // shrank, for example currentStep 3 against 2 URLs, showImage ends the guide.
        if (isCleared || !isGuideActive) return

        guideImageUrls = urlProvider.invoke()
        if (currentStep > 0) showImage(currentStep)
    }

    fun start() {
        if (isCleared) return
        val glide = requestManager ?: return
        guideImageUrls = urlProvider.invoke()
        // With nothing to show, onFinish runs at once and the UI is left untouched.
        if (guideImageUrls.isEmpty()){
            onFinish.invoke()
            releaseReferences()
            return
        }
        // Set before loading because finishInternal ignores inactive guides, and a failed first
        // image must still end the guide.
        isGuideActive = true
        val url = guideImageUrls.firstOrNull()

        if (url == null) {
            onFinish.invoke()
            releaseReferences()
            return
        }
        val firstRequest = glide
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ) = true.also {
                    // Glide forbids clearing requests inside its own callback: finish after it returns.
                    if (!isCleared) Handler(Looper.getMainLooper()).post { finishInternal() }
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ) = false.also {
                    // The guide UI appears only after the first image loads, so a failed first
                    // load never hides the header or footer.
                    if (!isCleared) setupGuideUi()
                }
            })
        // Preload the first image; the guide UI is shown once it is ready
        val firstTarget = firstRequest.preload()
        preloadTargets.add(firstTarget)
    }

    private fun setupGuideUi(){
        if (isCleared) return
        val viewBinding = binding ?: return
        val imageView = viewBinding.guideImage
        isGuideActive = true
        viewBinding.header.root.visibility = View.GONE
        viewBinding.footer.visibility = View.GONE
        imageView.visibility = View.VISIBLE

        currentStep = 1
        showImage(currentStep)
        imageView.setOnClickListener { handleTap() }
    }

    private fun showImage(step: Int) {
        //Kiểm tra binding != null
        if (isCleared) return
        val viewBinding = binding ?: return
        //Kiểm tra requestManager != null
        val glide = requestManager ?: return
        // Valid steps are 1 to the list size; with 3 URLs, step 4 ends the guide instead of
        // indexing out of range.
        if (step > guideImageUrls.size || step <= 0) {
            finishInternal()
            return
        }
        val url = guideImageUrls[step - 1]
        val request = glide.load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ) = false.also {
                    // A failure on any later image ends the whole guide, after Glide's callback returns.
                    if (!isCleared) Handler(Looper.getMainLooper()).post { finishInternal() }
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ) = false
            })
        // Cross-fade transition between guide images
        val transitionOptions = DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder())
        // Loading into the same ImageView replaces any request still running for it.
        request.transition(transitionOptions).into(viewBinding.guideImage)
        preloadNextImage(step)
    }

    private fun handleTap() {
        if (isCleared) return
        // Increments before comparing: with 3 URLs and currentStep 3, a tap makes it 4 and
        // finishes the guide.
        if (++currentStep <= guideImageUrls.size) {
            showImage(currentStep)
        }else {
            finishInternal()
        }
    }

    private fun finishInternal() {
        // A posted failure can arrive after the last tap has already finished the guide; this
        // guard keeps onFinish to a single call.
        if (isCleared || !isGuideActive) return
        isGuideActive = false
        binding?.guideImage?.setOnClickListener(null)
        // Runs while requestManager is still set, because releaseReferences nulls it.
        clearGlideRequests()
        onFinish.invoke()
        releaseReferences()
    }

    private fun preloadNextImage(current: Int) {
        if (isCleared) return
        val glide = requestManager ?: return
        if(current + 1 <= guideImageUrls.size){
            // current is 1-based and the list is 0-based, so after step 2 this preloads the URL
            // for step 3.
            val request = glide.load(guideImageUrls[current])
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            val target = request.preload()
            preloadTargets.add(target)
        }
    }

    private fun clearGlideRequests() {
        val viewBinding = binding
        val glide = requestManager ?: return

        if (viewBinding != null) {
            glide.clear(viewBinding.guideImage)
        }
        preloadTargets.forEach { glide.clear(it) }
        preloadTargets.clear()
    }

    private fun releaseReferences() {
        isCleared = true
        binding = null
        requestManager = null
        guideImageUrls = emptyList()
        preloadTargets.clear()
    }

    //clear
    fun clear(){
        // A failure callback posted before clear finds isCleared set and does nothing.
        if (isCleared) return
        isCleared = true
        isGuideActive = false

        binding?.guideImage?.setOnClickListener(null)
        clearGlideRequests()

        releaseReferences()
    }
}
