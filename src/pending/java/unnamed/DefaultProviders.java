/*
 * A Supplier2 whose invoke returns one value chosen by an index fixed at construction. Indexes 0
 * to 11 return lambdas read from two ComposableSingletons holders. Index 12 returns Unit, 15
 * returns null and 21 raises an error. The rest return serializers tied to model classes from the
 * imported client library and to Config. Cases that call a constructor build a new object on every
 * invoke. The cases that read static getters or INSTANCE fields return whatever those hold.
 */
package unnamed;

import com.algolia.client.model.composition.Composition;
import com.algolia.client.model.composition.CompositionBehaviorSerializer;
import com.algolia.client.model.composition.CompositionRule;
import com.algolia.client.model.composition.CompositionRuleConsequence;
import com.algolia.client.model.composition.CompositionRulesBatchParams;
import com.algolia.client.model.composition.Condition;
import com.algolia.client.model.composition.RulesMultipleBatchRequest;
import com.algolia.client.model.composition.TimeRange;
import com.algolia.client.model.querysuggestions.Configuration;
import com.algolia.client.model.querysuggestions.ConfigurationResponse;
import com.algolia.client.model.querysuggestions.LanguagesSerializer;
import com.algolia.client.model.querysuggestions.SourceIndex;
import com.algolia.client.model.search.Anchoring;
import com.valnedor.sg.channel8news.ui.main.games.compose.ComposableSingletons$GameLevelsScreenKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.ComposableSingletons$GameScreenKt;

import kotlin.KotlinNothingValueException;

import tv.melsadex.sdk.utils.remoteConfig.model.Config;

public final class DefaultProviders implements Supplier2 {
    public final int index;

    /**
     * The index is not checked: any value outside 0 to 28 takes the default branch.
     */
    public DefaultProviders(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The caller must pass the index that matches the type it expects, because the results
        // differ in type between cases.
        switch (index) {
            case 0:
                return ComposableSingletons$GameLevelsScreenKt.getLambda3();
            case 1:
                return ComposableSingletons$GameLevelsScreenKt.getLambda2();
            case 2:
                return ComposableSingletons$GameLevelsScreenKt.getLambda4();
            case 3:
                return ComposableSingletons$GameLevelsScreenKt.getLambda5();
            case 4:
                return ComposableSingletons$GameLevelsScreenKt.getLambda6();
            case 5:
                return ComposableSingletons$GameLevelsScreenKt.getLambda1();
            case 6:
                return ComposableSingletons$GameScreenKt.getLambda1();
            case 7:
                return ComposableSingletons$GameScreenKt.getLambda6();
            case 8:
                return ComposableSingletons$GameScreenKt.getLambda5();
            case 9:
                return ComposableSingletons$GameScreenKt.getLambda2();
            case 10:
                return ComposableSingletons$GameScreenKt.getLambda4();
            case 11:
                return ComposableSingletons$GameScreenKt.getLambda3();
            case 12:
                return Unit.INSTANCE;
            case 13:
                // Reading the Companion field forces the class's static initialization before the
                // serializer is created; the other cases repeat this pattern.
                Composition.Companion companion = Composition.Companion;
                return new CompositionBehaviorSerializer();
            case 14:
                Composition.Companion companion2 = Composition.Companion;
                // Builds a map serializer with primitive serializers for both key and value; the
                // trailing 1 is passed to the constructor unchanged.
                return new MapSerializer(PrimitiveSerializer.INSTANCE, PrimitiveSerializer.INSTANCE, 1);
            case 15:
                // Callers using index 15 must accept a null result.
                return null;
            case 16:
                CompositionRule.Companion companion3 = CompositionRule.Companion;
                // Wraps the element serializer with flag 0; cases 17, 18, 20, 25, 27 and 28 use
                // the same wrapping.
                return new SerializerWrapper(Condition.$serializer.INSTANCE, 0);
            case 17:
                CompositionRule.Companion companion4 = CompositionRule.Companion;
                return new SerializerWrapper(TimeRange.$serializer.INSTANCE, 0);
            case 18:
                CompositionRule.Companion companion5 = CompositionRule.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 19:
                CompositionRuleConsequence.Companion companion6 = CompositionRuleConsequence.Companion;
                return new CompositionBehaviorSerializer();
            case 20:
                CompositionRulesBatchParams.Companion companion7 = CompositionRulesBatchParams.Companion;
                return new SerializerWrapper(RulesMultipleBatchRequest.$serializer.INSTANCE, 0);
            case 21:
                // Reports the error through CompositionLocals.error. The exception after it is
                // thrown only if that call returns, so this case never yields a value.
                CompositionLocals.error("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 22:
                com.algolia.client.model.search.Condition.Companion companion8 = com.algolia.client.model.search.Condition.Companion;
                return Anchoring.Companion.serializer();
            case 23:
                Condition.Companion companion9 = Condition.Companion;
                return com.algolia.client.model.composition.Anchoring.Companion.serializer();
            case 24:
                // On Config the companion sits in the field d.
                Config.Companion companion10 = Config.d;
                ConfigSerializerDelegate delegate = new ConfigSerializerDelegate();
                return new ConfigSerializer(delegate);
            case 25:
                Configuration.Companion companion11 = Configuration.Companion;
                return new SerializerWrapper(SourceIndex.$serializer.INSTANCE, 0);
            case 26:
                Configuration.Companion companion12 = Configuration.Companion;
                return new LanguagesSerializer();
            case 27:
                Configuration.Companion companion13 = Configuration.Companion;
                return new SerializerWrapper(PrimitiveSerializer.INSTANCE, 0);
            case 28:
                ConfigurationResponse.Companion companion14 = ConfigurationResponse.Companion;
                return new SerializerWrapper(SourceIndex.$serializer.INSTANCE, 0);
            // Covers 29 and every other unlisted index, and returns the same kind of serializer as
            // case 26.
            default:
                ConfigurationResponse.Companion companion15 = ConfigurationResponse.Companion;
                return new LanguagesSerializer();
        }
    }
}
