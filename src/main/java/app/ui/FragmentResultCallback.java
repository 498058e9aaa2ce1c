package app.ui;

import androidx.activity.result.ActivityResultCallback;

import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandFragment;
import com.brilatix.modules.main.view.MainFragment;

// Shared result callback; callbackType selects which fragment it belongs to.
public final class FragmentResultCallback implements ActivityResultCallback<Object> {
    /**
     * 0 selects the ZalmeLiaLandFragment branch. Every other value falls to the MainFragment
     * branch.
     */
    public final int callbackType;

    public FragmentResultCallback(int callbackType) {
        this.callbackType = callbackType;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (callbackType) {
            case 0:
                ((Boolean) result).booleanValue();
                ZalmeLiaLandFragment.Companion zalmeLiaCompanion = ZalmeLiaLandFragment.Companion;
                break;
            default:
                ((Boolean) result).booleanValue();
                MainFragment.Companion mainCompanion = MainFragment.Companion;
                break;
        }
    }
}
