/*
 * Shows the shopping cart screen: it loads the saved billing addresses and the cart from the
 * server, fills the item list and the order totals, and lets the user choose door delivery or a
 * pickup point before checkout. Requests are enqueued through RetroClient, and the answers arrive
 * in the overloaded onEvent methods, which fill shared fields such as existingAddressList,
 * isDeliveryAllowed and orderTotalModel. The checkout click reads those same fields to decide
 * where to go next. The pickup point choice is kept in PreferenceService keys, so it carries over
 * between visits to this screen. loadPage runs when the view is created and again on every resume
 * until a non-empty cart has been shown.
 */
package com.quarizo.oskzay.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.application.MyApplication;
import com.quarizo.oskzay.loginuser.DeviceInformation;
import com.quarizo.oskzay.loginuser.logindetails.UserLoginRegisterListenerCart;
import com.quarizo.oskzay.loginuser.loginnewmodel.response.LoginResponseModel;
import com.quarizo.oskzay.model.BillingAddress;
import com.quarizo.oskzay.model.CartProduct;
import com.quarizo.oskzay.model.KeyValuePair;
import com.quarizo.oskzay.model.ProductModel;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.networking.postrequest.DiscountCouponRequest;
import com.quarizo.oskzay.networking.postrequest.ValuePost;
import com.quarizo.oskzay.networking.response.AddtoCartResponse;
import com.quarizo.oskzay.networking.response.BillingAddressResponse;
import com.quarizo.oskzay.networking.response.BillingAddressSaveResponse;
import com.quarizo.oskzay.networking.response.CartProductListResponse;
import com.quarizo.oskzay.networking.response.DiscountCouponApplyResponse;
import com.quarizo.oskzay.networking.response.OrderTotalResponse;
import com.quarizo.oskzay.networking.response.ProductDetailResponse;
import com.quarizo.oskzay.networking.response.ShoppingCartCheckoutAttributeApplyResponse;
import com.quarizo.oskzay.presenter.PickupPointSelectedPresenter;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.adapter.CartAdapter;
import com.quarizo.oskzay.ui.adapter.CartAdapterNew;
import com.quarizo.oskzay.ui.customview.CustomLinearLayoutManager;
import com.quarizo.oskzay.utils.AddressBottomSheet;
import com.quarizo.oskzay.utils.AppConstants;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;
import com.quarizo.oskzay.utils.dialog.AppDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;

public class CartFragment extends BaseFragment implements View.OnClickListener, CartAdapter.OnSaveItemClickListener,
        UserLoginRegisterListenerCart, PickupPointSelectedPresenter.SavePickUpPoint {
    public static ProductModel productModel;

    @BindView(R.id.rclv_cartList)
    RecyclerView cartProductRecyclerList;

    @BindView(R.id.tv_subtotal)
    CustomTextView subTotalTextView;

    @BindView(R.id.taxKey)
    CustomTextView taxKey;

    @BindView(R.id.tv_tax)
    CustomTextView taxTextView;

    @BindView(R.id.tv_shipping)
    CustomTextView shippingTextView;

    @BindView(R.id.tr_discount)
    LinearLayout discountTableRow;

    @BindView(R.id.tv_discount)
    CustomTextView discountTextView;

    @BindView(R.id.tv_Total)
    CustomTextView totalAmountTextView;

    @BindView(R.id.cv_product_attribute)
    CardView productAttributeCardView;

    @BindView(R.id.et_coupon_code)
    EditText couponCodeEditText;

    @BindView(R.id.btn_proceed_to_Checkout)
    CustomTextView checkoutBtn;

    @BindView(R.id.btn_apply_coupon)
    Button applyCouponBtn;

    @BindView(R.id.table_orderTotal)
    LinearLayout table_orderTotal;

    @BindView(R.id.discountlayout)
    CardView discountLayout;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.ll_cartInfoLayout)
    LinearLayout CartInfoLinearLayout;

    @BindView(R.id.ll_noCartItemLayout)
    LinearLayout NoItemCartLinearLayout;

    @BindView(R.id.btn_continue_shopping)
    Button btn_continue_shopping;

    @BindView(R.id.dynamicAttributeLayout)
    LinearLayout dynamicAttributeLayout;

    @BindView(R.id.tv_address)
    CustomTextView tvAddress;

    @BindView(R.id.tv_phone_number)
    CustomTextView tvPhoneNumber;

    @BindView(R.id.tv_username)
    CustomTextView tvUsername;

    @BindView(R.id.img_edit_address)
    ImageView img_edit_address;

    @BindView(R.id.ll_existing_address)
    LinearLayout ll_existing_address;

    @BindView(R.id.ll_pickup_address)
    LinearLayout ll_pickup_address;

    @BindView(R.id.tv_pickup_name)
    CustomTextView tvPickupName;

    @BindView(R.id.tv_pickup_location)
    CustomTextView tvPickupLocation;

    @BindView(R.id.rg_delivery_option)
    RadioGroup rg_delivery_option;

    @BindView(R.id.rb_door_address)
    RadioButton rb_door_address;

    @BindView(R.id.rb_pickup_point)
    RadioButton rb_pickup_point;

    @BindView(R.id.btnPickupPointLocation)
    CustomTextView btnPickupPointLocation;

    @BindView(R.id.ll_pickupaddress_layout)
    LinearLayout pickupAddressLayout;

    @BindView(R.id.taxRow)
    LinearLayout taxRow;
    @BindView(R.id.btn_edit)
    ImageView btn_edit;

    private String TAG = CartFragment.class.getSimpleName();
    /**
     * Set only when a cart response with at least one item is shown; until then every onResume
     * restarts the shimmer and runs loadPage again.
     */
    boolean isDataLoaded = false;
    /**
     * Rebuilt from existingAddressList each time an address response arrives, and null until the
     * first list exists, so selectOrAddAddress does nothing before then.
     */
    private AddressBottomSheet addressBottomSheet;
    /**
     * Set only by showAddress, and only for an address with a non-empty first name; the edit
     * pencil passes it to BillingAddressFragment.
     */
    private BillingAddress selectedAddress = null;
    /**
     * Id of the address last picked from the bottom sheet; callSaveAddressFromAddressApi sends it
     * as text.
     */
    private long addressID = 0;
    /**
     * True only after loginSuccessFromServer, so that the next address response decides whether to
     * mark the address step done or open the address form; loadPage resets it to false.
     */
    private boolean isAddreeApiCallAfterRegister;
    /**
     * Comes from the first saved address, or from the one picked in the sheet; pickupPointValidate
     * reads it to choose between delivery and pickup rules.
     */
    private boolean isDeliveryAllowed = false;
    /**
     * Mirrors the pickup radio button. It is true while "pickup point" is checked and false after
     * door delivery or a reset.
     */
    private boolean pickupPointSelected = false;
    /**
     * Updated by scrollChangedListener; picking the pickup option smooth-scrolls to this position
     * plus 300 px so the pickup section comes into view.
     */
    private int lastScrollPosition = 0;
    /**
     * Registered in onResume and removed in onPause. The null check covers callbacks that arrive
     * while the bound scroll view is absent.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = () -> {
        if (nestedScrollView != null) {
            lastScrollPosition = nestedScrollView.getScrollY();
        }
    };
    /**
     * Static, so the values set by the most recent addToWishList call are shared by every
     * instance; the product-detail and add-to-cart handlers read them later.
     */
    private static int id, count;
    private static int pid;
    /**
     * Keeps the inflated layout, so onCreateView inflates it only once per fragment instance and
     * reuses it when the fragment comes back from the back stack.
     */
    private View view = null;
    private List<BillingAddress> existingAddressList;
    private List<CartProduct> serverData;
    private OrderTotalResponse orderTotalModel;


    /**
     * An empty Bundle is set so that getArguments() returns a non-null value for this fragment.
     */
    public CartFragment() {
        setArguments(new Bundle());
    }

    /**
     * Adds the line's product through addProductIntoCart with the constant 2 and a single form
     * entry. For example, product id 15 with quantity 3 sends key "addtocart_15.EnteredQuantity"
     * with value "3". It also records the product id, the line id and the quantity in the statics
     * so that later responses can use them.
     */
    public static void addToWishList(CartProduct product, Fragment fragment) {
        id = product.getProductId();
        pid = product.getId();
        count = product.getQuantity();
        List<KeyValuePair> formData = new ArrayList<>();
        KeyValuePair value1 = new KeyValuePair();
        value1.setKey("addtocart_" + product.getProductId() + ".EnteredQuantity");
        value1.setValue(String.valueOf(product.getQuantity()));
        formData.add(value1);
        Call call = RetroClient.getApi().addProductIntoCart(product.getProductId(), 2, formData);
        call.enqueue(new CustomCB<>(fragment.getView()));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * ButterKnife binds the fields again on each call, even when the cached view is reused.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_cart, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        // Checkout stays disabled until a cart response passes its can-continue flag to
        // showHideCheckoutBtn.
        checkoutBtn.setEnabled(false);
        checkoutBtn.setClickable(false);
        AppUtils.changeFont(getActivity());
        return view;
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stores this screen's navigation marker value in preferences before the page loads.
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.NAVIGATION_CLASS_NAME, "5");
        loadPage();
    }

    /**
     * Shared by onViewCreated and onResume, so all listener setup here is a plain re-assignment
     * and is safe to repeat. Event registration is checked before callWebservice enqueues the
     * address and cart requests.
     */
    @SuppressLint("RtlHardcoded")
    private void loadPage() {
        Objects.requireNonNull(getActivity()).setTitle(getString(R.string.my_cart));
        checkEventBusRegistration();
        setLayoutManagerofRecyclerList();
        setClickListenerOnView();
        callWebservice();
        if (PreferenceService.getInstance().GetPreferenceBooleanValue(PreferenceService.discuntShow)) {
            discountLayout.setVisibility(View.GONE);
        } else {
            discountLayout.setVisibility(View.GONE);
        }


        // When the stored language is "ar", the totals table is aligned right and the list is
        // mirrored by rotating it 180 degrees around the Y axis.
        if (PreferenceService.getInstance()
                .GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE)
                .equalsIgnoreCase("ar")) {
            table_orderTotal.setGravity(Gravity.RIGHT);
            cartProductRecyclerList.setRotationY(180);
        }

        cartProductRecyclerList.setHasFixedSize(true);
        // Cleared on every load, so only a login finished through loginSuccessFromServer makes the
        // address handler take the post-registration path.
        isAddreeApiCallAfterRegister = false;

        pickupPointSelect();
        noItemFoundInCart();
        updateAddress();

    }

    private void updateAddress() {
        // The pencil edits the shown address; a tap on the address itself picks another from the sheet.
        ll_existing_address.setOnClickListener(view -> selectOrAddAddress());
        // Works only after showAddress has set selectedAddress. The address form receives it under
        // "billing_address" together with IS_COME_FROM_CART set to true.
        img_edit_address.setOnClickListener(view -> {
            if (selectedAddress != null) {
                Fragment fragment = new BillingAddressFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("billing_address", selectedAddress);
                bundle.putBoolean("IS_COME_FROM_CART", true);
                fragment.setArguments(bundle);
                if (getFragmentManager() != null) {
                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog).replace(R.id.container, fragment).addToBackStack(null).commit();
                }
            }
        });
    }

    private void noItemFoundInCart() {
        btn_continue_shopping.setOnClickListener(view -> {
            if (getFragmentManager() != null) {
                moveToHomeFragment();
            }
        });
    }

    /**
     * Returns the screen to door delivery and clears the stored pickup point (id "0", empty
     * address). The setChecked call also fires the radio group listener, which writes the same
     * values.
     */
    private void resetPickPoint() {
        rb_door_address.setChecked(true);
        btnPickupPointLocation.setVisibility(View.GONE);
        ll_pickup_address.setVisibility(View.GONE);
        pickupPointSelected = false;
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS_ID, "0");
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS, "");
    }

    /**
     * The listener is detached first, so setting the initial radio state from preferences does not
     * scroll the page or rewrite the pickup preferences. A stored non-empty pickup address means
     * pickup was chosen earlier.
     */
    private void pickupPointSelect() {
        rg_delivery_option.setOnCheckedChangeListener(null);
        if (!PreferenceService.getInstance().GetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS).isEmpty()) {
            rb_pickup_point.setChecked(true);
        } else {
            rb_door_address.setChecked(true);
        }

        // Door delivery scrolls to the top, hides the pickup views and clears both pickup keys.
        // Pickup resets only the stored id to "0" and keeps the address. It shows the choose
        // button when no address is stored, or the stored pickup card when one is. Until a point
        // is chosen again, pickupPointValidate sees id "0".
        rg_delivery_option.setOnCheckedChangeListener((radioGroup, i) -> {
            int selectedId = radioGroup.getCheckedRadioButtonId();
            if (selectedId == R.id.rb_door_address) {
                if (nestedScrollView != null) {
                    nestedScrollView.scrollTo(0, 0);
                }
                btnPickupPointLocation.setVisibility(View.GONE);
                ll_pickup_address.setVisibility(View.GONE);
                pickupPointSelected = false;
                PreferenceService.getInstance().SetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS_ID, "0");
                PreferenceService.getInstance().SetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS, "");
            } else {
                if (nestedScrollView != null) {
                    nestedScrollView.smoothScrollTo(0, lastScrollPosition + 300);
                }
                PreferenceService.getInstance().SetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS_ID, "0");
                pickupPointSelected = true;
                if (PreferenceService.getInstance().GetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS).isEmpty()) {
                    btnPickupPointLocation.setVisibility(View.VISIBLE);
                } else {
                    ll_pickup_address.setVisibility(View.VISIBLE);
                }
            }
        });

        // Sets the starting visibility from preferences: the saved pickup name and location when
        // an address is stored, otherwise door delivery with every pickup view hidden.
        if (!PreferenceService.getInstance().GetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS).isEmpty()) {
            ll_pickup_address.setVisibility(View.VISIBLE);
            btnPickupPointLocation.setVisibility(View.GONE);
            tvPickupName.setText(PreferenceService.getInstance().GetPreferenceValue(PreferenceService.PICKUP_POINT_NAME));
            tvPickupLocation.setText(PreferenceService.getInstance().GetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS));
        } else {
            rb_door_address.setChecked(true);
            btnPickupPointLocation.setVisibility(View.GONE);
            ll_pickup_address.setVisibility(View.GONE);
            pickupPointSelected = false;
        }

        btnPickupPointLocation.setOnClickListener(view -> {
            goToPickupPointFragment();
        });

        btn_edit.setOnClickListener(view -> {
            goToPickupPointFragment();
        });

    }

    private void goToPickupPointFragment() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog).replace(R.id.container, new PickupPointListFragment()).addToBackStack(null).commit();
        }
    }

    /**
     * Reloads the page on each resume until a non-empty cart has been loaded. The scroll listener
     * is attached here and removed in onPause, so it is never registered twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isDataLoaded) {
            shimmer_view_container.startShimmer();
            loadPage();
        }

        if (nestedScrollView != null) {
            nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }
    }

    /**
     * The shimmer is stopped here and restarted in onResume only while the data is still not
     * loaded.
     */
    @Override
    public void onPause() {
        if (nestedScrollView != null) {
            nestedScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        shimmer_view_container.stopShimmer();
        super.onPause();
    }


    private void setLayoutManagerofRecyclerList() {
        CustomLinearLayoutManager layoutManagaer = new CustomLinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        cartProductRecyclerList.setHasFixedSize(true);
        cartProductRecyclerList.setLayoutManager(layoutManagaer);
    }

    private void setClickListenerOnView() {
        applyCouponBtn.setOnClickListener(this);
        checkoutBtn.setOnClickListener(this);
    }

    /**
     * The address and cart requests are enqueued together, and their responses can arrive in
     * either order. The cart handler does not depend on the address fields.
     */
    private void callWebservice() {
        Call<BillingAddressResponse> getAddressCall = RetroClient.getApi().getBillingAddress();
        getAddressCall.enqueue(new CustomCB<>(getView()));

        Call<CartProductListResponse> callWithParams = RetroClient.getApi().getShoppingCart();
        callWithParams.enqueue(new CustomCB<>(getView()));

    }

    /**
     * Answers the product-details request made by callApiOfAddingProductIntoCart. It posts a
     * quantity update keyed by the static product id. For example, id 15 and count 3 send
     * "itemquantity15" = "3".
     */
    public void onEvent(ProductDetailResponse productDetailModel) {

        List<KeyValuePair> formData = new ArrayList<>();
        KeyValuePair value1 = new KeyValuePair();
        value1.setKey("itemquantity" + id);
        value1.setValue(String.valueOf(count));
        formData.add(value1);
        Call call = RetroClient.getApi().updateCartProductList(formData);
        call.enqueue(new CustomCB<>(getView()));
    }

    /**
     * For a non-empty response, a placeholder "add address" entry is appended to the end of the
     * list, so the list size is the real count plus one. The first real address is shown, and its
     * delivery flag becomes isDeliveryAllowed.
     */
    public void onEvent(BillingAddressResponse model) {
        if (model != null) {
            if (model.getExistingAddresses().size() > 0) {
                if (pickupAddressLayout != null)
                    pickupAddressLayout.setVisibility(View.VISIBLE);
                if (ll_existing_address != null)
                    ll_existing_address.setVisibility(View.VISIBLE);
                existingAddressList = model.getExistingAddresses();
                existingAddressList.add(new BillingAddress(getString(R.string.add_address)));
                showAddress(existingAddressList.get(0));
                isDeliveryAllowed = existingAddressList.get(0).isDeliveryAllowed();
            }
        }

        // The sheet is built from the list that includes the placeholder entry, so that entry
        // appears as the last choice.
        if (existingAddressList != null) {
            addressBottomSheet = AddressBottomSheet.getInstance(existingAddressList);

        }

        // Runs only right after a login from this screen. A registered user with saved addresses
        // is marked address-done; one without addresses is sent to BillingAddressFragment to add
        // one.
        if (isAddreeApiCallAfterRegister) {
            if (PreferenceService.getInstance().GetPreferenceBooleanValue(PreferenceService.REGISTER_DONE)) {
                if (model != null && model.getExistingAddresses().size() > 0) {
                    PreferenceService.getInstance().SetPreferenceValue(PreferenceService.ADDRESS_DONE, true);
                } else {
                    if (getFragmentManager() != null) {
                        getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog).replace(R.id.container, new BillingAddressFragment()).addToBackStack(null).commit();
                    }
                }
            }
        }
    }

    /**
     * Handles an address picked in the sheet. The choice is saved on the server, shown on the card
     * and the sheet is closed. Delivery then falls back to the door option, because a new address
     * makes the old pickup choice stale.
     */
    public void onEvent(BillingAddress existingAddress) {
        addressID = existingAddress.getId();
        isDeliveryAllowed = existingAddress.isDeliveryAllowed();
        callSaveAddressFromAddressApi();
        showAddress(existingAddress);
        if (addressBottomSheet.isVisible()) {
            addressBottomSheet.dismiss();
        }
        resetPickPoint();
    }

    @SuppressLint("SetTextI18n")
    private void showAddress(BillingAddress model) {
        try {
            if (model != null) {
                if (model.getFirstName() != null && !model.getFirstName().isEmpty()) {
                    selectedAddress = model;

                    String houseNumber = "";
                    String roomNumber = "";
                    String floorNumber = "";
                    String street = "";

                    if (model.getHouseNo() != null && !model.getHouseNo().isEmpty()) {
                        houseNumber = getString(R.string.house_no) + model.getHouseNo().replace("!", "") + ",";
                    }
                    if (model.getRoomNo() != null && !model.getRoomNo().isEmpty()) {
                        roomNumber = getString(R.string.room_no) + model.getRoomNo().replace("!", "") + "\n";
                    }
                    if (model.getFloorNo() != null && !model.getFloorNo().isEmpty()) {
                        floorNumber = getString(R.string.floor_no) + model.getFloorNo().replace("!", "") + ",";
                    }
                    if (model.getAddress2() != null && !model.getAddress2().isEmpty()) {
                        street = model.getAddress2() + ", ";
                    }

                    tvUsername.setText(model.getFirstName());
                    String address1 = "";
                    if (!AppUtils.cutNull(model.getAddress1().trim()).isEmpty()) {
                        address1 = model.getAddress1() + "\n";
                    }
                    tvAddress.setText(address1 + houseNumber + floorNumber + roomNumber + street
                            + model.getCity() + ", " + model.getStateProvinceName());
                    tvPhoneNumber.setText(AppUtils.formattedNumber(model.getPhoneNumber()));
                } else {
                    ll_existing_address.setVisibility(View.GONE);
                }

            } else {
                ll_existing_address.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles a request to open a fragment, such as the add-address form. More than five list
     * entries block it. Because the placeholder is counted, five real addresses plus the
     * placeholder make 6, so the dialog shows. Navigation happens only when the sheet exists; the
     * sheet is dismissed first.
     */
    public void onEvent(Fragment fragment) {
        if (existingAddressList.size() > 5) {
            AppDialogs.customDialog(getActivity(), getString(R.string.no_more_address), () -> {
            });
        } else {
            if (addressBottomSheet != null) {
                addressBottomSheet.dismiss();
                if (getFragmentManager() != null) {
                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog).replace(R.id.container, fragment).addToBackStack(null).commit();
                }
            }

        }

    }


    /**
     * Requests product details by the cart line's id; the answer goes to
     * onEvent(ProductDetailResponse).
     */
    private void callApiOfAddingProductIntoCart(CartProduct product) {
        Call<ProductDetailResponse> summarycall = RetroClient.getApi().getProductDetails(product.getId());
        summarycall.enqueue(new CustomCB<>(getView()));
    }


    /**
     * Every cart response is stored in AppConstants.mCartMgmt and hides the shimmer. With items,
     * it sets the totals, checkout state, counter and list, and marks the data loaded. With an
     * empty list, the counter is set to 0 and the empty-cart layout is shown. A null item list
     * changes nothing more.
     */
    public void onEvent(CartProductListResponse model) {
        // Made clickable first; showHideCheckoutBtn then disables it again when the server says
        // the cart cannot continue.
        checkoutBtn.setClickable(true);
        if (shimmer_view_container != null)
            shimmer_view_container.setVisibility(View.GONE);

        AppConstants.mCartMgmt.setmCartProduct(model);
        if (model != null && model.getItems() != null) {
            if (model.getItems().size() > 0) {
                orderTotalModel = model.getOrderTotalResponseModel();
                showHideCheckoutBtn(model.isCanContinue());
                Utility.setCartCounter(model.getCount());
                showHideView(true);
                isDataLoaded = true;
                populatedDatainAdapter(model.getItems());
                populateDataInOrderTotalLayout(model.getOrderTotalResponseModel());
            } else {
                Utility.setCartCounter(0);
                showHideView(false);
            }

        }

    }

    /**
     * Switches between the cart details and the empty-cart layout, and shows the checkout button
     * only when items exist.
     */
    private void showHideView(boolean isContainProduct) {
        if (isContainProduct) {
            if (checkoutBtn != null)
                checkoutBtn.setVisibility(View.VISIBLE);
            NoItemCartLinearLayout.setVisibility(View.GONE);
            if (CartInfoLinearLayout != null)
                CartInfoLinearLayout.setVisibility(View.VISIBLE);

        } else {
            if (checkoutBtn != null)
                checkoutBtn.setVisibility(View.GONE);
            NoItemCartLinearLayout.setVisibility(View.VISIBLE);
            if (CartInfoLinearLayout != null)
                CartInfoLinearLayout.setVisibility(View.GONE);

        }
    }

    /**
     * A new adapter is created for every cart response. The plus and minus buttons change the
     * quantity only locally and refresh that row with a payload. Each press also makes checkout
     * unclickable until the next cart response re-enables it. Without internet a toast is shown,
     * but the local change still happens.
     */
    private void populatedDatainAdapter(List<CartProduct> products) {
        CartAdapterNew cartAdapterNew = new CartAdapterNew(getActivity(),
                products, this, preferenceService);
        cartProductRecyclerList.setNestedScrollingEnabled(false);
        cartAdapterNew.setListener(new CartAdapterNew.OnFocus() {
            @Override
            public void onPlusClick(CartProduct products, int position) {
                checkoutBtn.setClickable(false);
                if (!AppUtils.isReallyConnectedToInternet())
                    showToast(getString(R.string.no_internet));
                products.setSelectedCount(true);
                products.setWhichViewClick(true);
                // Plus raises the quantity only from 0 or while it stays below the stock limit.
                // For example, 4 of 5 available becomes 5, and a further press leaves it at 5.
                if (products.getQuantity() == 0) {
                    products.setQuantity(products.getQuantity() + 1);
                } else if (products.getQuantity() < products.getAvailableQuantity()) {
                    products.setQuantity(products.getQuantity() + 1);
                }
                cartAdapterNew.notifyItemChanged(position, products);
            }

            @Override
            public void onMinusClick(CartProduct products, int position) {
                checkoutBtn.setClickable(false);
                if (!AppUtils.isReallyConnectedToInternet())
                    showToast(getString(R.string.no_internet));
                products.setWhichViewClick(false);
                products.setSelectedCount(true);
                if (products.getQuantity() == 0) {
                    products.setQuantity(products.getQuantity() - 1);
                } else if (products.getQuantity() > 1) {
                    products.setQuantity(products.getQuantity() - 1);
                }
                cartAdapterNew.notifyItemChanged(position, products);
            }
        });
        cartProductRecyclerList.setAdapter(cartAdapterNew);
    }

    private List setMacCount(List<CartProduct> lists) {
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getQuantity() == lists.get(i).getAvailableQuantity()) {
                lists.get(i).setMacCount(true);
            } else {
                lists.get(i).setMacCount(false);
            }
        }
        return lists;
    }

    /**
     * Updates the totals only when the status code is 200; other codes leave the shown totals
     * unchanged.
     */
    public void onEvent(OrderTotalResponse orderTotals) {
        if (orderTotals.getStatusCode() == 200) {
            populateDataInOrderTotalLayout(orderTotals);
        }
    }

    @SuppressLint("RtlHardcoded")
    private void populateDataInOrderTotalLayout(OrderTotalResponse orderTotals) {
        if (orderTotals != null) {
            subTotalTextView.setText(AppUtils.getMMKString(subTotalTextView.getTextSize(), orderTotals.getSubTotal(), 0));
            String shipingCharges;
            if (orderTotals.getShipping() != null) {
                if (!orderTotals.getShipping().equalsIgnoreCase("0" + " MMK")) {
                    shipingCharges = orderTotals.getShipping();
                } else {
                    shipingCharges = getString(R.string.free);
                }
                shippingTextView.setText(AppUtils.getMMKString(shippingTextView.getTextSize(), shipingCharges, 0));
            } else {
                shippingTextView.setText(AppUtils.getMMKString(shippingTextView.getTextSize(), getString(R.string.free), 0));
            }

            totalAmountTextView.setText(AppUtils.getMMKString(totalAmountTextView.getTextSize(), orderTotals.getOrderTotal(), 0));

            if (orderTotals.getOrderTotalDiscount() != null) {
                discountTableRow.setVisibility(View.GONE);
                discountTextView.setText(
                        AppUtils.getMMKString(discountTextView.getTextSize(),
                                orderTotals.getOrderTotalDiscount(), 0));
            } else {
                discountTableRow.setVisibility(View.GONE);
            }
            if (orderTotals.getOrderTotal() == null) {
                totalAmountTextView.setText(R.string.calculated_during_checkout);
                totalAmountTextView.setTextColor(Color.RED);
            }

            if (orderTotals.getTax() != null && !orderTotals.getTax().equalsIgnoreCase("0" + " MMK")) {
                taxRow.setVisibility(View.VISIBLE);
                taxTextView.setVisibility(View.VISIBLE);
                taxTextView.setText(AppUtils.getMMKString(taxTextView.getTextSize(), orderTotals.getTax(), 0));
            } else {
                taxRow.setVisibility(View.GONE);
                taxTextView.setVisibility(View.GONE);
            }


            ((MyApplication) Objects.requireNonNull(getActivity()).getApplication()).setProductAmount(orderTotals.getSubTotal());
            ((MyApplication) Objects.requireNonNull(getActivity()).getApplication()).setShippingCharges(orderTotals.getShipping());
            ((MyApplication) Objects.requireNonNull(getActivity()).getApplication()).setTotalAmount(orderTotals.getOrderTotal());

        }

    }

    private void makeActionOnCartItemClick(CartAdapter cartAdapter) {
        cartAdapter.SetOnItemClickListener((view, position) -> {
            CartItemEditFragment.cartProduct = cartAdapter.products.get(position);
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog).replace(R.id.container, new CartItemEditFragment()).addToBackStack(null).commit();
            }
        });
    }

    /**
     * Checkout first checks connectivity and clears fromMenuSelection. It then rejects totals
     * below the minimum: a total of 4000 against a minimum of 5000 shows the dialog with 5000
     * formatted, and stops. After that, pickupPointValidate must pass and a second connectivity
     * check must succeed before the next screen from getFragment opens.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_proceed_to_Checkout:
                boolean isConnectedToInternet = new DeviceInformation().getDeviceInfo().getCheckInterNet();
                if (isConnectedToInternet) {
                    ((MyApplication) Objects.requireNonNull(getContext()).getApplicationContext()).fromMenuSelection = "";
                    if (orderTotalModel != null) {
                        if (orderTotalModel.getOrderTotalInt() < orderTotalModel.getMinOrderTotalAmount()) {
                            AppDialogs.customDialog(getActivity(), (getString(R.string.low_product_amount) + " " + AppUtils.getMMKString(subTotalTextView.getTextSize(), String.valueOf(orderTotalModel.getMinOrderTotalAmount()), 0)), () -> {
                            });
                            return;
                        }
                    }
                    if (pickupPointValidate()) {
                        if (AppUtils.isConnectedToInternet(Objects.requireNonNull(getContext()))) {
                            if (getFragmentManager() != null) {
                                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog).replace(R.id.container, getFragment()).addToBackStack(null).commit();
                            }
                        } else {
                            if (getActivity() != null)
                                ((MainActivity) getActivity()).showNormalToast(getString(R.string.no_internet));
                        }

                    }
                }

                break;
            case R.id.btn_apply_coupon:
                applyCouponApi();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when the checkout may continue. Several paths also navigate or show a
     * dialog. A null address list sends the user to getFragment's screen. A first address with no
     * first name opens the billing form. An empty stored pickup id counts as "0". When delivery is
     * not allowed, only a chosen pickup point with a real id passes. When delivery is allowed,
     * door delivery always passes, and pickup needs a real id.
     */
    private boolean pickupPointValidate() {
        if (existingAddressList == null) {
            gotoNewFragment(getFragment());
            return false;
        } else if (existingAddressList.size() > 0 && existingAddressList.get(0).getFirstName() == null
                && getFragmentManager() != null) {
            getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog).replace(R.id.container, new BillingAddressFragment()).addToBackStack(null).commit();
            return false;
        }
        String pickupPoint;
        if (!PreferenceService.getInstance().GetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS_ID).isEmpty()) {
            pickupPoint = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS_ID);
        } else {
            pickupPoint = "0";
        }
        if (!isDeliveryAllowed) {
            if (pickupPointSelected) {
                if (!pickupPoint.equalsIgnoreCase("0")) {
                    // The presenter receives this fragment as its SavePickUpPoint callback and the
                    // chosen pickup id.
                    new PickupPointSelectedPresenter(Objects.requireNonNull(getActivity()), pickupPoint, this);
                    return true;
                } else {
                    showUnDeliveryPopup(getString(R.string.delivery_not_available));
                    return false;
                }
            } else {
                showUnDeliveryPopup(getString(R.string.delivery_not_available));
                return false;
            }
        } else {
            if (pickupPointSelected) {
                if (!pickupPoint.equalsIgnoreCase("0")) {
                    new PickupPointSelectedPresenter(Objects.requireNonNull(getActivity()), pickupPoint, this);
                    return true;
                } else {
                    showUnDeliveryPopup(getString(R.string.select_pickup_point));
                    return false;
                }
            } else {
                new PickupPointSelectedPresenter(Objects.requireNonNull(getActivity()), pickupPoint, this);
                return true;
            }
        }
    }


    /**
     * Chooses the next checkout screen in a fixed order. A guest checkout comes first, and its
     * flag is cleared, so the guest branch applies to one call only. A user who is not registered
     * gets the login screen. After that, a first address with a first name leads to order
     * confirmation, otherwise to the billing form. For example, a registered user without
     * ADDRESS_DONE whose first address has a name gets ConfirmOrderFragment.
     */
    private Fragment getFragment() {
        if (MyApplication.PROCEED_AS_GUEST) {
            MyApplication.PROCEED_AS_GUEST = false;
            if (existingAddressList != null && existingAddressList.size() > 0 && existingAddressList.get(0).getFirstName() != null) {
                return new ConfirmOrderFragment();
            } else {
                return new BillingAddressFragment();
            }
        } else if (!PreferenceService.getInstance().GetPreferenceBooleanValue(PreferenceService.REGISTER_DONE)) {
            return new LoginFragment();
        } else if (!PreferenceService.getInstance().GetPreferenceBooleanValue(PreferenceService.ADDRESS_DONE)) {
            if (existingAddressList != null && existingAddressList.size() > 0 && existingAddressList.get(0).getFirstName() != null) {
                return new ConfirmOrderFragment();
            } else {
                return new BillingAddressFragment();
            }
        } else if (existingAddressList != null && existingAddressList.size() > 0) {
            return new ConfirmOrderFragment();
        } else {
            return new BillingAddressFragment();
        }
    }

    /**
     * Sends the trimmed coupon text as is, even when it is empty; the server decides validity.
     */
    private void applyCouponApi() {
        DiscountCouponRequest request = new DiscountCouponRequest();
        request.setValue(couponCodeEditText.getText().toString().trim());
        Call<DiscountCouponApplyResponse> call = RetroClient.getApi().applyDiscountCoupon(request);
        call.enqueue(new CustomCB<>(getView()));
    }

    /**
     * Only a 200 status shows the success toast and refreshes the totals from the response; other
     * codes produce no message here.
     */
    public void onEvent(DiscountCouponApplyResponse response) {
        if (response.getStatusCode() == 200) {
            showToast(getString(R.string.discount_success_msg));
            populateDataInOrderTotalLayout(response.getOrderTotalResponseModel());
        }
    }

    /**
     * A save action on a cart row starts the product-details request, which in turn posts the
     * quantity update.
     */
    @Override
    public void onItemClick(CartProduct product) {
        callApiOfAddingProductIntoCart(product);
    }

    /**
     * After a successful add, the cart line whose id was recorded in pid is removed. For example,
     * pid 42 sends "removefromcart" = "42".
     */
    public void onEvent(AddtoCartResponse addtoCartResponse) {
        if (addtoCartResponse.isSuccess() && addtoCartResponse.getStatusCode() == 200) {
            List<KeyValuePair> formData = new ArrayList<>();
            KeyValuePair value1 = new KeyValuePair();
            value1.setKey("removefromcart");
            value1.setValue(String.valueOf(pid));
            formData.add(value1);
            Call call = RetroClient.getApi().updateCartProductList(formData);
            call.enqueue(new CustomCB<>(getView()));
        }
    }

    /**
     * Marks the user as registered and sets the post-login flag before refetching addresses, so
     * the address handler takes its registration path.
     */
    @Override
    public void loginSuccessFromServer(LoginResponseModel loginResponseModelClass) {
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.REGISTER_DONE, true);
        isAddreeApiCallAfterRegister = true;
        showToast(getString(R.string.login_success_from_ok_dollar));
        Call<BillingAddressResponse> getAddressCall = RetroClient.getApi().getBillingAddress();
        getAddressCall.enqueue(new CustomCB<>(getView()));
    }

    @Override
    public void loginFailedFromServer(String errorMsg) {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog).replace(R.id.container, new LoginFragment()).addToBackStack(null).commit();
        }
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void showLoading() {
        AppDialogs.loadingDialog(getContext(), false, "");
    }

    @Override
    public void hideLoading() {
        AppDialogs.dismissDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) (Objects.requireNonNull(getActivity()))).showHideCart(true);
    }

    /**
     * Opens the address sheet only after an address response has built it.
     */
    @OnClick(R.id.img_edit_address)
    void selectOrAddAddress() {
        if (addressBottomSheet != null) {
            addressBottomSheet.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), addressBottomSheet.getTag());
        }
    }

    /**
     * The address id is sent as decimal text; for example, id 17 is posted as "17".
     */
    private void callSaveAddressFromAddressApi() {
        ValuePost valuePost = new ValuePost(addressID + "");
        Call<BillingAddressSaveResponse> saveAddressCall = RetroClient.getApi().saveBillingAddressFromAddress(valuePost);
        saveAddressCall.enqueue(new CustomCB<>(getView()));
    }


    /**
     * A saved address that does not allow delivery triggers the pickup popup. The cart is fetched
     * again in every case, which refreshes the totals and checkout state through the cart handler.
     */
    public void onEvent(BillingAddressSaveResponse model) {
        if (model.isData() && model.getStatusCode() == 200) {
            if (!model.isDeliveryAllowed()) {
                showUnDeliveryPopup(getString(R.string.delivery_not_available));
            }
        }
        Call<CartProductListResponse> callWithParams = RetroClient.getApi().getShoppingCart();
        callWithParams.enqueue(new CustomCB<>(getView()));
    }

    /**
     * Confirming the dialog clears the stored pickup point and opens the pickup list, so the user
     * has to choose a point again.
     */
    private void showUnDeliveryPopup(String msg) {
        AppDialogs.customDialog(getActivity(), msg, () -> {
            PreferenceService.getInstance().SetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS, "");
            PreferenceService.getInstance().SetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS_ID, "0");
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog).replace(R.id.container, new PickupPointListFragment()).addToBackStack(null).commit();
            }
        });
    }

    /**
     * The button's look and enabled state follow the server's can-continue flag. Nothing happens
     * when the button or the activity is absent.
     */
    private void showHideCheckoutBtn(boolean isCanContinue) {
        if (checkoutBtn != null && getActivity() != null) {
            if (isCanContinue) {
                checkoutBtn.setBackground(getActivity().getResources().getDrawable(R.drawable.gradient_bg));
                checkoutBtn.setTextColor(getResources().getColor(R.color.white));
                checkoutBtn.setEnabled(true);
                checkoutBtn.setClickable(true);
            } else {
                checkoutBtn.setBackgroundColor(getActivity().getResources().getColor(R.color.bt_light_gray));
                checkoutBtn.setTextColor(getResources().getColor(R.color.white));
                checkoutBtn.setEnabled(false);
                checkoutBtn.setClickable(false);
            }
        }
    }

    @Override
    public void showError(String errorMessage) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.gc();
    }

    public void onEvent(ShoppingCartCheckoutAttributeApplyResponse checkoutAttributeResponses) {

    }

    @Override
    public void savedPickupPoint(boolean ratingsData) {

    }

    @Override
    public void errorPickupPoint() {

    }

    private void batteryPercentage() {
        int bettaryPer = getBatteryPercentage(getActivity());
        Log.e("###", "-------- Battery Percentage have: " + bettaryPer);
    }
}
