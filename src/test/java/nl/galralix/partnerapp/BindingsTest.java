/*
 * Robolectric test that finds each generated view binding by the name of its source file and calls
 * its static inflate(LayoutInflater) through reflection. It collects every failed inflation, so a
 * single run reports all broken layouts at once.
 */
package nl.galralix.partnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every layout inflates through its binding class: an id that is missing or of the wrong view class fails. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Before
    public void freshApp() {
        TestSupport.freshApp();
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The theme wrapper gives the layouts the attributes of the app theme that they may
        // resolve while inflating.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(TestSupport.context(), R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        // The relative path is resolved against the working directory, so the test expects to run
        // from the module root.
        File[] sources = new File("src/main/java/nl/galralix/partnerapp/databinding").listFiles();
        for (File source : sources) {
            String name = source.getName().replace(".java", "");
            try {
                Object binding = Class.forName("nl.galralix.partnerapp.databinding." + name)
                        .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(((ViewBinding) binding).getRoot());
            } catch (InvocationTargetException e) {
                failed.add(name + ": " + e.getCause());
            }
        }
        // Comparing against an empty list puts the name and the cause of every failure into the
        // assertion message.
        assertEquals(new ArrayList<String>(), failed);
    }
}
