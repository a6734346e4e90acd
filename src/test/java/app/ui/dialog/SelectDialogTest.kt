/*
 * Robolectric test of SelectDialog's grid. Span sizes grow with the item text's length, and a tap
 * always dismisses the dialog but reports a choice only when it differs from the index passed in
 * (1).
 */
package app.ui.dialog

import androidx.appcompat.view.ContextThemeWrapper
import com.selrevik.video.ifun.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SelectDialogTest {
    /**
     * Lengths 0, 15, 35, 55 and 99 sit in different span bands.
     */
    private val items = listOf("", "x".repeat(15), "x".repeat(35), "x".repeat(55), "x".repeat(99))
    private val picked = mutableListOf<Pair<String, Int>>()

    private fun dialog() = object : SelectDialog<String>(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), "Pick", items, 1,
        { item, i -> picked += item to i }
    ) {
        override fun getItemText(item: String, index: Int) = item
    }.apply { show(); ShadowLooper.idleMainLooper() }

    @Test
    fun spanSizesAndTaps() {
        val d = dialog()
        // Those lengths map to spans 1, 1, 2, 3 and 4.
        assertEquals(listOf(1, 1, 2, 3, 4), items.indices.map { d.layoutManager.spanSizeLookup.getSpanSize(it) })
        d.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Tapping the item at the given index 1 closes the dialog without calling back.
        assertTrue(picked.isEmpty())
        assertFalse(d.isShowing)
        val d2 = dialog()
        d2.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Any other item reports its text and its index.
        assertEquals(listOf(items[2] to 2), picked)
        assertFalse(d2.isShowing)
    }
}
