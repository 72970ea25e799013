/*
 * Resolves color state lists and drawables for a Context. On API 23 and later it asks the Context
 * directly. On older APIs it uses a per-Context cache keyed by resource id, whose entries hold
 * only while the Configuration equals the one recorded when they were cached. On a cache miss it
 * inflates the color XML itself, unless the resource is a plain color. When that yields nothing,
 * it falls back to ContextCompat.
 */
package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;

public abstract class ResourceColors {
    private static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    /**
     * The WeakHashMap lets a Context and its cached entries be dropped once nothing else
     * references that Context.
     */
    private static final WeakHashMap<Context, SparseArray<ColorStateEntry>> colorStateCache = new WeakHashMap<>(0);
    /**
     * Every read and write of colorStateCache holds this lock, because neither WeakHashMap nor
     * SparseArray synchronizes itself.
     */
    private static final Object cacheLock = new Object();

    private static void cacheColorStateList(@NonNull Context context, int resId, @NonNull ColorStateList list) {
        synchronized (cacheLock) {
            SparseArray<ColorStateEntry> entries = colorStateCache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                colorStateCache.put(context, entries);
            }
            // The configuration in force now is stored with the list so later lookups can detect a
            // change.
            entries.append(resId, new ColorStateEntry(list, context.getResources().getConfiguration()));
        }
    }

    @Nullable
    private static ColorStateList getCachedColorStateList(@NonNull Context context, int resId) {
        synchronized (cacheLock) {
            SparseArray<ColorStateEntry> entries = colorStateCache.get(context);
            if (entries != null && entries.size() > 0) {
                ColorStateEntry entry = entries.get(resId);
                if (entry != null) {
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.colors;
                    }
                    // A changed configuration, such as after a rotation or a theme change, makes
                    // the entry stale, so it is removed and the caller reloads.
                    entries.remove(resId);
                }
            }
            return null;
        }
    }

    @Nullable
    public static ColorStateList getColorStateList(@NonNull Context context, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        } else {
            ColorStateList list = getCachedColorStateList(context, resId);
            if (list != null) {
                return list;
            } else {
                // This is null for plain color values or failed inflation, and those cases go to
                // ContextCompat below.
                list = loadColorStateList(context, resId);
                if (list != null) {
                    cacheColorStateList(context, resId, list);
                    return list;
                } else {
                    return androidx.core.content.ContextCompat.getColorStateList(context, resId);
                }
            }
        }
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    @NonNull
    private static TypedValue getTypedValue() {
        // One TypedValue per thread is reused, so concurrent lookups never share an instance.
        TypedValue tv = typedValueCache.get();
        if (tv == null) {
            tv = new TypedValue();
            typedValueCache.set(tv);
        }
        return tv;
    }

    @Nullable
    private static ColorStateList loadColorStateList(@NonNull Context context, int resId) {
        if (isColorResource(context, resId)) {
            // A plain color int has no XML to parse, so null hands it on to the fallback.
            return null;
        } else {
            Resources r = context.getResources();
            XmlResourceParser parser = r.getXml(resId);

            try {
                return ColorStateListInflaterCompat.createFromXml(r, parser, context.getTheme());
            } catch (Exception e) {
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
                return null;
            } finally {
                // The parser is closed on success and on failure alike.
                parser.close();
            }
        }
    }

    private static boolean isColorResource(@NonNull Context context, int resId) {
        Resources r = context.getResources();
        TypedValue value = getTypedValue();
        // resolveRefs set to true follows references to the final value before its type is
        // checked.
        r.getValue(resId, value, true);
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    private static class ColorStateEntry {
        final ColorStateList colors;
        final Configuration configuration;

        ColorStateEntry(@NonNull ColorStateList colors, @NonNull Configuration configuration) {
            this.colors = colors;
            this.configuration = configuration;
        }
    }
}
