/*
 * Tests m_pmmr900_activity. After login, it loads its status list from spms_a asynchronously.
 * row() renders a list row as its twelve cell texts plus the status colour. The tests compare
 * those renderings, change rows in pmwrk01t and pmpjt01t to see refresh and empty-result
 * behaviour, and recreate the screen.
 */
package com.belratra.spms.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belratra.spms.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The process status screen m_pmmr900. */
public class ProcessStatusTest extends ScreenSupport {
    /**
     * Cells in display order; row() joins them in this order, so the expected strings follow it.
     */
    static final int[] CELLS = {R.id.m_pmmr900_listview_item_1, R.id.m_pmmr900_listview_item_2, R.id.m_pmmr900_listview_item_3,
            R.id.m_pmmr900_listview_item_4, R.id.m_pmmr900_listview_item_5, R.id.m_pmmr900_listview_item_6,
            R.id.m_pmmr900_listview_item_7, R.id.m_pmmr900_listview_item_8, R.id.m_pmmr900_listview_item_9,
            R.id.m_pmmr900_listview_item_10, R.id.m_pmmr900_listview_item_11, R.id.m_pmmr900_listview_item_12};

    /** The twelve texts of a row joined by '|', then the colour of its status. */
    static String row(ListView list, int position) {
        // Passing a null convertView makes the adapter build a new row rather than reuse one.
        android.view.View v = list.getAdapter().getView(position, null, list);
        StringBuilder s = new StringBuilder();
        for (int id : CELLS) s.append(text(v, id)).append('|');
        // Masks the alpha off item 10's text colour and prints six hex digits. Opaque green
        // 0xFF00FF00 gives "#00FF00".
        return s.append(String.format("#%06X", 0xFFFFFF & ((TextView) v.findViewById(R.id.m_pmmr900_listview_item_10)).getCurrentTextColor())).toString();
    }

    /**
     * The one-element array hands the activity back to the caller while the list is returned.
     */
    static ListView open(m_pmmr900_activity[] out) throws Exception {
        loginToMain("kim");
        out[0] = Robolectric.buildActivity(m_pmmr900_activity.class).setup().get();
        return out[0].findViewById(R.id.m_pmmr900_listview);
    }

    @Test
    public void listsStatusColouredWithDatesThenRefreshesAndGoesHome() throws Exception {
        m_pmmr900_activity[] a = new m_pmmr900_activity[1];
        ListView list = open(a);
        // The adapter is set only after the asynchronous load, so its absence means the load is
        // still pending.
        idle(() -> list.getAdapter() != null, "status list");
        assertEquals(4, list.getAdapter().getCount());
        // In progress shows green, waiting shows white with no date, and done shows red. yyyyMMdd
        // end dates appear as yyyy.MM.dd.
        assertEquals("한국기계(주)|유압프레스 금형 제작|IT-1001|상형 다이|20. 가공|SKD11|80|공구강|황삭가공|진행중|2024.01.15|정삭가공|#00FF00", row(list, 0));
        assertEquals("한국기계(주)|유압프레스 금형 제작|IT-1002|하형 다이|20. 가공|SKD11|100|공구강||대기||설계|#FFFFFF", row(list, 1));
        assertEquals("대성산업(주)|컨베이어 프레임 제작|IT-2001|메인 프레임|30. 용접|SS400|12|일반구조용강|설계|완료|2024.02.05|황삭가공|#FF0000", row(list, 2));
        assertEquals("대성산업(주)|컨베이어 프레임 제작|IT-2002|서포트 브라켓|10. 절단|SS400|6|일반구조용강||대기||설계|#FFFFFF", row(list, 3));

        // roughing of IT-1001 is finished elsewhere; refresh shows it finished, in red, on its end date
        update("spms_a", "update pmwrk01t set wrkenddt = '20240120' where pjtcd = 'P2401' and itemcd = 'IT-1001' and prccd = 'PR20'");
        // A refresh replaces the adapter, so a change of identity marks the end of the reload.
        Adapter before = list.getAdapter();
        a[0].findViewById(R.id.m_pmmr900_refresh_btn).performClick();
        idle(() -> list.getAdapter() != before, "reloaded list");
        assertEquals("한국기계(주)|유압프레스 금형 제작|IT-1001|상형 다이|20. 가공|SKD11|80|공구강|황삭가공|완료|2024.01.20|정삭가공|#FF0000", row(list, 0));

        // an end date not in yyyyMMdd form is shown as it is
        update("spms_a", "update pmwrk01t set wrkenddt = '24.01.20' where pjtcd = 'P2401' and itemcd = 'IT-1001' and prccd = 'PR20'");
        Adapter second = list.getAdapter();
        a[0].findViewById(R.id.m_pmmr900_refresh_btn).performClick();
        idle(() -> list.getAdapter() != second, "reloaded list");
        assertEquals("24.01.20", cell(list, 0, R.id.m_pmmr900_listview_item_11));

        a[0].findViewById(R.id.m_pmmr900_go_home_btn).performClick();
        assertTrue(a[0].isFinishing());
    }

    @Test
    public void noProjectInUseToastsThatNothingWasFound() throws Exception {
        // Setting every project's status to '9' yields no rows. The toast appears and no adapter
        // is set.
        update("spms_a", "update pmpjt01t set status = '9'");
        m_pmmr900_activity[] a = new m_pmmr900_activity[1];
        ListView list = open(a);
        idle(() -> ShadowToast.getLatestToast() != null, "toast");
        assertEquals("조회 된 제작공정현황이 없습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, list.getAdapter());
    }

    /** Recreated with its saved state (a rotation), the screen still lists and its buttons work. */
    @Test
    public void recreatedScreenStillListsAndGoesHome() throws Exception {
        loginToMain("kim");
        // recreate() destroys the activity and builds it again from the saved state.
        m_pmmr900_activity a = Robolectric.buildActivity(m_pmmr900_activity.class).setup().recreate().get();
        ListView list = a.findViewById(R.id.m_pmmr900_listview);
        idle(() -> list.getAdapter() != null, "status list");
        assertEquals(4, list.getAdapter().getCount());
        a.findViewById(R.id.m_pmmr900_go_home_btn).performClick();
        assertTrue(a.isFinishing());
    }
}
