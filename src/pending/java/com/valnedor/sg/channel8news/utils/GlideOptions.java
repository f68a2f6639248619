/*
 * Wraps an image-request options type so that each builder call returns GlideOptions, which lets
 * calls chain without casts at the call site. Each static factory method starts from a new
 * instance and applies one setting. Six of them (fit center, circle crop, center crop, center
 * inside, no animation, no transformation) build their instance once, pass it through autoClone,
 * store it in a static field and return that same object on later calls. Most instance methods
 * forward to the superclass and cast the result back. Where a signature must return
 * BaseRequestOptions, a sibling with a numeric suffix does the work and returns GlideOptions, and
 * the unsuffixed method only calls that sibling.
 */
package com.valnedor.sg.channel8news.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cf.AnimationOptions;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import hf.BaseRequestOptions;
import hf.RequestOptions;

import mf.Preconditions;

import pe.Key;
import pe.MultiTransformation;
import pe.Option;
import pe.Transformation;

import re.DiskCacheStrategy;

import we.HttpGlideUrlLoader;

import ye.BitmapEncoder;
import ye.CenterCrop;
import ye.CenterInside;
import ye.CircleCrop;

public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Each cache field stays null until its matching factory method first runs, and is then handed
     * to every later caller of that factory.
     */
    private static GlideOptions fitCenterCache;
    private static GlideOptions circleCropCache;
    private static GlideOptions centerCropCache;
    private static GlideOptions noAnimationCache;
    private static GlideOptions centerInsideCache;
    private static GlideOptions noTransformationCache;

    /**
     * Goes through the transform(Transformation) override below, so the bitmap transformation is
     * applied with the same true flag as an instance call would use.
     */
    public static GlideOptions bitmapTransform(Transformation<Bitmap> transformation) {
        return new GlideOptions().transform(transformation);
    }

    /**
     * The null check means centerCrop_2 and autoClone run only on the first call; the stored
     * instance pairs CenterCrop with the CENTER_OUTSIDE downsample strategy.
     */
    public static GlideOptions centerCropTransform() {
        if (GlideOptions.centerCropCache == null) {
            GlideOptions.centerCropCache = new GlideOptions().centerCrop_2().autoClone();
        }
        return GlideOptions.centerCropCache;
    }

    /**
     * Built with centerInside_2, so the cached instance uses scaleOnlyTransform rather than
     * transform.
     */
    public static GlideOptions centerInsideTransform() {
        if (GlideOptions.centerInsideCache == null) {
            GlideOptions.centerInsideCache = new GlideOptions().centerInside_2().autoClone();
        }
        return GlideOptions.centerInsideCache;
    }

    /**
     * Built with circleCrop_2, so the cached instance downsamples with CENTER_INSIDE before
     * cropping to a circle.
     */
    public static GlideOptions circleCropTransform() {
        if (GlideOptions.circleCropCache == null) {
            GlideOptions.circleCropCache = new GlideOptions().circleCrop_2().autoClone();
        }
        return GlideOptions.circleCropCache;
    }

    public static GlideOptions decodeTypeOf(Class<?> resourceClass) {
        return new GlideOptions().decode(resourceClass);
    }

    public static GlideOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
        return new GlideOptions().diskCacheStrategy(strategy);
    }

    public static GlideOptions downsampleOf(DownsampleStrategy strategy) {
        return new GlideOptions().downsample(strategy);
    }

    public static GlideOptions encodeFormatOf(Bitmap.CompressFormat format) {
        // Calls encodeFormat_2 directly rather than encodeFormat, so the result is typed as
        // GlideOptions without a cast.
        return new GlideOptions().encodeFormat_2(format);
    }

    public static GlideOptions encodeQualityOf(int quality) {
        return new GlideOptions().encodeQuality_2(quality);
    }

    public static GlideOptions errorOf(int resourceId) {
        return new GlideOptions().error(resourceId);
    }

    public static GlideOptions errorOf(Drawable drawable) {
        return new GlideOptions().error(drawable);
    }

    public static GlideOptions fitCenterTransform() {
        if (GlideOptions.fitCenterCache == null) {
            GlideOptions.fitCenterCache = new GlideOptions().fitCenter().autoClone();
        }
        return GlideOptions.fitCenterCache;
    }

    public static GlideOptions formatOf(DecodeFormat format) {
        return new GlideOptions().format(format);
    }

    public static GlideOptions frameOf(long frameTimeMicros) {
        return new GlideOptions().frame_2(frameTimeMicros);
    }

    /**
     * Disabling animation is done by setting an option value through dontAnimate_2, not by a
     * transformation.
     */
    public static GlideOptions noAnimation() {
        if (GlideOptions.noAnimationCache == null) {
            GlideOptions.noAnimationCache = new GlideOptions().dontAnimate_2().autoClone();
        }
        return GlideOptions.noAnimationCache;
    }

    public static GlideOptions noTransformation() {
        if (GlideOptions.noTransformationCache == null) {
            GlideOptions.noTransformationCache = new GlideOptions().dontTransform().autoClone();
        }
        return GlideOptions.noTransformationCache;
    }

    /**
     * The shared type parameter T ties the value to the option's declared type, so a mismatched
     * value fails at compile time.
     */
    public static <T> GlideOptions option(Option<T> option, T value) {
        return new GlideOptions().set(option, value);
    }

    /**
     * Goes through override(int), which turns one size into a square, for example 300 becomes
     * width 300 and height 300.
     */
    public static GlideOptions overrideOf(int size) {
        return new GlideOptions().override(size);
    }

    public static GlideOptions overrideOf(int width, int height) {
        return new GlideOptions().override(width, height);
    }

    public static GlideOptions placeholderOf(int resourceId) {
        return new GlideOptions().placeholder(resourceId);
    }

    public static GlideOptions placeholderOf(Drawable drawable) {
        return new GlideOptions().placeholder(drawable);
    }

    public static GlideOptions priorityOf(Priority priority) {
        return new GlideOptions().priority(priority);
    }

    public static GlideOptions signatureOf(Key key) {
        return new GlideOptions().signature(key);
    }

    public static GlideOptions sizeMultiplierOf(float sizeMultiplier) {
        return new GlideOptions().sizeMultiplier(sizeMultiplier);
    }

    public static GlideOptions skipMemoryCacheOf(boolean skip) {
        return new GlideOptions().skipMemoryCache(skip);
    }

    public static GlideOptions timeoutOf(int timeoutMs) {
        return new GlideOptions().timeout_2(timeoutMs);
    }

    @Override
    public GlideOptions apply(BaseRequestOptions options) {
        // The cast relies on the superclass result being a GlideOptions; if it were any other
        // type, the cast would throw ClassCastException. The same holds for every cast override in
        // this class.
        return (GlideOptions) super.apply(options);
    }

    @Override
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    /**
     * Keeps the BaseRequestOptions return type while centerCrop_2 does the work, so callers that
     * need GlideOptions call the suffixed method.
     */
    public BaseRequestOptions centerCrop() {
        return centerCrop_2();
    }

    public GlideOptions centerCrop_2() {
        // Pairs CenterCrop with CENTER_OUTSIDE downsampling.
        return (GlideOptions) transform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
    }

    public BaseRequestOptions centerInside() {
        return centerInside_2();
    }

    public GlideOptions centerInside_2() {
        // Unlike centerCrop_2 and circleCrop_2, this goes through scaleOnlyTransform, with true as
        // its last argument.
        return (GlideOptions) scaleOnlyTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside(), true);
    }

    public BaseRequestOptions circleCrop() {
        return circleCrop_2();
    }

    public GlideOptions circleCrop_2() {
        // Downsamples with CENTER_INSIDE, whereas optionalCircleCrop_2 uses CENTER_OUTSIDE with
        // the same CircleCrop transformation.
        return (GlideOptions) transform(DownsampleStrategy.CENTER_INSIDE, new CircleCrop());
    }

    @Override
    public GlideOptions decode(Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    public BaseRequestOptions disallowHardwareConfig() {
        return disallowHardwareConfig_2();
    }

    public GlideOptions disallowHardwareConfig_2() {
        // Sets ALLOW_HARDWARE_CONFIG to FALSE; the result comes from the set override, so no
        // further cast is needed.
        return set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    public BaseRequestOptions dontAnimate() {
        return dontAnimate_2();
    }

    public GlideOptions dontAnimate_2() {
        // Sets DISABLE_ANIMATION to TRUE, the value noAnimation caches.
        return set(AnimationOptions.DISABLE_ANIMATION, Boolean.TRUE);
    }

    @Override
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    public BaseRequestOptions encodeFormat(Bitmap.CompressFormat format) {
        return encodeFormat_2(format);
    }

    public GlideOptions encodeFormat_2(Bitmap.CompressFormat format) {
        // The option key is read first, then the format is passed through checkNotNull with a
        // message before it reaches set.
        Option<Bitmap.CompressFormat> compressionFormat = BitmapEncoder.COMPRESSION_FORMAT;
        Preconditions.checkNotNull(format, "Argument must not be null");
        return set(compressionFormat, format);
    }

    public BaseRequestOptions encodeQuality(int quality) {
        return encodeQuality_2(quality);
    }

    public GlideOptions encodeQuality_2(int quality) {
        // The int quality is autoboxed to Integer to match the option's value type; no range check
        // happens here.
        return set(BitmapEncoder.COMPRESSION_QUALITY, quality);
    }

    @Override
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    public GlideOptions format(DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    public BaseRequestOptions frame(long frameTimeMicros) {
        return frame_2(frameTimeMicros);
    }

    public GlideOptions frame_2(long frameTimeMicros) {
        // The long frame time is autoboxed to Long and stored under TARGET_FRAME.
        return set(VideoDecoder.TARGET_FRAME, frameTimeMicros);
    }

    @Override
    public GlideOptions lock() {
        // Returns this instead of casting the superclass result, so the caller always gets back
        // the very instance it locked.
        super.lock();
        return this;
    }

    @Override
    public GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    public BaseRequestOptions optionalCircleCrop() {
        return optionalCircleCrop_2();
    }

    public GlideOptions optionalCircleCrop_2() {
        // Uses CENTER_OUTSIDE, not the CENTER_INSIDE strategy that circleCrop_2 uses, and goes
        // through optionalTransform.
        return (GlideOptions) optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CircleCrop());
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    public BaseRequestOptions optionalTransform(Transformation<Bitmap> transformation) {
        return optionalTransform_2(transformation);
    }

    public GlideOptions optionalTransform_2(Transformation<Bitmap> transformation) {
        // Same call as transform(Transformation) except that the second argument is false instead
        // of true.
        return (GlideOptions) transform(transformation, false);
    }

    public <Y> BaseRequestOptions optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
        return optionalTransform_3(resourceClass, transformation);
    }

    public <Y> GlideOptions optionalTransform_3(Class<Y> resourceClass, Transformation<Y> transformation) {
        // The typed counterpart of optionalTransform_2; transform_3 makes the same call with true.
        return (GlideOptions) transform(resourceClass, transformation, false);
    }

    @Override
    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public <Y> GlideOptions set(Option<Y> option, Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public GlideOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @Override
    public GlideOptions theme(Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    public BaseRequestOptions timeout(int timeoutMs) {
        return timeout_2(timeoutMs);
    }

    public GlideOptions timeout_2(int timeoutMs) {
        // The millisecond timeout is autoboxed to Integer and stored under the TIMEOUT option.
        return set(HttpGlideUrlLoader.TIMEOUT, timeoutMs);
    }

    @Deprecated
    public BaseRequestOptions transforms(Transformation<Bitmap>[] transformations) {
        return transforms_2(transformations);
    }

    @Deprecated
    @SafeVarargs
    public final GlideOptions transforms_2(Transformation<Bitmap>... transformations) {
        // Always wraps the array in a MultiTransformation, even with one element, unlike
        // transform_2, which passes a single transformation through unwrapped.
        return (GlideOptions) transform(new MultiTransformation<>(transformations), true);
    }

    @Override
    public GlideOptions useAnimationPool(boolean useAnimationPool) {
        return (GlideOptions) super.useAnimationPool(useAnimationPool);
    }

    @Override
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    public GlideOptions clone() {
        // Narrows the clone to GlideOptions so copies can be chained with the other builder
        // methods.
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions error(Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @Override
    public GlideOptions fallback(Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    @Override
    public GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    public GlideOptions fallback(int resourceId) {
        return (GlideOptions) super.fallback(resourceId);
    }

    @Override
    public GlideOptions error(int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @Override
    public GlideOptions override(int size) {
        // Routes through the two-argument override, so both dimensions take the same value and the
        // cast happens in one place.
        return override(size, size);
    }

    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    public GlideOptions transform(Transformation<Bitmap> transformation) {
        // Passes true to the two-argument transform; optionalTransform_2 makes the same call with
        // false.
        return (GlideOptions) transform(transformation, true);
    }

    public <Y> BaseRequestOptions transform(Class<Y> resourceClass, Transformation<Y> transformation) {
        // Keeps the BaseRequestOptions signature; transform_3 returns the GlideOptions form of the
        // same result.
        return transform_3(resourceClass, transformation);
    }

    public <Y> GlideOptions transform_3(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (GlideOptions) transform(resourceClass, transformation, true);
    }

    public BaseRequestOptions transform(Transformation<Bitmap>[] transformations) {
        // Delegates to the varargs form so that arrays and inline lists share the same length
        // handling.
        return transform_2(transformations);
    }

    // Several transformations are combined into one; an empty list leaves the options unchanged.
    @SafeVarargs
    public final GlideOptions transform_2(Transformation<Bitmap>... transformations) {
        // For example, two transformations A and B are wrapped in one MultiTransformation and
        // applied with true, while a single A goes straight to transform(Transformation) without a
        // wrapper. With no transformations, the result comes from selfOrThrowIfLocked.
        return (GlideOptions) (transformations.length > 1 ? transform(new MultiTransformation<>(transformations), true)
                : transformations.length == 1 ? transform(transformations[0]) : selfOrThrowIfLocked());
    }
}
