package nl.galralix.partnerapp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import io.realm.Realm;

import nl.galralix.partnerapp.models.Translation;
import nl.galralix.partnerapp.stub.PartnerApiStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, as a phone would start the app: the API stand-in runs, the app is pointed at it, the
 * activity the manifest marks MAIN/LAUNCHER is launched, and its screen is written to
 * target/start.png. Not a test (Surefire skips it); run it with
 * mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private static PartnerApiStub api;

    @BeforeClass
    public static void startApi() {
        api = PartnerApiStub.startForApp();
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
    }

    @Test
    public void start() throws Exception {
        // the app has started (its Application asked for the texts): let the stand-in answer
        TestSupport.idleUntil(() -> Realm.getDefaultInstance().where(Translation.class).findFirst() != null);

        Context app = TestSupport.context();
        // The intent of the activity the manifest marks MAIN/LAUNCHER. It is null when there is
        // none, and the next line then throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume and makes the window visible, so the decor view
        // gets a size.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        TestSupport.settle();

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws when the decor view has a width or height of zero, which happens if
        // it was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which under Maven is the project folder.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // compress returns false when it writes nothing. PNG is lossless, so the quality of
            // 100 has no effect.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Started " + launcher.getName() + "; its screen is in target/start.png");
    }
}
