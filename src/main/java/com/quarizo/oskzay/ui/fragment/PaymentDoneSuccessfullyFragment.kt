/*
 * Shows the receipt after a successful payment and lets the user share it as a PDF. The payment
 * response is read from the fragment arguments, bound to the layout and an order-group list, and
 * handed to the invoice creator. The discount row is shown or hidden depending on whether the
 * discount text parses to a positive number. The Done button opens rating and review, and the PDF
 * button looks for an invoice file named after the first order. The data field is filled in
 * setPaymentResponse and later read by both buttons, so they depend on the arguments having been
 * parsed first.
 */
package com.quarizo.oskzay.ui.fragment

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quarizo.oskzay.R
import com.quarizo.oskzay.application.MyApplication
import com.quarizo.oskzay.model.PaymentResponseModel
import com.quarizo.oskzay.mvp.ui.ratingandreview.RatingAndReviewFragment
import com.quarizo.oskzay.service.PreferenceService
import com.quarizo.oskzay.ui.adapter.OrderGroupReceiptPageAdapter
import com.quarizo.oskzay.utils.CustomTextView
import com.quarizo.oskzay.utils.PDFInvoiceCreater

import java.io.File

class PaymentDoneSuccessfullyFragment : BaseFragment() {

    /**
     * Inflated in onCreateView and later filled by setPaymentResponse through setVariable and
     * executePendingBindings.
     */
    private var viewBinding: ViewDataBinding? = null
    private val TAG = PaymentDoneSuccessfullyFragment::class.java.simpleName
    var data: PaymentResponseModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_payment_done_successfully, container, false
        )
        activity!!.title = getString(R.string.payment_successful)

        // Resets the stored IS_PAYMENT_DONE preference to false every time this view is created.
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.IS_PAYMENT_DONE, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CustomTextView>(R.id.txt_title).text =
            String.format(getString(R.string.thanks_for_using), getString(R.string.kitchen_app_name))
        // Runs here rather than in onCreateView because setPaymentResponse finds its views through
        // view!!, which is only non-null once onCreateView has returned.
        setPaymentResponse()
        MyApplication.PROCEED_AS_GUEST = false
        view!!.findViewById<CustomTextView>(R.id.btnDone).setOnClickListener {
            nextFragment()
        }
        view!!.findViewById<CustomTextView>(R.id.btnPDF).setOnClickListener {

            showToast(getString(R.string.share_pdf))
            pdfSharing()
        }
    }

    private fun nextFragment() {
        fragmentManager?.beginTransaction()
            ?.replace(
                R.id.container,
                RatingAndReviewFragment("paymentdone", 1, 1, data?.orders?.getOrNull(0)?.customOrderNumber)
            )
            ?.commit()
    }

    private fun setPaymentResponse() {
        if(arguments != null) {
            // Needs a PaymentResponseModel stored under "PaymentDoneResponse", because the cast is
            // to a non-null type and fails if the value is absent.
            data = arguments?.getSerializable("PaymentDoneResponse") as PaymentResponseModel
            Log.e(TAG, "---DATA--: " + data)
            if (data?.orders != null) {
                // The adapter is attached only when there is at least one order, so an empty list
                // leaves the RecyclerView without an adapter.
                if (data?.orders!!.size > 0) {
                    view!!.findViewById<RecyclerView>(R.id.rv_order_group).layoutManager = LinearLayoutManager(activity!!)
                    view!!.findViewById<RecyclerView>(R.id.rv_order_group).adapter = OrderGroupReceiptPageAdapter(activity!!, data?.orders!!)
                }
                // Binding, the discount row and invoice creation all run whenever orders is
                // non-null, even when it is empty.
                viewBinding?.setVariable(4, data)
                viewBinding?.executePendingBindings()

                if(data != null && data?.discountAmount != null){
                    // For example, "-1,500 MMK" becomes "1500" and parses to 1500.0 > 0, so the
                    // row is shown. "0 MMK" gives 0.0 and hides the row. Text such as "N/A" throws
                    // NumberFormatException, which the catch turns into a hidden row.
                    try {
                        // Strip sign, currency and separators before checking for a positive discount
                        if(data?.discountAmount!!.lowercase().trim().replace("-","").replace("mmk","").replace(",","").trim().toDouble() > 0) {

                            // Shows the original discount text, with its sign and currency, not
                            // the stripped number.
                            view!!.findViewById<CustomTextView>(R.id.tvDiscount).setText("" + data?.discountAmount)
                            view!!.findViewById<TableRow>(R.id.taxRows).setVisibility(View.VISIBLE)
                        }
                        else{
                            view!!.findViewById<TableRow>(R.id.taxRows).setVisibility(View.GONE)
                        }
                    }
                    catch (e : Exception){
                        view!!.findViewById<TableRow>(R.id.taxRows).setVisibility(View.GONE)
                    }
                }
                else{
                    view!!.findViewById<TableRow>(R.id.taxRows).setVisibility(View.GONE)

                }
                // data!! cannot fail here, because data?.orders was just found non-null.
                createPdfInvoice(data!!)
            }
        }
    }

    private fun createPdfInvoice(data : PaymentResponseModel){
        try {
           // Any exception from the creator is only printed, and the receipt screen carries on
           // without it.
           PDFInvoiceCreater.getInstance(data, activity!!)

        }
        catch (e: Exception){
            e.printStackTrace()
        }
   }

    private fun pdfSharing() {
        try {
            // The PDF is looked up in a folder named after the app at the root of external
            // storage. For example, order number N created on C gives "<folder>/N-C.pdf".
            var path =
                File(Environment.getExternalStorageDirectory().toString() + File.separator + resources.getString(
                    R.string.kitchen_app_name
                ) + File.separator)

            // With null data or no orders this returns at once, so the PDF button shows only its
            // toast.
            val firstOrder = data?.orders?.getOrNull(0) ?: return
            val targetPdf = "$path/${firstOrder.customOrderNumber}-${firstOrder.createdOn}.pdf"
            val filePath = File(targetPdf)
            if (filePath.exists()) {
                var uri: Uri? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = activity?.let {
                        FileProvider.getUriForFile(
                            it, "com.quarizo.onestopcustomer.share",
                            filePath
                        )
                    }
                } else {
                    uri = Uri.fromFile(filePath)
                }
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "application/pdf"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    getString(R.string.kitchen_app_name) + " Invoice"
                )
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "This is an " + getString(R.string.kitchen_app_name) + " Invoice to share with you"
                )
                startActivity(Intent.createChooser(intent, getString(R.string.kitchen_app_name) + " Invoice"))

            } else {
                // When the file is missing, the invoice creator is called again and nothing is
                // shared, so the user has to tap again. data!! holds here because firstOrder was
                // found.
                createPdfInvoice(data!!)
                Log.e(TAG, "-----------------file not exist for pdf-----------------")

            }
        } catch (a: ActivityNotFoundException) {
            // Only ActivityNotFoundException is handled, by an alert whose OK handler does nothing
            // beyond dismissing it.
            val alert = AlertDialog.Builder(context)
            alert.setMessage(getString(R.string.kitchen_app_name) + " Invoice Sharing failed")
                .setPositiveButton("OK") { dialog, which ->
                }.create().show()
        }
    }


}
