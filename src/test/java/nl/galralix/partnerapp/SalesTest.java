/*
 * Drives the menu's sales screens through Robolectric against one PartnerApiStub shared by every
 * test in the class; it starts before the first test and stops after the last, while each test
 * gets a reset app and a fresh login. Most tests reach their screen through open, which taps a
 * menu row, answers the company picker and builds the activity from the intent that row started.
 * They then poll with TestSupport.idleUntil until lists fill, because loading finishes only after
 * the main looper has run. Invoice checks go through the fragment in the activity's container,
 * which is either a list fragment with year tabs or an empty-state fragment.
 */
package nl.galralix.partnerapp;

import static nl.galralix.partnerapp.TestSupport.HAVEN;
import static nl.galralix.partnerapp.TestSupport.SAUNA;
import static nl.galralix.partnerapp.TestSupport.awaitStarted;
import static nl.galralix.partnerapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import nl.galralix.partnerapp.activity.ContractActivity;
import nl.galralix.partnerapp.activity.FileDownloaderActivity;
import nl.galralix.partnerapp.activity.InvoiceActivity;
import nl.galralix.partnerapp.activity.MailingListActivity;
import nl.galralix.partnerapp.activity.OrderListActivity;
import nl.galralix.partnerapp.activity.SelectedStatisticalActivity;
import nl.galralix.partnerapp.activity.StatisticalActivity;
import nl.galralix.partnerapp.fragments.ContractBottomDialog;
import nl.galralix.partnerapp.fragments.invoice.InvoiceEmptyStateFragment;
import nl.galralix.partnerapp.fragments.invoice.InvoiceListFragment;
import nl.galralix.partnerapp.stub.PartnerApiStub;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menu's sales rows: statistics, invoices, contracts, order list and mailing list, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SalesTest {

    /**
     * Static and shared by every test in this class, so whatever the stub holds carries from one
     * test to the next; ScannerStaffTest starts one per test instead.
     */
    private static PartnerApiStub api;

    @BeforeClass
    public static void startApi() {
        // Runs once for the class, before any test's login, so every login below talks to this
        // same instance.
        api = PartnerApiStub.startForApp();
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
    }

    /** A fresh app, logged in as the login screen does it. */
    @Before
    public void login() throws Exception {
        // The app is reset first so that the login starts from a clean state, not from the
        // previous test's.
        TestSupport.freshApp();
        TestSupport.logInWithTexts("partner@example.com", "partner123");
    }

    /** A tab per year with deals (the newest shown first), the week's scans, and one deal's cities and items. */
    @Test
    public void statisticsShowTheDealsOfEachYearAndOneDealsSales() {
        StatisticalActivity statistics = open(StatisticalActivity.class, "statistics", HAVEN);
        RecyclerView deals = statistics.findViewById(R.id.list);
        // Both conditions are needed: the adapter is attached before its rows are laid out, and
        // getChildAt(0) below needs the single deal row on screen.
        TestSupport.idleUntil(() -> deals.getAdapter() != null && deals.getChildCount() == 1);
        TabLayout years = statistics.findViewById(R.id.tab_layout);
        // The three tab labels are joined with spaces so one assertion checks their order: newest
        // year first, the "All" tab last.
        assertEquals("2024 2023 All", years.getTabAt(0).getText() + " " + years.getTabAt(1).getText() + " " + years.getTabAt(2).getText());
        // Seven entries in the chart, one for each day of the week's scans.
        assertEquals(7, ((LineChart) statistics.findViewById(R.id.graph)).getData().getEntryCount());
        assertEquals("Three-course dinner", text(deals.getChildAt(0), R.id.tvOffer));
        assertEquals("22", text(deals.getChildAt(0), R.id.tvValue));

        deals.getChildAt(0).performClick();
        // Robolectric does not launch the started activity itself; the test builds it from the
        // intent the row click started.
        SelectedStatisticalActivity deal = Robolectric.buildActivity(SelectedStatisticalActivity.class,
                awaitStarted(SelectedStatisticalActivity.class)).setup().get();
        RecyclerView cities = deal.findViewById(R.id.list);
        RecyclerView items = deal.findViewById(R.id.list_multi);
        // Both lists fill from separate answers, so the wait covers both counts together.
        TestSupport.idleUntil(() -> cities.getChildCount() == 3 && items.getChildCount() == 3);
        assertEquals("Amsterdam 16", text(cities.getChildAt(0), R.id.city) + " " + text(cities.getChildAt(0), R.id.num_sold));
        // Consistent with the row above: 11 of the 16 sold is 0.6875, shown rounded as 69%.
        assertEquals("11 (69%)", text(cities.getChildAt(0), R.id.num_sub));
        assertEquals("Dinner for four", text(items.getChildAt(1), R.id.city));

        // Change: the other company's years and deals take the place of the first's
        statistics.findViewById(R.id.change_button).performClick();
        // Picks the SAUNA company in the picker that the change button opened.
        TestSupport.answerCompanyPicker(statistics, SAUNA);
        // The child count is 1 both before and after the swap, so the wait also checks the offer
        // text to know the new company's deal has arrived.
        TestSupport.idleUntil(() -> deals.getChildCount() == 1 && "Sauna day with lunch".equals(text(deals.getChildAt(0), R.id.tvOffer)));
        // A tab count of 2 means one year plus "All"; only the first two tabs exist to read.
        assertEquals("2 2025 All", years.getTabCount() + " " + years.getTabAt(0).getText() + " " + years.getTabAt(1).getText());
        // && stops at the first failure, so the statistics screen's back is only tapped after the
        // deal screen's back has worked.
        assertTrue(TestSupport.tapTitleBack(deal) && TestSupport.tapTitleBack(statistics));
    }

    /** The company's invoices, with a tab per year; an invoice opens its PDF in the downloader. */
    @Test
    public void invoicesListTheCompanysInvoicesAndOpenTheirPdf() {
        InvoiceActivity invoices = open(InvoiceActivity.class, "invoices", HAVEN);
        RecyclerView list = invoiceList(invoices);
        // The adapter's item count is used rather than laid-out children, since all three invoices
        // need not be on screen.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Bistro De Haven", ((TextView) invoices.findViewById(R.id.company_name_textView)).getText().toString());

        // Each invoice row carries its own nested list; tapping one of its lines is what opens the
        // PDF.
        RecyclerView lines = list.getChildAt(0).findViewById(R.id.expand_list);
        lines.getChildAt(0).performClick();
        // The downloader receives the PDF's address in its "UrlData" extra.
        assertEquals("https://files.example.com/invoices/4003.pdf", awaitStarted(FileDownloaderActivity.class).getStringExtra("UrlData"));
    }

    /** A year without invoices shows the empty state; a year with some lists just those. */
    @Test
    public void aYearWithoutInvoicesShowsTheEmptyState() {
        InvoiceActivity invoices = open(InvoiceActivity.class, "invoices", HAVEN);
        RecyclerView list = invoiceList(invoices);
        // The year tabs are looked up only once the full list is loaded, so selecting one switches
        // away from a known state.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        View emptyState = invoices.findViewById(R.id.invoice_empty_state_main_view);

        yearTab(invoices, "2024").select();
        // Selecting a tab reloads for that year, so the empty state appears only after the main
        // looper has run.
        TestSupport.idleUntil(() -> emptyState.getVisibility() == View.VISIBLE);
        assertEquals("No invoices in 2024", text(emptyState, R.id.title));

        yearTab(invoices, "2025").select();
        // Both visibility and the item count are waited for: the list shows again before the
        // year's two invoices may have arrived.
        TestSupport.idleUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 2);
        // The empty state is hidden with GONE, so it takes no space beside the list.
        assertEquals(View.GONE, emptyState.getVisibility());
    }

    /** Changing the company reloads: a company without any invoice shows the empty-state screen. */
    @Test
    public void changingTheCompanyReloadsTheInvoices() {
        InvoiceActivity invoices = open(InvoiceActivity.class, "invoices", HAVEN);
        // Waits for the list fragment so the change starts from a loaded company, not from one
        // still loading.
        TestSupport.idleUntil(() -> fragment(invoices) instanceof InvoiceListFragment);

        invoices.findViewById(R.id.change_button).performClick();
        TestSupport.answerCompanyPicker(invoices, SAUNA);
        // A company with no invoice at all gets a separate empty-state fragment in the container,
        // not an empty list.
        TestSupport.idleUntil(() -> fragment(invoices) instanceof InvoiceEmptyStateFragment);
        // The company name sits outside the container fragment, so it is read from the whole
        // window.
        assertEquals("Sauna Zuid", text(invoices.getWindow().getDecorView(), R.id.company_name_textView));
        // This title differs from the empty state a year tab shows, which names the year.
        assertEquals("No invoices yet", text(fragment(invoices).requireView(), R.id.title));
    }

    /** The company's contracts and account manager; a contract's sheet opens its deal in the browser. */
    @Test
    public void contractsListTheCompanysContractsAndOpenTheDeal() {
        ContractActivity contracts = open(ContractActivity.class, "contracts", HAVEN);
        // Advances the paused main looper's clock by 300 ms so that work posted with a delay runs
        // before the list is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView list = contracts.findViewById(R.id.list);
        // getChildAt(0) below needs a laid-out row, so a full adapter alone is not enough.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        // The account manager is shown outside the list, so it is read from the whole window.
        assertEquals("Anna Visser", text(contracts.getWindow().getDecorView(), R.id.name));
        assertEquals("Signed", text(list.getChildAt(0), R.id.text_status));

        list.getChildAt(0).performClick();
        // Lets the bottom sheet's fragment transaction commit so findFragmentByTag can find it.
        TestSupport.settle();
        ContractBottomDialog sheet = (ContractBottomDialog) contracts.getSupportFragmentManager().findFragmentByTag("Dialog");
        sheet.requireView().findViewById(R.id.open_deal).performClick();
        // The browser start is read from the application's shadow rather than the activity's.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/deals/3001", browser.getDataString());
        assertTrue(TestSupport.tapTitleBack(contracts));
    }

    /** Rotated, the deal's sales are asked again, and each sales screen's Change still opens the picker. */
    @Test
    public void rotatedScreensKeepTheirCompany() {
        StatisticalActivity statistics = TestSupport.rotated(StatisticalActivity.class, "statistics", HAVEN);
        RecyclerView deals = statistics.findViewById(R.id.list);
        TestSupport.idleUntil(() -> deals.getChildCount() == 1);
        deals.getChildAt(0).performClick();
        // recreate() rebuilds the deal screen as a rotation does; the items list comes from the
        // new instance, so the wait checks that it asks for the sales again.
        RecyclerView items = Robolectric.buildActivity(SelectedStatisticalActivity.class, awaitStarted(SelectedStatisticalActivity.class))
                .setup().recreate().get().findViewById(R.id.list_multi);
        TestSupport.idleUntil(() -> items.getChildCount() == 3);

        // Each call checks that Change on a rotated screen still opens the company picker; each
        // screen is reached through its own menu row name.
        TestSupport.changeOpensThePicker(statistics, R.id.change_button);
        TestSupport.changeOpensThePicker(TestSupport.rotated(InvoiceActivity.class, "invoices", HAVEN), R.id.change_button);
        TestSupport.changeOpensThePicker(TestSupport.rotated(ContractActivity.class, "contracts", HAVEN), R.id.change_button);
        TestSupport.changeOpensThePicker(TestSupport.rotated(OrderListActivity.class, "orders", HAVEN), R.id.change_button);
        TestSupport.changeOpensThePicker(TestSupport.rotated(MailingListActivity.class, "send_list", HAVEN), R.id.change_button);
    }

    /** The order list link opens in the browser; a company without a mailing list sees the empty state. */
    @Test
    public void orderListOpensItsLinkAndAMissingMailingListShowsTheEmptyState() {
        OrderListActivity orders = open(OrderListActivity.class, "orders", HAVEN);
        // findViewById can return null until the layout holding the button is set, so null is
        // checked before visibility.
        TestSupport.idleUntil(() -> orders.findViewById(R.id.view_order_list_btn) != null
                && orders.findViewById(R.id.view_order_list_btn).getVisibility() == View.VISIBLE);
        assertEquals("Orders", text(orders.getWindow().getDecorView(), R.id.title));
        orders.findViewById(R.id.view_order_list_btn).performClick();
        // The order screen starts the browser from itself, so its own shadow records the intent.
        assertEquals("https://orders.example.com/company/101", shadowOf(orders).getNextStartedActivity().getDataString());

        MailingListActivity mailing = open(MailingListActivity.class, "send_list", SAUNA);
        TextView title = mailing.findViewById(R.id.send_list_title);
        // The title is empty until the answer arrives, so any text means it has loaded.
        TestSupport.idleUntil(() -> title.getText().length() > 0);
        assertEquals("No mailing list", title.getText().toString());
        mailing.findViewById(R.id.send_list_button).performClick();
        // The empty state's button finishes the screen instead of opening anything.
        assertTrue(mailing.isFinishing());
    }

    /** The menu tab's row, the company picker's answer, then the screen the row starts. */
    private static <T extends Activity> T open(Class<T> screen, String row, String company) {
        TestSupport.openMenuRow(row, company);
        // awaitStarted waits for the intent the row started; setup() runs the activity through
        // create, start and resume.
        return Robolectric.buildActivity(screen, awaitStarted(screen)).setup().get();
    }

    private static Fragment fragment(InvoiceActivity invoices) {
        // Whichever fragment the invoice screen currently holds in its container; it changes as
        // years or companies change.
        return invoices.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static RecyclerView invoiceList(InvoiceActivity invoices) {
        // Waits first because requireView would throw before the fragment has a view, and the
        // empty-state fragment has no invoice list.
        TestSupport.idleUntil(() -> fragment(invoices) instanceof InvoiceListFragment);
        return fragment(invoices).requireView().findViewById(R.id.invoice_list);
    }

    private static TabLayout.Tab yearTab(InvoiceActivity invoices, String year) {
        // The year tabs belong to the list fragment's view, not to the activity's layout.
        TabLayout tabs = fragment(invoices).requireView().findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares the String with the tab's CharSequence text by content,
            // whatever CharSequence type the tab returns.
            if (year.contentEquals(tabs.getTabAt(i).getText())) return tabs.getTabAt(i);
        }
        // Failing with the year in the message shows which tab was missing.
        throw new AssertionError("no tab " + year);
    }
}
