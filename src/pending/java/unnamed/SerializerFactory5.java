/*
 * Zero-argument supplier that returns one value per kind, where the kind is fixed at construction.
 * The values are mostly serializers or descriptors for Algolia model types, plus a host list and a
 * few constant defaults. Many branches read a static Companion or holder field before building the
 * result, and under Java rules that initialises the owning class first. Branches that use new
 * build a fresh object on each invoke, so callers never share those results.
 */
package unnamed;

import com.algolia.client.model.composition.ExternalOrdering;
import com.algolia.client.model.composition.IndexSettingsFacets;
import com.algolia.client.model.composition.InjectedItemExternal;
import com.algolia.client.model.composition.InjectedItemSourceSerializer;
import com.algolia.client.model.composition.Injection;
import com.algolia.client.model.composition.InjectionInjectedItem;
import com.algolia.client.model.composition.InjectionMain;
import com.algolia.client.model.composition.InjectionMainSourceSerializer;
import com.algolia.client.model.insights.EventsItemsSerializer;
import com.algolia.client.model.insights.InsightsEvents;
import com.algolia.client.model.monitoring.IndexingMetric;
import com.algolia.client.model.monitoring.InventoryResponse;
import com.algolia.client.model.monitoring.LatencyMetric;
import com.algolia.client.model.monitoring.Server;
import com.algolia.client.model.monitoring.TimeEntry;

import java.util.ArrayList;

public final class SerializerFactory5 implements Supplier2 {
    public final int kind;

    public SerializerFactory5(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                final IndexSettingsFacets.Companion companion = IndexSettingsFacets.Companion;
                // Wraps the primitive serializer with flag 0. Kind 27 returns the same shape.
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 1:
                final IndexingMetric.Companion companion2 = IndexingMetric.Companion;
                // Map-like serializer with a primitive key and wrapped TimeEntry values. Kind 28
                // builds the identical shape for LatencyMetric.
                return new KeyValueSerializer(PrimitiveSerializer.INSTANCE, new SerializerWrapper(TimeEntry.$serializer.INSTANCE, 0), 1);
            case 2:
                return DefaultSerializer.INSTANCE;
            case 3:
                final InjectedItemExternal.Companion companion3 = InjectedItemExternal.Companion;
                // Delegates to the ExternalOrdering companion's serializer, not to one built here.
                return ExternalOrdering.Companion.serializer();
            case 4:
                final Injection.Companion companion4 = Injection.Companion;
                // The flag-0 wrapper around the InjectionInjectedItem serializer.
                return new SerializerWrapper(InjectionInjectedItem.$serializer.INSTANCE, 0);
            case 5:
                final InjectionInjectedItem.Companion companion5 = InjectionInjectedItem.Companion;
                // A new InjectedItemSourceSerializer instance on each call.
                return new InjectedItemSourceSerializer();
            case 6:
                final InjectionMain.Companion companion6 = InjectionMain.Companion;
                return new InjectionMainSourceSerializer();
            case 7:
                // Kinds 7 through 11 all return the same doubly wrapped IntSerializers instance
                // shape.
                return new SerializerWrapper(new SerializerWrapper(IntSerializers.INSTANCE, 0), 0);
            case 8:
                return new SerializerWrapper(new SerializerWrapper(IntSerializers.INSTANCE, 0), 0);
            case 9:
                return new SerializerWrapper(new SerializerWrapper(IntSerializers.INSTANCE, 0), 0);
            case 10:
                return new SerializerWrapper(new SerializerWrapper(IntSerializers.INSTANCE, 0), 0);
            case 11:
                return new SerializerWrapper(new SerializerWrapper(IntSerializers.INSTANCE, 0), 0);
            case 12:
                CollectionsHelper.listOf(new String[]{"de", "us"});
                // Returns a one-element list holding a HostConfig for the insights host. The null
                // and the 14 are passed through as given.
                final HostConfig hostConfig = new HostConfig("insights.algolia.io", null, 14);
                return ListBuilderUtils.singletonList(hostConfig);
            case 13:
                final InsightsEvents.Companion companion7 = InsightsEvents.Companion;
                return new SerializerWrapper(new EventsItemsSerializer(), 0);
            case 14:
                final ViewLocalKey defaultValue = DefaultsHolder6.DEFAULT;
                // After DefaultsHolder6 is initialised, this kind supplies null.
                return null;
            case 15:
                final LocalValueKey localTonalElevationEnabled = androidx.compose.material3.b.a;
                // Kinds 15 and 16 both supply TRUE, each after its own holder class is
                // initialised.
                return Boolean.TRUE;
            case 16:
                final ViewLocalKey defaultValue2 = EnabledLocalHolder.KEY;
                return Boolean.TRUE;
            case 17:
                // Supplies a new ThemeTokens built with 48.0f.
                return new ThemeTokens(48.0f);
            case 18:
                // Kinds 18 and 19 share the UnitValue singleton.
                return UnitValue.INSTANCE;
            case 19:
                return UnitValue.INSTANCE;
            case 20:
                final InventoryResponse.Companion companion8 = InventoryResponse.Companion;
                // The flag-0 wrapper around the Server serializer.
                return new SerializerWrapper(Server.$serializer.INSTANCE, 0);
            case 21:
                final ElementSerializerRoot companion9 = ElementSerializerRoot.INSTANCE;
                // Kinds 21 through 25 each return the static descriptor of one element serializer,
                // after ElementSerializerRoot is initialised.
                return PrimitiveElementSerializer.descriptor;
            case 22:
                final ElementSerializerRoot companion10 = ElementSerializerRoot.INSTANCE;
                return NullElementSerializer.descriptor;
            case 23:
                final ElementSerializerRoot companion11 = ElementSerializerRoot.INSTANCE;
                return LiteralElementSerializer.descriptor;
            case 24:
                final ElementSerializerRoot companion12 = ElementSerializerRoot.INSTANCE;
                return ObjectElementSerializer.descriptor;
            case 25:
                final ElementSerializerRoot companion13 = ElementSerializerRoot.INSTANCE;
                return ArrayElementSerializer.descriptor;
            case 26:
                // A new empty list on every call, so no two callers share it.
                return new ArrayList();
            case 27:
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 28:
                final LatencyMetric.Companion companion14 = LatencyMetric.Companion;
                return new KeyValueSerializer(PrimitiveSerializer.INSTANCE, new SerializerWrapper(TimeEntry.$serializer.INSTANCE, 0), 1);
            default:
                // Handles any kind outside 0 to 28.
                return new androidx.compose.foundation.lazy.grid.b(0, 0);
        }
    }

    /**
     * Second constructor that ignores its first argument and keeps only the kind.
     */
    public SerializerFactory5(Object ignored, int kind) {
        this.kind = kind;
    }
}
