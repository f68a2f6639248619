/*
 * Supplier that returns one serializer chosen by a kind code fixed at construction. Kinds 0, 1 and
 * 14 wrap a serializer in SerializerWrapper, and kinds 2 to 24 return task-model serializers,
 * mostly the ActionType companion serializer or a new TaskInputSerializer. Kinds 15 to 18 build
 * enum serializers from a values array and serial names. Kind 25 creates a SerializerHolder around
 * a new SerializerRegistry, and kind 26 reads a stored holder to fetch the crash-report adapter.
 * Kind 27 returns null, kind 28 returns SecondarySerializer.INSTANCE, and any other kind returns
 * DefaultSerializer.INSTANCE.
 */
package unnamed;

import com.algolia.client.model.agentstudio.TagFiltersUnionSerializer;
import com.algolia.client.model.ingestion.ActionType;
import com.algolia.client.model.ingestion.Task;
import com.algolia.client.model.ingestion.TaskCreate;
import com.algolia.client.model.ingestion.TaskCreateTriggerSerializer;
import com.algolia.client.model.ingestion.TaskCreateV1;
import com.algolia.client.model.ingestion.TaskInputSerializer;
import com.algolia.client.model.ingestion.TaskReplace;
import com.algolia.client.model.ingestion.TaskSearch;
import com.algolia.client.model.ingestion.TaskSortKeys;
import com.algolia.client.model.ingestion.TaskUpdate;
import com.algolia.client.model.ingestion.TaskUpdateV1;
import com.algolia.client.model.ingestion.TaskV1;
import com.algolia.client.model.ingestion.TriggerSerializer;
import com.algolia.client.model.recommend.TagFiltersSerializer;
import com.algolia.client.model.recommend.TaskStatus;

import java.lang.annotation.Annotation;

import tv.melsadex.sdk.utils.reporter.core.data.crash.MelsadexCrashReport;

public final class SerializerProvider3 implements Supplier2 {
    public final int kind;

    public SerializerProvider3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 differ only in the wrapped serializer, and both pass 0 as the
                // wrapper's second argument.
                return new SerializerWrapper(new TagFiltersSerializer(), 0);
            case 1:
                return new SerializerWrapper(new TagFiltersUnionSerializer(), 0);
            case 2:
                Task.Companion companion = Task.Companion;
                // Kinds 2, 7, 10, 13, 19, 21 and 23 each build a new TaskInputSerializer per call,
                // while kinds 3 to 6, 9, 11, 12, 20 and 24 call ActionType.Companion.serializer().
                return new TaskInputSerializer();
            case 3:
                Task.Companion companion2 = Task.Companion;
                return ActionType.Companion.serializer();
            case 4:
                Task.Companion companion3 = Task.Companion;
                return ActionType.Companion.serializer();
            case 5:
                TaskCreate.Companion companion4 = TaskCreate.Companion;
                return ActionType.Companion.serializer();
            case 6:
                TaskCreate.Companion companion5 = TaskCreate.Companion;
                return ActionType.Companion.serializer();
            case 7:
                TaskCreate.Companion companion6 = TaskCreate.Companion;
                return new TaskInputSerializer();
            case 8:
                TaskCreateV1.Companion companion7 = TaskCreateV1.Companion;
                // Kind 8 is the only kind that returns TaskCreateTriggerSerializer, just as kind
                // 22 is the only one that returns TriggerSerializer.
                return new TaskCreateTriggerSerializer();
            case 9:
                TaskCreateV1.Companion companion8 = TaskCreateV1.Companion;
                return ActionType.Companion.serializer();
            case 10:
                TaskCreateV1.Companion companion9 = TaskCreateV1.Companion;
                return new TaskInputSerializer();
            case 11:
                TaskReplace.Companion companion10 = TaskReplace.Companion;
                return ActionType.Companion.serializer();
            case 12:
                TaskReplace.Companion companion11 = TaskReplace.Companion;
                return ActionType.Companion.serializer();
            case 13:
                TaskReplace.Companion companion12 = TaskReplace.Companion;
                return new TaskInputSerializer();
            case 14:
                TaskSearch.Companion companion13 = TaskSearch.Companion;
                // Kind 14 wraps the shared PrimitiveSerializer in the same way that kinds 0 and 1
                // wrap theirs.
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 15:
                // The serial-name array and the annotation array have equal lengths, five here and
                // two in each TaskStatus case, and every annotation slot is null.
                return SharedHelpers.createEnumSerializer("com.algolia.client.model.ingestion.TaskSortKeys", TaskSortKeys.values(), new String[]{"enabled", "triggerType", "action", "updatedAt", "createdAt"}, new Annotation[][]{null, null, null, null, null});
            case 16:
                return SharedHelpers.createEnumSerializer("com.algolia.client.model.recommend.TaskStatus", TaskStatus.values(), new String[]{"published", "notPublished"}, new Annotation[][]{null, null});
            case 17:
                // Kinds 16 to 18 use three different TaskStatus enums from separate packages, so
                // the fully qualified type is needed here, and the string argument names the
                // package of each one.
                return SharedHelpers.createEnumSerializer("com.algolia.client.model.search.TaskStatus", com.algolia.client.model.search.TaskStatus.values(), new String[]{"published", "notPublished"}, new Annotation[][]{null, null});
            case 18:
                return SharedHelpers.createEnumSerializer("com.algolia.client.model.composition.TaskStatus", com.algolia.client.model.composition.TaskStatus.values(), new String[]{"published", "notPublished"}, new Annotation[][]{null, null});
            case 19:
                TaskUpdate.Companion companion14 = TaskUpdate.Companion;
                return new TaskInputSerializer();
            case 20:
                TaskUpdate.Companion companion15 = TaskUpdate.Companion;
                return ActionType.Companion.serializer();
            case 21:
                TaskUpdateV1.Companion companion16 = TaskUpdateV1.Companion;
                return new TaskInputSerializer();
            case 22:
                TaskV1.Companion companion17 = TaskV1.Companion;
                return new TriggerSerializer();
            case 23:
                TaskV1.Companion companion18 = TaskV1.Companion;
                return new TaskInputSerializer();
            case 24:
                TaskV1.Companion companion19 = TaskV1.Companion;
                return ActionType.Companion.serializer();
            case 25:
                MelsadexCrashReport.Companion companion20 = MelsadexCrashReport.e;
                SerializerRegistry serializerRegistry = new SerializerRegistry();
                // Kind 25 builds a new registry and holder on every call rather than reusing one.
                return new SerializerHolder(serializerRegistry);
            case 26:
                MelsadexCrashReport.e.getClass();
                // The stored value must be a SerializerHolder or the cast fails. It supplies the
                // adapter for MelsadexCrashReport.
                Object value = MelsadexCrashReport.f.getValue();
                // The adapter is looked up for the crash-report class with the NoAnnotations.SET
                // annotation set.
                return ((SerializerHolder) value).adapterFor(MelsadexCrashReport.class, NoAnnotations.SET);
            case 27:
                DefaultValue defaultValue = DefaultsHolder.VALUE;
                // Kind 27 always returns null, so callers that use this kind must handle a null
                // serializer.
                return null;
            case 28:
                return SecondarySerializer.INSTANCE;
            default:
                // Any kind outside 0 to 28, including negative values, falls back to this shared
                // instance.
                return DefaultSerializer.INSTANCE;
        }
    }
}
