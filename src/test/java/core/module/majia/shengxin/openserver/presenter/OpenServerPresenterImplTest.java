package core.module.majia.shengxin.openserver.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.SoftData;
import app.proto.main.OpenServerRes;
import com.chad.library.adapter.base.entity.ListItemBase;
import core.module.majia.shengxin.openserver.model.ServerConnerData;
import core.module.majia.shengxin.openserver.model.ServerItemData;
import core.module.majia.shengxin.openserver.model.ServerTitleData;

import java.util.List;

import org.junit.Test;

/** The rows of the SX open-server tab built from one answer of the open-server service. */
public class OpenServerPresenterImplTest {

    private static OpenServerRes games(int n) {
        OpenServerRes.Builder res = OpenServerRes.newBuilder().setResult(0);
        for (int i = 0; i < n; i++) {
            res.addGames(SoftData.newBuilder().setSoftId(100 + i));
        }
        return res.build();
    }

    @Test
    public void firstFullPageHasTitleAndNoCorner() {
        List<ListItemBase> rows = OpenServerPresenterImpl.rows(games(3), 0, 3);
        assertEquals(4, rows.size());
        assertTrue(rows.get(0) instanceof ServerTitleData);
        assertEquals(100, ((ServerItemData) rows.get(1)).getSoftDataEx().getSoft().getSoftId());
        assertTrue(rows.get(3) instanceof ServerItemData);
    }

    @Test
    public void shortLaterPageEndsWithCornerAndNoTitle() {
        List<ListItemBase> rows = OpenServerPresenterImpl.rows(games(2), 10, 5);
        assertEquals(3, rows.size());
        assertTrue(rows.get(0) instanceof ServerItemData);
        assertTrue(rows.get(2) instanceof ServerConnerData);
        assertTrue(((ServerConnerData) rows.get(2)).isLast());
        assertEquals(103, rows.get(2).getItemType());
    }

    @Test
    public void emptyLaterPageAfterFullPagesEndsWithCorner() {
        List<ListItemBase> rows = OpenServerPresenterImpl.rows(games(0), 4, 3);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0) instanceof ServerConnerData);
        assertTrue(((ServerConnerData) rows.get(0)).isLast());
    }

    @Test
    public void emptyAnswerGivesNoRows() {
        assertTrue(OpenServerPresenterImpl.rows(games(0), 0, 10).isEmpty());
    }
}
