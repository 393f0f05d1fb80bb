/*
 * The TV variant of the series details screen. It differs from the phone one only in inflating the
 * TV layout, left unattached for the fragment manager to add.
 */
package app.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdenix.app.R;

public class SeriesInfoTvFragment extends SeriesInfoFragment {
	@Override
    public final View onCreateView(
    		LayoutInflater inflater, 
    		ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
        		R.layout.fragment_series_info_tv, 
        		container, 
        		false);
    }
}
