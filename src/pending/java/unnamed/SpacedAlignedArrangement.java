/*
 * Places children one after another with a fixed gap, then shifts the whole block by an optional
 * alignment when space is left over. When rtlMirror is set and the layout is right-to-left, it
 * lays children out from the far end backwards. Positions and gaps are clamped so no child starts
 * before 0 or ends past totalSize. Equality, hashing and toString use the space, the mirror flag
 * and the alignment.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class SpacedAlignedArrangement implements VerticalArrangement, ArrangementAlignment {
   public final float space;
   public final boolean rtlMirror;
   public final AlignmentSpec alignment;
   public final float spacing;

   public SpacedAlignedArrangement(float space, boolean rtlMirror, AlignmentSpec alignment) {
      this.space = space;
      this.rtlMirror = rtlMirror;
      this.alignment = alignment;
      this.spacing = space;
   }

   @Override
   public final float getSpacing() {
      return this.spacing;
   }

   @Override
   public final void arrange(PixelDensity density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
      // With no children, outPositions is left untouched.
      if(sizes.length != 0) {
         int spacePx = density.roundToPx(this.space);
         // Only mirrored arrangements reverse; an absolute one keeps left-to-right order in RTL
         // layouts too.
         boolean reversed = this.rtlMirror && layoutDirection == LayoutDirection.Rtl;

         int remaining;
         if(reversed) {
            int position = totalSize;
            int lastSpace = 0;

            for(int index = 0; index < sizes.length; ++index) {
               // Each child is placed to end at the running position, clamped at 0, and the gap
               // before it shrinks when less than spacePx of room is left.
               outPositions[index] = Math.max(0, position - sizes[index]);
               lastSpace = Math.min(spacePx, outPositions[index]);
               position = outPositions[index] - lastSpace;
            }

            // The position ends one gap before the last child placed, so adding that gap back
            // gives the free space at the start. With totalSize 100, sizes 20 and 30 and a gap of
            // 10, the positions are 80 and 40, the position ends at 30, and remaining is 40.
            remaining = position + lastSpace;
         } else {
            int position = 0;
            int lastSpace = 0;
            int index = 0;

            for(int size : sizes) {
               // Each child starts at the running position but no later than totalSize minus its
               // size, and the gap after it shrinks to fit the room left.
               outPositions[index] = Math.min(position, totalSize - size);
               lastSpace = Math.min(spacePx, totalSize - outPositions[index] - size);
               position = outPositions[index] + size + lastSpace;
               ++index;
            }

            // Removes the trailing gap, which does not lie between children. With totalSize 100,
            // sizes 20 and 30 and a gap of 10, the positions are 0 and 30, the position ends at
            // 70, and remaining is 100 - 60 = 40.
            remaining = totalSize - (position - lastSpace);
         }

         AlignmentSpec alignment = this.alignment;
         if(alignment != null && remaining > 0) {
            int offset = alignment.align(remaining, layoutDirection);
            if(reversed) {
               // In reversed mode the block already sits at the far end, so the offset is measured
               // from there by subtracting remaining. With remaining 40 and an alignment offset of
               // 20, every child shifts by -20.
               offset -= remaining;
            }

            // A zero offset skips the pass over outPositions.
            if(offset != 0) {
               for(int index = 0; index < outPositions.length; ++index) {
                  outPositions[index] += offset;
               }

            }
         }
      }
   }

   @Override
   public final void arrange(PixelDensity density, int totalSize, int[] sizes, int[] outPositions) {
      // Without a layout direction, left-to-right is assumed, so mirroring never applies on this
      // path.
      this.arrange(density, totalSize, sizes, LayoutDirection.Ltr, outPositions);
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof SpacedAlignedArrangement) {
            SpacedAlignedArrangement arrangement = (SpacedAlignedArrangement)other;
            if(ThemeTokens.areEqual(this.space, arrangement.space) && this.rtlMirror == arrangement.rtlMirror && Equality.areEqual(this.alignment, arrangement.alignment)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      ColorTokens tokens = ThemeTokens.DEFAULT;
      // Mixes the space hash and the mirror flag through HashCombiner, then adds the alignment
      // hash, using 0 when there is no alignment.
      int result = HashCombiner.combine(Float.hashCode(this.space) * 31, 31, this.rtlMirror);
      AlignmentSpec alignment = this.alignment;
      int alignmentHash;
      if(alignment == null) {
         alignmentHash = 0;
      } else {
         alignmentHash = alignment.hashCode();
      }

      return result + alignmentHash;
   }

   @Override
   public final String toString() {
      String prefix;
      // Non-mirrored arrangements describe themselves with the "Absolute" prefix.
      if(this.rtlMirror) {
         prefix = "";
      } else {
         prefix = "Absolute";
      }

      return prefix + "Arrangement#spacedAligned(" + ThemeTokens.format(this.space) + ", " + this.alignment + ')';
   }
}
