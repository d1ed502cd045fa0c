/*
 * Attaches an ActionBarDrawerToggle, made for a fragment's host activity with no toolbar, to a
 * DrawerLayout. Every slide callback passes offset 0 to the base class, and syncState runs after
 * open and close.
 */
package com.quarizo.oskzay.ui.views;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.quarizo.oskzay.R;

public class DrawerManipulationFromFragment {

    DrawerLayout drawerLayout;


    public DrawerManipulationFromFragment(DrawerLayout drawerLayout)
    {
        this.drawerLayout = drawerLayout;
    }

    /**
     * fragment.getActivity() is passed to the toggle, so call this only while the fragment is
     * attached.
     */
    public void DrawerSetup(Fragment fragment){

        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(
                fragment.getActivity(),                  /* host Activity */
                drawerLayout,         /* DrawerLayout object */
                null,  /* no toolbar */
                R.string.navigation_drawer_open,  /* "open drawer" description for accessibility */
                R.string.navigation_drawer_close  /* "close drawer" description for accessibility */
        ) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                syncState();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // On open, the base slide handler gets offset 0 instead of the base open handler
                // running, and syncState then realigns the indicator.
                super.onDrawerSlide(drawerView, 0);
                syncState();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Forcing the offset to 0 keeps the indicator from following the drag.
                super.onDrawerSlide(drawerView, 0);
            }
        };
        // setDrawerListener replaces any listener set on the layout before.
        drawerLayout.setDrawerListener(mDrawerToggle);
    }


}
