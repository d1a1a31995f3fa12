/*
 * Builds and shows a one-off dialog: the Builder's chained setters only store values, and build()
 * reads them all at once to fill the layout, style both buttons and show the dialog. Each button
 * gets a pressed and an idle background from one colour string, and a click handler that closes
 * the dialog before calling its listener. The ad slot depends on the static
 * DefaultActivity.LoadFrag and on the ad objects that DefaultActivity holds, so those must be set
 * before build() runs. LoadFrag 1 renders the Facebook native ad, 3 inflates the first StartApp
 * native ad, and any other value leaves the slot empty.
 */
package com.braletor.allcurrency;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.NativeAdView;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import pl.droidsonroids.gif.GifImageView;

/**
 * Dialog with a GIF, a title, a message, two coloured buttons and the native ad that the home
 * screen loaded for later screens. A tapped button calls its listener and closes the dialog.
 */
public class FancyGifDialog {

    /**
     * Unset fields keep Java defaults: null texts and colours, GIF resource 0, not cancellable, no
     * listeners; every call to build() makes a new Dialog from the current values.
     */
    public static class Builder {
        private final Activity activity;
        private String title, message, positiveBtnText, negativeBtnText, pBtnColor, nBtnColor;
        private int gifImageResource;
        /**
         * With the default false, back and outside taps do not close the dialog, so only the two
         * buttons can close it.
         */
        private boolean cancel;
        private FancyGifDialogListener pListener, nListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveBtnText(String positiveBtnText) {
            this.positiveBtnText = positiveBtnText;
            return this;
        }

        public Builder setNegativeBtnText(String negativeBtnText) {
            this.negativeBtnText = negativeBtnText;
            return this;
        }

        public Builder setPositiveBtnBackground(String pBtnColor) {
            this.pBtnColor = pBtnColor;
            return this;
        }

        public Builder setNegativeBtnBackground(String nBtnColor) {
            this.nBtnColor = nBtnColor;
            return this;
        }

        public Builder setGifResource(int gifImageResource) {
            this.gifImageResource = gifImageResource;
            return this;
        }

        public Builder isCancellable(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        /**
         * Both listeners must be set before their button is tapped, since the click handler calls
         * the listener without a null check.
         */
        public Builder OnPositiveClicked(FancyGifDialogListener pListener) {
            this.pListener = pListener;
            return this;
        }

        public Builder OnNegativeClicked(FancyGifDialogListener nListener) {
            this.nListener = nListener;
            return this;
        }

        public void build() {
            Dialog dialog = new Dialog(activity);
            // Android requires window features to be requested before content is set, so this must
            // stay ahead of setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(cancel);
            dialog.setContentView(R.layout.fancygifdialog);
            ((GifImageView) dialog.findViewById(R.id.gifImageView)).setImageResource(gifImageResource);
            ((TextView) dialog.findViewById(R.id.title)).setText(title);
            ((TextView) dialog.findViewById(R.id.message)).setText(message);
            // Both colours must be set: Color.parseColor throws on a null or unparseable string,
            // which stops build() before the dialog is shown.
            button(dialog, R.id.positiveBtn, positiveBtnText, pBtnColor, pListener);
            button(dialog, R.id.negativeBtn, negativeBtnText, nBtnColor, nListener);

            FrameLayout container = dialog.findViewById(R.id.nativeAddContainer);
            if (DefaultActivity.LoadFrag == 1) {
                container.addView(NativeAdView.render(activity, DefaultActivity.nativeAd, NativeAdView.Type.HEIGHT_300));
            } else if (DefaultActivity.LoadFrag == 3) {
                // get(0) needs at least one StartApp native ad already loaded, or this throws and
                // the dialog is never shown.
                NativeAdDetails ad = DefaultActivity.startAppNativeAd.getNativeAds().get(0);
                // With a non-null root, inflate attaches the layout to container and returns
                // container itself, so the lookups below search inside the ad slot.
                View adView = LayoutInflater.from(activity).inflate(R.layout.startapp_large_native_ads, container);
                ad.sendImpression(activity);
                ((ImageView) adView.findViewById(R.id.imgFreeApp)).setImageBitmap(ad.getImageBitmap());
                ((TextView) adView.findViewById(R.id.txtFreeApp)).setText(ad.getTitle());
                ((TextView) adView.findViewById(R.id.txtDesc)).setText(ad.getDescription());
            }
            dialog.show();
        }

        /** Idle in the given colour ("#FF4081"), darker while pressed. */
        private static void button(final Dialog dialog, int id, String text, String color,
                                   final FancyGifDialogListener listener) {
            Button button = dialog.findViewById(id);
            button.setText(text);
            // Example: "#FF4081" gives red 255, green 64, blue 129; integer three-quarters gives a
            // pressed colour of 191, 48, 96. Color.rgb is always opaque, so any alpha in the
            // string is dropped from the pressed colour.
            int idle = Color.parseColor(color);
            StateListDrawable background = new StateListDrawable();
            // StateListDrawable uses the first state set that matches, and the empty set below
            // matches every state, so the pressed entry must be added first or it would never
            // show.
            background.addState(new int[]{android.R.attr.state_pressed},
                    new ColorDrawable(Color.rgb(Color.red(idle) * 3 / 4, Color.green(idle) * 3 / 4, Color.blue(idle) * 3 / 4)));
            background.addState(new int[0], new ColorDrawable(idle));
            button.setBackgroundDrawable(background);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is closed before the listener runs, so it is gone even if the
                    // listener throws or opens another dialog.
                    dialog.dismiss();
                    listener.OnClick();
                }
            });
        }
    }
}
