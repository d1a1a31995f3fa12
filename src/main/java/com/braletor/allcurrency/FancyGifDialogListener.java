/*
 * Single no-argument click callback, passed to the gif dialog builder for its Yes and No buttons.
 */
package com.braletor.allcurrency;

public interface FancyGifDialogListener {
    void OnClick();
}
