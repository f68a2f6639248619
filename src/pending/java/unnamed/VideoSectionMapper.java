/*
 * Function object that runs one of two DAO list operations on the SqlConnection it is invoked
 * with: mode 0 passes the stored items to the DAO's static updateListAction, any other mode to
 * insertListAction. The DAO, list and mode are fixed at construction, and invoke returns whatever
 * the chosen action returns.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.database.dao.VidSectionVideoJunctionDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class VideoSectionMapper implements Function1 {
    public final int mode;
    public final VidSectionVideoJunctionDao_Impl dao;
    public final List items;

    public VideoSectionMapper(VidSectionVideoJunctionDao_Impl vidSectionVideoJunctionDao_Impl, List list, int i) {
        this.mode = i;
        this.dao = vidSectionVideoJunctionDao_Impl;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        List list = this.items;
        VidSectionVideoJunctionDao_Impl vidSectionVideoJunctionDao_Impl = this.dao;
        // The argument must be a SqlConnection; anything else throws ClassCastException.
        SqlConnection sqlConnection = (SqlConnection) obj;
        switch (i) {
            case 0:
                return VidSectionVideoJunctionDao_Impl.updateListAction(vidSectionVideoJunctionDao_Impl, list, sqlConnection);
            default:
                return VidSectionVideoJunctionDao_Impl.insertListAction(vidSectionVideoJunctionDao_Impl, list, sqlConnection);
        }
    }
}
