/*
 * Drives the work-result registration screen m_pmmu100 the way a user would: a project popup with
 * search and an in-use filter, a process popup, date fields and a confirm dialog. It then checks
 * the row written to pmwrk01t in spms_a. Most tests start from open() and the login of kim. The
 * counts they expect (four in-use projects, five processes, three result rows) come from the data
 * the database starts each test with. Popups fill their lists after the tap returns, so every
 * check on a loaded list first waits through idle().
 */
package com.belratra.spms.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.belratra.spms.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Registering work results in m_pmmu100, and what m_pmmr900 then shows. */
public class WorkResultTest extends ScreenSupport {
    /**
     * Logs in as kim before the activity is built, so the screen starts with a logged-in app;
     * setup() runs the activity through create, start and resume.
     */
    static m_pmmu100_activity open() throws Exception {
        loginToMain("kim");
        return Robolectric.buildActivity(m_pmmu100_activity.class).setup().get();
    }

    /** The popup's rows as "project/item/operation". */
    static String projects(ListView list) {
        // Each row adds three cells joined by '/' and ends with ';'. Two rows give "a/b/c;d/e/f;"
        // and an empty list gives "".
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            s.append(cell(list, i, R.id.pjtcd_select_pop_list_pjtnm)).append('/').append(cell(list, i, R.id.pjtcd_select_pop_list_iteminfo))
                    .append('/').append(cell(list, i, R.id.pjtcd_select_pop_list_operinfo)).append(';');
        return s.toString();
    }

    /**
     * Waits for an exact row count, not just any rows, so a popup that loads a different number of
     * projects fails with a timeout here instead of a later wrong assert.
     */
    static Dialog openProjectPopup(m_pmmu100_activity a, int rows) throws Exception {
        a.findViewById(R.id.m_pmmu100_pjtcd_search).performClick();
        Dialog pop = ShadowDialog.getLatestDialog();
        ListView list = pop.findViewById(R.id.pjtcd_select_pop_listView);
        idle(() -> list.getAdapter().getCount() == rows, rows + " projects");
        return pop;
    }

    /**
     * getView with a null convertView makes a fresh row view for the click, and the position is
     * passed as the row id too.
     */
    static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void searchesProjectPicksProcessSetsDatesAndRegistersTheResult() throws Exception {
        m_pmmu100_activity a = open();
        Dialog pop = openProjectPopup(a, 4);
        ListView list = pop.findViewById(R.id.pjtcd_select_pop_listView);
        CheckBox inUse = pop.findViewById(R.id.pjtcd_select_pop_checkbox);
        EditText search = pop.findViewById(R.id.pjtcd_select_pop_search);
        // The in-use box starts checked, which is why the first list holds four projects and the
        // name search for the closed project finds nothing until it is unchecked.
        assertTrue(inUse.isChecked());
        assertEquals("유압프레스 금형 제작/상형 다이/20. 가공;유압프레스 금형 제작/하형 다이/20. 가공;"
                + "컨베이어 프레임 제작/메인 프레임/30. 용접;컨베이어 프레임 제작/서포트 브라켓/10. 절단;", projects(list));

        // the closed project is found by name only with "in use" unchecked
        search.setText("지그");
        pop.findViewById(R.id.pjtcd_select_pop_search_btn).performClick();
        // The empty result arrives after the tap, so the toast is awaited before its text is read.
        idle(() -> ShadowToast.getLatestToast() != null, "no-project toast");
        assertEquals("검색 된 프로젝트 리스트가 없습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());
        inUse.setChecked(false);
        pop.findViewById(R.id.pjtcd_select_pop_search_btn).performClick();
        idle(() -> list.getAdapter().getCount() == 1, "closed project");
        assertEquals("자동차 부품 지그/고정 지그/20. 가공;", projects(list));

        // IME done searches as the button does
        inUse.setChecked(true);
        search.setText("금형");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(() -> list.getAdapter().getCount() == 2, "projects named 금형");
        // Row 1 and then row 0 are tapped, so OK must apply the last tap: the 상형 다이 row, not the
        // 하형 다이 one.
        tapRow(list, 1);
        tapRow(list, 0);
        pop.findViewById(R.id.pjtcd_select_pop_ok_btn).performClick();
        assertFalse(pop.isShowing());
        assertEquals(Arrays.asList("유압프레스 금형 제작", "상형 다이", "20. 가공"), Arrays.asList(text(a, R.id.m_pmmu100_pjtcd_text),
                text(a, R.id.m_pmmu100_iteminfo_text), text(a, R.id.m_pmmu100_operation_text)));

        a.findViewById(R.id.m_pmmu100_prccd_text).performClick();
        // The process popup counts as open once the latest dialog is no longer the project popup.
        idle(() -> ShadowDialog.getLatestDialog() != pop, "process popup");
        Dialog prc = ShadowDialog.getLatestDialog();
        ListView prcList = prc.findViewById(R.id.prccd_select_pop_listView);
        assertEquals(5, prcList.getAdapter().getCount());
        assertEquals("황삭가공 제작", cell(prcList, 1, R.id.prccd_select_pop_list_item_prcnm_text) + " "
                + cell(prcList, 1, R.id.prccd_select_pop_list_item_prckindnm_text));
        tapRow(prcList, 0);
        prc.findViewById(R.id.prccd_select_pop_ok_btn).performClick();
        // Picking process 0 fills the process name and also its start date, end date and remark on
        // the screen.
        assertEquals(Arrays.asList("설계", "2024.01.02", "2024.01.10", "도면 승인 완료"), Arrays.asList(text(a, R.id.m_pmmu100_prccd_text),
                text(a, R.id.m_pmmu100_wrkstartdt_text), text(a, R.id.m_pmmu100_wrkenddt_text), text(a, R.id.m_pmmu100_remark_text)));

        // Each delete button clears only its own date; the end date is still there after the start
        // date is cleared.
        a.findViewById(R.id.m_pmmu100_wrkstartdt_delete).performClick();
        assertEquals("", text(a, R.id.m_pmmu100_wrkstartdt_text));
        assertEquals("2024.01.10", text(a, R.id.m_pmmu100_wrkenddt_text));
        a.findViewById(R.id.m_pmmu100_wrkenddt_delete).performClick();
        assertEquals("", text(a, R.id.m_pmmu100_wrkenddt_text));
        // Months here are 1-based; pickDate subtracts one for the picker, so (2024, 3, 4) shows as
        // 2024.03.04.
        pickDate(a.findViewById(R.id.m_pmmu100_wrkstartdt_text), 2024, 3, 4);
        pickDate(a.findViewById(R.id.m_pmmu100_wrkenddt_text), 2024, 3, 8);
        assertEquals("2024.03.04", text(a, R.id.m_pmmu100_wrkstartdt_text));
        assertEquals("2024.03.08", text(a, R.id.m_pmmu100_wrkenddt_text));
        ((EditText) a.findViewById(R.id.m_pmmu100_remark_text)).setText("재작업 완료");

        confirmYes(a.findViewById(R.id.m_pmmu100_signup_btn));
        idle(() -> "성공".equals(latestAlertTitle()), "success dialog");
        assertEquals("작업실적 등록이 완료되었습니다.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The dates are stored as yyyyMMdd without dots. The site, user and program columns come
        // from the login and the screen, not from anything typed.
        assertEquals("[S01, 20240304, 20240308, 재작업 완료, kim, m_pmmu100]", Arrays.toString(rows("spms_a",
                "select brncd, wrkstartdt, wrkenddt, remark, reguser, regpgm from pmwrk01t"
                        + " where pjtcd = 'P2401' and itemcd = 'IT-1001' and opercd = '20' and prccd = 'PR10'").get(0)));
    }

    @Test
    public void toastsForMissingProjectProcessOrProcessList() throws Exception {
        m_pmmu100_activity a = open();
        a.findViewById(R.id.m_pmmu100_prccd_text).performClick();
        assertEquals("프로젝트를 선택해 주십시오.", ShadowToast.getTextOfLatestToast());
        // Clears the toast so the next assert cannot pass on the toast of the previous tap.
        ShadowToast.reset();
        confirmYes(a.findViewById(R.id.m_pmmu100_signup_btn));
        assertEquals("프로젝트를 선택해 주십시오.", ShadowToast.getTextOfLatestToast());

        // OK with no row tapped still sets a project, so the next signup stops at the missing
        // process instead.
        openProjectPopup(a, 4).findViewById(R.id.pjtcd_select_pop_ok_btn).performClick();
        confirmYes(a.findViewById(R.id.m_pmmu100_signup_btn));
        assertEquals("공정을 선택해 주십시오.", ShadowToast.getTextOfLatestToast());

        update("spms_a", "update pmprc01t set use_yn = 'N'");
        a.findViewById(R.id.m_pmmu100_prccd_text).performClick();
        idle(() -> "해당 프로젝트에 공정 리스트가 없습니다.".equals(ShadowToast.getTextOfLatestToast()), "no-process toast");
        // The failed signups wrote nothing: the table still holds only its starting three rows.
        assertEquals("3", rows("spms_a", "select count(*) from pmwrk01t").get(0)[0]);
    }

    /** OK after a search, with no row tapped, applies the first found project, which is the one checked. */
    @Test
    public void okAfterASearchAppliesTheFirstFoundProject() throws Exception {
        m_pmmu100_activity a = open();
        Dialog pop = openProjectPopup(a, 4);
        // Row 3 is applied first, so the later check shows that OK took the search result rather
        // than the earlier pick.
        tapRow(pop.findViewById(R.id.pjtcd_select_pop_listView), 3);
        pop.findViewById(R.id.pjtcd_select_pop_ok_btn).performClick();
        Dialog again = openProjectPopup(a, 4);
        ListView list = again.findViewById(R.id.pjtcd_select_pop_listView);
        ((EditText) again.findViewById(R.id.pjtcd_select_pop_search)).setText("금형");
        again.findViewById(R.id.pjtcd_select_pop_search_btn).performClick();
        idle(() -> list.getAdapter().getCount() == 2, "projects named 금형");
        assertEquals(0, list.getCheckedItemPosition());
        again.findViewById(R.id.pjtcd_select_pop_ok_btn).performClick();
        assertEquals(Arrays.asList("유압프레스 금형 제작", "상형 다이"),
                Arrays.asList(text(a, R.id.m_pmmu100_pjtcd_text), text(a, R.id.m_pmmu100_iteminfo_text)));
    }

    /** Recreated with its saved state (a rotation), the screen still loads and applies projects. */
    @Test
    public void recreatedScreenStillPicksAProject() throws Exception {
        loginToMain("kim");
        // recreate() destroys the activity and builds it again with the state it saved.
        m_pmmu100_activity a = Robolectric.buildActivity(m_pmmu100_activity.class).setup().recreate().get();
        openProjectPopup(a, 4).findViewById(R.id.pjtcd_select_pop_ok_btn).performClick();
        assertEquals("유압프레스 금형 제작", text(a, R.id.m_pmmu100_pjtcd_text));
    }

    /** The latest process (by order) with a result is the item's current one in m_pmmr900. */
    @Test
    public void registeredResultBecomesTheCurrentProcessInTheStatusList() throws Exception {
        // The ten arguments follow the columns checked in the first test: site, project, item,
        // operation, process, start, end, remark, user and program.
        String iu01 = "exec uspm_pms_pmmu100_iu01 ?, ?, ?, ?, ?, ?, ?, ?, ?, ?";
        update("spms_a", iu01, "S01", "P2401", "IT-1002", "20", "PR30", "20240301", "", "", "kim", "m_pmmu100");
        // PR10 gets both dates but PR30 only a start date. The expected row shows 정삭가공 in progress
        // from 2024.03.01, so the later process by order wins even though PR10 is finished.
        update("spms_a", iu01, "S01", "P2401", "IT-1002", "20", "PR10", "20240220", "20240228", "", "kim", "m_pmmu100");
        // A one-element array lets ProcessStatusTest.open hand back the activity it builds along
        // with its list.
        m_pmmr900_activity[] s = new m_pmmr900_activity[1];
        ListView list = ProcessStatusTest.open(s);
        idle(() -> list.getAdapter() != null, "status list");
        assertEquals("한국기계(주)|유압프레스 금형 제작|IT-1002|하형 다이|20. 가공|SKD11|100|공구강|정삭가공|진행중|2024.03.01|조립|#00FF00",
                ProcessStatusTest.row(list, 1));

        // Giving PR30 an end date turns the same row to 완료 with that date, and its last field
        // changes from #00FF00 to #FF0000.
        update("spms_a", iu01, "S01", "P2401", "IT-1002", "20", "PR30", "20240301", "20240305", "끝", "kim", "m_pmmu100");
        // Refresh is seen as done once the list holds a new adapter, so the old one is kept to
        // compare against.
        android.widget.Adapter before = list.getAdapter();
        s[0].findViewById(R.id.m_pmmr900_refresh_btn).performClick();
        idle(() -> list.getAdapter() != before, "reloaded list");
        assertEquals("한국기계(주)|유압프레스 금형 제작|IT-1002|하형 다이|20. 가공|SKD11|100|공구강|정삭가공|완료|2024.03.05|조립|#FF0000",
                ProcessStatusTest.row(list, 1));
    }
}
