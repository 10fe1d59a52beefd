package layout;

import android.support.v4.app.Fragment;

/**
 * Does not override onCreateView, so the base Fragment supplies no view.
 */
public class HomeFragment extends Fragment {

    public HomeFragment() {
        // Required empty public constructor
    }

}
