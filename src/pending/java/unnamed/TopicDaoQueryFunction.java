/*
 * Dispatches one relationship fetch on a TopicDao_Impl, chosen by index. Each fetch gets the
 * stored DAO and connection plus the RelationKeyMap passed to invoke. One class covers eleven
 * fetches, so each index must match the relation its creator expects. Indexes 0 to 9 select
 * specific fetches, and every other value falls to the story fetch.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.TopicDao_Impl;

import kotlin.jvm.functions.Function1;

public final class TopicDaoQueryFunction implements Function1 {
    public final int index;
    public final TopicDao_Impl dao;
    public final SqlConnection argument;

    /**
     * The parameter order differs from the field order: DAO, connection, then index.
     */
    public TopicDaoQueryFunction(TopicDao_Impl topicDao_Impl, SqlConnection sQLiteConnection, int i) {
        this.index = i;
        this.dao = topicDao_Impl;
        this.argument = sQLiteConnection;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a RelationKeyMap; anything else throws ClassCastException.
        RelationKeyMap keyMap = (RelationKeyMap) obj;
        switch (this.index) {
            case 0:
                return TopicDao_Impl.fetchCategoryRelationship(this.dao, this.argument, keyMap);
            case 1:
                return TopicDao_Impl.fetchTopicByStoryRelationship(this.dao, this.argument, keyMap);
            case 2:
                return TopicDao_Impl.fetchAuthorRelationship(this.dao, this.argument, keyMap);
            case 3:
                return TopicDao_Impl.fetchSourceRelationship(this.dao, this.argument, keyMap);
            case 4:
                return TopicDao_Impl.fetchHeroVideoRelationship(this.dao, this.argument, keyMap);
            case 5:
                return TopicDao_Impl.fetchHeroMediaRelationship(this.dao, this.argument, keyMap);
            case 6:
                return TopicDao_Impl.fetchSponsorRelationship(this.dao, this.argument, keyMap);
            case 7:
                return TopicDao_Impl.fetchHeroGalleryRelationship(this.dao, this.argument, keyMap);
            case 8:
                return TopicDao_Impl.fetchTopicRelationship(this.dao, this.argument, keyMap);
            case 9:
                return TopicDao_Impl.fetchCategoryFromTopicRelationship(this.dao, this.argument, keyMap);
            // This branch takes 10 and every other value, negatives included, so an unexpected
            // index fetches stories without any error.
            default:
                return TopicDao_Impl.fetchStoryRelationship(this.dao, this.argument, keyMap);
        }
    }
}
