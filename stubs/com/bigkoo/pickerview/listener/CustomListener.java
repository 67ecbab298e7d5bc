// A small stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called with the inflated custom layout so the app can wire its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
