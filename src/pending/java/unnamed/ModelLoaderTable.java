/*
 * Keeps a registry of loader entries and builds loaders on demand. An entry matches when its raw
 * type accepts the requested model class and its target type accepts the requested data class.
 * Each loader is built by the entry's factory, which receives this table, so a factory can ask for
 * nested loaders while the outer call is still running. inUseEntries marks entries that are
 * mid-build so those nested requests skip them instead of recursing, and Java's reentrant lock
 * lets the nested synchronized calls proceed on the same thread.
 */
package unnamed;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ModelLoaderTable {
    public static final CombinedLoaderFactory DEFAULT_MULTI_FACTORY = new CombinedLoaderFactory();
    public static final NoOpModelLoader EMPTY_LOADER = new NoOpModelLoader();
    public final ArrayList entries = new ArrayList();
    public final TabItemViewHolder config;
    public final HashSet inUseEntries = new HashSet();
    public final CombinedLoaderFactory multiFactory;

    public ModelLoaderTable(TabItemViewHolder tabItemViewHolder) {
        CombinedLoaderFactory defaultFactory = DEFAULT_MULTI_FACTORY;
        this.config = tabItemViewHolder;
        this.multiFactory = defaultFactory;
    }

    public ModelDataLoader build(TypeAdapterEntry typeAdapterEntry) {
        ModelDataLoader loader = typeAdapterEntry.factory.createLoader(this);
        NullChecks.checkNotNull(loader, "Argument must not be null");
        return loader;
    }

    /**
     * The result depends on the match count: two or more loaders are merged into one
     * MergedModelLoader, and exactly one is returned as is. With none, the method throws
     * NoModelLoaderAvailableException, unless an entry was skipped for being mid-build, in which
     * case it returns the no-op loader.
     */
    public synchronized ModelDataLoader buildLoader(Class<?> modelClass, Class<?> dataClass) {
        try {
            // Set when an entry is skipped because it is already being built.
            boolean skippedEntry = false;
            ArrayList arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                TypeAdapterEntry typeAdapterEntry = (TypeAdapterEntry) it.next();
                if (this.inUseEntries.contains(typeAdapterEntry)) {
                    skippedEntry = true;
                } else {
                    Class entryModelClass = typeAdapterEntry.rawType;
                    if (entryModelClass.isAssignableFrom(modelClass)) {
                        Class entryDataClass = typeAdapterEntry.targetType;
                        if (entryDataClass.isAssignableFrom(dataClass)) {
                            // The entry is marked just before its build and unmarked just after,
                            // so it counts as in use only while its own factory runs.
                            this.inUseEntries.add(typeAdapterEntry);
                            arrayList.add(build(typeAdapterEntry));
                            this.inUseEntries.remove(typeAdapterEntry);
                        }
                    }
                }
            }
            if (arrayList.size() > 1) {
                return new MergedModelLoader(2, arrayList, this.config);
            }
            if (arrayList.size() == 1) {
                return (ModelDataLoader) arrayList.get(0);
            }
            if (!skippedEntry) {
                throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
            }
            return EMPTY_LOADER;
        } catch (Throwable throwable) {
            // Any failure wipes all in-use marks, since an exception thrown mid-build would
            // otherwise leave entries marked and hide them from later calls.
            this.inUseEntries.clear();
            throw throwable;
        }
    }

    public synchronized ArrayList getLoaders(Class modelClass) {
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                TypeAdapterEntry typeAdapterEntry = (TypeAdapterEntry) it.next();
                if (!this.inUseEntries.contains(typeAdapterEntry) && typeAdapterEntry.rawType.isAssignableFrom(modelClass)) {
                    this.inUseEntries.add(typeAdapterEntry);
                    arrayList.add(build(typeAdapterEntry));
                    this.inUseEntries.remove(typeAdapterEntry);
                }
            }
            return arrayList;
        } catch (Throwable throwable) {
            this.inUseEntries.clear();
            throw throwable;
        }
    }

    /**
     * Lists each distinct target type whose entry accepts the model class, in entry order, and
     * unlike the two builders it ignores in-use marks.
     */
    public synchronized ArrayList getDataClasses(Class modelClass) {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            TypeAdapterEntry typeAdapterEntry = (TypeAdapterEntry) it.next();
            Class dataClass = typeAdapterEntry.targetType;
            if (!arrayList.contains(dataClass) && typeAdapterEntry.rawType.isAssignableFrom(modelClass)) {
                arrayList.add(dataClass);
            }
        }
        return arrayList;
    }
}
