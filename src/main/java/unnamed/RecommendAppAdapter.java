/*
 * ArrayAdapter that fills each row's title text with the app name chosen by the locale code fixed
 * at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the recommended apps list: each app's name in the user's language.
 */
public final class RecommendAppAdapter extends ArrayAdapter<RecommendedApp> {
    private final int layoutId;
    private final int localeCode;

    public RecommendAppAdapter(Context context, int layoutId, ArrayList<RecommendedApp> apps, int localeCode) {
        super(context, layoutId, apps);
        this.layoutId = layoutId;
        this.localeCode = localeCode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given one, otherwise inflates without attaching, since the
        // list view adds the row itself; the row layout must hold a TextView with
        // CommonViewIds.titleText or setText fails.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        ((TextView) row.findViewById(CommonViewIds.titleText)).setText(getItem(position).getName(localeCode));
        return row;
    }
}
