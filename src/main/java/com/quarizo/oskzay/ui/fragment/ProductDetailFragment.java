/*
 * Shows one product's detail screen. The static productModel supplies the product id,
 * callWebService requests the product detail and its related products, and the onEvent overloads
 * apply each response type to the bound views. The detail response fills in price, stock,
 * descriptions, the image and video slider, grouped-product radio buttons and attribute pickers.
 * The attribute adapters report each pick back through the listener callbacks, which record it in
 * productPairMap, selectedPos and selectedStr. Adding to cart, buying now and adding to the
 * wishlist all go through callApiOfAddingProductIntoCart; the cartOrBuyNow and wishlist flags are
 * set just before each request and tell onEvent(AddtoCartResponse) which outcome to show.
 */
package com.quarizo.oskzay.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.application.MyApplication;
import com.quarizo.oskzay.loginuser.DeviceInformation;
import com.quarizo.oskzay.model.AttributeControlType;
import com.quarizo.oskzay.model.AttributeControlValue;
import com.quarizo.oskzay.model.CartProduct;
import com.quarizo.oskzay.model.KeyValuePair;
import com.quarizo.oskzay.model.NotifyModel;
import com.quarizo.oskzay.model.PictureModel;
import com.quarizo.oskzay.model.ProductAttribute;
import com.quarizo.oskzay.model.ProductDetail;
import com.quarizo.oskzay.model.ProductModel;
import com.quarizo.oskzay.model.ProductSpecification;
import com.quarizo.oskzay.model.Quantity;
import com.quarizo.oskzay.networking.BaseResponse;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.networking.response.AddtoCartResponse;
import com.quarizo.oskzay.networking.response.CartProductListResponse;
import com.quarizo.oskzay.networking.response.PriceResponse;
import com.quarizo.oskzay.networking.response.ProductDetailResponse;
import com.quarizo.oskzay.networking.response.RelatedProductResponse;
import com.quarizo.oskzay.priceanimation.TickerView;
import com.quarizo.oskzay.products.view.ProductListFragment;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.FullScreenImageActivity;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.adapter.ColorViewAdapter;
import com.quarizo.oskzay.ui.adapter.DynamicViewAdapter;
import com.quarizo.oskzay.ui.adapter.ImagesSlideAdapter;
import com.quarizo.oskzay.ui.adapter.MeasureAdapter;
import com.quarizo.oskzay.ui.adapter.ProductDetailSliderAdapter;
import com.quarizo.oskzay.ui.adapter.ProductSpecificationAdapter;
import com.quarizo.oskzay.ui.adapter.RelatedProductAdapter;
import com.quarizo.oskzay.ui.adapter.SizeViewAdapter;
import com.quarizo.oskzay.ui.customview.CustomLinearLayoutManager;
import com.quarizo.oskzay.ui.customview.RadioGridGroup;
import com.quarizo.oskzay.ui.fragment.viberbottomsheet.VenderNumberBottomSheet;
import com.quarizo.oskzay.ui.views.ProductAttributeViews;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomEdittext;
import com.quarizo.oskzay.utils.CustomTextView;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter listener interfaces, so the size, colour and dynamic attribute adapters
 * call back into this fragment. It also handles clicks, the wishlist toggle, thumbnail taps,
 * spinner picks and touches on the call buttons.
 */
public class ProductDetailFragment extends BaseFragment implements View.OnClickListener, SizeViewAdapter.onSelectSizeAdapterListener, ColorViewAdapter.onSelectColorAdapterListener, DynamicViewAdapter.onSelectDynamicAdapterListener,
        CompoundButton.OnCheckedChangeListener, ImagesSlideAdapter.OnImageSelectListener, AdapterView.OnItemSelectedListener, View.OnTouchListener {


    /**
     * Quantity spinner; onItemSelected copies the chosen entry of qArray into textviewQuantity.
     */
    @BindView(R.id.spinner_quantities)
    Spinner quant;
    @BindView(R.id.btn_chat_audio_video)
    FloatingActionButton btn_chat_audio_video;
    @BindView(R.id.btn_chat_msg)
    FloatingActionButton btn_chat_msg;
    private boolean chatstatus;
    /**
     * Holds the last attribute passed to expandViewa.
     */
    ProductAttribute selProductAttribute = null;
    @BindView(R.id.gridLayout_group_product)
    RadioGridGroup groupProducrgridLayout;
    @BindView(R.id.lin_exp)
    LinearLayout descLayout;
    @BindView(R.id.color_recyclerview)
    RecyclerView colorRecyclerView;
    @BindView(R.id.tv_description)
    CustomTextView tv_description;
    @BindView(R.id.lin_short_description)
    LinearLayout linShortDescription;
    @BindView(R.id.tv_short_description)
    CustomTextView tvShortDescription;
    @BindView(R.id.button_favorite)
    ToggleButton toggleButton;
    @BindView(R.id.slider)
    LinearLayout slider;
    @BindView(R.id.textviewQuantity)
    CustomTextView textviewQuantity;
    @BindView(R.id.quantityDown)
    ImageView quantityDown;
    @BindView(R.id.quantityLayout)
    LinearLayout quantityLayout;
    @BindView(R.id.quantitiyUp)
    ImageView quantitiyUp;
    @BindView(R.id.layout_allowed_quantities)
    RelativeLayout qtyLayout;
    @BindView(R.id.stock_count)
    CustomTextView stockCount;
    @BindView(R.id.btn_buy_now)
    Button addToBuyBtn;

    @BindView(R.id.btn_addtoCart)
    Button addtoCartBtn;

    @BindView(R.id.size_recyclerview)
    RecyclerView sizeRecyclerView;
    @BindView(R.id.size_main_layout)
    RelativeLayout sizeMainLayout;
    @BindView(R.id.color_main_layout)
    RelativeLayout colorMainLayout;
    @BindView(R.id.dynamicAttributeLayout)
    LinearLayout dynamicAttributeLayout;

    @BindView(R.id.txt_quantity)
    TextView txt_quantity;
    @BindView(R.id.tv_specifications)
    CustomTextView specificationTextView;
    @BindView(R.id.rel_total)
    RelativeLayout relTotal;
    @BindView(R.id.rv_spec_view)
    RecyclerView specificationView;
    @BindView(R.id.rv_measure_view)
    RecyclerView measureView;
    @BindView(R.id.tv_endDate)
    CustomTextView endDate;
    @BindView(R.id.ll_available)
    LinearLayout availableLayout;
    @BindView(R.id.lin_add_manual)
    LinearLayout lin_add_manual;
    @BindView(R.id.edt_manualtxt)
    CustomEdittext edt_manualtxt;
    @BindView(R.id.detailsScrollview)
    NestedScrollView detailsScrollview;
    @BindView(R.id.tv_rating_reviews)
    CustomTextView tv_rating_reviews;
    @BindView(R.id.tv_rating_number)
    CustomTextView tv_rating_number;

    @BindView(R.id.tv_gsmreview)
    CustomTextView gsmReview;
    @BindView(R.id.merge_recyclerview)
    LinearLayout viewLayout;
    @BindView(R.id.ll_related_products)
    LinearLayout relatedLayout;
    @BindView(R.id.tv_delivery_date)
    CustomTextView tv_delivery_date;
    @BindView(R.id.txt_two_x)
    CustomTextView txt_two_x;
    @BindView(R.id.txt_three_x)
    CustomTextView txt_three_x;
    @BindView(R.id.txt_four_x)
    CustomTextView txt_four_x;
    @BindView(R.id.txt_total_qty_amt)
    CustomTextView txt_total_qty_amt;
    @BindView(R.id.txt_label_total_qty_amt)
    CustomTextView txt_label_total_qty_amt;
    @BindView(R.id.specificelayout)
    LinearLayout specificelayout;
    @BindView(R.id.rclv_product_list)
    RecyclerView RelatedProductList;
    @BindView(R.id.mmk_txxt)
    CustomTextView mmk_txxt;
    @BindView(R.id.measurement_view)
    LinearLayout measurementView;
    @BindView(R.id.tv_opening_hours)
    CustomTextView tv_opening_hours;

    @BindView(R.id.lin_opening_hours)
    LinearLayout lin_opening_hours;

    @BindView(R.id.lin_show_tical)
    LinearLayout lin_show_tical;
    @BindView(R.id.btn_nofify)
    Button notify;
    @BindView(R.id.lin_qty)
    LinearLayout lin_qty;
    @BindView(R.id.txt_vender_name)
    CustomTextView txt_vender_name;
    @BindView(R.id.ll_Msg_Call)
    LinearLayout ll_Msg_Call;

    @BindView(R.id.expand_view)
    View expandView;
    @BindView(R.id.tv_size)
    CustomTextView textSizeHeader;
    @BindView(R.id.tv_color)
    CustomTextView textColorHeader;
    @BindView(R.id.tv_productName)
    CustomTextView productNameTextview;
    @BindView(R.id.tv_productPrice)
    TickerView productPriceTextview;
    @BindView(R.id.expand_dsc)
    ImageView expandDsc;
    @BindView(R.id.img_cpy)
    ImageView imgVIew;
    @BindView(R.id.verified_badge_img)
    ImageView verified_badge_img;
    @BindView(R.id.uom)
    CustomTextView uom;
    @BindView(R.id.img_add)
    ImageView img_add;
    @BindView(R.id.img_minus)
    ImageView img_minus;
    @BindView(R.id.img_sharing)
    ImageView img_sharing;
    @BindView(R.id.txt_vender_name_)
    CustomTextView txt_vender_name_;

    @BindView(R.id.fixedLayout)
    CardView fixedLayoput;

    @BindView(R.id.notifyLayout)
    CardView notifyLayout;
    ProductDetailSliderAdapter detailsSliderAdapter;

    @BindView(R.id.tv_price_off)
    CustomTextView tvOfferAmount;

    @BindView(R.id.recyclerView_image)
    RecyclerView imageShowRecyclerview;


    /**
     * Declared but not assigned anywhere in this class.
     */
    ProductAttributeViews productAttributeViews;
    @BindView(R.id.tv_product_old_price)
    CustomTextView productOldPriceTextView;

    @BindView(R.id.include_Container_Layout)
    LinearLayout containerLayout;
    @BindView(R.id.tv_expand_collaps)
    CustomTextView expandCollapseTextView;
    @BindView(R.id.cv_category_product_container)
    LinearLayout relatedProductsCardView;
    /**
     * Declared but not assigned anywhere in this class.
     */
    private PriceResponse selPriceResponse;

    private ViewPager sliderPager = null;
    private ImagesSlideAdapter adapter = null;
    private ProductDetailResponse productDetailResponse;
    private DynamicViewAdapter viewAdapter;
    private boolean isAddedToWishlist = false;
    private ScaleAnimation scaleAnimation = null;
    private CompoundButton compoundButton = null;
    private boolean isDescriptionExpanded = false;
    /**
     * Accumulates the key/value pairs returned to the size, colour and dynamic adapters; an entry
     * whose key contains a newly picked key is dropped before the new pair is appended.
     */
    private List<KeyValuePair> keyValuePairs = new ArrayList<>(0);
    /**
     * Static, so one product is shared by every instance of this fragment. It is set before the
     * fragment is shown, then replaced by the detail response, by a tap on a related product and
     * by a grouped-product radio pick.
     */
    public static ProductModel productModel;

    private Rect rect = null;
    private Dialog dialog;
    private Dialog errorDialog;
    private Quantity quantity;
    private ProductAttribute mProductAttribute;
    /**
     * Starts at the order minimum from the detail response; callApiOfAddingProductIntoCart sends a
     * quantity entry only while this is non-zero.
     */
    private int orginalQuantity = 0;
    /**
     * Set to 1 for buy now and 0 for add to cart just before the request, so the cart response
     * handler knows whether to open the cart screen.
     */
    private int cartOrBuyNow = 0;
    /**
     * 0 for cart and buy-now requests and 2 for a wishlist add; read by onEvent(AddtoCartResponse)
     * to pick its branch.
     */
    private int wishlist = 0;
    private String TAG = ProductDetailFragment.class.getSimpleName();
    /**
     * Lets only the first cart list response that contains this product overwrite the quantity
     * field.
     */
    private boolean isFirstTime = true;
    /**
     * Upper bound for the plus button, taken from the order maximum quantity, not from stock.
     */
    private int maximumQuantity = 0;
    /**
     * Current quantity. It is mirrored from txt_quantity by the text watcher, so it is always read
     * back from the field rather than kept on its own.
     */
    private int totalCount = 1;
    private Handler handlerQty = new Handler();

    /**
     * Posted 5000 ms after the quantity field is emptied; unless new text cancels it, it puts the
     * field and totalCount back to 1.
     */
    private Runnable handlerQtyRun = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            totalCount = 1;
            if (txt_quantity != null) {
                txt_quantity.setText(1 + "");
            }

        }
    };
    private Handler handler;
    private Runnable mLongPressed;
    private List<String> qArray;
    /**
     * Unit price as digits only, with commas and the "mmk" suffix stripped; the text watcher
     * multiplies it by the quantity.
     */
    private String productAmount = "0";
    private MeasureAdapter measureAdapter;
    private String chatName = "";
    @SuppressLint("StaticFieldLeak")
    public static ProductDetailFragment self;
    /**
     * "0" means there is no old price, and the old-price view is then hidden whenever the quantity
     * or selection changes.
     */
    private String oldPrice = "0";
    /**
     * Set once a radio, dropdown or read-only checkbox attribute has been loaded; it chooses the
     * summary text of the buy-now popup and shows lin_show_tical.
     */
    private boolean isTical = false;
    /**
     * Maps each picked value to the attribute's form key. gatherValue keeps a single value per
     * key, and getProductAttribute turns the map into the attributes sent with a cart request.
     */
    private Map<String, String> productPairMap;
    private boolean isAttrubute = false;
    /**
     * Time of the last accepted click; onClick ignores every click that comes within 5000 ms of
     * it, whatever the button.
     */
    private long lastClickTime = 0;
    private String vendorNumber;
    /**
     * Name of the attribute last chosen through expandViewa; onResume clears it.
     */
    private String isSelect = "";
    private int selectItem = 0;
    /**
     * Name of the chosen attribute. When it is not empty, buy now first shows the confirmation
     * popup instead of adding straight away.
     */
    private String selectedStr = "";
    /**
     * Name of the chosen attribute value, usually numeric. It is parsed as a multiplier for the
     * total amount and the old price, and parse failures are caught where it is used.
     */
    private String selectedPos = "";
    /**
     * Vendor mobile number from the detail response, passed to VenderNumberBottomSheet.
     */
    private String number;

    /**
     * Measures from the given date to now using only day and time fields; normalizedStandard
     * carries overflow upward, so 26 hours comes back as 1 day and 2 hours.
     */
    public static Period getTimePassedSince(@NotNull Date date) {
        DateTime since = new DateTime(date.getTime());
        DateTime now = new DateTime();
        return new Period(since, now, PeriodType.dayTime()).normalizedStandard(PeriodType.dayTime());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binding must come first, because every field used below is injected here;
        // unbinder is presumably released by the base class.
        View view = inflater.inflate(R.layout.fragment_product_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        self = this;
        sliderPager = view.findViewById(R.id.slider_pager);
        productPairMap = new HashMap<>();
        // One dialog is reused both for error messages and for the buy-now confirmation; it is not
        // cancelable, so only its close text dismisses it.
        errorDialog = new Dialog(Objects.requireNonNull(getContext()), R.style.CustomDialog);
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errorDialog.setContentView(R.layout.required_popup);
        errorDialog.setCancelable(false);
        // row_index is static in the adapter, so it is reset here to keep a previous product's
        // slider position from carrying over.
        ImagesSlideAdapter.row_index = 0;
        BounceInterpolator interpolator = new BounceInterpolator();
        // Grows from 70% to full size around a pivot at 70% of width and height, over 500 ms with
        // a bounce; it is played on the wishlist toggle after a successful add.
        scaleAnimation = new ScaleAnimation(0.7f, 1f, 0.7f, 1f, Animation.RELATIVE_TO_SELF, 0.7f, Animation.RELATIVE_TO_SELF, 0.7f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setInterpolator(interpolator);
        toggleButton.setOnCheckedChangeListener(this);
        quant.setOnItemSelectedListener(this);
        ll_Msg_Call.setVisibility(View.VISIBLE);
        btn_chat_audio_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // cutNull lets a null number take the toast branch instead of opening an empty
                // bottom sheet.
                if (!AppUtils.cutNull(number).isEmpty()) {
                    new VenderNumberBottomSheet(number).show(getFragmentManager(), "dialog");

                } else {
                    showToast(getActivity().getResources().getString(R.string.contact_number));
                }
            }
        });

        img_sharing.setOnClickListener(this);
        measurementView.setVisibility(View.GONE);
        // "en" and any unrecognised language both use the "33" typeface key; only "mm" gets its
        // own.
        String language = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE);
        if (language.equalsIgnoreCase("en")) {
            addToBuyBtn.setTypeface(AppUtils.getFonts(getContext(), "33"));
            addtoCartBtn.setTypeface(AppUtils.getFonts(getContext(), "33"));
        } else if (language.equalsIgnoreCase("mm")) {
            addToBuyBtn.setTypeface(AppUtils.getFonts(getContext(), "mm"));
            addtoCartBtn.setTypeface(AppUtils.getFonts(getContext(), "mm"));
        } else {
            addToBuyBtn.setTypeface(AppUtils.getFonts(getContext(), "33"));
            addtoCartBtn.setTypeface(AppUtils.getFonts(getContext(), "33"));
        }
        if (getActivity() != null) {
            ((MainActivity) getActivity()).hideKeyboard();
        }

        // The progress dialog has to exist before the wishlist toggle can be used, because
        // onCheckedChanged calls dialog.show() without a null check.
        createDilog();
        qtyListener();
        return view;
    }

    /**
     * Wires the plus and minus icons and the text watcher on txt_quantity. Both icons only change
     * the text, and the watcher then recomputes totalCount, prices and icon alpha from it.
     */
    private void qtyListener() {

        // Reads the quantity already in the layout, so the field must hold an integer here or
        // parseInt throws.
        totalCount = Integer.parseInt(txt_quantity.getText().toString());
        if (totalCount == 1) {
            img_minus.setAlpha(.5f);
        }
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The plus icon does nothing until the detail response has arrived, since
                // maximumQuantity is still 0 before that.
                if (productDetailResponse != null) {
                    if (totalCount < maximumQuantity) {
                        totalCount++;
                        txt_quantity.setText(TextUtils.concat("" + totalCount));
                    }

                }
            }
        });
        img_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus icon stops at 1, so the quantity never drops below one.
                if (totalCount > 1) {
                    totalCount--;
                    txt_quantity.setText(TextUtils.concat("" + totalCount));
                }
            }
        });

        txt_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {


                try {
                    // An empty field is left alone for 5 seconds so the user can type; after that
                    // handlerQtyRun resets it to 1. Any non-empty text cancels the pending reset.
                    if (s.toString().isEmpty()) {

                        handlerQty.removeCallbacks(handlerQtyRun);
                        handlerQty.postDelayed(handlerQtyRun, 5000);
                        return;

                    } else {
                        handlerQty.removeCallbacks(handlerQtyRun);
                    }


                    totalCount = Integer.parseInt(txt_quantity.getText().toString());

                    if (productDetailResponse != null) {
                        // Example: productAmount "1,500 MMK" becomes 1500, and a quantity of 3
                        // shows 4500 through getThousand. A non-numeric price throws and is
                        // swallowed by the outer catch.
                        int mainPrice = Integer.parseInt(productAmount.toLowerCase().trim().replace(",", "").replace("mmk", "").trim());
                        int calVal = totalCount * mainPrice;
                        productPriceTextview.setText(AppUtils.getThousand("" + calVal));
                    }


                    // Icons are dimmed to half alpha at the limits: minus at 1, plus at
                    // maximumQuantity.
                    if (totalCount == 1) {
                        img_minus.setAlpha(.5f);
                    } else {
                        img_minus.setAlpha(1.0f);
                    }

                    if (totalCount == maximumQuantity) {
                        img_add.setAlpha(.5f);
                    } else {
                        img_add.setAlpha(1.0f);
                    }


                    try {
                        int qty = Integer.parseInt(txt_quantity.getText().toString());
                        // The old price is scaled by both the chosen attribute value and the
                        // quantity. Example: oldPrice "1,000", selectedPos "2", quantity 3 gives
                        // 6000; if selectedPos is not numeric, only quantity times old price is
                        // shown.
                        int oldPriceValue = Integer.parseInt(oldPrice.toLowerCase().replace("mmk", "").replace(",", "").trim());

                        if (oldPrice.trim().toLowerCase().replace("mmk", "").replace(",", "").trim().equalsIgnoreCase("0")) {
                            productOldPriceTextView.setVisibility(View.GONE);
                        } else {
                            try {
                                productOldPriceTextView.setVisibility(View.VISIBLE);
                                int selectedValue = Integer.parseInt(selectedPos.trim());
                                productOldPriceTextView.setText(AppUtils.getMMKString(productOldPriceTextView.getTextSize(), "" + selectedValue * totalCount * oldPriceValue, 0));
                            } catch (Exception e) {
                                productOldPriceTextView.setText(AppUtils.getMMKString(productOldPriceTextView.getTextSize(), "" + qty * (oldPriceValue), 0));
                            }
                        }

                        // Total amount is quantity times the chosen value, e.g. 3 × "5" = 15. An
                        // empty or non-numeric selectedPos throws here and leaves the total
                        // unchanged.
                        int selectedValue = Integer.parseInt(selectedPos);
                        txt_total_qty_amt.setText(AppUtils.getThousand("" + qty * selectedValue));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                }

            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });
    }


    /**
     * Sends a single entry keyed "itemquantity" plus the cart item id, e.g. "itemquantity17" with
     * the new quantity as its value.
     */
    private void updateQuantity(String quantity, long cartItemId) {
        List<KeyValuePair> keyValuePairs = new ArrayList<>();
        KeyValuePair keyValuePair = new KeyValuePair();
        keyValuePair.setKey("itemquantity" + cartItemId);
        keyValuePair.setValue(quantity);
        keyValuePairs.add(keyValuePair);
        RetroClient.getApi().updateCartProductList(keyValuePairs).enqueue(new CustomCB<CartProductListResponse>(getView()));
    }

    /**
     * Only on the first response that contains this product does the cart's quantity replace the
     * field; if the product is not in the cart, the field falls back to 1. Later responses change
     * nothing.
     */
    public void onEvent(CartProductListResponse cartProductListResponse) {

        if (cartProductListResponse != null && cartProductListResponse.getItems() != null && cartProductListResponse.getItems().size() > 0) {
            for (CartProduct cartProduct : cartProductListResponse.getItems()) {

                // productModel is static and must already be set here, or the comparison throws.
                if (cartProduct.getProductId() == productModel.getId()) {
                    if (isFirstTime) {
                        txt_quantity.setText(cartProduct.getQuantity() + "");
                        isFirstTime = false;
                    } else {
                        isFirstTime = false;

                        return;
                    }
                    break;
                }
            }
            if (isFirstTime) {
                isFirstTime = false;
                txt_quantity.setText(1 + "");
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initializeView runs before the adapters are set up, and it fills the name and price from
        // the static productModel before any response arrives.
        initializeView();

        SizeViewAdapter viewAdapter = new SizeViewAdapter(getContext(), this);
        CustomLinearLayoutManager linearLayoutManager1 = new CustomLinearLayoutManager(getActivity(), CustomLinearLayoutManager.HORIZONTAL, false);
        sizeRecyclerView.setHasFixedSize(true);
        sizeRecyclerView.setLayoutManager(linearLayoutManager1);
        sizeRecyclerView.setAdapter(viewAdapter);

        ColorViewAdapter colorViewAdapter = new ColorViewAdapter(getContext(), this);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity(), CustomLinearLayoutManager.HORIZONTAL, false);
        colorRecyclerView.setHasFixedSize(true);
        colorRecyclerView.setLayoutManager(linearLayoutManager);
        colorRecyclerView.setAdapter(colorViewAdapter);

        measureAdapter = new MeasureAdapter(getContext());
        CustomLinearLayoutManager linearLayoutManager2 = new CustomLinearLayoutManager(getActivity(), CustomLinearLayoutManager.VERTICAL, false);
        measureView.setHasFixedSize(true);
        measureView.setLayoutManager(linearLayoutManager2);
        measureView.setAdapter(measureAdapter);
        addtoCartBtn.setOnClickListener(this);
        addToBuyBtn.setOnClickListener(this);
        gsmReview.setOnClickListener(this);
        notify.setOnClickListener(this);


    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onResume() {
        super.onResume();
        // Clearing the selection means buy now goes straight to the cart request until an
        // attribute is picked again.
        selectedStr = "";
        isSelect = "";
        if (getActivity() != null) {
            ((MainActivity) getActivity()).hideToolBar(false);
            // Waits 500 ms before hiding the keyboard, to let the resumed layout settle first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideKeyboard();

                }
            }, 500);
        }
    }

    /**
     * Clears focus and then toggles the soft keyboard with HIDE_IMPLICIT_ONLY. Any failure,
     * including a detached activity, is only logged.
     */
    private void hideKeyboards() {
        try {
            View view = Objects.requireNonNull(getActivity()).getCurrentFocus();
            if (view != null) {
                view.clearFocus();
            }
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    void initializeExpandCollapseResource() {
        expandView.setOnClickListener(this);
        handler = new Handler();
        // Pressing the up icon posts increaseQuantity once after 100 ms, so a press released
        // sooner changes nothing. Moving outside the icon's bounds, lifting the finger or a cancel
        // removes the pending step. Returning false lets normal click handling go on.
        quantitiyUp.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                mLongPressed = this::increaseQuantity;
                handler.postDelayed(mLongPressed, 100);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                // The touch point is turned into parent coordinates by adding the view's offset
                // before it is tested against the view's rectangle.
                if (!rect.contains(view.getLeft() + (int) motionEvent.getX(), view.getTop() + (int) motionEvent.getY())) {
                    stopIncrmenting();
                }
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                stopIncrmenting();
            }
            return false;
        });

        quantityDown.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                mLongPressed = this::decreaseQuantity;
                handler.postDelayed(mLongPressed, 100);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                if (!rect.contains(view.getLeft() + (int) motionEvent.getX(), view.getTop() + (int) motionEvent.getY())) {
                    stopIncrmenting();
                }
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                stopIncrmenting();
            }
            return false;
        });
    }

    @SuppressLint("SetTextI18n")
    private void increaseQuantity() {
        // The limit is the smaller of the order maximum and the stock; with an order maximum of 10
        // and a stock of 4, the count stops at 4.
        int maxQuantity = quantity.getOrderMaximumQuantity() < quantity.getStockQuantity() ? quantity.getOrderMaximumQuantity() : quantity.getStockQuantity();
        if (orginalQuantity < maxQuantity) {
            textviewQuantity.setText((++orginalQuantity) + "");

        }
    }

    @SuppressLint("SetTextI18n")
    private void decreaseQuantity() {
        // Stops at the order minimum taken from the detail response.
        if (orginalQuantity > quantity.getOrderMinimumQuantity()) {
            textviewQuantity.setText((--orginalQuantity) + "");

        }
    }


    /**
     * Cancels only the step posted last, since mLongPressed is replaced on every ACTION_DOWN.
     */
    private synchronized void stopIncrmenting() {
        handler.removeCallbacks(mLongPressed);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests are sent on every start, so coming back to this screen loads the product detail
        // again.
        callWebService();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).hideKeyboard();
        }
    }

    @SuppressLint("RtlHardcoded")
    protected void initializeView() {
        expandCollapseTextView.setGravity(Gravity.AXIS_PULL_AFTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(10, 0, 10, 0);
        // Fills in the name and price from the static productModel at once, before the network
        // response replaces them.
        setProduceNamePrice();
        initializeExpandCollapseResource();
        RelatedProductList.setLayoutManager(getLinearLayoutManager());
        String language = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE);

        // For Arabic, the description toggle and the specification headers are aligned right.
        if (language.equalsIgnoreCase("ar")) {
            expandCollapseTextView.setGravity(Gravity.RIGHT);
            specificelayout.setGravity(Gravity.RIGHT);
            specificationTextView.setGravity(Gravity.RIGHT);

        }
        addtoCartBtn.setVisibility(View.VISIBLE);
    }

    protected void callWebService() {
        // Nothing is requested when there is no product or its id is 0; the detail and
        // related-product calls go out as two separate requests.
        if (productModel != null && productModel.getId() != 0) {
            RetroClient.getApi().getProductDetails(productModel.getId()).enqueue(new CustomCB<ProductDetailResponse>(getView()));
            RetroClient.getApi().getRelatedProducts(productModel.getId()).enqueue(new CustomCB<RelatedProductResponse>(getView()));
        }
    }


    @SuppressLint("SimpleDateFormat")
    private String getNewDate(String serverDate) {
        String newDate = "";
        if (serverDate == null)
            return "";
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        spf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = spf.parse(serverDate);
            spf = new SimpleDateFormat("dd-MMM-yyyy");
            spf.setTimeZone(TimeZone.getDefault());
            newDate = spf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    @SuppressLint("SetTextI18n")
    public void onEvent(@NotNull ProductDetailResponse productDetailResponse) {

        // Only a 200 status fills the screen; otherwise the first server error is shown as a toast
        // and the fragment leaves the back stack.
        if (productDetailResponse.getStatusCode() == 200) {
            this.productDetailResponse = productDetailResponse;
            // The quantity goes back to 1 for each loaded product, which also runs the text
            // watcher's price recalculation.
            txt_quantity.setText("1");
            if (productDetailResponse.getData() != null && productDetailResponse.getData().getProductCategoryName() != null) {
                chatName = productDetailResponse.getData().getProductCategoryName();
            }


            if (productDetailResponse.getData().getAvailableEndDateTimeUtc() != null && !productDetailResponse.getData().getAvailableEndDateTimeUtc().equals("")) {

                availableLayout.setVisibility(View.VISIBLE);
                endDate.setText(getNewDate(productDetailResponse.getData().getAvailableEndDateTimeUtc()));
            }
            // With no stock, the notify card replaces the buy and cart card.
            if (productDetailResponse.getData().getQuantity().getStockQuantity() > 0) {
                fixedLayoput.setVisibility(View.VISIBLE);
                notifyLayout.setVisibility(View.GONE);
            } else {
                fixedLayoput.setVisibility(View.GONE);
                notifyLayout.setVisibility(View.VISIBLE);
            }

            txt_vender_name.setVisibility(View.GONE);
            txt_vender_name_.setVisibility(View.GONE);

            if (productDetailResponse.getData() != null && productDetailResponse.getData().getVenderResponceModel() != null && productDetailResponse.getData().getVenderResponceModel().getName() != null) {
                txt_vender_name.setVisibility(View.VISIBLE);
                txt_vender_name_.setVisibility(View.VISIBLE);

                txt_vender_name_.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the whole back stack before adding the vendor's product list, so
                        // going back from there does not return to this detail screen.
                        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        Objects.requireNonNull(getActivity()).getSupportFragmentManager()
                                .beginTransaction()
                                .add(R.id.container, ProductListFragment.getInstance(productDetailResponse.getData().getProductCategoryId().intValue(), "vendor", productDetailResponse.getData().getVenderResponceModel().getName(), productDetailResponse.getData().getVenderResponceModel().getId(), false))
                                .addToBackStack(null)
                                .commit();
                    }
                });

                txt_vender_name_.setText(productDetailResponse.getData().getVenderResponceModel().getName());
                if (productDetailResponse.getData().getVenderResponceModel().getVerify()) {
                    verified_badge_img.setVisibility(View.VISIBLE);
                } else {
                    verified_badge_img.setVisibility(View.GONE);
                }
            }

            if (productDetailResponse.getData().getVenderResponceModel() != null) {
                number = productDetailResponse.getData().getVenderResponceModel().getMobileNumber();
            }


            if (productDetailResponse.getData() != null) {
                String productCategoryName = productDetailResponse.getData().getProductCategoryName();
                Log.e(TAG, "productCategoryName : " + productCategoryName);
                // Stores the category name on the application object for use elsewhere in the app.
                MyApplication myApplication = (MyApplication) Objects.requireNonNull(getActivity()).getApplicationContext();
                myApplication.PRODUCT_CATEGORY_NAME = productCategoryName;
            }
            if (productDetailResponse.getData() != null) {
                productDetailResponse.getData().getAddToCart().getAllowedQuantities();
            }

            this.detailsScrollview.smoothScrollTo(0, 0);
            // The static productModel becomes the response data itself, so later edits to
            // productModel, such as the translated name below, change that data as well.
            productModel = productDetailResponse.getData();
            uom.setText("/" + productDetailResponse.getData().getUOM());
            try {
                // Reads the alternate-language copy of the product as JSON and, when the current
                // language is "mm", copies its name and short description over the defaults. Any
                // parse failure keeps the default text.
                ProductModel productTemp = new Gson().fromJson(productDetailResponse.getData().getOtherLanguageDataUnicode().toString(), ProductModel.class);
                String language = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE);
                if(language.equalsIgnoreCase("mm")) {
                    if (productTemp != null && !productTemp.equals("")) {
                        productModel.setName(productTemp.getName());
                        productModel.setShortDescription(productTemp.getShortDescription());

                    }
                }
            } catch (Exception e) {

            }


            String fullDescription = productDetailResponse.getData().getFullDescription();
            this.maximumQuantity = productDetailResponse.getData().getQuantity().getOrderMaximumQuantity();
            quantity = productDetailResponse.getData().getQuantity();

            // The quantity stepper starts at the order minimum, and orginalQuantity being non-zero
            // is what lets a quantity entry be sent with cart requests.
            orginalQuantity = quantity.getOrderMinimumQuantity();
            textviewQuantity.setText(orginalQuantity + "");
            quantityLayout.setVisibility(View.VISIBLE);
            // Out of stock is detected by comparing the availability text with either of two
            // literal strings; in that case the buttons stay visible but not clickable, the
            // wishlist toggle is disabled and the first comma-separated part of the out_of_stock
            // string appears in the error popup.
            if (productDetailResponse.getData().getStockAvailability().equalsIgnoreCase("Out of stock") || productDetailResponse.getData().getStockAvailability().equalsIgnoreCase("\u1015\u1005\u1065\u100a\u1039\u1038\u1015\u103a\u1000\u1039\u1031\u1010\u102c\u1000\u1039\u101e\u100a\u1039\u104b")) {
                addtoCartBtn.setVisibility(View.VISIBLE);
                addtoCartBtn.setClickable(false);
                addtoCartBtn.setText(R.string.product_out_of_stock);
                stockCount.setVisibility(View.GONE);

                addToBuyBtn.setVisibility(View.VISIBLE);
                addToBuyBtn.setClickable(false);
                toggleButton.setEnabled(false);
                toggleButton.setClickable(false);
                String[] error = getString(R.string.out_of_stock).split(",");
                showErrorListPopup(error);
            } else {
                toggleButton.setEnabled(true);
                toggleButton.setClickable(true);
                if (productDetailResponse.getData().getQuantity() != null) {
                    if (productDetailResponse.getData().getQuantity().getStockQuantity() > 0) {
                        // A stock of 1 to 5 shows the exact count, while a higher stock only shows
                        // the in-stock label.
                        if (productDetailResponse.getData().getQuantity().getStockQuantity() > 5) {
                            stockCount.setText(getString(R.string.availability) + " : " + getString(R.string.in_stock));
                        } else {
                            stockCount.setText(getString(R.string.availability) + " : " + productDetailResponse.getData().getQuantity().getStockQuantity());
                        }

                    } else {
                        stockCount.setText(getString(R.string.availability) + " : " + getString(R.string.out_stock));
                    }
                }
                stockCount.setVisibility(View.VISIBLE);
                addtoCartBtn.setVisibility(View.VISIBLE);
                addToBuyBtn.setVisibility(View.VISIBLE);
            }

            if (fullDescription != null) {
                descLayout.setVisibility(View.VISIBLE);
                // Android N and later need the flags overload of Html.fromHtml; older versions use
                // the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_description.setText(Html.fromHtml(fullDescription, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tv_description.setText(Html.fromHtml(fullDescription));

                }
            }
            if (productDetailResponse.getData().getShortDescription() != null) {
                linShortDescription.setVisibility(View.VISIBLE);
                // The short description always uses the "mm" typeface, whatever the current
                // language.
                tvShortDescription.setTypeface(AppUtils.getFonts(getContext(), "mm"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvShortDescription.setText(Html.fromHtml(productDetailResponse.getData().getShortDescription(), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tvShortDescription.setText(Html.fromHtml(productDetailResponse.getData().getShortDescription()));
                }

            } else {
                linShortDescription.setVisibility(View.GONE);
            }
            // The listener is detached while the stored wishlist state is applied, so showing
            // that state sends no wishlist request.
            toggleButton.setOnCheckedChangeListener(null);
            if (productDetailResponse.getData().getAddToCart().getWishList()) {
                toggleButton.setChecked(true);
            } else {
                toggleButton.setChecked(false);
            }
            toggleButton.setOnCheckedChangeListener(this);
            // Runs again now that productModel holds the response, so the title, price and
            // discount reflect the loaded product.
            setProduceNamePrice();
            // The specification, slider, grouped-product and attribute steps all read the same
            // response data and must come after productModel is replaced.
            setProductSpecificationNew(productDetailResponse.getData().getProductSpecifications());
            setImageInSlider(productDetailResponse.getData());
            showGroupProducts(productDetailResponse.getData());
            populateViewOfDynamicAttributeLayout(productDetailResponse.getData());
            if (productDetailResponse.getData().getDeliveryDate()!=null&&!productDetailResponse.getData().getDeliveryDate().isEmpty()) {
                tv_delivery_date.setVisibility(View.VISIBLE);
                tv_delivery_date.setText(getString(R.string.delivered_on) + " : " + productDetailResponse.getData().getDeliveryDate());
            }
            tv_rating_number.setText(String.valueOf(productDetailResponse.getData().getReviewOverviewModel().getRatingSum()));
            // The rating count and the review count shown are both taken from getTotalReviews.
            tv_rating_reviews.setText(productDetailResponse.getData().getReviewOverviewModel().getTotalReviews() + " " + getString(R.string.rating) + " & " + productDetailResponse.getData().getReviewOverviewModel().getTotalReviews() + " " + getString(R.string.review));
            if (productDetailResponse.getData().getReviewOverviewModel().getRatingFromGSMArena() != null && !productDetailResponse.getData().getReviewOverviewModel().getRatingFromGSMArena().isEmpty()) {
                gsmReview.setVisibility(View.VISIBLE);
                // Saved for the tv_gsmreview click, which opens it in GsmFragment.
                gsmUrl = productDetailResponse.getData().getReviewOverviewModel().getRatingFromGSMArena();
            }

            // Runs last, so the recent-products list is only updated for a product that loaded
            // with status 200.
            setRecentProduct(productDetailResponse);

        } else if (productDetailResponse.getErrorList() != null && productDetailResponse.getErrorList().length > 0) {
            Toast.makeText(getActivity(), productDetailResponse.getErrorList()[0] + "", Toast.LENGTH_LONG).show();
            getFragmentManager().popBackStack();
        }
    }


    /**
     * Page address opened by the review link; it stays null unless the detail response provides
     * one.
     */
    private String gsmUrl;

    /**
     * The viewed product moves to the front of the stored recent list, and any earlier entry with
     * the same id is removed first. When no list is stored yet, this product starts it.
     */
    private void setRecentProduct(ProductDetailResponse productDetailResponse) {

        String data = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.RECENT_VIEW_PRODUCTS);
        if (AppUtils.cutNull(data).isEmpty()) {
            data = "[]";
        }
        // Always true after the "[]" default above.
        if (!AppUtils.cutNull(data).isEmpty()) {
            Type type = new TypeToken<List<ProductModel>>() {
            }.getType();
            List<ProductModel> list = new Gson().fromJson(data, type);
            if (list != null) {
                for (ProductModel pm : list) {
                    // Compares with the static productModel, which by now holds the response data,
                    // so an earlier entry for this same product is found.
                    if (pm.getId() == productModel.getId()) {
                        list.remove(pm);
                        break;
                    }
                }
                ProductDetail productDetail = productDetailResponse.getData();
                if (productDetail != null) {
                    // Only the fields needed to show a list entry are copied into the stored
                    // model.
                    ProductModel pm = new ProductModel();
                    pm.setName(productDetail.getName());
                    pm.setShortDescription(productDetail.getShortDescription());
                    pm.setSku(productDetail.getSku());
                    pm.setProductPrice(productDetail.getProductPrice());
                    pm.setReviewOverviewModel(productDetail.getReviewOverviewModel());
                    pm.setDefaultPictureModel(productDetail.getDefaultPictureModel());
                    pm.setWishList(productDetail.getWishList());
                    pm.setMarkAsNew(productDetail.getMarkAsNew());
                    pm.setId(productDetail.getId());
                    list.add(0, pm);
                    PreferenceService.getInstance().SetPreferenceValue(PreferenceService.RECENT_VIEW_PRODUCTS, new Gson().toJson(list));

                }

            }

        }
    }

    /**
     * The section header appears only for a non-empty list, but the adapter is still attached, so
     * an empty list just shows no rows.
     */
    private void setProductSpecificationNew(@NotNull List<ProductSpecification> productSpecifications) {
        if (productSpecifications.size() > 0) {
            specificelayout.setVisibility(View.VISIBLE);
        }
        ProductSpecificationAdapter productSpecificationAdapter = new ProductSpecificationAdapter(getContext(), productSpecifications);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity(), CustomLinearLayoutManager.VERTICAL, false);
        specificationView.setHasFixedSize(true);
        specificationView.setLayoutManager(linearLayoutManager);
        specificationView.setAdapter(productSpecificationAdapter);


    }

    /**
     * Shows the related products section only when the list is non-empty, and wires each item's
     * click to load that product in this same fragment.
     */
    public void onEvent(@NotNull RelatedProductResponse relatedProductResponse) {
        if (relatedProductResponse.getData() != null && relatedProductResponse.getData().size() > 0) {
            relatedProductsCardView.setVisibility(View.VISIBLE);
            relatedLayout.setVisibility(View.VISIBLE);
            RelatedProductAdapter relatedProductAdapter = new RelatedProductAdapter(getActivity(), relatedProductResponse.getData());
            RelatedProductList.setAdapter(relatedProductAdapter);
            onRelatedProductClicked(relatedProductAdapter);
        } else {
            relatedProductsCardView.setVisibility(View.GONE);
        }
    }


    @SuppressLint("SetTextI18n")
    public void onEvent(@NotNull PriceResponse response) {
        String gsonData = new Gson().toJson(response);
        Log.d("cccc", gsonData);
        List<String> msgList = new ArrayList<>();

        if (response.getPrice() != null) {
            // The new unit price replaces productAmount, so later quantity changes use the price
            // from this response.
            productAmount = response.getPrice().toLowerCase().trim().replace(",", "").replace("mmk", "").trim();
            try {
                // Example: quantity 2 and a price of "2,000 MMK" show 4000. If parsing fails, the
                // raw price is shown without multiplying it by the quantity.
                int qty = Integer.parseInt(txt_quantity.getText().toString().toLowerCase().trim().replace(",", "").replace("mmk", "").trim());
                int mainPrice = Integer.parseInt(response.getPrice().toLowerCase().trim().replace(",", "").replace("mmk", "").trim());
                int calPrice = qty * mainPrice;
                productPriceTextview.setText("" + AppUtils.getThousand("" + calPrice));
            } catch (Exception error) {
                productPriceTextview.setText("" + AppUtils.getThousand(response.getPrice()));
            }

            mmk_txxt.setText("MMK");
            // Stock data from this response replaces the availability text and switches between
            // the buy card and the notify card, following the same 5-unit rule as the detail
            // response.
            if (response.getStockQuantity() != null) {
                stockCount.setText(response.getStockQuantity().toString());
                if (response.getStockQuantity() > 0) {
                    if (response.getStockQuantity() > 5) {
                        stockCount.setText(getString(R.string.availability) + " : " + getString(R.string.in_stock));
                    } else {
                        stockCount.setText(getString(R.string.availability) + " : " + response.getStockQuantity());
                    }

                    fixedLayoput.setVisibility(View.VISIBLE);
                    notifyLayout.setVisibility(View.GONE);
                } else {
                    fixedLayoput.setVisibility(View.GONE);
                    notifyLayout.setVisibility(View.VISIBLE);
                    stockCount.setText(getString(R.string.availability) + " : " + getString(R.string.out_stock));
                }
            }

            if (response.getMeasurementData() != null && !response.getMeasurementData().isEmpty() && !response.getMeasurementData().equals("")) {
                measurementView.setVisibility(View.VISIBLE);
                // The measurement text has its two-character "\n" sequences replaced with "and"
                // and is then split on "and", dropping empty pieces; "A\nB" becomes "A" and "B".
                // Since split uses a pattern, an "and" inside the text also starts a new piece.
                for (String msg : response.getMeasurementData().replace("\\n", "and").split("and")) {
                    if (!msg.isEmpty()) {
                        msgList.add(msg);
                    }
                }
                measureAdapter.loadData(msgList);
            }
            if (viewAdapter != null) {
                // The same measurement lines are also passed to the last dynamic attribute adapter
                // that was created.
                viewAdapter.loadData(msgList);
            }
        }

    }

    public void onEvent(@NotNull AddtoCartResponse addtoCartResponse) {
        // A buy-now success replaces this screen with the cart. A cart success updates the counter
        // and plays the fly-to-cart animation. A wishlist success (wishlist 2) bounces the toggle.
        // Anything else shows the first server error.
        if (addtoCartResponse.isSuccess() && addtoCartResponse.getStatusCode() == 200 && cartOrBuyNow == 1 && wishlist == 0) {
            CartFragment cartFragment = new CartFragment();
            Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().replace(R.id.container, cartFragment).addToBackStack(null).commit();
        } else if (addtoCartResponse.isSuccess() && addtoCartResponse.getStatusCode() == 200 && cartOrBuyNow == 0 && wishlist == 0) {
            // isAddedToWishlist is cleared by each cart and buy-now click, so the cart branch
            // below is what normally runs.
            if (isAddedToWishlist) {

                Snackbar snackbar = Snackbar.make(Objects.requireNonNull(getView()), R.string.product_add_to_wishlist, Snackbar.LENGTH_SHORT);
                AppUtils.snackBarFont(snackbar, getContext());
                snackbar.show();
            } else {
                Utility.doAnimate();
                System.out.println("addtoCartResponse.getCount():" + ":" + addtoCartResponse.getCount());
                Utility.setCartCounter(addtoCartResponse.getCount());
                callAnim();
            }

        } else if (addtoCartResponse.isSuccess() && addtoCartResponse.getStatusCode() == 200 && wishlist == 2) {
            if (compoundButton != null) {
                compoundButton.startAnimation(scaleAnimation);
            }
        } else if (!addtoCartResponse.getErrorList()[0].isEmpty()) {
            showErrorListPopup(addtoCartResponse.getErrorList());
        }
    }

    /**
     * Shows only the first message of the list, in the shared error dialog.
     */
    private void showErrorListPopup(@NotNull String[] errorList) {
        CustomTextView tv_close = errorDialog.findViewById(R.id.tv_close);
        CustomTextView tv_required_text = errorDialog.findViewById(R.id.tv_required_text);
        tv_required_text.setText(errorList[0]);
        tv_close.setOnClickListener(v -> errorDialog.dismiss());
        Objects.requireNonNull(errorDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A dialog that is already open only gets its text updated instead of being shown a second
        // time.
        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
    }

    private void onRelatedProductClicked(@NotNull RelatedProductAdapter relatedProductAdapter) {
        relatedProductAdapter.SetOnItemClickListener((view, position) -> {
            // The tapped related product becomes the current one and the previous selections are
            // cleared before its detail is requested, so attributes from the old product are not
            // sent with the new one.
            productModel = relatedProductAdapter.products.get(position);
            productPairMap.clear();
            selectedPos = "";
            callWebService();
        });
    }

    /**
     * Fills the title, name and price from the static productModel. A discounted price is shown
     * when present, with the plain price struck through as the old price; otherwise the plain
     * price is shown and the old price comes from getOldPrice.
     */
    @SuppressLint("SetTextI18n")
    protected void setProduceNamePrice() {
        try {
            if (ProductDetailFragment.productModel != null && ProductDetailFragment.productModel.getName() != null) {
                Objects.requireNonNull(getActivity()).setTitle(ProductDetailFragment.productModel.getName());
            }
            if (ProductDetailFragment.productModel != null && ProductDetailFragment.productModel.getName() != null) {
                productNameTextview.setText(ProductDetailFragment.productModel.getName());
            }
            if (productModel != null && productModel.getProductPrice() != null && productModel.getProductPrice().getPriceWithDiscount() != null) {
                mmk_txxt.setText("MMK");
                productAmount = productModel.getProductPrice().getPriceWithDiscount();
                productPriceTextview.setText("" + AppUtils.getThousand(productModel.getProductPrice().getPriceWithDiscount()));

                productOldPriceTextView.setText(productModel.getProductPrice().getPrice());
                String cutNulls = AppUtils.cutNull(productModel.getProductPrice().getPrice());
                // A blank old price is stored as "0", which later hides the old-price view.
                oldPrice = !cutNulls.isEmpty() ? productModel.getProductPrice().getPrice() : "0";
            } else if (ProductDetailFragment.productModel != null && ProductDetailFragment.productModel.getProductPrice() != null) {
                mmk_txxt.setText("MMK");
                productAmount = productModel.getProductPrice().getPrice();
                productPriceTextview.setText("" + AppUtils.getThousand(productModel.getProductPrice().getPrice()));
                String oldPriceCut = AppUtils.cutNull(productModel.getProductPrice().getOldPrice());
                oldPrice = !oldPriceCut.isEmpty() ? productModel.getProductPrice().getOldPrice() : "0";

                productOldPriceTextView.setText(AppUtils.getMMKString(productOldPriceTextView.getTextSize(), productModel.getProductPrice().getOldPrice(), 0));
            }
            productOldPriceTextView.setVisibility(View.VISIBLE);
            productOldPriceTextView.setPaintFlags(productOldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // A discount label such as "10 % off-" plus the offer name appears only for a
            // percentage above 0.
            if (ProductDetailFragment.productModel.getProductPrice() != null && ProductDetailFragment.productModel.getProductPrice().getDiscountPercentage() > 0) {
                tvOfferAmount.setVisibility(View.VISIBLE);
                tvOfferAmount.setText(ProductDetailFragment.productModel.getProductPrice().getDiscountPercentage() + " % off-" + ProductDetailFragment.productModel.getProductPrice().getDiscountOfferName());

            } else {
                tvOfferAmount.setVisibility(View.GONE);

            }


        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    private void setImageInSlider(@NotNull ProductDetail productDetail) {
        // Each video is turned into a PictureModel with file type "video" and appended to the
        // product's picture list, so the slider and the thumbnail strip show pictures first and
        // then videos.
        if (productDetail.getVideoModels() != null) {
            for (int i = 0; i < productDetail.getVideoModels().size(); i++) {
                PictureModel pictureModel = new PictureModel();
                pictureModel.setDisplayOrder(productDetail.getVideoModels().get(i).getDisplayOrder());
                pictureModel.setId(productDetail.getVideoModels().get(i).getId());
                pictureModel.setOverrideAltAttribute(productDetail.getVideoModels().get(i).getOverrideAltAttribute());
                pictureModel.setOverrideTitleAttribute(productDetail.getVideoModels().get(i).getOverrideTitleAttribute());
                pictureModel.setPictureUrl(productDetail.getVideoModels().get(i).getVideoUrl());
                pictureModel.setPictureId(productDetail.getVideoModels().get(i).getVideoId());
                pictureModel.setFileType("video");
                productDetail.getPictureModels().add(pictureModel);
            }
        }

        detailsSliderAdapter = new ProductDetailSliderAdapter(getActivity(), productDetail.getPictureModels());
        sliderPager.setAdapter(detailsSliderAdapter);
        sliderPager.setCurrentItem(0);
        // Replaces the previous page listener so that reloading the slider does not stack
        // listeners.
        pageChangeListener();
        imageShowRecyclerview.setLayoutManager(getLinearLayoutManager());
        adapter = new ImagesSlideAdapter(getActivity(), productDetail.getPictureModels(), this);
        imageShowRecyclerview.setItemAnimator(new DefaultItemAnimator());
        imageShowRecyclerview.setAdapter(adapter);
        imageShowRecyclerview.setNestedScrollingEnabled(false);
        // Tapping a slide opens the full-screen viewer at that slide with the whole picture and
        // video list.
        detailsSliderAdapter.setOnSliderClickListener((view, slider) -> {
            Intent intent = new Intent(getActivity(), FullScreenImageActivity.class);
            intent.putExtra("slider", slider);
            intent.putExtra("product_name", productModel.getName());
            intent.putExtra("list", (Serializable) productDetail.getPictureModels());
            startActivity(intent);
        });
    }


    /**
     * The list is handed over through a static field on FullScreenImageActivity, not through the
     * intent.
     */
    public void onEvent(List<PictureModel> pictureModels) {
        FullScreenImageActivity.pictureModels = pictureModels;
        Intent intent = new Intent(getActivity(), FullScreenImageActivity.class);
        intent.putExtra("product_name", productModel.getName());
        startActivity(intent);
    }

    /**
     * Builds one radio button per associated product and checks the first one. Checking it runs
     * the listener, which switches productModel to that product and refreshes the name and price.
     */
    private void showGroupProducts(@NotNull ProductDetail productDetail) {
        groupProducrgridLayout.removeAllViews();
        for (ProductDetail pd : productDetail.getAssociatedProducts()) {
            generateViewOfSingleProductSelectorAmongGroupProduct(pd, productDetail.getName());
        }
        groupProducrgridLayout.setOnCheckedChangeListener((group, checkedId) -> {
            // Returns null when no associated product has the checked id.
            ProductDetailFragment.productModel = searchProductById(checkedId, productDetail);
            setProduceNamePrice();
        });
        if (productDetail.getAssociatedProducts().size() > 0) {
            groupProducrgridLayout.check((int) productDetail.getAssociatedProducts().get(0).getId());
        }
    }

    @SuppressLint("InflateParams")
    private void generateViewOfSingleProductSelectorAmongGroupProduct(@NotNull ProductDetail productDetail, @NotNull String productName) {
        RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.radiobutton_group_product_selection, null);
        // The label is the product name with the group name's length cut off its front; a group
        // "Shirt" and a product "Shirt Blue" give " Blue".
        radioButton.setText((productDetail.getName().substring(productName.length())));
        // The radio id is the product id cast to int, which is how searchProductById later finds
        // the picked product.
        radioButton.setId((int) productDetail.getId());
        groupProducrgridLayout.addView(radioButton);

    }

    private void populateViewOfDynamicAttributeLayout(@NotNull ProductDetail productDetail) {
        List<ProductAttribute> productAttributes = new ArrayList<>();
        containerLayout.removeAllViews();
        tv_opening_hours.setText("");
        // Only attributes whose text prompt is exactly "Primary" get a picker view. A product with
        // no attributes at all counts as having its attributes chosen, through isAttrubute.
        if (productDetail.getProductAttributes().size() > 0) {
            isAttrubute = false;
            for (int i = 0; i < productDetail.getProductAttributes().size(); i++) {

                if (productDetail.getProductAttributes().get(i).getTextPrompt().equals("Primary")) {

                    LinearLayout dynamicAttributeView = (LinearLayout) getLayoutInflater().inflate(R.layout.include_view_for_productdetail, viewLayout, false);
                    dynamicAttributeView.setVisibility(View.VISIBLE);
                    RecyclerView recyclerView = dynamicAttributeView.findViewById(R.id.rv_product_attributes);
                    TextView textView = dynamicAttributeView.findViewById(R.id.tv_header);
                    textView.setText(productDetail.getProductAttributes().get(i).getName());
                    productAttributes.add(productDetail.getProductAttributes().get(i));
                    // Disabled values are removed from the attribute's own list, so every later
                    // step and the adapter see only enabled values.
                    Iterator<AttributeControlValue> valuesIterator = productDetail.getProductAttributes().get(i).getValues().iterator();
                    while (valuesIterator.hasNext()) {
                        if (valuesIterator.next().isDisabled()) {
                            valuesIterator.remove();
                        }

                    }
                    if (productDetail.getProductAttributes().get(i).getAttributeControlType() == AttributeControlType.Datepicker) {
                        lin_opening_hours.setVisibility(View.VISIBLE);
                        try {
                            // Date-picker attributes only add their first value's name to the
                            // opening-hours text; when text is already there, the new name goes in
                            // front, so "A" followed by "B" reads "B - A". Without a first value
                            // the row is hidden.
                            tv_opening_hours.setText(!tv_opening_hours.getText().toString().equalsIgnoreCase("") ? (((productDetail.getProductAttributes().get(i)).getValues().get(0)).getName() + " - " + tv_opening_hours.getText()) : ((productDetail.getProductAttributes().get(i).getValues().get(0)).getName().toString()));
                        } catch (Exception error) {
                            lin_opening_hours.setVisibility(View.GONE);
                        }

                    }

                    if (productDetail.getProductAttributes().get(i).getValues().size() > 0) {
                        // Every adapter gets the same productAttributes list, which grows as each
                        // later "Primary" attribute is added, together with the attribute it
                        // shows.
                        viewAdapter = new DynamicViewAdapter(productAttributes, productDetail.getProductAttributes().get(i), getContext(), this);
                        if (productDetail.getProductAttributes().get(i).getAttributeControlType() == AttributeControlType.RadioList || productDetail.getProductAttributes().get(i).getAttributeControlType() == AttributeControlType.DropdownList || productDetail.getProductAttributes().get(i).getAttributeControlType() == AttributeControlType.ReadonlyCheckboxes) {
                            isTical = true;
                            for (AttributeControlValue val : productDetail.getProductAttributes().get(i).getValues()) {

                                if (val.isPreSelected()) {
                                    try {
                                        // A preselected value with a numeric name scales the old
                                        // price: value "2", quantity 1 and old price 1000 show
                                        // 2000. A non-numeric name leaves the old price as it was.
                                        int qty = Integer.parseInt(val.getName().trim());
                                        int oldPriceValue = Integer.parseInt(oldPrice.toLowerCase().replace("mmk", "").replace(",", "").trim());
                                        productOldPriceTextView.setText(AppUtils.getMMKString(productOldPriceTextView.getTextSize(), "" + qty * totalCount * (oldPriceValue), 0));
                                    } catch (Exception e) {

                                    }
                                    lin_show_tical.setVisibility(View.VISIBLE);

                                }
                            }

                        }
                        // Attribute names are compared after trimming against an English word and
                        // fixed alternative strings. A match sets the total label and shows the
                        // first value as both the total and selectedPos.
                        if (productDetail.getProductAttributes().get(i).getName().toLowerCase().trim().equalsIgnoreCase("tical") || productDetail.getProductAttributes().get(i).getName().toLowerCase().trim().equalsIgnoreCase("\u1000\u103a\u1015\u1039\u101e\u102c\u1038") || productDetail.getProductAttributes().get(i).getName().toLowerCase().trim().equalsIgnoreCase("\u1000\u103b\u1015\u103a\u101e\u102c\u1038")) {
                            txt_label_total_qty_amt.setText(getText(R.string.total_tical));
                            txt_total_qty_amt.setText((productDetail.getProductAttributes().get(i).getValues().get(0)).getName());
                            selectedPos = (productDetail.getProductAttributes().get(i).getValues().get(0)).getName();
                        } else if (productDetail.getProductAttributes().get(i).getName().toLowerCase().trim().equalsIgnoreCase("viss") || productDetail.getProductAttributes().get(i).getName().toLowerCase().trim().equalsIgnoreCase("\u1015\u102d\u1086\u102c") || productDetail.getProductAttributes().get(i).getName().toLowerCase().trim().equalsIgnoreCase("\u1015\u102d\u1086\u102c") || productDetail.getProductAttributes().get(i).getName().toLowerCase().trim().equalsIgnoreCase("\u1015\u102d\u103f\u102c")) {

                            txt_label_total_qty_amt.setText(getText(R.string.total_viss));
                            txt_total_qty_amt.setText((productDetail.getProductAttributes().get(i).getValues().get(0)).getName());
                            selectedPos = (productDetail.getProductAttributes().get(i).getValues().get(0)).getName();
                        }

                        // Colour and size names mark the product as having attributes, and colour
                        // attributes are switched to ColorSquares after their adapter was built
                        // with the same attribute object.
                        if (productDetail.getProductAttributes().get(i).getName().toLowerCase().trim().equalsIgnoreCase("color") || productDetail.getProductAttributes().get(i).getName().toLowerCase().trim().equalsIgnoreCase("\u1021\u1031\u101b\u102c\u1004\u1039") || productDetail.getProductAttributes().get(i).getName().toLowerCase().trim().equalsIgnoreCase("\u1021\u101b\u1031\u102c\u1004\u103a") || productDetail.getProductAttributes().get(i).getName().toLowerCase().trim().equalsIgnoreCase("size") || productDetail.getProductAttributes().get(i).getName().toLowerCase().trim().equalsIgnoreCase("\u1006\u102d\u102f\u1012\u1039") || productDetail.getProductAttributes().get(i).getName().toLowerCase().trim().equalsIgnoreCase("\u1006\u102d\u102f\u1012\u103a")) {
                            isAttrubute = true;
                            if (productDetail.getProductAttributes().get(i).getName().toLowerCase().trim().equalsIgnoreCase("color") || productDetail.getProductAttributes().get(i).getName().toLowerCase().trim().equalsIgnoreCase("\u1021\u1031\u101b\u102c\u1004\u1039") || productDetail.getProductAttributes().get(i).getName().toLowerCase().trim().equalsIgnoreCase("\u1021\u101b\u1031\u102c\u1004\u103a")) {
                                productDetail.getProductAttributes().get(i).setAttributeControlType(AttributeControlType.ColorSquares);
                            }
                        }


                        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
                        layoutManager.setFlexDirection(FlexDirection.ROW);
                        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity(), CustomLinearLayoutManager.HORIZONTAL, false);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(viewAdapter);
                        // Date-picker attributes get their adapter but their view is not added,
                        // since they are shown only in the opening-hours text.
                        if (productDetail.getProductAttributes().get(i).getAttributeControlType() != AttributeControlType.Datepicker) {
                            containerLayout.addView(dynamicAttributeView);
                        }
                    }
                }
            }
        } else {
            isAttrubute = true;
        }
    }

    @Nullable
    private ProductDetail searchProductById(int checkedId, @NotNull ProductDetail productDetail) {
        for (ProductDetail pd : productDetail.getAssociatedProducts()) {
            if (pd.getId() == checkedId) {
                return pd;
            }
        }
        return null;
    }

    /**
     * Horizontal manager used for both the related products list and the thumbnail strip.
     */
    LinearLayoutManager getLinearLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(CustomLinearLayoutManager.HORIZONTAL);
        return linearLayoutManager;
    }

    /**
     * Second click timestamp, checked only by the buy-now branch.
     */
    private long mLastClickTime = 0;

    @Override
    public void onClick(@NotNull View v) {
        // One 5-second window covers every button: a tap on any button within 5 seconds of the
        // last accepted tap does nothing.
        if (SystemClock.elapsedRealtime() - lastClickTime < 5000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        int id = v.getId();
        if (id == R.id.btn_buy_now) {
            try {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 5000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

            } catch (Exception e) {
                e.printStackTrace();
            }
            // With an attribute chosen, buy now first shows the confirmation popup, whose close
            // action then places the order; otherwise the request is sent at once when the device
            // is online.
            if (!selectedStr.isEmpty()) {
                shoListPopup();
            } else {
                if (new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
                    isAddedToWishlist = false;
                    wishlist = 0;
                    cartOrBuyNow = 1;
                    callApiOfAddingProductIntoCart(1);
                }
            }
        } else if (id == R.id.btn_addtoCart) {
            if (new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
                isAddedToWishlist = false;
                wishlist = 0;
                cartOrBuyNow = 0;
                callApiOfAddingProductIntoCart(1);
            }
        } else if (id == R.id.tv_gsmreview) {
            GsmFragment gsmFragment = new GsmFragment();
            Bundle bundle = new Bundle();
            bundle.putString("pageurl", gsmUrl);
            bundle.putString("title", productModel.getName() + " " + getString(R.string.gsmreview));
            gsmFragment.setArguments(bundle);
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().replace(R.id.container, gsmFragment).addToBackStack(null).commit();
            }
        } else if (id == R.id.img_sharing) {
            showToast("product share");
            // Shares the product URL with "?Pid=" and the id appended, e.g. id 42 gives the URL
            // followed by "?Pid=42".
            String desiredDatails = productModel.getUrl() + "?Pid=" + productModel.getId();
            productShare(desiredDatails);
        } else if (id == R.id.btn_nofify) {
            callNotifyApi(productModel.getId());
        }


    }

    /**
     * Turns the shared error dialog into a buy-now confirmation: it hides the error text, shows
     * the selection block and writes the price with the chosen amount and attribute name.
     */
    private void shoListPopup() {
        LinearLayout lin = errorDialog.findViewById(R.id.lin);
        lin.setVisibility(View.VISIBLE);
        CustomTextView selecet = errorDialog.findViewById(R.id.selecet);
        CustomTextView tv_close = errorDialog.findViewById(R.id.tv_close);
        CustomTextView tv_required_text = errorDialog.findViewById(R.id.tv_required_text);
        tv_required_text.setVisibility(View.GONE);
        CustomTextView tv_required_texts = errorDialog.findViewById(R.id.tv_required_texts);
        CustomTextView quan = errorDialog.findViewById(R.id.quan);
        errorDialog.setCancelable(true);
        if (isTical) {
            // For tical-style products the amount in the summary is the total field, or
            // selectedPos while that field is empty.
            if (txt_total_qty_amt.getText().toString().isEmpty()) {
                tv_required_texts.setText(getString(R.string.r_amount) + " : " + productPriceTextview.getText().toString() + " MMK (" + "For " + selectedPos + " " + selectedStr + ")");

            } else {
                tv_required_texts.setText(getString(R.string.r_amount) + " : " + productPriceTextview.getText().toString() + " MMK (" + "For " + txt_total_qty_amt.getText().toString() + " " + selectedStr + ")");

            }
        } else {
            tv_required_texts.setText(getString(R.string.r_amount) + " : " + productPriceTextview.getText().toString() + " MMK (" + "For " + selectedPos + " " + selectedStr + ")");
        }
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorDialog.dismiss();
            }
        });
        if (!AppUtils.cutNull(selectedStr).isEmpty()) {
            selecet.setText(selectedStr);
        }

        Objects.requireNonNull(errorDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
        // This listener replaces the one set above, so the close text puts the dialog back in
        // error layout, dismisses it and then places the buy-now request when online.
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (errorDialog != null) {
                    errorDialog.setCancelable(false);
                }
                tv_required_text.setVisibility(View.VISIBLE);
                lin.setVisibility(View.GONE);


                if (errorDialog.isShowing()) {
                    errorDialog.dismiss();
                }

                if (new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
                    isAddedToWishlist = false;
                    wishlist = 0;
                    cartOrBuyNow = 1;
                    callApiOfAddingProductIntoCart(1);
                }
            }
        });


    }

    private void callNotifyApi(Long productId) {
        RetroClient.getApi().notifyMe(productId).enqueue(new Callback<NotifyModel>() {
            @Override
            public void onResponse(@NonNull Call<NotifyModel> call, @NonNull Response<NotifyModel> response) {
                // Shows the server's message on success. A failed request is not reported to the
                // user.
                if (response.body() != null) {
                    Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<NotifyModel> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Sends the chosen attributes plus a quantity entry keyed "addtocart_" + id +
     * ".EnteredQuantity"; for id 42 and quantity 3 that is "addtocart_42.EnteredQuantity" = "3".
     * Callers pass 1 for cart and buy now and 2 from the wishlist toggle.
     */
    public void callApiOfAddingProductIntoCart(int cartType) {
        List<KeyValuePair> keyValuePair = getProductAttribute();
        if (productModel != null) {
            if (orginalQuantity != 0) {
                KeyValuePair kp = new KeyValuePair();
                kp.setKey("addtocart_" + productModel.getId() + ".EnteredQuantity");
                // An empty or "0" quantity field is sent as 1.
                if (txt_quantity.getText().toString().isEmpty() || txt_quantity.getText().toString().equalsIgnoreCase("0")) {
                    totalCount = 1;
                }
                if (totalCount == 0) {
                    totalCount = 1;
                }
                kp.setValue("" + totalCount);
                System.out.println("addtoCartResponse.inputCount::" + totalCount + "::cartCount:" + Utility.cartCounter);
                keyValuePair.add(kp);
            }

            System.out.println("addtoCartResponse.inputCount::" + keyValuePair.toString());
            RetroClient.getApi().addProductIntoCart(productModel.getId(), cartType, keyValuePair).enqueue(new CustomCB<AddtoCartResponse>(getView()));
        }
    }

    /**
     * Each call flips the full description between shown and hidden and swaps the arrow; the arrow
     * is then tinted dark gray.
     */
    protected void ExpandorCollapse() {
        isDescriptionExpanded = !isDescriptionExpanded;
        tv_description.setVisibility(isDescriptionExpanded ? View.VISIBLE : View.GONE);
        expandDsc.setImageResource(getExpandCollapseDrawable());
        expandDsc.getDrawable().setColorFilter(new LightingColorFilter(Color.DKGRAY, Color.DKGRAY));
    }

    @Contract(pure = true)
    private int getExpandCollapseDrawable() {

        return isDescriptionExpanded ? R.drawable.ic_arrow_up_new : R.drawable.ic_arrow_down;
    }

    @Override
    public List<KeyValuePair> getSelectedSizeFromadapter(@NotNull Map<String, String> getselectedSizeValue) {
        // Each map entry goes from an attribute value to its form key; the pair is stored in
        // reverse order, with the form key as key and the value as value, and gatherValue also
        // records it in productPairMap.
        for (String key : getselectedSizeValue.keySet()) {
            KeyValuePair keyValuePair = new KeyValuePair();
            keyValuePair.setKey((getselectedSizeValue.get(key)));
            keyValuePair.setValue((key));
            gatherValue(key, getselectedSizeValue.get(key));
            if (keyValuePairs != null) {
                for (int i = 0; i < keyValuePairs.size(); i++) {
                    if (keyValuePairs.get(i).getKey().contains(keyValuePair.getKey())) {
                        keyValuePairs.remove(i);
                    }
                }
                keyValuePairs.add(keyValuePair);
            }
        }
        return keyValuePairs;
    }

    /**
     * Records the picked value's name in selectedPos and the attribute name in selectedStr. When
     * both selectedPos and oldPrice parse as numbers, the old price is redrawn after 1 second as
     * value × quantity × old price; totalCount is read when the delayed task runs.
     */
    @Override
    public void expandView(boolean manula, ProductAttribute attribute, int selectItem) {
        this.selectItem = selectItem;
        edt_manualtxt.setText(selectedPos);
        // Both branches hide the manual entry row.
        if (manula) {
            lin_add_manual.setVisibility(View.GONE);
        } else {
            lin_add_manual.setVisibility(View.GONE);
        }

        if (attribute != null) {
            selectedStr = attribute.getName();
            // The selected index must be inside the value list, or get throws.
            if (attribute.getValues() != null && attribute.getValues().size() > 0 && attribute.getValues().get(selectItem).getName() != null) {
                selectedPos = (attribute.getValues().get(selectItem).getName());
            }
        }
        try {
            int selectedPositions;
            selectedPositions = Integer.parseInt(selectedPos.trim());
            int oldPriceValue = Integer.parseInt(oldPrice.toLowerCase().replace("mmk", "").replace(",", "").trim());
            int selectedPosSele = selectedPositions;
            int totals = oldPriceValue;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (oldPrice.trim().toLowerCase().replace("mmk", "").replace(",", "").trim().equalsIgnoreCase("0")) {
                        productOldPriceTextView.setVisibility(View.GONE);
                    } else {
                        productOldPriceTextView.setVisibility(View.VISIBLE);
                        if (productOldPriceTextView != null) {

                            productOldPriceTextView.setText(AppUtils.getMMKString(productOldPriceTextView.getTextSize(), "" + selectedPosSele * totalCount * (totals), 0));
                        }
                    }
                }
            }, 1000);

        } catch (Exception e) {
        }

        edt_manualtxt.setText(selectedPos);

    }

    @Override
    public void expandViewa(ProductAttribute productAttribute, int selectItem) {
        if (isTical) {
            lin_show_tical.setVisibility(View.VISIBLE);
        }
        this.selProductAttribute = productAttribute;

        if (productAttribute != null) {
            isSelect = productAttribute.getName();

            selectedStr = productAttribute.getName();
            if (productAttribute.getValues() != null && productAttribute.getValues().size() > 0 && productAttribute.getValues().get(selectItem).getName() != null) {
                selectedPos = (productAttribute.getValues().get(selectItem).getName());
                try {
                    int qty = Integer.parseInt(txt_quantity.getText().toString());
                    int selectedValue = Integer.parseInt(selectedPos);
                    txt_total_qty_amt.setText(AppUtils.getThousand("" + qty * selectedValue));
                } catch (Exception error) {
                }

            }
        }
    }


    /**
     * Same handling as the size callback, but keyValuePairs is not checked for null here.
     */
    @Override
    public List<KeyValuePair> getSelectedColorFromAdapter(@NotNull Map<String, String> getselectedAttributeValue) {
        for (String key : getselectedAttributeValue.keySet()) {
            KeyValuePair keyValuePair = new KeyValuePair();
            keyValuePair.setKey((getselectedAttributeValue.get(key)));
            keyValuePair.setValue((key));
            gatherValue(key, getselectedAttributeValue.get(key));
            for (int i = 0; i < keyValuePairs.size(); i++) {
                if (keyValuePairs.get(i).getKey().contains(keyValuePair.getKey())) {
                    keyValuePairs.remove(i);
                }
            }
            keyValuePairs.add(keyValuePair);
        }
        return keyValuePairs;
    }

    /**
     * Builds the cart request attributes from productPairMap, using the form key as key and the
     * picked value as value.
     */
    private List<KeyValuePair> getProductAttribute() {
        List<KeyValuePair> keyValuePairs = new ArrayList<>();
        for (String key : productPairMap.keySet()) {
            KeyValuePair keyValuePair = new KeyValuePair();
            keyValuePair.setKey(productPairMap.get(key));
            keyValuePair.setValue((key));
            keyValuePairs.add(keyValuePair);
            Log.e("----key,Value-----: ", productPairMap.get(key) + "," + key);
        }
        return keyValuePairs;
    }

    /**
     * Removes every earlier pick for the same form key before storing the new one. Picking value
     * "13" after "12" for the same key leaves only "13".
     */
    private void gatherValue(String key, String value) {
        productPairMap.values().removeAll(Collections.singleton(value));
        productPairMap.put(String.valueOf(key), value);

    }

    @Override
    public List<KeyValuePair> getSelectedDynamicValue(@NotNull Map<String, String> getselectedDynamicValue) {
        for (String key : getselectedDynamicValue.keySet()) {
            KeyValuePair keyValuePair = new KeyValuePair();
            keyValuePair.setKey((getselectedDynamicValue.get(key)));
            keyValuePair.setValue((key));
            gatherValue(key, getselectedDynamicValue.get(key));
            if (keyValuePairs != null) {
                for (int i = 0; i < keyValuePairs.size(); i++) {
                    if (keyValuePairs.get(i).getKey().contains(keyValuePair.getKey())) {
                        keyValuePairs.remove(i);
                    }
                }
                keyValuePairs.add(keyValuePair);
            }
        }
        return keyValuePairs;
    }


    @Override
    public void controlSliderFromColor(int position) {
        // Moves the thumbnail strip to the slide that belongs to the picked colour.
        adapter.changeSlide(position);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button is kept so that a successful wishlist add (wishlist == 2) can play
        // scaleAnimation on it. When offline the toggle is put back to its previous state.
        compoundButton = buttonView;
        if (new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
            // The progress dialog stays open until onEvent(BaseResponse) dismisses it.
            dialog.show();
            if (isChecked) {
                wishlist = 2;
                callApiOfAddingProductIntoCart(2);
            } else {
                if (ProductDetailFragment.productModel != null) {
                    if (ProductDetailFragment.productModel.getId() != 0) {
                        // Unchecking sends a removal request with type "2" instead of going
                        // through the cart call.
                        RetroClient.getApi().removeProductFromWishList(String.valueOf(productModel.getId()), "2").enqueue(new CustomCB<>(getView()));
                    }
                }
            }
        } else {
            toggleButton.setChecked(!isChecked);
        }

    }

    /**
     * Non-cancelable progress dialog with a transparent window, shown during wishlist requests.
     */
    private void createDilog() {
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.alter_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Any failure while dismissing, for example once the window has gone, is ignored.
     */
    private void dismiss() {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (final Exception ex) {
            // Ignore
        }
    }

    /**
     * Closes the wishlist progress dialog. The joined error text is built but not shown.
     */
    public void onEvent(@NotNull BaseResponse baseResponse) {
        dismiss();
        StringBuilder err = new StringBuilder();
        if (baseResponse.getErrorList().length > 0) {
            for (int i = 0; i < baseResponse.getErrorList().length; i++) {
                err.append("  ").append(i + 1).append(": ").append(baseResponse.getErrorList()[i]).append(" \n");
            }
        }
    }

    private ViewPager.OnPageChangeListener sliderPageChangeListener;

    private void pageChangeListener() {
        if (sliderPageChangeListener != null) {
            sliderPager.removeOnPageChangeListener(sliderPageChangeListener);
        }
        sliderPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Stores the visible page in the adapter's static row_index and refreshes the
                // thumbnails so they redraw against it.
                ImagesSlideAdapter.row_index = i;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        sliderPager.addOnPageChangeListener(sliderPageChangeListener);
    }


    @Override
    public void onItemSelect(int position, PictureModel pictureModel) {

        // Tapping a thumbnail scrolls the large slider to the same position.
        sliderPager.setCurrentItem(position);
    }

    /**
     * Opens the full-screen viewer at the tapped position with the list the thumbnail adapter
     * passes in.
     */
    @Override
    public void OnItemMaxFour(int position, List<PictureModel> pictureModelList) {
        Intent intent = new Intent(getActivity(), FullScreenImageActivity.class);
        intent.putExtra("slider", position);
        intent.putExtra("product_name", productModel.getName());
        intent.putExtra("list", (Serializable) pictureModelList);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Drops references held by this fragment before the view is torn down, and lets the slider
        // adapter release its own resources.
        releaseObj();
        if (detailsSliderAdapter != null) {
            detailsSliderAdapter.onDestroy();
        }
        super.onDestroyView();


    }

    private void releaseObj() {
        if (productPairMap != null) {
            productPairMap = null;
        }
        if (handler != null) {
            handler = null;
        }
        if (mLongPressed != null) {
            mLongPressed = null;
        }
        if (measureAdapter != null) {
            measureAdapter = null;
        }
        if (rect != null) {
            rect = null;
        }

        if (errorDialog != null) {
            errorDialog = null;
        }
        if (qArray != null) {
            qArray = null;
        }
        if (viewAdapter != null) {
            viewAdapter = null;
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // qArray must already hold an entry for the position, or this throws.
        textviewQuantity.setText("" + qArray.get(position));

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void expandView() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only asks the runtime for a garbage collection, which it may ignore.
        System.gc();

    }

    private void productShare(String desiredDatails) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, desiredDatails);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ACTIVITY_NEW_TASK is set on the shared intent, and the chooser is titled with a
        // fixed string.
        startActivity(Intent.createChooser(sendIntent, "Amazing Product..."));
    }


    /**
     * Input filter that turns a leading "0" into "1" when the field is empty; returning null keeps
     * any other input as typed.
     */
    public class PreventZeroAtBeginningFilter implements InputFilter {

        @Nullable
        @Override
        public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dStart, int dEnd) {


            if (spanned.toString().equalsIgnoreCase("")
                    && charSequence != null
                    && "0".contains(charSequence + "")) {
                return "1";
            }
            return null;
        }
    }

    @SuppressLint("RestrictedApi")
    private void showCallButtons(boolean showCallButton) {
        // Shows the message and call buttons only when asked to and the view is still bound;
        // otherwise hides them if it exists.
        if (ll_Msg_Call != null && showCallButton) {
            ll_Msg_Call.setVisibility(View.VISIBLE);
        } else {
            if (ll_Msg_Call != null)
                ll_Msg_Call.setVisibility(View.GONE);
        }

    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The message and call buttons are hidden while a finger is down and shown again when it
        // lifts. Returning true on ACTION_DOWN is what makes the later move and up events arrive.
        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN:

                showCallButtons(false);

                return true;

            case MotionEvent.ACTION_MOVE:

                break;

            case MotionEvent.ACTION_UP:

                showCallButtons(true);
                break;
        }
        return false;
    }

    public TranslateAnimation shakeCircle() {
        // Moves 15 px right and 15 px down, and CycleInterpolator(5) makes that swing back and
        // forth five times within 600 ms.
        TranslateAnimation shake = new TranslateAnimation(0, 15, 0, 15);

        shake.setDuration(600);
        shake.setInterpolator(new CycleInterpolator(5));
        return shake;
    }

    /**
     * Shakes the cart button and then sends a snapshot of the slider towards it. When the
     * animation ends, the snapshot is hidden, a snackbar confirms the add and the screen goes back
     * 700 ms later.
     */
    private void callAnim() {

        addtoCartBtn.startAnimation(shakeCircle());
        TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        // The action bar height, read from the theme, is used to adjust the end point; it stays 0
        // when the theme does not define one.
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());


        // The snapshot is taken at the slider's current on-screen size and drawn into the overlay
        // image view.
        imgVIew.setImageBitmap(AppUtils.loadBitmapFromView(sliderPager, sliderPager.getWidth(), sliderPager.getHeight()));
        imgVIew.setVisibility(View.VISIBLE);
        int[] endPoint = new int[2];
        addtoCartBtn.getLocationInWindow(endPoint);
        imgVIew.setLeft(slider.getLeft());
        imgVIew.setTop(slider.getTop());

        // move the slider snapshot towards the cart button while shrinking it
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator translate = ObjectAnimator.ofFloat(
                imgVIew, "translationY", imgVIew.getTop(), endPoint[1] - 2 * actionBarHeight);
        ObjectAnimator translate2 = ObjectAnimator.ofFloat(
                imgVIew, "translationX", imgVIew.getLeft(), endPoint[0] - 2 * actionBarHeight);
        ObjectAnimator scalePY = ObjectAnimator.ofFloat(imgVIew, "scaleY", .8f, .1f);
        ObjectAnimator scalePX = ObjectAnimator.ofFloat(imgVIew, "scaleX", .8f, .1f);
        animSet.playTogether(translate2, translate, scalePX, scalePY);
        // All four animations run together over 1 second, shrinking the snapshot from 80% to 10%
        // as it moves.
        animSet.setDuration(1000);
        animSet.start();
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
            }

            @Override
            public void onAnimationEnd(final Animator animation) {

                try {
                    if (getActivity() != null) {
                        imgVIew.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar.make(Objects.requireNonNull(getView()), R.string.product_added_to_cart, Snackbar.LENGTH_SHORT);
                        AppUtils.snackBarFont(snackbar, getContext());
                        snackbar.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    getActivity().onBackPressed();
                                }

                            }
                        }, 700);

                    }
                } catch (Exception error) {
                    // If showing the snackbar fails, the screen still goes back, straight away.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }
        });
    }





}
