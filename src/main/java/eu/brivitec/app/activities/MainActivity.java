package eu.brivitec.app.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.BadgeStyle;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.SwitchDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

import eu.brivitec.app.Data;
import eu.brivitec.app.R;
import eu.brivitec.app.User;
import eu.brivitec.app.fragments.FriFragment;
import eu.brivitec.app.fragments.MessFragment;
import eu.brivitec.app.fragments.OnliFragment;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    Drawer drawer;
    ArrayList<User> items;
    ArrayList<User> data;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    int itemId = -1;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelableArrayList("items", items);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(savedInstanceState != null)
            items = savedInstanceState.getParcelableArrayList("items");
        else items = Data.data(this);

        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        setTitle(getString(R.string.app_name));

        data = Data.data(this);

        initDrawer(savedInstanceState);
    }

    private void initDrawer(Bundle savedInstanceState) {

        AccountHeader accountHeader = new AccountHeaderBuilder()
                .withActivity(this)
                .withHeaderBackground(R.color.colorPrimaryDark)
                .withCompactStyle(true)
                .withSelectionListEnabled(false)
                .withProfileImagesVisible(false)
                .addProfiles(
                        new ProfileDrawerItem().
                                withName(getString(R.string.user_name)).
                                withEmail(getString(R.string.user_name_btn)))
                .withOnAccountHeaderSelectionViewClickListener(new AccountHeader.OnAccountHeaderSelectionViewClickListener() {
                    @Override
                    public boolean onClick(View view, IProfile profile) {
                        Toast.makeText(MainActivity.this, getString(R.string.error), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }).build();

        PrimaryDrawerItem menu1 = new PrimaryDrawerItem()
                .withName(getString(R.string.menu_name1))
                .withTag(getString(R.string.menu_name1))
                .withIcon(CommunityMaterial.Icon.cmd_access_point)
                .withIdentifier(1);

        PrimaryDrawerItem menu2 = new PrimaryDrawerItem()
                .withName(getString(R.string.menu_name2))
                .withTag(getString(R.string.menu_name2))
                .withIcon(CommunityMaterial.Icon.cmd_forum)
                .withIdentifier(2);

        PrimaryDrawerItem menu3 = new PrimaryDrawerItem()
                .withName(getString(R.string.menu_name3))
                .withTag(getString(R.string.menu_name3))
                .withIcon(CommunityMaterial.Icon.cmd_account_group)
                .withIdentifier(3);

        SwitchDrawerItem menu4 = new SwitchDrawerItem()
                .withName(R.string.menu_name4)
                .withSelectable(false)
                .withIcon(CommunityMaterial.Icon.cmd_airballoon)
                .withIdentifier(4);

        PrimaryDrawerItem menu5 = new PrimaryDrawerItem()
                .withName(getString(R.string.menu_name5))
                .withTag(getString(R.string.menu_name5))
                .withIcon(CommunityMaterial.Icon.cmd_exit_run)
                .withIdentifier(5);

        if (items!= null && items.size() > 0) {
            menu1.withBadgeStyle(new BadgeStyle().
                    withTextColor(Color.WHITE).
                    withColor(ContextCompat.getColor(this, R.color.colorPrimary)));
            menu1.withBadge(""+items.size());
        }

        drawer = new DrawerBuilder()
                .withSavedInstance(savedInstanceState)
                .withActivity(this)
                .withAccountHeader(accountHeader)
                .withRootView(R.id.drawer_container)
                .withToolbar(toolbar)
                .withDisplayBelowStatusBar(false)
                .withActionBarDrawerToggleAnimated(true)
                .addDrawerItems(menu1, menu2, menu3, new DividerDrawerItem(), menu4, menu5)
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        if (drawerItem != null) {
                            if (drawerItem.getIdentifier() == 5) {
                                MainActivity.this.finish();
                            } else if(drawerItem.getIdentifier() != 4) {
                                setTitle(drawerItem.getTag().toString());
                                changeFragment(drawerItem.getIdentifier());
                            }
                        }
                        return false;
                    }
                })
                .build();

        if (itemId == -1) {
            drawer.setSelection(1, true);
        } else {
            drawer.setSelection(itemId, false);
        }
    }

    private void changeFragment(long identifier) {
        Fragment fragmentNew = OnliFragment.newInstance(items);
        if (identifier == 2)
            fragmentNew = new MessFragment();

        if (identifier == 3)
            fragmentNew = new FriFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragmentNew).commit();
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }
}
