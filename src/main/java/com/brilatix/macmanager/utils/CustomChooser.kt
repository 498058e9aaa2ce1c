/*
 * Builds an Android chooser Intent whose entries are explicit copies of a caller-supplied
 * prototype Intent, one per matching activity. createEmailChooser collects the lowercased labels
 * of apps that handle mailto: SENDTO and passes them to create as an allow-list, while create can
 * also treat the labels as a deny-list. buildShareTargets turns resolved activities into package,
 * class and label maps, which create sorts by label and turns into targeted intents.
 */
package com.brilatix.macmanager.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.TextUtils
import java.util.Collections
import java.util.Locale

class CustomChooser {

    /**
     * Labels come from the mailto: SENDTO query, not from the prototype, so a prototype handler is
     * kept only if its label also appears among the mailto: apps; for example, "Gmail" becomes
     * "gmail" in the list.
     */
    fun createEmailChooser(context: Context, prototype: Intent, titleId: Int): Intent {
        val activities = context.packageManager.queryIntentActivities(SEND_TO_INTENT, PackageManager.MATCH_DEFAULT_ONLY)
        val mailAppNames: MutableList<String> = ArrayList()
        var appName: String?
        for (app in activities) {
            appName = app.activityInfo.loadLabel(context.packageManager).toString()
            if (!TextUtils.isEmpty(appName)) {
                mailAppNames.add(appName.lowercase(Locale.getDefault()))
            }
        }
        val mailAppLabels = mailAppNames.toTypedArray()

        return create(context, prototype, mailAppLabels, titleId, true)
    }

    fun create(
        context: Context,
        prototype: Intent,
        sharesList: Array<String>,
        titleId: Int,
        isMail: Boolean
    ): Intent {
        // Only the action and MIME type are copied, so this query ignores the prototype's data and
        // extras; if it finds nothing, this bare intent is returned instead of a chooser.
        val emailIntent = Intent(prototype.action)
        emailIntent.type = prototype.type
        val emailActivities = context.packageManager.queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY)
        var orderedTargetedIntents = emailIntent
        if (emailActivities.isNotEmpty()) {
            // With isMail the labels pick targets from the query above; otherwise they are
            // excluded from a separate ACTION_SEND text/plain query.
            val myTargets: MutableList<HashMap<String, String>> = if (isMail) {
                buildShareTargets(context, sharesList, emailActivities, true)
            } else {
                val smsIntent = Intent(Intent.ACTION_SEND, Uri.parse("mailto:"))
                smsIntent.type = EMAIL_MIME_TYPE
                val smsActivities =
                    context.packageManager.queryIntentActivities(smsIntent, PackageManager.MATCH_DEFAULT_ONLY)
                buildShareTargets(context, sharesList, smsActivities, false)
            }
            if (myTargets.isNotEmpty()) {
                // Order the targets by their label
                Collections.sort(myTargets) { first, second ->
                    compareValues(first[SHARES_ATTR_SIMPLE_NAME], second[SHARES_ATTR_SIMPLE_NAME])
                }
                var target: HashMap<String, String>
                val targetIntents: MutableList<Intent> = ArrayList()

                for (i in myTargets.indices) {
                    target = myTargets[i]
                    // Each entry clones the full prototype, so its extras survive, and is made
                    // explicit with package and class; index i stays aligned because exactly one
                    // intent is added per target.
                    targetIntents.add(prototype.clone() as Intent)
                    targetIntents[i].setPackage(target[SHARES_ATTR_PACKAGE_NAME])
                    targetIntents[i]
                        .setClassName(
                            target[SHARES_ATTR_PACKAGE_NAME]!!,
                            target[SHARES_ATTR_CLASS_NAME]!!
                        )
                }
                val chooserTitle = context.getString(titleId)
                // Uppercases only the first character, e.g. "send with" becomes "Send with"; an
                // empty title string makes substring(0, 1) throw.
                val customTitle = "${chooserTitle.substring(0, 1).uppercase()}${chooserTitle.substring(1)}"
                // The last sorted target is the main intent, and the whole list, including it,
                // goes into EXTRA_INITIAL_INTENTS.
                orderedTargetedIntents = Intent.createChooser(targetIntents[targetIntents.size - 1], customTitle)
                orderedTargetedIntents.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS, targetIntents.toTypedArray()
                )
            } else
                orderedTargetedIntents = Intent.createChooser(prototype, context.getString(titleId))
        }

        return orderedTargetedIntents
    }

    /**
     * Each activity's lowercased label is checked against shares: keepOnlyListed keeps matches,
     * otherwise only non-matches are kept.
     */
    private fun buildShareTargets(
        context: Context,
        shares: Array<String>, activities: List<ResolveInfo>,
        keepOnlyListed: Boolean
    ): MutableList<HashMap<String, String>> {

        val targets: MutableList<HashMap<String, String>> = ArrayList()
        for (i in activities.indices) {
            val target = HashMap<String, String>()
            target[SHARES_ATTR_PACKAGE_NAME] = activities[i].activityInfo.packageName
            target[SHARES_ATTR_CLASS_NAME] = activities[i].activityInfo.name
            target[SHARES_ATTR_SIMPLE_NAME] = activities[i].activityInfo.loadLabel(context.packageManager).toString()

            val simpleName = target[SHARES_ATTR_SIMPLE_NAME]!!.lowercase()

            when {
                keepOnlyListed && shares.contains(simpleName) -> {
                    targets.add(target)
                }

                !keepOnlyListed && !shares.contains(simpleName) -> {
                    targets.add(target)
                }

            }
        }

        return targets
    }

    companion object {

        val SEND_TO_INTENT = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))

        const val EMAIL_MIME_TYPE = "text/plain"
        private const val SHARES_ATTR_PACKAGE_NAME = "packageName"
        private const val SHARES_ATTR_CLASS_NAME = "className"
        private const val SHARES_ATTR_SIMPLE_NAME = "simpleName"
    }

}
