/*
 * Reads float attributes from a TypedArray while tracking the XML element being parsed. It ORs
 * each array's changing-configuration flags into config, so the caller learns which configuration
 * changes affect the result. Equality and hashing use only the parser and config; the stack is
 * left out of both.
 */
package unnamed;

import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public final class AndroidVectorParser {
   public final XmlPullParser xmlParser;
   public int config;
   public final ParserStack stack;

   public AndroidVectorParser(XmlResourceParser parser) {
      this.xmlParser = parser;
      this.config = 0;
      this.stack = new ParserStack();
   }

   /**
    * Keeps the caller's default unless the parser's current element has the named attribute. The
    * array's changing configurations are merged even when the default is returned.
    */
   public final float readFloat(TypedArray array, String name, int index, float value) {
      if (XmlAttributes.hasAttribute(this.xmlParser, name)) {
         value = array.getFloat(index, value);
      }

      this.addConfig(array.getChangingConfigurations());
      return value;
   }

   /**
    * Bits only accumulate, e.g. config 0x1 then flags 0x4 gives 0x5.
    */
   public final void addConfig(int flags) {
      this.config |= flags;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AndroidVectorParser)) {
         return false;
      } else {
         AndroidVectorParser that = (AndroidVectorParser)other;
         if (!EqualityUtil.areEqual(this.xmlParser, that.xmlParser)) {
            return false;
         } else {
            return this.config == that.config;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.xmlParser.hashCode();
      return hash * 31 + Integer.hashCode(this.config);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AndroidVectorParser(xmlParser=");
      builder.append(this.xmlParser);
      builder.append(", config=");
      return StringBuilders.appendAndClose(builder, this.config, ')');
   }
}
