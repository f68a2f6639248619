/*
 * One class serving three unrelated roles depending on the constructor, with its untyped fields
 * reused for each. The asset constructor keeps an executor, callback, ID and file and picks
 * profile version bytes by API level, serving openAssetStream and dispatchEvent. The lookup
 * constructors build a scope with a fresh LinkedHashMap and a parent link, used by
 * withTypeParameters to make child scopes and by findTypeParameter to search upward. The Context
 * constructor keeps the application context, options and default map and extras.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;

public final class TypeContext {
    /**
     * Holds the ID string, a LinkedHashMap, or a default map depending on the constructor;
     * findTypeParameter and withTypeParameters work only with the LinkedHashMap form.
     */
    public final Object typeParameters;
    public final Object executor;
    public final Object file;
    public final Object callback;
    public boolean compressed;
    public Object parent;
    public Object typeMap;
    public Object extras;

    /**
     * The asset manager is not stored; parent and extras stay null, and typeMap is null below API
     * 24, with API 29 and 30 sharing the API 28 bytes.
     */
    public TypeContext(AssetManager assetManager, Executor executor, IndexedUpdateCallback indexedUpdateCallback, String id, File file) {
        this.compressed = false;
        this.executor = executor;
        this.callback = indexedUpdateCallback;
        this.typeParameters = id;
        this.file = file;
        int i = Build.VERSION.SDK_INT;
        byte[] version = i >= 31 ? ProfileVersionBytes.FOR_API_31 : i == 30 || i == 29 || i == 28 ? ProfileVersionBytes.FOR_API_28 : i == 27 ? ProfileVersionBytes.FOR_API_27 : i == 26 ? ProfileVersionBytes.FOR_API_26 : (i == 25 || i == 24) ? ProfileVersionBytes.FOR_API_24 : null;
        this.typeMap = version;
    }

    /**
     * Checks this scope and then each ancestor, so an inner binding hides an outer one with the
     * same key; returns null when no scope has it.
     */
    public Integer findTypeParameter(int i) {
        LinkedHashMap map = (LinkedHashMap) this.typeParameters;
        Integer num = (Integer) map.get(i);
        if (num != null) {
            return num;
        }
        TypeContext typeContext = (TypeContext) this.parent;
        if (typeContext != null) {
            return typeContext.findTypeParameter(i);
        }
        return null;
    }

    /**
     * Returns null both after a compressed-asset failure, which also calls the callback's
     * onCancel, and after any other FileNotFoundException; other IOExceptions propagate to the
     * caller.
     */
    public FileInputStream openAssetStream(AssetManager assetManager, String str) throws IOException {
        try {
            return assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                ((IndexedUpdateCallback) this.callback).onCancel();
                return null;
            }
        }
        return null;
    }

    /**
     * Runs the event asynchronously on the stored executor, which is an Executor only in instances
     * from the asset constructor.
     */
    public void dispatchEvent(int i, Serializable serializable) {
        ((Executor) this.executor).execute(new EventRunnable(this, i, serializable, 2));
    }

    /**
     * The child shares this scope's lookups, compressed flag and list, records this scope as
     * parent and gets its own map and extras; a later parameter with an equal key overwrites an
     * earlier one.
     */
    public TypeContext withTypeParameters(List list) {
        TypeContext typeContext = new TypeContext((NameLookup) this.executor, (TypeLookup) this.callback, (RequirementLookup) this.typeMap, this.compressed, this, (List) this.file);
        for (ProtoBuf$TypeParameter typeParameter : (List<ProtoBuf$TypeParameter>) list) {
            ((LinkedHashMap) typeContext.typeParameters).put(typeParameter.e, typeParameter.d);
        }
        return typeContext;
    }

    /**
     * Bit 5 of the mask (value 32) swaps the list for an empty list, and the parent is null.
     */
    public TypeContext(NameLookup nameLookup, TypeLookup typeLookup, RequirementLookup requirementLookup, boolean z, List list, int i) {
        this(nameLookup, typeLookup, requirementLookup, z, null, (i & 32) != 0 ? EmptyList.INSTANCE : list);
    }

    /**
     * Each scope gets its own empty LinkedHashMap and a new extras store, and the list is kept in
     * the file field.
     */
    public TypeContext(NameLookup nameLookup, TypeLookup typeLookup, RequirementLookup requirementLookup, boolean z, TypeContext typeContext, List list) {
        this.executor = nameLookup;
        this.callback = typeLookup;
        this.typeMap = requirementLookup;
        this.compressed = z;
        this.parent = typeContext;
        this.file = list;
        this.typeParameters = new LinkedHashMap();
        ExtrasFactory.DEFAULT.getClass();
        this.extras = ExtrasStore.create();
    }

    /**
     * Stores the application context of the given one; compressed stays false and parent null.
     */
    public TypeContext(Context context, ContextOptions options) {
        this.executor = context.getApplicationContext();
        this.callback = options;
        this.file = ImmutableList.of();
        this.typeParameters = DefaultTypeMap.INSTANCE;
        this.extras = DefaultExtras.INSTANCE;
    }
}
