/*
 * Checks the scanner tab, the scan-history download, linking an employee by QR code, the company
 * QR screen and the staff list through Robolectric. Each test resets the app and starts its own
 * PartnerApiStub, then reads the stub's records with api.find to see what a redemption, a link or
 * a removal changed there. Decoded codes are handed straight to the code that receives them:
 * barcodeResult on the scanner fragment, or a capture result delivered to ScannerActivity through
 * its shadow. Helpers open the scanner for a stored company and establishment, type codes into the
 * manual-entry dialog and collect history sheets from the activity's fragment manager.
 */
package nl.galralix.partnerapp;

import static nl.galralix.partnerapp.TestSupport.HAVEN;
import static nl.galralix.partnerapp.TestSupport.SAUNA;
import static nl.galralix.partnerapp.TestSupport.awaitStarted;
import static nl.galralix.partnerapp.TestSupport.latest;
import static nl.galralix.partnerapp.TestSupport.started;
import static nl.galralix.partnerapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import java.util.ArrayList;
import java.util.List;

import nl.galralix.partnerapp.activity.ActivationActivity;
import nl.galralix.partnerapp.activity.CompanyQrcodeActivity;
import nl.galralix.partnerapp.activity.CustomScannerActivity;
import nl.galralix.partnerapp.activity.FileDownloaderActivity;
import nl.galralix.partnerapp.activity.MainActivity;
import nl.galralix.partnerapp.activity.ScannerActivity;
import nl.galralix.partnerapp.activity.StaffActivity;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.dialog.CustomInputDialog;
import nl.galralix.partnerapp.dialog.scannerhistory.ScannerHistoryDialogFragment;
import nl.galralix.partnerapp.fragments.CustomEmployeeBottomSheetFragment;
import nl.galralix.partnerapp.fragments.scanner.QrCodeScannerFragment;
import nl.galralix.partnerapp.helpers.SharedPreferencesHelper;
import nl.galralix.partnerapp.models.Voucher;
import nl.galralix.partnerapp.stub.PartnerApiStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Scanner tab, scan history download, employee link, company QR code and staff, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScannerStaffTest {

    /**
     * Reassigned before each test and stopped after it, so no test sees another's changes.
     */
    private PartnerApiStub api;

    /** A fresh stand-in for each test, so that what one test redeems, links or removes stays its own. */
    @Before
    public void startApi() {
        // The app is reset before the stub starts; logging in is left to each test, since the
        // tests use different accounts.
        TestSupport.freshApp();
        api = PartnerApiStub.startForApp();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** The scanner tab lists the establishments; the chosen one's scanner redeems a decoded code and lists it. */
    @Test
    public void scannerTabRedeemsTheDecodedCodeAndListsTheScan() throws Exception {
        TestSupport.logInWithTexts("partner@example.com", "partner123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the scanner tab first shows the list of companies and their establishments.
        main.findViewById(R.id.navigation_scanner).performClick();
        ExpandableListView companies = main.findViewById(R.id.expand_list);
        // More than one row is needed because the click below uses the child at position 1.
        TestSupport.idleUntil(() -> companies.getChildCount() > 1);
        // Position 1 with id 0 is passed on as if that row had been tapped.
        companies.performItemClick(companies.getChildAt(1), 1, 0); // Bistro De Haven Amsterdam
        QrCodeScannerFragment scanner = scannerOf(main);
        ListView recent = scanner.requireView().findViewById(R.id.list);
        // The chosen establishment already has one scan listed before the new code.
        TestSupport.idleUntil(() -> recent.getAdapter() != null && recent.getCount() == 1);

        // what zxing's decode callback hands over
        scanner.barcodeResult(new BarcodeResult(new Result("HAVEN-0001", null, null, BarcodeFormat.QR_CODE), null));
        // A successful redemption adds the scan to the list, taking it from 1 to 2 rows.
        TestSupport.idleUntil(() -> recent.getCount() == 2);

        // The newest scan is at position 0.
        assertEquals("HAVEN-0001", ((Voucher) recent.getItemAtPosition(0)).getCode());
        assertEquals("1 scanned today", text(scanner.requireView(), R.id.estab_num));
        // The stub records the establishment chosen above, "1011", as the place of redemption.
        assertEquals("1011", api.find("vouchers", "code", "HAVEN-0001").get("redeemed_location").getAsString());
        // Choosing an establishment stores its company under the same key that openStoredScanner
        // writes.
        assertEquals("101", SharedPreferencesHelper.get("selected_company_key", main));
    }

    /** A typed code is refused when no voucher has it, and a voucher is refused the second time it is redeemed. */
    @Test
    public void unknownCodesAndSecondRedemptionsAreRefused() throws Exception {
        TestSupport.logInWithTexts("partner@example.com", "partner123");
        // Starts with company 102 and its establishment 1021 already stored, so no list tap is
        // needed.
        QrCodeScannerFragment scanner = openStoredScanner("102", "1021");

        assertEquals("No voucher of Sauna Zuid has the code NOPE-1.", typeCode(scanner, "NOPE-1"));
        // null means the dialog closed: the first redemption of this code succeeds.
        assertNull(typeCode(scanner, "SAUNA-0001"));
        // The time of the first redemption is read now to check both the later error message and
        // that it stays unchanged.
        String redeemedAt = api.find("vouchers", "code", "SAUNA-0001").get("redeemed_at").getAsString();
        // The lower-case code still matches the voucher, and the message shows the first ten
        // characters of the recorded redeemed_at.
        assertEquals("Voucher SAUNA-0001 was redeemed on " + redeemedAt.substring(0, 10) + ".", typeCode(scanner, "sauna-0001"));
        // The refused second attempt leaves the stub's redeemed_at as it was.
        assertEquals(redeemedAt, api.find("vouchers", "code", "SAUNA-0001").get("redeemed_at").getAsString());
    }

    /** The history offers the download; only its tap opens the sheet of the files, and a file opens in the downloader. */
    @Test
    public void downloadButtonListsTheHistoryFilesAndOpensTheChosenOne() throws Exception {
        TestSupport.logInWithTexts("partner@example.com", "partner123");
        QrCodeScannerFragment scanner = openStoredScanner("101", "1011");
        TextView download = scanner.requireView().findViewById(R.id.btn_download_overview);
        TestSupport.idleUntil(() -> download.getVisibility() == View.VISIBLE);
        // Settling first shows that loading the history alone opens no sheet; only the tap below
        // does.
        TestSupport.settle();
        assertEquals(0, sheets(scanner).size());

        download.performClick();
        // One tap opens exactly one sheet.
        TestSupport.idleUntil(() -> sheets(scanner).size() == 1);
        RecyclerView files = sheets(scanner).get(0).requireView().findViewById(R.id.history_recyclerview);
        TestSupport.idleUntil(() -> files.getChildCount() == 1);
        assertEquals("Scans 2024-11", text(files.getChildAt(0), R.id.label_text_view));
        files.getChildAt(0).findViewById(R.id.download_button).performClick();

        Intent file = awaitStarted(FileDownloaderActivity.class);
        // The downloader's address is the stub's base URL plus company 101's history path for the
        // chosen file.
        assertEquals(api.url() + "company/101/scan/history/2024-11/", file.getStringExtra("UrlData"));

        // back to the list and another company's scanner: the first company's answer opens no sheet there
        MainActivity main = (MainActivity) scanner.requireActivity();
        // Leaves the scanner and returns to the company list in the same MainActivity.
        scanner.requireView().findViewById(R.id.exit).performClick();
        ExpandableListView companies = main.findViewById(R.id.expand_list);
        // Five rows must be laid out because the click below uses the child at position 4.
        TestSupport.idleUntil(() -> companies.isShown() && companies.getChildCount() == 5);
        companies.performItemClick(companies.getChildAt(4), 4, 0); // Sauna Zuid Rotterdam
        QrCodeScannerFragment sauna = scannerOf(main);
        ListView recent = sauna.requireView().findViewById(R.id.list);
        TestSupport.idleUntil(() -> recent.getAdapter() != null);
        // Settling lets any late answer for the first company arrive before the count.
        TestSupport.settle();
        // sheets scans the whole activity, so 1 is the earlier sheet still present; no new one was
        // opened for the second company.
        assertEquals(1, sheets(sauna).size());
    }

    /** An employee scans the company's code, is linked to it and lands on the main screen with its notice. */
    @Test
    public void employeeScansTheCompanyCodeAndLandsOnTheMainScreen() throws Exception {
        // A consumer account, not the partner one, so it can be linked as an employee.
        TestSupport.logInWithTexts("consumer@example.com", "consumer123");
        ActivationActivity activation = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        // The employee button shows a dialog; only its OK starts the scanner.
        activation.findViewById(R.id.login_button_medewerker).performClick();
        latest(CustomDialog.class).findViewById(R.id.ok_button).performClick();
        Intent scan = awaitStarted(ScannerActivity.class);

        // scanConnection builds the scanner and hands it the decoded join code as a capture
        // result.
        scanConnection(scan, "JOIN-HAVEN-101");
        Intent landing = awaitStarted(MainActivity.class);
        assertEquals("scanner", landing.getStringExtra("from"));
        // The stub's company 101 now lists the id 503 among its employees.
        assertTrue(api.find("companies", "id", "101").getAsJsonArray("employees").contains(new JsonPrimitive("503")));

        // Building MainActivity from the landing intent, with its "from" extra, is what shows the
        // welcome dialog.
        Robolectric.buildActivity(MainActivity.class, landing).setup();
        assertEquals("Welcome to Bistro De Haven", dialogText(R.id.header));
    }

    /** A code that is no company's, scanned or in a link, is refused with the stand-in's reason on the scanner, which closes after it; the account stays as it was. */
    @Test
    public void aWrongConnectionCodeIsRefused() throws Exception {
        TestSupport.logInWithTexts("consumer@example.com", "consumer123");
        // Started without extras, so the code arrives only from the capture result.
        ScannerActivity scanner = scanConnection(new Intent(TestSupport.context(), ScannerActivity.class), "JOIN-WRONG");
        TestSupport.idleUntil(() -> latest(CustomDialog.class) != null);

        assertEquals("Unknown QR code", dialogText(R.id.header));
        // The scanner stays open while the error dialog shows; only its OK closes it.
        assertFalse(scanner.isFinishing());
        latest(CustomDialog.class).findViewById(R.id.ok_button).performClick();
        TestSupport.idleUntil(scanner::isFinishing);
        // started returns null: no main screen was opened after the refusal.
        assertNull(started(MainActivity.class));
        // The stub's account 503 has not gained the employee type.
        assertFalse(api.find("accounts", "id", "503").getAsJsonArray("types").contains(new JsonPrimitive("employee")));

        // Here the code arrives as a "code" extra on the starting intent instead of a scan.
        ScannerActivity linked = Robolectric.buildActivity(ScannerActivity.class, new Intent(TestSupport.context(), ScannerActivity.class).putExtra("code", "JOIN-WRONG")).setup().get();
        // latestShowing rather than latest, so the dialog already closed above does not count.
        TestSupport.idleUntil(() -> TestSupport.latestShowing(CustomDialog.class) != null);
        assertFalse(linked.isFinishing());
    }

    /** The menu's add-employees row shows the QR code of the company's connection code when it has staff. */
    @Test
    public void addEmployeesShowsTheCompanyQrCode() throws Exception {
        TestSupport.logInWithTexts("partner@example.com", "partner123");
        // HAVEN has staff, so the row goes straight to the QR screen.
        TestSupport.openMenuRow("add_employees", HAVEN);
        Intent qr = awaitStarted(CompanyQrcodeActivity.class);
        // The connection code travels in the "company_code" extra.
        assertEquals("JOIN-HAVEN-101", qr.getStringExtra("company_code"));
        CompanyQrcodeActivity screen = Robolectric.buildActivity(CompanyQrcodeActivity.class, qr).setup().get();
        // A drawable on the image view means a QR image was made from the code.
        assertNotNull(((ImageView) screen.findViewById(R.id.qrcode)).getDrawable());
    }

    /** Without staff the row opens the staff screen for result 190; adding one returns it and the menu confirms. */
    @Test
    public void addEmployeesWithoutStaffConfirmsOnReturn() throws Exception {
        TestSupport.logInWithTexts("partner@example.com", "partner123");
        // SAUNA has no staff, so the row opens the staff screen instead of the QR screen.
        MainActivity main = TestSupport.openMenuRow("add_employees", SAUNA);
        Intent staffIntent = awaitStarted(StaffActivity.class);
        StaffActivity staff = Robolectric.buildActivity(StaffActivity.class, staffIntent).setup().get();

        // This button both starts the QR screen and sets the staff screen's result to 190.
        staff.findViewById(R.id.view_gallery).performClick();
        Intent qr = awaitStarted(CompanyQrcodeActivity.class);
        // The QR screen gets the connection code the stub holds for company 102.
        assertEquals(api.find("connections", "company", "102").get("code").getAsString(), qr.getStringExtra("company_code"));
        assertEquals(190, shadowOf(staff).getResultCode());

        // Robolectric does not return the result on its own, so it is delivered to the menu by
        // hand with the staff screen's code.
        shadowOf(main).receiveResult(staffIntent, 190, null);
        assertEquals("Your employee can now log in.", dialogText(R.id.message));
    }

    /** The staff list removes the chosen employee, at the stand-in too, so the list no longer has them. */
    @Test
    public void staffListRemovesTheChosenEmployee() throws Exception {
        TestSupport.logInWithTexts("partner@example.com", "partner123");
        StaffActivity staff = openStaff();
        RecyclerView list = staff.findViewById(R.id.list);
        // The company starts with one employee in the list.
        assertEquals("Erik Jansen", text(list.getChildAt(0), R.id.text_name));

        list.getChildAt(0).performClick();
        TestSupport.settle();
        // The employee sheet is found by the tag "Dialog".
        Fragment sheet = staff.getSupportFragmentManager().findFragmentByTag("Dialog");
        assertTrue(sheet instanceof CustomEmployeeBottomSheetFragment);
        sheet.requireView().findViewById(R.id.delete_employee).performClick();
        JsonArray employees = api.find("companies", "id", "101").getAsJsonArray("employees");
        // The array is read once from the stub and polled; the wait ends when the removal has
        // emptied it.
        TestSupport.idleUntil(() -> employees.size() == 0);
        // With the last employee gone the empty-state view is shown.
        assertEquals(View.VISIBLE, staff.findViewById(R.id.linear_empty).getVisibility());
        assertTrue(TestSupport.tapTitleBack(staff));

        RecyclerView again = openStaff().findViewById(R.id.list);
        // Opening the screen again loads from the stub, which no longer has the employee.
        assertEquals(0, again.getAdapter().getItemCount());
    }

    private StaffActivity openStaff() {
        // Opened directly with HAVEN in "company_string" and 1 in "from", without the menu.
        Intent intent = new Intent(TestSupport.context(), StaffActivity.class).putExtra("company_string", HAVEN).putExtra("from", 1);
        StaffActivity staff = Robolectric.buildActivity(StaffActivity.class, intent).setup().get();
        RecyclerView list = staff.findViewById(R.id.list);
        // Waits until every item is laid out, so callers can use getChildAt on any row.
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return staff;
    }

    /** The scanner tab with an establishment chosen before, which it opens straight away. */
    private QrCodeScannerFragment openStoredScanner(String company, String establishment) {
        // Both keys are written before MainActivity is built, so the scanner tab finds them and
        // opens that establishment at once.
        SharedPreferencesHelper.set("selected_company_key", company, TestSupport.context());
        SharedPreferencesHelper.set("selected_establishment_key", establishment, TestSupport.context());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_scanner).performClick();
        QrCodeScannerFragment scanner = scannerOf(main);
        ListView recent = scanner.requireView().findViewById(R.id.list);
        TestSupport.idleUntil(() -> recent.getAdapter() != null);
        return scanner;
    }

    private static QrCodeScannerFragment scannerOf(MainActivity main) {
        // Clicks swap the fragment in R.id.content only after the main looper runs, hence the wait
        // before the cast.
        TestSupport.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof QrCodeScannerFragment);
        return (QrCodeScannerFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Types the code in the manual-entry dialog; the error it shows, or null when the dialog closed on success. */
    private static String typeCode(QrCodeScannerFragment scanner, String code) {
        // Each call opens a new manual-entry dialog, and latest returns that newest one.
        scanner.requireView().findViewById(R.id.txt_enter_code_manually).performClick();
        CustomInputDialog dialog = latest(CustomInputDialog.class);
        ((EditText) dialog.findViewById(R.id.edit_text_input)).setText(code);
        dialog.findViewById(R.id.txt_action_button).performClick();
        TextView error = dialog.findViewById(R.id.txt_error_message);
        // Ends on either outcome: the dialog closing on success, or the error line appearing on a
        // refusal.
        TestSupport.idleUntil(() -> !dialog.isShowing() || error.getVisibility() == View.VISIBLE);
        if (!dialog.isShowing()) return null;
        // Cancels so the next call opens its own fresh dialog.
        dialog.findViewById(R.id.txt_cancel_button).performClick();
        TestSupport.idleUntil(() -> !dialog.isShowing()); // its dismiss listener runs before the next tap
        // The error view keeps its text after the dialog closes, so it can still be read here.
        return error.getText().toString();
    }

    /** ScannerActivity as it is started, then the result zxing's capture screen gives for the decoded code. */
    private static ScannerActivity scanConnection(Intent intent, String code) {
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, intent).setup().get();
        // Building ScannerActivity starts the capture screen; its intent is needed to deliver the
        // result against it.
        Intent capture = awaitStarted(CustomScannerActivity.class);
        // resultIntent builds the same intent the capture screen would return for this decoded QR
        // code.
        Intent decoded = CaptureManager.resultIntent(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null), null);
        shadowOf(scanner).receiveResult(capture, Activity.RESULT_OK, decoded);
        return scanner;
    }

    /**
     * Looks through every fragment of the activity, so sheets opened from an earlier scanner
     * fragment are counted too.
     */
    private static List<ScannerHistoryDialogFragment> sheets(Fragment fragment) {
        List<ScannerHistoryDialogFragment> sheets = new ArrayList<>();
        for (Fragment f : fragment.requireActivity().getSupportFragmentManager().getFragments()) {
            if (f instanceof ScannerHistoryDialogFragment) sheets.add((ScannerHistoryDialogFragment) f);
        }
        return sheets;
    }

    private static String dialogText(int id) {
        // Reads from the newest CustomDialog's window, whichever dialog that is.
        return text(latest(CustomDialog.class).getWindow().getDecorView(), id);
    }
}
