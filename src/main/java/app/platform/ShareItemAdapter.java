/*
 * Array adapter for social share items that adds compound-drawable padding to the standard text
 * row. The view comes from ArrayAdapter, and only the padding of its android.R.id.text1 TextView
 * changes.
 */
package app.platform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calreren.sdk.android.JGOAndroidSocial;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShareItemAdapter extends ArrayAdapter<JGOAndroidSocial.JGOSocialShareItem> {
    @Override
    public View getView(int position,
                        View convertView,
                        ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View superView = super.getView(position,
                convertView, parent);
        Intrinsics.checkNotNullExpressionValue(superView, "super.getView(position, convertView, parent)");
        // The row layout must contain android.R.id.text1 as a TextView, or the not-null check
        // below throws.
        TextView tv = (TextView) superView.findViewById(android.R.id.text1);
        AndroidDisplay.DisplayUtils display = AndroidDisplay.Companion;
        Integer dp = 10;
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // The value 10 goes through AndroidDisplay.dpToPx with the parent's context, and the
        // result becomes the padding.
        int padding = display.dpToPx(dp, context);
        Intrinsics.checkNotNullExpressionValue(tv, "tv");
        tv.setCompoundDrawablePadding(padding);
        return superView;
    }

    @SuppressWarnings("unchecked")
    public ShareItemAdapter(JGOAndroidSocial social,
                            Context context, int resource, int textViewResourceId, Object[] objects) {
        // The array is cast unchecked, so elements of another type fail only when used.
        // Arrays.asList gives a fixed-size list, so the adapter's add and remove throw
        // UnsupportedOperationException.
        super(context, resource, textViewResourceId,
                (List<JGOAndroidSocial.JGOSocialShareItem>) (List<?>) Arrays.asList(objects));
    }
}
