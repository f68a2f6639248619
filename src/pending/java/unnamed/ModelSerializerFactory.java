/*
 * Returns one object per call, chosen by the index fixed at construction. Most cases return a
 * serializer: a model companion's serializer, a SerializerWrapper or KeyValueSerializer around
 * element serializers, an enum serializer built from serial names, or a SerializerHolder around a
 * freshly filled registry. Case 11 delegates to ActionMenuBalloon.create, and case 13 returns a
 * random int. Any index not listed, negative ones included, falls to the default branch, which
 * builds the same wrapper as case 24.
 */
package unnamed;

import com.algolia.client.model.abtestingv3.ABTest;
import com.algolia.client.model.abtestingv3.ABTestConfiguration;
import com.algolia.client.model.abtestingv3.AddABTestsRequest;
import com.algolia.client.model.abtestingv3.AddABTestsVariantSerializer;
import com.algolia.client.model.abtestingv3.CreateMetric;
import com.algolia.client.model.abtestingv3.ErrorCorrectionType;
import com.algolia.client.model.abtestingv3.MetricsFilter;
import com.algolia.client.model.abtestingv3.Status;
import com.algolia.client.model.abtestingv3.Variant;
import com.algolia.client.model.ingestion.Action;
import com.algolia.client.model.ingestion.ActionType;
import com.algolia.client.model.insights.AddToCartEvent;
import com.algolia.client.model.insights.AddedToCartObjectIDs;
import com.algolia.client.model.insights.AddedToCartObjectIDsAfterSearch;
import com.algolia.client.model.insights.ConversionEvent;
import com.algolia.client.model.insights.ObjectData;
import com.algolia.client.model.insights.ValueSerializer;
import com.algolia.client.model.search.Acl;
import com.valnedor.sg.channel8news.widget.ActionMenuBalloon;

import java.lang.annotation.Annotation;

import kotlin.random.Random;

import tv.melsadex.sdk.core.AdCore;
import tv.melsadex.sdk.core.model.Ad;
import tv.melsadex.sdk.core.model.AssetType;
import tv.melsadex.sdk.loader.AdLoader;
import tv.melsadex.sdk.loader.AdLoaderResult;
import tv.melsadex.sdk.utils.userConsent.TCFVersionAdapter;

public final class ModelSerializerFactory implements Supplier2
{
    public final int index;

    public ModelSerializerFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The switch runs again on every call, so each case that constructs an object returns a
        // new instance each time.
        switch (this.index) {
            case 0: {
                // Cases 0 and 1 differ only in package: abtestingv3 here and abtesting in case 1.
                // Cases 2 and 3, and 18 and 19, split the same way.
                ABTest.Companion companion = ABTest.Companion;
                return Status.Companion.serializer();
            }
            case 1: {
                com.algolia.client.model.abtesting.ABTest.Companion companion = com.algolia.client.model.abtesting.ABTest.Companion;
                return com.algolia.client.model.abtesting.Status.Companion.serializer();
            }
            case 2: {
                ABTest.Companion companion = ABTest.Companion;
                // Every SerializerWrapper built in this switch gets 0 as its second argument.
                return new SerializerWrapper(Variant.$serializer.INSTANCE, 0);
            }
            case 3: {
                com.algolia.client.model.abtesting.ABTest.Companion companion = com.algolia.client.model.abtesting.ABTest.Companion;
                return new SerializerWrapper(com.algolia.client.model.abtesting.Variant.$serializer.INSTANCE, 0);
            }
            case 4: {
                com.algolia.client.model.abtesting.ABTest.Companion companion = com.algolia.client.model.abtesting.ABTest.Companion;
                // Pairs PrimitiveSerializer with IntSerializers, with a trailing 1 where the
                // SerializerWrapper cases use 0.
                return new KeyValueSerializer(PrimitiveSerializer.INSTANCE, IntSerializers.INSTANCE, 1);
            }
            case 5: {
                ABTestConfiguration.Companion companion = ABTestConfiguration.Companion;
                return new SerializerWrapper(MetricsFilter.$serializer.INSTANCE, 0);
            }
            case 6: {
                ABTestConfiguration.Companion companion = ABTestConfiguration.Companion;
                return ErrorCorrectionType.Companion.serializer();
            }
            case 7:
                // Passes the enum's qualified name, its constants, a list of serial names and a
                // parallel annotation array that holds one null for each name.
                return BackPressRegistrar.createEnumSerializer("com.algolia.client.model.search.Acl", Acl.values(), new String[] { "addObject", "analytics", "browse", "deleteObject", "deleteIndex", "editSettings", "inference", "listIndexes", "logs", "personalization", "recommendation", "search", "seeUnretrievableAttributes", "settings", "usage", "nluWriteProject", "nluReadProject", "nluWriteEntity", "nluReadEntity", "nluWriteIntent", "nluReadIntent", "nluPrediction", "nluReadAnswers" }, new Annotation[][] { null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null });
            case 8:
                // Cases 8 and 9 give the same seven names, with seven null annotations, to the
                // Action enums of the ingestion and search packages.
                return BackPressRegistrar.createEnumSerializer("com.algolia.client.model.ingestion.Action", Action.values(), new String[] { "addObject", "updateObject", "partialUpdateObject", "partialUpdateObjectNoCreate", "deleteObject", "delete", "clear" }, new Annotation[][] { null, null, null, null, null, null, null });
            case 9:
                return BackPressRegistrar.createEnumSerializer("com.algolia.client.model.search.Action", com.algolia.client.model.search.Action.values(), new String[] { "addObject", "updateObject", "partialUpdateObject", "partialUpdateObjectNoCreate", "deleteObject", "delete", "clear" }, new Annotation[][] { null, null, null, null, null, null, null });
            case 10:
                // The composition Action enum has only two names, so its annotation array has two
                // nulls.
                return BackPressRegistrar.createEnumSerializer("com.algolia.client.model.composition.Action", com.algolia.client.model.composition.Action.values(), new String[] { "upsert", "delete" }, new Annotation[][] { null, null });
            case 11:
                // Delegates entirely to ActionMenuBalloon.create.
                return ActionMenuBalloon.create();
            case 12:
                // Five names, with five matching null annotations.
                return BackPressRegistrar.createEnumSerializer("com.algolia.client.model.ingestion.ActionType", ActionType.values(), new String[] { "replace", "save", "partial", "partialNoCreate", "append" }, new Annotation[][] { null, null, null, null, null });
            case 13: {
                int size = Defaults.size;
                Random.a_3.getClass();
                // Returns an int, not a serializer: 65536 plus Random.b.c(2147418112). Since
                // 2147418112 + 65536 = 2147483648, one past Integer.MAX_VALUE, the sum fits only
                // while c returns less than its argument.
                return Random.b.c(2147418112) + 65536;
            }
            case 14: {
                Ad.Companion companion = Ad.Companion;
                // Cases 14 to 17 each start from an empty SerializerRegistry: 14 adds
                // AssetType.Companion, 15 adds nothing, 16 adds TCFVersionAdapter.INSTANCE and 17
                // adds one adapter field.
                SerializerRegistry serializerRegistry = new SerializerRegistry();
                serializerRegistry.add(AssetType.Companion);
                return new SerializerHolder(serializerRegistry);
            }
            case 15: {
                AdCore.Companion companion = AdCore.Companion;
                SerializerRegistry serializerRegistry = new SerializerRegistry();
                // Nothing is registered, so this holder wraps an empty registry.
                return new SerializerHolder(serializerRegistry);
            }
            case 16: {
                AdLoader.Companion companion = AdLoader.Companion;
                SerializerRegistry serializerRegistry = new SerializerRegistry();
                serializerRegistry.add(TCFVersionAdapter.INSTANCE);
                return new SerializerHolder(serializerRegistry);
            }
            case 17: {
                AdLoaderResult.Companion companion = AdLoaderResult.Companion;
                SerializerRegistry serializerRegistry = new SerializerRegistry();
                serializerRegistry.add(((AdLoaderResult.Companion.AdLoaderResultAdapter) null).a);
                return new SerializerHolder(serializerRegistry);
            }
            case 18: {
                AddABTestsRequest.Companion companion = AddABTestsRequest.Companion;
                // A new AddABTestsVariantSerializer is created on each call rather than shared.
                return new SerializerWrapper(new AddABTestsVariantSerializer(), 0);
            }
            case 19: {
                com.algolia.client.model.abtesting.AddABTestsRequest.Companion companion = com.algolia.client.model.abtesting.AddABTestsRequest.Companion;
                return new SerializerWrapper(new com.algolia.client.model.abtesting.AddABTestsVariantSerializer(), 0);
            }
            case 20: {
                AddABTestsRequest.Companion companion = AddABTestsRequest.Companion;
                return new SerializerWrapper(CreateMetric.$serializer.INSTANCE, 0);
            }
            case 21:
                // A single serial name and a single null annotation, matching the one-name array.
                return BackPressRegistrar.createEnumSerializer("com.algolia.client.model.insights.AddToCartEvent", AddToCartEvent.values(), new String[] { "addToCart" }, new Annotation[][] { null });
            case 22: {
                AddedToCartObjectIDs.Companion companion = AddedToCartObjectIDs.Companion;
                // Cases 22 and 27 both return the ConversionEvent serializer, and cases 23 and 28
                // the AddToCartEvent serializer, though each pair sits under a different
                // companion.
                return ConversionEvent.Companion.serializer();
            }
            case 23: {
                AddedToCartObjectIDs.Companion companion = AddedToCartObjectIDs.Companion;
                return AddToCartEvent.Companion.serializer();
            }
            case 24: {
                AddedToCartObjectIDs.Companion companion = AddedToCartObjectIDs.Companion;
                // Builds the same kind of wrapper as the default branch.
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
            case 25: {
                AddedToCartObjectIDs.Companion companion = AddedToCartObjectIDs.Companion;
                return new SerializerWrapper(ObjectData.$serializer.INSTANCE, 0);
            }
            case 26: {
                AddedToCartObjectIDs.Companion companion = AddedToCartObjectIDs.Companion;
                // Each call gets a fresh ValueSerializer.
                return new ValueSerializer();
            }
            case 27: {
                AddedToCartObjectIDsAfterSearch.Companion companion = AddedToCartObjectIDsAfterSearch.Companion;
                return ConversionEvent.Companion.serializer();
            }
            case 28: {
                AddedToCartObjectIDsAfterSearch.Companion companion = AddedToCartObjectIDsAfterSearch.Companion;
                return AddToCartEvent.Companion.serializer();
            }
            default: {
                // Reached for 29, for any larger index and for any negative index.
                AddedToCartObjectIDsAfterSearch.Companion companion = AddedToCartObjectIDsAfterSearch.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            }
        }
    }
}
