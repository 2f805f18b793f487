/*
 * Shows the fragment_fri layout by passing its id to Fragment's layout constructor, with no
 * further setup.
 */
package eu.brivitec.app.fragments;

import androidx.fragment.app.Fragment;

import eu.brivitec.app.R;

public class FriFragment extends Fragment {

    public FriFragment() {
        super(R.layout.fragment_fri);
    }
}
