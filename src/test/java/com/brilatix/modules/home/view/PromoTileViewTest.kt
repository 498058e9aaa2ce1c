package com.brilatix.modules.home.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.brilatix.R
import com.brilatix.entities.homecontent.CategoryInfoEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PromoTileViewTest {

    private fun article(startAt: String?, displayStartAt: String?) = CategoryInfoEntity(
        uuid = "promo-1", active = true, type = "EVENT_POST", title = "Winter market", subTitle = "Lobby, 5 pm",
        imageUrl = null, rsvpEnabled = false, label = null, amenity = null, registrationEnabled = false,
        contentType = null, description = null, price = null, pricePrefix = null, permissionEntity = null,
        startAt = startAt, switchComponent = null, displayCalendarIcon = true, displayStartAt = displayStartAt
    )

    private fun tile() = PromoTileView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun promotedArticleShowsTitleAndCalendarDateAndForwardsTheClick() {
        val tile = tile()
        var clicked: CategoryInfoEntity? = null
        val article = article("2026-12-24T12:00:00.000Z", null)

        tile.setPromotedArticle(article, false) { clicked = it }

        assertEquals("Winter market", tile.findViewById<TextView>(R.id.promo_tile_title)!!.text.toString())
        assertEquals("Lobby, 5 pm", tile.findViewById<TextView>(R.id.promo_tile_description)!!.text.toString())
        assertEquals(View.VISIBLE, tile.findViewById<View>(R.id.promo_tile_calendar)!!.visibility)
        assertEquals("Dec", tile.findViewById<TextView>(R.id.promo_tile_calendar_month)!!.text.toString())
        assertEquals("24th", tile.findViewById<TextView>(R.id.promo_tile_calendar_date)!!.text.toString())
        tile.performClick()
        assertSame(article, clicked)
    }

    @Test
    fun malformedStartDateFallsBackToTheDisplayDate() {
        val tile = tile()

        tile.setPromotedArticle(article("24.12.2026", "2026-12-03T12:00:00.000Z"), false) {}

        assertEquals("03rd", tile.findViewById<TextView>(R.id.promo_tile_calendar_date)!!.text.toString())
    }
}
