/*
 * Shows the fragment_mess layout by passing its id to Fragment's layout constructor, with no
 * further setup.
 */
package eu.brivitec.app.fragments;

import androidx.fragment.app.Fragment;

import eu.brivitec.app.R;

public class MessFragment extends Fragment {

    public MessFragment() {
        super(R.layout.fragment_mess);
    }
}
