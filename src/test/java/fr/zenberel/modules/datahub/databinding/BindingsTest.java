/*
 * Checks the generated view bindings of the datahub layouts by reflection. Each class in BINDINGS
 * is inflated through its static inflate method, and every public field must then hold a view of
 * its declared type. A layout that loses or retypes a view therefore fails. A second test binds
 * the PDF item layout with bindings that need other views and expects the missing id in the
 * exception message.
 */
package fr.zenberel.modules.datahub.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import fr.zenberel.modules.datahub.DataHubTestSupport;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Adding a binding class here is enough to cover its layout; each class needs a static
     * inflate(LayoutInflater) method.
     */
    private static final Class<?>[] BINDINGS = {
            LpDatahubBinding.class, LpDatahubCarouselBinding.class, LpDatahubCategoryBinding.class,
            LpDatahubIconBinding.class, LpDatahubItemFragmentBinding.class, LpDatahubItemImageBinding.class,
            LpDatahubItemImagesBinding.class, LpDatahubItemModuleBinding.class, LpDatahubItemPdfBinding.class,
            LpDatahubItemRssBinding.class, LpDatahubItemWeatherBinding.class, LpDatahubItemWebviewBinding.class,
            LpDatahubItemYoutubeBinding.class, LpDatahubToolbarBinding.class,
    };

    @Test
    public void everyBindingInflatesItsLayoutWithAllItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(DataHubTestSupport.activity());
        for (Class<?> binding : BINDINGS) {
            // invoke gets a null target because inflate is static; getFields then lists only the
            // public fields, which are the bound views.
            Object bound = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            for (Field field : binding.getFields()) {
                String name = binding.getSimpleName() + "." + field.getName();
                // isInstance is false for null, so this fails both for a missing view and for a
                // view of another class; the message names the binding and the field.
                assertTrue(name, field.getType().isInstance(field.get(bound)));
            }
            // A binding with no public field would pass the loop above without checking anything,
            // so at least one field is required.
            assertTrue(binding.getSimpleName(), binding.getFields().length > 0);
        }
    }

    @Test
    public void aMissingViewThrowsWithItsResourceName() {
        LayoutInflater inflater = LayoutInflater.from(DataHubTestSupport.activity());
        View pdfRoot = LpDatahubItemPdfBinding.inflate(inflater).getRoot();

        // The PDF layout lacks the toolbar's container and the fragment's data view; each message
        // gives the full resource name of the id that bind could not find.
        NullPointerException toolbar = assertThrows(NullPointerException.class, () -> LpDatahubToolbarBinding.bind(pdfRoot));
        assertEquals("Missing required view with ID: fr.zenberel.modules.datahub:id/container", toolbar.getMessage());

        NullPointerException fragment = assertThrows(NullPointerException.class, () -> LpDatahubItemFragmentBinding.bind(pdfRoot));
        assertEquals("Missing required view with ID: fr.zenberel.modules.datahub:id/data", fragment.getMessage());
    }
}
