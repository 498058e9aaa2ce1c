package app.prompt.listeners

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.widget.ListView
import com.brilatix.sso.gecko.view.prompt.GeckoPromptAdapter
import com.brilatix.sso.gecko.view.prompt.GeckoPromptHandler
import com.brilatix.sso.gecko.view.prompt.ModifiableChoice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.geckoview.GeckoResult
import org.mozilla.geckoview.GeckoSession
import org.mozilla.geckoview.GeckoSession.PromptDelegate.ChoicePrompt
import org.mozilla.geckoview.GeckoSession.PromptDelegate.PromptResponse
import org.mozilla.geckoview.GeckoSessionSettings
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A page's menu prompt as the SSO web view shows it: a click on a group opens its items, a click
 * on an item answers the page once, and closing the dialog afterwards answers nothing more.
 */
@RunWith(RobolectricTestRunner::class)
class ChoicePromptListenersTest {

    @Test
    fun menuGroupOpensItsItemsAndAnItemAnswersThePromptOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val session = GeckoSession(GeckoSessionSettings.Builder().build())
        val floors = ChoicePrompt.Choice("g", "Floors", false, false, false,
            arrayOf(ChoicePrompt.Choice("f1", "Floor 1", false, false, false, null)))
        val lobby = ChoicePrompt.Choice("l", "Lobby", false, false, false, null)
        val prompt = ChoicePrompt("Where", null, ChoicePrompt.Type.MENU, arrayOf(floors, lobby))
        val res = GeckoResult<PromptResponse>()
        var answers = 0
        res.accept({ answers++ }, null)

        val opened = mutableListOf<String?>()
        val handler = object : GeckoPromptHandler {
            override fun getGeckoChoicePromptDialog(activity: Activity?, session: GeckoSession, title: String?, message: String?,
                                                    type: Int, choices: Array<ChoicePrompt.Choice>, prompt: ChoicePrompt,
                                                    res: GeckoResult<PromptResponse>): AlertDialog? {
                opened += title
                return null
            }
        }

        fun showMenu(): Pair<AlertDialog, ListView> {
            val list = ListView(activity)
            val adapter = GeckoPromptAdapter(activity, list, ChoicePrompt.Type.MENU)
            prompt.choices.forEach { adapter.add(ModifiableChoice(it)) }
            list.adapter = adapter
            val dialog = AlertDialog.Builder(activity).setView(list).create()
            dialog.setOnDismissListener(DismissResponseListener(prompt, res))
            list.onItemClickListener = ChoiceItemClickListener(adapter, dialog, ChoicePrompt.Type.MENU, res, prompt, handler, activity, session)
            dialog.show()
            return dialog to list
        }

        // The group is no answer: its items open instead, and the page still waits.
        val (menu, list) = showMenu()
        list.performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<String?>("Floors"), opened)
        assertFalse(menu.isShowing)
        assertEquals(0, answers)
        assertFalse(prompt.isComplete)

        val (second, secondList) = showMenu()
        secondList.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(second.isShowing)
        assertTrue(prompt.isComplete)
        assertEquals(1, answers)
    }
}
