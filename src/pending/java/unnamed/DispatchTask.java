/*
 * Wraps one deferred action in a Runnable. A constructor stores an opcode and three untyped
 * objects (target, payload, extra), and run() switches on the opcode. Each branch casts those
 * objects to the types it expects and does the work, either inline or by passing them to a static
 * helper on another class. The inline branches record an event hash in a history database, open a
 * floating menu, forward player and DRM events, position and show a balloon popup, cancel work by
 * name, schedule a response timeout and match first-time events against flag rules. Opcode 8 posts
 * a new instance with opcode 7 to place the balloon arrow after layout, so the two branches work
 * as a pair.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.work.impl.WorkDatabase;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.internal.eventhub.EventHub;
import com.adobe.marketing.mobile.internal.eventhub.history.AndroidEventHistory;
import com.adobe.marketing.mobile.internal.util.SQLiteDatabaseHelper;
import com.brightcove.player.event.EventEmitterImpl;
import com.cyvinex.s2s.heartbeat.Heartbeat;
import com.cyvinex.s2s.heartbeat.IHeartbeatCallback;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.mbridge.msdk.videocommon.listener.InterVideoOutListener;
import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView;
import com.newrelic.agent.android.harvest.HarvestTimer;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.newrelic.agent.android.sessionReplay.viewMapper.ComposeImageThingy;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowOrientationRules;
import com.skydoves.balloon.BalloonAlign;
import com.skydoves.balloon.PlacementType;
import com.skydoves.balloon.overlay.BalloonOverlayAnimation;
import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;
import com.urbanairship.webkit.AirshipWebView;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.json.JSONObject;
import org.prebid.mobile.PrebidEventDelegate;
import org.prebid.mobile.rendering.bidding.data.bid.BidResponse;
import org.prebid.mobile.rendering.bidding.loader.BidLoader;

import tv.melsadex.sdk.internal.C;
import tv.melsadex.sdk.internal.F0;
import tv.melsadex.sdk.utils.imageManager.ImageDownloader;

// Runs one of several deferred actions, selected by the opcode.
public final class DispatchTask implements Runnable
{
	/**
	 * Picks the branch in run(). Values 0 to 28 have their own cases, and any other value falls to
	 * the default branch.
	 */
	public final int opcode;

	/**
	 * The object the action works on. The branch chosen by opcode fixes its type, and a mismatch
	 * throws ClassCastException when run() casts it.
	 */
	public final Object target;

	/**
	 * Second argument. Its type depends on the opcode, just as for target.
	 */
	public final Object payload;

	/**
	 * Third argument. Its type depends on the opcode, just as for target.
	 */
	public final Object extra;

	/**
	 * The parameter order differs from the other constructor: extra comes second as a String and
	 * the opcode comes last, so callers must match the order to the overload they use.
	 */
	public DispatchTask(Object target, String extra, Object payload, int opcode)
	{
		this.opcode = opcode;
		this.target = target;
		this.extra = extra;
		this.payload = payload;
	}

	/**
	 * The general constructor. Arguments are stored as given, with no checks.
	 */
	public DispatchTask(Object target, int opcode, Object payload, Object extra)
	{
		this.opcode = opcode;
		this.target = target;
		this.payload = payload;
		this.extra = extra;
	}

	/**
	 * Used only by opcode 0. The target must be a Method and the payload an InterVideoOutListener.
	 */
	private void invokeWithListener()
	{
		p.haeg.w.bk.a((Method)this.target, (InterVideoOutListener)this.payload, (String)this.extra);
	}

	/**
	 * Runs on whatever thread or handler the instance is posted to. No branch catches a
	 * ClassCastException caused by arguments of the wrong type.
	 */
	@Override
	public final void run()
	{
		switch (opcode)
		{
			case 0: invokeWithListener(); break;
			case 1: AirshipWebView.c((AirshipWebView)target, (String)extra, (Map)payload); break;
			case 2: {
				Event event = (Event)target;
				AndroidEventHistory androidEventHistory = (AndroidEventHistory)this.payload;
				AdobeCallbackWithError<Boolean> adobeCallbackWithError = (AdobeCallbackWithError)extra;

				int historyConstant = AndroidEventHistory.c;
				// Calling getClass() here throws NullPointerException when the event is null,
				// before any work is done.
				event.getClass();
				// The hash stays 0 when the event has no data map. The rest of this branch reads 0
				// as "do not record".
				long eventHash = 0L;
				Map<String, Object> map = event.e;
				String[] mask = event.i;
				if (map != null) {
					eventHash = EventDataHasher.computeHash(map, mask);
				}
				AdobeLogger.logDebug("MobileCore", "AndroidEventHistory", ArgsStringHelper.concat(ActionFactory.surround(eventHash, "%s hash(", ") for Event("), event.b, ')'), eventHash == 0 ? "Not Recording" : "Recording");
				// inserted starts true so that it only goes false on a real insert failure.
				// recorded starts as "has a hash", so with hash 0 the callback gets false without
				// touching the database.
				boolean inserted = true;
				boolean recorded = eventHash != 0;
				// only events with a hash are written to the history database
				if (recorded) {
					long timestamp = event.f;
					EventHistoryDatabase historyDatabase = androidEventHistory.a;
					// Holding the lock keeps the open, insert and close steps of concurrent
					// callers from overlapping on the shared database field.
					synchronized (historyDatabase.lock) {
						try {
							// Reopens the database read-write for each insert. The finally block
							// closes it again, even when the insert throws.
							historyDatabase.database = SQLiteDatabaseHelper.e(historyDatabase.databaseFile.getPath(), SQLiteDatabaseHelper.DatabaseOpenMode.READ_WRITE);
							ContentValues contentValues = new ContentValues();
							contentValues.put("eventHash", Long.valueOf(eventHash));
							contentValues.put("timestamp", Long.valueOf(timestamp));
							SQLiteDatabase sqliteDatabase = historyDatabase.database;
							// The insert returns the new row id, or -1 on failure. A null database
							// is also counted as -1, so any result of 0 or below marks the insert
							// as failed.
							if ((sqliteDatabase != null ? SQLiteInstrumentation.insert(sqliteDatabase, "Events", null, contentValues) : -1L) <= 0) {
								inserted = false;
							}
						}
						catch (Exception e) {
							AdobeLogger.logWarning("MobileCore", "AndroidEventHistoryDatabase", "Failed to insert rows into the table (%s)", e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.getMessage());
							inserted = false;
						}
						finally {
							historyDatabase.closeDatabase();
						}
					}
					recorded = inserted;
				}
				// Passes the outcome and its negation. For example, a hash of 0 gives (false,
				// true), and a successful insert gives (true, false).
				AndroidEventHistory.a(adobeCallbackWithError, recorded, !recorded);
				break;
			}
			case 3: {
				androidx.compose.foundation.text.contextmenu.internal.a menuHost = (androidx.compose.foundation.text.contextmenu.internal.a)target;
				ContextMenuRequest menuRequest = (ContextMenuRequest)this.payload;
				ContextMenuHandle menuHandle = (ContextMenuHandle)extra;

				// getClass() on these singletons only forces a null check and has no other effect.
				ToolbarHelper.INSTANCE.getClass();

				View view = menuHost.a;

				ToolbarHelperApi.INSTANCE.getClass();

				// 1 == ActionMode.TYPE_FLOATING
				ActionMode actionMode = view.startActionMode(new FloatingMenuCallback(menuRequest), 1);

				// Stores the started mode on the host. The value may be null.
				KotlinSupport.store(menuHost.h_2, actionMode);

				// The platform returns null when it refuses to start the action mode. Closing the
				// handle then keeps the request from staying open with no menu shown.
				if (actionMode == null) {
					menuHandle.close();
				}
				break;
			}
			case 4: {
				AudioSinkCallbacks callbacks = ((HandlerDispatcher)target).callbacks;
				int sdkInt = PlatformInfo.sdkInt;
				AnalyticsEventSender eventSender = callbacks.owner.analyticsSender;
				// Sends event id 1010 stamped with the current event time. The handler is built
				// from the constant 2.
				eventSender.sendEvent(eventSender.currentEventTime(), 1010, new ListenerEventHandler(2));
				break;
			}
			case 5: {
				HandlerHolder3 holder = (HandlerHolder3)target;
				androidx.media3.common.a format = (androidx.media3.common.a)this.payload;
				DecoderReuseInfo reuseInfo = (DecoderReuseInfo)extra;

				PlayerComponentListener componentListener = holder.listener;

				int sdkInt = AudioSessionUtil.sdkInt;

				ExoPlayerHost player = componentListener.player;
				// The new format is stored on the player before the event is sent, so listeners
				// that read the player already see it.
				player.audioFormat = format;

				PlayerAnalyticsCollector collector = (PlayerAnalyticsCollector) player.analyticsCollector;

				AnalyticsEventTime eventTime = collector.readingEventTime();
				// Event id 1009 carries the reading-period event time, the format and the decoder
				// reuse info.
				collector.sendEvent(eventTime, 1009, new FormatChangeEvent(eventTime, format, reuseInfo, 1));
				break;
			}
			case 6: AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher)target, (Format)this.payload, (DecoderReuseEvaluation)extra); break;

			case 7: {
				com.skydoves.balloon.a balloon = (com.skydoves.balloon.a)target;
				View anchor = (View)this.payload;
				View arrowView = (ImageView)extra;

				BalloonSettings settings = balloon.b_4;
				// flip the arrow when the balloon ended up on the other side of the anchor
				if (settings.arrowOrientationRules != ArrowOrientationRules.ALIGN_FIXED) {
					Rect anchorBound = new Rect();
					anchor.getGlobalVisibleRect(anchorBound);
					int[] location = new int[2];
					location[0] = 0;
					location[1] = 0;
					View contentView = balloon.d.getContentView();
					contentView.getLocationOnScreen(location);
					if (settings.arrowOrientation == ArrowOrientation.TOP && location[1] < anchorBound.bottom) {
						settings.arrowOrientation = ArrowOrientation.BOTTOM;
					} else if (settings.arrowOrientation == ArrowOrientation.BOTTOM && location[1] > anchorBound.top) {
						settings.arrowOrientation = ArrowOrientation.TOP;
					}
					if (settings.arrowOrientation == ArrowOrientation.START && location[0] < anchorBound.right) {
						settings.arrowOrientation = ArrowOrientation.END;
					} else if (settings.arrowOrientation == ArrowOrientation.END && location[0] > anchorBound.left) {
						settings.arrowOrientation = ArrowOrientation.START;
					}
					// Called only after a possible flip, so that the balloon is refreshed with the
					// corrected orientation.
					balloon.h();
				}
				BalloonBinding binding = balloon.c;
				View arrow = (ImageView) binding.arrow;
				View card = (RadiusLayout) binding.card;
				ArrowOrientation orientation = settings.arrowOrientation;
				// in RTL layouts START and END swap places
				if (settings.rtlSupport) {
					int ordinal = orientation.ordinal();
					if (ordinal == 2) {
						orientation = ArrowOrientation.END;
					} else if (ordinal == 3) {
						orientation = ArrowOrientation.START;
					}
				}
				// Each case rotates the arrow and places it on one edge of the card. The ±1
				// offsets overlap the card edge by one pixel, so no seam shows between arrow and
				// card.
				switch (orientation.ordinal()) {
					case 0: {
						arrow.setRotation(180.0F);
						arrow.setX(balloon.d(anchor));
						// Example: a card at y=100 with height 80 puts the arrow's top at y=179,
						// just inside the card's bottom edge.
						arrow.setY(card.getY() + card.getHeight() - 1.0F);
						WeakHashMap viewRegistry = ViewCompatRegistry.viewMap;
						arrow.setElevation(0.0F);
						arrow.getX();
						card.getHeight();
						arrow.setForeground(null);
						break;
					}
					case 1: {
						arrow.setRotation(0.0F);
						arrow.setX(balloon.d(anchor));
						// The arrow sits above the card: its top is the card top minus the arrow
						// height, plus the one-pixel overlap.
						arrow.setY(card.getY() - settings.arrowHeight() + 1.0F);
						arrow.getX();
						arrow.setForeground(null);
						break;
					}
					case 2: {
						arrow.setRotation(-90.0F);
						arrow.setX(card.getX() - settings.arrowWidth() + 1.0F);
						arrow.setY(balloon.e(anchor));
						arrow.getY();
						arrow.setForeground(null);
						break;
					}
					case 3: {
						arrow.setRotation(90.0F);
						arrow.setX(card.getX() + card.getWidth() - 1.0F);
						arrow.setY(balloon.e(anchor));
						card.getWidth();
						arrow.getY();
						arrow.setForeground(null);
						break;
					}
					default: {
						WhenBranchErrors.throwNoMatch();
						return;
					}
				}

				// 8 is View.GONE and 0 is View.VISIBLE, so a hidden arrow takes no space.
				arrowView.setVisibility(!settings.arrowVisible ? 8 : 0);
				break;
			}
			case 8: {
				com.skydoves.balloon.a balloon = (com.skydoves.balloon.a)target;
				LazyRef persistenceRef = balloon.j;
				View anchor = (View)this.payload;
				BalloonPlacementSpec placement = (BalloonPlacementSpec)extra;

				// When the balloon cannot be shown against this anchor, the whole branch does
				// nothing.
				boolean canShow = balloon.b(anchor);
				PopupWindow bodyWindow = balloon.d;
				BalloonBinding binding = balloon.c;
				BalloonSettings settings = balloon.b_4;
				if (canShow) {
					String preferenceName = settings.preferenceName;
					int balloonAnimationStyle = settings.balloonAnimationStyle;
					int direction = settings.horizontalDirection;
					// limit how many times the balloon is shown for this preference key
					if (preferenceName != null) {
						persistenceRef.getValue();
						int showTimes = settings.showTimes;
						SharedPreferences preferences = com.skydoves.balloon.b.c;
						if (preferences == null) {
							KotlinSupport.throwUninitialized("sharedPreferenceManager");
							throw null;
						}
						// The shown count lives under "SHOWED_UP" plus the preference name. For
						// example, with showTimes 1 and a stored 1, the check 1 >= 1 holds, so the
						// branch returns and the balloon is not shown again.
						if (preferences.getInt("SHOWED_UP".concat(preferenceName), 0) >= showTimes) {
							return;
						}
						persistenceRef.getValue();
						SharedPreferences countPreferences = com.skydoves.balloon.b.c;
						if (countPreferences == null) {
							KotlinSupport.throwUninitialized("sharedPreferenceManager");
							throw null;
						}
						// The count is read again and incremented after the limit check. apply()
						// writes it asynchronously.
						int shownCount = countPreferences.getInt("SHOWED_UP".concat(preferenceName), 0) + 1;
						SharedPreferences editPreferences = com.skydoves.balloon.b.c;
						if (editPreferences == null) {
							KotlinSupport.throwUninitialized("sharedPreferenceManager");
							throw null;
						}
						SharedPreferences.Editor editor = editPreferences.edit();
						editor.putInt("SHOWED_UP".concat(preferenceName), shownCount);
						editor.apply();
					}
					// Marks the balloon as showing before any layout or animation is set up.
					balloon.f = true;
					long autoDismissDuration = settings.autoDismissDuration;
					// A duration of -1 turns auto-dismiss off. Any other value posts the dismiss
					// task with that delay.
					if (autoDismissDuration != -1L) {
						((Handler) balloon.h.getValue()).postDelayed((AutoDismissRunnable) balloon.i.getValue(), autoDismissDuration);
					}
					// With no custom layout, the text and card are set up by i(). Otherwise only
					// the card is prepared, by j().
					if (settings.customLayoutRes == null && settings.customLayout == null) {
						balloon.i((VectorTextView) binding.text, (RadiusLayout) binding.card);
					}
					else {
						balloon.j((RadiusLayout) binding.card);
					}
					int displayWidth = new Point(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels).x;
					int width = settings.width;
					int widthSpec;
					// Integer.MIN_VALUE means the width is not set. 1073741824 is
					// MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST. For example, an unset
					// width with maxWidth 1200 on a 1080 px display gives AT_MOST 1080.
					if (width != Integer.MIN_VALUE) {
						widthSpec = View.MeasureSpec.makeMeasureSpec(width <= displayWidth ? width : displayWidth, 1073741824);
					}
					else {
						int maxWidth = settings.maxWidth;
						widthSpec = View.MeasureSpec.makeMeasureSpec(maxWidth <= displayWidth ? maxWidth : displayWidth, Integer.MIN_VALUE);
					}
					int displayHeight = new Point(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels).y;
					int height = settings.height;
					// A fixed height is used exactly, without clamping to the display. An unset
					// height lets the content grow up to the display height.
					int heightSpec = height != Integer.MIN_VALUE ? View.MeasureSpec.makeMeasureSpec(height, 1073741824)
							: View.MeasureSpec.makeMeasureSpec(displayHeight, Integer.MIN_VALUE);
					((FrameLayout) binding.balloonContent).measure(widthSpec, heightSpec);
					// The window size is read from g() and f() only after measure(), so it
					// reflects the measured content.
					bodyWindow.setWidth(balloon.g());
					bodyWindow.setHeight(balloon.f());
					((VectorTextView) binding.text).setLayoutParams(new FrameLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT
					));
					ImageView arrow = (ImageView) binding.arrow;
					arrow.setLayoutParams(new FrameLayout.LayoutParams(
							settings.arrowWidth(),
							settings.arrowHeight()
					));
					arrow.setAlpha(settings.arrowAlpha);
					arrow.setPadding(0, 0, 0, 0);
					int arrowColor = settings.arrowColor;
					// When no arrow color is set, the arrow takes the balloon background color, so
					// it matches the card.
					if (arrowColor != Integer.MIN_VALUE) {
						arrow.setImageTintList(ColorStateList.valueOf(arrowColor));
					}
					else {
						arrow.setImageTintList(ColorStateList.valueOf(settings.backgroundColor));
					}
					arrow.setOutlineProvider(ViewOutlineProvider.BOUNDS);
					((RadiusLayout) binding.card).post(new DispatchTask(balloon, 7, anchor, arrow));
					balloon.h();

					PopupWindow overlayWindow = balloon.e;
					// Integer.MIN_VALUE means no explicit overlay style. FADE then maps to the
					// fade style, and every other value maps to the normal style.
					if (settings.overlayAnimationStyle == Integer.MIN_VALUE)
					{
						BalloonOverlayAnimation overlayAnimation = settings.overlayAnimation;
						switch (overlayAnimation) {
							case FADE: {
								overlayWindow.setAnimationStyle(R.style.Balloon_Fade_Anim);
								break;
							}
							default: {
								overlayWindow.setAnimationStyle(R.style.Balloon_Normal_Anim);
								break;
							}
						}
					}
					else
					{
						overlayWindow.setAnimationStyle(settings.overlayAnimationStyle);
					}
					// The same unset marker applies to the body. The enum ordinal picks a preset
					// style only when no explicit style is given.
					if (balloonAnimationStyle == Integer.MIN_VALUE)
					{
						switch (settings.balloonAnimation.ordinal()) {
							case 0: {
								bodyWindow.setAnimationStyle(R.style.Balloon_None_Anim);
								break;
							}
							case 1: {
								bodyWindow.setAnimationStyle(R.style.Balloon_Elastic_Anim);
								break;
							}
							case 2: {
								bodyWindow.setAnimationStyle(R.style.Balloon_Fade_Anim);
								break;
							}
							case 3: {
								// circular reveal: hide the content until the delayed task shows it
								View contentView = bodyWindow.getContentView();
								long circularDuration = settings.circularDuration;
								contentView.setVisibility(4);
								contentView.post(new DelayedViewTask(contentView, circularDuration, 5));
								bodyWindow.setAnimationStyle(R.style.Balloon_Normal_Dispose_Anim);
								break;
							}
							case 4: {
								bodyWindow.setAnimationStyle(R.style.Balloon_Overshoot_Anim);
								break;
							}
							default: {
								WhenBranchErrors.throwNoMatch();
								return;
							}
						}
					}
					else
					{
						bodyWindow.setAnimationStyle(balloonAnimationStyle);
					}
					((FrameLayout) binding.balloonWrapper).post(new BalloonTask(balloon, 0));

					PlacementType placementType = placement.type;
					BalloonAlign align = placement.align;
					View placementAnchor = placement.anchor;
					int yOffset = placement.yOffset;
					int xOffset = placement.xOffset;
					Pair<Integer, Integer> pair;
					// Offsets are relative to showAsDropDown, which places the window at the
					// anchor's bottom-left. Example for type 0, align 3: anchor width 100, balloon
					// width 200, xOffset 0, direction 1 give x = 50 - 100 = -50, centring the
					// balloon, and y = yOffset.
					switch (placementType.ordinal()) {
						case 0: {
							int anchorHalfWidth = RoundingUtils.roundToInt(placementAnchor.getMeasuredWidth() * 0.5F);
							int anchorHalfHeight = RoundingUtils.roundToInt(placementAnchor.getMeasuredHeight() * 0.5F);
							int balloonHalfWidth = RoundingUtils.roundToInt(balloon.g() * 0.5F);
							int balloonHalfHeight = RoundingUtils.roundToInt(balloon.f() * 0.5F);
							switch (align.ordinal()) {
								case 0: {
									// Multiplying by the horizontal direction mirrors the x
									// offset. With direction -1, the same offset moves the balloon
									// the other way.
									pair = new Pair<>((-balloon.g() + xOffset) * direction, -(balloonHalfHeight + anchorHalfHeight) + yOffset);
									break;
								}
								case 1: {
									pair = new Pair<>((placementAnchor.getMeasuredWidth() + xOffset) * direction, -(balloonHalfHeight + anchorHalfHeight) + yOffset);
									break;
								}
								case 2: {
									int balloonHeight = balloon.f();
									// Moving up by the anchor height plus the balloon height puts
									// the balloon's bottom edge on the anchor's top edge.
									pair = new Pair<>((anchorHalfWidth - balloonHalfWidth + xOffset) * direction, -(placementAnchor.getMeasuredHeight() + balloonHeight) + yOffset);
									break;
								}
								case 3: {
									pair = new Pair<>((anchorHalfWidth - balloonHalfWidth + xOffset) * direction, yOffset);
									break;
								}
								default: {
									WhenBranchErrors.throwNoMatch();
									return;
								}
							}
							break;
						}
						case 1: {
							// This placement type applies the caller's offsets unchanged.
							pair = new Pair<>(xOffset, yOffset);
							break;
						}
						case 2: {
							int anchorHalfWidth = RoundingUtils.roundToInt(placementAnchor.getMeasuredWidth() * 0.5F);
							int anchorHalfHeight = RoundingUtils.roundToInt(placementAnchor.getMeasuredHeight() * 0.5F);
							int balloonHalfWidth = RoundingUtils.roundToInt(balloon.g() * 0.5F);
							int balloonHalfHeight = RoundingUtils.roundToInt(balloon.f() * 0.5F);
							switch (align.ordinal()) {
								case 0: {
									pair = new Pair<>((anchorHalfWidth - balloon.g() + xOffset) * direction, -balloonHalfHeight - anchorHalfHeight + yOffset);
									break;
								}
								case 1: {
									pair = new Pair<>((anchorHalfWidth + xOffset) * direction, -balloonHalfHeight - anchorHalfHeight + yOffset);
									break;
								}
								case 2: {
									pair = new Pair<>((anchorHalfWidth - balloonHalfWidth + xOffset) * direction, -(balloon.f() + anchorHalfHeight) + yOffset);
									break;
								}
								case 3: {
									pair = new Pair<>((anchorHalfWidth - balloonHalfWidth + xOffset) * direction, -anchorHalfHeight + yOffset);
									break;
								}
								default: {
									WhenBranchErrors.throwNoMatch();
									return;
								}
							}
							break;
						}
						default: {
							WhenBranchErrors.throwNoMatch();
							return;
						}
					}
					int offsetX = ((Number) pair.a).intValue();
					int offsetY = ((Number) pair.b).intValue();
					// Adds the anchor's translation, so a translated anchor still gets the balloon
					// at its drawn position.
					bodyWindow.showAsDropDown(anchor, offsetX + (int) anchor.getTranslationX(), offsetY + (int) anchor.getTranslationY());
				}
				break;
			}

			case 9: BidLoader.b((BidLoader)target, (PrebidEventDelegate)payload, (BidResponse) extra); break;
			case 10: {
				C creative = (C) target;
				String eventName = (String) this.extra;
				JSONObject eventParams = (JSONObject) this.payload;
				// The event is forwarded only while flag h_2 on the target is false. A name with
				// no entry in F0.d is dropped without notice.
				if (!creative.h_2) {
					F0.c.getClass();
					F0 placementEvent = (F0) F0.d.get(eventName);
					if (placementEvent != null) {
						creative.s.onEvent(placementEvent, eventParams);
					}
				}
				break;
			}
			case 11: {
				WorkDatabase workDatabase = (WorkDatabase)target;
				String workName = (String) this.extra;
				androidx.work.impl.b workManager = (androidx.work.impl.b) this.payload;

				WorkSpecDao workSpecDao = workDatabase.g();
				workSpecDao.getClass();
				workName.getClass();
				// Fetches the ids of all work specs for this name. An empty result cancels
				// nothing.
				List<String> management = (List<String>) androidx.room.util.a.d(workSpecDao.database, true, false, new WorkSpecQuery(workName, 4));
				Iterator<String> iterator = management.iterator();
				while (iterator.hasNext()) {
					String workSpecId = iterator.next();
					// Each id is cancelled one at a time through the work manager in the payload.
					WorkCancellation.cancel(workManager, workSpecId);
				}
				break;
			}
			case 12: ComposeImageThingy.a((ComposeImageThingy)target, (Bitmap) payload, (String) extra); break;
			case 13: ConfigGetParameterHandler.a((BiConsumer)target, (String) extra, (ConfigContainer)payload);break;
			case 14: CrashlyticsCore.i((CrashlyticsCore)target, (Throwable) payload, (Map) extra); break;

			case 15: {
				ViewGroup viewGroup = (ViewGroup)target;
				View view = (View)this.payload;
				androidx.fragment.app.b animationInfo = (androidx.fragment.app.b)this.extra;

				viewGroup.getClass();
				// Ends the view transition before reporting that the animation finished, so the
				// view is released from the parent's transition first.
				viewGroup.endViewTransition(view);
				animationInfo.c.a_3.c(animationInfo);
				break;
			}
			case 16: {
				androidx.fragment.app.k0 operation = (androidx.fragment.app.k0)target;
				androidx.fragment.app.k0 operation2 = (androidx.fragment.app.k0)this.payload;
				androidx.fragment.app.f lastIn = (androidx.fragment.app.f)this.extra;

				// Passes both operations' fragments and the last-in shared element data to the
				// notification helper.
				ListDispatcher.notifySharedElements(operation.c, operation2.c, lastIn.o, lastIn.n);
				break;
			}
			case 17: {
				TransitionSupport transitionSupport = (TransitionSupport)target;
				View view = (View)this.payload;
				Rect siteBounds = (Rect)this.extra;

				transitionSupport.getClass();
				// The getClass() call only null-checks the support object, and the bounds are then
				// applied through the static helper.
				TransitionSupport.applyBounds(view, siteBounds);
				break;
			}

			case 18: {
				MediaEventDispatchList dispatchList = (MediaEventDispatchList)target;
				DrmEventListener listener = (DrmEventListener)this.payload;
				Exception exception = (Exception)this.extra;

				// Forwards the error with the dispatcher's window index and media period id, so
				// the listener can tell which media item failed.
				listener.onDrmSessionManagerError(dispatchList.windowIndex, dispatchList.mediaPeriodId, exception);
				break;
			}
			case 19: DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher)target, (DrmSessionEventListener) payload, (Exception) extra); break;

			case 20: {
				FontLoadTask loadTask = (FontLoadTask)target;
				ResultCallback2 callback = (ResultCallback2)this.payload;
				ThreadPoolExecutor executor = (ThreadPoolExecutor)this.extra;

				try {
					FontProviderConfig provider = FontProviderFactory.create(loadTask.context);
					// No provider on the device turns into a RuntimeException. The catch below
					// reports it to the callback.
					if (provider == null) {
						throw new RuntimeException("EmojiCompat font provider not available on this device.");
					}
					FontRequestWorker worker = (FontRequestWorker) provider.loader;
					// The executor is set under the worker's lock and before load(), so loading
					// runs on this executor.
					synchronized (worker.lock) {
						worker.executor = executor;
					}
					provider.loader.load(new LoaderCallbackWrapper(callback, executor));

				} catch (Throwable t) {
					// On any failure the callback gets the error, and the executor is shut down,
					// since no load will use it.
					callback.onError(t);
					executor.shutdown();
				}
				break;

			}
			case 21: EnhancedIntentService.a((EnhancedIntentService)target, (Intent) this.payload, (TaskCompletionSource)this.extra); break;
			case 22: EventEmitterImpl.a((EventEmitterImpl)target, (String) this.extra, (Map)this.payload); break;
			case 23: {
				Event event = (Event)target;
				EventHub eventHub = (EventHub)payload;
				AdobeCallbackWithError callback = (AdobeCallbackWithError)extra;

				EventHub.a companion = EventHub.l;
				eventHub.getClass();
				ConcurrentLinkedQueue queue = eventHub.d;
				String eventId = event.b;
				// fail the callback if no response arrives within 500 ms
				com.adobe.marketing.mobile.internal.eventhub.b timeoutTask = new com.adobe.marketing.mobile.internal.eventhub.b(eventHub, callback, eventId);
				Object scheduler = eventHub.a_3.getValue();
				scheduler.getClass();
				// The timeout is scheduled before the entry is queued. requireNonNull then rejects
				// an event with no id.
				ScheduledFuture future = ((ScheduledExecutorService) scheduler).schedule(timeoutTask, 500L, TimeUnit.MILLISECONDS);
				// The queued entry keeps the event id, the scheduled future and the callback
				// together.
				queue.add(new PendingResponse(Objects.requireNonNull(eventId), future, callback));
				break;
			}

			case 24: {
				FeatureFlagHolder checker = (FeatureFlagHolder)target;
				String eventName = (String)extra;
				JSONObject eventProps = (JSONObject)this.payload;
				if (!checker.pendingFirstTimeEvents.isEmpty())
				{
					Iterator iterator = checker.pendingFirstTimeEvents.entrySet().iterator();

					while (iterator.hasNext()) {
						Map.Entry entry = (Map.Entry)iterator.next();
						String key = (String)entry.getKey();
						TrackedEvent trackedEvent = (TrackedEvent)entry.getValue();

						// Skips entries already triggered by an earlier event and entries that are
						// waiting for a different event name.
						if (checker.triggeredKeys.contains(key) || !eventName.equals(trackedEvent.eventName)) {
							continue;
						}

						boolean shouldRegister = true;
						JSONObject filter = trackedEvent.propertyFilter;
						// A missing or empty filter leaves shouldRegister true, so a name match
						// alone is enough.
						if (filter != null && filter.length() > 0) {
							JSONObject propertyFilter = trackedEvent.propertyFilter;
							if (propertyFilter != null && propertyFilter.length() != 0) {
								try {
									// evaluate the filter against the event's own properties only
									JSONObject properties = new JSONObject();
									Iterator<String> keys = eventProps.keys();
									while (keys.hasNext()) {
										String propertyName = keys.next();
										// Leaves out "time", "distinct_id" and every key starting
										// with "$", so the filter only sees user properties.
										if (!propertyName.equals("time") && !propertyName.equals("distinct_id") && !propertyName.startsWith("$")) {
											properties.put(propertyName, eventProps.get(propertyName));
										}
									}
									HashMap propertyMap = JsonConverter.toMap(properties);
									Object result = new JsonLogicEvaluator().evaluate(JSONObjectInstrumentation.toString(propertyFilter), propertyMap);
									// Only a Boolean true result counts as a match. For example,
									// the filter {"==":[{"var":"plan"},"pro"]} with properties
									// {"plan":"pro"} registers the entry, and any other result
									// does not.
									shouldRegister = Boolean.TRUE.equals(result);
								} catch (Exception e) {
									TrackingLog.logError("MixpanelAPI.FirstTimeEventChecker", "Property filter evaluation failed: " + e.getMessage(), e);
									// A filter that throws during evaluation is logged and treated
									// as no match, so the entry stays pending.
									shouldRegister = false;
								}
							} else {
								shouldRegister = true;
							}
						}

						if (shouldRegister) {
							checker.triggeredKeys.add(key);
							// Removing through the iterator keeps the loop valid, and the entry is
							// not matched again.
							iterator.remove();

							synchronized (checker.lock) {
								if (checker.firstTimeEventFlags == null) {
									checker.firstTimeEventFlags = new HashMap<>();
								}
								// The flags are copied, updated and wrapped as unmodifiable under
								// the lock. Readers that hold the old map keep an unchanged
								// snapshot.
								HashMap<String, FlagVariant> updatedFlags = new HashMap<>(checker.firstTimeEventFlags);
								FlagVariant variant = trackedEvent.variant;
								updatedFlags.put(trackedEvent.flagKey, new FlagVariant(variant.key, variant.value, variant.experimentId, variant.experimentActive, variant.qaTester, 0));
								checker.firstTimeEventFlags = Collections.unmodifiableMap(updatedFlags);
							}

							// The follow-up action is handed to the checker's executor instead of
							// running on this thread.
							checker.executor.execute(new ActionRunnable(25, checker, trackedEvent));
						}
					}
				}
				break;
			}
			// Opcodes 25 to 28 pass their objects straight to static helpers on the target's
			// class, with payload and extra in the order each helper expects.
			case 25: HarvestTimer.a((HarvestTimer)target, (HarvestTimer)payload, (Runnable)extra); break;
			case 26: Heartbeat.a((Heartbeat)target, (IHeartbeatCallback)payload, (Long) extra); break;
			case 27: HtmlTextView.applyHtml((HtmlTextView)target, (String)extra, (String) payload); break;
			case 28: ImageDownloader.a((ImageDownloader)target, (ImageDownloader.ImageDownloaderCallback)payload, (Bitmap) extra); break;
			// Reached for opcode 29 and any other unlisted value, which all take the
			// image-download error path.
			default: ImageDownloader.b((ImageDownloader)target, (ImageDownloader.ImageDownloaderCallback)payload, (Exception) extra); break;
		}
	}
}
