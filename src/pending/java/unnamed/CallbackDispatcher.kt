/*
 * Routes callbacks from many listener, factory and task interfaces to a single target object fixed
 * at construction. Each override casts target to the type it needs. Methods with several handlers
 * switch on kind, and their else branch takes every unlisted value. The class keeps no state of
 * its own: the state it changes lives in the target, such as the chunk entry list, the stored
 * insets of a BoundsState or the last TaskParams in a Ref. A target that does not fit the called
 * method fails at the cast with ClassCastException.
 */
package unnamed

import android.content.Context
import android.text.StaticLayout
import android.view.Display
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout

import com.brightcove.player.controller.VideoPlaybackController
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.internal.StaticLayoutBuilderConfigurer
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputLayout
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.common.Utils
import com.valnedor.sg.channel8news.ui.article.SwipeArticleFragment
import com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing.TopicListingFragment
import com.valnedor.sg.channel8news.ui.main.podcast.TtsMainTabFragment
import com.valnedor.sg.channel8news.ui.main.video.VideoFragment
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.urbanairship.UAirship

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

import okhttp3.Call
import okhttp3.internal._UtilJvmKt

import org.json.JSONObject
import org.prebid.mobile.api.rendering.VideoView
import org.prebid.mobile.rendering.models.CreativeVisibilityTracker
import org.prebid.mobile.rendering.models.internal.VisibilityTrackerResult
import org.prebid.mobile.rendering.video.VideoCreative
import org.prebid.mobile.rendering.video.VideoCreativeView
import org.prebid.mobile.rendering.views.VolumeControlView

import p.haeg.w.`c2$a`
import p.haeg.w.`ji$c`

import tv.melsadex.sdk.combinedsdk.adplacement.MelsadexAdPlacementFeed
import tv.melsadex.sdk.internal.F0
import tv.melsadex.sdk.internal.I0
import tv.melsadex.sdk.internal.Y

/**
 * An instance works only for the interface methods whose cast matches its target, and kind is read
 * only by the methods that branch on it.
 */
class CallbackDispatcher(val target: Any, val kind: Int) :
  ObjectConsumer, Trigger, I0, StaticLayoutBuilderConfigurer, InsetsListener,
  TabLayoutMediator.TabConfigurationStrategy, ValueProvider,
  SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?>, CreativeVisibilityTracker.VisibilityTrackerListener,
  VolumeControlView.VolumeControlListener, VideoFrameReleaseHelper.DisplayHelper.Listener,
  EventListener, OpenHelperFactory, okhttp3.EventListener.Factory, p.haeg.w.e5.a, p.haeg.w.g8.a,
  Y.a {
  /**
   * This String overload of a passes the value to whatever the target's d field holds, cast to j.
   * The WebView overload at the end casts target to g8 instead.
   */
  override fun a(s: String) {
    val broadcaster = target as tv.melsadex.sdk.internal.h
    val reporter = broadcaster.d as tv.melsadex.sdk.internal.j
    reporter.a(s)
  }

  /**
   * Kind 0 records a chunk entry in the target state and may also write it. Every other kind only
   * appends the ChunkIndex to an ImmutableList builder.
   */
  override fun accept(o: Any?) {
    when(kind) {
      0 -> {
        val state = target as DispatcherState
        val chunkIndex = o as ChunkIndex
        val offsetUs = chunkIndex.startTime
        // The entry pairs the encoded duration and chunks with the chunk's start time, which
        // becomes its offset.
        val encoded = ChunkEncoder.encode(chunkIndex.duration, chunkIndex.chunks)
        val entry = ChunkEntry(encoded, offsetUs)
        // Every entry is kept in the list, and the check below decides only whether it is also
        // written. Example: with minStartTime 5000000, a chunk starting at 4000000 is stored but
        // not written, and one starting at 5000000 is both stored and written.
        state.entries.add(entry)
        val minStartTime = state.minStartTime
        // -9223372036854775807L marks an unset start time
        if (minStartTime == -9223372036854775807L || chunkIndex.startTime >= minStartTime) {
          state.write(entry)
        }
      }
      else -> {
        val builder = target as ImmutableList.Builder<ChunkIndex>
        builder.add(o as ChunkIndex)
      }
    }
  }

  override fun configure(builder: StaticLayout.Builder) {
    val layout = target as TextInputLayout
    TextInputLayout.b(layout, builder)
  }

  /**
   * kind is ignored here: the target listener and the call go to _UtilJvmKt.b, and its result is
   * returned as the listener for that call.
   */
  override fun create(call: Call): okhttp3.EventListener {
    val listener = target as okhttp3.EventListener
    return _UtilJvmKt.b(listener, call)
  }

  /**
   * Runs as the guard's critical section. Kinds 10 and 11 return the result of the event store
   * cleanup or the client metrics load, 12 returns Uploader.c, and any other kind returns the
   * WorkInitializer.a result.
   */
  override fun execute(): Any? {
    when(kind) {
      10 -> {
        val s = target as EventStore
        return s.cleanUp()
      }
      11 -> {
        val s = target as ClientHealthMetricsStore
        return s.loadClientMetrics()
      }
      12 -> {
        val s = target as Uploader
        return Uploader.c(s)
      }
      else -> {
        val i = target as WorkInitializer
        return WorkInitializer.a(i)
      }
    }
  }

  /**
   * Kind 7 passes the trigger to TopicListingFragment, and every other kind treats target as a
   * VideoFragment.
   */
  override fun g() {
    when(kind) {
      7 -> {
        val f = target as TopicListingFragment
        TopicListingFragment.handleTrigger(f)
      }
      else -> {
        val f = target as VideoFragment
        VideoFragment.handleTrigger(f)
      }
    }
  }

  override fun get(): Any? {
    val ua = target as UAirship
    return ua.d
  }

  /**
   * Builds the helper through a new DefaultOpenHelperFactory, with a new config that carries the
   * target context, the given name and callback, and two true flags.
   */
  override fun create(config: SftpDbConfigAndroid): OpenHelper? {
    val context = target as Context
    val name = config.name
    val callback = config.callback
    val factory = DefaultOpenHelperFactory()
    if (name != null && name.length != 0) {
      val helper = factory.create(SftpDbConfigAndroid(context, name, callback, true, true))
      return helper
    } else {
      // A null or empty name goes to Preconditions2.fail with a message, and then null is
      // returned.
      Preconditions2.fail("Must set a non-null database name to a configuration that uses the no backup directory.")
      return null
    }
  }

  /**
   * Kind 2 passes the insets to SwipeArticleFragment, kind 3 recomputes the combined insets for a
   * BoundsState, and any other kind skips repeats through the Ref target.
   */
  override fun onApplyWindowInsets(view: View?, a1: TaskParams?): TaskParams? {
    when(kind) {
      2 -> {
        val v = target as RelativeLayout
        val v0 = view as View
        val tp = a1 as TaskParams
        return SwipeArticleFragment.applyWindowInsets(v, v0, tp)
      }
      3 -> {
        val d = target as BoundsState
        val el = d.targets
        val tp = a1 as TaskParams
        val i = tp.impl
        // 519 and 64 are the inset type masks that get combined
        val w = i.insetsOf(519)
        val h = i.insetsOf(64)
        val dp1 = UnitValue.combine(w, h)
        val w0 = i.stableInsetsOf(519)
        val h0 = i.stableInsetsOf(64)
        val dp2 = UnitValue.combine(w0, h0)
        // Targets are updated only when either merged value differs from what BoundsState last
        // stored, so a repeat of the same insets does no work.
        if (dp1 != d.insets || dp2 != d.stableInsets) {
          d.insets = dp1
          d.stableInsets = dp2
          // Walks the target list from the last index to the first, setting both values on each
          // InsetsTarget before calling its update.
          for (index in el.size -1 downTo 0) {
            val item = el[index] as InsetsTarget
            item.insets = dp1
            item.stableInsets = dp2
            item.update()
          }
        }
        return tp
      }
      else -> {
        val ref = target as Ref.ObjectRef<TaskParams>
        val tp = a1 as TaskParams
        // The Ref holds the last TaskParams seen. An equal repeat is returned unchanged, without
        // calling applyInsets.
        if (ref.element != tp) {
          ref.element = tp
          val v0 = view as View
          return ViewCompatHelper.applyInsets(v0, tp)
        }
        return tp
      }
    }
  }

  override fun onConfigureTab(tab: TabLayout.Tab?, i: Int) {
    val f = target as TtsMainTabFragment
    TtsMainTabFragment.configureTab(f, tab, i)
  }

  override fun onDefaultDisplayChanged(display: Display?) {
    when(kind) {
      17 -> {
        val w = target as RefreshRateState
        if (display != null) {
          // The interval is one second in nanoseconds divided by the refresh rate, truncated. At
          // 60 Hz, 1000000000 / 60 gives 16666666, and the offset is 80 percent of that: 16666666
          // * 80 / 100 = 13333332.
          w.refreshIntervalNs = (1_000_000_000L.toDouble() / display.refreshRate).toLong()
          w.frameOffsetNs = w.refreshIntervalNs * 80 / 100
        } else {
          LogInstrumentation.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
          // With no display, a warning is logged and both fields get the same constant in place of
          // a computed value.
          w.refreshIntervalNs = -9223372036854775807L
          w.frameOffsetNs = -9223372036854775807L
        }
      }
      else -> {
        val v = target as VideoFrameReleaseHelper
        VideoFrameReleaseHelper.a(v, display)
      }
    }
  }

  override fun onEvent(f: F0?, `object`: JSONObject?) {
    val t = target as MelsadexAdPlacementFeed
    MelsadexAdPlacementFeed.b(t, f, `object`)
  }

  override fun onStateChange(state: VolumeControlView.VolumeState?) {
    val v = target as VideoCreativeView
    VideoCreativeView.a(v, state)
  }

  override fun onVisibilityChanged(result: VisibilityTrackerResult?) {
    when(kind) {
      14 -> {
        val v = target as VideoCreative
        VideoCreative.a(v, result)
      }
      else -> {
        val view = target as VideoView
        VideoView.a(view, result)
      }
    }
  }

  override fun processEvent(event: Event?) {
    val vpc = target as VideoPlaybackController
    VideoPlaybackController.a(vpc, event)
  }

  /**
   * Kinds 24, 27 and 28 each call a static handler on their own target type, and every other kind
   * runs k8.f.
   */
  override fun run() {
    when(kind) {
      24 -> {
        val a = target as `c2$a`
        `c2$a`.a(a)
      }
      27 -> {
        val h = target as p.haeg.w.i8
        p.haeg.w.i8.a(h)
      }
      28 -> {
        val b = target as `ji$c`
        `ji$c`.a(b)
      }
      else -> {
        val c = target as p.haeg.w.k8
        p.haeg.w.k8.f(c)
      }
    }
  }

  /**
   * Passes the latch and the finished task to Utils.a and returns its result as the continuation
   * value.
   */
  override fun then(task: Task<Any?>): Any? {
    val c = target as CountDownLatch
    return Utils.a(c, task)
  }

  override fun a(view: WebView?) {
    return (target as p.haeg.w.g8).a(view)
  }
}
