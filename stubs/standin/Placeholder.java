package standin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** Stand-in support for the ad stand-ins in stubs/: a solid shape with the word "Ad" where an ad shows. */
public class Placeholder extends TextView {
    public Placeholder(Context context, int color, int heightDp) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(color);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(heightDp * context.getResources().getDisplayMetrics().density)));
    }
}
