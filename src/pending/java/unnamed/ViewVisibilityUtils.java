/*
 * Static helpers. getInvisibilityReason reports why a view is not visible. The other two build an
 * EmojiMetadataRepo that reuses the parent's components and computes its metadata lazily, without
 * synchronization.
 */
package unnamed;

import android.view.View;

import kotlin.LazyThreadSafetyMode;

public abstract class ViewVisibilityUtils {
   // Returns why the view is not visible, or null when it is.
   public static String getInvisibilityReason(final View view) {
      if (!view.isAttachedToWindow()) {
         return "notAttached";
      } else {
         // Checks run in order: detachment first, then GONE (8), INVISIBLE (4), then alpha. For
         // example, an attached VISIBLE view with alpha 0 gives viewAlphaZero.
         int visibility = view.getVisibility();
         String reason = "viewNotVisible";
         if (visibility != 8) {
            if (visibility != 4) {
               // Any visibility value other than the three standard ones falls back to
               // viewNotVisible.
               if (visibility != 0) {
                  return reason;
               } else if (view.getAlpha() == 0.0F) {
                  reason = "viewAlphaZero";
                  return reason;
               } else {
                  return null;
               }
            } else {
               reason = "viewInvisible";
               return reason;
            }
         } else {
            reason = "viewGone";
            return reason;
         }
      }
   }

   // Bit 1 of the mask means the owner was left at its default (null).
   public static EmojiMetadataRepo createChild(final EmojiMetadataRepo repo, final ValueMarker marker, kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a owner, final int mask) {
      if ((mask & 2) != 0) {
         owner = null;
      }

      // LazyThreadSafetyMode.NONE computes the value on first access without locking, so
      // concurrent first reads from several threads may each run the supplier.
      Lazy2 lazy = kotlin.b.b(LazyThreadSafetyMode.NONE, new IndexedSupplier(4, repo, marker));
      RepoComponents components = (RepoComponents)repo.components;
      // With an owner, a ScopedParameterResolver wraps the repo, the marker and the owner;
      // otherwise the parent's resolver is reused as is.
      ParameterResolver resolver = owner != null ? new ScopedParameterResolver(repo, marker, owner, 0) : (ParameterResolver)repo.resolver;
      return new EmojiMetadataRepo(components, resolver, lazy);
   }

   public static final EmojiMetadataRepo withExtras(EmojiMetadataRepo repo, final MetadataSet extras) {
      // Empty extras return the same repo instance rather than a new one.
      if (extras.isEmpty()) {
         return repo;
      } else {
         RepoComponents components = (RepoComponents)repo.components;
         ParameterResolver resolver = (ParameterResolver)repo.resolver;
         // The child keeps the parent's components and resolver; only the lazily built metadata
         // takes in the extras.
         Lazy2 lazy = kotlin.b.b(LazyThreadSafetyMode.NONE, new IndexedSupplier(5, repo, extras));
         return new EmojiMetadataRepo(components, resolver, lazy);
      }
   }
}
