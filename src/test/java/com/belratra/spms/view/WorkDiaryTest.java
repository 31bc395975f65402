/*
 * Tests the diary form of m_pmmu200_activity. The form fills its spinners from spms_a one after
 * another, takes a date through a picker, and on confirmation inserts a row into pmdia01t. The
 * tests read that row back and check the values and their column order. open() waits for the
 * spinners to load. names(), selected() and choose() read or set spinner state, and confirmYes()
 * passes the confirm dialog. The tests cover a full save, a blank work time, a missing or unloaded
 * worker list, and a recreated screen.
 */
package com.belratra.spms.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Spinner;

import com.belratra.spms.R;
import com.belratra.spms.adapter.SpinnerCodeAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Writing the work diary in m_pmmu200. */
public class WorkDiaryTest extends ScreenSupport {
    /**
     * The six free-text fields. The first test types into them in this order and expects all of
     * them empty after a save.
     */
    static final int[] FIELDS = {R.id.m_pmmu200_worktime_text, R.id.m_pmmu200_iteminfo_text, R.id.m_pmmu200_workcontent_text,
            R.id.m_pmmu200_specialty_text, R.id.m_pmmu200_suggestion_text, R.id.m_pmmu200_remark_text};
    /**
     * The tests expect no rows here until the form saves one. The column order matches the
     * asserted lists.
     */
    static final String DIARY = "select worker, workdt, workgbn, workkind, brncd, worktime, iteminfo, opercd, workcd,"
            + " workcontent, remark, suggestion, specialty, reguser from pmdia01t where diano > 1";

    /**
     * Returns only once every spinner has an adapter, so names() and choose() see loaded lists.
     */
    static m_pmmu200_activity open() throws Exception {
        loginToMain("kim");
        m_pmmu200_activity a = Robolectric.buildActivity(m_pmmu200_activity.class).setup().get();
        Spinner opercd = a.findViewById(R.id.m_pmmu200_opercd_spinner);
        idle(() -> opercd.getAdapter() != null, "operation spinner");   // the last of the chained loads
        return a;
    }

    static String names(m_pmmu200_activity a, int spinner) {
        // Joins the code names by position. Lists that start with a blank entry therefore begin
        // with a comma.
        SpinnerCodeAdapter adapter = (SpinnerCodeAdapter) ((Spinner) a.findViewById(spinner)).getAdapter();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) s.append(i > 0 ? "," : "").append(adapter.getItemCodeName(i));
        return s.toString();
    }

    static int selected(m_pmmu200_activity a, int spinner) {
        return ((Spinner) a.findViewById(spinner)).getSelectedItemPosition();
    }

    static void choose(m_pmmu200_activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
    }

    @Test
    public void fillsSpinnersAndStoresTheDiaryThenClearsTheFields() throws Exception {
        m_pmmu200_activity a = open();
        assertEquals("김철수,이영희,박민수", names(a, R.id.m_pmmu200_worker_spinner));
        assertEquals("근무,휴무", names(a, R.id.m_pmmu200_workgbn_spinner));
        assertEquals("가공,조립,T/O", names(a, R.id.m_pmmu200_kind_spinner));
        assertEquals(",금형가공,설비점검,청소/정리,교육", names(a, R.id.m_pmmu200_workcd_spinner));
        assertEquals(",절단,가공,용접,조립", names(a, R.id.m_pmmu200_opercd_spinner));

        // These positions become stored codes: worker 1 gives 1002, kind 2 gives 3, work code 2
        // gives W02, and operation 3 gives 30.
        choose(a, R.id.m_pmmu200_worker_spinner, 1);
        choose(a, R.id.m_pmmu200_kind_spinner, 2);
        choose(a, R.id.m_pmmu200_workcd_spinner, 2);
        choose(a, R.id.m_pmmu200_opercd_spinner, 3);
        // The month is one-based here; pickDate subtracts one for the picker.
        pickDate(a.findViewById(R.id.m_pmmu200_workdt_text), 2024, 5, 7);
        assertEquals("2024.05.07", text(a, R.id.m_pmmu200_workdt_text));
        String[] typed = {"10", "메인 프레임", "용접 비드 정리", "특이사항 없음", "지그 보강 필요", "야간 작업"};
        for (int i = 0; i < FIELDS.length; i++) ((EditText) a.findViewById(FIELDS[i])).setText(typed[i]);

        confirmYes(a.findViewById(R.id.m_pmmu200_signup_btn));
        idle(() -> "완료".equals(latestAlertTitle()), "done dialog");
        assertEquals("작업일지 등록이 완료되었습니다.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The date is stored as 20240507, brncd as S01 and reguser as kim. The remaining columns
        // take the typed texts in query order.
        assertEquals("[[1002, 20240507, 1, 3, S01, 10, 메인 프레임, 30, W02, 용접 비드 정리, 야간 작업, 지그 보강 필요, 특이사항 없음, kim]]",
                Arrays.deepToString(rows("spms_a", DIARY).toArray()));

        // After saving, the text fields clear and the kind, work-code and operation spinners go
        // back to position 0. The worker spinner is not checked.
        for (int id : FIELDS) assertEquals("", text(a, id));
        assertEquals(Arrays.asList(0, 0, 0), Arrays.asList(selected(a, R.id.m_pmmu200_kind_spinner),
                selected(a, R.id.m_pmmu200_workcd_spinner), selected(a, R.id.m_pmmu200_opercd_spinner)));
    }

    /** A worker must be chosen; a blank work time (the field takes at most 4 digits) is stored as smallint 0. */
    @Test
    public void refusesWithoutWorkerAndStoresBlankWorkTimeAsZero() throws Exception {
        // An extra entry with an empty code is placed first in the worker list. Confirming while
        // it is selected shows a toast and stores nothing.
        update("spms_a", "insert into bicod01t values ('110', '', N'(선택)', '1', 0)");
        m_pmmu200_activity a = open();
        assertEquals("(선택),김철수,이영희,박민수", names(a, R.id.m_pmmu200_worker_spinner));
        ShadowToast.reset();
        confirmYes(a.findViewById(R.id.m_pmmu200_signup_btn));
        assertEquals("작업자를 선택해 주십시오.", ShadowToast.getTextOfLatestToast());
        assertTrue(rows("spms_a", DIARY).isEmpty());

        // Worker position 3 stores 1003. A blank work time becomes 0, and the blank first entries
        // store empty operation and work codes.
        choose(a, R.id.m_pmmu200_worker_spinner, 3);
        confirmYes(a.findViewById(R.id.m_pmmu200_signup_btn));
        idle(() -> "완료".equals(latestAlertTitle()), "done dialog");
        assertEquals("[1003, 1, 1, 0, , ]", Arrays.toString(rows("spms_a",
                "select worker, workgbn, workkind, worktime, opercd, workcd from pmdia01t where diano > 1").get(0)));
    }

    /** With no worker list loaded, confirming asks for a worker instead of crashing. */
    @Test
    public void refusesWhenNoWorkerListLoaded() throws Exception {
        // Removing every code-110 entry leaves the worker spinner empty. Confirming still shows
        // the worker toast and writes nothing.
        update("spms_a", "delete from bicod01t where codekind = '110'");
        m_pmmu200_activity a = open();
        confirmYes(a.findViewById(R.id.m_pmmu200_signup_btn));
        assertEquals("작업자를 선택해 주십시오.", ShadowToast.getTextOfLatestToast());
        assertTrue(rows("spms_a", DIARY).isEmpty());
    }

    /** Recreated with its saved state (a rotation), the screen still loads its lists and stores the diary. */
    @Test
    public void recreatedScreenStillStoresTheDiary() throws Exception {
        loginToMain("kim");
        // After recreation, saving with every spinner left at its default still stores exactly one
        // row.
        m_pmmu200_activity a = Robolectric.buildActivity(m_pmmu200_activity.class).setup().recreate().get();
        Spinner opercd = a.findViewById(R.id.m_pmmu200_opercd_spinner);
        idle(() -> opercd.getAdapter() != null, "operation spinner");
        confirmYes(a.findViewById(R.id.m_pmmu200_signup_btn));
        idle(() -> "완료".equals(latestAlertTitle()), "done dialog");
        assertEquals(1, rows("spms_a", DIARY).size());
    }
}
