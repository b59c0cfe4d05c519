package nl.galralix.partnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import nl.galralix.partnerapp.activity.CompanySelectActivity;
import nl.galralix.partnerapp.activity.MainActivity;
import nl.galralix.partnerapp.fragments.MoreFragment;
import nl.galralix.partnerapp.fragments.ReservationFragment;
import nl.galralix.partnerapp.fragments.ReservationMainFragment;
import nl.galralix.partnerapp.fragments.makereservation.ReservationTaskState;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.CompanyEstablishment;
import nl.galralix.partnerapp.models.LoginModel;
import nl.galralix.partnerapp.models.LoginResponse;
import nl.galralix.partnerapp.models.SystemResponse;
import nl.galralix.partnerapp.models.deeplink.ReservationDetailsDeepLink;
import nl.galralix.partnerapp.repositories.InvoiceRepository;
import nl.galralix.partnerapp.repositories.ScanRepository;
import nl.galralix.partnerapp.repositories.StatisticsRepository;
import nl.galralix.partnerapp.security.interfaces.SecurityRequestCallback;
import nl.galralix.partnerapp.security.models.SecurityData;
import nl.galralix.partnerapp.security.services.PartnerSecurityHandshakeService;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.stub.PartnerApiStub;
import nl.galralix.partnerapp.utils.Loader;
import nl.galralix.partnerapp.utils.ReservationConfig;
import nl.galralix.partnerapp.utils.authenticationHandler.Authentication;
import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler;
import nl.galralix.partnerapp.utils.localeHandler.interfaces.OnLanguageUpdateCallback;
import nl.galralix.partnerapp.utils.localeHandler.interfaces.OnSystemLocaleCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Response;

/** What the tests share: a fresh app, waiting for the API stand-in's answers, a login as the app makes it, and reading the screens. */
public final class TestSupport {

    /** Companies of the stand-in's seed, as the company picker hands them on. */
    public static final String HAVEN = "{\"id\":\"101\",\"name\":\"Bistro De Haven\"}";
    public static final String SAUNA = "{\"id\":\"102\",\"name\":\"Sauna Zuid\"}";

    private TestSupport() { }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A phone starts the app in a new process; here one JVM runs every test, and the app's
     * singletons and statics would keep the first test's application and what earlier tests left.
     * Called first in each test class's @Before; the handlers are set up again as GalraLix does.
     */
    public static void freshApp() {
        for (Class<?> singleton : new Class<?>[]{LocaleHandler.class, Authentication.class, InvoiceRepository.class,
                ScanRepository.class, StatisticsRepository.class, PartnerSecurityHandshakeService.class}) {
            ReflectionHelpers.setStaticField(singleton, "instance", null);
        }
        ReflectionHelpers.setStaticField(ReservationFragment.class, "isFetchingReservation", false);
        ReflectionHelpers.setStaticField(ReservationMainFragment.class, "isPlacingPartnerNote", false);
        ReflectionHelpers.setStaticField(Loader.class, "sInstance", null);
        ReservationTaskState.setTaskSucceed(false);
        ReservationDetailsDeepLink.Companion.setCurrent(null);
        ReservationConfig.INSTANCE.setSelectedDate("");
        LocaleHandler.init(context());
        Authentication.init(context());
        InvoiceRepository.init(context());
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the looper a little while, for screens that answer with nothing to wait for. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** The handshake (registering the device first), then auth/ with the keys it gave. */
    public static Response<LoginResponse> auth(String email, String password) throws Exception {
        AtomicReference<String> handshake = new AtomicReference<>();
        PartnerSecurityHandshakeService.getInstance().retrieveServerKey(new SecurityRequestCallback() {
            @Override
            public void onSucceed() {
                handshake.set("ok");
            }

            @Override
            public void onFailure(String failureMessage) {
                handshake.set(failureMessage);
            }
        }, context(), true);
        idleUntil(() -> handshake.get() != null);
        assertEquals("ok", handshake.get());

        LoginModel body = new LoginModel();
        body.setEmail(email);
        body.setPassword(password);
        SecurityData keys = PartnerSecurityHandshakeService.getInstance().getRefreshData();
        return RestService.buildAPIService(context()).auth(body, keys.getOneTimeKey(), keys.getHandshake1(),
                keys.getHandshake2(), keys.getVerification()).execute();
    }

    /** Logs in and keeps the user and token as the login screen does, for tests of later screens. */
    public static void loginAs(String email, String password) throws Exception {
        LoginResponse login = auth(email, password).body();
        Utils.saveUser(login.getEmbedded().getAccount(), context());
        Authentication.get().setJwtToken(login.getToken());
    }

    /** Logs in as the login screen does: the user and token, then the texts and system settings of the language. */
    public static void logInWithTexts(String email, String password) throws Exception {
        loginAs(email, password);
        boolean[] loaded = new boolean[2];
        LocaleHandler.getInstance().updateLanguage("en-US", new OnLanguageUpdateCallback() {
            @Override
            public void onLanguageUpdated() {
                loaded[0] = true;
            }

            @Override
            public void onLanguageUpdateFailed(String error) {
                throw new AssertionError(error);
            }
        }, new OnSystemLocaleCallback() {
            @Override
            public void onSystemLocaleUpdated(SystemResponse systemResponse) {
                loaded[1] = true;
            }

            @Override
            public void onSystemLocaleUpdateFailed(String error) {
                throw new AssertionError(error);
            }
        });
        idleUntil(() -> loaded[0] && loaded[1]);
    }

    /** Waits until the app starts an activity of this class, or with this action; its intent. */
    public static Intent awaitStarted(String name) {
        Intent[] found = new Intent[1];
        idleUntil(() -> (found[0] = started(name)) != null);
        return found[0];
    }

    public static Intent awaitStarted(Class<? extends Activity> activity) {
        return awaitStarted(activity.getName());
    }

    /** The next started activity of this class or with this action, passing over the others; null when none is left. */
    public static Intent started(String name) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (name.equals(intent.getAction()) || intent.getComponent() != null && name.equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }

    public static Intent started(Class<? extends Activity> activity) {
        return started(activity.getName());
    }

    /** Hands the finished activity's result to the one that started it, as the system does. */
    public static void returnResult(Activity caller, Intent started, Activity finished) {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The main screen on its menu tab; the menu. */
    public static MoreFragment openMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_more).performClick();
        return (MoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The main screen's menu tab and a click on the row; the main screen. */
    public static MainActivity openMenuRow(String row) {
        MoreFragment menu = openMenu();
        menu.clickedItem(row, row);
        return (MainActivity) menu.requireActivity();
    }

    /** The same, then the company picker that the row starts answered with the company. */
    public static MainActivity openMenuRow(String row, String company) {
        MainActivity main = openMenuRow(row);
        answerCompanyPicker(main, company);
        return main;
    }

    /** The screen the menu row starts for the company, recreated as a rotation does. */
    public static <T extends Activity> T rotated(Class<T> screen, String row, String company) {
        openMenuRow(row, company);
        return Robolectric.buildActivity(screen, awaitStarted(screen)).setup().recreate().get();
    }

    /** Taps the screen's change button and asserts that it started the company picker. */
    public static void changeOpensThePicker(Activity screen, int change) {
        screen.findViewById(change).performClick();
        assertNotNull(screen.getClass().getSimpleName(), started(CompanySelectActivity.class));
    }

    /** Opens the screen and leaves it with Back; the stand-in answers its requests only once the screen is gone. */
    public static void closeBeforeTheAnswer(PartnerApiStub api, Class<? extends Activity> screen) {
        synchronized (api) {
            ActivityController<? extends Activity> closed = Robolectric.buildActivity(screen).setup();
            closed.get().onBackPressed();
            closed.pause().stop().destroy();
        }
    }

    /** Answers the company picker that the activity started, as the picker does. */
    public static void answerCompanyPicker(Activity activity, String company) {
        Intent picker = awaitStarted(CompanySelectActivity.class);
        CompanySelectActivity.selectedCompanyEstablishment = new CompanyEstablishment(new Gson().fromJson(company, Company.class), null);
        shadowOf(activity).receiveResult(picker, 51020, null);
    }

    /** The latest shown dialog of the class, or null. */
    public static <T extends Dialog> T latest(Class<T> type) {
        return latest(type, false);
    }

    /** The latest dialog of the class that is still showing, or null. */
    public static <T extends Dialog> T latestShowing(Class<T> type) {
        return latest(type, true);
    }

    private static <T extends Dialog> T latest(Class<T> type, boolean showing) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && (!showing || shown.get(i).isShowing())) return type.cast(shown.get(i));
        }
        return null;
    }

    /** The latest fragment of the class that the activity holds, such as a bottom sheet. */
    public static <T extends Fragment> T sheet(FragmentActivity activity, Class<T> type) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (type.isInstance(fragments.get(i))) return type.cast(fragments.get(i));
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the left (back) drawable of the screen's title, as a user does; whether the screen then finishes. */
    public static boolean tapTitleBack(Activity screen) {
        View title = screen.findViewById(R.id.title);
        title.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        title.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        return screen.isFinishing();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
