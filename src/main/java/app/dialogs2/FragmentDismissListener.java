/*
 * Dialog button handler that closes whichever dialog it is attached to. The int fixed at
 * construction selects one of fifteen switch branches. Each branch first reads the static
 * Companion of a fragment class and then dismisses the dialog. Because every branch ends in
 * dismiss(), every index and every button behave the same way; the index only decides which
 * fragment's Companion is read first.
 */
package app.dialogs2;

import android.content.DialogInterface;

import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment;
import com.brilatix.modules.addpayment.view.AddPaymentFragment;
import com.brilatix.modules.buildings.v1.view.BuildingsV1Fragment;
import com.brilatix.modules.buildings.v2.view.BuildingsV2Fragment;
import com.brilatix.modules.communityforumemail.view.WelteLinEmailFragment;
import com.brilatix.modules.zalrivio.details.view.ZalriVioFragment;
import com.brilatix.modules.email.view.EmailFragment;
import com.brilatix.modules.forgotpassword.entercode.view.ForgotPasswordEnterCodeFragment;
import com.brilatix.modules.preferences.view.PreferencesFragment;
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment;
import com.brilatix.modules.signup.policies.view.PoliciesFragment;
import com.brilatix.modules.sso.view.SsoSignInFragment;

/**
 * One class serves many dialogs and tells them apart only through index, never through the dialog
 * or button passed to onClick.
 */
public final class FragmentDismissListener implements DialogInterface.OnClickListener {
    /**
     * Read on every click; values 0 to 13 map to named fragments, and any other value, negatives
     * included, takes the default branch.
     */
    public final int index;

    public FragmentDismissListener(final int index) {
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch(index) {
            // Indexes 0, 1 and 2 all read the MobileAccessParentFragment Companion, and 4 and 5
            // both read BuildingsV1Fragment's, so each group behaves identically.
            case 0:
                MobileAccessParentFragment.Companion companion0 = MobileAccessParentFragment.Companion;
                dialog.dismiss();
                break;
            case 1:
                MobileAccessParentFragment.Companion companion1 = MobileAccessParentFragment.Companion;
                dialog.dismiss();
                break;
            case 2:
                MobileAccessParentFragment.Companion companion2 = MobileAccessParentFragment.Companion;
                dialog.dismiss();
                break;
            case 3:
                AddPaymentFragment.Companion companion3 = AddPaymentFragment.Companion;
                dialog.dismiss();
                break;
            case 4:
                BuildingsV1Fragment.Companion companion4 = BuildingsV1Fragment.Companion;
                dialog.dismiss();
                break;
            case 5:
                BuildingsV1Fragment.Companion companion5 = BuildingsV1Fragment.Companion;
                dialog.dismiss();
                break;
            case 6:
                BuildingsV2Fragment.Companion companion6 = BuildingsV2Fragment.Companion;
                dialog.dismiss();
                break;
            case 7:
                WelteLinEmailFragment.Companion companion7 = WelteLinEmailFragment.Companion;
                dialog.dismiss();
                break;
            case 8:
                ZalriVioFragment.Companion companion8 = ZalriVioFragment.Companion;
                dialog.dismiss();
                break;
            case 9:
                EmailFragment.Companion companion9 = EmailFragment.Companion;
                dialog.dismiss();
                break;
            case 10:
                ForgotPasswordEnterCodeFragment.Companion companion10 = ForgotPasswordEnterCodeFragment.Companion;
                dialog.dismiss();
                break;
            case 11:
                PreferencesFragment.Companion companion11 = PreferencesFragment.Companion;
                dialog.dismiss();
                break;
            case 12:
                EnterCodeFragment.Companion companion12 = EnterCodeFragment.Companion;
                dialog.dismiss();
                break;
            case 13:
                PoliciesFragment.Companion companion13 = PoliciesFragment.Companion;
                dialog.dismiss();
                break;
            // Reached for 14 and for every index outside 0 to 13, such as -1 or 99; these still
            // end by dismissing the dialog.
            default:
                SsoSignInFragment.Companion companion14 = SsoSignInFragment.Companion;
                dialog.dismiss();
                break;
        }
    }
}
