/*
 * Keeps saved state per key and lets composed content reach a registry for that key. The first
 * time provide runs for a key, it checks the key type and wraps the stored map for that key in a
 * RegistryWrapper inside a RegistryHolder. It then remembers the holder and provides it through
 * two composition locals. A disposable effect built from this store, the key and the holder is
 * remembered alongside it. removeState clears a key from holder first and falls back to states.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class SaveableStateStore implements SaveableStateOwner {

  public static final Companion Companion = new Companion(0);

  public static final MultiTypeHolder2 stateSaver;

  /**
   * Restored state maps by key: either the map passed to the constructor or a new empty
   * LinkedHashMap. They are read in provide and dropped in removeState.
   */
  public final Map states;
  public final RegistryMap holder;
  /**
   * Decides whether a key's type is supported; the same instance is handed to every
   * RegistryWrapper.
   */
  public final DispatchFunction2 keyValidator;
  public StateRegistry registry;

  public SaveableStateStore() {
    this(0);
  }

  /**
   * The int argument is ignored; this only supplies an empty LinkedHashMap.
   */
  public SaveableStateStore(int i) {
    this(new LinkedHashMap());
  }

  public SaveableStateStore(Map map) {
    this.states = map;
    this.holder = RegistryMaps.create();
    this.keyValidator = new DispatchFunction2(this, 23);
  }

  @Override
  public final void removeState(Object obj) {
    // A key found in holder is removed only there; states loses the key only when holder had no
    // entry for it (remove returned null).
    if (this.holder.remove(obj) == null) {
      this.states.remove(obj);
    }
  }

  @Override
  public final void provide(Object obj, androidx.compose.runtime.internal.a content, ComposerState composerState, int changed) {
    ComposerStateImpl composer = (ComposerStateImpl) composerState;
    composer.startRestartGroup(533563200);
    int dirty;
    // Bits 2 and 4 of changed describe the key. If the caller set neither, changed(obj) gives 4
    // when the key differs and 2 when it is the same. Bits 16/32 and 128/256 do the same for
    // content and for this store.
    if ((changed & 6) == 0) {
      dirty = (composer.changed(obj) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 48) == 0) {
      dirty |= composer.changed(content) ? 32 : 16;
    }
    if ((changed & 384) == 0) {
      dirty |= composer.changed(this) ? 256 : 128;
    }

    // The mask 147 keeps bit 1 plus the three "same" bits. The result equals 146 only when all
    // three inputs are unchanged and bit 1 is clear. Example: a changed key gives 4|16|128, masked
    // to 144, so the body runs.
    if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
      CompositionLocalKey compositionLocalKey = CompositionLocals.rootKey;
      // Keying the reusable group by obj ties the remembered holder below to this particular key.
      composer.startReusableGroup(obj);
      Object remembered = composer.rememberedValue();
      ComposerState.Companion.getClass();
      ComposerEmptySlot.Empty empty = ComposerEmptySlot.EMPTY;
      if (remembered == empty) {
        DispatchFunction2 validator = this.keyValidator;
        // An unsupported key type is reported through throwIllegalArgumentFor with a message
        // naming the key; provide then returns without providing any locals.
        if (!((Boolean) validator.invoke(obj)).booleanValue()) {
          ThrowHelpers.throwIllegalArgumentFor(ActionFactory.surround(obj, "Type of the key ", " is not supported. On Android you can only use types which can be stored inside the Bundle."));
          return;
        }
        // The map is null when no state was restored for this key, and the wrapper receives that
        // null as is.
        Map map = (Map) this.states.get(obj);
        ViewLocalKey viewLocalKey = SaveableLocals.registryLocal;
        RegistryWrapper wrapper = new RegistryWrapper(map, validator);
        RegistryHolder created = new RegistryHolder(wrapper);
        composer.updateRememberedValue(created);
        remembered = created;
      }
      ProvidedLocal[] providedLocals = new ProvidedLocal[2];
      RegistryHolder registryHolder = (RegistryHolder) remembered;
      // The same holder is provided under both the registry local and the saved-state registry
      // owner local.
      providedLocals[0] = SaveableLocals.registryLocal.provides(registryHolder);
      providedLocals[1] = SavedStateRegistryOwnerLocal.LocalSavedStateRegistryOwner.provides(registryHolder);
      // (dirty & 112) passes content's change bits on to LocalProviders, with 8 set as well.
      LocalProviders.provide(providedLocals, content, composer, (dirty & 112) | 8);
      UnitValue unit = UnitValue.INSTANCE;
      // The non-short-circuit | makes changed run for all three values every time, keeping the
      // composer's slot reads in the same order on each pass.
      boolean invalid = composer.changed(this) | composer.changed(obj) | composer.changed(registryHolder);
      Object effect = composer.rememberedValue();
      // A new EffectCallback replaces the remembered one when the store, key or holder changed, or
      // when none is stored yet.
      if (invalid || effect == empty) {
        effect = new EffectCallback(this, 20, obj, registryHolder);
        composer.updateRememberedValue(effect);
      }
      EffectHelper.disposableEffect(unit, (Function1) effect, composer);
      // 结束可复用的分组
      if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
        composer.reusingGroup = -1;
        composer.reusing = false;
      }
      composer.end(false);
    } else {
      composer.skipToGroupEnd();
    }
    // endRestartGroup returns null when no restart scope is needed; otherwise the scope gets a
    // RestartLambda capturing this store, the key, content and the original changed flags.
    RestartScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateBlock = new RestartLambda(this, obj, content, changed, 10);
    }
  }

  static {
    DispatchCallback dispatchCallback = new DispatchCallback(28);
    final DispatchFunction dispatchFunction = new DispatchFunction(25);
    // stateSaver is built once, when the class loads, from a DispatchCallback and a
    // DispatchFunction.
    stateSaver = new MultiTypeHolder2(12, dispatchCallback, dispatchFunction);
  }

  public static final class Companion {
    public Companion(int i) {
      this();
    }

    private Companion() {}
  }
}
