/*
 * A supplier whose index picks what invoke returns. Indices 0 to 9 give serializers, 10 to 28 give
 * state objects from the fast-card, live-blog and category compose helpers, and every other index
 * gives the fragment state. The only field is the index, so each result depends only on the index
 * and on the factories it calls.
 */
package unnamed;

import com.algolia.client.model.recommend.AroundPrecisionSerializer;
import com.algolia.client.model.recommend.AroundRadiusSerializer;
import com.algolia.client.model.recommend.FallbackParams;
import com.algolia.client.model.recommend.InsideBoundingBoxSerializer;
import com.valnedor.sg.channel8news.ui.fast.compose.FastCategoryComposeKt;
import com.valnedor.sg.channel8news.ui.fast.compose.FastCategoryItemKt;
import com.valnedor.sg.channel8news.ui.main.compose.FastCardComposeKt;
import com.valnedor.sg.channel8news.ui.main.compose.FastCardLiveBlogComposeKt;
import com.valnedor.sg.channel8news.ui.main.compose.FastFragment;

public final class ComponentFactory2 implements Supplier2 {
    /**
     * Fixed at construction; values outside 0 to 28, negatives included, fall to the default
     * branch.
     */
    public final int index;

    public ComponentFactory2(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // Reading the static Companion field makes sure FallbackParams is initialized
                // before the serializer is created; cases 1 to 9 repeat this read.
                FallbackParams.Companion companion = FallbackParams.Companion;
                return new AroundRadiusSerializer();
            }
            case 1: {
                FallbackParams.Companion companion = FallbackParams.Companion;
                return new AroundPrecisionSerializer();
            }
            case 2: {
                FallbackParams.Companion companion = FallbackParams.Companion;
                return new InsideBoundingBoxSerializer();
            }
            case 3: {
                FallbackParams.Companion companion = FallbackParams.Companion;
                // Two wrapper layers, each with argument 0, are placed around
                // IntSerializers.INSTANCE, the inner one built first.
                return new SerializerWrapper(new SerializerWrapper(IntSerializers.INSTANCE, 0), 0);
            }
            case 4: {
                FallbackParams.Companion companion = FallbackParams.Companion;
                // Cases 4 to 9 each build a separate wrapper with identical arguments around the
                // same PrimitiveSerializer instance, so changing one of these cases leaves the
                // other five as they are.
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 5: {
                FallbackParams.Companion companion = FallbackParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 6: {
                FallbackParams.Companion companion = FallbackParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 7: {
                FallbackParams.Companion companion = FallbackParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 8: {
                FallbackParams.Companion companion = FallbackParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 9: {
                FallbackParams.Companion companion = FallbackParams.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 10:
                // Cases 10 to 19 each call a different FastCardComposeKt factory and return its
                // result unchanged.
                return FastCardComposeKt.createCardState();
            case 11:
                return FastCardComposeKt.createHeaderState();
            case 12:
                return FastCardComposeKt.createTitleState();
            case 13:
                return FastCardComposeKt.createImageState();
            case 14:
                return FastCardComposeKt.createFooterState();
            case 15:
                return FastCardComposeKt.createBadgeState();
            case 16:
                return FastCardComposeKt.createShareState();
            case 17:
                return FastCardComposeKt.createBookmarkState();
            case 18:
                return FastCardComposeKt.createMenuState();
            case 19:
                return FastCardComposeKt.createPlayerState();
            case 20:
                // Cases 20 to 25 take their state from FastCardLiveBlogComposeKt.
                return FastCardLiveBlogComposeKt.createLiveBlogState();
            case 21:
                return FastCardLiveBlogComposeKt.createLiveBlogHeaderState();
            case 22:
                return FastCardLiveBlogComposeKt.createLiveBlogEntryState();
            case 23:
                return FastCardLiveBlogComposeKt.createLiveBlogTimeState();
            case 24:
                return FastCardLiveBlogComposeKt.createLiveBlogFooterState();
            case 25:
                return FastCardLiveBlogComposeKt.createLiveBlogMenuState();
            case 26:
                // Cases 26 and 27 use FastCategoryComposeKt, and case 28 uses FastCategoryItemKt.
                return FastCategoryComposeKt.createCategoryState();
            case 27:
                return FastCategoryComposeKt.createCategoryListState();
            case 28:
                return FastCategoryItemKt.createCategoryItemState();
            default:
                // Reached for every index above 28 and for any negative index.
                return FastFragment.createFragmentState();
        }
    }
}
