/*
 * Builds a category-browsing screen as a stack of fragments inside one container. On create, the
 * activity parses the JSON returned by getLocalData into a SubMenuResponseModel, then picks the
 * first screen: an AddSubMenuFragmentChild listing the main items when there are any, or a product
 * list when there are none. Child fragments call back through FragmentListener to push further
 * screens with nextFragment. Each pushed screen is added on top and recorded on the back stack, so
 * a back press returns to the previous level. The Category passed in the launching intent is used
 * only for the toolbar title.
 */
package com.quarizo.oskzay.ui.fragment.submenu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.Category;
import com.quarizo.oskzay.model.addsubmenu.SubMenuResponseModel;
import com.quarizo.oskzay.mvp.ui.filteroption.FragmentListener;
import com.quarizo.oskzay.ui.fragment.ProductListFragmentFor3_8;
import com.quarizo.oskzay.ui.fragment.submenu.adapter.AddSubMenuRightAdapter;
import com.quarizo.oskzay.ui.fragment.submenu.adapter.SubMenuItemAdapter;
import com.quarizo.oskzay.utils.AppUtils;

/**
 * Hosts every sub-menu level in container_new. It implements FragmentListener because
 * AddSubMenuFragmentChild refuses to attach to a host that does not, and it listens for back-stack
 * changes to refresh the level that becomes visible again.
 */
public class AddSubMenuFragment extends AppCompatActivity
        implements FragmentManager.OnBackStackChangedListener, AddSubMenuRightAdapter.OnViewClickRight, FragmentListener {
    /**
     * Single container that holds the first-level fragment and every fragment pushed on top of it.
     */
    @BindView(R.id.container_new)
    FrameLayout containerNew;
    /**
     * Visible only when the parsed data has main items; see loadFragments and visibleRv.
     */
    @BindView(R.id.rv_selectd_list)
    RecyclerView rvSelectdList;
    AddSubMenuFragment subMenuFragment;
    /**
     * Its navigation button closes the whole activity; see uiListener.
     */
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    private Context mContext;
    private SubMenuItemAdapter subMenuItemAdapter;
    private String cateName = "";
    private Category category;
    private int cateId = 0;
    /**
     * Parsed in apiCall and read straight away by loadFragments, which hands it to the first child
     * fragment.
     */
    private SubMenuResponseModel addSubMenuResponseModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sub_menu);
        // Views must be bound before iniUi, which sets visibility on rvSelectdList and configures
        // toolBar.
        ButterKnife.bind(this);
        iniUi();
    }

    private void iniUi() {
        mContext = this;
        // The first screen is chosen from the embedded JSON alone, before the intent extras are
        // read, so the Category in the intent has no effect on which fragments are shown.
        apiCall();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read from the "CATEGORY" extra; uiListener reads its name, so this must run before
            // uiListener is called.
            category = (Category) bundle.getSerializable("CATEGORY");
        }
        initRv();
        uiListener();
    }


    private void apiCall() {
        // Gson fills the model by matching the JSON keys (MainItemName, MainItems, CategeryName,
        // CategeryId, CategeryItems, ItemName, SubItems, SubItemId, SubItemName) to the model's
        // serialized field names; a key with no matching field is skipped.
        addSubMenuResponseModel = new Gson().fromJson(getLocalData(), SubMenuResponseModel.class);
        loadFragments();
    }

    private void loadFragments() {
        // With the embedded data MainItems holds five entries, so this branch runs: the list stays
        // visible and the first level is loaded. An empty array would skip the menu and push a
        // product list directly.
        if (addSubMenuResponseModel.getMainItems().size() > 0) {
            visibleRv(true);
            loadFragement(addSubMenuResponseModel);
        } else {
            // This screen goes through nextFragment, so it is on the back stack. The first back
            // press pops it and leaves the container empty instead of closing the activity. No
            // back-stack listener is registered on this path.
            nextFragment(new ProductListFragmentFor3_8());
            visibleRv(false);
        }
    }

    private void uiListener() {
        toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_nav_arrow_back));
        // Finishes the activity outright and discards every level pushed on the back stack, unlike
        // the system back button, which pops one level at a time.
        toolBar.setNavigationOnClickListener(v -> finish());
        toolBar.setTitle(category.getName());


    }

    /**
     * replace clears whatever the container holds. Keeping this first level off the back stack
     * means a back press here finishes the activity instead of emptying the container.
     */
    private void loadFragement(SubMenuResponseModel category) {
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // transaction can then be lost when the activity is restored from that state. The class
        // name serves as the tag.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_new,
                        AddSubMenuFragmentChild.newInstance(category),
                        AddSubMenuFragmentChild.class.getName())
                .commitAllowingStateLoss();
        // Registered only on this path, so onBackStackChanged never runs when the screen started
        // with a product list. Each call would add the listener again; it is reached once per
        // onCreate.
        getSupportFragmentManager().addOnBackStackChangedListener(this);

    }


    /**
     * GONE takes the list out of the layout entirely, while INVISIBLE would keep its space
     * reserved.
     */
    private void visibleRv(boolean isVible) {
        if (isVible) {
            rvSelectdList.setVisibility(View.VISIBLE);
        } else {
            rvSelectdList.setVisibility(View.GONE);
        }
    }


    private void initRv() {

    }

    private void logD(String tag, String msg) {
        AppUtils.appLog(tag, msg);
    }

    @Override
    public void viewClickedRightRv(int pos) {

    }

    @Override
    public void onBackStackChanged() {
        // nextFragment adds screens on top instead of replacing, so the fragment underneath stays
        // resumed and gets no lifecycle callback when the top one is popped. After each change,
        // the most recently added fragment still in container_new has onResume called directly so
        // it can refresh. This also runs after a push, and then the fragment found is the one just
        // added.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_new);
        if (fragment != null) {
            fragment.onResume();
        }
    }

    /**
     * Adds the fragment over the current one and records the transaction under its class name, so
     * each pushed screen is undone by one back press. Pushing the same class twice creates two
     * entries with the same name and tag. Like loadFragement, it commits allowing state loss.
     */
    @Override
    public void nextFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container_new, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();

    }

    /**
     * Returns a fixed JSON document: a MainItemName string and a MainItems array of five
     * categories, each with CategeryName, CategeryId and CategeryItems. Each item has an ItemName
     * and a SubItems array of SubItemId and SubItemName pairs. Empty arrays occur at both levels:
     * FragNes has no CategeryItems and Tops has no SubItems. Ids are not unique; several
     * categories share CategeryId 1 and many sub-items share SubItemId 1.
     */
    private String getLocalData() {

        return "{\n" +
                "  \"MainItemName\":\"Womens Fashion\",\n" +
                "  \"MainItems\": [ \n" +
                "    \n" +
                "    {\n" +
                "      \"CategeryName\": \"Clothing\",\n" +
                "      \"CategeryId\": 1,\n" +
                "      \"CategeryItems\": [\n" +
                "        {\n" +
                "          \"ItemName\": \"KurtasKurtis\",\n" +
                "          \"SubItems\": [\n" +
                "            {\n" +
                "              \"SubItemId\": 11,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 12,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 13,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 14,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            }\n" +
                "          ]\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"Sarees\",\n" +
                "          \"SubItems\": [\n" +
                "            {\n" +
                "              \"SubItemId\": 21,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 22,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 23,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 24,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 25,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 26,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 27,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 28,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 29,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 30,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            }\n" +
                "          ]\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"Tops\",\n" +
                "          \"SubItems\": []\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"WesternWear\",\n" +
                "          \"SubItems\": []\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"DressMeteriel\",\n" +
                "          \"SubItems\": []\n" +
                "        }\n" +
                "      ]\n" +
                "    },\n" +
                "    {\n" +
                "      \"CategeryName\": \"FootWear\",\n" +
                "      \"CategeryId\": 2,\n" +
                "      \"CategeryItems\": [\n" +
                "        {\n" +
                "          \"ItemName\": \"FlibFlibs\",\n" +
                "          \"SubItems\": [\n" +
                "            {\n" +
                "              \"SubItemName\": \"NorMal flib\",\n" +
                "              \"SubItemId\": 1\n" +
                "            }\n" +
                "          ]\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"Shoes\",\n" +
                "          \"SubItems\": [\n" +
                "            {\n" +
                "              \"SubItemName\": \"NorMal Shoes\",\n" +
                "              \"SubItemId\": 1\n" +
                "            }\n" +
                "          ]\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"CausualShoes\",\n" +
                "          \"SubItems\": []\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"Ballers\",\n" +
                "          \"SubItems\": []\n" +
                "        }\n" +
                "      ]\n" +
                "    },\n" +
                "    {\n" +
                "      \"CategeryName\": \"Beauty & Grooming\",\n" +
                "      \"CategeryId\": 1,\n" +
                "      \"CategeryItems\": [\n" +
                "        {\n" +
                "          \"ItemName\": \"MakeUp\",\n" +
                "          \"SubItems\": [\n" +
                "            {\n" +
                "              \"SubItemName\": \"NorMal MakeUpsets\",\n" +
                "              \"SubItemId\": 1\n" +
                "            }\n" +
                "          ]\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"Hair\",\n" +
                "          \"SubItems\": [\n" +
                "            {\n" +
                "              \"SubItemName\": \"NorMal Hairs\",\n" +
                "              \"SubItemId\": 1\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemName\": \"Stright Hairs\",\n" +
                "              \"SubItemId\": 1\n" +
                "            }\n" +
                "          ]\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"Skin\",\n" +
                "          \"SubItems\": []\n" +
                "        }\n" +
                "      ]\n" +
                "    },\n" +
                "    {\n" +
                "      \"CategeryName\": \"FragNes\",\n" +
                "      \"CategeryId\": 1,\n" +
                "      \"CategeryItems\": []\n" +
                "    },\n" +
                "    {\n" +
                "      \"CategeryName\": \"Jewellary\",\n" +
                "      \"CategeryId\": 1,\n" +
                "      \"CategeryItems\": [\n" +
                "        {\n" +
                "          \"ItemName\": \"Precious \",\n" +
                "          \"SubItems\": []\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"Artificial Jewellary\",\n" +
                "          \"SubItems\": []\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"Silver Jewellary\",\n" +
                "          \"SubItems\": []\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"SportsWear\",\n" +
                "          \"SubItems\": [  {\n" +
                "              \"SubItemName\": \"T shirts\",\n" +
                "              \"SubItemId\": 1\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemName\": \"Track pants\",\n" +
                "              \"SubItemId\": 1\n" +
                "            }]\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"DressMeteriel\",\n" +
                "          \"SubItems\": [ ]\n" +
                "        }\n" +
                "      ]\n" +
                "    } \n" +
                "     \n" +
                "  ] \n" +
                " \n" +
                "}";
    }
}
