/*
 * Callbacks fired before each draft-mode dialog appears, and with the outcome just before the
 * process exits.
 */
package com.sydalio.android;

import androidx.annotation.Nullable;

public interface DraftModeListener
{
    void onDialogShown();

    void onResult(boolean success, @Nullable Branch branch);
}
