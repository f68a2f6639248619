/*
 * Groups unrelated callbacks and static helpers in one class: an apiLevel value that each
 * constructor sets, menu callbacks that do nothing, a result logger, a SHA-256 digest factory, a
 * null-tolerant iterable conversion, cache-path builders under an aepsdkcache folder, a base64
 * image data URL decoder and a fixed index-to-size table. Instances hold no state besides the
 * final apiLevel, and none of the static helpers read it.
 */
package unnamed;

import android.util.Base64;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.urbanairship.UALog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;

import kotlin.collections.EmptyList;

public final class MediaHelper implements MenuCallback, ResultCallback, Transformer, Converter, Decoder, Mapper, ViewBinding, Resolver, Handler, Factory, Provider, Visitor, Loader {
    
    public static final MediaHelper EMPTY;
    public static final MediaHelper DEFAULT;
    
    static {
        // Both shared instances use the int constructor with 0, so DEFAULT and EMPTY carry the
        // same apiLevel but are distinct objects.
        DEFAULT = new MediaHelper(0);
        EMPTY = new MediaHelper(0);
    }
    
    public MediaHelper(Screen screen, FragmentManager fragmentManager) {
        super();
        // The screen and fragment manager are not kept; this constructor only records apiLevel 18.
        this.apiLevel = 18;
    }
    
    @Override
    public boolean onMenuItemSelected(MenuContainer menu, MenuItem menuItem) {
        return false;
    }
    
    @Override
    public void onMenuModeChange(MenuContainer menu) {
    }
    
    @Override
    public void onResult(Object object) {
        // The result is cast to Boolean, so any other type throws ClassCastException before
        // anything is logged.
        UALog.v("Finished processing notification intent with result %s.", (Boolean) object);
    }
    
    @Override
    public Object createDigest() {
        try {
            // A fresh SHA-256 MessageDigest is wrapped on each call, so callers never share digest
            // state.
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        }
        catch (final NoSuchAlgorithmException e) {
            // The missing-algorithm exception is handed to ThrowingHelpers.throwRuntime; the null
            // return is reached only if that call returns normally.
            ThrowingHelpers.throwRuntime(e);
            return null;
        }
    }
    
    @Override
    public Iterable toIterable(final Object o) {
        final CollectionSource collectionSource = (CollectionSource)o;
        // A null source, or a source whose collection is null, gives the shared empty list instead
        // of null.
        if (collectionSource != null) {
            final Collection list = collectionSource.getCollection();
            if (list != null) {
                return (Iterable)list;
            }
        }
        return EmptyList.INSTANCE;
    }
    
    public static boolean areNonEmpty(String s, final String s2) {
        // True only when neither string is empty according to TextHelper.isEmpty; if either one is
        // empty the result is false.
        return !TextHelper.isEmpty(s) && !TextHelper.isEmpty(s2);
    }
    
    // <cache dir>/aepsdkcache/<str>/<hash of formatStr>
    public static String buildCachePath(final String str, final String formatStr) {
        // Returns null when either part is empty, so callers must check before they use the path.
        if (!areNonEmpty(str, formatStr)) {
            return null;
        }
        // Only formatStr is hashed; str stays readable as the folder name.
        final String hash = HashHelper.hash(formatStr);
        final StringBuilder builder = new StringBuilder();
        builder.append(((ServiceLocator.Holder) null).instance.deviceInfo.getApplicationCacheDir().getPath());
        final String separator = File.separator;
        AppendHelper.append(builder, separator, "aepsdkcache", separator, str);
        return JoinHelper.finish(builder, separator, hash);
    }
    
    /**
     * Accepts only strings that start with data:image and whose part before the first comma ends
     * in ;base64. For example, data:image/png;base64,<payload> decodes the payload into bytes. A
     * null string throws NullPointerException at startsWith.
     */
    public static ByteArrayInputStream decodeDataUrl(final String s) {
        if (s.startsWith("data:image")) {
            // 44 is the character code for a comma, which splits the header from the payload.
            final int index = s.indexOf(44);
            if (index == -1) {
                // Each rejection goes through ThrowHelpers.throwIllegalArgumentMessage; the null
                // returns follow only if that call returns.
                ThrowHelpers.throwIllegalArgumentMessage("Missing comma in data URL.");
                return null;
            }
            if (s.substring(0, index).endsWith(";base64")) {
                // Flag 0 is Base64.DEFAULT. Payload text that is not valid base64 makes
                // Base64.decode throw IllegalArgumentException.
                return new ByteArrayInputStream(Base64.decode(s.substring(index + 1), 0));
            }
            ThrowHelpers.throwIllegalArgumentMessage("Not a base64 image data URL.");
            return null;
        }
        else {
            ThrowHelpers.throwIllegalArgumentMessage("Not a valid image data URL.");
            return null;
        }
    }
    
    public static String getMetadataPath(String format, final String formatStr) {
        // Checked here because buildCachePath returns null for the same inputs, and concatenating
        // that null would give the string null_metadata.txt.
        if (!areNonEmpty(format, formatStr)) {
            return null;
        }
        // Adds _metadata.txt to the end of the cache path, so an entry's metadata path sits beside
        // its data path in the same folder.
        return buildCachePath(format, formatStr) + "_metadata.txt";
    }
    
    /**
     * Maps a fixed set of index values to constant sizes; 6 and 18 share one value, as do 8 and
     * 30. Any other index, for example 0 or 13, reaches Checks.unreachable, and 0 is returned only
     * if that call returns.
     */
    public static int getSizeForIndex(final int n) {
        switch (n) {
            case 5: {
                return 80000;
            }
            case 7: {
                return 192000;
            }
            case 14: {
                return 3062500;
            }
            case 8:
            case 30: {
                return 2250000;
            }
            case 9: {
                return 40000;
            }
            case 16: {
                return 256000;
            }
            case 6:
            case 18: {
                return 768000;
            }
            case 12: {
                return 7000;
            }
            case 17: {
                return 336000;
            }
            case 15: {
                return 8000;
            }
            case 10: {
                return 100000;
            }
            case 11: {
                return 16000;
            }
            case 20: {
                return 63750;
            }
            default: {
                Checks.unreachable();
                return 0;
            }
        }
    }
    
    public MediaHelper(int apiLevel) {
        // The given level is stored as is, with no range check.
        this.apiLevel = apiLevel;
    }
    
    public MediaHelper(Host host) {
        // The host is not kept; only apiLevel 23 is recorded.
        this.apiLevel = 23;
    }
    
    /**
     * Set exactly once, by whichever of the three constructors runs.
     */
    public final int apiLevel;
}
