/*
 * Runs a checkout screen that collects card holder name, card number, expiry month and year, and
 * CVV, and shows the product, shipping and total amounts taken from the application object.
 * Pressing pay checks for a connection, validates the form, then saves the card through the card
 * DAO and opens ConfirmOrderFragment. A stored card is updated; with no stored card a new one is
 * inserted. The fingerprint callbacks share savesCard and dialog: showFingerPrintPopup loads the
 * stored card and opens the popup, and success copies that card into the form. The spinner
 * listeners keep month and year current for isFormValid to read.
 */
package com.quarizo.oskzay.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.google.android.material.textfield.TextInputEditText
import com.quarizo.oskzay.R
import com.quarizo.oskzay.application.MyApplication
import com.quarizo.oskzay.loginuser.DeviceInformation
import com.quarizo.oskzay.model.creditcarddao.CardDetailModel
import com.quarizo.oskzay.table.AppDatabase
import com.quarizo.oskzay.utils.AppUtils
import com.quarizo.oskzay.utils.CreditCardNumberFormatWatcher
import com.quarizo.oskzay.utils.fingerprint.FingerPrintPresenter
import com.quarizo.oskzay.utils.fingerprint.FingerprintBaseView

import java.util.Calendar

/**
 * Implements FingerprintBaseView, so the fingerprint callbacks below update the popup dialog and
 * the form.
 */
open class CardDetailsFragment : BaseFragment(), FingerprintBaseView {

    /**
     * Stays null when the device check fails, so onDestroyView reaches it through a safe call.
     */
    private var presenter: FingerPrintPresenter? = null
    /**
     * Lookups of ic_finger and tvStatus find nothing until openFingerPrintPopup sets the content
     * view, and the safe calls then do nothing.
     */
    var dialog: Dialog? = null

    /**
     * Set only by showFingerPrintPopup; when it is non-null, pay updates this record instead of
     * inserting a new one.
     */
    private var savesCard: CardDetailModel? = null

    /**
     * Kept as one instance so onPause removes the same watcher that onResume added.
     */
    private val cardNumberWatcher = CreditCardNumberFormatWatcher()

    /**
     * Index 0 holds a placeholder, so a month's text sits at the index of its number: "7" is at
     * index 7.
     */
    private var monthList: MutableList<String?> = ArrayList<String?>()
    private var yearsList: MutableList<String?> = ArrayList<String?>()

    private var isValid = true
    private var month = ""
    private var year = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.setTitle(getString(R.string.card_details))
        return inflater.inflate(R.layout.layout_card_details_save, container, false)
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on each new view, because the field outlives the view.
        isValid = true
        activity?.setTitle(getString(R.string.card_details))
        dialog = Dialog(activity!!)

        // The presenter is created only when the check passes; otherwise it stays null.
        if (checkDeviceFingerPrintAvailability(activity)) {
            presenter = FingerPrintPresenter(activity!!, this)
        }

        // The adapters are filled before the selection listeners are attached.
        setMonth()
        setYears()

        onItemSelected()
        payBtnClick()

        // Each amount is formatted with the text size of the view that displays it.
        requireView().findViewById<TextView>(R.id.tvProductAmount).text = AppUtils.getMMKString(
            requireView().findViewById<TextView>(R.id.tvProductAmount).textSize,
            (activity!!.application as MyApplication).productAmount,
            0
        )
        requireView().findViewById<TextView>(R.id.tvShippingCharge).text = AppUtils.getMMKString(
            requireView().findViewById<TextView>(R.id.tvShippingCharge).textSize,
            (activity!!.application as MyApplication).shippingCharges,
            0
        )
        requireView().findViewById<TextView>(R.id.tvTotalAmount).text = AppUtils.getMMKString(
            requireView().findViewById<TextView>(R.id.tvTotalAmount).textSize,
            (activity!!.application as MyApplication).totalAmount,
            0
        )
        // The pay label repeats the total amount after the pay string.
        requireView().findViewById<Button>(R.id.btn_pay).text =
            getString(R.string.pay) + " " + AppUtils.getMMKString(
                requireView().findViewById<TextView>(R.id.tvTotalAmount).textSize,
                (activity!!.application as MyApplication).totalAmount,
                0
            )

    }

    /**
     * Must run before success or failure can find the icon and status views. Back and outside taps
     * cannot close the popup; showMsg and success dismiss it.
     */
    private fun openFingerPrintPopup() {
        dialog?.setContentView(R.layout.layout_fingerprint_dialog)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(false)
        dialog?.window?.setWindowAnimations(R.style.dialog_animation_fade)
        dialog?.show()
    }

    /**
     * Spinner positions come from indexOf on the same lists, so a stored month "7" selects
     * position 7. A value missing from the list gives -1.
     */
    private fun setCardData(savesCard: CardDetailModel) {
        requireView().findViewById<TextInputEditText>(R.id.etCardHolderName).setText(savesCard.cardHolderName)
        requireView().findViewById<TextInputEditText>(R.id.etCardNumber).setText(savesCard.cardNumber)
        // Pay always stores an empty CVV, so this clears the field and the user must type it again
        // for isFormValid to pass.
        requireView().findViewById<TextInputEditText>(R.id.etCvvNumber).setText(savesCard.cardCvv)
        requireView().findViewById<Spinner>(R.id.spinner_month).setSelection(monthList.indexOf(savesCard.cardExpMonth))
        requireView().findViewById<Spinner>(R.id.spinner_year).setSelection(yearsList.indexOf(savesCard.cardExpYear))
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so the watcher is attached only while the fragment
        // is resumed.
        requireView().findViewById<TextInputEditText>(R.id.etCardNumber).addTextChangedListener(cardNumberWatcher)
    }

    override fun onPause() {
        // Uses view? because the view may already be gone.
        view?.findViewById<TextInputEditText>(R.id.etCardNumber)?.removeTextChangedListener(cardNumberWatcher)
        super.onPause()
    }

    override fun onDestroyView() {
        // Stops fingerprint listening before the views the callbacks touch are destroyed.
        presenter?.stopListening()
        super.onDestroyView()
    }

    private fun setMonth() {
        // Builds "MM" plus "1" to "12", 13 entries with no leading zeros.
        monthList = ArrayList()
        monthList.add("MM")
        for (i in 1..12) monthList.add("" + i)
        val monthAdapter = ArrayAdapter(activity!!, R.layout.simple_list_item_1, monthList)
        requireView().findViewById<Spinner>(R.id.spinner_month).setSelection(0)
        monthAdapter.setDropDownViewResource(R.layout.simple_list_item_1)
        requireView().findViewById<Spinner>(R.id.spinner_month).adapter = monthAdapter
    }

    private fun setYears() {
        yearsList = ArrayList()
        yearsList.add("YYYY")

        val currentYear = Calendar.getInstance()[Calendar.YEAR]

        // i runs in step with j, so for a current year Y the list holds "YYYY" then Y to Y+15, 17
        // entries in all.
        var i = currentYear
        for (j in currentYear..currentYear + 15) {
            yearsList.add("" + i)
            ++i
        }
        val yearAdapter = ArrayAdapter(activity!!, R.layout.simple_list_item_1, yearsList)
        requireView().findViewById<Spinner>(R.id.spinner_year).setSelection(0)
        yearAdapter.setDropDownViewResource(R.layout.simple_list_item_1)
        requireView().findViewById<Spinner>(R.id.spinner_year).adapter = yearAdapter
    }

    /**
     * Checks fields in order and stops at the first failure, showing one snack for it; isValid is
     * overwritten on every call.
     */
    private fun isFormValid(): Boolean {
        if (getText(requireView().findViewById<TextInputEditText>(R.id.etCardHolderName)).isEmpty()) {
            showSnack(getString(R.string.add_cardholder_name))
            isValid = false
        } else if (getText(requireView().findViewById<TextInputEditText>(R.id.etCardNumber)).isEmpty()
            || getText(requireView().findViewById<TextInputEditText>(R.id.etCardNumber)).length < 19
        ) {
            showSnack(getString(R.string.add_card_number))
            isValid = false
        } else if (month.isEmpty() || month == "MM") {
            showSnack(getString(R.string.select_card_exp_month))
            isValid = false
        } else if (year.isEmpty() || year == "YYYY") {
            showSnack(getString(R.string.select_card_exp_year))
            isValid = false
        } else if (getText(requireView().findViewById<TextInputEditText>(R.id.etCvvNumber)).isEmpty()) {
            showSnack(getString(R.string.card_cvv_no))
            isValid = false
        } else {
            isValid = true
        }
        return isValid
    }

    private fun onItemSelected() {
        requireView().findViewById<Spinner>(R.id.spinner_month)?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    pos: Int,
                    id: Long
                ) {
                    // Stores the shown text, so choosing the placeholder sets "MM", which
                    // validation rejects.
                    month = parent?.getItemAtPosition(pos).toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Falls back to the placeholder so validation fails.
                    month = "MM"
                }
            }

        requireView().findViewById<Spinner>(R.id.spinner_year)?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    pos: Int,
                    id: Long
                ) {
                    year = parent?.getItemAtPosition(pos).toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Same fallback as the month spinner: the placeholder fails validation.
                    year = "YYYY"
                }
            }
    }

    private fun payBtnClick() {
        requireView().findViewById<Button>(R.id.btn_pay).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Without a connection the click does nothing and shows no message.
                val isInternetPresent = DeviceInformation().deviceInfo.checkInterNet

                if (isInternetPresent) {
                    if (isFormValid()) {
                        val db = AppDatabase.getInstance(activity!!.applicationContext)
                        val cardInfoDao = db.cardDetails()

                        // Reusing the loaded object keeps its identity, which the update call
                        // relies on.
                        var cardDetailsInfo = savesCard
                        if (cardDetailsInfo == null) cardDetailsInfo = CardDetailModel()

                        cardDetailsInfo.cardHolderName =
                            getText(requireView().findViewById(R.id.etCardHolderName))
                        cardDetailsInfo.cardNumber =
                            getText(requireView().findViewById(R.id.etCardNumber))
                        // The security code is never kept on the device: the card form asks for it.
                        cardDetailsInfo.cardCvv = ""
                        // Month and year come from the listener fields, not read from the spinners
                        // here.
                        cardDetailsInfo.cardExpMonth = month
                        cardDetailsInfo.cardExpYear = year

                        // Update versus insert depends only on whether the fingerprint flow loaded
                        // a card. Both branches add ConfirmOrderFragment to the back stack, so
                        // back returns here.
                        if (savesCard != null) {
                            cardInfoDao.updateCardDetails(cardDetailsInfo)
                            fragmentManager!!
                                .beginTransaction()
                                .replace(R.id.container, ConfirmOrderFragment())
                                .addToBackStack(null)
                                .commit()
                        } else {
                            cardInfoDao.insertCardDetails(cardDetailsInfo)
                            fragmentManager!!
                                .beginTransaction()
                                .replace(R.id.container, ConfirmOrderFragment())
                                .addToBackStack(null)
                                .commit()
                        }
                    }
                }
            }
        })
    }

    override fun showMsg(msg: String) {
        // Closes the popup before the toast, so any message from the presenter ends the
        // fingerprint prompt.
        dialog?.dismiss()
        showToast(msg)
    }

    /**
     * Marks the popup green, fills the form from the stored card, then waits 600 ms so the success
     * state stays visible before dismissing.
     */
    override fun success() {
        dialog?.findViewById<ImageView>(R.id.ic_finger)?.setImageResource(R.drawable.ic_finger_success)
        dialog?.findViewById<TextView>(R.id.tvStatus)?.text = getString(R.string.success)
        dialog?.findViewById<TextView>(R.id.tvStatus)?.setTextColor(Color.GREEN)

        // savesCard was set by showFingerPrintPopup before the popup opened, so it is normally
        // present here.
        savesCard?.let { setCardData(it) }
        showToast(getString(R.string.success))

        Handler().postDelayed({
            dialog?.window?.setWindowAnimations(R.style.dialog_animation_fade)
            dialog?.dismiss()
        }, 600)
    }

    /**
     * Unlike success, this leaves the popup open. After 600 ms it restores the default icon so the
     * user can try again, while the status text stays red.
     */
    override fun failure() {
        dialog?.findViewById<ImageView>(R.id.ic_finger)?.setImageResource(R.drawable.ic_finger_failure)
        dialog?.findViewById<TextView>(R.id.tvStatus)?.text = getString(R.string.failure)
        dialog?.findViewById<TextView>(R.id.tvStatus)?.setTextColor(Color.RED)

        Handler().postDelayed({
            dialog?.window?.setWindowAnimations(R.style.dialog_animation_fade)
            dialog?.findViewById<ImageView>(R.id.ic_finger)?.setImageResource(R.drawable.ic_fingerprints)
        }, 600)
        showToast(getString(R.string.failure))
    }

    override fun error() {
        // Shows a fixed message for any error and leaves the popup as it is.
        showToast("Something Error! Please Try Again.")
    }

    override fun showFingerPrintPopup() {
        // Reads the stored card from the database. With no stored card no popup opens, savesCard
        // stays null, and pay inserts a new record.
        val db = AppDatabase.getInstance(activity!!.applicationContext)
        val cardInfoDao = db.cardDetails()
        savesCard = cardInfoDao.getCardDetails()
        if (savesCard != null) openFingerPrintPopup()
    }
}
