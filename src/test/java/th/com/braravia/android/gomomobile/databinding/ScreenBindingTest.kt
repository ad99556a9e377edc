/*
 * Checks that generated view bindings match their layouts under the app theme: the home layout is
 * inflated and bound again from its root, and the maintenance layout is inflated through the
 * single-argument overload. Each check compares a binding field's id with the R.id it names.
 */
package th.com.braravia.android.gomomobile.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import th.co.braravia.android.GOMOThailand.R

@RunWith(RobolectricTestRunner::class)
class ScreenBindingTest {
    /**
     * Inflating through a ContextThemeWrapper with AppTheme lets theme attributes in the layouts
     * resolve, so inflation works outside any activity.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun homeLayoutHoldsEveryViewItsBindingNames() {
        val binding = FragmentHomeBinding.inflate(inflater, null, false)

        assertEquals(R.id.notiTab, binding.notiTab.id)
        assertEquals(R.id.coinText, binding.coinText.id)
        // Binding an already inflated root must yield a binding over that same view object, not a
        // fresh inflation.
        assertSame(binding.root, FragmentHomeBinding.bind(binding.root).root)
    }

    @Test
    fun maintenanceLayoutHoldsItsCloseButton() {
        val binding = ActivitySystemMaintenanceBinding.inflate(inflater)

        assertEquals(R.id.btnClose, binding.btnClose.id)
    }
}
