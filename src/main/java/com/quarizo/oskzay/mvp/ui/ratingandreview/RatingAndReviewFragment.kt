/*
 * Collects a smiley rating and a comment, either for a product ("UserReview") or for an order, and
 * sends them through RatingAndReviewPresenter. The constructor values are stored in fields and in
 * the arguments bundle, and onCreate reads them back from there. initUi builds the presenter on
 * the host MainActivity and wires the listeners. For "UserReview" it also fetches an existing
 * review and shows it. The presenter reads input through review, reviewByOrder and productId, and
 * reports results through the success and error callbacks.
 */
package com.quarizo.oskzay.mvp.ui.ratingandreview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar
import com.quarizo.oskzay.R
import com.quarizo.oskzay.application.MyApplication
import com.quarizo.oskzay.baseview.AppErrorResponseModel
import com.quarizo.oskzay.loginuser.DeviceInformation
import com.quarizo.oskzay.model.appratingandreview.AppRatingResponseModel
import com.quarizo.oskzay.model.appratingandreview.AppReviewAndRating
import com.quarizo.oskzay.model.ratingreview.RatingGettingModel
import com.quarizo.oskzay.model.ratingreview.RatingRequestModel
import com.quarizo.oskzay.model.ratingreview.RatingReviewRequestModel
import com.quarizo.oskzay.ratingview.SmileRating
import com.quarizo.oskzay.service.PreferenceService
import com.quarizo.oskzay.ui.activity.MainActivity
import com.quarizo.oskzay.ui.fragment.BaseFragment
import com.quarizo.oskzay.utils.AppUtils
import com.quarizo.oskzay.utils.dialog.AppDialogs

import kotlinx.android.synthetic.main.fragment_rating_and_review.*

import java.util.Locale

@SuppressLint("ValidFragment")
class RatingAndReviewFragment(fromWhere: String, orderId: Int?, productId: Int, orderIds: String?) : BaseFragment(), ReviewListener, SmileRating.OnSmileySelectionListener, View.OnClickListener {

    /**
     * Compared with "UserReview" (sometimes ignoring case, sometimes exactly) and with
     * "paymentdone", which selects callReviewApiNew in continueAction.
     */
    private var fromWhere: String

    private lateinit var mainActivity: MainActivity

    /**
     * Rating as a string, "1" to "5", or "0" when no smiley is selected. Only setTextToView writes
     * it, and uiListener sets it first, so reading it before initUi throws.
     */
    private lateinit var getRating: String
    private lateinit var ratingAndReviewPresenter: RatingAndReviewPresenter
    var orderId: Int?
    var productId: Int
    /**
     * Sent as the order number in reviewByOrder, passed through AppUtils.cutNull.
     */
    var orderIds: String?

    /** The one the system re-creates: onCreate reads the values back from the arguments. */
    constructor() : this("", null, 0, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The values here replace the ones from the constructor, so a fragment built with the
        // no-argument constructor gets back what init stored in the bundle.
        arguments?.let {
            fromWhere = it.getString("fromWhere", "")
            // Read with getSerializable and a nullable cast because init stored orderId with
            // putSerializable, and it may be null.
            orderId = it.getSerializable("orderId") as Int?
            productId = it.getInt("productId")
            orderIds = it.getString("orderIds")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_rating_and_review, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun uiListener() {

        // The smiley index is the rating minus one, so index 3 matches the "good" text and the
        // rating "4" set below.
        ratingView.selectedSmile=3

        ratingView.setOnSmileySelectionListener(this)

        btnContinue.setOnClickListener(this)
        btnSkip.setOnClickListener(this)

        setTextToView(getString(R.string.smile_rating_good), "4")

    }

    private fun initUi() {
        // The cast throws if the fragment is hosted by any other activity. The presenter is built
        // only after this.
        mainActivity                    =   (activity as MainActivity)
        ratingAndReviewPresenter        =   RatingAndReviewPresenter(mainActivity)
        ratingAndReviewPresenter.setView(this)

        uiListener()

        (context?.applicationContext as MyApplication).fromWhere=this.fromWhere

        // Only the product-review flow loads an earlier review. Here case is ignored, but the
        // title check below needs an exact match.
        if (fromWhere.equals("UserReview", true)){
            ratingGetAPIAction()
        }

        if (fromWhere == "UserReview"){
            mainActivity.setTitle(R.string.rate_our_product)
        }else{
            mainActivity.setTitle(R.string.rate_our_service)
        }

    }

    /**
     * Reapplies the stored language before building the order review. getRating.toInt() gives 0
     * when the smiley was cleared.
     */
    override fun reviewByOrder(): AppReviewAndRating? {
        var appReview = AppReviewAndRating()

        appReview?.orderNo = AppUtils.cutNull(orderIds)
        resetLanguage(false)
        appReview?.rating = getRating.toInt()
        appReview?.reviewText = raEdtComments.text.toString()
        appReview?.reviewType = 1
        return appReview
    }

    /**
     * true forces English. false restores the language saved in preferences.
     */
    private fun resetLanguage(fromServer: Boolean) {
        if (fromServer)
            setEngLang("en")
        else
            setEngLang(preferenceService.GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE))
    }

    /**
     * Changes both the process default locale and this fragment's resources configuration, so
     * later getString calls use the new language.
     */
    private fun setEngLang(engLang: String) {
        val locale = Locale(engLang)
        Locale.setDefault(locale)
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * 200 shows thanks and goes home. 404 or a null reply shows a generic toast and goes home. Any
     * other status leaves the screen as it is.
     */
    override fun orderReviewAndRating(t: AppRatingResponseModel?) {
        if (t != null){
            if (t.statusCode== 200){
                // The !! throws if the view is gone when the reply arrives.
                Snackbar.make(view?.findViewById<RelativeLayout>(R.id.raRelRoot)!!,R.string.thanks_for_review,Snackbar.LENGTH_SHORT).show()
                moveToHomeFragment()
            }else if(t.statusCode== 404){
                mainActivity.showNormalToast(getString(R.string.some_thing_went))
                moveToHomeFragment()
            }
        }else{
            mainActivity.showNormalToast(getString(R.string.some_thing_went))
            moveToHomeFragment()
        }
    }

    override fun showServerError(msg: AppErrorResponseModel?) {
        if (msg?.message != null) {
            val code = msg.message
            // Messages containing "index" or "invalid" are dropped without a toast. This check is
            // case-sensitive, unlike the one in showError.
            if (code.contains("index") || code.contains("invalid")) {
            } else {
                mainActivity.showNormalToast(code)
            }
        }
    }

    /**
     * For a product review, the product id from the constructor is used. Otherwise it is the first
     * entry of the application's orderItems, which throws if that list is empty.
     */
    override fun productId(): Int {
        return if (fromWhere.equals("UserReview", true)) {
            productId
        } else {
            ((context?.applicationContext as MyApplication).orderItems)[0].productId
        }
    }

    override fun review(): RatingReviewRequestModel {
        var review = RatingReviewRequestModel()

        // The rating is sent as the string kept in getRating, for example "4" for the default
        // smiley.
        review.rating = getRating
        review.reviewText = raEdtComments.text.toString()

        return review
    }

    override fun onClick(v: View?) {
        val deviceInfo = DeviceInformation().deviceInfo
        // Without internet, both buttons do nothing and show no message.
        if (deviceInfo.checkInterNet){
            when(v?.id){
                R.id.btnContinue -> continueAction()
                R.id.btnSkip -> skipAction()
            }
        }
    }

    private fun skipAction() {
        moveToHomeFragment()
    }

    private fun continueAction() {
        if (validation()) {
            // Only an exact "paymentdone" uses callReviewApiNew. Every other origin uses
            // callReviewApi.
            if (fromWhere == "paymentdone"){
                ratingAndReviewPresenter.callReviewApiNew()
            }else {
                ratingAndReviewPresenter.callReviewApi()
            }
        }
    }

    private fun ratingGetAPIAction() {
        ratingAndReviewPresenter.getcallReviewApi()
    }

    /**
     * The comment is checked before the rating, so an empty comment is reported first.
     */
    private fun validation(): Boolean {

        // checking comments
        if (raEdtComments.text.toString().isEmpty()) {
            Toast.makeText(context, getString(R.string.enter_comments), Toast.LENGTH_SHORT).show()
            return false
        }
        // checking rating
        if (txtReviewStatus.text.isNullOrEmpty()) {
            Toast.makeText(context, getString(R.string.select_rating), Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    /**
     * Invoke when the smiley rating changes.
     *
     * @param smiley The newly selected smiley.
     * @param reselected Indicate if the same smiley got selected again.
     */
    override fun onSmileySelected(smiley: Int, reselected: Boolean) {

        // Maps the smiley index 0 to 4 onto ratings "1" to "5". For example, index 2 gives the
        // "okay" label and "3". An index of -1 clears both the label and the rating.
        when (smiley) {
            1 -> setTextToView(getString(R.string.smile_rating_bad), "2")
            3 -> setTextToView(getString(R.string.smile_rating_good), "4")
            4 -> setTextToView(getString(R.string.smile_rating_great), "5")
            2 -> setTextToView(getString(R.string.smile_rating_okay), "3")
            0 -> setTextToView(getString(R.string.smile_rating_terrible), "1")
            -1 -> setTextToView("", "0")
        }
    }

    /**
     * Keeps the stored rating and the visible label in step. validation relies on the label being
     * empty to mean no rating.
     */
    private fun setTextToView(rateText: String, rateType: String) {
        getRating = rateType
        txtReviewStatus.text = rateText
    }

    /**
     * Only the first item is used, and get(0) throws if items is empty. A rating of "3" selects
     * smiley index 2. A value outside "1" to "5" leaves the current selection and rating
     * unchanged.
     */
    override fun getSuccessFromServer(model: RatingGettingModel?) {
        if (model != null){
            if (model.statusCode== 200){
                val title = model.items?.get(0)?.title?:""

                val rate = model.items?.get(0)?.rating

                if (rate == "1"){
                    ratingView.selectedSmile=0
                    setTextToView(getString(R.string.smile_rating_terrible), "1")
                }else if(rate == "2"){
                    ratingView.selectedSmile=1
                    setTextToView(getString(R.string.smile_rating_bad), "2")
                }else if(rate == "3"){
                    ratingView.selectedSmile=2
                    setTextToView(getString(R.string.smile_rating_okay), "3")
                }else if(rate == "4"){
                    ratingView.selectedSmile=3
                    setTextToView(getString(R.string.smile_rating_good), "4")
                }else if(rate == "5"){
                    ratingView.selectedSmile=4
                    setTextToView(getString(R.string.smile_rating_great), "5")
                }

                // The comment box is filled even when the rating string did not match.
                raEdtComments.setText(model.items?.get(0)?.reviewText?:"")

            }
        }
    }

    @SuppressLint("LongLogTag")
    override fun successFromServer(t: RatingRequestModel?) {

        // On 200, a product review goes back to the previous screen and any other origin goes
        // home. A null reply or another status does nothing.
        if (t != null){
            if (t.statusCode== 200){
                Snackbar.make(view?.findViewById<RelativeLayout>(R.id.raRelRoot)!!,R.string.thanks_for_review,Snackbar.LENGTH_SHORT).show()
                if (fromWhere.equals("UserReview", true)) {
                    mainActivity.onBackPressed()
                }else {
                    moveToHomeFragment()
                }
            }
        }
    }

    override fun showLoading() {
        AppDialogs.loadingDialog(activity,false,"")
    }

    override fun hideLoading() {
        AppDialogs.dismissDialog()
    }

    /**
     * Drops messages containing "index" or "invalid" in any case. All other messages are shown as
     * a toast.
     */
    override fun showError(msg: String) {
        if (!msg.lowercase().contains("index")){
            if (!msg.lowercase().contains("invalid")){
                mainActivity.showNormalToast(msg)
            }
        }
    }

    override fun getActContext(): Context {
        // The !! throws when the fragment is not attached.
        return context!!
    }

    override fun onDestroy() {
        // Releases the presenter's view before the fragment is torn down.
        ratingAndReviewPresenter.destroyView()
        super.onDestroy()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Each item is hidden only if the menu has it. A missing id is skipped.
        menu.findItem(R.id.menu_cart)?.isVisible=false
        menu.findItem(R.id.menu_search)?.isVisible=false
        menu.findItem(R.id.menu_invoice_share)?.isVisible=false

    }

    /**
     * Runs when the fragment is constructed. The no-argument constructor passes "", null, 0 and
     * null through here.
     */
    init {
        this.fromWhere = fromWhere
        this.orderId=orderId
        this.productId=productId
        this.orderIds=orderIds
        // Kept for the screen the system re-creates.
        arguments = Bundle().apply {
            putString("fromWhere", fromWhere)
            putSerializable("orderId", orderId)
            putInt("productId", productId)
            putString("orderIds", orderIds)
        }
    }
}
