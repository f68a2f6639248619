/*
 * Runs one job, picked by kind, on a single untyped payload each time invoke is called, so one
 * class can stand in for many small suppliers. Each branch casts payload to the type its kind
 * expects and returns that job's result, or Unit for jobs that only have side effects. The jobs
 * include building serialization descriptors and end-of-input messages, listing class path roots,
 * ordering Algolia hosts, probing window extensions and saving state. Kind and payload must match,
 * since a mismatched payload fails its cast with ClassCastException.
 */
package unnamed

import android.os.Bundle

import androidx.room.RoomDatabase

import com.algolia.client.configuration.CallType
import com.google.firebase.sessions.ProcessDataManagerImpl
import com.google.firebase.sessions.UuidGenerator
import com.valnedor.sg.channel8news.ui.article.PlayVideoActivity
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastFragment

import java.io.File
import java.lang.reflect.Modifier
import java.net.URI
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Callable

import kotlin.jvm.internal.Ref

import kotlinx.serialization.descriptors.SerialDescriptor

import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

// Deferred computation whose work is selected by kind and applied to payload.
class DeferredTask(val payload: Any?, val kind: Int) : Supplier2 {
    /**
     * Nothing is cached, so every call runs the branch again, and side-effect kinds such as 4, 16,
     * 20, 22, 23 and 25 repeat their effects on each invocation.
     */
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> return (payload as coil3.c).a_3.e.value
            // The message is returned as a value, not thrown, and names what the parser still
            // expected when input ran out.
            1 -> return "Unexpected end of input: yet to parse ${(payload as ExpectedValueParser).expectedDescription()}"
            2 -> {
                val serializer = payload as UnitObjectSerializer
                // Builds the object descriptor for kotlin.Unit with no type parameters; element
                // building is delegated to a DispatchFunction2 holding the serializer.
                return SerialDescriptors.buildSerialDescriptor(
                    "kotlin.Unit",
                    StructureKinds.ObjectKind.INSTANCE,
                    arrayOf<SerialDescriptor>(),
                    DispatchFunction2(serializer, 9)
                )
            }
            3 -> {
                val dispatcher = payload as BackDispatcher
                // A new SharedBooleanState is made on every call, so callers never share one
                // instance through this kind.
                return SharedBooleanState(dispatcher)
            }
            4 -> {
                val flow = (payload as androidx.paging.p_2).l
                flow.c(Unit)
                return Unit
            }
            5 -> {
                val opener = payload as androidx.room.coroutines.c
                return opener.a.open(opener.b_4)
            }
            6 -> {
                val parser = payload as ExpectedLiteralParser
                return "Unexpected end of input: yet to parse '${parser.literal}'"
            }
            7 -> return PlayVideoActivity.initLazyValue(payload as PlayVideoActivity)
            8 -> return PodcastFragment.getScreenModeArgument(payload as PodcastFragment)
            9 -> {
                val serializer = payload as PolymorphicValueSerializer
                val descriptor = SerialDescriptors.buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKinds.OpenKind.INSTANCE,
                    arrayOf<SerialDescriptor>(),
                    DispatchFunction2(serializer, 15)
                )
                // The open polymorphic descriptor is wrapped together with the serializer's base
                // class in a ContextualDescriptor.
                val baseClass = serializer.baseClass
                return ContextualDescriptor(descriptor, baseClass)
            }
            10 -> return ProcessDataManagerImpl.c(payload as UuidGenerator)
            11 -> return RealWebSocket.b(payload as RealWebSocket)
            12 -> return RealWebSocket.a(payload as WebSocketWriter)
            13 -> return RealWebSocket.c(payload as Ref.ObjectRef<*>)
            // Mode 0 is Context.MODE_PRIVATE, and the preferences file is looked up by this fixed
            // name on every call.
            14 -> return (payload as com.mixpanel.android.sessionreplay.services.b).a
                .getSharedPreferences("mp_session_replay_prefs", 0)
            15 -> {
                val fileSystem = payload as ClassLoaderFileSystem
                val classLoader = fileSystem.classLoader
                val systemFileSystem = fileSystem.systemFileSystem
                // Class path directories first, then jar files that carry a manifest.
                val resources = classLoader.getResources("")
                // An empty resource name asks the loader for each class path root; only file: URLs
                // become pairs of the system file system and a path, and other protocols are
                // skipped.
                val iterable = Collections.list(resources)
                val directoryEntries = ArrayList<Any?>()
                for (url in iterable) {
                    val pair = if (url.protocol != "file") {
                        null
                    } else {
                        // Goes URL to URI to File; toURI throws URISyntaxException on a malformed
                        // URL, and File(URI) needs a hierarchical file URI.
                        val path = PathFactory.fromFile(FilePath.Companion, File(url.toURI()))
                        Pair(systemFileSystem, path)
                    }
                    if (pair != null) {
                        directoryEntries.add(pair)
                    }
                }
                val manifestResources = classLoader.getResources("META-INF/MANIFEST.MF")
                val manifestUrls = Collections.list(manifestResources)
                val jarEntries = ArrayList<Any?>()
                for (url in manifestUrls) {
                    // Example: "jar:file:/app/lib.jar!/META-INF/MANIFEST.MF" passes the prefix
                    // check, and substring(4, separatorIndex) drops "jar:" and everything from
                    // "!", leaving "file:/app/lib.jar" for URI.create.
                    val s = url.toString()
                    val pair: Pair<*, *>?
                    var separatorIndex = -1
                    pair = if (StringCompare.startsWith(s, "jar:file:", false) &&
                        StringIsBlankUtils.lastIndexOf(0, 6, s, "!").also { separatorIndex = it } != -1
                    ) {
                        // Each jar is opened as a zip file system and paired with ROOT, so it is
                        // searched from its top level; a URL without the prefix or without the
                        // separator yields null and is skipped.
                        val zipFileSystem = ChangedFlagsUtil.openZip(
                            PathFactory.fromFile(FilePath.Companion, File(URI.create(s.substring(4, separatorIndex)))),
                            systemFileSystem,
                            DispatchFunction(24)
                        )
                        val root = ClassLoaderFileSystem.ROOT
                        Pair(zipFileSystem, root)
                    } else {
                        null
                    }
                    if (pair != null) {
                        jarEntries.add(pair)
                    }
                }
                return kotlin.collections.a.c0(directoryEntries, jarEntries)
            }
            16 -> {
                val runnable = payload as Runnable
                // Runs on the calling thread, and any exception from run propagates out of invoke.
                runnable.run()
                return Unit
            }
            17 -> {
                val callable = payload as Callable<*>
                // Returns the callable's result; exceptions thrown by call, checked ones included,
                // propagate unchanged.
                return callable.call()
            }
            18 -> {
                val checker = payload as WindowExtensionsChecker
                // loadClass and getDeclaredMethod throw when the classes or the method are absent,
                // so a boolean comes back only when all three resolve; true needs the exact return
                // type and public visibility.
                val providerClass = checker.classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                val declaredMethod = providerClass.getDeclaredMethod("getWindowExtensions")
                val extensionsClass = checker.classLoader.loadClass("androidx.window.extensions.WindowExtensions")
                return declaredMethod.returnType == extensionsClass && Modifier.isPublic(declaredMethod.modifiers)
            }
            19 -> {
                val holder = payload as SaveableValueHolder
                val saver = holder.saver
                val value = holder.value
                var o: Any? = null
                // A null value goes to the throw helper, and the saver is called only when a value
                // is set.
                if (value != null) {
                    o = saver.save(holder, value)
                } else {
                    ThrowHelpers.throwIllegalArgumentMessage("Value should be initialized")
                }
                return o
            }
            20 -> {
                val provider = (payload as SavedStateProviderHolder).provider
                var o: Bundle? = null
                // Returns null both when no provider is set and when the provider wrote nothing,
                // so an empty bundle is never returned.
                if (provider != null) {
                    kotlin.collections.b.c()
                    val bundle = BundleFactory.bundleOf(Arrays.copyOf(arrayOf<Pair<String, Any?>>(), 0))
                    provider.saveState(bundle)
                    if (!bundle.isEmpty) {
                        o = bundle
                    }
                }
                return o
            }
            21 -> {
                val viewModelStoreHolder = payload as ViewModelStoreHolder
                return androidx.lifecycle.i0.c(viewModelStoreHolder)
            }
            22 -> {
                val owner = payload as RestorableOwner
                owner.lifecycle.a(RestoreObserver(owner))
                return Unit
            }
            23 -> {
                val node = payload as EffectHostNode
                val settings = CoroutineBuilders.currentValueOf(node, ThemedBorderHelper.localSettings)
                // The current settings are recorded even when null; a null value leaves
                // altNestedScroll cleared, otherwise a new effect is built from the settings'
                // context, density, color and padding.
                node.lastDensity = settings
                var effect: androidx.compose.foundation.c? = null
                if (settings != null) {
                    effect = androidx.compose.foundation.c(
                        settings.context,
                        settings.density,
                        settings.color,
                        settings.padding
                    )
                }
                node.altNestedScroll = effect
                return Unit
            }
            24 -> {
                val settings = payload as SearchClientSettings
                val appId = settings.applicationId
                // Dedicated read and write hosts first, then the fallback hosts in random order.
                val primaryHosts = arrayOf(
                    HostConfig(ActionFactory.concat(appId, "-dsn.algolia.net"), CallType.Read, 12),
                    HostConfig(ActionFactory.concat(appId, ".algolia.net"), CallType.Write, 12)
                )
                // Example: applicationId "APP" gives "APP-dsn.algolia.net" for reads, then
                // "APP.algolia.net" for writes, then "APP-1", "APP-2" and "APP-3" on
                // algolianet.com with no call type.
                val collection = CollectionsHelper.listOf(primaryHosts)
                val fallbackHosts = arrayOf(
                    HostConfig(ActionFactory.concat(appId, "-1.algolianet.com"), null, 14),
                    HostConfig(ActionFactory.concat(appId, "-2.algolianet.com"), null, 14),
                    HostConfig(ActionFactory.concat(appId, "-3.algolianet.com"), null, 14)
                )
                val list = CollectionsHelper.mutableListOf(fallbackHosts)
                // shuffle works in place on the mutable copy, so each invoke can yield a new
                // fallback order, while the two primary hosts keep their order.
                Collections.shuffle(list)
                return kotlin.collections.a.c0(collection, list)
            }
            25 -> {
                val animation = payload as androidx.compose.animation.core.e
                val transition = animation.e
                // The duration state value is read as a Number and stored as Long; with no
                // transition the stored duration is 0.
                animation.f_2 = if (transition != null) (transition.durationState.value as Number).toLong() else 0L
                return Unit
            }
            // Kind 26 does nothing and falls through to return the payload itself.
            26 -> {}
            27 -> {
                val descriptor = payload as BuiltSerialDescriptor
                // The hash mixes the descriptor with its type parameters and is computed again on
                // each call.
                return ChangedFlagsUtil.combinedHashCode(descriptor, descriptor.typeParameters)
            }
            28 -> {
                val input = payload as PositionTracker
                val state = input.positionState as MutableValueState<*>
                // A packed pair of NaN floats marks an unspecified position.
                return if ((state.value as PackedOffset).packedValue != 9205357640488583168L &&
                    !PackedOffset.isInvalid((state.value as PackedOffset).packedValue)
                ) input.positionCallback.onPosition((state.value as PackedOffset).packedValue) else null
            }
            else -> {
                // Every kind not listed, negative or above 28, builds the source's query string
                // and compiles it into a statement on the source's database.
                val source = payload as SharedStatementSource
                val s = source.createQuery()
                return (source.database as RoomDatabase).compileStatement(s)
            }
        }
        // Only kind 26 reaches this return.
        return payload
    }
}
