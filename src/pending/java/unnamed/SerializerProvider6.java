/*
 * Supplies one of many unrelated values, picked by a kind fixed at construction, and builds most
 * of them anew on every invoke. The values include native constants, holders and modules, a
 * network response, JSON serializers for Algolia filter, price, discount and enum types, and a
 * Coil network component over a new OkHttpClient. Several kinds form parallel groups across
 * Algolia model packages, so adding a package means adding a case to each group.
 */
package unnamed;

import com.algolia.client.model.agentstudio.NumericFiltersUnionSerializer;
import com.algolia.client.model.agentstudio.OptionalFiltersUnionSerializer;
import com.algolia.client.model.analytics.Operator;
import com.algolia.client.model.ingestion.OnDemandTrigger;
import com.algolia.client.model.ingestion.OnDemandTriggerInput;
import com.algolia.client.model.ingestion.OnDemandTriggerType;
import com.algolia.client.model.insights.DiscountSerializer;
import com.algolia.client.model.insights.ObjectData;
import com.algolia.client.model.insights.ObjectDataAfterSearch;
import com.algolia.client.model.insights.PriceSerializer;
import com.algolia.client.model.recommend.NumericFiltersSerializer;
import com.algolia.client.model.recommend.OptionalFiltersSerializer;
import com.algolia.client.model.search.OperationIndexParams;
import com.algolia.client.model.search.OperationType;
import com.algolia.client.model.search.ScopeType;
import com.valnedor.sg.channel8news.security.NativeConstant;

import java.lang.annotation.Annotation;

import okhttp3.OkHttpClient;

import tv.melsadex.sdk.engine.bridges.network.NetworkResponse;

public final class SerializerProvider6 implements Supplier2 {
    public final int kind;

    public SerializerProvider6(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 to 2 read their value from NativeConstant on every call, with nothing cached
            // here.
            case 0:
                return NativeConstant.getSsoClientId();
            case 1:
                return NativeConstant.getClientId();
            case 2:
                return NativeConstant.getOutBrainKey();
            case 3:
                return new DefaultHolder();
            case 4: {
                // Kind 4 builds a fresh module on each call, registering a ProviderLambda
                // constructed with 18 for RegisteredType before calling build.
                ModuleBuilder builder = new ModuleBuilder();
                ProviderLambda provider = new ProviderLambda(18);
                builder.register(KotlinClassLookup.factory.classOf(RegisteredType.class), provider);
                return builder.build();
            }
            case 5:
                return SharedDefaults.instance;
            case 6:
                return NetworkResponse.a();
            case 7:
                // Kinds 7 to 10 wrap the numeric-filters serializer of four model packages
                // (recommend, search, composition and agent studio) in a WrappedSerializer whose
                // second argument is 0.
                return new WrappedSerializer(new NumericFiltersSerializer(), 0);
            case 8:
                return new WrappedSerializer(new com.algolia.client.model.search.NumericFiltersSerializer(), 0);
            case 9:
                return new WrappedSerializer(new com.algolia.client.model.composition.NumericFiltersSerializer(), 0);
            case 10:
                return new WrappedSerializer(new NumericFiltersUnionSerializer(), 0);
            case 11: {
                // Kinds 11 to 14 read the Companion of ObjectData or ObjectDataAfterSearch, which
                // initialises that class, then return a new PriceSerializer or DiscountSerializer;
                // both model classes get the same serializer types.
                ObjectData.Companion companion = ObjectData.Companion;
                return new PriceSerializer();
            }
            case 12: {
                ObjectData.Companion companion = ObjectData.Companion;
                return new DiscountSerializer();
            }
            case 13: {
                ObjectDataAfterSearch.Companion companion = ObjectDataAfterSearch.Companion;
                return new PriceSerializer();
            }
            case 14: {
                ObjectDataAfterSearch.Companion companion = ObjectDataAfterSearch.Companion;
                return new DiscountSerializer();
            }
            case 15:
                // Kind 15 constructs a new OkHttpClient on each call and passes it to a
                // constructor from Coil's OkHttp internal package.
                return new coil3.network.okhttp.internal.a(new OkHttpClient());
            case 16: {
                OnDemandTrigger.Companion companion = OnDemandTrigger.Companion;
                // Kinds 16 and 17 both return the OnDemandTriggerType serializer from its
                // Companion, after reading the owning model's Companion.
                return OnDemandTriggerType.Companion.serializer();
            }
            case 17: {
                OnDemandTriggerInput.Companion companion = OnDemandTriggerInput.Companion;
                return OnDemandTriggerType.Companion.serializer();
            }
            case 18: {
                // Kinds 18, 21 and 22 build enum serializers from the enum's fully qualified name,
                // its values(), an array of serial names and an array of annotation slots. The
                // loop fills every slot with null, and the names array holds as many entries as
                // there are slots: one, two and seven here.
                Annotation[][] annotations = new Annotation[1][];
                for (int index = 0; index <= 0; index++) {
                    annotations[index] = null;
                }
                return BackPressRegistrar.createEnumSerializer("com.algolia.client.model.ingestion.OnDemandTriggerType", OnDemandTriggerType.values(), new String[]{"onDemand"}, annotations);
            }
            case 19: {
                OperationIndexParams.Companion companion = OperationIndexParams.Companion;
                return OperationType.Companion.serializer();
            }
            case 20: {
                OperationIndexParams.Companion companion = OperationIndexParams.Companion;
                // Kind 20 wraps the ScopeType serializer, whereas kind 19 returns the
                // OperationType serializer unwrapped.
                return new WrappedSerializer(ScopeType.Companion.serializer(), 0);
            }
            case 21: {
                Annotation[][] annotations = new Annotation[2][];
                for (int index = 0; index <= 1; index++) {
                    annotations[index] = null;
                }
                return BackPressRegistrar.createEnumSerializer("com.algolia.client.model.search.OperationType", OperationType.values(), new String[]{"move", "copy"}, annotations);
            }
            case 22: {
                Annotation[][] annotations = new Annotation[7][];
                for (int index = 0; index <= 6; index++) {
                    annotations[index] = null;
                }
                // The seven comparison symbols match the seven annotation slots and are passed
                // alongside Operator.values().
                return BackPressRegistrar.createEnumSerializer("com.algolia.client.model.analytics.Operator", Operator.values(), new String[]{":", "<", "<=", "=", "!=", ">", ">="}, annotations);
            }
            case 23:
                // Kinds 23 to 26 mirror kinds 7 to 10 for the optional-filters serializers of the
                // same four packages.
                return new WrappedSerializer(new OptionalFiltersSerializer(), 0);
            case 24:
                return new WrappedSerializer(new com.algolia.client.model.search.OptionalFiltersSerializer(), 0);
            case 25:
                return new WrappedSerializer(new com.algolia.client.model.composition.OptionalFiltersSerializer(), 0);
            case 26:
                return new WrappedSerializer(new OptionalFiltersUnionSerializer(), 0);
            case 27:
                // Kinds 27, 28 and every other value return a new WrappedSerializer around the
                // shared PrimitiveSerializer instance, so each call yields a distinct wrapper.
                return new WrappedSerializer(PrimitiveSerializer.instance, 0);
            case 28:
                return new WrappedSerializer(PrimitiveSerializer.instance, 0);
            default:
                return new WrappedSerializer(PrimitiveSerializer.instance, 0);
        }
    }
}
