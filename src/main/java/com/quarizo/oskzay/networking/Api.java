/*
 * Declares the Retrofit HTTP endpoints the app calls: catalog and home page content, cart and
 * wishlist, checkout and payment, customer account, vendors, ratings, and image or file uploads.
 * Retrofit builds an implementation from these annotations. Relative paths resolve against the
 * base URL of the Retrofit instance, while @Url arguments and the one absolute annotation path
 * replace that base. Methods returning Call run once through execute or enqueue; those returning
 * Observable need an RxJava 2 call adapter registered on the same instance. Several paths are
 * declared more than once with different parameter or model types, so callers choose the overload
 * whose body or response shape they need.
 */
package com.quarizo.oskzay.networking;

import com.google.gson.JsonObject;
import com.quarizo.oskzay.barcode.BarcodeResponse;
import com.quarizo.oskzay.base64imge.ImageUrlRequestModel;
import com.quarizo.oskzay.base64imge.ImageUrlResponseModel;
import com.quarizo.oskzay.contacts.model.ResponseContact;
import com.quarizo.oskzay.loginuser.loginnewmodel.LoginOrRegistrationModel;
import com.quarizo.oskzay.loginuser.loginnewmodel.response.LoginResponseModel;
import com.quarizo.oskzay.loginuser.model.RegisterRequestModel;
import com.quarizo.oskzay.loginuser.modelnew.error.RegisterResponseModel;
import com.quarizo.oskzay.loginuser.modelnew.requestmodel.login.LoginRequestModel;
import com.quarizo.oskzay.loginuser.modelnew.responsemodel.LoginResponseModelNew;
import com.quarizo.oskzay.model.AddAddressResponse;
import com.quarizo.oskzay.model.AppStartRequest;
import com.quarizo.oskzay.model.AppThemeResponse;
import com.quarizo.oskzay.model.AuthorizePayment;
import com.quarizo.oskzay.model.AutoRegisterokDollar;
import com.quarizo.oskzay.model.CategoryFeaturedProductAndSubcategoryResponse;
import com.quarizo.oskzay.model.ChangePasswordModel;
import com.quarizo.oskzay.model.ChangePasswordResponse;
import com.quarizo.oskzay.model.CheckOutRequestModel;
import com.quarizo.oskzay.model.CommonResponseDao;
import com.quarizo.oskzay.model.ConfirmAutorizeDotNetCheckoutResponse;
import com.quarizo.oskzay.model.ConfirmPayPalCheckoutResponse;
import com.quarizo.oskzay.model.CustomerAddressResponse;
import com.quarizo.oskzay.model.CustomerInfo;
import com.quarizo.oskzay.model.CustomerOrdersResponse;
import com.quarizo.oskzay.model.CustomerRegistrationInfo;
import com.quarizo.oskzay.model.EditAddressResponse;
import com.quarizo.oskzay.model.ForgetData;
import com.quarizo.oskzay.model.ForgetResponse;
import com.quarizo.oskzay.model.HelpSupportModel;
import com.quarizo.oskzay.model.IsGuestCheckoutResponse;
import com.quarizo.oskzay.model.KeyValuePair;
import com.quarizo.oskzay.model.LocationRequest;
import com.quarizo.oskzay.model.LoginData;
import com.quarizo.oskzay.model.LoginResponse;
import com.quarizo.oskzay.model.NotificationModel;
import com.quarizo.oskzay.model.NotifyModel;
import com.quarizo.oskzay.model.OrderDetailsResponse;
import com.quarizo.oskzay.model.PaymentResponseModel;
import com.quarizo.oskzay.model.RegistrationResponse;
import com.quarizo.oskzay.model.RemoveCustomerAddressResponse;
import com.quarizo.oskzay.model.ResponseModelAutoLogin;
import com.quarizo.oskzay.model.SaveTransactionStatusModel;
import com.quarizo.oskzay.model.Search;
import com.quarizo.oskzay.model.SubCategoryProductDetails.SubCategoryProduct;
import com.quarizo.oskzay.model.WishistUpdateResponse;
import com.quarizo.oskzay.model.appratingandreview.AppRatingResponseModel;
import com.quarizo.oskzay.model.appratingandreview.AppReviewAndRating;
import com.quarizo.oskzay.model.cashin.cashinrequestmodel.CashInRequestModel;
import com.quarizo.oskzay.model.cashin.cashinrequestmodel.filter.FilterRequestModel;
import com.quarizo.oskzay.model.cashin.cashinresponsemodel.NearbyResponseModel;
import com.quarizo.oskzay.model.featureproduct.FeatureProductResponseModel;
import com.quarizo.oskzay.model.googleplalce.GooglePlacdeResponseModel;
import com.quarizo.oskzay.model.huaweiplace.HuaweiPlaceResponseModel;
import com.quarizo.oskzay.model.otpreceived.OtpResponseModel;
import com.quarizo.oskzay.model.ratingreview.RatingGettingModel;
import com.quarizo.oskzay.model.ratingreview.RatingRequestModel;
import com.quarizo.oskzay.model.ratingreview.RatingReviewRequestModel;
import com.quarizo.oskzay.model.recentview.RecentProductsResponseModel;
import com.quarizo.oskzay.model.searchkey.SearchResponseModel;
import com.quarizo.oskzay.model.townshipslist.TownShipListResponse;
import com.quarizo.oskzay.model.venderlist.VenderListResponseModel;
import com.quarizo.oskzay.networking.postrequest.DiscountCouponRequest;
import com.quarizo.oskzay.networking.postrequest.FacebookLogin;
import com.quarizo.oskzay.networking.postrequest.PaypalCheckoutRequest;
import com.quarizo.oskzay.networking.postrequest.ValuePost;
import com.quarizo.oskzay.networking.response.AboutUsResponse;
import com.quarizo.oskzay.networking.response.AddtoCartResponse;
import com.quarizo.oskzay.networking.response.AdvanceSearchSpinnerOptionResponse;
import com.quarizo.oskzay.networking.response.BillingAddressResponse;
import com.quarizo.oskzay.networking.response.BillingAddressSaveResponse;
import com.quarizo.oskzay.networking.response.CartProductListResponse;
import com.quarizo.oskzay.networking.response.CategoryNewResponse;
import com.quarizo.oskzay.networking.response.CheckoutOrderSummaryResponse;
import com.quarizo.oskzay.networking.response.CityListResponse;
import com.quarizo.oskzay.networking.response.DiscountCouponApplyResponse;
import com.quarizo.oskzay.networking.response.FeaturedCategoryResponse;
import com.quarizo.oskzay.networking.response.HomePageBannerResponse;
import com.quarizo.oskzay.networking.response.HomePageCategoryResponse;
import com.quarizo.oskzay.networking.response.HomePageManufacturerResponse;
import com.quarizo.oskzay.networking.response.OrderTotalResponse;
import com.quarizo.oskzay.networking.response.PaymentMethodRetrievalResponse;
import com.quarizo.oskzay.networking.response.PaymentMethodSaveResponse;
import com.quarizo.oskzay.networking.response.PickupPointAddressResponse;
import com.quarizo.oskzay.networking.response.PriceResponse;
import com.quarizo.oskzay.networking.response.ProductDetailResponse;
import com.quarizo.oskzay.networking.response.ProductsResponse;
import com.quarizo.oskzay.networking.response.ReOrderResponse;
import com.quarizo.oskzay.networking.response.RelatedProductResponse;
import com.quarizo.oskzay.networking.response.ShippingAddressSaveResponse;
import com.quarizo.oskzay.networking.response.ShippingMethodRetrievalResponse;
import com.quarizo.oskzay.networking.response.ShippingMethodSelttingResponse;
import com.quarizo.oskzay.networking.response.ShoppingCartCheckoutAttributeApplyResponse;
import com.quarizo.oskzay.networking.response.StateListResponse;
import com.quarizo.oskzay.networking.response.StoreSaveResponse;
import com.quarizo.oskzay.ui.fragment.addaddres.KeyValuePairNew;
import com.quarizo.oskzay.update.AppUpdateModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface Api {

    /**
     * Kept as a String so it fits the String thumbPictureSize parameters below; passing it to
     * getHomePageBanner, for example, sends thumbPictureSize=600 on the query string.
     */
    String imageSize = "600";
    String manufactureImageSize = "800";
    int AppCode = 1;

    /**
     * An int like the versioncode path parameter of getHomePageCategoriesWithProduct; passed there
     * it produces the path catalog/homepagecategorieswithproduct/5.
     */
    int VersionCode = 5;
    String qs_price = "price";
    String qs_spec = "specs";
    String queryString = "thumbPictureSize";
    /**
     * Holds the same text as the literal query name in productSearch, which spells "pagenumber"
     * out rather than referencing this constant.
     */
    String qs_page_number = "pagenumber";
    long cartProductId = 0;
    /**
     * addProductIntoCart takes the shoppingCartTypeId path segment as a long and
     * removeProductFromWishList takes it as a String, so a caller using these ints widens or
     * converts them to match.
     */
    int shoppingCartTypeCart = 1;
    int shoppingCartTypeWishlist = 2;

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path rather than to
     * the host root; the same holds for every relative path in this interface.
     */
    @POST("AdService.svc/GetMultiImageUrlByBase64String")
    Call<ImageUrlResponseModel> GetMultiImageUrlByBase64String(@Body ImageUrlRequestModel body);

    @POST("AppStart")
    Call<AppThemeResponse> initApp(@Body AppStartRequest body);

    @GET("customer/addresses")
    Call<CustomerAddressResponse> getCustomerAddresses();

    /**
     * addAddress and addAddressNew post to the same path; the only difference is the element type
     * of the list, which the converter serializes as a JSON array.
     */
    @POST("customer/address/add")
    Call<AddAddressResponse> addAddress(@Body List<KeyValuePair> parts);

    @POST("customer/address/add")
    Call<AddAddressResponse> addAddressNew(@Body List<KeyValuePairNew> parts);

    /**
     * The id is substituted into the {id} segment, and the pair list is sent as the JSON body
     * describing the edited fields.
     */
    @POST("customer/address/edit/{id}")
    Call<EditAddressResponse> editAddress(@Path("id") int id, @Body List<KeyValuePair> parts);

    @GET("customer/address/remove/{id}")
    Call<RemoveCustomerAddressResponse> removeCustomerAddresses(@Path("id") int id);

    /**
     * String path values are URL-encoded by Retrofit before substitution, so a countryId
     * containing reserved characters cannot split the path.
     */
    @GET("country/getstatesbycountryid/{countryId}")
    Call<StateListResponse> getStates(@Path("countryId") String countryId);

    @GET("country/getshippingallowedcitiesbystateid/{stateId}")
    Call<CityListResponse> getCityList(@Path("stateId") String stateId);

    @GET("homepagebanner")
    Call<HomePageBannerResponse> getHomePageBanner(@Query(queryString) String thumbPictureSize);

    @GET("homepageproducts")
    Call<FeatureProductResponseModel> getHomePageProducts(@Query(queryString) String thumbPictureSize);

    /**
     * Calls the category endpoint with a version segment; getHomeCategoriesWithProduct further
     * down calls the same base path without one and returns an Observable.
     */
    @GET("catalog/homepagecategorieswithproduct/{versioncode}")
    Call<FeaturedCategoryResponse> getHomePageCategoriesWithProduct(@Path("versioncode") int versionCode);

    @GET("homepagemanufacture")
    Call<HomePageManufacturerResponse> getHomePageManufacturer(@Query(queryString) String thumbPictureSize);

    @GET("homepagecategories")
    Call<HomePageCategoryResponse> getHomePageCategories(@Query(queryString) String thumbPictureSize);

    /**
     * Each map entry becomes a query parameter. Retrofit rejects a null map, a null key or a null
     * value, so callers must drop empty filters rather than map them to null.
     */
    @GET("Category/{id}")
    Call<ProductsResponse> getProductList(@Path("id") long key, @QueryMap Map<String, String> filter);

    @GET("productdetails/{id}")
    Call<ProductDetailResponse> getProductDetails(@Path("id") long prodId);

    /**
     * Same path as getProductDetails, with extra query parameters taken from the map.
     */
    @GET("productdetails/{id}")
    Call<ProductDetailResponse> getCartItemProductDetailResponse(@Path("id") long prodId, @QueryMap Map<String, String> params);

    @GET("RestService.svc/GetContactsPresignedUrlAwsS3")
    Call<JsonObject> getUrl(@QueryMap Map<String, String> filter);

    /**
     * The full target URL comes from the url argument, so the request bypasses the base URL.
     * Retrofit applies a Content-Type header parameter as the body's media type in place of the
     * RequestBody's own.
     */
    @PUT
    Call<JsonObject> putCSVFile(@Url String url, @Header("Content-Type") String contentType, @Body RequestBody file);

    /**
     * Posts a raw Gson JsonObject, so the caller builds the contact payload itself instead of
     * using a typed model.
     */
    @POST("customer/savecontactdetails")
    Call<ResponseContact> MultiUpdateContacts(@Body JsonObject jsonObject);

    @GET("RestService.svc/RetrieveProfile")
    Call<JsonObject> retrieveProfile(@QueryMap Map<String, String> filter);

    /**
     * addAllItemsToCartFromWishList and addItemsToCartFromWishList are identical apart from their
     * names: the same path, body type and response.
     */
    @POST("ShoppingCart/AddItemsToCartFromWishlist")
    Call<CartProductListResponse> addAllItemsToCartFromWishList(@Body List<KeyValuePair> parts);

    @POST("ShoppingCart/AddItemsToCartFromWishlist")
    Call<CartProductListResponse> addItemsToCartFromWishList(@Body List<KeyValuePair> parts);

    /**
     * Category/{id} is declared three times here and once earlier; this variant sends no filters,
     * while getProductListFromSubcategory forwards a filter map exactly as getProductList does.
     */
    @GET("Category/{id}")
    Call<ProductsResponse> getProductPriceList(@Path("id") long key);

    @GET("Category/{id}")
    Call<ProductsResponse> getProductListFromSubcategory(@Path("id") long key, @QueryMap Map<String, String> filter);

    /**
     * Both the category id and the vendor id go into the path, and the filters go on the query
     * string.
     */
    @GET("vendor/getproductlist/{id}/{vendorId}")
    Call<ProductsResponse> getProductListFromSubcategoryVender(@Path("id") long key, @Path("vendorId") int vendorId, @QueryMap Map<String, String> filter);

    /**
     * This path is also declared as getSubcategory and getSubcategoryNew; the first two parse the
     * response into the same model, while getSubcategoryNew parses it into SubCategoryProduct.
     */
    @GET("categoryfeaturedproductandsubcategory/{id}")
    Call<CategoryFeaturedProductAndSubcategoryResponse> getCategoryFeaturedProductAndSubcategory(@Path("id") long id);

    @GET("categoryfeaturedproductandsubcategory/{id}")
    Call<CategoryFeaturedProductAndSubcategoryResponse> getSubcategory(@Path("id") long id);

    @GET("product/SaveNotifyRequest/{id}")
    Call<NotifyModel> notifyMe(@Path("id") long id);

    @GET("product/RecentlyViewedProducts")
    Call<RecentProductsResponseModel> recentProducts();

    @GET("product/GetProductIdbyBarcode/{id}")
    Call<BarcodeResponse> getScannedProductId(@Path("id") String productId);

    /**
     * Both productSearch and searchProduct post to catalog/search. This one adds the page number
     * as a query parameter and sends a free-form map as the JSON body, while searchProduct sends a
     * typed Search object with no query.
     */
    @POST("catalog/search")
    Call<ProductsResponse> productSearch(@Query("pagenumber") String pagenumber, @Body HashMap<String, Object> obj);

    @GET("catalog/RecentlySearchedKeyWords")
    Call<SearchResponseModel> searchKeyWord();

    @POST("catalog/search")
    Call<ProductsResponse> searchProduct(@Body Search searchObj);

    @GET("checkout/checkoutgetshippingmethods")
    Call<ShippingMethodRetrievalResponse> getShippingMethod();

    /**
     * The attribute pairs are posted so the server can price the product with the selected
     * options; the product id goes into the path.
     */
    @POST("ProductDetailsPagePrice/{productId}")
    Call<PriceResponse> getUpdatedPrice(@Path("productId") long productId, @Body List<KeyValuePair> jsonObject);

    @POST("ShoppingCart/applycheckoutattribute")
    Call<ShoppingCartCheckoutAttributeApplyResponse> applyCheckoutAttribute(@Body List<KeyValuePair> parts);

    @POST("ShoppingCart/ApplyDiscountCoupon")
    Call<DiscountCouponApplyResponse> applyDiscountCoupon(@Body DiscountCouponRequest obj);

    /**
     * BaseResponse is resolved from this package, because it is the one response type used here
     * without an import.
     */
    @GET("ShoppingCart/RemoveDiscountCoupon")
    Call<BaseResponse> removeDiscountCoupon();

    /**
     * Both segments are Strings here, unlike addProductIntoCart, which takes longs for the same
     * two kinds of ids.
     */
    @DELETE("ShoppingCart/RemoveProduct/{productId}/{shoppingCartTypeId}")
    Call<BaseResponse> removeProductFromWishList(@Path("productId") String productId, @Path("shoppingCartTypeId") String shoppingCartTypeId);

    @POST
    Call<CartProductListResponse> addToCart(@Body List<KeyValuePair> parts, @Url String url);

    @POST("ShoppingCart/UpdateCart")
    Call<CartProductListResponse> updateCartProductList(@Body List<KeyValuePair> parts);

    @POST("ShoppingCart/UpdateWishlist")
    Call<WishistUpdateResponse> updateWishList(@Body List<KeyValuePair> parts);

    @GET("shoppingCart/wishlist")
    Call<CartProductListResponse> getWishList();

    /**
     * The only cart path with a v1 prefix; the other ShoppingCart calls use unversioned paths.
     */
    @GET("v1/ShoppingCart")
    Call<CartProductListResponse> getShoppingCart();

    @POST("customer/passwordrecovery")
    Call<ForgetResponse> forgetPassword(@Body ForgetData forgetData);

    /**
     * Same path as forgetPassword, but it sends the map as query parameters and no body, where
     * forgetPassword sends a ForgetData JSON body.
     */
    @POST("customer/passwordrecovery")
    Call<ForgetResponse> forgetPasswordNew(@QueryMap Map<String, String> filter);

    /**
     * The map is the request body here rather than the query string; the configured converter
     * serializes it as a JSON object.
     */
    @POST("customer/VerifyMobileNumber")
    Call<OtpResponseModel> getOtpStatus(@Body Map<String, String> filter);

    @POST("customer/changepass")
    Call<ChangePasswordResponse> changePassword(@Body ChangePasswordModel body);

    /**
     * The trailing segment is fixed per method: 1 for the two billing saves and 2 for the two
     * shipping saves. The checkoutsaveadressid variants post a single ValuePost, while the
     * checkoutsaveadress variants post a form pair list.
     */
    @POST("checkout/checkoutsaveadressid/1")
    Call<BillingAddressSaveResponse> saveBillingAddressFromAddress(@Body ValuePost body);

    @POST("checkout/checkoutsaveadress/1")
    Call<BillingAddressSaveResponse> saveBillingAddress(@Body List<KeyValuePair> parts);

    @POST("checkout/checkoutsaveadress/2")
    Call<ShippingAddressSaveResponse> saveShippingAddressByForm(@Body List<KeyValuePair> parts);

    @POST("checkout/checkoutsaveadressid/2")
    Call<ShippingAddressSaveResponse> saveShippingAddressFromAddress(@Body ValuePost body);

    @POST("checkout/checkoutsavepaymentmethod")
    Call<PaymentMethodSaveResponse> saveCheckoutPaymentMethod(@Body ValuePost body);

    @GET("ShoppingCart/OrderTotal")
    Call<OrderTotalResponse> getOrderTotal();

    @POST("checkout/checkpaypalaccount")
    Call<ConfirmPayPalCheckoutResponse> confirmPayPalCheckout(@Body PaypalCheckoutRequest request);

    @GET("shoppingcart/checkoutorderinformation")
    Call<CheckoutOrderSummaryResponse> getCheckoutOrderSummary();

    @GET("checkout/billingform")
    Call<BillingAddressResponse> getBillingAddress();

    @GET("checkout/opccheckoutforguest")
    Call<IsGuestCheckoutResponse> getIsGuestCheckout();

    @GET("checkout/checkoutgetpaymentmethod")
    Call<PaymentMethodRetrievalResponse> getPaymentMethod();

    @POST("checkout/checkoutsetshippingmethod")
    Call<ShippingMethodSelttingResponse> setShippingMethod(@Body ValuePost body);

    @GET("order/customerorders")
    Call<CustomerOrdersResponse> getCustomerOrders();

    @GET("Manufacturer/{manufacturerId}")
    Call<ProductsResponse> getProductListByManufacturer(@Path("manufacturerId") long manufacturerId, @QueryMap Map<String, String> filter);

    @GET("Manufacturer/{manufacturerId}")
    Call<ProductsResponse> getProductListByManufacturerNew(@Path("manufacturerId") long manufacturerId);

    /**
     * Both ids go into the path as longs, and the pair list carries the product attributes in the
     * JSON body.
     */
    @POST("AddProductToCart/{productId}/{shoppingCartTypeId}")
    Call<AddtoCartResponse> addProductIntoCart(@Path("productId") long productId, @Path("shoppingCartTypeId") long shoppingCartTypeId, @Body List<KeyValuePair> journalContent);

    /**
     * The pickup point calls return Observables, so nothing is sent until the caller subscribes.
     */
    @GET("checkout/getCheckoutPickupPoints")
    Observable<PickupPointAddressResponse> getPickupPoints();

    /**
     * saveStoreAddress sends the pickup point choice as a query parameter on a GET, with no body.
     */
    @GET("checkout/savecheckoutpickuppoint")
    Observable<StoreSaveResponse> saveStoreAddress(@Query("pickupPointId") String pickupPointId);

    @GET("topics/about-us")
    Call<AboutUsResponse> getAboutUs();

    @GET("topics/privacy-policy")
    Call<AboutUsResponse> getPrivacyPolicy();

    @GET("customer/info")
    Call<CustomerInfo> getCustomerInfo(@Header("token") String token);

    @POST("customer/info")
    Call<CustomerInfo> saveCustomerInfo(@Header("token") String token, @Body CustomerInfo customerInfo);

    @GET("order/reorder/{id}")
    Call<ReOrderResponse> getReOrder(@Path("id") int id);

    @GET("order/details/{id}")
    Call<OrderDetailsResponse> getOrderDetails(@Path("id") int id);

    @POST("customer/registerfromokdollar")
    Call<ResponseModelAutoLogin> seltaTraRegistration(@Body AutoRegisterokDollar autoRegisterokDollar);

    @GET("vendor/getvendorlistbycategoryid/{categoryId}")
    Call<VenderListResponseModel> getVenderList(@Path("categoryId") String categoryId);

    @GET("vendor/getvendorlistbycategoryid/{catId}")
    Call<VenderListResponseModel> getVendorOfRestaurantCategory(@Path("catId") String catId);

    @GET("customer/helpandsupport")
    Call<HelpSupportModel> getHelpSupport();

    /**
     * The same path as getOrderDetails, exposed as an Observable so it can be composed with the
     * rating calls below.
     */
    @GET("order/details/{id}")
    Observable<OrderDetailsResponse> getOrderDetailsRating(@Path("id") int id);

    @GET("product/getcustomerproductreview/{productId}")
    Observable<RatingGettingModel> getratingAndReview(@Path("productId") int id);

    /**
     * Two ratingAndReview overloads exist: this one reviews a product whose id goes into the path,
     * and the next posts an app review with no path parameter. Java selects between them by
     * argument types.
     */
    @POST("product/productreviewsadd/{productId}")
    Observable<RatingRequestModel> ratingAndReview(@Path("productId") int id, @Body RatingReviewRequestModel ratingReviewRequestModel);

    @POST("reviews/ReviewsOfAppAndAddress")
    Observable<AppRatingResponseModel> ratingAndReview(@Body AppReviewAndRating appReviewAndRating);


    @GET("categoriesNmanufactures/search")
    Call<AdvanceSearchSpinnerOptionResponse> getAdvanceSearchOptions();

    /**
     * The nearByList overloads share one path and differ only in body type, so the class of the
     * argument decides the JSON shape sent.
     */
    @POST("UserService/SearchAgentsForSeltaTra")
    Call<NearbyResponseModel> nearByList(@Body CashInRequestModel cashInRequestModel);

    @POST("UserService/SearchAgentsForSeltaTra")
    Call<NearbyResponseModel> nearByList(@Body FilterRequestModel cashInRequestModel);

    /**
     * No path in the annotation, so the whole request URL comes from the url argument.
     */
    @GET
    Call<GooglePlacdeResponseModel> googlePlacesDetails(@Url String url);

    @POST("")
    Call<HuaweiPlaceResponseModel> huaweiPlacesDetails(@Url String url, @Body LocationRequest locationRequest);

    @POST("checkout/UpdatePaymentStatus")
    Call<PaymentResponseModel> paymentStatusUpdate(@Body PaymentResponseModel paymentResponseModel);

    @POST("customer/register")
    Call<JsonObject> registerUser(@Body RegisterRequestModel registerModelRequest);

    @POST("login")
    Call<LoginResponseModelNew> loginUser(@Body LoginRequestModel registerModelRequest);


    @GET("vendor/v1/getnearbyvendorlist/{latitude}/{longitude}")
    Call<VenderListResponseModel> getNearByVenderList(@Path("latitude") String latitude,
                                                      @Path("longitude") String longitude,
                                                      @Query("pageNumber") Integer pageNumber,
                                                      @Query("pageSize") Integer pageSize);

    /**
     * The vendor name is a path segment, so Retrofit percent-encodes characters such as spaces
     * before substituting it.
     */
    @GET("vendor/v1/searchvendor/{vendorname}/{latitude}/{longitude}")
    Call<VenderListResponseModel> getSearchVendors(@Path("vendorname") String vendorName,
                                                   @Path("latitude") String latitude,
                                                   @Path("longitude") String longitude);

    /**
     * The thumbnail size is fixed inside the path template as 320, so it is not controlled by the
     * queryString constant or the size constants above.
     */
    @GET("relatedproducts/{id}?thumbPictureSize=320")
    Call<RelatedProductResponse> getRelatedProducts(@Path("id") long prodId);

    @GET("vendor/vendorwisecategories/{vendorId}/{parentCategoryId}")
    Call<CategoryNewResponse> getVenderWiseSubCategories(@Path("vendorId") String vendorId,
                                                         @Path("parentCategoryId") String parentCategoryId);

    @GET("vendor/v1/vendorwisecategories/{vendorId}")
    Call<CategoryNewResponse> getVenderWiseCategories(@Path("vendorId") String vendorId);


    @GET("vendor/simplifiedvendorwisecategories/{vendorId}")
    Call<SubCategoryProduct> getVenderWiseCategoriesSimplified(@Path("vendorId") String vendorId);

    /**
     * The annotation holds an absolute URL, so this call ignores the base URL. The int position
     * header is converted to its decimal string.
     */
    @POST("https://www.wallet.example/RestService.svc/GetMultiImageUrlByBase64String")
    Observable<CommonResponseDao> getImageUrlByBase64String(@Header("position") int code, @Body JsonObject obj);

    @GET("customer/notifications")
    Observable<NotificationModel> getNotificationsList();

    @POST("SetLanguage/{id}")
    Observable<OrderDetailsResponse> setUserLanguage(@Path("id") int id);

    /**
     * loginOrRegister posts one model to a single endpoint; the other login and register calls
     * below split those steps across separate paths.
     */
    @POST("customer/registerorlogin")
    Call<LoginResponseModel> loginOrRegister(@Body LoginOrRegistrationModel loginOrRegisterModel);

    @GET("appupgrade/getappupgradedetails")
    Observable<AppUpdateModel> getAppUpdate();

    /**
     * getCategoryNew and getNewCategory request the same path and differ only in returning an
     * Observable or a Call.
     */
    @GET("v1/categories")
    Observable<CategoryNewResponse> getCategoryNew();

    @GET("v1/categories")
    Call<CategoryNewResponse> getNewCategory();

    @GET("categoryfeaturedproductandsubcategory/{id}")
    Call<SubCategoryProduct> getSubcategoryNew(@Path("id") long id);

    /**
     * The Observable twins of the home page calls that return Call above; each uses the same path
     * and thumbnail query.
     */
    @GET("homepagebanner")
    Observable<HomePageBannerResponse> getHomeBanner(@Query(queryString) String thumbPictureSize);

    @GET("homepageproducts")
    Observable<FeatureProductResponseModel> getHomeProducts(@Query(queryString) String thumbPictureSize);

    /**
     * This Observable variant has no versioncode segment, unlike getHomePageCategoriesWithProduct.
     */
    @GET("catalog/homepagecategorieswithproduct")
    Observable<FeaturedCategoryResponse> getHomeCategoriesWithProduct();

    @GET("homepagemanufacture")
    Observable<HomePageManufacturerResponse> getHomeManufacturer(@Query(queryString) String thumbPictureSize);


    /**
     * Same endpoint as getHomeProducts with an extra orderBy parameter; a null orderBy is omitted,
     * which makes the request identical to getHomeProducts.
     */
    @GET("homepageproducts")
    Observable<FeatureProductResponseModel> featureProductSort(@Query(queryString) String thumbPictureSize, @Query("orderBy") String orderBy);

    @POST("checkout/checkauthorizepayment")
    Call<ConfirmAutorizeDotNetCheckoutResponse> checkAuthorizePayment(@Body AuthorizePayment authorizePayment);

    @POST("checkout/checkoutcomplete")
    Observable<PaymentResponseModel> confirmCheckout(@Body SaveTransactionStatusModel saveTransactionStatusModel);

    /**
     * Posts to the same login path as loginUser but with a different request and response model.
     */
    @POST("login")
    Call<LoginResponse> performLogin(@Body LoginData logindata);

    @POST("facebookLogin")
    Call<LoginResponse> loginUsingFaceBook(@Body FacebookLogin logindata);

    /**
     * customer/register is declared three times, as registerUser, preformRegistration and
     * loginRegister, each with its own request or response model.
     */
    @POST("customer/register")
    Call<RegistrationResponse> preformRegistration(@Body CustomerRegistrationInfo customerInfo);


    /**
     * The language is sent as a lang header rather than a query parameter; a null value omits the
     * header.
     */
    @GET("township/getallshippingenabledtownship")
    Call<TownShipListResponse> getTownshipList(@Header("lang") String lang);

    @POST("checkout/vendoridwisecheckoutcomplete")
    Call<PaymentResponseModel> venderWiseConfirmCheckout(@Body CheckOutRequestModel obj);

    @POST("customer/register")
    Call<RegisterResponseModel> loginRegister(@Body LoginRequestModel body);

    /**
     * The number becomes a path segment, and Retrofit percent-encodes any character not allowed
     * there, such as a leading plus sign.
     */
    @POST("checkout/SendSMStoVendor/{number}")
    Call<CustomerOrdersResponse> sendSMSToServer(@Path("number") String number);

    /**
     * Posts the transaction status model and parses the response into the same type.
     */
    @POST("checkout/SavePaymentTransactionHistory")
    Call<SaveTransactionStatusModel> savePaymentTransactionHistory(@Body SaveTransactionStatusModel obj);

}
