/*
 * Routes callbacks from several unrelated SDKs to one object: each overridden method casts the
 * stored target to the type it needs and hands the call on, mostly to a static helper or a method
 * of that target. The kind field picks a branch in the three methods that serve more than one
 * caller, and the other methods ignore it. The one substantial method, parseResponse, reads a
 * contact auth response field by field and builds a ContactAuthResult from it. Within
 * parseResponse, a missing or wrongly typed field returns null, or throws for a wrongly typed
 * contact object. Beyond the target and kind fixed at construction, no state is kept, and the
 * methods may be called in any order.
 */
package unnamed

import android.app.Activity

import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Event
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.drm.ExoPlayerDrmSessionManager
import com.brightcove.player.event.EventListener
import com.cyvinex.s2s.s2sagent.StreamPositionCallback
import com.google.android.datatransport.Transformer
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.valnedor.sg.channel8news.analytics.impl.GFK2Tracker
import com.valnedor.sg.channel8news.ui.synopsis.DramaLandingFragment
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue

import java.util.LinkedHashMap
import java.util.UUID

import kotlin.reflect.KClass

import org.prebid.mobile.rendering.loading.VastParserExtractor
import org.prebid.mobile.rendering.models.CreativeModelMakerBids
import org.prebid.mobile.rendering.models.CreativeVisibilityTracker
import org.prebid.mobile.rendering.models.HTMLCreative
import org.prebid.mobile.rendering.models.internal.VastExtractorResult
import org.prebid.mobile.rendering.models.internal.VisibilityTrackerResult

/**
 * One instance only works through the interfaces that match its target. A target of another
 * non-null type makes the cast throw ClassCastException when the callback fires. Casts to a
 * nullable type let a null target through to the helper. kind is read only by invoke, then and
 * timeUsToTargetTime.
 */
class DelegatingCallback(
	val target: Any?,
	val kind: Int,
) : ResponseParser, Deferred.DeferredHandler<CrashlyticsNativeComponent>, Continuation<Any?, Any?>,
	VastParserExtractor.Listener, ExoMediaDrmProvider, TrackInfoFactory,
	RequirementsWatcher.Listener, NodeTextVisitor, ComponentSupplier, Transformer<Any?, Any?>,
	InstanceProvider, LandingActionListener, PlaybackEventAction, ListenerAction, EventListener,
	BinarySearchSeeker.SeekTimestampConverter, SampleTimeConverter, LegacySampleTimeConverter,
	SeiPayloadConsumer, StreamPositionCallback, DependencyProvider,
	CreativeVisibilityTracker.VisibilityTrackerListener, AdobeCallback<Any?> {

	// Reads the contact auth response; every field goes through a dispatch on its expected type.
	@Throws(JsonException::class)
	override fun parseResponse(status: Int, headers: LinkedHashMap<*, *>?, body: String?): Any? {
		// Non-success statuses skip the body entirely, and the method returns null at the end
		// without raising an error.
		if (StatusCodes.isSuccessful(status)) {
			val json = JsonValue.r(body).u()
			// A null lookup result is the missing-field case. The error for it is raised in the
			// trailing statements after each nested block, which then return null.
			val contactField = json.b("contact")
			if (contactField != null) {
				// The expected type is a fixed constant, so only one branch of this chain can run.
				// The chain makes ten failed comparisons and takes the JsonMap test, which is the
				// eleventh check. The other branches are the shared template for every field.
				val contactType: KClass<*> = JsonMap::class
				val contact: JsonMap
				if (contactType == String::class) {
					contact = contactField.q() as JsonMap
				} else if (contactType == CharSequence::class) {
					contact = contactField.q() as JsonMap
				} else if (contactType == Boolean::class) {
					contact = contactField.d(false) as JsonMap
				} else if (contactType == Long::class) {
					contact = contactField.k(0L) as JsonMap
				} else if (contactType == ULong::class) {
					contact = contactField.k(0L).toULong() as JsonMap
				} else if (contactType == Double::class) {
					contact = contactField.e(0.0) as JsonMap
				} else if (contactType == Float::class) {
					contact = contactField.f(0.0f) as JsonMap
				} else if (contactType == Int::class) {
					contact = contactField.g(0) as JsonMap
				} else if (contactType == UInt::class) {
					contact = contactField.g(0).toUInt() as JsonMap
				} else if (contactType == JsonArray::class) {
					contact = contactField.o() as JsonMap
				} else if (contactType == JsonMap::class) {
					contact = contactField.p() as JsonMap
				} else {
					// This is reached only for a type outside the listed ones. JsonValue takes the
					// field as it is. Any other type throws JsonException, with the class name
					// placed between the two message parts.
					if (contactType != JsonValue::class) {
						val message = TypeMessages.withClassName(JsonMap::class.java, StringBuilder("Invalid type '"), "' for field 'contact'")
						throw JsonException(message)
					}
					contact = contactField as JsonMap
				}
				// contact_id is looked up inside the contact object, not at the top level of the
				// response.
				val contactIdField = contact.b("contact_id")
				if (contactIdField != null) {
					// With String expected, the first comparison matches and the remaining
					// branches are skipped.
					val contactIdType: KClass<*> = String::class
					val contactId: String
					if (contactIdType == String::class) {
						contactId = contactIdField.q()
					} else if (contactIdType == CharSequence::class) {
						contactId = contactIdField.q()
					} else if (contactIdType == Boolean::class) {
						contactId = contactIdField.d(false) as String
					} else if (contactIdType == Long::class) {
						contactId = contactIdField.k(0L) as String
					} else if (contactIdType == ULong::class) {
						contactId = contactIdField.k(0L).toULong() as String
					} else if (contactIdType == Double::class) {
						contactId = contactIdField.e(0.0) as String
					} else if (contactIdType == Float::class) {
						contactId = contactIdField.f(0.0f) as String
					} else if (contactIdType == Int::class) {
						contactId = contactIdField.g(0) as String
					} else if (contactIdType == UInt::class) {
						contactId = contactIdField.g(0).toUInt() as String
					} else if (contactIdType == JsonArray::class) {
						contactId = contactIdField.o() as String
					} else if (contactIdType == JsonMap::class) {
						contactId = contactIdField.p() as String
					} else {
						if (contactIdType != JsonValue::class) {
							// For contact, a bad type throws JsonException directly. Here and for
							// the later scalar fields, the error goes through JsonErrors.raise and
							// the method returns null.
							JsonErrors.raise("Invalid type 'String' for field 'contact_id'")
							return null
						}
						contactId = contactIdField as String
					}
					// The contact object is fetched and dispatched again from the top-level value
					// before each nested read. A missing contact at this depth therefore raises
					// the same 'contact' message as the first lookup.
					val contactField2 = json.b("contact")
					if (contactField2 != null) {
						val contactType2: KClass<*> = JsonMap::class
						val contact2: JsonMap
						if (contactType2 == String::class) {
							contact2 = contactField2.q() as JsonMap
						} else if (contactType2 == CharSequence::class) {
							contact2 = contactField2.q() as JsonMap
						} else if (contactType2 == Boolean::class) {
							contact2 = contactField2.d(false) as JsonMap
						} else if (contactType2 == Long::class) {
							contact2 = contactField2.k(0L) as JsonMap
						} else if (contactType2 == ULong::class) {
							contact2 = contactField2.k(0L).toULong() as JsonMap
						} else if (contactType2 == Double::class) {
							contact2 = contactField2.e(0.0) as JsonMap
						} else if (contactType2 == Float::class) {
							contact2 = contactField2.f(0.0f) as JsonMap
						} else if (contactType2 == Int::class) {
							contact2 = contactField2.g(0) as JsonMap
						} else if (contactType2 == UInt::class) {
							contact2 = contactField2.g(0).toUInt() as JsonMap
						} else if (contactType2 == JsonArray::class) {
							contact2 = contactField2.o() as JsonMap
						} else if (contactType2 == JsonMap::class) {
							contact2 = contactField2.p() as JsonMap
						} else {
							if (contactType2 != JsonValue::class) {
								val message = TypeMessages.withClassName(JsonMap::class.java, StringBuilder("Invalid type '"),
									"' for field 'contact'")
								throw JsonException(message)
							}
							contact2 = contactField2 as JsonMap
						}
						// is_anonymous is also read from inside contact. With Boolean expected,
						// the third comparison is the one that matches.
						val isAnonymousField = contact2.b("is_anonymous")
						if (isAnonymousField != null) {
							val isAnonymousType: KClass<*> = Boolean::class
							val isAnonymousValue: Boolean
							if (isAnonymousType == String::class) {
								isAnonymousValue = isAnonymousField.q() as Boolean
							} else if (isAnonymousType == CharSequence::class) {
								isAnonymousValue = isAnonymousField.q() as Boolean
							} else if (isAnonymousType == Boolean::class) {
								isAnonymousValue = isAnonymousField.d(false)
							} else if (isAnonymousType == Long::class) {
								isAnonymousValue = isAnonymousField.k(0L) as Boolean
							} else if (isAnonymousType == ULong::class) {
								isAnonymousValue = isAnonymousField.k(0L).toULong() as Boolean
							} else if (isAnonymousType == Double::class) {
								isAnonymousValue = isAnonymousField.e(0.0) as Boolean
							} else if (isAnonymousType == Float::class) {
								isAnonymousValue = isAnonymousField.f(0.0f) as Boolean
							} else if (isAnonymousType == Int::class) {
								isAnonymousValue = isAnonymousField.g(0) as Boolean
							} else if (isAnonymousType == UInt::class) {
								isAnonymousValue = isAnonymousField.g(0).toUInt() as Boolean
							} else if (isAnonymousType == JsonArray::class) {
								isAnonymousValue = isAnonymousField.o() as Boolean
							} else if (isAnonymousType == JsonMap::class) {
								isAnonymousValue = isAnonymousField.p() as Boolean
							} else {
								if (isAnonymousType != JsonValue::class) {
									JsonErrors.raise("Invalid type 'Boolean' for field 'is_anonymous'")
									return null
								}
								isAnonymousValue = isAnonymousField as Boolean
							}
							val isAnonymous: Boolean = isAnonymousValue
							// This is the third fetch of contact, made for
							// channel_association_timestamp. The value already read for
							// is_anonymous stays in the local above.
							val contactField3 = json.b("contact")
							if (contactField3 != null) {
								val contactType3: KClass<*> = JsonMap::class
								val contact3: JsonMap
								if (contactType3 == String::class) {
									contact3 = contactField3.q() as JsonMap
								} else if (contactType3 == CharSequence::class) {
									contact3 = contactField3.q() as JsonMap
								} else if (contactType3 == Boolean::class) {
									contact3 = contactField3.d(false) as JsonMap
								} else if (contactType3 == Long::class) {
									contact3 = contactField3.k(0L) as JsonMap
								} else if (contactType3 == ULong::class) {
									contact3 = contactField3.k(0L).toULong() as JsonMap
								} else if (contactType3 == Double::class) {
									contact3 = contactField3.e(0.0) as JsonMap
								} else if (contactType3 == Float::class) {
									contact3 = contactField3.f(0.0f) as JsonMap
								} else if (contactType3 == Int::class) {
									contact3 = contactField3.g(0) as JsonMap
								} else if (contactType3 == UInt::class) {
									contact3 = contactField3.g(0).toUInt() as JsonMap
								} else if (contactType3 == JsonArray::class) {
									contact3 = contactField3.o() as JsonMap
								} else if (contactType3 == JsonMap::class) {
									contact3 = contactField3.p() as JsonMap
								} else {
									if (contactType3 != JsonValue::class) {
										val message = TypeMessages.withClassName(JsonMap::class.java, StringBuilder("Invalid type '"),
											"' for field 'contact'")
										throw JsonException(message)
									}
									contact3 = contactField3 as JsonMap
								}
								// The timestamp arrives as text and goes through Timestamps.parse
								// before token and token_expires_in are looked up. Whatever that
								// call does with malformed text therefore happens ahead of those
								// checks.
								val timestampField = contact3.b("channel_association_timestamp")
								if (timestampField != null) {
									// String is expected, so the first branch supplies the text
									// given to Timestamps.parse.
									val timestampType: KClass<*> = String::class
									val timestampText: String
									if (timestampType == String::class) {
										timestampText = timestampField.q()
									} else if (timestampType == CharSequence::class) {
										timestampText = timestampField.q()
									} else if (timestampType == Boolean::class) {
										timestampText = timestampField.d(false) as String
									} else if (timestampType == Long::class) {
										timestampText = timestampField.k(0L) as String
									} else if (timestampType == ULong::class) {
										timestampText = timestampField.k(0L).toULong() as String
									} else if (timestampType == Double::class) {
										timestampText = timestampField.e(0.0) as String
									} else if (timestampType == Float::class) {
										timestampText = timestampField.f(0.0f) as String
									} else if (timestampType == Int::class) {
										timestampText = timestampField.g(0) as String
									} else if (timestampType == UInt::class) {
										timestampText = timestampField.g(0).toUInt() as String
									} else if (timestampType == JsonArray::class) {
										timestampText = timestampField.o() as String
									} else if (timestampType == JsonMap::class) {
										timestampText = timestampField.p() as String
									} else {
										if (timestampType != JsonValue::class) {
											JsonErrors.raise("Invalid type 'String' for field 'channel_association_timestamp'")
											return null
										}
										timestampText = timestampField as String
									}
									val associationTimestamp = Timestamps.parse(timestampText)
									// token and token_expires_in are top-level fields, siblings of
									// contact rather than children of it.
									val tokenField = json.b("token")
									if (tokenField != null) {
										val tokenType: KClass<*> = String::class
										val token: String
										if (tokenType == String::class) {
											token = tokenField.q()
										} else if (tokenType == CharSequence::class) {
											token = tokenField.q()
										} else if (tokenType == Boolean::class) {
											token = tokenField.d(false) as String
										} else if (tokenType == Long::class) {
											token = tokenField.k(0L) as String
										} else if (tokenType == ULong::class) {
											token = tokenField.k(0L).toULong() as String
										} else if (tokenType == Double::class) {
											token = tokenField.e(0.0) as String
										} else if (tokenType == Float::class) {
											token = tokenField.f(0.0f) as String
										} else if (tokenType == Int::class) {
											token = tokenField.g(0) as String
										} else if (tokenType == UInt::class) {
											token = tokenField.g(0).toUInt() as String
										} else if (tokenType == JsonArray::class) {
											token = tokenField.o() as String
										} else if (tokenType == JsonMap::class) {
											token = tokenField.p() as String
										} else {
											if (tokenType != JsonValue::class) {
												JsonErrors.raise("Invalid type 'String' for field 'token'")
												return null
											}
											token = tokenField as String
										}
										// The clock is sampled after the token is read but before
										// token_expires_in is looked up. The expiry is measured
										// from this moment, not from when the response was
										// produced.
										val currentTimeMillis = System.currentTimeMillis()
										val expiresInField = json.b("token_expires_in")
										if (expiresInField != null) {
											// With Long expected, the fourth comparison matches.
											val expiresInType: KClass<*> = Long::class
											val expiresIn: Long
											if (expiresInType == String::class) {
												expiresIn = expiresInField.q() as Long
											} else if (expiresInType == CharSequence::class) {
												expiresIn = expiresInField.q() as Long
											} else if (expiresInType == Boolean::class) {
												expiresIn = expiresInField.d(false) as Long
											} else if (expiresInType == Long::class) {
												expiresIn = expiresInField.k(0L)
											} else if (expiresInType == ULong::class) {
												expiresIn = expiresInField.k(0L).toULong() as Long
											} else if (expiresInType == Double::class) {
												expiresIn = expiresInField.e(0.0) as Long
											} else if (expiresInType == Float::class) {
												expiresIn = expiresInField.f(0.0f) as Long
											} else if (expiresInType == Int::class) {
												expiresIn = expiresInField.g(0) as Long
											} else if (expiresInType == UInt::class) {
												expiresIn = expiresInField.g(0).toUInt() as Long
											} else if (expiresInType == JsonArray::class) {
												expiresIn = expiresInField.o() as Long
											} else if (expiresInType == JsonMap::class) {
												expiresIn = expiresInField.p() as Long
											} else {
												if (expiresInType != JsonValue::class) {
													JsonErrors.raise("Invalid type 'Long' for field 'token_expires_in'")
													return null
												}
												expiresIn = expiresInField as Long
											}
											// token_expires_in is added unscaled to the
											// millisecond clock, so it is treated as a millisecond
											// offset. Example: a value of 3,600,000 read when the
											// clock shows 5,000 gives an expiry of 3,605,000.
											val expiresAt = expiresIn + currentTimeMillis
											// This is the only non-null result. It requires all
											// six lookups to have succeeded, with contact present
											// each of the three times it is fetched.
											return ContactAuthResult(contactId, isAnonymous, associationTimestamp, token, expiresAt)
										}
										// These trailing statements run when the matching lookup
										// returned null. They are nested innermost first, so the
										// last one covers the first field read.
										JsonErrors.raise("Missing required field: 'token_expires_in'")
										return null
									}
									JsonErrors.raise("Missing required field: 'token'")
									return null
								}
								JsonErrors.raise("Missing required field: 'channel_association_timestamp'")
								return null
							}
							JsonErrors.raise("Missing required field: 'contact'")
							return null
						}
						JsonErrors.raise("Missing required field: 'is_anonymous'")
						return null
					}
					JsonErrors.raise("Missing required field: 'contact'")
					return null
				}
				JsonErrors.raise("Missing required field: 'contact_id'")
				return null
			}
			JsonErrors.raise("Missing required field: 'contact'")
			return null
		}
		return null
	}

	/**
	 * The UUID and the target are handed to ExoPlayerDrmSessionManager.a unchanged, and its result
	 * is returned as the handle.
	 */
	override fun acquireExoMediaDrm(uuid: UUID): ExoMediaDrmHandle {
		return ExoPlayerDrmSessionManager.a(target as ExoPlayerDrmSessionManager?, uuid)
	}

	/**
	 * The argument must be a SessionEvent or null; any other type fails the cast before the logger
	 * is reached.
	 */
	override fun apply(o: Any?): Any? {
		return EventGDTLogger.a(target as EventGDTLogger?, o as SessionEvent?)
	}

	/**
	 * A new ActivityBinding is built on every call. The target must be an ActivityHolder whose
	 * host is an Activity, or one of the two casts throws.
	 */
	override fun supply(): Any? {
		val holder = target as ActivityHolder
		return ActivityBinding(holder.host as Activity)
	}

	/**
	 * The target is read as the selector parameters shared by every candidate built here.
	 */
	override fun create(rendererIndex: Int, trackGroup: TrackGroupInfo, formatSupport: IntArray): ImmutableList<TrackCandidate> {
		val parameters = target as SelectorParameters?
		val builder = ImmutableList.builder<TrackCandidate>()
		// One candidate is made per track, in index order, and an empty group gives an empty list.
		// formatSupport is read at the same index, so it needs at least trackGroup.length entries.
		for (trackIndex in 0 until trackGroup.length) {
			builder.add(TrackCandidate(rendererIndex, trackGroup, trackIndex, parameters, formatSupport[trackIndex]))
		}
		return builder.build()
	}

	/**
	 * The string found under "mid", with "" passed as the fallback, goes to the target
	 * ValueCallback. The argument must be an Adobe Event.
	 */
	override fun call(o: Any?) {
		(target as ValueCallback).call(DataReader.optString("mid", "", (o as Event).e))
	}

	/**
	 * The target StringBuilder collects text as the traversal visits nodes, so output order
	 * follows visit order.
	 */
	override fun visit(depth: Int, node: org.jsoup.nodes.j?) {
		val builder = target as StringBuilder
		// The type checks run in order, and the first match appends and returns. A node of any
		// other type, or null, leaves the builder unchanged.
		if (node is org.jsoup.nodes.c) {
			builder.append(node.I())
			return
		}
		if (node is TextBlockNode) {
			builder.append(node.textContent())
			return
		}
		if (node is RawTextNode) {
			builder.append(node.textContent())
		}
	}

	/**
	 * The target fragment is passed to the static DramaLandingFragment.onLandingAction, which
	 * receives it as a nullable reference.
	 */
	override fun onAction() {
		DramaLandingFragment.onLandingAction(target as DramaLandingFragment?)
	}

	/**
	 * Both target and kind are ignored, and each call returns a new DefaultInstance.
	 */
	override fun get(): Any? {
		return DefaultInstance()
	}

	/**
	 * The caption data is written to the outputs held by the target CaptionReader, together with
	 * the presentation time in microseconds.
	 */
	override fun consume(presentationTimeUs: Long, buffer: ByteReader?) {
		CaptionSei.consume(presentationTimeUs, buffer, (target as CaptionReader).outputs)
	}

	/**
	 * The provider is passed on unchanged, together with the target proxy, to
	 * CrashlyticsNativeComponentDeferredProxy.b.
	 */
	override fun handle(provider: Provider<CrashlyticsNativeComponent>) {
		CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy?, provider)
	}

	override fun invoke(o: Any?) {
		// kind decides both how the target is cast and which listener method receives it. Kind 13
		// expects a PlaybackEventListener, and every other kind expects a PlayerEventListener.
		when (kind) {
			13 -> {
				val playbackEvent = target as PlaybackEvent?
				(o as PlaybackEventListener).onEvent(playbackEvent)
				return
			}
			14 -> {
				val cues = target as CueList?
				(o as PlayerEventListener).onCues(cues)
				return
			}
			15 -> {
				// Kind 15 sends the media metadata found in the holder's playback info, not the
				// holder itself.
				val holder = target as PlayerStateHolder
				(o as PlayerEventListener).onMediaMetadataChanged(holder.playbackInfo.mediaMetadata)
				return
			}
			16 -> {
				val metadata = target as MetadataEntries?
				(o as PlayerEventListener).onMetadata(metadata)
				return
			}
			else -> {
				// Any kind other than 13 to 16 lands here, so the video size path is the fallback
				// for unknown values too.
				val videoSize = target as VideoDimensions?
				(o as PlayerEventListener).onVideoSizeChanged(videoSize)
				return
			}
		}
	}

	/**
	 * The target tracker is passed to GFK2Tracker.getStreamPosition, and its Int result, which may
	 * be null, is returned.
	 */
	override fun onCallback(): Int? {
		return GFK2Tracker.getStreamPosition(target as GFK2Tracker?)
	}

	/**
	 * The watcher and its bitmask of unmet requirements go to DownloadManager.b along with the
	 * target.
	 */
	override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, notMetRequirements: Int) {
		DownloadManager.b(target as DownloadManager?, requirementsWatcher, notMetRequirements)
	}

	/**
	 * The VAST result, which may be null, is passed with the target to CreativeModelMakerBids.a.
	 */
	override fun onResult(result: VastExtractorResult?) {
		CreativeModelMakerBids.a(target as CreativeModelMakerBids?, result)
	}

	/**
	 * The target must be a non-null HTMLCreative, unlike the nullable casts in the neighbouring
	 * methods.
	 */
	override fun onVisibilityChanged(result: VisibilityTrackerResult?) {
		(target as HTMLCreative).onVisibilityEvent(result)
	}

	/**
	 * The Brightcove event is passed on, along with the display component stored as target.
	 */
	override fun processEvent(event: com.brightcove.player.event.Event?) {
		ExoPlayerVideoDisplayComponent.a(target as ExoPlayerVideoDisplayComponent?, event)
	}

	@Suppress("UNCHECKED_CAST")
	override fun then(task: Task<Any?>): Any? {
		// Kind 2 treats the target as a SuccessContinuation for CrashlyticsWorker.e. Every other
		// kind treats it as a Task for FirebaseRemoteConfig.e, and in both cases the incoming task
		// goes along.
		when (kind) {
			2 -> return CrashlyticsWorker.e(target as SuccessContinuation<Any?, Any?>?, task)
			else -> return FirebaseRemoteConfig.e(target as Task<Any?>?, task)
		}
	}

	override fun timeUsToTargetTime(timeUs: Long): Long {
		// Kind 21 asks the FLAC metadata object directly. The other two kinds compute the sample
		// index from a sample rate and sample count.
		when (kind) {
			21 -> return (target as FlacStreamMetadata).getSampleNumber(timeUs)
			22 -> {
				val streamInfo = target as FlacStreamDescriptor
				// The time is multiplied by the sample rate before dividing by 1,000,000, so
				// sub-second times keep their precision. The result is clamped to the last valid
				// sample. Example: 2,500,000 µs at 44,100 Hz gives 110,250, which is clamped to
				// 99,999 when totalSamples is 100,000. A negative time clamps to 0.
				return PlayerMath.clamp(timeUs * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L)
			}
			else -> {
				val streamInfo = target as FlacMetadataBlock
				// This uses the same formula as kind 22 but reads a FlacMetadataBlock and clamps
				// with MediaMath instead of PlayerMath.
				return MediaMath.clamp(timeUs * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L)
			}
		}
	}
}
