/*
 * Shows a list of users as rows: newInstance stores the list in the fragment's arguments under
 * items, and onCreateView reads it back and inflates one item_user row per user into the users
 * container, filling photo, name, age and description. The fragment must be made through
 * newInstance, since the view is built only from those arguments.
 */
package eu.brivitec.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import eu.brivitec.app.R;
import eu.brivitec.app.User;

import java.util.ArrayList;

public class OnliFragment extends Fragment {

    public static OnliFragment newInstance(ArrayList<User> items) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("items", items);
        OnliFragment fragment = new OnliFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onli, container, false);
        LinearLayout users = view.findViewById(R.id.users);
        ArrayList<User> items = getArguments().getParcelableArrayList("items");
        for (User user : items) {
            // With attachToRoot false the row gets layout params from the container without being
            // added; addView below adds it.
            View row = inflater.inflate(R.layout.item_user, users, false);
            ((ImageView) row.findViewById(R.id.photo)).setImageResource(user.photo);
            ((TextView) row.findViewById(R.id.name)).setText(user.name);
            ((TextView) row.findViewById(R.id.age)).setText(String.valueOf(user.age));
            ((TextView) row.findViewById(R.id.description)).setText(user.description);
            users.addView(row);
        }
        return view;
    }
}
