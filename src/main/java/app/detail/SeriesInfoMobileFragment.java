/*
 * The phone variant of the series details screen. It inherits all behaviour and only inflates the
 * mobile layout, unattached so the fragment manager can add it.
 */
package app.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdenix.app.R;

public class SeriesInfoMobileFragment extends SeriesInfoFragment {
	@Override
    public final View onCreateView(
    		LayoutInflater inflater, 
    		ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
        		R.layout.fragment_series_info_mobile, 
        		container, 
        		false);
    }
}
