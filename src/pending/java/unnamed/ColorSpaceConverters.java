/*
 * Builds once, when the class loads, a map from packed source and destination color space ids to
 * connectors. It holds sRGB to itself through an identity connector, and sRGB to Oklab and back
 * through ColorConnector.
 */
package unnamed;

public abstract class ColorSpaceConverters {
   public static final NodeIntMap converters;

   static {
       StandardColorSpaces.INSTANCE.getClass();
       androidx.compose.ui.graphics.colorspace.a srgb = StandardColorSpaces.SRGB;
       int srgbId = srgb.c;
       RenderIntentCompanion intents = RenderIntents.COMPANION;
       intents.getClass();
       // keys hold the source id in the low six bits and the destination id above them
       int identityKey = srgbId | srgbId << 6;
       ColorConnector.COMPANION.getClass();
       intents.getClass();
       int perceptual = RenderIntents.PERCEPTUAL;
       // The identity connector uses the perceptual render intent.
       IdentityConnector identity = new IdentityConnector(srgb, srgb, perceptual);
       int sourceId = srgb.c;
       androidx.compose.ui.graphics.colorspace.a oklab = StandardColorSpaces.OKLAB;
       // Same packing as above, e.g. source id 3 and destination id 5 give 5 << 6 | 3 = 323. A
       // source id must stay below 64 so it does not spill into the destination bits.
       int toOklabKey = oklab.c << 6 | sourceId;
       ColorConnector toOklab = new ColorConnector(srgb, oklab, 0);
       int fromOklabKey = sourceId << 6 | oklab.c;
       ColorConnector fromOklab = new ColorConnector(oklab, srgb, 0);
       NodeIntMap empty = IntMaps.EMPTY;
       NodeIntMap map = new NodeIntMap(null);
       map.put(identityKey, identity);
       map.put(toOklabKey, toOklab);
       map.put(fromOklabKey, fromOklab);
       converters = map;
   }
}
