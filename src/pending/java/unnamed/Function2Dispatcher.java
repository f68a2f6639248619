/*
 * One two-argument callable with six behaviours, chosen by mode. The receiver and both arguments
 * are cast to the types that mode expects, so a mismatched receiver or argument throws
 * ClassCastException. Modes 3 and 4 and the default (any other mode value) turn a packed size into
 * a packed offset, with the horizontal value in the high 32 bits and the vertical value in the low
 * 32 bits.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import com.valnedor.sg.channel8news.content.model.TtsCategoryItem;
import com.valnedor.sg.channel8news.ui.main.home.adapter.TtsCategoryModuleVH;

import java.util.List;

public final class Function2Dispatcher implements Function2Base {
   public final int mode;
   public final Object receiver;

   public Function2Dispatcher(Object receiver, int mode) {
      this.mode = mode;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.mode) {
         case 0:
            return TtsCategoryModuleVH.access$onCategoryClick((TtsCategoryModuleVH)this.receiver, (TtsCategoryItem)first, (Integer)second);
         case 1: {
            io.ktor.http.a builder = (io.ktor.http.a)this.receiver;
            String name = (String)first;
            List values = (List)second;
            // Passes the name and the values list unchanged to the builder's field, then returns
            // Unit.
            builder.i.c(name, (Iterable)values);
            return Unit.INSTANCE;
         }
         case 2: {
            HeaderAppender appender = (HeaderAppender)this.receiver;
            String headerName = (String)first;
            List headerValues = (List)second;
            // Content-Length and Content-Type are dropped: the call returns without appending
            // them.
            if ("Content-Length".equals(headerName)) {
               return Unit.INSTANCE;
            } else if ("Content-Type".equals(headerName)) {
               return Unit.INSTANCE;
            } else {
               if (HttpHeaderSets.separateValueHeaders.contains(headerName)) {
                  // These headers are sent once per value instead of joined.
                  for (String value : (List<String>)headerValues) {
                     appender.invoke(headerName, value);
                  }
               } else {
                  // Cookie uses "; " as its separator and every other header uses ",". The values
                  // and the separator go to a helper, and its result is appended as a single
                  // value.
                  String separator = "Cookie".equals(headerName) ? "; " : ",";
                  appender.invoke(headerName, kotlin.collections.a.T((Iterable)headerValues, separator, null, null, null, 62));
               }

               return Unit.INSTANCE;
            }
         }
         case 3: {
            HorizontalBias bias = (HorizontalBias)this.receiver;
            PackedSize size = (PackedSize)first;
            LayoutDirection direction = (LayoutDirection)second;
            // The vertical part stays zero. For example, if align returns 25, packed is 25 << 32 =
            // 107374182400, which is 25 across and 0 down.
            long packed = (long)bias.align(0, (int)(size.packedValue >> 32), direction) << 32;
            return new PackedOffset(packed);
         }
         case 4: {
            VerticalBias bias = (VerticalBias)this.receiver;
            PackedSize size = (PackedSize)first;
            // The mask stops a negative aligned value from sign-extending into the high half: -1
            // becomes 4294967295, so the horizontal part stays 0.
            long packed = bias.align(0, (int)(size.packedValue & 4294967295L)) & 4294967295L;
            return new PackedOffset(packed);
         }
         default: {
            OffsetAligner aligner = (OffsetAligner)this.receiver;
            PackedSize size = (PackedSize)first;
            LayoutDirection direction = (LayoutDirection)second;
            // Aligns the whole packed size in one call, starting from a zero packed offset.
            long packed = aligner.align(0L, size.packedValue, direction);
            return new PackedOffset(packed);
         }
      }
   }
}
