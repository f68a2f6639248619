package com.valnedor.sg.channel8news.ui.ads.compose

import android.content.Context
import androidx.compose.ui.b
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.ui.ads.adsHelper.AdCache
import com.valnedor.sg.channel8news.ui.ads.adsHelper.AdState
import com.valnedor.sg.channel8news.ui.main.compose.AppColors
import com.valnedor.sg.channel8news.ui.main.compose.LocalAppColors
import unnamed.Alignments
import unnamed.BoxLayouts
import unnamed.BoxScopeHolder
import unnamed.ChangedFlagsUtil
import unnamed.ComposeErrors
import unnamed.ComposerCompanion
import unnamed.ComposerImpl
import unnamed.ComposerState
import unnamed.CoroutineScope
import unnamed.Effects
import unnamed.Function2
import unnamed.Images
import unnamed.KeyHashUpdater
import unnamed.NodeUpdater
import unnamed.PainterResources
import unnamed.Pipeline
import unnamed.ProgressIndicators
import unnamed.SizeModifiers
import unnamed.Spacers
import unnamed.Texts
import unnamed.WhenErrors

fun AdFailed(composer: ComposerState?, changed: Int) {
    composer as ComposerImpl
    composer.startRestartGroup(-395982882)
    // With no parameters, the body runs whenever any changed flag is set. A call with 0 may be
    // skipped if the composer allows it.
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        val modifier = SizeModifiers.wrapContentHeight(SizeModifiers.width(Pipeline.EMPTY, 300.0f))
        val measurePolicy = BoxLayouts.measurePolicy(Alignments.CENTER, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = b.c(composer, modifier)
        // Nodes can only be emitted through an applier. Without one, an error is reported and
        // composition aborts with an exception.
        if (composer.applier == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        // Emit the box node and apply its measure policy, locals, key hash and modifier
        composer.startReusableNode()
        // A new node is created only while inserting. On recomposition the existing node is reused
        // and only its properties are updated.
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
        NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
        NodeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, keyHash)
        NodeUpdater.applyAssertion(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
        // Width is fixed at 300 while height wraps the placeholder image.
        Images.image(
            PainterResources.painterResource(R.drawable.default_news_ads_placeholder, composer, 0),
            "Ad failed",
            SizeModifiers.wrapContentSize(Pipeline.EMPTY, null, 3),
            null, null, 0.0f, composer, Painter.`$stable` or 0x1b0, 120
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = Function2 { innerComposer, _ ->
            AdFailed(innerComposer as ComposerState?, ChangedFlagsUtil.updateChangedFlags(changed or 1))
        }
    }
}

fun AdLoading(composer: ComposerState?, changed: Int) {
    composer as ComposerImpl
    composer.startRestartGroup(1871763969)
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        // Fixed 300x250 box, matching the inactive-page spacer, so switching from loading to
        // inactive does not change the slot size.
        val modifier = SizeModifiers.size(Pipeline.EMPTY, 300.0f, 250.0f)
        val measurePolicy = BoxLayouts.measurePolicy(Alignments.TOP_START, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = b.c(composer, modifier)
        if (composer.applier == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
        NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
        NodeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, keyHash)
        NodeUpdater.applyAssertion(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
        val boxScope = BoxScopeHolder.INSTANCE
        // The indicator colour comes from the current AppColors in LocalAppColors. A different
        // provided theme changes it without touching this code.
        val adsLoaderColor = (composer.consume(LocalAppColors) as AppColors).adsLoader
        ProgressIndicators.circularProgressIndicator(
            boxScope.align(Pipeline.EMPTY, Alignments.CENTER),
            adsLoaderColor.value.toLong(), 0.0f, 0L, 0, 0.0f, composer, 0, 60
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = Function2 { innerComposer, _ ->
            AdLoading(innerComposer as ComposerState?, ChangedFlagsUtil.updateChangedFlags(changed or 1))
        }
    }
}

fun BlankAdSpacer(width: Float, height: Float, composer: ComposerState?, changed: Int, defaults: Int) {
    var width = width
    var height = height
    composer as ComposerImpl
    composer.startRestartGroup(-1335805795)
    val widthDefault = defaults and 1
    var dirty: Int
    if (widthDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.changed(width)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val heightDefault = defaults and 2
    if (heightDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(height)) 32 else 16
    }
    // Skips only when width and height both report "same": 2 + 16 = 18, with the force bit clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // Defaults bit 1 replaces width with 300 and bit 2 replaces height with 250. Callers
        // passing (0, 0) with defaults 3 get a 300x250 spacer, not an empty one.
        if (widthDefault != 0) {
            width = 300.0f
        }
        if (heightDefault != 0) {
            height = 250.0f
        }
        Spacers.spacer(composer, SizeModifiers.size(Pipeline.EMPTY, width, height))
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = Function2 { innerComposer, _ ->
            BlankAdSpacer(width, height, innerComposer as ComposerState?, ChangedFlagsUtil.updateChangedFlags(changed or 1), defaults)
        }
    }
}

fun PagerAdCollapsedPreview(composer: ComposerState?, changed: Int) {
    composer as ComposerImpl
    composer.startRestartGroup(856459651)
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        PagerAdPreviewContainer(AdState.State.Collapsed, false, composer, 6, 2)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = Function2 { innerComposer, _ ->
            PagerAdCollapsedPreview(innerComposer as ComposerState?, ChangedFlagsUtil.updateChangedFlags(changed or 1))
        }
    }
}

fun PagerAdFailedPreview(composer: ComposerState?, changed: Int) {
    composer as ComposerImpl
    composer.startRestartGroup(269255385)
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        PagerAdPreviewContainer(AdState.State.Failed, false, composer, 6, 2)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = Function2 { innerComposer, _ ->
            PagerAdFailedPreview(innerComposer as ComposerState?, ChangedFlagsUtil.updateChangedFlags(changed or 1))
        }
    }
}

fun PagerAdIdlePreview(composer: ComposerState?, changed: Int) {
    composer as ComposerImpl
    composer.startRestartGroup(-93995856)
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        PagerAdPreviewContainer(AdState.State.Idle, false, composer, 6, 2)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = Function2 { innerComposer, _ ->
            PagerAdIdlePreview(innerComposer as ComposerState?, ChangedFlagsUtil.updateChangedFlags(changed or 1))
        }
    }
}

fun PagerAdInactivePreview(composer: ComposerState?, changed: Int) {
    composer as ComposerImpl
    composer.startRestartGroup(911150471)
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        // Defaults 0 keeps the false argument, so this preview shows the inactive 300x250 spacer.
        // Changed 54 (6 | 0x30) marks both arguments as known, which skips the change checks.
        PagerAdPreviewContainer(AdState.State.Loaded, false, composer, 54, 0)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = Function2 { innerComposer, _ ->
            PagerAdInactivePreview(innerComposer as ComposerState?, ChangedFlagsUtil.updateChangedFlags(changed or 1))
        }
    }
}

fun PagerAdLoadedPreview(composer: ComposerState?, changed: Int) {
    composer as ComposerImpl
    composer.startRestartGroup(2099543201)
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        PagerAdPreviewContainer(AdState.State.Loaded, false, composer, 6, 2)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = Function2 { innerComposer, _ ->
            PagerAdLoadedPreview(innerComposer as ComposerState?, ChangedFlagsUtil.updateChangedFlags(changed or 1))
        }
    }
}

fun PagerAdLoadingPreview(composer: ComposerState?, changed: Int) {
    composer as ComposerImpl
    composer.startRestartGroup(-705969368)
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        PagerAdPreviewContainer(AdState.State.Loading, false, composer, 6, 2)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = Function2 { innerComposer, _ ->
            PagerAdLoadingPreview(innerComposer as ComposerState?, ChangedFlagsUtil.updateChangedFlags(changed or 1))
        }
    }
}

fun PagerAdPreviewContainer(
    state: AdState.State,
    isActivePage: Boolean,
    composer: ComposerState?,
    changed: Int,
    defaults: Int,
) {
    var isActivePage = isActivePage
    composer as ComposerImpl
    composer.startRestartGroup(-1072487078)
    val applier = composer.applier
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = changed or if (composer.changed(state.ordinal)) 4 else 2
    } else {
        dirty = changed
    }
    val activeDefault = defaults and 2
    // Defaults bit 2 forces isActivePage to true. Previews that pass false with defaults 2
    // therefore still render the active branch.
    if (activeDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(isActivePage)) 32 else 16
    }
    // Skips only when both parameters report "same": 2 (state) + 16 (isActivePage) = 18, with the
    // force bit clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        if (activeDefault != 0) {
            isActivePage = true
        }
        val modifier = SizeModifiers.wrapContentHeight(SizeModifiers.width(Pipeline.EMPTY, 300.0f))
        val center = Alignments.CENTER
        val measurePolicy = BoxLayouts.measurePolicy(center, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = b.c(composer, modifier)
        val constructor = ComposeUiNode.Constructor
        if (applier == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        NodeUpdater.set(composer, setMeasurePolicy, measurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        NodeUpdater.set(composer, setLocals, localMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        NodeUpdater.set(composer, setKeyHash, keyHash)
        val deactivatedAssertion = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        NodeUpdater.applyAssertion(composer, deactivatedAssertion)
        val setModifier = ComposeUiNode.SetModifier
        NodeUpdater.set(composer, setModifier, materialized)
        val boxScope = BoxScopeHolder.INSTANCE
        if (isActivePage) {
            // Each state branch uses its own replace-group key, so switching state discards the
            // previous branch's slots instead of reusing them.
            composer.startReplaceGroup(-1170002679)
            when (state) {
                AdState.State.Idle -> {
                    composer.startReplaceGroup(-1146119409)
                    BlankAdSpacer(0.0f, 0.0f, composer, 0, 3)
                    composer.end(false)
                }
                AdState.State.Loading -> {
                    composer.startReplaceGroup(-1146117589)
                    AdLoading(composer, 0)
                    composer.end(false)
                }
                AdState.State.Loaded -> {
                    composer.startReplaceGroup(-1146115655)
                    // The loaded preview is 300x600, taller than the 300x250 used by the other
                    // states.
                    val loadedModifier = SizeModifiers.size(Pipeline.EMPTY, 300.0f, 600.0f)
                    val loadedMeasurePolicy = BoxLayouts.measurePolicy(Alignments.TOP_START, false)
                    val loadedKeyHash = composer.compoundKeyHash.hashCode()
                    val loadedLocalMap = composer.currentLocalMap()
                    val loadedMaterialized = b.c(composer, loadedModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, loadedMeasurePolicy)
                    NodeUpdater.set(composer, setLocals, loadedLocalMap)
                    // Sets the composite key hash and applies the deactivated-node assertion in
                    // one call, in the same order as the separate calls used elsewhere.
                    KeyHashUpdater.update(loadedKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                    NodeUpdater.set(composer, setModifier, loadedMaterialized)
                    Texts.text(
                        "Ad Loaded (300x600)",
                        boxScope.align(Pipeline.EMPTY, center),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 262140
                    )
                    composer.end(true)
                    composer.end(false)
                }
                AdState.State.Failed, AdState.State.Collapsed -> {
                    composer.startReplaceGroup(-1146105782)
                    AdFailed(composer, 0)
                    composer.end(false)
                }
                else -> {
                    composer.startReplaceGroup(-1146120679)
                    composer.end(false)
                    WhenErrors.noBranchMatched()
                    return
                }
            }
            // Closes the active-page group opened before the state branches. The node is closed
            // afterwards by end(true).
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1169499611)
            // The inactive branch reserves the same 300x250 as PagerAdView's inactive page.
            Spacers.spacer(composer, SizeModifiers.size(Pipeline.EMPTY, 300.0f, 250.0f))
            composer.end(false)
        }
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }

    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = Function2 { innerComposer, _ ->
            PagerAdPreviewContainer(state, isActivePage, innerComposer as ComposerState?, ChangedFlagsUtil.updateChangedFlags(changed or 1), defaults)
        }
    }
}

fun PagerAdView(
    content: AdContent,
    pageIndex: Int,
    isActivePage: Boolean,
    cache: AdCache,
    modifier: Pipeline?,
    composer: ComposerState?,
    changed: Int,
    defaults: Int,
) {
    var dirty = changed
    composer as ComposerImpl
    composer.startRestartGroup(818169450)
    // Each parameter owns a bit pair in changed: content 0x6, pageIndex 0x30, isActivePage 0x180,
    // cache 0xc00, modifier 0x6000. A nonzero pair means the caller already knows, so
    // composer.changed is not called.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(content)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(pageIndex)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(isActivePage)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changedInstance(cache)) 2048 else 1024
    }
    // Defaults bit 0x10 marks modifier as omitted. It is then treated as static and replaced by
    // Pipeline.EMPTY.
    val modifierDefault = defaults and 0x10
    var resolvedModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changed(modifier)) 16384 else 8192
    }
    // Body is skipped only when every parameter reports "same" and no forced bit is set. That case
    // is 2 (content) + 16 (pageIndex) + 128 (isActivePage) + 1024 (cache) + 8192 (modifier) =
    // 9362.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (modifierDefault != 0) {
            resolvedModifier = Pipeline.EMPTY
        }
        // The Android context is read from composition locals and handed to the cache lookup.
        val context = composer.consume(LocalContext) as Context
        // The cached ad state is looked up again whenever the page index changes
        val pageChanged = (dirty and 0x70) == 32
        var cachedState = composer.rememberedValue()
        if (!pageChanged) {
            // On first composition the slot holds the EMPTY sentinel, so the state is fetched once
            // and remembered. Later passes with the same page reuse it without calling the cache.
            if (cachedState === ComposerCompanion.EMPTY) {
                cachedState = cache.getOrCreate(context, pageIndex, content)
                composer.updateRememberedValue(cachedState)
            }
        } else {
            cachedState = cache.getOrCreate(context, pageIndex, content)
            composer.updateRememberedValue(cachedState)
        }
        val adState = cachedState as AdState
        // The effect lambda is rebuilt when isActivePage changed (bits 0x380 equal to 256) or a
        // different AdState instance was returned. Otherwise the remembered lambda would capture a
        // stale isActivePage or AdState.
        val effectKeysChanged = ((dirty and 0x380) == 256) or composer.changedInstance(adState)
        var effect = composer.rememberedValue()
        if (effectKeysChanged || effect === ComposerCompanion.EMPTY) {
            val visibilityEffect: suspend CoroutineScope.() -> Unit = {
                adState.onVisibilityChanged(shouldKeepPagerAdActive(isActivePage))
            }
            effect = visibilityEffect
            composer.updateRememberedValue(effect)
        }
        @Suppress("UNCHECKED_CAST")
        Effects.launchedEffect(adState, isActivePage, effect as suspend CoroutineScope.() -> Unit, composer)
        // defaultSize gives 300x250 only when the caller's modifier sets no size, so callers can
        // override the box dimensions.
        val boxModifier = SizeModifiers.defaultSize(resolvedModifier, 300.0f, 250.0f)
        val measurePolicy = BoxLayouts.measurePolicy(Alignments.CENTER, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = b.c(composer, boxModifier)
        if (composer.applier == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
        NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
        NodeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, keyHash)
        NodeUpdater.applyAssertion(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
        composer.startReplaceGroup(1480152374)
        // Inactive pages hold a fixed 300x250 spacer, so the pager keeps the same slot size
        // without showing an ad.
        if (!isActivePage) {
            composer.startReplaceGroup(1480161642)
            Spacers.spacer(composer, SizeModifiers.size(Pipeline.EMPTY, 300.0f, 250.0f))
            composer.end(false)
        } else {
            composer.startReplaceGroup(1480242366)
            composer.end(false)
            when (adState.state) {
                AdState.State.Idle -> {
                    composer.startReplaceGroup(-1753363405)
                    BlankAdSpacer(0.0f, 0.0f, composer, 0, 3)
                    composer.end(false)
                }
                AdState.State.Loading -> {
                    composer.startReplaceGroup(-1753361713)
                    AdLoading(composer, 0)
                    composer.end(false)
                }
                AdState.State.Loaded -> {
                    composer.startReplaceGroup(1480430412)
                    // A Loaded state with no adView composes nothing inside the box. The outer
                    // 300x250 default size still reserves the space.
                    val adView: AdManagerAdView? = adState.adView
                    if (adView == null) {
                        composer.startReplaceGroup(1480430411)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1480430412)
                        AdHost(adView, composer, 0)
                        composer.end(false)
                    }
                    composer.end(false)
                }
                // Failed and Collapsed both show the placeholder image, so a collapsed ad looks
                // the same as a failed one.
                AdState.State.Failed, AdState.State.Collapsed -> {
                    composer.startReplaceGroup(-1753356914)
                    AdFailed(composer, 0)
                    composer.end(false)
                }
                else -> {
                    composer.startReplaceGroup(-1753364964)
                    composer.end(false)
                    WhenErrors.noBranchMatched()
                    return
                }
            }
        }
        composer.end(false)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }

    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures the resolved modifier. Defaults is passed through unchanged,
        // so an omitted modifier is still re-defaulted on restart.
        val finalModifier = resolvedModifier
        scope.block = Function2 { innerComposer, _ ->
            PagerAdView(content, pageIndex, isActivePage, cache, finalModifier, innerComposer as ComposerState?, ChangedFlagsUtil.updateChangedFlags(changed or 1), defaults)
        }
    }
}

/**
 * Visibility passed to the ad state follows only the active page flag.
 */
fun shouldKeepPagerAdActive(isActivePage: Boolean): Boolean {
    return isActivePage
}
